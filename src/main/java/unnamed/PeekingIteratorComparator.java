/*
 * Comparator that orders Guava PeekingIterators by their next elements, comparing those elements
 * with the wrapped comparator.
 */
package unnamed;

import com.google.common.collect.PeekingIterator;

import java.util.Comparator;

public final class PeekingIteratorComparator implements Comparator {
    public final Comparator comparator;

    public PeekingIteratorComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        PeekingIterator peekingIterator = (PeekingIterator) obj;
        PeekingIterator peekingIterator2 = (PeekingIterator) obj2;
        // peek() does not advance either iterator, but it throws NoSuchElementException on an
        // exhausted one.
        return comparator.compare(peekingIterator.peek(), peekingIterator2.peek());
    }
}
