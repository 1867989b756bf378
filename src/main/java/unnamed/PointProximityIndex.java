/*
 * Holds the state and hash function for looking up points of an EditShape by proximity in an
 * IndexHashTable. ProximityHashFunction treats two stored vertices as equal when their squared
 * distance is at most its tolerance, and gridCell maps a vertex to a grid cell from its offset to
 * a center times a scale. The outer constructor only allocates four-slot buffers, sets count to 0
 * and sets both indexes to -1.
 */
package unnamed;

import com.esri.core.geometry.EditShape;
import com.esri.core.geometry.IndexHashTable;
import com.esri.core.geometry.NumberUtils;
import com.esri.core.geometry.Point2D;

public final class PointProximityIndex {
    public GeometryCursor2 cursor;
    public EditShape shape;
    public Point2D point;
    public double searchRadius;
    public int[] indexBuffer;
    public int[] hitBuffer;
    public IndexHashTable hashTable;
    public ProximityHashFunction hashFunction;
    public double originX;
    public double originY;
    public int count;

    public final class ProximityHashFunction extends IndexHashTable.HashFunction {
        public Point2D scratchA;
        public Point2D scratchB;
        /**
         * equal compares this against a squared distance, so it must hold the square of the
         * allowed distance, e.g. 0.01 for 0.1.
         */
        public double tolerance;
        public Point2D center;
        public double scale;
        public EditShape shape;
        public int level;

        public ProximityHashFunction(EditShape shape, Point2D center, double tolerance, double scale, int i) {
            this.scratchA = new Point2D();
            this.scratchB = new Point2D();
            this.center = new Point2D();
            this.shape = shape;
            this.tolerance = tolerance;
            this.scale = scale;
            // The passed Point2D is kept by reference and replaces the one made above, so changes
            // the caller makes to it move the grid origin.
            this.center = center;
            this.level = i;
            this.scratchA.setNaN();
            this.scratchB.setNaN();
        }

        public int gridCell(int i) {
            this.shape.Q(i, this.scratchA);
            // Adding 0.5 before the int cast rounds non-negative values to the nearest integer but
            // truncates toward zero for negatives, e.g. 2.6 gives 3 and -2.6 gives -2.
            int i1 = (int) ((this.scratchA.x - this.center.x) * this.scale + 0.5D);
            int i2 = (int) StringUtils.scaleDifference(this.scratchA.y, this.center.y, this.scale, 0.5D);
            return NumberUtils.d(NumberUtils.b(i1), i2);
        }

        public boolean equal(int i, int i1) {
            this.shape.Q(i, this.scratchA);
            this.shape.Q(i1, this.scratchB);
            return isWithinDistance(this.scratchA.x, this.scratchA.y, this.scratchB.x, this.scratchB.y, this.tolerance);
        }

        /**
         * Lookups by an arbitrary object never match, and its getHash returns 0 for all of them.
         */
        public boolean equal(Object obj, int i) {
            return false;
        }

        public int getHash(int i) {
            return this.shape.M(i, this.level);
        }

        public int getHash(Object obj) {
            return 0;
        }


    }

    /**
     * Compares squared distances, so no square root is taken: (0,0) and (3,4) give 25, which is
     * within a tolerance of 25 but not of 24.
     */
    public static boolean isWithinDistance(double x1, double y1, double x2, double y2, double toleranceSquared) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return dx * dx + dy * dy <= toleranceSquared;
    }

    public PointProximityIndex() {
        this.point = new Point2D();
        this.indexBuffer = new int[4];
        this.hitBuffer = new int[4];
        this.count = 0;
        this.lastIndex = -1;
        this.nearestIndex = -1;
    }

    public int lastIndex;
    public int nearestIndex;

}
