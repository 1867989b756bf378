/*
 * Orders segments of an EditShape for a sweep-line sorted tree while watching for
 * self-intersections. The tree calls compareAt, and compareEdges builds or reuses a SweepEdge for
 * each side. Two line edges are ordered by straight-line geometry with a tolerance band. Otherwise
 * values from t at the sweep point order the pair. A crossing or near-touch sets done and, where
 * the mode calls for it, stores a NonSimpleResult. Later compareAt calls then return -1. Tree
 * callbacks release cached edges when nodes leave or change.
 */
package unnamed;

import com.esri.core.geometry.EditShape;
import com.esri.core.geometry.Envelope1D;
import com.esri.core.geometry.Line;
import com.esri.core.geometry.NonSimpleResult;
import com.esri.core.geometry.Point2D;
import com.esri.core.geometry.Segment;

import java.util.ArrayList;

public class SweepIntersectionChecker extends IntSortedTree.TreeListener {
    /**
     * Segment indices last compared on each side; these form the pair recorded in a
     * NonSimpleResult, and -1 means none.
     */
    public int lastIndex1;
    public int lastIndex2;
    /**
     * Indices whose distances sit in cachedDistance1/2; a distance is reused only for the same
     * index at an unchanged sweep point, and -1 marks an empty slot.
     */
    public int cachedIndex1;
    public int cachedIndex2;
    public double cachedDistance1;
    public double cachedDistance2;
    public EditShape shape;
    public int lastK;
    /**
     * Current sweep point, read by compareEdges; the caller moves the sweep by writing x and y.
     */
    public double y;
    public double x;
    /**
     * Y at which the cached distances were computed
     */
    public double lastY;
    /**
     * X at which the cached distances were computed
     */
    public double lastX;
    public double tolerance;
    public double range;
    /**
     * Set by reportCrossOver or markNonSimple; afterwards compareAt answers -1 without doing any
     * geometry.
     */
    public boolean done;
    /**
     * When true, exact duplicate edges are reported as CrossOver and markNonSimple stores a
     * Cracking result. When false, duplicates compare equal and no result is stored.
     */
    public boolean crackingMode;
    public NonSimpleResult result;
    /**
     * Fallback edges, one per side, used when a key's bucket holds another key; the next miss on
     * that side overwrites them.
     */
    public SweepEdge tempEdge1;
    public SweepEdge tempEdge2;
    /**
     * allEdges keeps every pooled edge created, and freeEdges holds the released ones for reuse.
     * buckets is a direct-mapped cache with one edge per slot and no chaining.
     */
    public ArrayList<SweepEdge> allEdges;
    public ArrayList<SweepEdge> freeEdges;
    public ArrayList<SweepEdge> buckets;

    public SweepIntersectionChecker(EditShape shape, double tolerance, boolean crackingMode) {
        super(true);
        this.shape = shape;
        this.y = Double.NaN;
        this.x = 0.0D;
        this.lastX = 0.0D;
        // lastY and y both start as NaN, and NaN never equals itself, so the first comparison
        // never trusts the distance cache.
        this.lastY = Double.NaN;
        this.tolerance = tolerance;
        // Band width for the near-touch checks: a tolerance of 0.001 gives a range of 0.01.
        this.range = tolerance * 10.0D;
        this.cachedDistance2 = Double.NaN;
        this.cachedDistance1 = Double.NaN;
        this.done = false;
        this.cachedIndex1 = -1;
        this.cachedIndex2 = -1;
        this.lastIndex1 = -1;
        this.lastIndex2 = -1;
        this.lastK = -1;
        this.crackingMode = crackingMode;
        this.tempEdge1 = new SweepEdge();
        this.tempEdge2 = new SweepEdge();
        // The bucket count is 3 * shape.b / 2 in integer arithmetic, capped at 7, so the 67 cap
        // never binds. For example, shape.b of 4 gives 6 buckets and 100 gives 7.
        int bn = Math.min(7, Math.min(3 * shape.b / 2, 67));

        this.allEdges = new ArrayList();
        this.freeEdges = new ArrayList();
        this.buckets = new ArrayList();

        // buckets.size() is the modulus in every lookup, so the list must keep this size.
        for(int i = 0; i < bn; ++i) {
            this.buckets.add(null);
        }

    }

