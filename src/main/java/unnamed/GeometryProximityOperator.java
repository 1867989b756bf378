/*
 * Answers nearest-point queries between a geometry and a query point by overriding the
 * OperatorProximity2D entry points. Each entry point returns an empty result or array for an empty
 * geometry, replaces an envelope (197) with a polygon built from it, and then dispatches on the
 * type value. A point is measured directly, multi-vertex input goes through findNearestVertex or a
 * radius scan of its coordinates, and coordinate queries on polylines and polygons walk every
 * segment with a SegmentIterator. Polygons can answer at once with distance 0 when
 * GeometryAdjuster.pointInPolygon does not place the point outside. Unsupported type values raise
 * GeometryException.
 */
package unnamed;

import com.esri.core.geometry.MultiPath;
import com.esri.core.geometry.OperatorProximity2D;
import com.esri.core.geometry.Point2D;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.PolygonUtils;
import com.esri.core.geometry.Proximity2DResult;
import com.esri.core.geometry.Segment;
import com.esri.core.geometry.SegmentIterator;

// Geometry type values: 33 point, 550 multipoint, 1607 polyline, 1736 polygon, 197 envelope.
public class GeometryProximityOperator extends OperatorProximity2D {
    public GeometryProximityOperator() {
    }

    /**
     * Scans every vertex once, keeping the smallest squared distance, and takes the square root
     * only of the winner. Vertex i3 is read with getPoint at offset i3 * 2 of the list obtained
     * through q(0). Strict < keeps the earliest vertex on ties. Example: vertices (0,0), (3,4),
     * (1,1) and query (1,1) give squares 2, 13 and 0, so index 2 wins with distance 0. With no
     * vertices the loop never runs and the result has index 0 and sqrt(Double.MAX_VALUE); every
     * caller here returns earlier on isEmpty().
     */
    public Proximity2DResult findNearestVertex(com.esri.core.geometry.MultiVertexGeometry multiVertexGeometry, com.esri.core.geometry.Point2D point2D) {
        DoubleArrayList array = (DoubleArrayList) ((com.esri.core.geometry.MultiVertexGeometryImpl) multiVertexGeometry._getImpl()).q(0);
        int pointCount = multiVertexGeometry.getPointCount();
        // Starting at MAX_VALUE guarantees that the first vertex replaces it.
        double d = Double.MAX_VALUE;
        int i = pointCount;
        double d2 = 0.0d;
        int i2 = 0;
        int i3 = 0;
        double d3 = 0.0d;
        while (i3 < i) {
            com.esri.core.geometry.Point2D point2D2 = new com.esri.core.geometry.Point2D();
            array.getPoint(i3 * 2, point2D2);
            double sqrDistance = com.esri.core.geometry.Point2D.sqrDistance(point2D2, point2D);
            if (sqrDistance < d) {
                i2 = i3;
                d2 = point2D2.x;
                d3 = point2D2.y;
                d = sqrDistance;
            }
            i3++;
            i = pointCount;
        }
        Proximity2DResult proximity2DResult2 = new com.esri.core.geometry.Proximity2DResult();
        proximity2DResult2.a(d2, d3, i2, java.lang.Math.sqrt(d));
        return proximity2DResult2;
    }

