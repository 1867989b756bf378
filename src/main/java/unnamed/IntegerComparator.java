/*
 * Singleton comparator whose arguments must be Integer or null, since both are cast before
 * comparing; a stable sort that uses it leaves the order unchanged.
 */
package unnamed;

import java.util.Comparator;

public final class IntegerComparator implements Comparator {
    public static final IntegerComparator INSTANCE = new IntegerComparator();

    // Treats any two values as equal.
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        Integer num2 = (Integer) obj2;
        return 0;
    }
}
