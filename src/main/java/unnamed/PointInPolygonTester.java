/*
 * Classifies a point as inside, outside or on the boundary of a polygon by counting crossings of a
 * horizontal ray running left from the point. locatePoint first rejects points outside the
 * tolerance-inflated envelope, then tries a rasterized accelerator, then a quad tree query, and
 * otherwise scans every segment of every path. Each candidate segment goes through testSegment,
 * which detects boundary hits and passes the rest to accumulateSegment to update windingNumber. A
 * fresh tester is built for each locatePoint call.
 */
package unnamed;

import com.esri.core.geometry.Envelope1D;
import com.esri.core.geometry.Envelope2D;
import com.esri.core.geometry.MultiPathImpl;
import com.esri.core.geometry.Point2D;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.QuadTreeImpl;
import com.esri.core.geometry.RasterizedGeometry2D;
import com.esri.core.geometry.Segment;
import com.esri.core.geometry.SegmentBuffer;

public final class PointInPolygonTester {
    public Point2D point;
    /**
     * yMin and yMax bound the band point.y plus or minus tolerance; segments outside it can
     * neither touch nor cross the ray.
     */
    public double yMin;
    public double yMax;
    /**
     * Toggled between 0 and 1 when useWinding is set, otherwise raised or lowered by one per
     * crossing according to direction.
     */
    public int windingNumber;
    public boolean useWinding;
    public boolean onBoundary;
    public double toleranceSq;
    public boolean hasTolerance;
    /**
     * Scratch arrays allocated by the first segment that reaches the crossing test, then reused
     * for later segments.
     */
    public SegmentBuffer[] buffers = null;
    public double[] xintersect = null;

    public PointInPolygonTester(boolean useWinding, Point2D point, double tolerance) {
        this.point = point;
        this.yMin = point.y - tolerance;
        this.yMax = point.y + tolerance;
        this.windingNumber = 0;
        this.useWinding = useWinding;
        this.toleranceSq = tolerance * tolerance;
        this.hasTolerance = tolerance != 0.0;
        this.onBoundary = false;
    }

    // Returns 1 if the point is inside, 0 if outside and -1 if it lies on the boundary.
    public static int locatePoint(Polygon polygon, Point2D point, double tolerance) {
        if (polygon.isEmpty()) {
            return 0;
        }
        Envelope2D env = new Envelope2D();
        polygon.queryLooseEnvelope(env);
        // Inflating by tolerance keeps points within tolerance of the outer edge from being
        // rejected here.
        env.inflate(tolerance, tolerance);
        if (!env.contains(point)) {
            return 0;
        }
        MultiPathImpl polyImpl = (MultiPathImpl) polygon._getImpl();
        GeometryComplexity acc = polyImpl.m_accelerators;
        Envelope2D elemEnv;
        boolean boolUseWinding;
        PointInPolygonTester tester;
        PathCursor path;
        if (acc != null) {
            if (acc.rasterizedGeometry != null) {
                // Only a definite Inside or Outside answer is final; any other hit type falls
                // through to the exact segment tests.
                RasterizedGeometry2D.HitType hitType = acc.rasterizedGeometry.queryPointInGeometry(point.x, point.y);
                if (hitType == RasterizedGeometry2D.HitType.Inside) {
                    return 1;
                }
                if (hitType == RasterizedGeometry2D.HitType.Outside) {
                    return 0;
                }
            }
            if (acc.quadTree != null) {
                elemEnv = new Envelope2D();
                polygon.queryLooseEnvelope(elemEnv);
                elemEnv.inflate(tolerance, tolerance);
                boolUseWinding = polygon.getFillRule() == 0;
                tester = new PointInPolygonTester(boolUseWinding, point, tolerance);
                path = new PathCursor(polyImpl);
                // Query a horizontal strip through the point, from the envelope's left edge up to the point.
                Envelope2D queryEnv = StringUtils.copyEnvelope(elemEnv);
                queryEnv.xmax = point.x + tolerance;
                queryEnv.ymin = point.y - tolerance;
                queryEnv.ymax = point.y + tolerance;
                QuadTreeImpl.b iter = new QuadTreeImpl.b(acc.quadTree, queryEnv, tolerance);

                int eid;
                while ((eid = iter.a()) != -1) {
                    // Each element found moves the cursor so that just the one segment following
                    // that position is tested.
                    path.resetToVertex(acc.quadTree.n(eid), -1);
                    if (path.hasNextSegment() && tester.testSegment(path.nextSegment())) {
                        return -1;
                    }
                }

                // Boundary hits have already returned -1, so a nonzero tally here means inside.
                if (tester.windingNumber != 0) {
                    return 1;
                }

                return 0;
            }
        }

        boolUseWinding = polygon.getFillRule() == 0;
        tester = new PointInPolygonTester(boolUseWinding, point, tolerance);
        path = new PathCursor(polyImpl);

        while (path.nextPath()) {
            while (path.hasNextSegment()) {
                if (tester.testSegment(path.nextSegment())) {
                    return -1;
                }
            }
        }

        if (tester.windingNumber != 0) {
            return 1;
        }

        return 0;
    }

