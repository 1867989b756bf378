/*
 * Encoder singleton that writes a String value into the given context.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class StringEncoder implements ValueEncoder {
    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Both casts throw ClassCastException if given anything other than a String and a
        // ValueEncoderContext.
        String text = (String) value;
        ValueEncoderContext context = (ValueEncoderContext) encoderContext;
        context.add(text);
    }
}
