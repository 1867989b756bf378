/*
 * Exposes the constraint layout easing curve named "anticipate" as an Interpolator, through one
 * shared instance with no state.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

public final class AnticipateInterpolator  implements Interpolator {
    public static final AnticipateInterpolator INSTANCE = new AnticipateInterpolator();

    @Override
    public final float getInterpolation(float f10) {
        // The curve is looked up by name on every call, and its double result is narrowed to
        // float.
        return (float) Easing.getInterpolator("anticipate").get(f10);
    }
}
