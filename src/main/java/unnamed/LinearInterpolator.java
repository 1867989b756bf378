/*
 * Shared interpolator that maps progress through the constraint-layout linear easing curve,
 * looking the curve up again on every call.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

public final class LinearInterpolator implements Interpolator {
    public static final LinearInterpolator instance = new LinearInterpolator();

    @Override
    public final float getInterpolation(float f) {
        return (float) Easing.getInterpolator("linear").get(f);
    }
}
