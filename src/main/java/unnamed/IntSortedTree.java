/*
 * An array-backed binary search tree over int values whose nodes are also threaded, in tree order,
 * into a doubly linked list. Each tree hangs off a header node made by createRoot; the header
 * keeps the tree's top node, the list head and tail, and the element count. The root field holds a
 * default header, used whenever a method receives -1. Inserts find a slot through the listener's
 * compareAt, take a node from allocNode, rise by priority in evictStale, and are threaded into the
 * list by linkNode. removeNode undoes this through spliceList and freeNode.
 */
package unnamed;

import com.esri.core.geometry.NumberUtils;
import com.esri.core.geometry.StridedIndexTypeCollection;

public final class IntSortedTree {
  /**
   * Random state advanced with NumberUtils.f; allocNode priorities, the start choice in
   * insertRange and the neighbour choice in removeNode all read it.
   */
  public int seed = 124234251;
  /**
   * When true, new nodes rise by priority and removeNode sinks the node to a leaf; when false,
   * evictStale returns at once and removeNode uses its neighbour-replacement branch.
   */
  public boolean pruneEnabled = true;
  public int generation = 0;
  /**
   * Index of the default header node, created lazily by createRoot; it is -1 until then and again
   * after clear.
   */
  public int root = -1;
  public StridedIndexTypeCollection storage;
  /**
   * Supplies compareAt for ordered inserts and receives the hook calls when its enabled flag is
   * true; it is null by default, so ordered inserts need one set first.
   */
  public TreeListener listener;

  public IntSortedTree() {
    storage = new StridedIndexTypeCollection(7);
    listener = null;
  }

  /**
   * Slots used per node: 0 left, 1 right, 2 parent, 3 value, 5 prev, 6 next. Slot 4 holds a
   * priority on data nodes and the element count on a header; on a header, left is the tree's top
   * node, right the list head, and parent the list tail.
   */
  public int getLeft(int node) {
    return storage.f(node, 0);
  }

  public int getRight(int node) {
    return storage.f(node, 1);
  }

  public int getParent(int node) {
    return storage.f(node, 2);
  }

  public int getValue(int node) {
    return storage.f(node, 3);
  }

  public int getNext(int node) {
    return storage.f(node, 6);
  }

  public int getPrev(int node) {
    return storage.f(node, 5);
  }

  /** Get size of tree. Tree node must be root.*/
  public final int getSize(int pos) {
    if(pos == -1)
      return 0;
    return storage.f(pos, 4);
  }

  public final void setLeft(int pos, int leftPos) {
    storage.k(pos, 0, leftPos);
  }

  public final void setRight(int pos, int rightPos) {
    storage.k(pos, 1, rightPos);
  }

  public final void setParent(int pos, int parentPos) {
    storage.k(pos, 2, parentPos);
  }

  /**
   * The listener sees the old value before it is overwritten.
   */
  public void setNodeValue(int node, int value) {
    if (listener != null && listener.enabled) {
      listener.onValueChanging(getValue(node));
    }

    advanceGeneration();
    storage.k(node, 3, value);
  }

  /**
   * The priority is the updated seed masked to its low 30 bits, so it lies between 0 and 2^30 - 1.
   * Links are left to the caller.
   */
  public final int allocNode(int value) {
    advanceGeneration();
    int node = storage.i();
    seed = NumberUtils.f(seed);
    int rand = seed & 0x3FFFFFFF;

    setSize(rand, node);
    advanceGeneration();
    storage.k(node, 3, value);
    return node;
  }

  public final void setSize(int size, int pos) {
    storage.k(pos, 4, size);
  }

  public final int getSubtreeSize(int root) {
    return storage.f(root, 4);
  }

  public final int getLeftChildOrNone(int root) {
    if(root == -1)
      return -1;

    return getLeft(root);
  }

  /**
   * A left rotation: pos's right child takes pos's place under pos's old parent, pos becomes that
   * child's left child, and the child's former left subtree moves to pos's right. It needs a right
   * child. The header's top link is not updated here.
   */
  public final void rotateUp(int pos) {
    int right = getRight(pos);
    setParent(right, getParent(pos));
    setParent(pos, right);

    int rightLeft = getLeft(right);
    setRight(pos, rightLeft);
    if (rightLeft != -1)
      setParent(rightLeft, pos);
    
    setLeft(right, pos);
    int rightParent = getParent(right);
    if (rightParent != -1) {
      if (getLeft(rightParent) == pos)
        setLeft(rightParent, right);
      else
        setRight(rightParent, right);
    }
  }

