package unnamed;

import com.esri.core.geometry.AttributeStreamOfInt32;
import com.esri.core.geometry.EditShape;
import com.esri.core.geometry.Line;
import com.esri.core.geometry.Point2D;
import com.esri.core.geometry.Segment;

/**
 * Orders the edges of an {@link EditShape} along a sweep line.
 */
public class TopologyBuilder {
	public SweepLineComparator comparator;
	public IntSortedTree sweepList;
	public int leftLink;
	public int rightLink;
	public double sweepTolerance;
	public EditShape shape;
	public boolean dirty;
	public int nextAttr;
	public int flagAttr;
	public VertexChainIndex chainStore;
	public AttributeStreamOfInt32 sortedEdges;
	public IndexLinkedLists topoInfo;
	public int remaining;
	public int edgeCount;

	/**
	 * Pruning is turned off and the comparator is installed as listener, so node order comes from
	 * compareAt.
	 */
	public TopologyBuilder() {
		sweepList = new IntSortedTree();
		sweepList.pruneEnabled = false;
		comparator = new SweepLineComparator(this);
		sweepList.listener = comparator;
	}

	/*
	 * Link the edges leaving a vertex upwards into the sweep-list.
	 */
	public boolean linkEdge(int edge, int prevEdgeIndex) {
		boolean res = false;
		int chainIndex;
		Point2D sp = new Point2D();
		Point2D prev = new Point2D();
		shape.Q(edge, sp);
		int e2 = shape.e.f(edge, 2);
		shape.Q(e2, prev);

		// Only a neighbour with strictly greater y is linked; an equal y is skipped.
		if (sp.y < prev.y) {
			chainIndex = chainStore.addEdge(edge);

			// create a new node if no previous one passed in
			int node;
			if (prevEdgeIndex == -1) {
				node = sweepList.getOrInsertFirst(chainIndex, -1);
			} else {
				// The passed node is reused by overwriting its chain value rather than inserting a
				// new one.
				sweepList.setNodeValue(prevEdgeIndex, chainIndex);
				node = prevEdgeIndex;
			}
			// The first link goes in leftLink and a second in rightLink; -1 marks an empty slot.
			if (shape.M(e2, leftLink) == -1)
				shape.E0(e2, leftLink, node);
			else {
				shape.E0(e2, rightLink, node);

			}

			int e3 = shape.e.f(edge, 3);
			if (shape.F(e3, flagAttr) == 0) {
				sortedEdges.u(node);
			}

			res = true;
		}

		// Same steps for the other neighbour; prevEdgeIndex becomes the new node when it was -1.
		int e1 = shape.e.f(edge, 1);
		shape.Q(e1, prev);

		if (sp.y < prev.y) {
			chainIndex = chainStore.addEdge(e1);

			// create a new node if no previous one passed in
			if (prevEdgeIndex == -1) {
				prevEdgeIndex = sweepList.getOrInsertFirst(chainIndex, -1);
			} else
			{
				sweepList.setNodeValue(prevEdgeIndex, chainIndex);
			}

			if (shape.M(e1, leftLink) == -1)
				shape.E0(e1, leftLink, prevEdgeIndex);
			else
				shape.E0(e1, rightLink, prevEdgeIndex);

			int e3 = shape.e.f(edge, 3);
			if (shape.F(e3, flagAttr) == 0) {
				sortedEdges.u(prevEdgeIndex);
			}

			res = true;
		}

		// True when at least one neighbour was linked; mergeEdges removes a reused node when this
		// returns false.
		return res;
	}