    @Override
    public int compareAt(IntSortedTree t, int i, int k) {
        if (this.done) {
            return -1;
        } else {
            int k2 = t.storage.getOrInsertLast(k, 3);
            this.lastK = k;
            return this.compareEdges(i, i, k2, k2);
        }
    }

    /**
     * Every tree event that drops or changes node k frees k's cached edge, so a later use of that
     * key never finds stale geometry.
     */
    @Override
    public void onNodeInsertRejected(int k) {
        this.releaseEntry(k);
    }

    @Override
    public void onNodeRemoveBefore(int k) {
        this.releaseEntry(k);
    }

    @Override
    public void onNodeDiscarded(int k) {
        this.releaseEntry(k);
    }

    @Override
    public void onValueChanging(int k) {
        this.releaseEntry(k);
    }

    /**
     * Orders line2 against line1, an edge with its vertical flag set (equal start and end Y),
     * returning -1 or 1. A passing k test within the band, or ends that straddle, marks the shape
     * non-simple and returns -1.
     */
    public int compareCollinear(Line line1, Line line2) {
        int ret = -1;
        // With a shared start point only the far ends matter; unless a k test marks a touch, line1
        // sorts after line2.
        if (line1.getStartY() == line2.getStartY() && line1.getStartX() == line2.getStartX()) {
            if (line1.getEndX() > line2.getEndX()) {
                if (line2.getEndX() > line2.getStartX() && line2.getEndY() - line2.getStartY() < this.tolerance * 2.0D && line1.k(line2.getEndXY(), this.tolerance, true)) {
                    this.markNonSimple();
                    return ret;
                }
            } else {
                // r is line2's dy/dx, so line1's x extent times r is line2's rise over that
                // stretch. For example, r 0.1 over an extent of 0.05 gives 0.005, below a range of
                // 0.01, so the k test runs.
                double r = (line2.getEndY() - line2.getStartY()) / (line2.getEndX() - line2.getStartX());
                if ((line1.getEndX() - line1.getStartX()) * r < this.range && line2.k(line1.getEndXY(), this.tolerance, true)) {
                    this.markNonSimple();
                    return ret;
                }
            }

            return 1;
        } else if (line1.getEndY() == line2.getEndY() && line1.getEndX() == line2.getEndX()) {
            if (line1.getStartX() < line2.getStartX()) {
                if (line2.getEndX() > line2.getStartX() && line2.getEndY() - line2.getStartY() < this.tolerance * 2.0D && line1.k(line2.getStartXY(), this.tolerance, true)) {
                    this.markNonSimple();
                }
            } else {
                double slope2 = (line2.getEndY() - line2.getStartY()) / (line2.getEndX() - line2.getStartX());
                if ((line1.getStartX() - line1.getEndX()) * slope2 < this.range && line2.k(line1.getStartXY(), this.tolerance, true)) {
                    this.markNonSimple();
                }
            }

            return -1;
        } else {
            // d is line2's unit right perpendicular, so dist0 and dist1 are signed distances of
            // line1's start and end from line2's line.
            Point2D d = new Point2D();
            d.sub(line2.getEndXY(), line2.getStartXY());
            d.rightPerpendicular();
            d.normalize();
            Point2D d0 = new Point2D();
            d0.sub(line1.getStartXY(), line2.getStartXY());
            Point2D d1 = new Point2D();
            d1.sub(line1.getEndXY(), line2.getStartXY());
            double dist0 = d0.dotProduct(d);
            double dist1 = d1.dotProduct(d);
            double adist0 = Math.abs(dist0);
            double adist1 = Math.abs(dist1);
            // Only the nearer endpoint gets the k test, and only when it lies within range.
            if (adist0 < adist1) {
                if (adist0 < this.range && line2.k(line1.getStartXY(), this.tolerance, true)) {
                    this.markNonSimple();
                    return ret;
                }
            } else if (adist1 < this.range && line2.k(line1.getEndXY(), this.tolerance, true)) {
                this.markNonSimple();
                return ret;
            }

            // Both ends on one side give the order; ends on opposite sides, or one exactly on the
            // line, mean the edges meet.
            if (dist0 < 0.0D && dist1 < 0.0D) {
                return -1;
            } else if (dist0 > 0.0D && dist1 > 0.0D) {
                return 1;
            } else {
                this.markNonSimple();
                return ret;
            }
        }
    }

