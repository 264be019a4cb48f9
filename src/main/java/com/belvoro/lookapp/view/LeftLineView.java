/*
 * Draws a red figure (a downward-opening cap on a stem) above a green one (an upward-opening cup
 * on a stem) near the middle of the screen, turned by a stored angle, so the user can slide each
 * figure sideways until they line up. Sizes come from the physical screen: getScreenInch finds the
 * diagonal once and caches it, getPixelSise turns it into millimetres per pixel, and the
 * constructor sizes the line to about 20 mm. Every public control changes a field and calls
 * invalidate, and onDraw rebuilds all paths from those fields.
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
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Scroller;

import com.belvoro.lookapp.activity.EyeSightTestActivity;
import com.belvoro.lookapp.utils.UtilBox;

import java.lang.reflect.Method;
import java.math.BigDecimal;

public class LeftLineView extends View {


    private int lineWidth = 9;
    private int lineHight = 182;
    private int space = 21;//两条线的距离
    private float rotateAngle = 0;//旋转角度
    private Paint mLinePaint;//矩形
    private Paint gLinePaint;//绿色矩形画笔
    private Paint rLinePaint;//红色矩形画笔
    private Canvas canvas;
    private Path redPath;//红色的矩形
    private Path greenPath;//绿色的矩形
    private int everyMoveWidth = 1;//每移动一下的宽度
    private int redMoveDistance = 0;//红色向右平移的值
    private int greenMoveDistance = 0;//绿色向左平移的值

    /**
     * Offsets saved by rotateRight when isFirst is true; later isReduce calls rebuild the offsets
     * from these, not from the current values.
     */
    private int firstGreenMoveDistance = 0;//当前旋转前绿色向左平移的值
    private int firstRedMoveDistance = 0;//当前旋转前红色向右平移的值


    private int curDistance;//当前距离
    private Context context;
    private Scroller mScroller;
    private int buttonWidth = 0;
    int width;//屏幕的宽度
    int height;//屏幕高度
    public static double mInch = 0.0D;

    public LeftLineView(Context context) {
        super(context);
    }

    /**
     * Order matters: initPaint sets width and height and getScreenInch sets mInch before
     * getPixelSise reads them. Example: 5.0 inches over 1080x1920 gives about 0.0577 mm per pixel,
     * 10/0.0577 truncates to 173, so lineHight is 346 and lineWidth 17.
     */
    public LeftLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint(context);
        getScreenInch();
        mScroller = new Scroller(context);
        // If mInch stayed 0, 10/0.0 is Infinity, the int cast clamps it to Integer.MAX_VALUE and
        // doubling overflows to -2.
        lineHight = (int) (10 / getPixelSise()) * 2;
        lineWidth = lineHight / 20;
        // getInitSize returns 0 for any input, so the figures start with no gap until rotateRight
        // supplies a space.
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
        this.buttonWidth = width;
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
        // drawDown subtracts greenMoveDistance from x, so increasing it moves green left;
        // redMoveDistance is added, so redRight moves red right.
        greenMoveDistance++;
        invalidate();
    }

    public void greenRight() {
        greenMoveDistance--;
        invalidate();
    }

    /**
     * With isReduce, a call with isFirst true snapshots both offsets and every isReduce call sets
     * them to snapshot plus 10, so calls do not compound: red at 3 becomes 13 and stays 13. That
     * moves red 10 pixels right and green 10 left. Without isReduce both offsets return to 0.
     */
    public void rotateRight(float rotateAngle, int space, boolean isReduce, boolean isFirst) {
        this.rotateAngle = rotateAngle;
        this.space = space;
        if (isReduce) {
            if (isFirst) {
                firstGreenMoveDistance = greenMoveDistance;
                firstRedMoveDistance = redMoveDistance;
            }

            this.greenMoveDistance = firstGreenMoveDistance + 10;
            this.redMoveDistance = firstRedMoveDistance + 10;
        } else {
            this.greenMoveDistance = 0;
            this.redMoveDistance = 0;
        }

        invalidate();
    }

    /**
     * Subtracting 22.5 turns the figures counter-clockwise from the current angle; space is kept
     * and the offsets are cleared.
     */
    public void rotateLeft() {
        this.redMoveDistance = 0;
        this.greenMoveDistance = 0;
        rotateAngle -= 22.5;
        invalidate();

    }

    private void initPaint(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        int levancyBarHeight = UtilBox.checkDeviceHasNavigationBar(context) ? UtilBox.getDaoHangHeight(context) : 0;
        width += levancyBarHeight;

        height = wm.getDefaultDisplay().getHeight();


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

        this.canvas = canvas;
        // The origin goes to the screen centre less a quarter stroke, so both figures and the
        // rotation pivot sit there; width includes the navigation bar height.
        canvas.translate(width / 2 - lineWidth / 4, height / 2);
        canvas.rotate(rotateAngle, 0, 0);
        drawLine(canvas);
    }

    private void drawLine(Canvas canvas) {
        rLinePaint.setColor(Color.RED);
        // Reapplied on every draw because the paint was built before lineWidth was computed, and
        // its colour and mode change below.
        rLinePaint.setStrokeWidth(lineWidth);
        rLinePaint.setStyle(Paint.Style.STROKE);
        rLinePaint.setAntiAlias(true);
        drawTop(canvas);

        // SCREEN blending turns green drawn over red into yellow, so overlap between the figures
        // stays visible.
        Xfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        rLinePaint.setXfermode(mode);

        rLinePaint.setColor(Color.GREEN);

        rLinePaint.setStrokeWidth(lineWidth);
        rLinePaint.setStyle(Paint.Style.STROKE);
        rLinePaint.setAntiAlias(true);

        drawDown(canvas);

        // Cleared so the next frame's red, drawn with this same paint, is not blended.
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
        redPath = new Path();
        // Red sits at x = -space/2 + redMoveDistance. With lineHight 346 (each term truncated by
        // integer division) the cap spans x ±86 and y -87 to -18, and the stem runs from -87 down
        // to 86.
        redPath.moveTo(
                -space / 2 + redMoveDistance - lineHight / 4,
                -lineHight / 2 + lineHight / 5 + lineHight / 8 + lineHight / 8);
        redPath.lineTo(
                -space / 2 + redMoveDistance - lineHight / 4,
                -lineHight / 2 + lineHight / 8 + lineHight / 8);
        redPath.lineTo(-space / 2 + redMoveDistance + lineHight / 4,
                -lineHight / 2 + lineHight / 8 + lineHight / 8);
        redPath.lineTo(-space / 2 + redMoveDistance + lineHight / 4,
                -lineHight / 2 + lineHight / 5 + lineHight / 8 + lineHight / 8);
        canvas.drawPath(redPath, rLinePaint);
        Path path2 = new Path();
        path2.moveTo(-space / 2 + redMoveDistance, -lineHight / 2 + lineHight / 8 + lineHight / 8);
        path2.lineTo(-space / 2 + redMoveDistance, lineHight / 8 + lineHight / 8);
        canvas.drawPath(path2, rLinePaint);
    }

    private void drawDown(Canvas canvas) {
        //右边的线
        greenPath = new Path();
        // Green sits at x = space/2 - greenMoveDistance; the ±lineHight/8 terms cancel. With
        // lineHight 346 the cup spans y 17 to 86 and the stem -86 to 86, so with zero space and
        // offsets the two stems overlap.
        greenPath.moveTo(
                space / 2 - greenMoveDistance - lineHight / 4,
                -lineHight / 5 + lineHight / 4 + lineHight / 8 - lineHight / 8);
        greenPath.lineTo(
                space / 2 - greenMoveDistance - lineHight / 4,
                lineHight / 4 + lineHight / 8 - lineHight / 8);
        greenPath.lineTo(
                space / 2 - greenMoveDistance + lineHight / 4,
                lineHight / 4 + lineHight / 8 - lineHight / 8);
        greenPath.lineTo(
                space / 2 - greenMoveDistance + lineHight / 4,
                -lineHight / 5 + lineHight / 4 + lineHight / 8 - lineHight / 8);
        canvas.drawPath(greenPath, rLinePaint);
        Path path2 = new Path();
        path2.moveTo(space / 2 - greenMoveDistance, -lineHight / 4 + lineHight / 8 - lineHight / 8);
        path2.lineTo(space / 2 - greenMoveDistance, lineHight / 4 + lineHight / 8 - lineHight / 8);
        canvas.drawPath(path2, rLinePaint);

    }


    /**
     * 获取屏幕尺寸(自动计算尺寸)
     *
     */
    public double getScreenInch() {
        // Cached in the static mInch, which all instances share; 0 means not yet known or the last
        // attempt failed.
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
            // API 17+ gives the full panel size including system bars, 14–16 reach the raw size
            // through reflection, and older versions fall back to the metrics.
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
            // The diagonal is the hypotenuse of pixels over dpi: 1080x1920 at 440 dpi is about
            // 2.45 by 4.36 inches, 5.0066, rounded to 5.0.
            mInch = formatDouble(sqrtIn, 1);
        } catch (Exception e) {
            // Any failure, such as a context that is not an Activity, is only printed, leaving
            // mInch at 0.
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
        BigDecimal bd = new BigDecimal(d);
        bd = bd.setScale(dot, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    /**
     * 毫米转px
     *
     * @param value
     * @return float
     */
    private float mmToPx(float value) {
        // 0.03937008 converts millimetres to inches and xdpi converts inches to pixels: 10 mm at
        // 440 dpi is about 173.2 px.
        float result = value * 0.03937008F * context.getResources().getDisplayMetrics().xdpi;
        return result;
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
        // While the Scroller animates, move to its current x and ask for another frame; this
        // drives the scroll that moveX starts until it ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    /**
     * @param x 横向滚动位移
     */
    public void moveX(int x) {
        // Scrolls by -x from the current position over the Scroller's default duration; a lower
        // scrollX shows content further right, so positive x moves the drawing right.
        mScroller.startScroll(getScrollX(), 0, -x, 0);
        invalidate();
    }

}
