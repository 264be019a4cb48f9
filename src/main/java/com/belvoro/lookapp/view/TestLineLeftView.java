/*
 * Draws the same pair of red and green bar-and-stem figures as a mirrored pair, but centred on the
 * screen, sized to a physical length and starting at 112.5 degrees. The constructor reads the
 * display size, then the cached screen diagonal in inches, and derives millimetres per pixel from
 * both to size the lines. onDraw translates, rotates and strokes both figures with one paint, the
 * green pass in SCREEN mode. Button methods shift either figure by a pixel or change rotation and
 * gap, and moveX scrolls the whole view through a Scroller.
 */
package com.belvoro.lookapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Scroller;

import com.belvoro.lookapp.activity.EyeSightTestActivity;
import com.belvoro.lookapp.utils.UtilBox;

import java.lang.reflect.Method;
import java.math.BigDecimal;

public class TestLineLeftView extends View {
    private Context context;
    int width;
    int height;
    private Paint rLinePaint;
    private Paint gLinePaint;
    /**
     * Recomputed as lineHight/20 after initPaint has already given the paints 12, which is why
     * drawLine reapplies the stroke width every frame.
     */
    private int lineWidth = 12;
    /**
     * Replaced in the constructor by a size derived from the physical screen; every path
     * coordinate is a separately truncated fraction of it.
     */
    private int lineHight = 182;
    private int space = 21;
    private Scroller mScroller;
    /**
     * Starting angle in degrees; rotateLeft() steps it 112.5, 90, 67.5, and rotateRight sets it
     * outright.
     */
    private float rotateAngle=112.5f;
    private Canvas canvas;
    private int redMoveDistance=0;
    private int greenMoveDistance=0;
    private int buttonWidth=0;
    public TestLineLeftView(Context context) {
        super(context);
    }