    /**
     * Orders two unflagged edges by where the later-starting one begins relative to the other's
     * line. After the swap, e1's start Y is not below e2's, and comp is -1 if they were swapped so
     * the answer keeps the caller's order.
     */
    public int compareByStart(SweepEdge e1, SweepEdge e2) {
        int comp = 1;
        if (e1.line.getStartY() < e2.line.getStartY()) {
            comp = -1;
            SweepEdge tmp = e1;
            e1 = e2;
            e2 = tmp;
        }

        Segment s1 = e1.line;
        Line s2 = e2.line;
        // Slope is dx/dy, so ddx is e2's x offset at s1's start height. For example, e2 from (0,0)
        // to (4,2) has slope 2, and s1 starting at (5,1) gives dx 5 and ddx 2, so e1 lies to the
        // right.
        double dx = s1.getStartX() - s2.getStartX();
        double ddx = e2.slope * (s1.getStartY() - s2.getStartY());
        if (dx < ddx - this.range) {
            return -comp;
        } else if (dx > ddx + this.range) {
            return comp;
        } else if (s2.k(s1.getStartXY(), this.tolerance, true)) {
            this.markNonSimple();
            return -1;
        } else if (dx < ddx) {
            return -comp;
        } else {
            return comp;
        }
    }

    /**
     * Same test at the far end: after the swap, e1 ends at or below e2's end Y, and s1's end is
     * measured against e2's line from e2's start.
     */
    public int compareByEnd(SweepEdge e1, SweepEdge e2) {
        int comp = 1;
        if (e2.line.getEndY() < e1.line.getEndY()) {
            comp = -1;
            SweepEdge tmp = e1;
            e1 = e2;
            e2 = tmp;
        }

        Segment s1 = e1.line;
        Line s2 = e2.line;
        double dx = s1.getEndX() - s2.getStartX();
        double ddx = e2.slope * (s1.getEndY() - s2.getStartY());
        if (dx < ddx - this.range) {
            return -comp;
        } else if (dx > ddx + this.range) {
            return comp;
        } else if (s2.k(s1.getEndXY(), this.tolerance, true)) {
            this.markNonSimple();
            return -1;
        } else if (dx < ddx) {
            return -comp;
        } else {
            return comp;
        }
    }

