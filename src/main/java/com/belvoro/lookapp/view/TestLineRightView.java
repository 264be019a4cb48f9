/*
 * Draws a red and a green bracket figure, each with a centre stem, sized from the screen's
 * physical dimensions, and lets a caller shift, rotate and scroll them. The two-argument
 * constructor reads the display size, computes the screen diagonal in inches into the static
 * mInch, turns that into millimetres per pixel, and sets the figure height to about 20 mm. The
 * public move and rotate methods only change offsets, angle or gap and then call invalidate.
 * onDraw moves the origin to the left edge at half the display height, rotates, and draws red then
 * green. moveX animates the scroll through a Scroller that computeScroll advances frame by frame.
 */
package com.belvoro.lookapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Scroller;

import com.belvoro.lookapp.activity.EyeSightTestActivity;
import com.belvoro.lookapp.utils.UtilBox;

import java.lang.reflect.Method;
import java.math.BigDecimal;

public class TestLineRightView extends View {

    /**
     * Starting values only; the attribute-set constructor replaces both from the screen's physical
     * size.
     */
    private int lineWidth = 12;
    private int lineHight = 182;
    /**
     * Gap in pixels between the red stem at -space/2 and the green stem at space/2; integer
     * halving drops an odd pixel.
     */
    private int space = 21;
    private Paint rLinePaint;
    private Paint gLinePaint;
    /**
     * Degrees, applied around the translated origin in onDraw.
     */
    private float rotateAngle = 0;

    /**
     * Sets up no context, paints, sizes or scroller; that setup runs only in the attribute-set
     * constructor.
     */
    public TestLineRightView(Context context) {
        super(context);
    }

    int width, height;
    private Context context;

    public TestLineRightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint(context);
        // This order matters: getPixelSise needs width and height from initPaint and mInch from
        // getScreenInch.
        getScreenInch();
        mScroller = new Scroller(context);

        // Example: mInch 5.0 at 1080x1920 gives about 0.0577 mm per pixel, 10 mm is 173 pixels
        // after truncation, so lineHight is 346 and lineWidth is 17.
        lineHight = (int) (10/ getPixelSise()) * 2;
        lineWidth = lineHight / 20;

