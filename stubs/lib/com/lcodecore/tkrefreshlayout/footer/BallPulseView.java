// Stand-in for the TwinklingRefreshLayout library, written for this app from its callers, not recalled from the
// maker's code.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import com.lcodecore.tkrefreshlayout.IBottomView;

/** Footer: three grey dots that grow with the pull and pulse in turn while loading. */
public class BallPulseView extends View implements IBottomView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float scale = 1;
    private boolean running;

    public BallPulseView(Context context) {
        super(context);
        radius = 4 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            float r = radius * scale;
            if (running) {
                // each dot swells in turn, a third of a 750 ms cycle apart
                double phase = ((now + i * 250) % 750) / 750.0 * 2 * Math.PI;
                r = radius * (float) (0.6 + 0.4 * Math.sin(phase));
            }
            canvas.drawCircle(cx + (i - 1) * radius * 4, cy, r, paint);
        }
        if (running) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction) {
        scale = Math.min(fraction, 1);
        invalidate();
    }

    @Override
    public void startAnim() {
        running = true;
        invalidate();
    }

    @Override
    public void onFinish() {
        running = false;
        scale = 1;
        invalidate();
    }
}
