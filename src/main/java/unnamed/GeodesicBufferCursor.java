/*
 * Cursor that reads geometries from an input cursor and passes each one to the worker's c method.
 * The call also gets a radius chosen per geometry, the spatial reference, and the maximum
 * deviation and vertex settings. The nth geometry takes radii[n] until the array runs out, after
 * which the last radius repeats. The geometry ID tracks the input cursor's ID.
 */
package unnamed;

import com.esri.core.geometry.Bufferer;
import com.esri.core.geometry.Envelope2D;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryCursor;
import com.esri.core.geometry.ProgressTracker;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.geometry.SpatialReferenceImpl;

public class GeodesicBufferCursor extends GeometryCursor {
    public GeometryCursor m_chain;
    public SpatialReferenceImpl m_sr;
    public double m_maxDeviation;
    public int m_maxVertices;
    public double[] m_radii;
    public Bufferer m_worker = new Bufferer();
    public Envelope2D m_bbox;
    /**
     * Starts at -1, so the first geometry read moves it to 0.
     */
    public int m_index;
    public int m_gid = -1;
    public ProgressTracker m_progressTracker;

    public GeodesicBufferCursor(GeometryCursor in, SpatialReference sr, double[] radii, double maxDeviation, int maxVertices, ProgressTracker progresstracker)
    {
        m_chain = in;
        m_maxDeviation = maxDeviation;
        m_maxVertices = maxVertices;
        // The cast requires sr to be a SpatialReferenceImpl or null; any other type throws
        // ClassCastException here.
        m_sr = (SpatialReferenceImpl)sr;
        m_radii = radii;
        m_bbox = new Envelope2D();
        m_bbox.setEmpty();
        m_index = -1;
        m_progressTracker = progresstracker;

    }

    @Override
    public int getGeometryID() {
        return m_gid;
    }

    @Override
    public Geometry next() {

        Geometry geom = m_chain.next();
        Geometry geometryResult = null;

        if (geom != null)
        {
            // Updated only when a geometry arrives, so after exhaustion it keeps the last
            // geometry's ID.
            m_gid = m_chain.getGeometryID();

            // once the radii run out, the last radius is used for the remaining geometries
            if (m_index + 1 < m_radii.length)
            {
                m_index++;
            }

            // Example: with radii {10, 20}, three geometries get 10, 20 and 20. radii must hold at
            // least one value, or this index stays -1 and the access throws.
            double radius = m_radii[m_index];
            geometryResult = m_worker.c(geom, radius, m_sr, m_maxDeviation, m_maxVertices, m_progressTracker);
        }
        else
        {
            geometryResult = null;
        }

        return geometryResult;
    }
}
