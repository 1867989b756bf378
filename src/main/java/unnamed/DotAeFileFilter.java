/*
 * Filename filter that ignores the directory and accepts names that begin with ".ae", matching
 * case: ".ae1" passes, but "x.ae" and ".AE1" do not.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class DotAeFileFilter implements FilenameFilter {
    public static final DotAeFileFilter INSTANCE = new DotAeFileFilter();

    @Override
    public final boolean accept(File file, String str) {
        return str.startsWith(".ae");
    }
}
