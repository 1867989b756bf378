/*
 * Static defaults that answer the predecessors and successors of a node by calling the ValueGraph
 * methods of the same name and returning their results as Iterables.
 */
package unnamed;

import com.google.common.graph.ValueGraph;

public final class ValueGraphDefaults {
    public static Iterable $default$predecessors(ValueGraph valueGraph, Object obj) {
        return valueGraph.predecessors(obj);
    }

    public static Iterable $default$successors(ValueGraph valueGraph, Object obj) {
        return valueGraph.successors(obj);
    }
}
