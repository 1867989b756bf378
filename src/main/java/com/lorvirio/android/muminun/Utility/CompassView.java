/*
 * Draws the needle in onDraw from the angle field, which rotationUpdate either sets directly or
 * steps through a ValueAnimator that invalidates on every frame. The one path and paint are reused
 * for both halves on every draw, so nothing is allocated while drawing.
 */
package com.lorvirio.android.muminun.Utility;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The Qibla needle: a red head and a grey tail through the centre of the view, turned clockwise
 * by the angle given to rotationUpdate (0 points at the top of the view).
 */
public class CompassView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public float angle = 0;
    public ValueAnimator animator;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns the needle to degrees. With animate it turns there the short way round in 200 ms;
     * without, it is set at once and shows at the next invalidate().
     */
    public void rotationUpdate(float degrees, boolean animate) {
        if (animator != null) {
            // Cancelling first stops an earlier animation from overwriting angle after this call.
            animator.cancel();
        }
        if (!animate) {
            angle = degrees;
            return;
        }
        // The difference brought into -180..180, so 350 -> 10 turns 20 degrees, not 340
        float target = angle + ((degrees - angle) % 360 + 540) % 360 - 180;
        animator = ValueAnimator.ofFloat(angle, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The needle reaches the nearer edge, with a base one sixth of its length on each side of
        // the centre; a 300 by 400 view gives length 150 and a half-width of 25.
        float length = Math.min(cx, cy);
        float halfWidth = length / 6;
        // save and restore keep the rotation from reaching any later drawing on the same canvas.
        canvas.save();
        canvas.rotate(angle, cx, cy);
        drawHalf(canvas, cx, cy, cy - length, halfWidth, Color.RED);
        drawHalf(canvas, cx, cy, cy + length, halfWidth, Color.GRAY);
        canvas.restore();
    }

    // One half of the needle: a triangle from the centre line out to the tip at tipY
    public final void drawHalf(Canvas canvas, float cx, float cy, float tipY, float halfWidth, int color) {
        // The shared path is reset first, so the second half does not include the first triangle.
        path.reset();
        path.moveTo(cx, tipY);
        path.lineTo(cx + halfWidth, cy);
        path.lineTo(cx - halfWidth, cy);
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
