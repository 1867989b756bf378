/*
 * Exports geometry to GeoJSON, passing each call to GeoJsonExportCursor. The cursor form wraps a
 * GeometryCursor with flags 0. The single-geometry forms call exportGeometry with flags 0, with
 * the caller's flags, or with 8 and no spatial reference. exportSpatialReference writes only the
 * spatial reference through a JsonTextWriter.
 */
package unnamed;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryCursor;
import com.esri.core.geometry.JsonCursor;
import com.esri.core.geometry.OperatorExportToGeoJson;
import com.esri.core.geometry.SpatialReference;

public class GeoJsonExportOperator extends OperatorExportToGeoJson {
    @Override
    public JsonCursor execute(SpatialReference spatialReference, GeometryCursor geometryCursor) {
        return new GeoJsonExportCursor(0, spatialReference, geometryCursor);
    }

    @Override
    public String exportSpatialReference(int i, SpatialReference spatialReference) {
        // Throws IllegalArgumentException with an empty message on a null reference or when bit
        // value 8 is set in the flags. For example, i = 9 gives 9 & 8 = 8 and throws, while i = 4
        // gives 0 and goes on.
        if (spatialReference == null || (i & 8) != 0) {
            throw new IllegalArgumentException("");
        }
        JsonTextWriter writer = new JsonTextWriter();
        GeoJsonExportCursor.writeSpatialReference(spatialReference, writer);
        // The writer's result comes back as Object and is cast to String.
        return (String) writer.getResult();
    }

    @Override
    public String execute(SpatialReference spatialReference, Geometry geometry) {
        return GeoJsonExportCursor.exportGeometry(0, geometry, spatialReference);
    }

    @Override
    public String execute(int i, SpatialReference spatialReference, Geometry geometry) {
        return GeoJsonExportCursor.exportGeometry(i, geometry, spatialReference);
    }

    @Override
    public String execute(Geometry geometry) {
        // Uses flag 8, the bit that exportSpatialReference refuses, together with a null spatial
        // reference.
        return GeoJsonExportCursor.exportGeometry(8, geometry, (SpatialReference) null);
    }
}
