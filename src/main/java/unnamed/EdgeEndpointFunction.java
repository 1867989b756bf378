/*
 * Maps an adjacent node to an ordered endpoint pair. The pair's source is the edge set's node and
 * its target is the input, so input B with held node A gives A to B.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.AbstractBaseGraph$2;
import com.google.common.graph.EndpointPair;

public final class EdgeEndpointFunction  implements Function {
    public final AbstractBaseGraph$2 edgeSet;

    public EdgeEndpointFunction(AbstractBaseGraph$2 edgeSet) {
        this.edgeSet = edgeSet;
    }

    @Override
    public final Object apply(Object obj) {
        EndpointPair<?> of = EndpointPair.ordered(this.edgeSet.node, obj);
        return of;
    }
}
