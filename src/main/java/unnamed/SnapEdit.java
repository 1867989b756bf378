/*
 * Node probe over an edit shape with a tolerance, carrying a vertex flag, a point, a segment, a
 * vertex index, an interval and a distance.
 */
package unnamed;

import com.esri.core.geometry.EditShape;
import com.esri.core.geometry.Envelope1D;
import com.esri.core.geometry.Line;
import com.esri.core.geometry.Point2D;

public class SnapEdit extends IntSortedTree.NodeProbe {
  public EditShape m_shape;

  public double m_tolerance;

  public boolean m_isVertex;

  public Envelope1D m_envInterval;
  public Point2D m_pt;
  public Line m_seg;
  public int m_ivert;

  public double m_dist;

  public SnapEdit(EditShape shape, double tolerance) {
    m_shape = shape;

    m_tolerance = tolerance;

    m_isVertex = false;
    m_envInterval = new Envelope1D();
    m_pt = new Point2D();
    m_pt.setNaN();
    m_seg = new Line();
    // Starts from sentinels: m_pt is NaN, m_ivert is -1 and m_dist is Double.MAX_VALUE, so any
    // finite distance compares smaller.
    m_ivert = -1;

    m_dist = java.lang.Double.MAX_VALUE;
  }
}
