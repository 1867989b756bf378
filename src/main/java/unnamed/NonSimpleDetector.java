/*
 * Detects non-simple multipath geometry in an EditShape with a plane sweep. computeWithTransform
 * creates a detector per attempt, sets its shape, tolerance and flipped flag, and calls sweep. If
 * that finds nothing, it repeats on the shape after applying a Transformation2D. sweep visits the
 * collected vertices in stream order, groups consecutive vertices that the shape's W test matches
 * to the current point, and maintains an IntSortedTree of active edges. The tree's listener is a
 * SweepIntersectionChecker, which raises done when it finds a conflict. Found results are copied
 * to the caller's NonSimpleResult.
 */
package unnamed;

import com.esri.core.geometry.AttributeStreamOfInt32;
import com.esri.core.geometry.EditShape;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.NonSimpleResult;
import com.esri.core.geometry.Point2D;
import com.esri.core.geometry.ProgressTracker;
import com.esri.core.geometry.Transformation2D;

public final class NonSimpleDetector {
    /**
     * Set to true by the constructor. The checker receives the negation of this flag.
     */
    public boolean flipped;
    /**
     * Created on the first sweep and reused afterwards, so a detector keeps its tree across calls.
     */
    public IntSortedTree graph;
    public NonSimpleResult result;
    public SweepIntersectionChecker sweepState;
    public double tolerance;
    public ProgressTracker tracker;
    public EditShape shape;

    public NonSimpleDetector(ProgressTracker progressTracker) {
        this.tracker = progressTracker;
        this.flipped = true;
    }

    /**
     * Follows the chain from editShape.c through y until -1, returning true at the first geometry
     * that Geometry.isMultiPath accepts. An empty chain returns false.
     */
    public static boolean containsMultiPath(EditShape editShape) {
        int geometry = editShape.c;
        while (geometry != -1) {
            if (Geometry.isMultiPath(editShape.u(geometry))) {
                return true;
            }
            geometry = editShape.y(geometry);
        }
        return false;
    }

    /**
     * Returns false at once when no multipath geometry exists, without sweeping or touching the
     * shape.
     */
    public static boolean computeWithTransform(boolean flipped, EditShape editShape, double tolerance, NonSimpleResult nonSimpleResult, ProgressTracker progressTracker) {
        if (!NonSimpleDetector.containsMultiPath(editShape)) {
            return false;
        }
        // The fields are set directly before sweep, which reads shape and tolerance without
        // checking them.
        NonSimpleDetector nonSimpleDetector = new NonSimpleDetector(progressTracker);
        nonSimpleDetector.shape = editShape;
        nonSimpleDetector.tolerance = tolerance;
        nonSimpleDetector.flipped = flipped;
        if (nonSimpleDetector.sweep()) {
            if (nonSimpleResult != null) {
                nonSimpleResult.a(nonSimpleDetector.result);
            }
            return true;
        }
        // Sweep again on the transformed shape, then transform it back.
        Transformation2D transformation2D = new Transformation2D();
        transformation2D.a();
        editShape.f(transformation2D);
        // A fresh detector is used so that no graph, result or checker state carries over from the
        // first attempt.
        NonSimpleDetector nonSimpleDetector2 = new NonSimpleDetector(progressTracker);
        nonSimpleDetector2.shape = editShape;
        nonSimpleDetector2.tolerance = tolerance;
        nonSimpleDetector2.flipped = flipped;
        boolean found = nonSimpleDetector2.sweep();
        // found is captured before this second f call, and the result is copied only afterwards,
        // so the shape has gone through both calls whatever the outcome.
        transformation2D.a();
        editShape.f(transformation2D);
        if (found) {
            if (nonSimpleResult != null) {
                nonSimpleResult.a(nonSimpleDetector2.result);
            }
            return true;
        }
        return false;
    }

