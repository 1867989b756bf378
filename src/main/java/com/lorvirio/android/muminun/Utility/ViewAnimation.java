/*
 * Slides a view open or closed by changing its layout height on every animation frame. expand
 * measures the content, starts from 0 and ends at wrap_content, while collapse shrinks from the
 * current measured height and then sets GONE. In both, the duration in milliseconds equals the
 * height in dp; e.g. 300 px at density 2 lasts 150 ms.
 */
package com.lorvirio.android.muminun.Utility;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens and closes a section of a screen by animating its height, at 1 dp per millisecond.
 */
public class ViewAnimation {

    /**
     * Told when an expand has finished.
     */
    public interface AnimListener {
        void onFinish();
    }

    /**
     * Shows v, growing from height 0 to the height its content needs, then leaves its height
     * as wrap_content and calls listener.onFinish().
     */
    public static void expand(final View v, final AnimListener listener) {
        View parent = (View) v.getParent();
        // Measuring at the parent's exact width lets wrapping content report its real height;
        // without a laid-out parent, the width is left unconstrained.
        int widthSpec = parent != null && parent.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Height is set to 0 before VISIBLE so the view does not show at full size on the first
        // frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to wrap_content so that later content changes can resize
                // the view; e.g. target 200 at 0.5 gives 100.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the framework that the animation changes layout bounds.
                return true;
            }
        };
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // listener must not be null, because it is called here without a check.
                listener.onFinish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animation.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(animation);
    }

    /**
     * Shrinks v from its current height to 0, then hides it (GONE).
     */
    public static void collapse(final View v) {
        // Uses the last measured height, so a view that was never measured gives 0 and a
        // zero-length animation.
        final int initialHeight = v.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame hides the view instead of setting height 0; the leftover height
                // is reset to 0 by expand anyway.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(animation);
    }
}
