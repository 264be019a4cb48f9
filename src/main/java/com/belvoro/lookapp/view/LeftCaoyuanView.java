/*
 * Shows an image that slides sideways on request: moveX starts a Scroller from the current
 * horizontal offset, and computeScroll applies each step and redraws until the Scroller finishes.
 */
package com.belvoro.lookapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Scroller;

public class LeftCaoyuanView extends ImageView {
    private Scroller mScroller;
    private int width;
    private int height;
    private Context mContext;

    public LeftCaoyuanView(Context context) {
        super(context);
    }

    public LeftCaoyuanView(Context context, AttributeSet attrs) {
        // Only this constructor creates the Scroller that moveX and computeScroll need.
        super(context, attrs);
        mContext = context;
        WindowManager wm = (WindowManager) getContext().getSystemService("window");
        mScroller = new Scroller(context);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        mScroller = new Scroller(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    // millimetres to pixels, using the horizontal dpi
    private float mmToPx(float mm) {
        // Example: 5 mm at an xdpi of 400 gives about 79 pixels, which is also logged.
        float pxh = mm * 0.03937008f * mContext.getResources().getDisplayMetrics().xdpi;
        Log.e("asdffqfqe", "mmToPx: " + pxh);
        return pxh;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    public void moveX(int initY) {
        Log.e("接收数据", "initY: " + Math.abs(initY));
        // initY is applied on the x axis: a positive value raises scrollX and moves the image
        // left, and the log shows only its magnitude.
        mScroller.startScroll(getScrollX(),0,initY,0);
        invalidate();
    }
}
