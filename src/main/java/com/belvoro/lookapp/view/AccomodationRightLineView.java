/*
 * Draws two alignment marks on a canvas moved to a display-derived pivot and turned by
 * rotateAngle: a red stem capped by a bracket and a green stem resting in one. It passes
 * EyeAccommodationActivity's static screen values into getInitSize to set the gap. Nudge methods
 * shift each mark by one pixel, and rotateRight/rotateLeft set or step the angle while recentring
 * both marks. initY starts a horizontal Scroller animation that computeScroll drives. Each change
 * calls invalidate, and onDraw rebuilds the paths from the current fields.
 */
package com.belvoro.lookapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Scroller;

import com.belvoro.lookapp.activity.EyeAccommodationActivity;
import com.belvoro.lookapp.activity.EyeSightTestActivity;

public class AccomodationRightLineView extends View {
    private Paint mLinePaint;
    private Paint rLinePaint;
    private Paint gLinePaint;


    private Path redPath;
    private Path greenPath;

    private Canvas  canvas;

    private Context context;

    private int lineWidth = 4;
    private int lineHight = 82;
    /**
     * Gap between mark centres, which sit at -space/2 (red) and +space/2 (green).
     */
    private int space = 21;
    private int curDistance;
    private float rotateAngle = 0;//滚动的角度
    private int everyMoveWidth = 1;
    /**
     * Added to red's x; each redRight or redLeft moves it one pixel along the rotated x axis.
     */
    private int redMoveDistance = 0;
    /**
     * Subtracted from green's x, so greenLeft's increment moves the mark toward -x.
     */
    private int greenMoveDistance = 0;
    private int buttonWidth = 0;

    int width;
    int height;

    private Scroller mScroller;



    public AccomodationRightLineView(Context context) {
        super(context);
    }

