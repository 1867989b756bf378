/*
 * Orders vertex indices of the context's shape by their 2D points using Point2D.compare, and
 * breaks ties by comparing the ints that shape.M gives for xDir.
 */
package unnamed;

import com.esri.core.geometry.AttributeStreamOfInt32;
import com.esri.core.geometry.Point2D;

public class PointOrderComparator extends AttributeStreamOfInt32.IntComparator {
    public VertexContext context;

    public PointOrderComparator(VertexContext vi) {
        this.context = vi;
    }

    @Override
    public int compare(int ii1, int ii2) {
        VertexContext aContext = this.context;
        Point2D d1 = new Point2D();
        aContext.shape.Q(ii1, d1);
        Point2D d2 = new Point2D();
        aContext.shape.Q(ii2, d2);

        int res = d1.compare(d2);
        if (res == 0) {
            // equal points are ordered by their value for xDir
            int dir1 = aContext.shape.M(ii1, aContext.xDir);
            int dir2 = aContext.shape.M(ii2, aContext.xDir);

            // Explicit comparisons avoid subtracting the two ints, which could overflow; for
            // example, 2 against 5 gives -1.
            return dir1 < dir2 ? -1 : (dir1 == dir2 ? 0 : 1);
        }

        return res;
    }
}
