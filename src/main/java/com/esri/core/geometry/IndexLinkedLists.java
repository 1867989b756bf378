/*
 * Keeps many doubly linked lists of int values in two strided tables: each row of vertices is one
 * list with its two end entries, count and a stored value, and each row of entries holds a value
 * with next and previous links. addVertex and removeVertex also chain the list rows into one more
 * linked chain, whose newest row is held in tail. Entries are always added at the field-1 end of a
 * list, and getHead returns the field-0 end.
 */
package com.esri.core.geometry;

import com.esri.core.geometry.StridedIndexTypeCollection;

public class IndexLinkedLists {
    // Entry fields: value, next, previous.
    public StridedIndexTypeCollection entries = new StridedIndexTypeCollection(3);

    // List fields: first entry, last entry, two list links, entry count, user value.
    public StridedIndexTypeCollection vertices = new StridedIndexTypeCollection(6);

    /**
     * Newest vertex row, or -1 when there is none; removeVertex moves it back to the row added
     * before the removed one.
     */
    public int tail = -1;

    public IndexLinkedLists() {
    }

    /**
     * Pushes the entry onto the field-1 end, and field 0 is set only while it is -1, so it keeps
     * the first entry. Example: adding A then B gives field 1 = B, B.next = A, A.previous = B,
     * field 0 = A, count 2.
     */
    public int addEntry(int vertex, int value) {
        int idx = entries.newElement();
        setPrevious(idx, -1);
        if (-1 == vertices.getField(vertex, 0)) {
            vertices.setField(vertex, 0, idx);
        }
        int head = vertices.getField(vertex, 1);
        setNext(idx, head);
        if (head != -1) {
            setPrevious(head, idx);
        }
        vertices.setField(vertex, 1, idx);
        entries.setField(idx, 0, value);
        vertices.setField(vertex, 4, vertices.getField(vertex, 4) + 1);
        return idx;
    }

    /**
     * The field-0 end of a list is its entry with no next, and the field-1 end is its entry with
     * no previous, so whichever end idx sits at passes to its neighbour. Returns that previous
     * neighbour, or -1 when idx was at the field-1 end.
     */
    public int removeEntry(int vertex, int idx) {
        int next = entries.getField(idx, 1);
        int previous = entries.getField(idx, 2);
        if (next != -1) {
            setPrevious(next, previous);
        } else {
            vertices.setField(vertex, 0, previous);
        }
        if (previous != -1) {
            setNext(previous, next);
        } else {
            vertices.setField(vertex, 1, next);
        }
        entries.deleteElement(idx);
        vertices.setField(vertex, 4, vertices.getField(vertex, 4) - 1);
        return previous;
    }

    public int getValue(int idx) {
        return entries.getField(idx, 0);
    }

    public int getHead(int vertex) {
        return vertices.getField(vertex, 0);
    }

    /**
     * Field 3 links back to the older tail, and the old tail's field 2 points forward to the new
     * row; fields 0 to 2 of the new row are not set here.
     */
    public int addVertex(int value) {
        int idx = vertices.newElement();
        vertices.setField(idx, 3, tail);
        vertices.setField(idx, 4, 0);
        vertices.setField(idx, 5, value);
        if (tail != -1) {
            vertices.setField(tail, 2, idx);
        }
        tail = idx;
        return idx;
    }

    /**
     * The list's entries are freed first so none outlive the row. Field 2 (newer) and field 3
     * (older) are unlinked like entry links, and when there is no newer row the tail moves back to
     * the older one.
     */
    public int removeVertex(int idx) {
        clearList(idx);
        int previous = vertices.getField(idx, 2);
        int next = vertices.getField(idx, 3);
        if (previous != -1) {
            vertices.setField(previous, 3, next);
        } else {
            this.tail = next;
        }
        if (next != -1) {
            vertices.setField(next, 2, previous);
        }
        vertices.deleteElement(idx);
        return next;
    }

    /**
     * Reads next before each delete, because the entry's row is gone afterwards; the ends are then
     * reset to -1 and the count to 0.
     */
    public void clearList(int vertex) {
        int head = vertices.getField(vertex, 1);
        while (head != -1) {
            int next = getNext(head);
            entries.deleteElement(head);
            head = next;
        }
        vertices.setField(vertex, 0, -1);
        vertices.setField(vertex, 1, -1);
        vertices.setField(vertex, 4, 0);
    }

    public int getCount(int vertex) {
        return vertices.getField(vertex, 4);
    }

    public int getPrevious(int idx) {
        return entries.getField(idx, 2);
    }

    public int getNext(int idx) {
        return entries.getField(idx, 1);
    }

    public void setPrevious(int idx, int value) {
        entries.setField(idx, 2, value);
    }

    public void setNext(int idx, int value) {
        entries.setField(idx, 1, value);
    }

    public IndexLinkedLists(boolean z) {
    }
}
