/*
 * Cursor that pulls geometries from an input cursor one at a time, checks the progress tracker for
 * cancellation, and passes each geometry to SimpleGeometryValidator.simplifyGeometry with the
 * stored spatial reference and simplify flag. Its geometry ID mirrors the input cursor's ID for
 * the most recent geometry read.
 */
package unnamed;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryCursor;
import com.esri.core.geometry.ProgressTracker;
import com.esri.core.geometry.SpatialReference;

public class CancellableGeometryCursor extends GeometryCursor {

    public boolean simplify;
    public GeometryCursor inputCursor;
    public int geometryId;
    public SpatialReference spatialReference;
    public ProgressTracker progressTracker;

    public CancellableGeometryCursor(GeometryCursor inputCursor,
                              SpatialReference spatialReference, boolean simplify,
                              ProgressTracker progressTracker) {
        this.progressTracker = progressTracker;
        this.simplify = simplify;
        // Stays -1 until next first returns a geometry, and keeps the last ID once the input is
        // exhausted.
        this.geometryId = -1;

        // A null input is rejected here, so next never calls a method on a missing cursor.
        if (inputCursor == null)
            throw new IllegalArgumentException();

        this.inputCursor = inputCursor;

        this.spatialReference = spatialReference;
    }

    @Override
    public int getGeometryID() {
        return this.geometryId;
    }

    @Override
    public Geometry next() {
        Geometry inputGeometry = this.inputCursor.next();
        Geometry result = null;
        if (inputGeometry != null) {
            this.geometryId = this.inputCursor.getGeometryID();
            if (this.progressTracker != null) {
                // progress(-1, -1) serves only as a cancel check: false throws
                // RuntimeException("user_canceled") before the geometry is processed. The geometry
                // ID has already been updated by that point.
                if (!this.progressTracker.progress(-1, -1))
                    throw new RuntimeException("user_canceled");
            }
            result = SimpleGeometryValidator.simplifyGeometry(inputGeometry,
                    this.spatialReference, this.simplify, this.progressTracker);
        }
        // Null once the input cursor returns null; otherwise whatever simplifyGeometry returned.
        return result;
    }
}