    /**
     * Returns -1, 0 or 1 for the order of two segments, with k1/k2 as cache keys and segIndex1/2
     * as segment indices. Each side's SweepEdge comes from the cache or is built by initEdge.
     */
    public int compareEdges(int k1, int segIndex1, int k2, int segIndex2) {
        SweepEdge e1 = this.findEntry(k1);
        SweepEdge e2;
        if (e1 == null) {
            // On a miss for the same index as this side's previous call, the temp edge is used as
            // it stands, without initEdge.
            if (this.lastIndex1 == segIndex1) {
                e1 = this.tempEdge1;
            } else {
                this.lastIndex1 = segIndex1;
                e1 = this.allocateEntry(k1);
                // The bucket is held by another key, so this segment goes into the temp edge and
                // is not cached.
                if (e1 == null) {
                    e1 = this.tempEdge1;
                    e1.key = k1;
                }

                this.initEdge(e1, segIndex1);
            }
        } else {
            this.lastIndex1 = segIndex1;
        }

        e2 = this.findEntry(k2);
        if (e2 == null) {
            if (this.lastIndex2 == segIndex2) {
                e2 = this.tempEdge2;
            } else {
                this.lastIndex2 = segIndex2;
                e2 = this.allocateEntry(k2);
                if (e2 == null) {
                    e2 = this.tempEdge2;
                    e2.key = k2;
                }

                this.initEdge(e2, segIndex2);
            }
        } else {
            this.lastIndex2 = segIndex2;
        }

        // Both edges are shape.X lines. The first step is a quick reject on x ranges whose top is
        // widened by tolerance, so x 0..2 becomes 0..2.001 and sorts before an edge starting at x
        // 3.
        if (!e1.cached && !e2.cached) {
            if (e1.xRange.vmax < e2.xRange.vmin) {
                return -1;
            } else if (e2.xRange.vmax < e1.xRange.vmin) {
                return 1;
            } else {
                // Bit 1 flags e1 and bit 2 flags e2; for example, only e2 flagged gives 2.
                int check = (e1.vertical ? 1 : 0) | (e2.vertical ? 2 : 0);
                if (check == 0) {
                    int ret;
                    // Identical edges compare equal, or give a CrossOver in cracking mode; a
                    // shared start is ordered by the ends, and a shared end by the starts.
                    if (e1.line.getStartY() == e2.line.getStartY() && e1.line.getStartX() == e2.line.getStartX()) {
                        if (e1.line.getEndY() == e2.line.getEndY() && e1.line.getEndX() == e2.line.getEndX()) {
                            if (this.crackingMode) {
                                return this.reportCrossOver();
                            }

                            return 0;
                        }

                        return this.compareByEnd(e1, e2);
                    }

                    if (e1.line.getEndY() == e2.line.getEndY() && e1.line.getEndX() == e2.line.getEndX()) {
                        return this.compareByStart(e1, e2);
                    }

                    // The start and end tests must agree; if they disagree, the edges change sides
                    // along their length, so they cross.
                    ret = this.compareByStart(e1, e2);
                    int ret1 = this.compareByEnd(e1, e2);
                    if (ret < 0 && ret1 < 0) {
                        return -1;
                    }

                    if (ret > 0 && ret1 > 0) {
                        return 1;
                    }

                    this.markNonSimple();
                    return -1;
                }

                if (check == 1) {
                    return this.compareCollinear(e1.line, e2.line);
                }

                if (check == 2) {
                    // The arguments are swapped so that compareCollinear gets the flagged edge
                    // first, and the sign is negated back.
                    return -this.compareCollinear(e2.line, e1.line);
                }

                // With both edges flagged, only an exact duplicate passes; any other overlap of x
                // ranges is non-simple.
                Segment s1 = e1.line;
                Segment s2 = e2.line;
                if (s1.getEndY() == s2.getEndY() && s1.getEndX() == s2.getEndX() && s1.getStartY() == s2.getStartY() && s1.getStartX() == s2.getStartX()) {
                    return this.crackingMode ? this.reportCrossOver() : 0;
                }

                this.markNonSimple();
                return -1;
            }
        } else if (this.done) {
            return -1;
        } else {
            Envelope1D bs1 = null;
            Envelope1D bs2 = null;
            // Distances are reused only when the sweep point is unchanged and the same index is on
            // the same side; otherwise that side's slot is cleared.
            boolean cachedXY = this.lastY == this.y && this.lastX == this.x;
            double dtx1;
            if (cachedXY && segIndex1 == this.cachedIndex1) {
                dtx1 = this.cachedDistance1;
            } else {
                this.cachedIndex1 = -1;
                dtx1 = Double.NaN;
            }

            double dtx2;
            if (cachedXY && segIndex2 == this.cachedIndex2) {
                dtx2 = this.cachedDistance2;
            } else {
                this.cachedIndex2 = -1;
                dtx2 = Double.NaN;
            }

            // Disjoint intervals from queryInterval(0, 0) order the edges without evaluating t.
            bs1 = e1.segment.queryInterval(0, 0);
            bs2 = e2.segment.queryInterval(0, 0);
            if (bs1.vmax < bs2.vmin) {
                return -1;
            } else if (bs2.vmax < bs1.vmin) {
                return 1;
            } else {
                // The sweep point is stored before computing, so the next call can reuse these
                // distances.
                this.lastY = this.y;
                this.lastX = this.x;
                if (Double.isNaN(dtx1)) {
                    this.cachedIndex1 = segIndex1;
                    dtx1 = this.cachedDistance1 = e1.segment.t(this.y, this.x);
                }

                if (Double.isNaN(dtx2)) {
                    this.cachedIndex2 = segIndex2;
                    dtx2 = this.cachedDistance2 = e2.segment.t(this.y, this.x);
                }

                // Values further apart than tolerance give the order directly; 1.0 and 1.5 with a
                // tolerance of 0.001 give -1.
                double dtx12 = Math.abs(dtx1 - dtx2);
                int topological;
                if (dtx12 <= this.tolerance) {
                    // Close values go to j: a result of 2 is reported as CrossOver, any other
                    // nonzero result marks non-simple, and 0 falls through to a tie-break.
                    topological = e1.segment.j(e2.segment, this.tolerance, true);
                    if (topological != 0) {
                        if (topological == 2) {
                            return this.reportCrossOver();
                        } else {
                            this.markNonSimple();
                            return -1;
                        }
                    } else {
                        Point2D sp1 = e1.segment.getStartXY();
                        Point2D ep1 = e1.segment.getEndXY();
                        Point2D sp2 = e2.segment.getStartXY();
                        Point2D ep2 = e2.segment.getEndXY();
                        // The tie-break point is the sweep point, unless the two segments share an
                        // endpoint on the sweep line, where both values would be equal. In that
                        // case the lesser, by compare, of their other endpoints is used.
                        Point2D cmp = new Point2D();
                        cmp.setCoords(this.x, this.y);
                        if (sp1.isEqual(sp2) && this.y == sp1.y) {
                            if (ep1.compare(ep2) < 0) {
                                cmp.setCoords(ep1);
                            } else {
                                cmp.setCoords(ep2);
                            }
                        } else if (sp1.isEqual(ep2) && this.y == sp1.y) {
                            if (ep1.compare(sp2) < 0) {
                                cmp.setCoords(ep1);
                            } else {
                                cmp.setCoords(sp2);
                            }
                        } else if (sp2.isEqual(ep1) && this.y == sp2.y) {
                            if (sp1.compare(ep2) < 0) {
                                cmp.setCoords(sp1);
                            } else {
                                cmp.setCoords(ep2);
                            }
                        } else if (ep1.isEqual(ep2) && this.y == ep1.y) {
                            if (sp1.compare(sp2) < 0) {
                                cmp.setCoords(sp1);
                            } else {
                                cmp.setCoords(sp2);
                            }
                        }

                        // Equal values at the chosen point give 1.
                        topological = e1.segment.t(cmp.y, cmp.x) < e2.segment.t(cmp.y, cmp.x) ? -1 : 1;
                        return topological;
                    }
                } else {
                    topological = dtx1 < dtx2 ? -1 : (dtx1 > dtx2 ? 1 : 0);
                    return topological;
                }
            }
        }
    }