    /**
     * Finds the closest point anywhere on the geometry, not only at vertices. For a polygon with z
     * true, a point that pointInPolygon does not place outside comes back unchanged with index 0
     * and distance 0, so interior points never reach the segment scan.
     */
    @Override
    public Proximity2DResult getNearestCoordinate(com.esri.core.geometry.Geometry input, com.esri.core.geometry.Point inputPoint, boolean z) {
        com.esri.core.geometry.Polygon polygon;
        if (input.isEmpty()) {
            return new Proximity2DResult();
        }
        com.esri.core.geometry.Point2D xy = inputPoint.getXY();
        int value = input.getType().value();
        // The envelope becomes a polygon and value is rewritten to 1736, so the dispatch below
        // treats it exactly like polygon input.
        if (value == 197) {
            polygon = new com.esri.core.geometry.Polygon();
            polygon.addEnvelope((com.esri.core.geometry.Envelope) input, false);
            value = 1736;
            input = polygon;
        }
        int switchingValue = value;

        double tolerance = 0.0;
        // The nested tests route 33 to the point case at the end and 550 to findNearestVertex, and
        // only 1607 or 1736 reach the segment scan.
        if (switchingValue != 33) {
            if (switchingValue != 550) {
                if (switchingValue != 1607 && switchingValue != 1736) {
                    throw new com.esri.core.geometry.GeometryException("not implemented");
                }
                MultiPath multiPath = (MultiPath) input;
                if (multiPath.getType() == com.esri.core.geometry.Geometry.Type.Polygon && z) {
                    com.esri.core.geometry.Envelope2D queryEnvelope2D = new com.esri.core.geometry.Envelope2D();
                     multiPath.queryEnvelope2D(queryEnvelope2D);
                    // The tolerance for the containment test is derived from the polygon's 2D
                    // envelope through GeometryAdjuster.computeTolerance.
                    tolerance = GeometryAdjuster.computeTolerance(null, queryEnvelope2D, false);
                    if (GeometryAdjuster.pointInPolygon((Polygon) multiPath, xy, tolerance) != PolygonUtils.PiPResult.PiPOutside) {
                        return new com.esri.core.geometry.Proximity2DResult(xy, 0, 0.0d);
                    }
                }
                // If no segment is visited, i stays -1, point2D keeps its fresh value and the
                // distance becomes sqrt(Double.MAX_VALUE).
                int i = -1;
                SegmentIterator querySegmentIterator = multiPath.querySegmentIterator();
                com.esri.core.geometry.Point2D point2D = new com.esri.core.geometry.Point2D();
                double d = Double.MAX_VALUE;
                while (querySegmentIterator.nextPath()) {
                    while (querySegmentIterator.hasNextSegment()) {
                        Segment nextSegment = querySegmentIterator.nextSegment();
                        // getClosestCoordinate with false gives a parameter limited to the segment
                        // itself, and getCoord2D turns that parameter back into a point on the
                        // segment.
                        com.esri.core.geometry.Point2D coord2D = nextSegment.getCoord2D(nextSegment.getClosestCoordinate(xy, false));
                        double sqrDistance = com.esri.core.geometry.Point2D.sqrDistance(coord2D, xy);
                        // Strict < keeps the earlier segment when distances are equal; the
                        // reported index is that segment's start vertex.
                        if (sqrDistance < d) {
                            i = querySegmentIterator.getStartPointIndex();
                            querySegmentIterator.getPathIndex();
                            point2D = coord2D;
                            d = sqrDistance;
                        }
                    }
                }
                return new com.esri.core.geometry.Proximity2DResult(point2D, i, java.lang.Math.sqrt(d));
            }
            return findNearestVertex((com.esri.core.geometry.MultiVertexGeometry) input, xy);
        }
        // For point input the result holds the point's own coordinates, index 0 and the plain
        // Euclidean distance.
        com.esri.core.geometry.Point2D xy2 = ((com.esri.core.geometry.Point) input).getXY();
        return new com.esri.core.geometry.Proximity2DResult(xy2, 0, com.esri.core.geometry.Point2D.distance(xy2, xy));
    }

    /**
     * Searches vertices only: multipoints, polylines and polygons, including converted envelopes,
     * all go through findNearestVertex, so a point in the middle of a segment is never returned.
     * Unsupported types throw before any scan.
     */
    @Override
    public Proximity2DResult getNearestVertex(com.esri.core.geometry.Geometry input, com.esri.core.geometry.Point point) {
        if (input.isEmpty()) {
            return new com.esri.core.geometry.Proximity2DResult();
        }
        com.esri.core.geometry.Point2D xy = point.getXY();
        int value = input.getType().value();


        if (value == 197) {
            com.esri.core.geometry.Polygon polygon = new com.esri.core.geometry.Polygon();
            polygon.addEnvelope((com.esri.core.geometry.Envelope) input, false);
            value = 1736;
            input = polygon;
        }

        if (value != 33) {
            if (value != 550 && value != 1607 && value != 1736) {
                throw new com.esri.core.geometry.GeometryException("not implemented");
            }
            return findNearestVertex((com.esri.core.geometry.MultiVertexGeometry) input, xy);
        }
        com.esri.core.geometry.Point2D xy2 = ((com.esri.core.geometry.Point) input).getXY();
        return new com.esri.core.geometry.Proximity2DResult(xy2, 0, com.esri.core.geometry.Point2D.distance(xy2, xy));
    }

