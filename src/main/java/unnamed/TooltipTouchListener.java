/*
 * Touch handler for a tooltip. While flag h is false, it consumes touches outside k's bounds, and
 * it dismisses the tooltip on a down touch when g is true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public class TooltipTouchListener implements View.OnTouchListener {
    public final SimpleTooltip tooltip;

    public TooltipTouchListener(SimpleTooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The coordinates are relative to the touched view, so a negative value, or one at or
        // beyond k's measured size, counts as outside.
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Intercept when touched outside
        if (!tooltip.h
                && event.getAction() == MotionEvent.ACTION_DOWN
                && (x < 0
                || x >= tooltip.k.getMeasuredWidth()
                || y < 0
                || y >= tooltip.k.getMeasuredHeight())) {
            return true;
        }

        if (!tooltip.h && event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }

        // This is reached only if neither check above consumed the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN && tooltip.g) {
            tooltip.dismiss();
            return true;
        }

        // Returning false lets the touch continue to normal handling.
        return false;
    }
}
