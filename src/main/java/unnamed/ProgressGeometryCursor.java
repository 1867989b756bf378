/*
 * Wraps another geometry cursor and passes each geometry through GeometryAdjuster.adjust with the
 * tracker. getGeometryID reports the inner cursor's id for the geometry last returned, or -1
 * before the first one.
 */
package unnamed;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryCursor;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.ProgressTracker;

public final class ProgressGeometryCursor extends GeometryCursor {

	public GeometryCursor m_cursor;
	public ProgressTracker m_tracker;
	public int m_geometryID;
	public boolean m_finished;

	public ProgressGeometryCursor(GeometryCursor cursor, ProgressTracker tracker) {
		m_cursor = cursor;
		m_tracker = tracker;
		m_finished = false;
		m_geometryID = -1;
	}

	@Override
	public int getGeometryID() {
		return m_geometryID;
	}

	@Override
	public Geometry next() {
		// Once the inner cursor has returned null, m_finished stays set, so later calls return
		// null without calling the inner cursor again.
		if (m_finished)
			return null;
		Geometry g = m_cursor.next();
		if (g == null) {
			m_finished = true;
			return null;
		} else {
			m_geometryID = m_cursor.getGeometryID();
			Geometry result = GeometryAdjuster.adjust(g, m_tracker);
			// A null from adjust is replaced by a Point built from the input's vertex description,
			// so each input yields a non-null result.
			if (result == null)
				result = new Point(g.getDescription());
			return result;
		}
	}
}