    /**
     * Returns the vertices no farther than d from the point, sorted with
     * ProximityDistanceComparator and cut to at most i entries. A negative i throws
     * IllegalArgumentException before anything else. An i of 0 yields an empty array, but only
     * after the type check, so an unsupported type still throws.
     */
    @Override
    public Proximity2DResult[] getNearestVertices(com.esri.core.geometry.Geometry geometry, com.esri.core.geometry.Point point, double d, int i) {
        Polygon polygon;
        com.esri.core.geometry.Geometry geometry2;
        if (!(i >= 0)) {
            throw new java.lang.IllegalArgumentException();
        } else if (geometry.isEmpty()) {
            return new com.esri.core.geometry.Proximity2DResult[0];
        } else {
            com.esri.core.geometry.Point2D xy = point.getXY();
            int value = geometry.getType().value();
            if (value == 197) {
                polygon = new com.esri.core.geometry.Polygon();
                polygon.addEnvelope((com.esri.core.geometry.Envelope) geometry, false);
                value = 1736;
                geometry2 = polygon;
            } else {
                geometry2 = geometry;
            }
            if (value != 33) {
                if (value != 550 && value != 1607 && value != 1736) {
                    throw new com.esri.core.geometry.GeometryException("not implemented");
                } else if (i == 0) {
                    return new com.esri.core.geometry.Proximity2DResult[i];
                } else {
                    com.esri.core.geometry.MultiVertexGeometry multiVertexGeometry = (com.esri.core.geometry.MultiVertexGeometry) geometry2;
                    DoubleArrayList array = (DoubleArrayList) ((com.esri.core.geometry.MultiVertexGeometryImpl) multiVertexGeometry._getImpl()).q(0);
                    int pointCount = multiVertexGeometry.getPointCount();
                    // i only sets the initial capacity; the list may hold more matches than i
                    // until the cut below.
                    java.util.ArrayList arrayList = new java.util.ArrayList(i);
                    // Comparing against the squared radius avoids a square root per vertex, and
                    // the test is inclusive. With d = 2 the bound is 4, so from an origin query a
                    // vertex at (2,0) (square 4) is kept and one at (2,1) (square 5) is not.
                    double d2 = d * d;
                    for (int i3 = 0; i3 < pointCount; i3++) {
                        int i4 = i3 * 2;
                        // Coordinates are read straight from values as consecutive x, y pairs,
                        // with vertex i3 at i3 * 2 and i3 * 2 + 1.
                        double[] values = array.values;
                        double x = values[i4];
                        double y = values[i4 + 1];
                        double d3 = xy.x - x;
                        double d4 = xy.y - y;
                        double d5 = (d4 * d4) + (d3 * d3);
                        if (d5 <= d2) {
                            com.esri.core.geometry.Proximity2DResult proximity2DResult = new com.esri.core.geometry.Proximity2DResult();
                            proximity2DResult.a(x, y, i3, java.lang.Math.sqrt(d5));
                            arrayList.add(proximity2DResult);
                        }
                    }
                    int size = arrayList.size();
                    java.util.Collections.sort(arrayList, new ProximityDistanceComparator());
                    // Example: with 5 vertices inside the radius, i = 3 returns the first 3 after
                    // sorting, while i = 8 returns all 5.
                    if (i >= size) {
                        return (com.esri.core.geometry.Proximity2DResult[]) arrayList.toArray(new com.esri.core.geometry.Proximity2DResult[size]);
                    }
                    return (com.esri.core.geometry.Proximity2DResult[]) arrayList.subList(0, i).toArray(new com.esri.core.geometry.Proximity2DResult[i]);
                }
            } else if (i == 0) {
                return new com.esri.core.geometry.Proximity2DResult[i];
            } else {
                com.esri.core.geometry.Point point2D = (com.esri.core.geometry.Point) geometry2;
                com.esri.core.geometry.Point2D xy2 = point2D.getXY();
                double sqrDistance = com.esri.core.geometry.Point2D.sqrDistance(xy2, xy);
                // The single point uses the same inclusive squared-radius test and gets index 0.
                if (sqrDistance <= d * d) {
                    com.esri.core.geometry.Proximity2DResult[] proximity2DResultArr = new com.esri.core.geometry.Proximity2DResult[1];
                    com.esri.core.geometry.Proximity2DResult proximity2DResult2 = new com.esri.core.geometry.Proximity2DResult();
                    proximity2DResult2.a(xy2.x, xy2.y, 0, java.lang.Math.sqrt(sqrDistance));
                    proximity2DResultArr[0] = proximity2DResult2;
                    return proximity2DResultArr;
                }
                return new com.esri.core.geometry.Proximity2DResult[0];
            }
        }
    }
 /**
  * Runs the same nearest-coordinate search as the three-argument form and, when rightSide is true,
  * also puts a right-side flag on the result. The flag starts from the orientation of the point
  * against the nearest segment. When several segments tie at the minimum distance, it is refined
  * by comparing two neighbouring segments of non-zero length. When rightSide is false the result
  * is the plain nearest coordinate.
  */
 @Override
 public Proximity2DResult getNearestCoordinate(com.esri.core.geometry.Geometry geometry, com.esri.core.geometry.Point point, boolean checkPolygon, boolean rightSide) {
        com.esri.core.geometry.Geometry resultGeom;
        int gtype;
        com.esri.core.geometry.Proximity2DResult result;
        if (geometry.isEmpty()) {
            return new com.esri.core.geometry.Proximity2DResult();
        }
        com.esri.core.geometry.Point2D pt2d = point.getXY();
        gtype = geometry.getType().value();
        if (gtype == 197) {
            resultGeom = new com.esri.core.geometry.Polygon();
            ((com.esri.core.geometry.Polygon)resultGeom).addEnvelope((com.esri.core.geometry.Envelope)geometry, false);
            gtype = 1736;
        } else {
            resultGeom = geometry;
        }

        if (gtype == 33) {
            com.esri.core.geometry.Point pt = (com.esri.core.geometry.Point)resultGeom;
            com.esri.core.geometry.Point2D testPt = pt.getXY();
            double dist = com.esri.core.geometry.Point2D.distance(testPt, pt2d);
            result = new com.esri.core.geometry.Proximity2DResult(testPt,0, dist);
            return result;
        }

        if (gtype == 550) {
            result = findNearestVertex((com.esri.core.geometry.MultiVertexGeometry)resultGeom, pt2d);
            return result;
        }

        if (!(gtype == 1607 || gtype == 1736)) {
            throw new com.esri.core.geometry.GeometryException("not implemented");
        }

        com.esri.core.geometry.MultiPath mpath = (com.esri.core.geometry.MultiPath)resultGeom;
        com.esri.core.geometry.Envelope2D env2d;
        double tolerance;
        com.esri.core.geometry.PolygonUtils.PiPResult pipResult;
        if (mpath.getType() == com.esri.core.geometry.Geometry.Type.Polygon && checkPolygon) {
            env2d = new com.esri.core.geometry.Envelope2D();
            mpath.queryEnvelope2D(env2d);
            tolerance = GeometryAdjuster.computeTolerance(null, env2d, false);
            // With rightSide, the containment test gets tolerance 0.0 instead of the
            // envelope-derived value computed above.
            if (rightSide)
                pipResult = GeometryAdjuster.pointInPolygon((com.esri.core.geometry.Polygon)mpath, pt2d, 0.0);
            else
                pipResult = GeometryAdjuster.pointInPolygon((com.esri.core.geometry.Polygon)mpath, pt2d, tolerance);
            if (pipResult != com.esri.core.geometry.PolygonUtils.PiPResult.PiPOutside) {
                result = new com.esri.core.geometry.Proximity2DResult (pt2d,0, 0.0);
                // A point inside or on the polygon counts as right side, and the side logic below
                // is skipped.
                if (rightSide)
                    result.setRightSide(true);
                return result;
            }
        }
        int nearestPathIndex = -1;
        int nearestVertexIndex = -1;
        // candidateCount ends as the number of segments tied at the minimum squared distance: a
        // strictly closer segment resets it to 1 and an exact tie adds one. Example: a query point
        // whose closest point is the vertex shared by two segments gives 2.
        int candidateCount = 0;
        com.esri.core.geometry.SegmentIterator segIter = mpath.querySegmentIterator();
        com.esri.core.geometry.Point2D nearest2d = new com.esri.core.geometry.Point2D();
        double distanceSqr = Double.MAX_VALUE;
        while (segIter.nextPath()) {
            while (segIter.hasNextSegment()) {
                com.esri.core.geometry.Segment segment = segIter.nextSegment();
                double t = segment.getClosestCoordinate(pt2d, false);
                com.esri.core.geometry.Point2D testPt = segment.getCoord2D(t);
                double capDistance = com.esri.core.geometry.Point2D.sqrDistance(testPt, pt2d);
                if (capDistance < distanceSqr) {
                    // The path and start vertex are kept so the iterator can later return to this
                    // exact segment.
                    nearestVertexIndex = segIter.getStartPointIndex();
                    nearestPathIndex = segIter.getPathIndex();
                    nearest2d = testPt;
                    distanceSqr = capDistance;
                    candidateCount = 1;
                } else {
                    if (capDistance == distanceSqr) {
                        candidateCount++;
                    }
                }
            }
        }
        double distance = Math.sqrt(distanceSqr);
        com.esri.core.geometry.Proximity2DResult proximity2DResult = new com.esri.core.geometry.Proximity2DResult(nearest2d, nearestVertexIndex, distance);
        if (rightSide) {
            // resetToVertex puts the iterator back at the nearest segment's start vertex in its
            // path, so nextSegment yields that segment again after the full scan has used up the
            // iterator.
            segIter.resetToVertex(nearestVertexIndex, nearestPathIndex);

            com.esri.core.geometry.Segment afterSeg = segIter.nextSegment();
            // First guess: the point is on the right when the orientation of the point and the
            // segment's start and end is negative. This guess stands unless several segments tie.
            int vimpl1 = com.esri.core.geometry.Point2D.orientationRobust(pt2d, afterSeg.getStartXY(), afterSeg.getEndXY());
            boolean onRight = vimpl1 < 0;
            // Ties arise, for instance, when the closest point is a vertex joining two segments,
            // where the side taken from one segment can disagree with the other's. Two
            // neighbouring segments of non-zero length are therefore compared instead.
            if (candidateCount > 1) {
                SegmentIterator tmpIter = mpath.querySegmentIterator();
                tmpIter.resetToVertex(nearestVertexIndex, nearestPathIndex);
                int candidateStartIndex = -1;
                // first segment of non-zero length from the nearest vertex on, else before it
                while (tmpIter.hasNextSegment()) {
                    com.esri.core.geometry.Segment segment = tmpIter.nextSegment();
                    // Zero-length segments have no direction, so they are skipped.
                    if (segment.calculateLength2D() != 0) {
                        candidateStartIndex = tmpIter.getStartPointIndex();
                        break;
                    }
                }
                // The search runs backwards from the same vertex only if nothing usable follows
                // it.
                if (candidateStartIndex == -1) {
                    tmpIter.resetToVertex(nearestVertexIndex, nearestPathIndex);
                    while (tmpIter.hasPreviousSegment()) {
                        com.esri.core.geometry.Segment segment = tmpIter.previousSegment();
                        if (segment.calculateLength2D() != 0) {
                            candidateStartIndex = tmpIter.getStartPointIndex();
                            break;
                        }
                    }
                }
                int neighbourIndex = -1;
                boolean candidateOnRight = false;
                boolean neighbourOnRight = false;
                if (candidateStartIndex != -1) {
                    tmpIter.resetToVertex(candidateStartIndex, -1);
                    Segment candidateSeg = tmpIter.nextSegment();
                    // Each segment's side is the cross product of (closest point − start) and
                    // (query − start), and a negative value means right. Example: segment
                    // (0,0)–(2,0) and query (1,-1) give closest point (1,0), vectors (1,0) and
                    // (1,-1), and cross 1·(-1) − 0·1 = −1, so candidateOnRight is true. When the
                    // closest point is the start itself, the first vector is zero and the result
                    // is false.
                    Point2D testPt = candidateSeg.getCoord2D(candidateSeg.getClosestCoordinate(pt2d, false));
                    double capDistance = Point2D.sqrDistance(testPt, pt2d);
                    Point2D vecSeg = new Point2D();
                    vecSeg.setCoords(testPt);
                    vecSeg.sub(candidateSeg.getStartXY());
                    Point2D vecPt = new Point2D();
                    vecPt.setCoords(pt2d);
                    vecPt.sub(candidateSeg.getStartXY());
                    candidateOnRight = vecSeg.crossProduct(vecPt) < 0.0;
                    // next segment of non-zero length after the candidate
                    tmpIter.resetToVertex(candidateStartIndex, -1);
                    // Consumes the candidate so that the forward scan starts at the segment after
                    // it.
                    tmpIter.nextSegment();
                    while (tmpIter.hasNextSegment()) {
                        if (tmpIter.nextSegment().calculateLength2D() != 0.0) {
                            neighbourIndex = tmpIter.getStartPointIndex();
                            break;
                        }
                    }
                    if (neighbourIndex != -1) {
                        tmpIter.resetToVertex(neighbourIndex, -1);
                        Segment nextSeg = tmpIter.nextSegment();
                        Point2D nextPt = nextSeg.getCoord2D(nextSeg.getClosestCoordinate(pt2d, false));
                        // A neighbour farther from the point than the candidate is dropped by
                        // setting the index back to -1, which also lets the backward search below
                        // run.
                        if (Point2D.sqrDistance(nextPt, pt2d) > capDistance) {
                            neighbourIndex = -1;
                        } else {
                            vecSeg.setCoords(nextPt);
                            vecSeg.sub(nextSeg.getStartXY());
                            vecPt.setCoords(pt2d);
                            vecPt.sub(nextSeg.getStartXY());
                            neighbourOnRight = vecSeg.crossProduct(vecPt) < 0.0;
                        }
                    }
                    // otherwise the previous segment of non-zero length before the candidate
                    if (neighbourIndex == -1) {
                        tmpIter.resetToVertex(candidateStartIndex, -1);
                        while (tmpIter.hasPreviousSegment()) {
                            if (tmpIter.previousSegment().calculateLength2D() != 0.0) {
                                neighbourIndex = tmpIter.getStartPointIndex();
                                break;
                            }
                        }
                        if (neighbourIndex != -1) {
                            tmpIter.resetToVertex(neighbourIndex, -1);
                            Segment prevSeg = tmpIter.nextSegment();
                            Point2D prevPt = prevSeg.getCoord2D(prevSeg.getClosestCoordinate(pt2d, false));
                            // The backward neighbour must meet the same distance limit.
                            if (Point2D.sqrDistance(prevPt, pt2d) > capDistance) {
                                neighbourIndex = -1;
                            } else {
                                vecSeg.setCoords(prevPt);
                                vecSeg.sub(prevSeg.getStartXY());
                                vecPt.setCoords(pt2d);
                                vecPt.sub(prevSeg.getStartXY());
                                boolean prevOnRight = vecSeg.crossProduct(vecPt) < 0.0;
                                // the earlier segment becomes the candidate, the later one its neighbour
                                neighbourOnRight = candidateOnRight;
                                candidateOnRight = prevOnRight;
                                int swap = neighbourIndex;
                                neighbourIndex = candidateStartIndex;
                                candidateStartIndex = swap;
                            }
                        }
                    }
                }
                // With no usable segment the orientation guess stays; a lone candidate decides
                // alone; two agreeing segments decide together.
                boolean resolvedOnRight = false;
                if (candidateStartIndex == -1) {
                    resolvedOnRight = onRight;
                } else if (neighbourIndex == -1) {
                    resolvedOnRight = candidateOnRight;
                } else if (candidateOnRight != neighbourOnRight) {
                    // When the two disagree, the side comes from the sign of the cross product of
                    // h(1.0) on the earlier segment and h(0.0) on the later one: non-negative
                    // means right, and negative leaves false. Each resetToVertex is needed because
                    // nextSegment advances the shared tmpIter.
                    tmpIter.resetToVertex(candidateStartIndex, -1);
                    Point2D tangentAtEnd = tmpIter.nextSegment().h(1.0);
                    tmpIter.resetToVertex(neighbourIndex, -1);
                    if (tangentAtEnd.crossProduct(tmpIter.nextSegment().h(0.0)) >= 0.0) {
                        resolvedOnRight = true;
                    }
                } else {
                    resolvedOnRight = candidateOnRight;
                }
                onRight = resolvedOnRight;
            }
            // The flag is written only under rightSide; with rightSide false the result is
            // returned without calling setRightSide.
            proximity2DResult.setRightSide(onRight);
        }

        return proximity2DResult;
    }
}
