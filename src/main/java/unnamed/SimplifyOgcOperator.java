/*
 * Esri OGC simplify operator. Both execute forms wrap their input in GeometryCursorOperator, which
 * yields the simplified geometries. isSimpleOGC checks simplicity by geometry type: empty
 * geometries and points always count as simple. An envelope counts as simple unless it is
 * degenerate within tolerance; a single segment is checked as a one-segment polyline; multipoints,
 * polylines and polygons go through SimpleGeometryValidator. Any other type throws.
 */
package unnamed;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Envelope2D;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryCursor;
import com.esri.core.geometry.GeometryException;
import com.esri.core.geometry.NonSimpleResult;
import com.esri.core.geometry.OperatorSimplifyOGC;
import com.esri.core.geometry.Polyline;
import com.esri.core.geometry.ProgressTracker;
import com.esri.core.geometry.Segment;
import com.esri.core.geometry.SimpleGeometryCursor;
import com.esri.core.geometry.SpatialReference;

public class SimplifyOgcOperator
  extends OperatorSimplifyOGC
{
  @Override
  public GeometryCursor execute(GeometryCursor paramGeometryCursor, SpatialReference paramSpatialReference, boolean paramBoolean, ProgressTracker paramProgressTracker)
  {
    // The cursor form returns the wrapping operator itself, so geometries are produced as the
    // caller advances the cursor.
    return new GeometryCursorOperator(paramGeometryCursor, paramSpatialReference, paramBoolean, paramProgressTracker);
  }
  
  @Override
  public boolean isSimpleOGC(Geometry paramGeometry, SpatialReference paramSpatialReference, boolean paramBoolean, NonSimpleResult paramNonSimpleResult, ProgressTracker paramProgressTracker)
  {
    // A validator code above 0 counts as simple; 0 or any negative value counts as not simple, as
    // the final comparison shows.
    int result;
    if (paramGeometry.isEmpty()) {
      result = 1;
    }
    else
    {
      Geometry.Type localType = paramGeometry.getType();
      if (localType == Geometry.Type.Point) {
        result = 1;
      }
      else
      {
        // The tolerance is derived from the spatial reference and the geometry, and only the
        // envelope test below uses it.
        double d2 = GeometryAdjuster.toleranceFor(paramSpatialReference, paramGeometry, false);
        if (localType == Geometry.Type.Envelope)
        {
          Envelope2D localEnvelope2D = new Envelope2D();
          ((Envelope)paramGeometry).queryEnvelope2D(localEnvelope2D);
          // An envelope that isDegenerate flags under this tolerance gets code 0 and so is
          // reported as not simple.
          if (localEnvelope2D.isDegenerate(d2)) {
            result = 0;
          } else {
            result = 1;
          }
        }
        else if (Geometry.isSegment(localType.value()))
        {
          Segment localSegment = (Segment)paramGeometry;
          Polyline localPolyline2 = new Polyline(localSegment.getDescription());
          // Wrapping the segment in a polyline with its own vertex description lets the polyline
          // validator check it.
          localPolyline2.addSegment(localSegment, true);
          result = SimpleGeometryValidator.validatePolyline(localPolyline2, paramSpatialReference, paramBoolean, null, null);
        }
        else
        {
          // The validator is built before the type test, so an unsupported type still constructs
          // one before the exception is thrown.
          SimpleGeometryValidator localSimpleGeometryValidator1 = new SimpleGeometryValidator(paramGeometry, paramSpatialReference, -1, true);
          if ((localType == Geometry.Type.MultiPoint) || (localType == Geometry.Type.Polyline) || (localType == Geometry.Type.Polygon)) {
            result = localSimpleGeometryValidator1.validate();
          } else {
            // Unsupported types end in a GeometryException instead of a false result, so callers
            // must expect the throw.
            throw GeometryException.a();
          }
        }
      }
    }
    return result > 0;
  }
  
  @Override
  public Geometry execute(Geometry paramGeometry, SpatialReference paramSpatialReference, boolean paramBoolean, ProgressTracker paramProgressTracker)
  {
    // Runs the operator over a one-element cursor and returns its first result, passing null in
    // place of a progress tracker.
    return new GeometryCursorOperator(new SimpleGeometryCursor(paramGeometry), paramSpatialReference, paramBoolean, null).next();
  }
}
