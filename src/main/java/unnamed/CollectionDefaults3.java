/*
 * Static default for values(): returns whatever collection fG() yields on the given object.
 */
package unnamed;

import java.util.Collection;

public final class CollectionDefaults3 {

  public static Collection $default$values(com.applovin.exoplayer2.common.a.h _this) {
    return _this.fG();
  }
}