  /**
   * A right rotation: pos takes its parent's place, the old parent becomes pos's right child, and
   * pos's former right subtree becomes that parent's left. pos must have a parent. The header is
   * not updated.
   */
  public final void rotateDown(int pos) {
    int parent = getParent(pos);
    int parentParent = getParent(parent);
    setParent(pos, parentParent);

    setParent(parent, pos);
    int right = getRight(pos);
    setLeft(parent, right);
    if (right != -1)
      setParent(right, parent);
    
    setRight(pos, parent);
    int posParent = getParent(pos);
    if (posParent != -1) {
      if (getLeft(posParent) == parent)
        setLeft(posParent, pos);
      else
        setRight(posParent, pos);
    }
  }

  public abstract static class TreeListener {
    public boolean enabled;
    public TreeListener() {
      enabled = false;
    }

    public TreeListener(boolean _enabled) {
      enabled = _enabled;
    }

    /**
     * Compares value with the node at the given index: a negative result sends the search left,
     * zero means equal, and a positive result sends it right.
     */
    abstract public int compareAt(IntSortedTree tree, int value, int node);

    public void onNodeInsertRejected(int oldValue) {
    }

    public void onNodeRemoveBefore(int oldValue) {
    }

    public void onNodeDiscarded(int oldValue) {
    }

    public void onValueChanging(int oldValue) {
    }
  }

  /**
   * Only a non-negative generation moves; for example 0 becomes -2147483647, and further calls
   * then leave it unchanged.
   */
  public final void advanceGeneration() {
    if (generation >= 0)
      generation = generation - Integer.MAX_VALUE;
  }

  public final int getRightChildOrNone(int root) {
    if(root == -1)
      return -1;

    return getRight(root);
  }

  public final int getParentOrNone(int root) {
    if(root == -1)
      return -1;

    return getParent(root);
  }

  /**
   * Writes the tree's top node into the header's left slot; passing -1 marks the tree empty.
   */
  public final void setRootOf(int _newroot, int root) {
    setLeft(root, _newroot);
  }

  public final void freeNode(int pos) {
    if (pos == -1)
      return;
    storage.c(pos);
  }

  public final void setNext(int posThis, int posNext) {
    storage.k(posThis, 6, posNext);
  }

  public final void setPrev(int posThis, int posPrev) {
    storage.k(posThis, 5, posPrev);
  }

  /**
   * With pos -1 this returns the header's value slot, where a rejected insert leaves the index of
   * the equal node.
   */
  public int getValueOrRoot(int pos) {
    if (pos == -1)
      return (root != -1 ? getValue(root) : -1);
    return (pos != -1 ? getValue(pos) : -1);
  }

  public int getRootParent(int root) {
    if(root == -1)
      return getParentOrNone(this.root);
    return getParentOrNone(root);
  }

  public int getRootLeftChild(int root) {
    if(root == -1)
      return getLeftChildOrNone(this.root);
    return getLeftChildOrNone(root);
  }

  public int getRootRightChild(int root) {
    if(root == -1)
      return getRightChildOrNone(this.root);
    return getRightChildOrNone(root);
    
  }

  public  int getSizeOrRoot(int root) {
    if(root == -1)
      return getSize(this.root);
    return getSize(root);
  }
  
  /**
   * Appends value as the new largest element without comparing, and creates the default header if
   * needed.
   */
  public int insertNode(int value, int root) {
    if (root == -1) {
      if (this.root == -1)
        this.root = createRoot(-1);
      root = this.root;
    }

    if (getLeftChildOrNone(root) == -1) {
      int newNode = allocNode(value);
      setRootOf(newNode, root);
      linkNode(-1, newNode, root);
      return newNode;
    } else {
      // The header's parent slot is the list tail, the largest node. That node has no right child,
      // so the new node can hang there.
      int parent = getParentOrNone(root);
      int newNode = allocNode(value);
      setRight(parent, newNode);
      setParent(newNode, parent);
      // The new node may have risen to the top, in which case the header must point to it.
      evictStale(newNode);
      if (getParent(newNode) == -1) {
        setRootOf(newNode, root);
      }
      linkNode(-1, newNode, root);
      return newNode;
    }
  }

