/*
 * Turns a node's connection record into an ordered graph edge relative to a fixed node given at
 * construction.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.DirectedGraphConnections;
import com.google.common.graph.EndpointPair;

public final class EndpointPairFunction implements Function {
    public final Object node;

    public EndpointPairFunction(Object obj) {
        this.node = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        Object obj2 = this.node;
        DirectedGraphConnections.NodeConnection nodeConnection = (DirectedGraphConnections.NodeConnection) obj;
        int i = DirectedGraphConnections.a;
        // A Succ connection yields (node, other), making the fixed node the source, and any other
        // connection kind yields (other, node); for node A and a Succ to B, the result is A→B.
        boolean z = nodeConnection instanceof DirectedGraphConnections.NodeConnection.Succ;
        Object obj3 = nodeConnection.node;
        return z ? EndpointPair.ordered(obj2, obj3) : EndpointPair.ordered(obj3, obj2);
    }
}
