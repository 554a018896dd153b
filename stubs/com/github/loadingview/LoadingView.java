// Stand-in for the unavailable com.github.loadingview library: a small busy indicator that draws
// three dots pulsing in turn from the moment it is shown until stop() is called.
package com.github.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {

    private static final long PERIOD_MS = 900;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running = true;

    public LoadingView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    /**
     * Ends the animation; the dots stay drawn at rest.
     */
    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w / 6f, h / 2f);
        if (radius <= 0) {
            return;
        }
        float cy = getPaddingTop() + h / 2f;
        float phase = running ? (SystemClock.uptimeMillis() % PERIOD_MS) / (float) PERIOD_MS : -1f;
        for (int i = 0; i < 3; i++) {
            float cx = getPaddingLeft() + w / 2f + (i - 1) * radius * 2.5f;
            // The dot whose third of the period is current is drawn full size, the others smaller.
            boolean active = phase >= 0 && (int) (phase * 3) == i;
            canvas.drawCircle(cx, cy, active ? radius : radius * 0.6f, paint);
        }
        if (running && isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