  /**
   * which_insert -1 always goes right and appends after the maximum. 0 sends equal values right,
   * so a new value lands after its equals. 1 rejects an equal value and returns -1.
   */
  public final int searchAndInsert(int value, int which_insert, int root) {
    if (getLeftChildOrNone(root) == -1) {
      int newNode = allocNode(value);
      setRootOf(newNode, root);
      linkNode(-1, newNode, root);
      return newNode;
    }

    int position = getLeftChildOrNone(root);
    while (true) {
      int cmp;
      if (which_insert == -1)
        cmp = 1;
      else
        cmp = listener.compareAt(this, value, position);

      if (cmp < 0) {
        int left = getLeft(position);
        if (left == -1) {
          int newNode = allocNode(value);
          setLeft(position, newNode);
          setParent(newNode, position);
          evictStale(newNode);
          if (getParent(newNode) == -1) {
            setRootOf(newNode, root);
          }
          // A new left child precedes position in order, so it is linked directly before it in the
          // list.
          linkNode(position, newNode, root);
          return newNode;
        }
        position = left;
        continue;
      } else {
        if (which_insert == 1 && cmp == 0 && listener.enabled)
          listener.onNodeInsertRejected(value);
        if (which_insert == 1 && cmp == 0) { // don't insert an equal value when which_insert is 1
          storage.k(root, 3, position); // to make sure we store the row where we rejected to insert
          return -1;
        }

        int right = getRight(position);
        if (right == -1) {
          // The successor is read before attaching, so linkNode can place the new node directly
          // after position in the list.
          int nextPos = getNext(position);
          int newNode = allocNode(value);
          setRight(position, newNode);
          setParent(newNode, position);
          evictStale(newNode);
          if (getParent(newNode) == -1) {
            setRootOf(newNode, root);
          }
          linkNode(nextPos, newNode, root);
          return newNode;
        }
        position = right;
        continue;
      }
    }
  }

  /**
   * Passes which_insert 0, so an equal value is inserted after the existing ones and the call
   * never rejects.
   */
  public int getOrInsertFirst(int value, int root) {
    if (root == -1) {
      if (this.root == -1)
        this.root = createRoot(-1);
      root = this.root;
    }
    return searchAndInsert(value, 0, root);
  }

  /**
   * Passes which_insert 1: an equal value returns -1 and leaves the equal node in the header's
   * value slot.
   */
  public int getOrInsertLast(int value, int root) {
    if (root == -1) {
      if (this.root == -1)
        this.root = createRoot(-1);
      root = this.root;
    }
    return searchAndInsert(value, 1, root);
  }

  /**
   * beforeValue and afterValue are node indices that bracket the new value; the walk starts at one
   * of them instead of at the top, and -1 stands for a missing side.
   */
  public int insertRange(int beforeValue, int afterValue, int value, boolean checkBoth, boolean checkRange, int root) {
    if (root == -1) {
      if (this.root == -1)
        this.root = createRoot(-1);
      root = this.root;
    }
    
    int beforeCmp = -1;
    int afterCmp = 1;
    if (getLeftChildOrNone(root) == -1) {
      int newNode = allocNode(value);
      setRootOf(newNode, root);
      linkNode(-1, newNode, root);
      return newNode;
    } else {
      if (checkRange) {
        // Without checkRange the defaults, -1 and 1, walk left from afterValue or right from
        // beforeValue.
        beforeCmp = (afterValue != -1 ? listener.compareAt(this, value, afterValue) : -1);
        afterCmp = (beforeValue != -1 ? listener.compareAt(this, value, beforeValue) : 1);
      }

      if (checkBoth && (beforeCmp == 0 || afterCmp == 0)) {
        if (listener.enabled)
          listener.onNodeInsertRejected(value);
        storage.k(root, 3, beforeCmp == 0 ? afterValue : beforeValue); // to make sure we store the row where we rejected to insert
        return -1;
      }
      
      // the direction turns once, after the first step
      boolean last = true;
      int position;
      int cmp;
      // When only one neighbour is given it is used; when both are, seed decides.
      if (afterValue == -1 || beforeValue == -1) {
        if (afterValue == -1) {
          position = beforeValue;
          cmp = afterCmp;
        } else {
          position = afterValue;
          cmp = beforeCmp;
        }
      } else {
        if (seed > (NumberUtils.f(seed) >> 1)) {
          position = afterValue;
          cmp = beforeCmp;
        } else {
          position = beforeValue;
          cmp = afterCmp;
        }

      }

      // Starting at afterValue with cmp < 0 moves one step left and then right until a free right
      // slot, which is afterValue's predecessor slot. The new node is therefore linked just before
      // afterValue. If afterValue has no left child, the node becomes that left child.
      while (true) {
        int next;
        if (cmp < 0) {
          next = getLeft(position);
          if (next == -1) {
            int newNode = allocNode(value);
            setLeft(position, newNode);
            setParent(newNode, position);
            evictStale(newNode);
            if (getParent(newNode) == -1) {
              setRootOf(newNode, root);
            }
            linkNode(position, newNode, root);
            return newNode;
          }
        } else {
          next = getRight(position);
          if (next == -1) {
            int afterPos = getNext(position);
            int newNode = allocNode(value);
            setRight(position, newNode);
            setParent(newNode, position);
            evictStale(newNode);
            if (getParent(newNode) == -1) {
              setRootOf(newNode, root);
            }
            linkNode(afterPos, newNode, root);
            return newNode;
          }
        }

        position = next;
        if (last) {
          last = false;
          cmp = cmp * -1;
        }
        continue;
      }
    }
  }

