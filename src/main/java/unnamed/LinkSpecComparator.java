/*
 * Orders LinkifyCompat link spans by start offset ascending and, for equal starts, by end offset
 * descending, so the longer span comes first; for (2,9) and (2,5), (2,9) sorts before.
 */
package unnamed;

import androidx.core.text.util.LinkifyCompat;

import java.util.Comparator;

public final class LinkSpecComparator implements Comparator {
    public static final LinkSpecComparator INSTANCE = new LinkSpecComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        LinkifyCompat.LinkSpec linkSpec = (LinkifyCompat.LinkSpec) obj;
        LinkifyCompat.LinkSpec linkSpec2 = (LinkifyCompat.LinkSpec) obj2;
        int i = LinkifyCompat.a;
        int i2 = linkSpec.start;
        int i3 = linkSpec2.start;
        return i2 < i3 ? -1 : i2 > i3 ? 1 : Integer.compare(linkSpec2.end, linkSpec.end);
    }
}
