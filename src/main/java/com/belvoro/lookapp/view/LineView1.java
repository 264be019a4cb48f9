/*
 * Draws two line figures and lets callers align them: a red bar with short legs above a vertical
 * stem, and a green copy flipped below it. Both are stroked with one shared Paint, and the green
 * pass uses SCREEN mode so overlapping strokes mix. Button methods shift either figure one pixel
 * along the rotated x axis, or set or step the rotation and gap. moveX and initY shift the whole
 * drawing through a Scroller that computeScroll advances frame by frame. Every change calls
 * invalidate so onDraw repaints from the current fields.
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

import com.belvoro.lookapp.activity.EyeSightTestActivity;

public class LineView1 extends View {
    private Context context;
    /**
     * Display size in pixels, read once in initPaint; onDraw uses height/2 as the vertical origin
     * and initY scrolls to width/2.
     */
    int width;
    int height;
    private Paint mLinePaint;
    private Paint rLinePaint;
    private Paint gLinePaint;
    private int lineWidth = 8;
    /**
     * Figure size in pixels; every path coordinate is a separately truncated fraction of it, e.g.
     * with 164: L/2=82, L/4=41, L/5=32, L/8=20.
     */
    private int lineHight = 164;
    /**
     * Gap between the figures: red is centred at -space/2 and green at +space/2 before their
     * offsets.
     */
    private int space = 21;
    /**
     * Canvas rotation in degrees about the drawing origin; rotateRight and rotateLeft(r,s) set it
     * outright, rotateLeft() steps it.
     */
    private float rotateAngle=0f;
    private Canvas canvas;
    private Path redPath;
    private Path greenPath;
    private int everyMoveWidth=1;
    /**
     * Per-figure shifts in pixels along the rotated x axis, changed by one per button call and
     * reset to 0 whenever the rotation is set or stepped.
     */
    private int redMoveDistance=0;
    private int greenMoveDistance=0;
    private Scroller mScroller;
    private float distance;
    private int curDistance;
    private int buttonWidth=0;
    public LineView1(Context context) {
        super(context);
    }

    /**
     * This constructor creates the Scroller and paints that onDraw and computeScroll use;
     * getInitSize returns 0, so space starts at 0 until a rotate call sets it.
     */
    public LineView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        mScroller=new Scroller(context);
        space= getInitSize(EyeSightTestActivity.mInch,EyeSightTestActivity.X,EyeSightTestActivity.Y);

        initPaint(context);

    }

    /**
     * Moves red one pixel toward negative x in the rotated frame; redRight moves it the other way.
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
    /**
     * Green is drawn at space/2 - greenMoveDistance, so incrementing here moves green toward
     * negative x, the same way as redLeft despite the opposite sign.
     */
    public void greenLeft(){
        greenMoveDistance++;
        invalidate();
    }
    public void greenRight(){
        greenMoveDistance--;
        invalidate();
    }
    /**
     * Sets an absolute angle and gap and clears both shifts, so alignment restarts from the
     * centred layout at each angle; rotateLeft(r,s) does the same with the angle negated.
     */
    public void rotateRight(float r,int s){
        rotateAngle=r;
        space=s;
        redMoveDistance=0;
        greenMoveDistance=0;
        invalidate();
    }
    public void rotateLeft(float r,int s){
        rotateAngle=-r;
        space=s;
        redMoveDistance=0;
        greenMoveDistance=0;
        invalidate();
    }
    /**
     * Relative step: 0 becomes -22.5, then -45, and space is left as it is.
     */
    public void rotateLeft(){
        redMoveDistance=0;
        greenMoveDistance=0;
        rotateAngle-=22.5;
        invalidate();
    }

    private void initPaint(Context context) {
        DisplayMetrics dm=new DisplayMetrics();
        WindowManager wm= (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        width=wm.getDefaultDisplay().getWidth();
        height=wm.getDefaultDisplay().getHeight();
        //线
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
    /**
     *
     * @param defaultSize 默认长度
     * @param measureSpec wrap,match,fixed三种属性对应不同值
     */
    public int measureDimension(int defaultSize, int measureSpec) {
        // EXACTLY takes the spec size, AT_MOST caps the default at it (default 200 with limit 150
        // gives 150), and UNSPECIFIED keeps the default.
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;// 如果该控件写的是具体的长度或者fill_parent，那么大小就是具体的长度或填充窗体的大小。
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas=canvas;
        canvas.drawColor(Color.TRANSPARENT);
        // Origin moves to the left edge at mid-height; rotating after translating turns the
        // figures about that point rather than the view's corner.
        canvas.translate(0,height/2);
        canvas.rotate(rotateAngle,0,0);
        drawLine(canvas);
    }
    //画线
    private void drawLine(Canvas canvas){//通透色1
        // Colour, width and style are reapplied every frame because the second half of this method
        // leaves the shared paint green; the xfermode is cleared at the end so the next red pass
        // draws normally.
        rLinePaint.setColor(Color.RED);
        rLinePaint.setStrokeWidth(lineWidth);//线宽
        rLinePaint.setStyle(Paint.Style.STROKE);//FILL 充满, STROKE 只画线不会填充
        rLinePaint.setAntiAlias(true);//抗锯齿
        drawTop(canvas);
        // SCREEN combines green with the red already drawn, so where the stems overlap the pixels
        // mix (red screened with green gives yellow) instead of green covering red.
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
     * Red figure centred at x = -space/2 + redMoveDistance: a bar L/2 wide at y = -L/2+L/8 with
     * L/5 legs toward the centre, plus a stem down to y = L/8; with L=164 and no shift the bar
     * spans x -41..41 at y -62, legs end at -30 and the stem ends at 20.
     */
    private void drawTop(Canvas canvas){//画上线
        float top=-(lineHight+space)/2;
        redPath=new Path();
        //red上方---
        redPath.moveTo(-space/2+redMoveDistance-lineHight/4,lineHight/5-lineHight/2+lineHight/8);
        redPath.lineTo(-space/2+redMoveDistance-lineHight/4,-lineHight/2+lineHight/8);
        redPath.lineTo(-space/2+redMoveDistance+lineHight/4,-lineHight/2+lineHight/8);
        redPath.lineTo(-space/2+redMoveDistance+lineHight/4,-lineHight/2+lineHight/5+lineHight/8);
       canvas.drawPath(redPath,rLinePaint);
        //red下方
        Path redPathdown=new Path();
        redPathdown.moveTo(-space/2+redMoveDistance,-lineHight/2+lineHight/8);
        redPathdown.lineTo(-space/2+redMoveDistance,lineHight/8);
        canvas.drawPath(redPathdown,rLinePaint);

    }
    /**
     * Green figure, the red one flipped and centred at x = space/2 - greenMoveDistance: for L=164
     * its bar is at y 61, its legs rise to 29 and its stem reaches up to -21, so at zero gap and
     * shift the two stems overlap between -21 and 20.
     */
    private void drawDown(Canvas canvas) {//画下线
        greenPath=new Path();
        //green上方---
        greenPath.moveTo(space/2-greenMoveDistance-lineHight/4,-lineHight/5+lineHight/4+lineHight/8);
        greenPath.lineTo(space/2-greenMoveDistance-lineHight/4,lineHight/4+lineHight/8);
        greenPath.lineTo(space/2-greenMoveDistance+lineHight/4,lineHight/4+lineHight/8);
        greenPath.lineTo(space/2-greenMoveDistance+lineHight/4,-lineHight/5+lineHight/4+lineHight/8);
        canvas.drawPath(greenPath,rLinePaint);
        //green下方
        Path greenDown=new Path();
        greenDown.moveTo(space/2-greenMoveDistance,-lineHight/4+lineHight/8);
        greenDown.lineTo(space/2-greenMoveDistance,lineHight/4+lineHight/8);
        canvas.drawPath(greenDown,rLinePaint);
    }
    //像素大小
    private static double getPXSize(double screenSize, double resolutionX, double resolutionY) {
        double ppi;
        ppi = Math.sqrt((Math.pow(resolutionX, 2) + Math.pow(resolutionY, 2))) / screenSize;
        ppi = 25.4d/ppi;
        return ppi;
    }

    /**
     * Ignores its arguments and returns 0.
     */
    public static int getInitSize(double screenSize,double resolutionX,double resolutionY){
        int space=0;
        return space;
    }
    /*
    自定义y方向到起始位置
     */
    public void initY(boolean b, int X){
        // -270 degrees points the figures the same way as +90; scrollX is then animated from its
        // current value to width/2.
        rotateAngle=-270;
        curDistance=X;
        mScroller.startScroll(getScrollX(),0,width/2-getScrollX(),0);
        invalidate();
    }

    /**
     * Called by the framework while drawing; as long as the Scroller runs it applies the
     * interpolated x (y stays 0) and invalidates for the next frame, stopping once
     * computeScrollOffset returns false.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()){
            scrollTo(mScroller.getCurrX(),0);
            invalidate();
        }
    }

    /**
     * Animates scrollX by -X from where it is now; a smaller scroll offset moves drawn content
     * right, so a positive X shifts the figures right by X pixels and calls add up.
     */
    public void moveX(int X) {
        this.distance=X;
        mScroller.startScroll(getScrollX(),0,-X,0);
        invalidate();
    }
}