    public static boolean shouldAccelerate(Polygon polygon, int nTests) {
        int nNodes = polygon.getPointCount();
        // Polygons with fewer than 16 points are never accelerated.
        if (nNodes < 16) {
            return false;
        } else {
            // Compares tests at about log2 of the point count each, plus twice the point count,
            // against tests costing the full point count. With 16 points (log2 is 4), 3 tests give
            // 12+32=44 < 48, so true; 2 tests give 40 against 32, so false.
            return (Math.log((double) nNodes) / Math.log(2.0) * 1.0) * ((double) nTests) + ((double) nNodes * 2.0) < (double) nNodes * 1.0 * (double) nTests;
        }
    }

    public final void accumulateSegment(Segment segment) {
        // Without tolerance, a point equal to the segment's end, or in useWinding mode also its
        // start, is a boundary hit.
        if (!this.hasTolerance && ((this.useWinding && this.point.isEqual(segment.getStartXY())) || this.point.isEqual(segment.getEndXY()))) {
            this.onBoundary = true;
        } else {
            double startY;
            // A horizontal segment on the point's row never counts as a crossing. In useWinding
            // mode without tolerance, it is a boundary hit if the point lies strictly between its
            // x ends.
            if (segment.getStartY() == this.point.y && segment.getStartY() == segment.getEndY()) {
                if (this.useWinding && !this.hasTolerance) {
                    startY = Math.min(segment.getStartX(), segment.getEndX());
                    double endX = Math.max(segment.getStartX(), segment.getEndX());
                    if (this.point.x > startY && this.point.x < endX) {
                        this.onBoundary = true;
                    }
                }
            } else {
                // The segment crosses left of the point when it lies wholly to the left, or when
                // its x range reaches the point and its crossing with the row y = point.y is at or
                // left of it.
                boolean intersectWithLine = this.point.x > Math.max(segment.getStartX(), segment.getEndX())
                        || this.point.x >= Math.min(segment.getStartX(), segment.getEndX())
                        && segment.intersectionWithAxis2D(true, this.point.y, this.xintersect, null) > 0
                        && this.xintersect[0] <= this.point.x;
                if (intersectWithLine) {
                    // A segment whose lower end lies on the ray is skipped. Where a path passes
                    // straight through a vertex on the ray, this counts one crossing; at a local
                    // minimum, both segments are skipped.
                    if (this.point.y == segment.getStartXY().y) {
                        if (this.point.y < segment.getEndXY().y) {
                            return;
                        }
                    } else if (this.point.y == segment.getEndXY().y && this.point.y < segment.getStartXY().y) {
                        return;
                    }

                    if (this.useWinding) {
                        this.windingNumber ^= 1;
                    } else {
                        // A segment whose start is above its end adds 1; otherwise it subtracts 1.
                        startY = (double) (segment.getStartXY().y > segment.getEndXY().y ? 1 : -1);
                        this.windingNumber = (int) ((double) this.windingNumber + startY);
                    }
                }
            }
        }
    }

    public final boolean testSegment(Segment segment) {
        Envelope1D interval = segment.queryInterval(0, 1);
        if (interval.vmin > this.yMax || interval.vmax < this.yMin) {
            return false;
        } else if (this.hasTolerance && Point2D.sqrDistance(segment.getCoord2D(segment.getClosestCoordinate(this.point, false)), this.point) <= this.toleranceSq) {
            return true;
        } else if (interval.vmin > this.point.y || interval.vmax < this.point.y) {
            return false;
        } else {
            if (this.buffers == null) {
                this.buffers = new SegmentBuffer[5];
            }

            if (this.xintersect == null) {
                this.xintersect = new double[3];
            }

            // When r puts a positive count in buffers, each buffered segment is accumulated until
            // a boundary hit; otherwise the segment is accumulated whole.
            int nSegments = segment.r(this.buffers);
            int i;
            if (nSegments > 0) {
                for (i = 0; i < nSegments; ++i) {
                    this.accumulateSegment(this.buffers[i].m_seg);
                    if (this.onBoundary) {
                        break;
                    }
                }
            } else {
                this.accumulateSegment(segment);
            }

            return this.onBoundary;
        }
    }
}