    /**
     * Ends the sweep with a CrossOver result for the last compared pair and returns -1, so callers
     * can return its result directly.
     */
    public int reportCrossOver() {
        this.done = true;
        this.result = new NonSimpleResult(NonSimpleResult.Reason.CrossOver, this.lastIndex1, this.lastIndex2);
        return -1;
    }

    /**
     * Ends the sweep. In cracking mode it records a Cracking result for the last pair; otherwise
     * it records nothing, leaves result unchanged and clears the cached and last indices.
     */
    public int markNonSimple() {
        this.done = true;
        if (this.crackingMode) {
            this.result = new NonSimpleResult(NonSimpleResult.Reason.Cracking, this.lastIndex1, this.lastIndex2);
        } else {
            this.cachedIndex1 = -1;
            this.cachedIndex2 = -1;
            this.lastIndex1 = -1;
            this.lastIndex2 = -1;
        }

        return -1;
    }

    /**
     * When shape.K gives a segment, only segment and cached are set. The line fields keep older
     * values, which are read only when both edges lack a segment.
     */
    public void initEdge(SweepEdge e, int segIndex) {
        e.segment = this.shape.K(segIndex);
        e.cached = e.segment != null;
        if (!e.cached) {
            // Otherwise shape.X fills e.line, which also becomes the segment. xRange comes from
            // the line's end X values, with vmax raised by tolerance, and is set before C is
            // called.
            this.shape.X(segIndex, e.line);
            e.segment = e.line;
            e.xRange.a(e.line.getStartX(), e.line.getEndX());
            e.xRange.vmax += this.tolerance;
            e.line.C();
            // The vertical flag means equal start and end Y; slope is skipped only then, since dy
            // is zero. For example, (0,0) to (4,2) gives a slope of 2.
            e.vertical = e.line.getEndY() == e.line.getStartY();
            if (!e.vertical) {
                e.slope = (e.line.getEndX() - e.line.getStartX()) / (e.line.getEndY() - e.line.getStartY());
            }
        }
    }