  /**
   * Threads newNode into the list just before position; position -1 appends after the tail kept in
   * the header's parent slot.
   */
  public final void linkNode(int position, int newNode, int root) {
    // set all prev/next links
    int prevPos = -1;
    if (position != -1) {
      prevPos = getPrev(position);
      setPrev(position, newNode);
    } else {
      prevPos = getParentOrNone(root);
    }

    setPrev(newNode, prevPos);
    if (prevPos != -1)
      setNext(prevPos, newNode);
    setNext(newNode, position);
    // If position was the list head, newNode becomes the head; if appending, newNode becomes the
    // tail.
    if (position == getRightChildOrNone(root))
      setRight(root, newNode);
    if (position == -1)
      setParent(root, newNode);

    // Every insert path ends here, so the header's count rises by one per inserted node.
    setSize(getSize(root) + 1, root);
  }

  /** Rotates the node up while its parent holds a larger priority. */
  public final void evictStale(int targetPos) {
    if (!pruneEnabled)
      return;

    int targetSize = getSubtreeSize(targetPos);
    int parent = getParent(targetPos);
    while (parent != -1 && getSubtreeSize(parent) > targetSize) {
      if (getLeft(parent) == targetPos) {
        rotateDown(targetPos);
      } else {
        rotateUp(parent);
      }

      parent = getParent(targetPos);
    }
  }

  /**
   * Resetting root makes the next default-header call build a new header through createRoot.
   */
  public void clear() {
    storage.b(false);
    root = -1;
  }

  /**
   * The header starts with count 0 and stores value in its prev slot; callers in this class pass
   * -1.
   */
  public int createRoot(int value) {
    int newNode = storage.i();
    setSize(0, newNode);
    setPrev(newNode, value);
    return newNode;
  }

