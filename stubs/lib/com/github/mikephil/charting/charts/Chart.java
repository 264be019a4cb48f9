// Stand-in for MPAndroidChart 3.0.x (a chart renderer no registry here serves), written from this app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view: keeps its data and parts, and shows the no-data text while it has no entries.
 * Touch, drag and logging are not simulated.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public int getNoDataTextColor() {
        return mNoDataTextColor;
    }

    /** null shows no description. */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
        invalidate();
    }

    /**
     * Empty here, so logging does nothing; in MPAndroidChart this turns the library's log output
     * on or off.
     */
    public void setLogEnabled(boolean enabled) {
    }

    /**
     * Empty here, so the setting is ignored; in MPAndroidChart this turns all touch gestures on or
     * off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fixed margins here, whereas MPAndroidChart works out the content offsets from the axis
        // labels, legend and description.
        mViewPortHandler.setContentRect(dp(32), dp(24), w - dp(8), h - dp(24));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        if (mData == null || mData.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mPaint.setColor(mNoDataTextColor);
                mPaint.setTextSize(dp(12));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        drawChart(canvas);
        if (mDescription != null && mDescription.isEnabled() && !TextUtils.isEmpty(mDescription.getText())) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextSize(dp(mDescription.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(8), getHeight() - dp(4), mPaint);
        }
    }

    /** Draws the chart once it has entries. */
    protected abstract void drawChart(Canvas canvas);
}
