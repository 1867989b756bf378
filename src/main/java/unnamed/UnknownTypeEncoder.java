/*
 * Fallback Firebase ObjectEncoder for types that have no registered encoder: encoding always fails
 * with an EncodingException that names the object's class.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UnknownTypeEncoder implements ObjectEncoder {
    public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

    @Override
    public final void encode(Object obj, Object obj2) {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // For anonymous or local classes getCanonicalName() returns null, so the message ends in
        // "null"; a null object throws NullPointerException instead.
        throw new EncodingException(StringUtils.newBuilderFrom("Couldn't find encoder for type ").append(obj.getClass().getCanonicalName()).toString());
    }
}
