/*
 * Prepares red and green stroke paints and a Scroller for horizontal slides started by moveX.
 * computeScroll applies those slides each frame, and onDraw moves the canvas origin near the
 * display centre.
 */
package com.belvoro.lookapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Scroller;

import com.belvoro.lookapp.utils.UtilBox;

public class CircleView extends View {
    private Paint mLinePaint;
    private Paint rLinePaint;
    private Paint gLinePaint;

    private Context context;

    private int lineHight = 182;
    private int lineWidth = 9;

    int width;
    int height;

    private Scroller mScroller;


    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mScroller =  new Scroller(context);
        initPaint(context);
    }


    private void initPaint(Context context) {

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Display width in pixels, plus UtilBox.getDaoHangHeight(context) when
        // UtilBox.checkDeviceHasNavigationBar(context) is true.
        width  =
                windowManager.getDefaultDisplay().getWidth()
                        + (UtilBox.checkDeviceHasNavigationBar(context) ? UtilBox.getDaoHangHeight(context) : 0);
        height = windowManager.getDefaultDisplay().getHeight();


        rLinePaint = new Paint();
        rLinePaint.setColor(Color.RED);
        rLinePaint.setStrokeWidth(lineWidth);
        rLinePaint.setStyle(Paint.Style.STROKE);
        rLinePaint.setAntiAlias(true);

        gLinePaint = new Paint();
        PorterDuffXfermode porterDuffXfermodeOver = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
        gLinePaint.setXfermode(porterDuffXfermodeOver);
        gLinePaint.setColor(Color.GREEN);
        gLinePaint.setStrokeWidth(lineWidth);
        gLinePaint.setStyle(Paint.Style.STROKE);
        gLinePaint.setAntiAlias(true);

    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With integer division 182/2/2 is 45, so origin y reduces to height/2 - 100, e.g. 860 on
        // a 1920 px display.
        canvas.translate((width+UtilBox.getDaoHangHeight(context))/2-150,height/2-150+lineHight/2/2+5);
    }



    @Override
    public void computeScroll() {
        // While the moveX animation runs, this applies its current x and requests another frame.
        if(mScroller.computeScrollOffset()){
            scrollTo(mScroller.getCurrX(),0);
            //这句话要加上，要不然不走onDraw（）。
            invalidate();
        }
    }

    /**
     * dx is -distanceSpace, so scrollX falls and content slides right; moveX(100) from 0 ends at
     * -100. Each call starts from the current scrollX.
     */
    public void moveX(int distanceSpace){
        mScroller.startScroll(getScrollX(),
                0,
                -distanceSpace,
                0);
        invalidate();
    }
}
