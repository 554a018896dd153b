// Stand-in for the unavailable bohush GeometricProgressView library: an indeterminate progress
// indicator drawn as a slowly turning hexagon in the colour given by setColor.
package net.bohush.geometricprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a filled hexagon inside the padding, rotated by the uptime clock once every two seconds
 * and redrawn each frame while shown. XML attributes are not read, so it stays gray until
 * setColor.
 */
public class GeometricProgressView extends View {

    private static final long TURN_MS = 2000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public GeometricProgressView(Context context) {
        super(context);
        paint.setColor(Color.GRAY);
    }

    public GeometricProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public GeometricProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        double turn = (SystemClock.uptimeMillis() % TURN_MS) / (double) TURN_MS * 2 * Math.PI;
        path.reset();
        for (int i = 0; i < 6; i++) {
            double a = turn + i * Math.PI / 3;
            float x = cx + (float) (radius * Math.cos(a));
            float y = cy + (float) (radius * Math.sin(a));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