    public boolean sweep() {
        // Lazily created and shared between calls; its listener is replaced below on every sweep.
        if (this.graph == null) {
            this.graph = new IntSortedTree();
        }
        // Collects every vertex from the shape's iterator, which stops at -1, into one stream that
        // H0 then processes over its full length.
        AttributeStreamOfInt32 sortedVertices = new AttributeStreamOfInt32(0);
        sortedVertices.C(this.shape.b + 1);
        EditShape.b iterator = this.shape.Z();
        int vertex = iterator.a();
        while (vertex != -1) {
            sortedVertices.u(vertex);
            vertex = iterator.a();
        }
        this.shape.H0(sortedVertices, 0, sortedVertices.G());
        // The trailing -1 is the sentinel that ends both loops below; without it a[position] would
        // read past the collected vertices.
        sortedVertices.u(-1);
        // Two per-vertex slots, each holding a graph node or -1. They are released by f0 at the
        // end, including after an early break on a found result.
        int firstIndex = this.shape.l();
        int secondIndex = this.shape.l();
        // A new checker is built per sweep, so results and cached indices from an earlier call are
        // not reused.
        this.sweepState = new SweepIntersectionChecker(this.shape, this.tolerance, !this.flipped);
        this.graph.listener = this.sweepState;
        AttributeStreamOfInt32 removedNodes = new AttributeStreamOfInt32(0);
        AttributeStreamOfInt32 newEdges = new AttributeStreamOfInt32(0);
        Point2D point2D = new Point2D();
        // vertex always holds a[position - 1] when the outer loop starts. With [v0, v1, v2, -1],
        // where v1 matches v0's point, the first pass handles v0 and v1, the second handles v2,
        // and the sentinel ends the loop.
        vertex = sortedVertices.a[0];
        int position = 1;
        boolean found = false;
        while (vertex != -1) {
            this.shape.Q(vertex, point2D);
            int nextPosition;
            // Handle every vertex that coincides with the current point.
            while (true) {
                int nextVertex = this.shape.A(vertex);
                int prevVertex = this.shape.H(vertex);
                // Edges are queued as pairs, with the first element used as the tree key and the
                // second as the vertex that later receives the node.
                if (nextVertex != -1 && this.shape.g(vertex, nextVertex) < 0) {
                    newEdges.u(vertex);
                    newEdges.u(nextVertex);
                }
                if (prevVertex != -1 && this.shape.g(vertex, prevVertex) < 0) {
                    newEdges.u(prevVertex);
                    newEdges.u(prevVertex);
                }
                // Any node stored on this vertex is queued for removal and its slot is cleared, so
                // no node is removed twice.
                int firstNode = this.shape.M(vertex, firstIndex);
                if (firstNode != -1) {
                    removedNodes.u(firstNode);
                    this.shape.E0(vertex, firstIndex, -1);
                }
                int secondNode = this.shape.M(vertex, secondIndex);
                if (secondNode != -1) {
                    removedNodes.u(secondNode);
                    this.shape.E0(vertex, secondIndex, -1);
                }
                // nextPosition points past the first vertex that fails the W test, and the outer
                // loop continues from there.
                nextPosition = position + 1;
                vertex = sortedVertices.a[position];
                if (vertex == -1 || !this.shape.W(vertex, point2D)) {
                    break;
                }
                position = nextPosition;
            }
            // With exactly one removed node and one new pair, the new edge is inserted in place
            // between the neighbours, and the neighbour comparison is skipped.
            boolean singleEdge = removedNodes.G() == 1 && newEdges.G() == 2;
            int removedCount = removedNodes.G();
            int leftNode = -1;
            int rightNode = -1;
            // Neighbours that are themselves being removed fall back to the candidate found
            // earlier. The search stops once both a left and a right neighbour are known.
            for (int i = 0; i < removedCount; ++i) {
                int node = removedNodes.a[i];
                int prev = this.graph.getPrev(node);
                if (prev == -1 || removedNodes.x(prev)) {
                    prev = leftNode;
                }
                int next = this.graph.getNext(node);
                if (next == -1 || removedNodes.x(next)) {
                    next = rightNode;
                }
                leftNode = prev;
                rightNode = next;
                if (prev != -1 && next != -1) {
                    break;
                }
            }
            // The sweep position moves to this point, and the cached and last indices are reset to
            // -1, before any node is removed or inserted.
            SweepIntersectionChecker sweepIntersectionChecker = this.sweepState;
            sweepIntersectionChecker.y = point2D.y;
            sweepIntersectionChecker.x = point2D.x;
            sweepIntersectionChecker.cachedIndex1 = -1;
            sweepIntersectionChecker.cachedIndex2 = -1;
            sweepIntersectionChecker.lastIndex1 = -1;
            sweepIntersectionChecker.lastIndex2 = -1;
            int toRemove = removedNodes.G();
            for (int i = 0; i < toRemove; ++i) {
                this.graph.removeNode(removedNodes.a[i], -1);
            }
            removedNodes.b(false);
            // Once the removed nodes are gone, the left element (value field 3 of leftNode) is
            // compared with rightNode. The done flag is read and then cleared so that a later
            // check starts from false.
            if (!singleEdge && leftNode != -1 && rightNode != -1) {
                int leftElement = this.graph.nodes.getValue(leftNode, 3);
                this.sweepState.compareAt(this.graph, leftElement, rightNode);
                boolean done = this.sweepState.done;
                this.sweepState.done = false;
                if (done) {
                    this.result = this.sweepState.result;
                    found = true;
                    break;
                }
            }
            int edgeCount = newEdges.G();
            for (int i = 0; i < edgeCount; i += 2) {
                int[] edges = newEdges.a;
                int edge = edges[i];
                int endVertex = edges[i + 1];
                int node;
                // Only the first pair can use insertRange; the flag is cleared so that any later
                // pair goes through getOrInsertFirst.
                if (singleEdge) {
                    node = this.graph.insertRange(leftNode, rightNode, edge, true, true, -1);
                    singleEdge = false;
                } else {
                    node = this.graph.getOrInsertFirst(edge, -1);
                }
                // Insertion calls into the listener, which can raise done; the result is then
                // captured and both loops exit.
                if (this.sweepState.done) {
                    this.result = this.sweepState.result;
                    found = true;
                    break;
                }
                // An end vertex can hold two nodes: the first slot is filled when free, otherwise
                // the second. A third node overwrites the second slot.
                if (this.shape.M(endVertex, firstIndex) == -1) {
                    this.shape.E0(endVertex, firstIndex, node);
                } else {
                    this.shape.E0(endVertex, secondIndex, node);
                }
            }
            if (found) {
                break;
            }
            newEdges.n(0);
            position = nextPosition;
        }
        // Both slots are released whether or not a result was found.
        this.shape.f0(firstIndex);
        this.shape.f0(secondIndex);
        return found;
    }
}
