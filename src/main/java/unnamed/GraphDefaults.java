/*
 * Static helpers that return a Guava Graph's predecessors or successors of a node as a plain
 * Iterable.
 */
package unnamed;

import com.google.common.graph.Graph;

public final class GraphDefaults {
    public static Iterable $default$predecessors(Graph graph, Object obj) {
        return graph.predecessors(obj);
    }

    public static Iterable $default$successors(Graph graph, Object obj) {
        return graph.successors(obj);
    }
}