  /**
   * Calls spliceList before returning, so the header's count drops by one per removed node.
   */
  public void removeNode(int position, int root) {
    advanceGeneration();
    if (listener != null && listener.enabled)
      listener.onNodeRemoveBefore(getValue(position));

    if (root == -1)
      root = this.root;

    if (pruneEnabled) {
      // Integer.MAX_VALUE is above any priority allocNode gives (below 2^30), so the loop below
      // sinks this node toward a leaf.
      setSize(Integer.MAX_VALUE, position);

      boolean rootElement = false;
      int i = 0;
      int rootLeft = -1;
      int rootRight = -1;
      // When removing the tree's top node, its children are recorded so the header can be
      // repointed afterwards; a childless top node just empties the tree.
      if (getLeftChildOrNone(root) == position) {
        rootElement = true;
        i = getRootLeftChild(root);
        rootLeft = getLeft(i);
        rootRight = getRight(i);
        if (rootLeft == -1 && rootRight == -1) {
          spliceList(i, root);
          freeNode(i);
          setRootOf(-1, root);
          return;
        }
      }

      int left = getLeft(position);
      int right = getRight(position);
      int targetSize = getSubtreeSize(position);

      // Rotate elements towards position and propagate position down to a leaf.
      while (left != -1 || right != -1) {
        // The child with the smaller priority is raised to keep heap order. For example,
        // priorities 5 on the left and 9 on the right call rotateDown(left).
        int leftSize = (left != -1 ? getSubtreeSize(left) : Integer.MAX_VALUE);
        int rightSize = (right != -1 ? getSubtreeSize(right) : Integer.MAX_VALUE);
        int minSize = Math.min(leftSize, rightSize);
        if (targetSize > minSize) {
          if (leftSize <= rightSize) {
            rotateDown(left);
          } else {
            rotateUp(position);
          }
        } else {
          break;
        }

        left = getLeft(position);
        right = getRight(position);
      }

      // position is now a leaf; cutting the parent's link to it removes it from the tree.
      int parent = getParent(position);
      if (parent != -1) {
        if (getLeft(parent) == position)
          setLeft(parent, -1);
        else
          setRight(parent, -1);
      }

      spliceList(position, root);
      freeNode(position);
      if (rootElement)
        setRootOf((rootLeft == -1 || getParent(rootLeft) != -1 ? rootRight : rootLeft), root);
      return;
    } else {
      // The node is unthreaded from the list first, so getNext and getPrev below read its in-order
      // neighbours.
      spliceList(position, root);
      int left = getLeft(position);
      int right = getRight(position);
      int node = position;
      int parent = getParent(position);
      if (left != -1 && right != -1) {
        seed = NumberUtils.f(seed);
        int newRoot;
        // With two children, a random in-order neighbour, the successor or the predecessor, is
        // chosen to stand in for position.
        if (seed > Integer.MAX_VALUE >> 1)
          newRoot = getNext(position);
        else
          newRoot = getPrev(position);

        boolean newRootIsChild = getParent(newRoot) == position;
        // Slots 0, 1 and 2 are the left, right and parent links of position and newRoot.
        storage.m(position, newRoot, 0);
        storage.m(position, newRoot, 1);
        storage.m(position, newRoot, 2);
        if (parent != -1) {
          if (getLeft(parent) == position)
            setLeft(parent, newRoot);
          else
            setRight(parent, newRoot);
        } else
          setRootOf(newRoot, root);

        if (newRootIsChild) {
          parent = newRoot;
          if (left == newRoot) {
            setLeft(newRoot, position);
            setParent(right, newRoot);
          } else if (right == newRoot) {
            setRight(newRoot, position);
            setParent(left, newRoot);
          }

          setParent(position, newRoot);
        } else {
          setParent(left, newRoot);
          setParent(right, newRoot);
          parent = getParent(position);
          node = newRoot;
        }

        left = getLeft(position);
        right = getRight(position);
        if (left != -1)
          setParent(left, position);
        if (right != -1)
          setParent(right, position);
      }

      // The remaining child of node, if any, replaces it under parent or becomes the tree's top.
      int newRight = (left != -1 ? left : right);
      if (parent == -1)
        setRootOf(newRight, root);
      else {
        if (getLeft(parent) == node) {
          setLeft(parent, newRight);
        } else {
          setRight(parent, newRight);
        }
      }

      if (newRight != -1)
        setParent(newRight, parent);

      freeNode(position);
      return;
    }
  }

  /**
   * Unlinks position from the list, updates the header's head or tail at either end, and lowers
   * the count by one.
   */
  public final void spliceList(int position, int root) {
    int prev = getPrev(position);
    int next = getNext(position);
    if (prev != -1)
      setNext(prev, next);
    else
      setRight(root, next);

    if (next != -1)
      setPrev(next, prev);
    else
      setParent(root, prev);

    setSize(getSize(root) - 1, root);
  }

  public abstract static class NodeProbe {
    abstract public int probe(IntSortedTree tree, int pos);
  }

  /**
   * Descends from the top of the given tree (the default header's tree for -1). It returns a node
   * whose probe is 0, otherwise the last node passed on the way down whose probe was negative, or
   * -1 if there was none.
   */
  public int findMatch(NodeProbe probe, int root) {
    int pos = getRootLeftChild(root);
    int lastMatch = -1;
    while (pos != -1) {
      int cmp = probe.probe(this, pos);
      if (cmp == 0)
        return pos;
      if (cmp < 0) {
        lastMatch = pos;
        pos = getLeft(pos);
      } else
        pos = getRight(pos);
    }

    return lastMatch;
  }
}
