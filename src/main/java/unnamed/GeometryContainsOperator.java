/*
 * Contains operator whose execute passes both geometries, the spatial reference, the constant 1
 * and a null last argument to RelationalOperations.U. The progress tracker is not passed on.
 */
package unnamed;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.OperatorContains;
import com.esri.core.geometry.ProgressTracker;
import com.esri.core.geometry.RelationalOperations;
import com.esri.core.geometry.SpatialReference;

public class GeometryContainsOperator extends OperatorContains {
  @Override
  public boolean execute(Geometry geometryA, Geometry geometryB,
      SpatialReference spatialReference, ProgressTracker tracker) {
    return RelationalOperations.U(geometryA, geometryB, spatialReference, 1,
        null);
  }
}
