/*
 * Implements the generalize operator by wrapping its input in a GeneralizeCursorOperation.
 */
package unnamed;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryCursor;
import com.esri.core.geometry.OperatorGeneralize;
import com.esri.core.geometry.ProgressTracker;
import com.esri.core.geometry.SimpleGeometryCursor;

public final class GeneralizeOperatorImpl extends OperatorGeneralize {
	
	@Override
	public GeometryCursor execute(GeometryCursor geoms, double maxDeviation,
			boolean removeDegenerateParts, ProgressTracker progressTracker) {
		// The operation is returned without pulling any geometry, so the caller drives the work
		// through next().
		return new GeneralizeCursorOperation(geoms, maxDeviation, removeDegenerateParts, progressTracker);
	}

	@Override
	public Geometry execute(Geometry geom, double maxDeviation,
			boolean removeDegenerateParts, ProgressTracker progressTracker) {
		SimpleGeometryCursor gc = new SimpleGeometryCursor(geom);
		// Wraps the single geometry in a cursor and returns the result of exactly one next() call.
		return new GeneralizeCursorOperation(gc, maxDeviation, removeDegenerateParts, progressTracker).next();
	}

}
