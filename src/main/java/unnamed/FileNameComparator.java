/*
 * Sorts files by name in descending order. The arguments are swapped before String.compareTo, so a
 * file named "b" sorts before "a".
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator  implements Comparator {
    public static final FileNameComparator INSTANCE = new FileNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj2;
        File file2 = (File) obj;
        return file.getName().compareTo(file2.getName());
    }
}
