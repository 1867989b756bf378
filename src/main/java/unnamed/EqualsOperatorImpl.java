/*
 * Equality operator for geometries that delegates to RelationalOperations.U with the spatial
 * reference and the constant 3, and returns its boolean.
 */
package unnamed;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.OperatorEquals;
import com.esri.core.geometry.ProgressTracker;
import com.esri.core.geometry.RelationalOperations;
import com.esri.core.geometry.SpatialReference;

public class EqualsOperatorImpl extends OperatorEquals {

    @Override
    public boolean execute(Geometry geom1, Geometry geom2,
                           SpatialReference sr, ProgressTracker progress_tracker) {
        // The progress tracker is not forwarded; null is passed in its place.
        boolean bEquals = RelationalOperations.U(geom1,
                geom2, sr, 3, null);

        return bEquals;
    }
}
