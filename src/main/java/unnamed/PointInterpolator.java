/*
 * Linear interpolation for scalars and 2D points that works from the nearer endpoint: at or below
 * half it steps forward from the start, and above half it steps back from the end.
 */
package unnamed;

import com.esri.core.geometry.Point2D;

public final class PointInterpolator {
    public static double interpolate(double start, double end, double delta) {
        if (delta <= 0.5) {
            return start + (end - start) * delta;
        } else {
            // Working from the end makes delta 1.0 give exactly end. For example, start 0, end 10
            // and delta 0.75 give 10 - 10*0.25 = 7.5.
            return end - ((end - start) * (1.0 - delta));
        }
    }

    public static void interpolatePoint(Point2D src, Point2D dst, double delta, Point2D result) {
        if (delta <= 0.5) {
            result.x = src.x + (dst.x - src.x) * delta;
            result.y = src.y + (dst.y - src.y) * delta;
        } else {
            result.x = dst.x - ((dst.x - src.x) * (1.0 - delta));
            result.y = dst.y - ((dst.y - src.y) * (1.0 - delta));
        }
    }
}
