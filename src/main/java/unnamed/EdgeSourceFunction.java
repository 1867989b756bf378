/*
 * Maps each edge of a Guava Network to its source node.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.Network;

public final class EdgeSourceFunction implements Function {
    public final Network network;

    public EdgeSourceFunction(final Network n) {
        this.network = n;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // Guava throws here for an edge outside the network, or from source() when the network is
        // undirected.
        return this.network.incidentNodes(obj).source();
    }
}