    public TestLineLeftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // Order matters: initPaint fills width and height and getScreenInch fills mInch, and
        // getPixelSise needs all three.
        initPaint(context);
        getScreenInch();
        mScroller=new Scroller(context);
        // Pixels for 10 mm, truncated, then doubled: width 1080, height 1920 and 5.0 inches give a
        // 2202.9 px diagonal, 440.6 ppi, 0.0577 mm per pixel, 10/0.0577 = 173, so lineHight = 346
        // and lineWidth = 17.
        lineHight= (int) (10/getPixelSise())*2;
        lineWidth=lineHight/20;
         // getInitSize returns 0, so the figures start with no gap until rotateRight sets one.
         space= getInitSize(EyeSightTestActivity.mInch,EyeSightTestActivity.X,EyeSightTestActivity.Y);
    }

    /**
     * Applies the running Scroller's x and y each frame and invalidates until the animation ends.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()){
            scrollTo(mScroller.getCurrX(),mScroller.getCurrY());
            invalidate();
        }
    }

        /**
         * Shifts red one pixel toward negative x in the rotated frame; greenLeft increments a
         * value that is subtracted, so it moves green the same way.
         */
        public void redLeft(){
        redMoveDistance--;
        invalidate();
    }
    public void invalidate(int w){
        buttonWidth=w;
        invalidate();
    }
    public void redRight(){
        redMoveDistance++;
        invalidate();
    }
    public void greenLeft(){
        greenMoveDistance++;
        invalidate();
    }
    public void greenRight(){
        greenMoveDistance--;
        invalidate();
    }
    /**
     * Absolute angle and gap; both shifts reset so adjustment restarts from the centred layout.
     */
    public void rotateRight(float r,int s){
        rotateAngle=r;
        space=s;
        redMoveDistance=0;
        greenMoveDistance=0;
        invalidate();
    }
    /**
     * Relative 22.5-degree step from the current angle, keeping space.
     */
    public void rotateLeft(){
        redMoveDistance=0;
        greenMoveDistance=0;
        rotateAngle-=22.5;
        invalidate();
    }

    private void initPaint(Context context) {
        WindowManager wm= (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        width=wm.getDefaultDisplay().getWidth();
        // When UtilBox reports a navigation bar, the value from getDaoHangHeight is added to
        // width, so width/2 in onDraw and the diagonal in getPixelSise include it.
        if (UtilBox.checkDeviceHasNavigationBar(context)){
            width=width+UtilBox.getDaoHangHeight(context);
        }
        height=wm.getDefaultDisplay().getHeight();
        rLinePaint=new Paint();
        rLinePaint.setColor(Color.RED);
        rLinePaint.setStrokeWidth(lineWidth);//线宽
        rLinePaint.setStyle(Paint.Style.STROKE);//FILL 充满, STROKE 只画线不会填充
        rLinePaint.setAntiAlias(true);//抗锯齿

        gLinePaint=new Paint();

        PorterDuffXfermode xfermode=new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
        gLinePaint.setXfermode(xfermode);
        gLinePaint.setColor(Color.GREEN);
        gLinePaint.setStrokeWidth(lineWidth);//线宽
        gLinePaint.setStyle(Paint.Style.STROKE);//FILL 充满, STROKE 只画线不会填充
        gLinePaint.setAntiAlias(true);//抗锯齿
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas=canvas;
        // Origin moves to the screen centre, shifted left by half the stroke width, and the
        // rotation turns about that point.
        canvas.translate(width/2-lineWidth/2,height/2);
        canvas.rotate(rotateAngle,0,0);
        drawLine(canvas);
    }

    private float mmToPx(float mm){
        float valueInPixels = 0.03937008f*mm*context.getResources().getDisplayMetrics().xdpi;
        return valueInPixels;
    }

    /**
     * Reapplies red and the current lineWidth each frame because the previous frame left the
     * shared paint green in SCREEN mode. It then draws red normally and green screened over it so
     * overlapping strokes mix, and clearing the xfermode last keeps the next red pass plain.
     */
    private void drawLine(Canvas canvas){//通透色1
        rLinePaint.setColor(Color.RED);
        rLinePaint.setStrokeWidth(lineWidth);//线宽
        rLinePaint.setStyle(Paint.Style.STROKE);//FILL 充满, STROKE 只画线不会填充
        rLinePaint.setAntiAlias(true);//抗锯齿
        drawTop(canvas);
        PorterDuffXfermode xfermode=new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        rLinePaint.setXfermode(xfermode);
        rLinePaint.setColor(Color.GREEN);
        rLinePaint.setStrokeWidth(lineWidth);//线宽
        rLinePaint.setStyle(Paint.Style.STROKE);//FILL 充满, STROKE 只画线不会填充
        rLinePaint.setAntiAlias(true);//抗锯齿
        drawDown(canvas);
        rLinePaint.setXfermode(null);
    }
    /**
     * Red bar with short legs over a stem, placed L/8 lower than in LineView1: with L=346 the bar
     * sits at y -87 spanning x ±86, the legs end at -18 and the stem runs to 86, centred on x =
     * -space/2 + redMoveDistance.
     */
    private void drawTop(Canvas canvas){
        float top=-(lineHight+space)/2;
        Path redPath=new Path();
        redPath.moveTo(-space/2+redMoveDistance-lineHight/4,lineHight/5-lineHight/2+lineHight/8+lineHight/8);
        redPath.lineTo(-space/2+redMoveDistance-lineHight/4,-lineHight/2+lineHight/8+lineHight/8);
        redPath.lineTo(-space/2+redMoveDistance+lineHight/4,-lineHight/2+lineHight/8+lineHight/8);
        redPath.lineTo(-space/2+redMoveDistance+lineHight/4,-lineHight/2+lineHight/5+lineHight/8+lineHight/8);
        canvas.drawPath(redPath,rLinePaint);

       Path redPathdown=new Path();
        redPathdown.moveTo(-space/2+redMoveDistance,-lineHight/2+lineHight/8+lineHight/8);
        redPathdown.lineTo(-space/2+redMoveDistance,lineHight/8+lineHight/8);
        canvas.drawPath(redPathdown,rLinePaint);

    }
    /**
     * Green mirror placed L/8 higher: bar at y 86, legs up to 17, stem from -86 to 86, so at zero
     * gap and shift the two stems coincide except for one pixel at the top.
     */
    private void drawDown(Canvas canvas) {
        Path greenPath=new Path();
        greenPath.moveTo(space/2-greenMoveDistance-lineHight/4,-lineHight/5+lineHight/4+lineHight/8-lineHight/8);
        greenPath.lineTo(space/2-greenMoveDistance-lineHight/4,lineHight/4+lineHight/8-lineHight/8);
        greenPath.lineTo(space/2-greenMoveDistance+lineHight/4,lineHight/4+lineHight/8-lineHight/8);
        greenPath.lineTo(space/2-greenMoveDistance+lineHight/4,-lineHight/5+lineHight/4+lineHight/8-lineHight/8);
        canvas.drawPath(greenPath,rLinePaint);
        Path greenDown=new Path();
        greenDown.moveTo(space/2-greenMoveDistance,-lineHight/4+lineHight/8-lineHight/8);
        greenDown.lineTo(space/2-greenMoveDistance,lineHight/4+lineHight/8-lineHight/8);
        canvas.drawPath(greenDown,rLinePaint);
    }
    private static double getPXSize(double screenSize, double resolutionX, double resolutionY) {
        double ppi;
        ppi = Math.sqrt((Math.pow(resolutionX, 2) + Math.pow(resolutionY, 2))) / screenSize;
        ppi = 25.4d/ppi;
        return ppi;
    }

    /**
     * Ignores its arguments and returns 0.
     */
    public static int getInitSize(double screenSize, double resolutionX, double resolutionY){
        int space=0;
        space=0;
        return space;
    }
    /**
     * Static cache of the screen diagonal in inches, shared by every instance; 0 means not yet
     * computed, so later calls retry until one succeeds.
     */
    public static double mInch=0;
    /*
    屏幕尺寸(英寸)，计算一次后缓存
     */
    public double getScreenInch(){
        if (mInch!=0.0d){
            return  mInch;
        }
        // The context must be an Activity; any failure here, including that cast, is caught and
        // printed, leaving mInch at 0.
        try {
            Display display=((Activity)context).getWindowManager().getDefaultDisplay();
            int realWidth=0,realHeight=0;
            DisplayMetrics metrics=new DisplayMetrics();
            display.getMetrics(metrics);

            // Full panel size: getRealSize from API 17, getRawWidth and getRawHeight by reflection
            // on 14 to 16, plain metrics before that.
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                display.getRealSize(size);
                realWidth = size.x;
                realHeight = size.y;
            } else if (android.os.Build.VERSION.SDK_INT < 17 && android.os.Build.VERSION.SDK_INT >= 14) {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                realWidth = (Integer) mGetRawW.invoke(display);
                realHeight = (Integer) mGetRawH.invoke(display);
            } else {
                realWidth = metrics.widthPixels;
                realHeight = metrics.heightPixels;
            }
            // Physical width and height in inches give the diagonal: 1080/440 = 2.45 and 1920/440
            // = 4.36 give 5.007, rounded to 5.0.
            mInch=formatDouble(Math.sqrt((realWidth/metrics.xdpi)*(realWidth/metrics.xdpi) + (realHeight/metrics.ydpi)*(realHeight/metrics.ydpi)),1);
        } catch (Exception e){
            e.printStackTrace();
        }
        return mInch;
    }
    /**
     * BigDecimal(double) keeps the exact binary value before HALF_UP rounding, so 5.05, stored
     * just under 5.05, rounds to 5.0 rather than 5.1.
     */
    private static double formatDouble(double d,int newScale){
        BigDecimal bd=new BigDecimal(d);
        return bd.setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * Millimetres per pixel: the pixel diagonal of width and height over mInch gives pixels per
     * inch, and 25.4 divided by that converts to mm; 1080x1920 at 5.0 inches gives 0.0577.
     */
    private double getPixelSise(){
        double ppi;
        ppi = Math.sqrt((Math.pow(width, 2) + Math.pow(height, 2))) / mInch;
        ppi = 25.4d/ppi;
        return ppi;
    }
    /**
     * Animates scrollX by +x from its current value, so a positive x moves the drawing left, the
     * opposite sign to LineView1.moveX.
     */
    public void moveX(int x){
        mScroller.startScroll(getScrollX(),0,x,0);
        invalidate();
    }
}