	/*
	 * Merge the edges into the sweep list
	 */
	public boolean mergeEdges(AttributeStreamOfInt32 merge) {
		// The chain store is created on the first merge and kept for later ones.
		if (chainStore == null) {
			chainStore = new VertexChainIndex(shape);
		}

		if (sortedEdges == null) {
			sortedEdges = new AttributeStreamOfInt32(0);
			sortedEdges.C(16);
		} else
			sortedEdges.b(false);

		int mergeSz = merge.G();
		int chain;

		// iterate over the grouped vertices
		for (int i = 0; i < mergeSz; i++) {
			int index = merge.a[i];
			int low = shape.M(index, leftLink);
			int high = shape.M(index, rightLink);

			// release the chains already linked at this vertex
			if (low != -1) {
				chain = sweepList.getValue(low);
				VertexChainIndex store = chainStore;
				// Must mirror addEdge, which reads the next free index from the edges slot it
				// pops.
				store.edges.D(chain, store.freeHead);
				store.freeHead = chain;
				shape.E0(index, leftLink, -1);
			}
			if (high != -1) {
				chain = sweepList.getValue(high);
				VertexChainIndex store = chainStore;
				store.edges.D(chain, store.freeHead);
				store.freeHead = chain;
				shape.E0(index, rightLink, -1);
			}
			if (low != -1 || high != -1) {
				// freed chain indices may be handed out again, so the cached position is dropped
				comparator.lastEdge = -1;
			}
			// With both slots filled, both nodes leave the sweep list and the vertex is set to -1
			// so the second pass skips it.
			if (low != -1 && high != -1) {
				sweepList.removeNode(low, -1);
				sweepList.removeNode(high, -1);

				merge.D(i, -1);
				low = -1;
			} else if (low == -1) {
				low = high;
			}
			if (low != -1) {
				// reuse the node for the new edges
				if (!linkEdge(index, low))
					sweepList.removeNode(low, -1);
				merge.D(i, -1);
			}
		}

		// link the remaining vertices into new nodes
		int mergeSz1 = merge.G();

		// Second pass: entries not set to -1 above get fresh nodes.
		for (int i = 0; i < mergeSz1; i++) {
			int index = merge.a[i];
			if (index != -1)
				linkEdge(index, -1);
		}

		boolean res = false;

		// time to sweep
		for (int j = 0; j < sortedEdges.G() && remaining > 0; j++) {
			int e = sortedEdges.a[j];

			chain = sweepList.getValue(e);
			int end = chainStore.getChainEnd(chain);

			// Flag 0 means not yet classified; below it is set to 3 or 2, which excludes the
			// vertex from later passes.
			if (shape.F(end, flagAttr) == 0) {
				// walk left while the previous chain ends are not processed yet
				int sweepPrev = sweepList.getPrev(e);
				int currentNode = e;
				int lower2;
				while (true) {
					if (sweepPrev == -1) {
						lower2 = -1;
						break;
					}
					int i1 = sweepList.getValue(sweepPrev);
					lower2 = chainStore.getChainEnd(i1);
					if (shape.F(lower2, flagAttr) != 0) {
						break;
					}
					int prevPrev = sweepList.getPrev(sweepPrev);
					currentNode = sweepPrev;
					sweepPrev = prevPrev;
				}

				boolean up;
				// With no classified neighbour on the left the run starts with up = true;
				// otherwise it starts opposite to that neighbour.
				if (sweepPrev == -1) {
					up = true;
				} else {
					int i1 = sweepList.getValue(sweepPrev);
					boolean ascending = chainStore.isEdgeAscending(i1);
					currentNode = sweepList.getNext(sweepPrev);
					up = !ascending;
				}

				// walk right up to the starting node, alternating direction
				while (true) {
					int i1 = sweepList.getValue(currentNode);
					int nodeEnd = chainStore.getChainEnd(i1);
					if (shape.F(nodeEnd, flagAttr) == 0) {
						// A chain whose direction differs from the expected one is changed through
						// r, i0 and s0, and the result becomes true.
						if (up != chainStore.isEdgeAscending(i1)) {
							int row = shape.r(nodeEnd);
							shape.i0(row);
							shape.s0(nodeEnd, shape.H(row));

							res = true;
						}
						// 3 marks up and 2 marks down.
						shape.y0(nodeEnd, flagAttr, up ? 3 : 2);

						// lower2 is never -1 here: it is -1 only before the first step, when up is
						// true.
						if (!up) {
							int temp = shape.F(lower2, nextAttr);
							shape.y0(lower2, nextAttr, nodeEnd);
							shape.y0(nodeEnd, nextAttr, temp);
						}

						// Reaching zero ends the whole merge at once, skipping the rest of
						// sortedEdges.
						if (--remaining == 0) {
							return res;
						}
					}

					int nextNode = sweepList.getNext(currentNode);
					up = !up;
					// The walk ends after the starting node e; up flips once per node, including
					// already classified ones.
					if (currentNode == e) {
						break;
					}
					currentNode = nextNode;
					lower2 = nodeEnd;
				}
			}
		}

		return res;
	}

	public class SweepLineComparator extends IntSortedTree.TreeListener {
		public TopologyBuilder owner;
		public Segment lastSegment;
		public int lastEdge;
		public double lastY;
		public Line lineA;
		public Line lineB;

		public SweepLineComparator(TopologyBuilder owner) {
			this.owner = owner;
			lastY = 0;
			lineA = new Line();
			lineB = new Line();
			lastSegment = null;
			lastEdge = -1;
		}

