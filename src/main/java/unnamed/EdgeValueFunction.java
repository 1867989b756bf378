/*
 * Maps a node to the value of the edge that runs from the stored node to it in the stored graph.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ValueGraph;

import java.util.Objects;

public final class EdgeValueFunction implements Function {
    public final ValueGraph graph;
    public final Object node;

    public EdgeValueFunction(ValueGraph valueGraph, Object obj) {
        this.graph = valueGraph;
        this.node = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // If no such edge exists, the default null comes back and requireNonNull throws
        // NullPointerException, so only adjacent nodes may be passed.
        return Objects.requireNonNull(this.graph.edgeValueOrDefault(this.node, obj, null));
    }
}
