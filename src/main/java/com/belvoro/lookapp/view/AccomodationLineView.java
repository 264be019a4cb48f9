/*
 * Draws two alignment marks on a canvas that is moved to a fixed point taken from the display size
 * and then turned by rotateAngle: a red stem with a bracket on top, and a green stem with a
 * bracket below. Callers nudge each mark one pixel at a time with redLeft/redRight and
 * greenLeft/greenRight. They set or step the rotation with rotateRight and rotateLeft, and both of
 * these recentre the marks. initY slides the view sideways through a Scroller that computeScroll
 * advances frame by frame. Every state change calls invalidate, so onDraw rebuilds both paths from
 * the fields.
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

import com.belvoro.lookapp.activity.EyeAccommodationActivity_L;
import com.belvoro.lookapp.activity.EyeSightTestActivity;

public class AccomodationLineView extends View {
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
     * Gap between the marks: the red one is centred at -space/2 and the green one at +space/2 in
     * the rotated frame.
     */
    private int space = 21;
    private int curDistance;
    private float rotateAngle = 0;//滚动的角度
    private int everyMoveWidth = 1;
    /**
     * Added to the red mark's x, so redRight moves it toward +x in the rotated frame.
     */
    private int redMoveDistance = 0;
    /**
     * Subtracted from the green mark's x, which is why greenLeft increments it and greenRight
     * decrements it.
     */
    private int greenMoveDistance = 0;
    private int buttonWidth = 0;

    int width;
    int height;

    private Scroller mScroller;



    public AccomodationLineView(Context context) {
        super(context);
    }

    public AccomodationLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mScroller =  new Scroller(context);
        // getInitSize returns 0 for any input, so both marks share one centre line until
        // rotateRight supplies a gap.
        space = (int) getInitSize(EyeAccommodationActivity_L.mInch, EyeAccommodationActivity_L.X, EyeAccommodationActivity_L.Y);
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
        // Sets an absolute angle and gap. rotateLeft instead steps from the current angle and
        // keeps space. Both zero the nudge offsets so each orientation starts centred.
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
        // Canvas.rotate treats positive angles as clockwise, so this is a counter-clockwise step;
        // two calls from 0 give -45.
        rotateAngle -= 22.5;
        invalidate();
    }


    private void initPaint(Context context) {

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Whole-display pixel size, read once; onDraw places the marks from these, not from the
        // view's measured size.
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
     * EXACTLY returns the spec size, AT_MOST caps defaultSize at it, and UNSPECIFIED returns
     * defaultSize; e.g. default 300 under AT_MOST 200 gives 200.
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
         // Moves the origin to the pivot: x is width/4 less EyeSightTestActivity.initSize, and y
         // is height/6.5 plus five lineHight (410). On a 1920 px display, y ≈ 295.4 + 410 = 705.4.
         // The red stem ends here, so the rotation turns the marks about this point.
         canvas.translate(width/4 - EyeSightTestActivity.initSize, height/6.5f + lineHight*4 + lineHight);
         canvas.rotate(rotateAngle);
        drawLine(canvas);
    }

    private void drawLine(Canvas canvas){
        // rLinePaint serves both marks and was left green by the previous frame, so red is
        // restored first.
        rLinePaint.setColor(Color.RED);
        rLinePaint.setStrokeWidth(lineWidth);
        rLinePaint.setStyle(Paint.Style.STROKE);
        rLinePaint.setAntiAlias(true);
        drawTop(canvas);

        // SCREEN blends green over the red already drawn, so coinciding stem pixels turn yellow
        // instead of being covered.
        PorterDuffXfermode porterDuffXfermodeOver = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        rLinePaint.setXfermode(porterDuffXfermodeOver);
        rLinePaint.setColor(Color.GREEN);
        rLinePaint.setStrokeWidth(lineWidth);
        rLinePaint.setStyle(Paint.Style.STROKE);
        rLinePaint.setAntiAlias(true);
        drawDown(canvas);
        // Clears the blend so the next frame's red strokes draw normally.
        rLinePaint.setXfermode(null);
    }

    private void drawTop(Canvas canvas){
        float lineWeight =  (-lineHight-space)/2;
        Path path = new Path();

        // With lineHight 82, integer division gives a half-width of 20 and a rise of 16, so the
        // open-bottomed bracket spans centre ±20 and y from -41 to -25.
        path.moveTo(-space/2 + redMoveDistance-lineHight/4,lineHight/5 - lineHight/2);
        path.lineTo(-space/2 + redMoveDistance-lineHight/4,-lineHight/2);
        path.lineTo(-space/2 + redMoveDistance+lineHight/4,-lineHight/2);
        path.lineTo(-space/2 + redMoveDistance+lineHight/4,-lineHight/2 + lineHight/5 );
        redPath = path;
        canvas.drawPath(path, rLinePaint);

        Path path2 = new Path();
        // Stem from the bracket top at y = -41 down to the pivot at y = 0.
        path2.moveTo(-space/2 + redMoveDistance, -lineHight/2);
        path2.lineTo(-space/2 + redMoveDistance, 0);
        canvas.drawPath(path2, rLinePaint);
    }
    private void drawDown(Canvas canvas){
        Path path = new Path();

        // Open-topped bracket: y runs from -16 + 20 = 4 down to 20, and x spans centre ±20.
        path.moveTo(space/2 - greenMoveDistance-lineHight/4,-lineHight/5+lineHight/4);
        path.lineTo(space/2 - greenMoveDistance-lineHight/4,lineHight/4);
        path.lineTo(space/2 - greenMoveDistance+lineHight/4,lineHight/4);
        path.lineTo(space/2 - greenMoveDistance+lineHight/4,-lineHight/5+lineHight/4);
        greenPath = path;
        canvas.drawPath(path, rLinePaint);
        Path path2 = new Path();
        // Runs from y = -20 to 20, overlapping the red stem's lower half when both centres match.
        path2.moveTo(space/2 - greenMoveDistance,-lineHight/4);
        path2.lineTo(space/2 - greenMoveDistance,lineHight/4);
        canvas.drawPath(path2, rLinePaint);
    }


    /**
     * 单位 像素
     * */
    private static double getPXSize(double screenSize, double resolutionX, double resolutionY) {
        // Diagonal inches times 25.4 gives millimetres, and dividing by the pixel diagonal gives
        // mm per pixel; e.g. 5 in at 1080×1920 gives 127 / ≈2202.9 ≈ 0.0577.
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
        // -270 degrees is the same orientation as +90, a quarter turn clockwise.
        rotateAngle = -270f;
        this.curDistance = xDistance;
        // Animates scrollX to width/2 (0 to 540 on a 1080 px display), shifting the content left
        // by that amount; computeScroll applies each step.
        mScroller.startScroll(getScrollX(),
                0,
                width/2 - getScrollX(),
                0);
        invalidate();
    }


    @Override
    public void computeScroll() {
        // True while the initY animation runs; y stays 0 so only horizontal scrolling happens.
        if(mScroller.computeScrollOffset()){
            scrollTo(mScroller.getCurrX(),0);
            //这句话要加上，要不然不走onDraw（）。
            invalidate();
        }
    }
}