    // Returns null when the key's bucket is already taken.
    public SweepEdge allocateEntry(int key) {
        // Masking the sign bit keeps the index non-negative: key -1 becomes 2147483647, which
        // lands in slot 1 of 7.
        int ii = (key & 2147483647) % this.buckets.size();
        SweepEdge e = (SweepEdge)this.buckets.get(ii);
        // With no chaining or eviction, a busy slot makes this return null.
        if (e != null) {
            return null;
        } else {
            SweepEdge e1;
            // Released edges are reused before new ones are made.
            if (this.freeEdges.isEmpty()) {
                this.allEdges.add(new SweepEdge());
                e1 = (SweepEdge) StringUtils.getListItemOffset(this.allEdges, -1);
            } else {
                e1 = (SweepEdge) StringUtils.getListItemOffset(this.freeEdges, -1);
                this.freeEdges.remove(this.freeEdges.size() - 1);
            }

            e1.key = key;
            this.buckets.set(ii, e1);
            return e1;
        }
    }

    public void releaseEntry(int key) {
        int ii = (key & 2147483647) % this.buckets.size();
        SweepEdge e = (SweepEdge)this.buckets.get(ii);
        // Frees the slot only if it holds this key; a key whose side fell back to a temp edge has
        // nothing to free.
        if (e != null && e.key == key) {
            this.freeEdges.add(e);
            this.buckets.set(ii, (SweepEdge)null);
        }

    }

    public SweepEdge findEntry(int key) {
        int ii = (key & 2147483647) % this.buckets.size();
        SweepEdge e = (SweepEdge)this.buckets.get(ii);
        // A hit needs a matching key, since different keys map to the same slot.
        if (e != null && e.key == key) {
            return e;
        } else {
            return null;
        }
    }

    /**
     * Per-segment data kept between comparisons; key -1 means the edge is not yet tied to a key.
     */
    public static final class SweepEdge {
        public int key = -1;
        public Line line = new Line();
        public Segment segment;
        /**
         * x change per unit of y, set only for unflagged line edges; other edges keep the initial
         * value or one left from earlier use.
         */
        public double slope;
        public boolean vertical;
        public boolean cached;
        public Envelope1D xRange;

        public SweepEdge() {
            this.slope = 5.5555555E7D;
            this.vertical = false;
            this.cached = false;
            this.xRange = new Envelope1D();
            this.xRange.a(0.0D, 0.0D);
        }
    }
}