		/*
		 * Retrieve the relative placement on the sweep line.
		 */
		@Override
		public int compareAt(IntSortedTree tree, int chain, int node) {
			int otherChain = tree.storage.f(node, 3);

			VertexChainIndex vertexChainIndex = owner.chainStore;
			// reuse the cached position of the first chain if possible
			double y1 = 0;

			// The value for the last chain compared is cached, since one lookup compares the same
			// chain against many nodes.
			if (lastEdge == chain) {
				y1 = lastY;
			} else {
				lastSegment = vertexChainIndex.shape.K(vertexChainIndex
						.getOppositeVertex(chain));
				// Separate lineA and lineB keep the cached segment from being overwritten by the
				// second lookup.
				if (lastSegment == null) {
					vertexChainIndex.shape.X(vertexChainIndex
							.getOppositeVertex(chain), lineA);
					lastSegment = lineA;
					y1 = lineA.t(owner.sweepTolerance, 0.0);
				} else {
					y1 = lastSegment.t(owner.sweepTolerance, 0.0);
				}

				lastY = y1;
				lastEdge = chain;
			}
			double y2 = 0;
			Segment lastSegment2 = vertexChainIndex.shape
					.K(vertexChainIndex.getOppositeVertex(otherChain));
			if (lastSegment2 == null) {
				vertexChainIndex.shape.X(vertexChainIndex
						.getOppositeVertex(otherChain), lineB);
				lastSegment2 = lineB;
				y2 = lineB.t(owner.sweepTolerance, 0.0);
			} else {
				y2 = lastSegment2.t(owner.sweepTolerance, 0.0);
			}

			// if both segments meet the sweep line at the same place, compare
			// them halfway between the sweep line and the lower end
			if (y1 == y2) {
				boolean isUp1 = vertexChainIndex.isEdgeAscending(chain);
				boolean isUp2 = vertexChainIndex.isEdgeAscending(otherChain);

				double firstY = isUp1 ? lastSegment.getEndY() : lastSegment.getStartY();
				double secondY = isUp2 ? lastSegment2.getEndY() : lastSegment2.getStartY();

				double y6 = Math.min(firstY, secondY);
				double halfway = (y6 + owner.sweepTolerance) * 0.5;

				// Example: ends at 4 and 6 with tolerance 2 give y6 = 4 and halfway = 3; if
				// halfway equals the tolerance, y6 stays 4.
				if (halfway != owner.sweepTolerance) {
					y6 = halfway;
				}

				y1 = lastSegment.t(y6, 0.0);
				y2 = lastSegment2.t(y6, 0.0);
			}

			return y1 < y2 ? -1 : (y1 > y2 ? 1 : 0);
		}

	}


	/**
	 * Stores edges by chain index, reusing the indices of removed chains.
	 */
	public static final class VertexChainIndex {
		public Point2D tmpStart;
		public Point2D tmpEnd;
		public EditShape shape;
		public AttributeStreamOfInt32 indices;
		public AttributeStreamOfInt32 edges;
		/**
		 * Head of the free list of chain indices; -1 means empty, and each free edges slot holds
		 * the next free index.
		 */
		public int freeHead;

		public VertexChainIndex(EditShape shape) {
			tmpStart = new Point2D();
			tmpEnd = new Point2D();
			this.shape = shape;
			freeHead = -1;
		}

		public int getChainEnd(int chain) {
			return shape.D(edges.a[chain]);
		}

		/**
		 * Retrieves the index of the other end of the edge.
		 */
		public int getOppositeVertex(int chain) {
			int e = edges.a[chain];
			int b = indices.a[chain];

			return (shape.A(e) != b) ? b : e;
		}

		/**
		 * Tests whether an edge is in an ascending or non-ascending chain.
		 */
		public boolean isEdgeAscending(int chain) {
			int e = edges.a[chain];
			int b = indices.a[chain];

			if (shape.H(e) == b) {
				int temp = e;
				e = b;
				b = temp;
			}

			shape.Q(e, tmpStart);
			shape.Q(b, tmpEnd);

			return tmpStart.y < tmpEnd.y;
		}

		/**
		 * Adds a new edge to the store. Returns the chain index.
		 */
		public int addEdge(int edge) {
			int chainIndex;

			// Freed indices are reused first, so chain indices stay compact.
			if (freeHead != -1) {
				chainIndex = freeHead;
				freeHead = edges.a[chainIndex];
				edges.D(chainIndex, edge);
				indices.D(chainIndex, shape.e.f(edge, 2));
			} else {
				// edges and indices always grow together, so one chain index addresses both.
				if (edges == null) {
					edges = new AttributeStreamOfInt32(0);
					indices = new AttributeStreamOfInt32(0);
				}

				// The new index equals the current size, e.g. size 5 gives chain 5.
				chainIndex = edges.G();
				edges.u(edge);
				indices.u(shape.e.f(edge, 2));
			}

			return chainIndex;
		}
	}
}