        space = getInitSize(EyeSightTestActivity.mInch, EyeSightTestActivity.X, EyeSightTestActivity.Y);
    }

    @Override
    public void computeScroll() {
        // Each frame moves the view to the scroller's current position and asks for another frame
        // until the animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    private int redMoveDistance = 0;//定义 红色线 移动的距离
    private int greenMoveDistance = 0;//定义 绿色线 移动的距离

    /**
     * Each step is one canvas unit before rotation, so the shift runs along the rotated axis.
     */
    public void redLeft() {
        redMoveDistance -= 1;
        invalidate();
    }

    /**
     * Ignores its argument.
     */
    public void invalidate(int width) {
        invalidate();
    }

    public void redRight() {
        redMoveDistance += 1;
        invalidate();
    }

    public void greenLeft() {
        // drawDown subtracts this offset, so adding here moves green left, like redLeft does for
        // red.
        greenMoveDistance += 1;
        invalidate();
    }

    public void greenRight() {
        greenMoveDistance -= 1;
        invalidate();
    }

    /**
     * Sets an absolute angle and gap and recentres both figures.
     */
    public void rotateRight(float rotateAngle, int space) {
        this.rotateAngle = rotateAngle;
        this.space = space;
        redMoveDistance = 0;
        greenMoveDistance = 0;
        invalidate();
    }

    /**
     * Unlike rotateRight, this keeps the current gap.
     */
    public void rotateLeft() {
        redMoveDistance = 0;
        greenMoveDistance = 0;
        rotateAngle -= 22.5;
        invalidate();
    }

    private void initPaint(Context context) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Adds UtilBox.getDaoHangHeight to the display width only when
        // UtilBox.checkDeviceHasNavigationBar returns true.
        width = wm.getDefaultDisplay().getWidth()+(UtilBox.checkDeviceHasNavigationBar(context)?UtilBox.getDaoHangHeight(context):0);
        height = wm.getDefaultDisplay().getHeight();
        Log.e("屏幕高度sas", "initPaint: " + width);

        rLinePaint = new Paint();
        rLinePaint.setColor(0xffff0000);
        // lineWidth still holds its starting value here; drawLine applies the current value on
        // every frame.
        rLinePaint.setStrokeWidth(lineWidth);
        rLinePaint.setStyle(Paint.Style.STROKE);
        rLinePaint.setAntiAlias(true);

        gLinePaint = new Paint();
        PorterDuffXfermode xFerMode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
        gLinePaint.setXfermode(xFerMode);
        gLinePaint.setColor(0xff00ff00);
        gLinePaint.setStrokeWidth(lineWidth);
        gLinePaint.setStyle(Paint.Style.STROKE);
        gLinePaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Puts the origin at the left edge at half the display height. Scroll offsets from moveX
        // shift the drawing further.
        canvas.translate(0, height / 2);
        canvas.rotate(rotateAngle, 0, 0);
        drawLine(canvas);
    }

    private void drawLine(Canvas canvas) {
        //上方线条是红色
        rLinePaint.setColor(0xffff0000);
        rLinePaint.setStrokeWidth(lineWidth);
        rLinePaint.setStyle(Paint.Style.STROKE);
        rLinePaint.setAntiAlias(true);
        drawTop(canvas);
        // SCREEN blending makes the green drawing lighten what is already there, so where green
        // overlaps red the pixels turn yellow.
        PorterDuffXfermode xFerMode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        rLinePaint.setXfermode(xFerMode);
        //下方线条是绿色
        rLinePaint.setColor(0xff00ff00);
        rLinePaint.setStrokeWidth(lineWidth);
        rLinePaint.setStyle(Paint.Style.STROKE);
        rLinePaint.setAntiAlias(true);
        drawDown(canvas);
        // Clears the mode so the next frame's red drawing paints normally.
        rLinePaint.setXfermode(null);
    }

    private float mmToPx(float mm) {
        float density = context.getResources().getDisplayMetrics().xdpi;
        // Multiplies millimetres by inches per millimetre, then by horizontal dpi. For example, 10
        // mm at 400 xdpi gives about 157.5 px.
        return 0.03937008f * mm * density;
    }

    private void drawTop(Canvas canvas) {
        float baseDistance = -(lineHight+space )/2 ;
        Path path;
        path = new Path();
        // With lineHight 346, the bar sits at y -87 and the legs end at -18, so the shape opens
        // downward, 172 wide, centred on the stem.
        path.moveTo(-space / 2 + redMoveDistance - lineHight / 4,  lineHight / 5-lineHight/2+lineHight/8+lineHight/8);
        path.lineTo(-space / 2 + redMoveDistance - lineHight / 4,  -lineHight/2+lineHight/8+lineHight/8);
        path.lineTo(-space / 2 + redMoveDistance + lineHight / 4, -lineHight/2+lineHight/8+lineHight/8);
        path.lineTo(-space / 2 + redMoveDistance + lineHight / 4, -lineHight/2+lineHight/5+lineHight/8+lineHight/8);
        canvas.drawPath(path, rLinePaint);

        //竖线
        Path rV = new Path();
        // The stem runs from the bar down to y 86.
        rV.moveTo(-space / 2 + redMoveDistance, -lineHight/2+lineHight/8+lineHight/8);
        rV.lineTo(-space / 2 + redMoveDistance, lineHight/8+lineHight/8);
        canvas.drawPath(rV, rLinePaint);
    }

    private void drawDown(Canvas canvas) {
        Path path = new Path();
        // Mirrors the red figure. Legs rise from the bar at y 86 to 17, and the stem spans -86 to
        // 86.
        path.moveTo(space / 2 - greenMoveDistance - lineHight / 4, -lineHight/5+lineHight/4+lineHight/8-lineHight/8);
        path.lineTo(space / 2 - greenMoveDistance - lineHight / 4,  lineHight/4+lineHight/8-lineHight/8);
        path.lineTo(space / 2 - greenMoveDistance + lineHight / 4, lineHight/4+lineHight/8-lineHight/8);
        path.lineTo(space / 2 - greenMoveDistance + lineHight / 4, -lineHight/5+lineHight/4+lineHight/8-lineHight/8);
        canvas.drawPath(path, rLinePaint);

        //竖线
        Path rV = new Path();
        rV.moveTo(space / 2 - greenMoveDistance, -lineHight/4+lineHight/8-lineHight/8);
        rV.lineTo(space / 2 - greenMoveDistance, lineHight/4+lineHight/8-lineHight/8);
        canvas.drawPath(rV, rLinePaint);
    }

    public static int getInitSize(double screenSize, double resolutionX, double resolutionY) {
        return 0;
    }

    public static double mInch = 0.0;//Inch英寸

    //获取当前屏幕的尺寸(inch)
    public double getScreenInch() {
        // The value is static, so the first successful measurement serves every later instance.
        if (mInch != 0.0) {
            return mInch;
        }
        try {
            // A context that is not an Activity throws here. The catch then leaves mInch at 0.0,
            // and the next call measures again.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();

            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);

            float x, y;

            int realWidth, realHeight;

            if (Build.VERSION.SDK_INT >= 17) {//新版本
                Point size = new Point();
                display.getRealSize(size);
                realWidth = size.x;
                realHeight = size.y;
            } else if (Build.VERSION.SDK_INT < 17 && Build.VERSION.SDK_INT >= 14) {//旧版本
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                realWidth = (Integer) mGetRawW.invoke(display);
                realHeight = (Integer) mGetRawH.invoke(display);
            } else {
                realWidth = dm.widthPixels;
                realHeight = dm.heightPixels;
            }

            // Diagonal from Pythagoras in inches. For example, 1080 and 1920 pixels at 400 dpi
            // give 2.7 and 4.8, so sqrt(30.33) becomes 5.5.
            x = realWidth / dm.xdpi * (realWidth / dm.xdpi);
            y = realHeight / dm.ydpi * (realHeight / dm.ydpi);
            mInch = formatDouble(Math.sqrt(x + y), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInch;
    }

    private static double formatDouble(double pDouble, int decimalNum) {//数据处理
        // Rounds the exact binary value of the double half-up to decimalNum places.
        BigDecimal bd = new BigDecimal(pDouble);
        return bd.setScale(decimalNum, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    //每个像素对应的毫米数
    private double getPixelSise() {
        // Millimetres per pixel: the diagonal in millimetres divided by the diagonal in pixels.
        double size = 25.4 * mInch / Math.sqrt((Math.pow((width), 2) + Math.pow((height), 2)));
        return  size;
    }

    private Scroller mScroller;

    /**
     * 左右滑动
     * @param distance 滑动的距离
     */
    public void moveX(int distance) {
        // Scrolls horizontally by -distance from the current position, so a positive distance
        // moves the content right.
        mScroller.startScroll(getScrollX(), 0, -distance, 0);
        invalidate();
    }
}
