/*
 * Guava function that pairs each input with the fixed target through EndpointPair.ordered(input,
 * target). For example, input A with target B gives the ordered pair A to B.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;

public final class OrderedEndpointPairFunction implements Function {
    public final Object target;

    public OrderedEndpointPairFunction(Object obj) {
        this.target = obj;
    }

    public final Object apply(Object obj) {
        return EndpointPair.ordered(obj, this.target);
    }
}
