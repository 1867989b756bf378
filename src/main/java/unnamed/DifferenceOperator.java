/*
 * Difference operator built on cursors. The cursor form wraps its inputs lazily in a
 * DifferenceGeometryCursor. The single-geometry form wraps each geometry in its own
 * SimpleGeometryCursor and pulls one result from the same cursor type.
 */
package unnamed;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryCursor;
import com.esri.core.geometry.OperatorDifference;
import com.esri.core.geometry.ProgressTracker;
import com.esri.core.geometry.SimpleGeometryCursor;
import com.esri.core.geometry.SpatialReference;

public class DifferenceOperator extends OperatorDifference {
    @Override
    public GeometryCursor execute(GeometryCursor cursor1, GeometryCursor cursor2, SpatialReference sr,
                                  ProgressTracker progressTracker2) {
        // No geometry is processed here; work happens only as the caller pulls results from the
        // returned cursor.
        return new DifferenceGeometryCursor(cursor1, cursor2, sr, progressTracker2);
    }

    /**
     * Execute the operator
     *
     */
    @Override
    public Geometry execute(Geometry inputGeom1, Geometry inputGeom2, SpatialReference spatialReference, ProgressTracker progressTracker) {
        // Each input becomes a one-element cursor, so exactly one pairing is computed.
        SimpleGeometryCursor cursor1 = new SimpleGeometryCursor(inputGeom1);
        SimpleGeometryCursor cursor2 = new SimpleGeometryCursor(inputGeom2);
        // The progressTracker argument is not passed on: null goes to the cursor instead. Only the
        // first next() result is returned.
        return new DifferenceGeometryCursor(cursor1, cursor2, spatialReference, (ProgressTracker) null).next();
    }
}
