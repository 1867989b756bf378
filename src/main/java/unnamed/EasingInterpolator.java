/*
 * Interpolator backed by a named easing curve: each call looks the curve up again by its string
 * and narrows the double result to float.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

public final class EasingInterpolator implements Interpolator {
    public final String curve;

    public EasingInterpolator(String str) {
        this.curve = str;
    }

    @Override
    public final float getInterpolation(float f) {
        return (float) Easing.getInterpolator(this.curve).get(f);
    }
}
