/*
 * Draws the same pair of figures as LeftLineView, a red cap on a stem and a green cup on a stem,
 * but pivoted at the view's left edge halfway down and starting at 112.5 degrees. The constructor
 * derives a line about 20 mm long from the screen's physical size. Public controls shift either
 * figure by one pixel, set an angle and gap, or step the angle, and each then calls invalidate so
 * onDraw rebuilds every path from the fields. moveX with computeScroll scrolls the whole view
 * horizontally with animation.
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
import android.graphics.Xfermode;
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

public class LineView extends View {


    private int lineWidth = 12;
    private int lineHight = 182;
    private int space = 21;//两条线的距离
    /**
     * Degrees passed to canvas.rotate, clockwise on screen; rotateLeft() steps it by 22.5, so the
     * default 112.5 becomes 90 after one call.
     */
    private float rotateAngle = 112.5f;//旋转角度
    private Paint gLinePaint;//绿色矩形画笔
    private Paint rLinePaint;//红色矩形画笔
    /**
     * Added to the red figure's x in the rotated frame, one unit per redLeft or redRight.
     */
    private int redMoveDistance = 0;//红色向右平移的值
    /**
     * Subtracted from the green figure's x, so the increment in greenLeft moves green left.
     */
    private int greenMoveDistance = 0;//绿色向左平移的值
    /**
     * Snapshot taken by rotateRight when isFirst is true; later isReduce calls set the offsets
     * from it.
     */
    private int firstGreenMoveDistance = 0;//当前旋转前绿色向左平移的值
    private int firstRedMoveDistance = 0;//当前旋转前红色向右平移的值


    private Context context;
    int width;//屏幕的宽度
    int height;//屏幕高度
    private Scroller mScroller;
    /**
     * Diagonal in inches, cached for all LineView instances and separate from LeftLineView.mInch;
     * 0 until computed or after a failure.
     */
    public static double mInch = 0.0D;

    public LineView(Context context) {
        super(context);
    }


    /**
     * initPaint must run before getScreenInch and getPixelSise, which read width, height and
     * mInch. For 5.5 inches over 1080x1920 a pixel is about 0.0634 mm, 10/0.0634 truncates to 157,
     * so lineHight is 314 and lineWidth 15.
     */
    public LineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint(context);
        getScreenInch();
        mScroller = new Scroller(context);
        lineHight = (int) (10 / getPixelSise()) * 2;
        lineWidth = lineHight / 20;
        // getInitSize yields 0 for every input, so space is 0 until rotateRight or
        // rotateLeft(float, int) sets it.
        space = getInitSize(EyeSightTestActivity.mInch, EyeSightTestActivity.X, EyeSightTestActivity.Y);
    }

    /**
     * 向左
     */
    public void redLeft() {
        redMoveDistance--;

        invalidate();
    }

    public void invalidate(int width) {
        invalidate();
    }

    /**
     * 向右
     */
    public void redRight() {
        redMoveDistance++;

        invalidate();
    }

    public void greenLeft() {
        greenMoveDistance++;
        invalidate();
    }

    public void greenRight() {
        greenMoveDistance--;
        invalidate();
    }

    /**
     * With isReduce, isFirst true saves the current offsets and each isReduce call sets both to
     * the saved value plus 10, so green at -2 becomes 8 however often it is called before the next
     * snapshot; without isReduce both drop to 0.
     */
    public void rotateRight(float rotateAngle, int space, boolean isReduce, boolean isFirst) {
        this.rotateAngle = rotateAngle;
        this.space = space;
        if (isReduce) {
            if (isFirst) {
                firstRedMoveDistance = this.redMoveDistance;
                firstGreenMoveDistance = this.greenMoveDistance;
            }
            this.redMoveDistance = firstRedMoveDistance + 10;
            this.greenMoveDistance = firstGreenMoveDistance + 10;
        } else {
            this.redMoveDistance = 0;
            this.greenMoveDistance = 0;
        }

        invalidate();

    }

    /**
     * Sets the angle to the negated argument rather than stepping it, so 45 gives -45 whatever the
     * current angle, and clears both offsets.
     */
    public void rotateLeft(float rotateAngle, int space) {
        this.rotateAngle = -rotateAngle;
        this.space = space;
        this.redMoveDistance = 0;
        this.greenMoveDistance = 0;

        invalidate();

    }

    public void rotateLeft() {
        this.redMoveDistance = 0;
        this.greenMoveDistance = 0;
        // A relative step: 112.5 becomes 90, then 67.5; space is unchanged.
        rotateAngle -= 22.5;
        invalidate();

    }


    private void initPaint(Context context) {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        int levancyBarHeight = UtilBox.checkDeviceHasNavigationBar(context) ? UtilBox.getDaoHangHeight(context) : 0;
        // The navigation bar height is added to width when the device has one; height stays the
        // display height.
        width += levancyBarHeight;
        height = wm.getDefaultDisplay().getHeight();
        Log.e("屏幕高度sas", "initPaint: " + width);


        rLinePaint = new Paint();
        rLinePaint.setColor(Color.RED);

        rLinePaint.setStrokeWidth(lineWidth);
        rLinePaint.setStyle(Paint.Style.STROKE);
        rLinePaint.setAntiAlias(true);


        gLinePaint = new Paint();
        Xfermode mode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
        gLinePaint.setXfermode(mode);
        gLinePaint.setColor(Color.GREEN);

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
        // Only y is centred, so the pivot and both figures sit at the view's left edge before
        // scrolling.
        canvas.translate(0, height / 2);
        canvas.rotate(rotateAngle, 0, 0);
        drawLine(canvas);
    }

    private void drawLine(Canvas canvas) {
        // Reapplied each frame because the paint was created while lineWidth still held its
        // default 12, and drawLine switches its colour and mode.
        rLinePaint.setColor(Color.RED);
        rLinePaint.setStrokeWidth(lineWidth);
        rLinePaint.setStyle(Paint.Style.STROKE);
        rLinePaint.setAntiAlias(true);
        drawTop(canvas);

        // With SCREEN, green over red blends to yellow, marking where the figures overlap.
        Xfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        rLinePaint.setXfermode(mode);

        rLinePaint.setColor(Color.GREEN);

        rLinePaint.setStrokeWidth(lineWidth);
        rLinePaint.setStyle(Paint.Style.STROKE);
        rLinePaint.setAntiAlias(true);

        drawDown(canvas);

        // Reset so that red on the next frame draws without blending.
        rLinePaint.setXfermode(null);

    }

    /**
     * 画上面矩形
     *
     * @param canvas
     */
    private void drawTop(Canvas canvas) {
        int baseX = -(lineHight + space) / 2;
        //左边的线
        Path path1 = new Path();
        // x = -space/2 + redMoveDistance, with integer division in every term; for lineHight 314
        // the cap spans x ±78 and y -79 to -17, and the stem runs from -79 to 78.
        path1.moveTo(
                -space / 2 + redMoveDistance - lineHight / 4,
                -lineHight / 2 + lineHight / 5 + lineHight / 8 + lineHight / 8);
        path1.lineTo(
                -space / 2 + redMoveDistance - lineHight / 4,
                -lineHight / 2 + lineHight / 8 + lineHight / 8);
        path1.lineTo(-space / 2 + redMoveDistance + lineHight / 4,
                -lineHight / 2 + lineHight / 8 + lineHight / 8);
        path1.lineTo(-space / 2 + redMoveDistance + lineHight / 4,
                -lineHight / 2 + lineHight / 5 + lineHight / 8 + lineHight / 8);
        canvas.drawPath(path1, rLinePaint);
        Path path2 = new Path();


        path2.moveTo(-space / 2 + redMoveDistance, -lineHight / 2 + lineHight / 8 + lineHight / 8);
        path2.lineTo(-space / 2 + redMoveDistance, lineHight / 8 + lineHight / 8);
        canvas.drawPath(path2, rLinePaint);
    }

    private void drawDown(Canvas canvas) {
        //右边的线
        Path path3 = new Path();
        // x = space/2 - greenMoveDistance; the lineHight/8 terms cancel. For lineHight 314 the cup
        // spans y 16 to 78 and the stem -78 to 78.
        path3.moveTo(
                space / 2 - greenMoveDistance - lineHight / 4,
                -lineHight / 5 + lineHight / 4 + lineHight / 8 - lineHight / 8);
        path3.lineTo(
                space / 2 - greenMoveDistance - lineHight / 4,
                lineHight / 4 + lineHight / 8 - lineHight / 8);
        path3.lineTo(
                space / 2 - greenMoveDistance + lineHight / 4,
                lineHight / 4 + lineHight / 8 - lineHight / 8);
        path3.lineTo(
                space / 2 - greenMoveDistance + lineHight / 4,
                -lineHight / 5 + lineHight / 4 + lineHight / 8 - lineHight / 8);
        canvas.drawPath(path3, rLinePaint);
        Path path4 = new Path();
        path4.moveTo(space / 2 - greenMoveDistance, -lineHight / 4 + lineHight / 8 - lineHight / 8);
        path4.lineTo(space / 2 - greenMoveDistance, lineHight / 4 + lineHight / 8 - lineHight / 8);
        canvas.drawPath(path4, rLinePaint);

    }

    /**
     * 获取屏幕尺寸(自动计算尺寸)
     *
     */
    public double getScreenInch() {
        // Returns the cached value when known; otherwise divides physical pixels by dpi per axis
        // and takes the hypotenuse, e.g. 1080x1920 at 400 dpi is 2.7 by 4.8 inches, about 5.507,
        // stored as 5.5.
        if (mInch != 0.0d) {
            return mInch;
        }
        try {
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // 屏幕实际分辨率
            int rawWidth;
            int rawHeight;
            // API 17+ reports the full panel including system bars, 14–16 read the raw size via
            // reflection, and older versions use the metrics.
            if (Build.VERSION.SDK_INT >= 17) {
                // 17: API level 17 (4.2)
                Point realSize = new Point();
                display.getRealSize(realSize);
                rawWidth = realSize.x;
                rawHeight = realSize.y;
            } else if (Build.VERSION.SDK_INT < 17
                    && Build.VERSION.SDK_INT >= 14) {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                rawWidth = (Integer) mGetRawW.invoke(display);
                rawHeight = (Integer) mGetRawH.invoke(display);
            } else {
                rawWidth = dm.widthPixels;
                rawHeight = dm.heightPixels;
            }
            // 屏幕尺寸
            double sqrtIn = Math.sqrt((rawWidth / dm.xdpi * (rawWidth / dm.xdpi))
                    + (rawHeight / dm.ydpi * (rawHeight / dm.ydpi)));
            mInch = formatDouble(sqrtIn, 1);
        } catch (Exception e) {
            // Failures, including a context that is not an Activity, only print the trace and
            // leave mInch at 0, which makes getPixelSise return 0.
            e.printStackTrace();
        }
        return mInch;
    }

    /**
     * 按指定小数位数四舍五入
     *
     * @param d
     * @return double
     */
    private static double formatDouble(double d, int dot) {
        // Uses the exact binary value of d, rounded half up to dot decimal places.
        BigDecimal bd = new BigDecimal(d);
        bd = bd.setScale(dot, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }


    /**
     * 获取横线初始间隔
     *
     * @param screenSize 屏幕尺寸  mInch
     * @param X          分辨率 宽
     * @param Y          分辨率 高
     * @return int
     */
    public static int getInitSize(double screenSize, double X, double Y) {
        int initSize = 0;


        return initSize;
    }

    /**
     * 获取屏幕的一个像素大小(该值为mm单位)
     *
     * @return double
     */
    private double getPixelSise() {
        //一个像素的大小(mm单位), mPxcelSize = mInch(英寸) * 25.4(英寸转毫米)/对角线像素个数
        double mPxcelSize = mInch * 25.4 / Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));

        return mPxcelSize;
    }


    @Override
    public void computeScroll() {
        // Keeps requesting frames while the Scroller animates, moving to its current x each time.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    /**
     * @param x 横向滚动位移
     */
    public void moveX(int x) {
        // A scroll of -x makes scrollX smaller, which shows content further right, so positive x
        // moves the drawing right over the default duration.
        mScroller.startScroll(getScrollX(), 0, -x, 0);
        invalidate();
    }

}
