/*
 * Classifies geometries as non-empty polylines or polygons and, in the two counting checks, also
 * as having at least 20 points; the three public fields hold index structures that no code here
 * reads or writes.
 */
package com.esri.core.geometry;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.MultiVertexGeometry;
import com.esri.core.geometry.QuadTreeImpl;
import com.esri.core.geometry.RasterizedGeometry2D;

public class GeometryComplexity {
    public QuadTreeImpl quadTree;
    public QuadTreeImpl altQuadTree;
    public RasterizedGeometry2D rasterizedGeometry;

    public static boolean isComplexGeometry(Geometry geom) {
        if (!geom.isEmpty() && (geom.getType() == Geometry.Type.Polyline || geom.getType() == Geometry.Type.Polygon)) {
            // The cast is reached only for polylines and polygons; a polygon with 19 points gives
            // false, one with 20 gives true.
            return ((MultiVertexGeometry) geom).getPointCount() >= 20;
        }
        return false;
    }

    public static boolean isDenseGeometry(Geometry gObject) {
        if (!gObject.isEmpty() && (gObject.getType() == Geometry.Type.Polyline || gObject.getType() == Geometry.Type.Polygon)) {
            return ((MultiVertexGeometry) gObject).getPointCount() >= 20;
        }
        return false;
    }

    public static boolean isPolylineOrPolygon(Geometry geometry) {
        return !geometry.isEmpty() && (geometry.getType() == Geometry.Type.Polyline || geometry.getType() == Geometry.Type.Polygon);
    }
}