    public AccomodationRightLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mScroller =  new Scroller(context);
        // getInitSize returns 0 whatever it is given, so space begins at 0 and both marks start on
        // one line.
        space = (int) getInitSize(EyeAccommodationActivity.mInch, EyeAccommodationActivity.X, EyeAccommodationActivity.Y);
        initPaint(context);
    }

    public void redLeft(){
        redMoveDistance --;
        invalidate();
    }

    public void invalidate(int width){
        buttonWidth = width;
        invalidate();
    }

    public void redRight(){
        redMoveDistance ++;
        invalidate();
    }
    public void greenLeft(){
        greenMoveDistance ++;
        invalidate();
    }
    public void greenRight(){
        greenMoveDistance --;
        invalidate();
    }

    /**
     * 右转动
     * */
    public void rotateRight(float rotateAngle, int space){
        // Absolute angle and gap, unlike rotateLeft's relative step that keeps space; offsets
        // reset so the marks recentre.
        this.rotateAngle = rotateAngle;
        this.space = space;
        redMoveDistance = 0;
        greenMoveDistance = 0;
        invalidate();
    }


    /**
     * 左转动
     * */
    public void rotateLeft(){
        redMoveDistance = 0;
        greenMoveDistance = 0;
        // Counter-clockwise, since Canvas.rotate counts positive angles as clockwise; e.g. 0
        // becomes -22.5, then -45.
        rotateAngle -= 22.5;
        invalidate();
    }


    private void initPaint(Context context) {

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Pixel size of the default display; onDraw uses these for the pivot, independent of
        // layout size.
        width  = windowManager.getDefaultDisplay().getWidth();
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
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * EXACTLY yields specSize, AT_MOST yields the smaller of defaultSize and specSize, and other
     * modes yield defaultSize; e.g. 300 with AT_MOST 200 gives 200.
     */
    public int measureDimension(int defaultSize, int measureSpec) {
        int result = 0;
        // Decode the measurement specifications.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) { // mode is 1 << 30
            result = specSize; // 直接使用测量值
        } else {
            result = defaultSize; // 使用默认值
            if (specMode == MeasureSpec.AT_MOST) { //mode is 1 << 31
                result = Math.min(result, specSize); // 根据需求取最小值
            }
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // Pivot x is width/4 minus EyeSightTestActivity.initSize, and y is height/6.5 + 410 (about
        // 705.4 on a 1920 px display). Rotation happens about this point, where the red stem ends.
        canvas.translate(width/4 - EyeSightTestActivity.initSize, height/6.5f + lineHight*4 + lineHight);
        canvas.rotate(rotateAngle);
        drawLine(canvas);
    }

    private void drawLine(Canvas canvas){
        // The shared paint ends each frame green with SCREEN cleared, so red must be set again
        // before the top mark.
        rLinePaint.setColor(Color.RED);
        rLinePaint.setStrokeWidth(lineWidth);
        rLinePaint.setStyle(Paint.Style.STROKE);
        rLinePaint.setAntiAlias(true);
        drawTop(canvas);

        // SCREEN combines green with the red beneath, so overlapping stem pixels show yellow.
        PorterDuffXfermode porterDuffXfermodeOver = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        rLinePaint.setXfermode(porterDuffXfermodeOver);
        rLinePaint.setColor(Color.GREEN);
        rLinePaint.setStrokeWidth(lineWidth);
        rLinePaint.setStyle(Paint.Style.STROKE);
        rLinePaint.setAntiAlias(true);
        drawDown(canvas);
        // Resetting here keeps the next frame's red strokes from blending.
        rLinePaint.setXfermode(null);
    }

    private void drawTop(Canvas canvas){
        float lineWeight =  (-lineHight-space)/2;
        Path path = new Path();

        // Integer maths with lineHight 82 gives 82/4 = 20 and 82/5 = 16, so the bracket spans
        // centre ±20 between y = -41 and -25.
        path.moveTo(-space/2 + redMoveDistance-lineHight/4,lineHight/5 - lineHight/2);
        path.lineTo(-space/2 + redMoveDistance-lineHight/4,-lineHight/2);
        path.lineTo(-space/2 + redMoveDistance+lineHight/4,-lineHight/2);
        path.lineTo(-space/2 + redMoveDistance+lineHight/4,-lineHight/2 + lineHight/5 );
        redPath = path;
        canvas.drawPath(path, rLinePaint);

        Path path2 = new Path();
        // The stem reaches y = 0, the pivot set in onDraw.
        path2.moveTo(-space/2 + redMoveDistance, -lineHight/2);
        path2.lineTo(-space/2 + redMoveDistance, 0);
        canvas.drawPath(path2, rLinePaint);
    }
    private void drawDown(Canvas canvas){
        Path path = new Path();

        // Bracket from y = 4 down to 20, opening upward, ±20 about the green centre.
        path.moveTo(space/2 - greenMoveDistance-lineHight/4,-lineHight/5+lineHight/4);
        path.lineTo(space/2 - greenMoveDistance-lineHight/4,lineHight/4);
        path.lineTo(space/2 - greenMoveDistance+lineHight/4,lineHight/4);
        path.lineTo(space/2 - greenMoveDistance+lineHight/4,-lineHight/5+lineHight/4);
        greenPath = path;
        canvas.drawPath(path, rLinePaint);
        Path path2 = new Path();
        // Stem from -20 to 20, so it meets the red stem in y -20 to 0 when aligned.
        path2.moveTo(space/2 - greenMoveDistance,-lineHight/4);
        path2.lineTo(space/2 - greenMoveDistance,lineHight/4);
        canvas.drawPath(path2, rLinePaint);
    }


    /**
     * 单位 像素
     * */
    private static double getPXSize(double screenSize, double resolutionX, double resolutionY) {
        // Millimetre diagonal divided by pixel diagonal is mm per pixel; e.g. 5 in, 1080×1920
        // gives ≈0.0577.
        double mmSize = screenSize * 25.4;
        double resolution = Math.sqrt(Math.pow(resolutionX, 2) + Math.pow(resolutionY, 2));
        return mmSize / resolution;
    }

    /**
     * 间距
     * */
    public static int getInitSize(double screenSize, double resolutionX, double resolutionY) {
        return 0;
    }

    /**
     * 初始化
     * */
    public void initY(boolean yes, int xDistance){
        // Equivalent to a clockwise quarter turn (+90).
        rotateAngle = -270f;
        this.curDistance = xDistance;
        // dx is width/2 - scrollX, so scrollX ends at width/2 (540 on a 1080 px display) from
        // wherever it was.
        mScroller.startScroll(getScrollX(),
                0,
                width/2 - getScrollX(),
                0);
        invalidate();
    }


    @Override
    public void computeScroll() {
        // Keeps moving only horizontally while the initY animation is unfinished.
        if(mScroller.computeScrollOffset()){
            scrollTo(mScroller.getCurrX(),0);
            //这句话要加上，要不然不走onDraw（）。
            invalidate();
        }
    }
}
