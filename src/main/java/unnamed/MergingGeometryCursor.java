/*
 * Geometry cursor that pairs each geometry from a first cursor with a single geometry read once
 * from a second cursor, and returns one combined geometry per pair. Empty inputs return the other
 * input. Two points return a multipoint, and geometries of the same type are overlaid through
 * TopoOperator. Mixed types return the input of higher dimension, or merge a point into a
 * multipoint. getGeometryID reports the id of the last geometry taken from the first cursor, and a
 * null second cursor makes next return null at once.
 */
package unnamed;

import com.esri.core.geometry.EditShape;
import com.esri.core.geometry.Envelope2D;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryCursor;
import com.esri.core.geometry.GeometryException;
import com.esri.core.geometry.MultiPathImpl;
import com.esri.core.geometry.MultiPoint;
import com.esri.core.geometry.MultiVertexGeometryImpl;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Point2D;
import com.esri.core.geometry.ProgressTracker;
import com.esri.core.geometry.SpatialReference;

public class MergingGeometryCursor extends GeometryCursor {
	public GeometryCursor firstCursor;
	public SpatialReference spatialRef;
    /**
     * Read once in the constructor and reused with every geometry from the first cursor.
     */
    public Geometry secondGeometry;
	public boolean secondIsNull;
    /**
     * Stays -1 until next takes a geometry from the first cursor.
     */
    public int geometryId;
	public ProgressTracker progressTracker;
	
	public MergingGeometryCursor(GeometryCursor firstCursor, GeometryCursor secondCursor,
                          SpatialReference spatialRef, ProgressTracker progressTracker) {
		secondIsNull = secondCursor == null;
        geometryId = -1;

		this.firstCursor = firstCursor;
		this.spatialRef = spatialRef;
		// Only the first geometry of the second cursor is read; its later geometries are not
		// consumed here.
		secondGeometry = secondIsNull ? null : secondCursor.next();
		this.progressTracker = progressTracker;
	}

	@Override
	public int getGeometryID() {
		return geometryId;
	}

