/*
 * Intersection operator that wraps its inputs in cursors and leaves the work to
 * IntersectionCursor. The single-geometry overload pulls only the first result. Acceleration is
 * offered only to geometries that pass RasterizedGeometry2D.a, and it is applied through their
 * multi-vertex implementation.
 */
package unnamed;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryCursor;
import com.esri.core.geometry.MultiVertexGeometryImpl;
import com.esri.core.geometry.OperatorIntersection;
import com.esri.core.geometry.ProgressTracker;
import com.esri.core.geometry.RasterizedGeometry2D;
import com.esri.core.geometry.SimpleGeometryCursor;
import com.esri.core.geometry.SpatialReference;

public class IntersectionOperatorImpl extends OperatorIntersection {

    @Override
	public boolean canAccelerateGeometry(Geometry source) {
		if (!RasterizedGeometry2D.a(source))
			return false;
		return true;
	}

	@Override
	public boolean accelerateGeometry(Geometry geom, SpatialReference sr, Geometry.GeometryAccelerationDegree accel_degree) {
		if (!RasterizedGeometry2D.a(geom))
			return false;

		// The XY tolerance is derived from the spatial reference and the geometry, and it feeds
		// the second acceleration step.
		double toleranceXY = GeometryAdjuster.p(sr, geom, false);
		boolean res = false;

		MultiVertexGeometryImpl mvg_impl = (MultiVertexGeometryImpl)geom._getImpl();

		// The non-short-circuit |= makes both steps run, and the result is true if either step
		// returned true.
		res |= mvg_impl.c(accel_degree);
		res |= mvg_impl.d(toleranceXY, accel_degree);

		return res;
		
	}

	@Override
	public Geometry execute(Geometry inputGeometry1, Geometry inputGeometry2, SpatialReference spatialReference,
			ProgressTracker progressTracker) {
		GeometryCursor cursor1 = new SimpleGeometryCursor(inputGeometry1);
		GeometryCursor cursor2 = new SimpleGeometryCursor(inputGeometry2);
		// Uses the same -1 dimension mask as the cursor overload, returns only the first output
		// geometry and does not forward the progress tracker.
		return new IntersectionCursor(cursor1, cursor2, spatialReference, null, -1).next();
	}

	@Override
	public GeometryCursor execute(GeometryCursor inputGeometryCursor1, GeometryCursor inputGeometryCursor2,
			SpatialReference spatialReference, ProgressTracker progressTracker) {
		return new IntersectionCursor(inputGeometryCursor1,
				inputGeometryCursor2, spatialReference, progressTracker, -1);
		
	}

	@Override
	public GeometryCursor execute(GeometryCursor inputGeometryCursor1, GeometryCursor inputGeometryCursor2,
			SpatialReference spatialReference, ProgressTracker progressTracker, int intersectionDimensionMask) {
		// This overload passes the caller's mask on, but passes null instead of the progress
		// tracker.
		return new IntersectionCursor(inputGeometryCursor1,
				inputGeometryCursor2, spatialReference, null, intersectionDimensionMask);
	}
	
	
}
