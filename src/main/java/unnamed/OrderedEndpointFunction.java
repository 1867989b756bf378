/*
 * Function that turns each input into an ordered EndpointPair whose source is the input and whose
 * target is the node stored in the given edge set.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.AbstractBaseGraph$2;
import com.google.common.graph.EndpointPair;

public final class OrderedEndpointFunction implements Function {
    public final AbstractBaseGraph$2 edgeSet;

    public OrderedEndpointFunction(AbstractBaseGraph$2 edgeSet) {
        this.edgeSet = edgeSet;
    }

    @Override
    public final Object apply(Object obj) {
        return EndpointPair.ordered(obj, this.edgeSet.node);
    }
}
