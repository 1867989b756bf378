/*
 * Answers the overlaps test by calling RelationalOperations.relate with the fixed relation code
 * 32.
 */
package com.esri.core.geometry;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.OperatorOverlaps;
import com.esri.core.geometry.ProgressTracker;
import com.esri.core.geometry.RelationalOperations;
import com.esri.core.geometry.SpatialReference;

public class OverlapsOperator extends OperatorOverlaps {
    @Override
    public boolean execute(Geometry geometry, Geometry geometry2, SpatialReference spatialReference, ProgressTracker progressTracker) {
        // The caller's progressTracker is not passed on; null goes in its place.
        return RelationalOperations.relate(geometry, geometry2, spatialReference, 32, null);
    }
}