	@Override
	public Geometry next() {
		if (secondIsNull)
			return null;

		Geometry g2;
		SpatialReference sr;
		ProgressTracker progressTr;
		// The cursor ends as soon as the first cursor returns null.
		Geometry g1 = firstCursor.next();

		if (g1 != null) {
			g2 = secondGeometry;
			sr = spatialRef;
			progressTr = progressTracker;
 		} else {
			return null;
		}

        // Set before the early returns below, so empty and pass-through results also report the
        // source geometry's id.
        geometryId = firstCursor.getGeometryID();

		int g1_dim = g1.getDimension();
		int g2_dim = g2.getDimension();

		// Both empty: the input of higher dimension wins, and g2 wins on a tie; an empty polygon
		// (dimension 2) beats an empty polyline (dimension 1).
		if (g1.isEmpty() && g2.isEmpty()) {
            return g1_dim > g2_dim ? g1 : g2;
        } else if (g1.isEmpty()) {
            return g2;
		} else if (g2.isEmpty()) {
			return g1;
		}

		Envelope2D env1 = new Envelope2D();
		Envelope2D env2 = new Envelope2D();
		Envelope2D env = new Envelope2D();
		g1.queryEnvelope2D(env1);
		g2.queryEnvelope2D(env2);
		env.setCoords(env1);
		env.merge(env2);
		// The tolerance comes from the spatial reference over the envelope that covers both
		// inputs; the overlay branch below recomputes it with the flag set to true.
		double tolerance = GeometryAdjuster.calculateTolerance(sr, env, false);

        int g1_type, g2_type;

        g1_type = g1.getType().value();
        g2_type = g2.getType().value();

		// both geometries are points
		if (g1_type == 33 && g2_type == 33) {
            Point point1 = (Point)g1;
            Point point2 = (Point)g2;
            MultiPoint multiPoint;
            // Holds a distance limit, squared in the test below: with tolerance 0.001 the limit is
            // 0.001 × 1.41421 × 1.00001 ≈ 0.0014142.
            double toleranceSquared = tolerance * Math.sqrt(2) * 1.00001;
                    
            Point2D p02 = point1.getXY(), p2 = point2.getXY();
            multiPoint = new MultiPoint(point1.getDescription());
            // Points farther apart than the limit are both kept; closer points cancel, leaving an
            // empty multipoint that has point1's attribute description.
            if (Point2D.sqrDistance(p02, p2) > toleranceSquared * toleranceSquared) {
                multiPoint.add(point1);
                multiPoint.add(point2);
            }

			return multiPoint;
		}

		if (g1_type == g2_type) { // If source and target geom types are the same
			if (g1.getDimension() > g2.getDimension()) // ignore lower dim geoms
				return TopoOperator.finalizeResult(TopoOperator.prepareGeometry(g1), g1, '^');
            else if (g1.getDimension() < g2.getDimension())
                return TopoOperator.finalizeResult(TopoOperator.prepareGeometry(g2), g1, '^');
			else if (g1.isEmpty())
				return TopoOperator.finalizeResult(TopoOperator.prepareGeometry(g2), g1, '^');
			else if (g2.isEmpty())
				return TopoOperator.finalizeResult(TopoOperator.prepareGeometry(g1), g1, '^');
			else {
				Envelope2D env21 = StringUtils.queryEnvelope(g1);
				Envelope2D env22 = StringUtils.queryEnvelope(g2);
				Envelope2D env3 = new Envelope2D();
				env3.setCoords(env21);
				env3.merge(env22);
				double tolerance3 = GeometryAdjuster.calculateTolerance(sr, env3, true);
				TopoOperator overlayMultiPendingTransitionData = new TopoOperator();
				EditShape editShape = new EditShape();
				// Both inputs go into one edit shape; the returned ints are their handles, used
				// for the flag and vertex lookups below.
				int g_1 = editShape.a(TopoOperator.prepareGeometry(g1));
				int g_2 = editShape.a(TopoOperator.prepareGeometry(g2));
				overlayMultiPendingTransitionData.setEditShape(editShape, tolerance3, progressTr);
                int op_flags_1 = overlayMultiPendingTransitionData.topoGraph.a.r.f(g_1, 2);
                int op_flags_2 = overlayMultiPendingTransitionData.topoGraph.a.r.f(g_2, 2);
                // Masking with 0x7FFFFFFF clears the sign bit before the stored value is read as a
                // geometry type and turned into a dimension.
                int dim1 = Geometry.getDimensionFromType(0x7FFFFFFF & op_flags_1);
                int dim2 = Geometry.getDimensionFromType(0x7FFFFFFF & op_flags_2);
                int topoVertex1 = overlayMultiPendingTransitionData.topoGraph.a.v(g_1, overlayMultiPendingTransitionData.topoGraph.o);
                int topo_vertex2 = overlayMultiPendingTransitionData.topoGraph.a.v(g_2, overlayMultiPendingTransitionData.topoGraph.o);
                // The flag array size is the OR of the two indices plus one, which is never below
                // either index plus one, so both writes stay in bounds; indices 2 and 5 give 7,
                // size 8.
                overlayMultiPendingTransitionData.initGeometryFlags((topoVertex1 | topo_vertex2) + 1);
                overlayMultiPendingTransitionData.geometryFlags[overlayMultiPendingTransitionData.topoGraph.a.v(g_1, overlayMultiPendingTransitionData.topoGraph.o)] = true;
                overlayMultiPendingTransitionData.geometryFlags[overlayMultiPendingTransitionData.topoGraph.a.v(g_2, overlayMultiPendingTransitionData.topoGraph.o)] = true;
                int g_res;
                // The pair of dimensions picks the overlay routine for areas, lines or points;
                // mixed dimensions throw a GeometryException.
                if (dim1 == 2 && dim2 == 2) {
                    g_res = overlayMultiPendingTransitionData.processAreas(g_1, g_2, -1);
                } else if (dim1 == 1 && dim2 == 1) {
                    g_res = overlayMultiPendingTransitionData.processLines(-1);
                } else if (dim1 == 0 && dim2 == 0) {
                    g_res = overlayMultiPendingTransitionData.processPoints();
                } else {
                    throw GeometryException.a();
                }
                // The overlay result is read back from the edit shape by its handle and finalized
                // against the original g1.
                g2 = editShape.s(g_res);
                g1 = TopoOperator.finalizeResult(g2, g1, '^');

                return adjustMultiPath1(g1, tolerance3);
			}
		} else { // If source and target geom types are not the same
			// Different types with at least one non-point: the input of higher dimension is
			// returned, and g2 on a tie. Otherwise whichever input has type 550 is cast to
			// MultiPoint, the other to Point, and the two are combined using the first tolerance.
			if (g1_dim > 0 || g2_dim > 0) {
				if (g1_dim > g2_dim)
					return g1;
				else
					return g2;
			} else {
				// one multipoint and one point
				if (g1_type == 550)
					return PointMultiPointOps.combine((MultiPoint) g1, (Point) g2, tolerance);
				else
					return PointMultiPointOps.combine((MultiPoint) g2, (Point) g1, tolerance);
			}
        }
	}

    /**
     * Only multipath geometries are changed: v(2, tolerance, false) is called on their impl, and
     * polygons also get z(); the same geometry object comes back in every case.
     */
    private Geometry adjustMultiPath1(Geometry geometry, double tolerance) {
        if (StringUtils.isMultiPathGeometry(geometry)) {
            MultiVertexGeometryImpl multiPathParam = (MultiVertexGeometryImpl) geometry._getImpl();
            multiPathParam.v(2, tolerance, false);

            if (geometry.getType() == Geometry.Type.Polygon) {
                ((MultiPathImpl) geometry._getImpl()).z();
                return geometry;
            }
        }

        return geometry;
    }
}
