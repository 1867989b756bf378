/*
 * Fallback encoder that never returns normally: encode throws an EncodingException naming the
 * value's canonical class name. A wrong context type or a null value throws before that, and for
 * anonymous or local classes the name is null and appears as the text null.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
   public static final UnsupportedTypeEncoder instance = new UnsupportedTypeEncoder();

   @Override
   public final void encode(Object value, Object contextObject) {
      ObjectEncoderContext context = (ObjectEncoderContext)contextObject;
      String typeName = value.getClass().getCanonicalName();
      throw new EncodingException(StringUtils.newBuilderFrom("Couldn't find encoder for type ").append(typeName).toString());
   }
}
