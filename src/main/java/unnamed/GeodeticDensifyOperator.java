/*
 * Abstract operator base that reports its type as GeodeticDensifyByLength.
 */
package unnamed;

import com.esri.core.geometry.Operator;

public abstract class GeodeticDensifyOperator extends Operator {
  public GeodeticDensifyOperator() {
  }

  @Override
  public Type getType() {
    return Type.GeodeticDensifyByLength;
  }
}
