/*
 * Draws a black figure of four strokes: before rotation, one vertical stroke on the left and
 * horizontal strokes at the top, middle and bottom. It sits at a fixed screen point and is turned
 * by a multiple of 90 degrees. Side length and stroke width are both base values times multiple,
 * so big, small and setMultiple rescale the figure as one. rotate picks a random new angle, and
 * moveX slides the view sideways through a Scroller that computeScroll advances each frame.
 * curLevel is a separate value that addLevel and reduceLevel step along a fixed ladder.
 */
package com.belvoro.lookapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.Scroller;
import android.widget.Toast;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.UtilBox;

public class EView extends View {
    private Context context;
    public int textSize = 80;
    private Paint paint;
    int width;
    int height;
    private Scroller mScroller;
    private float rotateAngle = 90;
    private Integer[] integer = {90, 180, 270, 360};
    private int vertualHight = 0;
    private int startLength = 5;
    private int startHight = 1;
    int multiple = 1;
    private int curLevel = 10;
    private boolean isLoad;

    public EView(Context context) {
        super(context);
    }

    public EView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mScroller = new Scroller(context);
        vertualHight = UtilBox.getDaoHangHeight(context);
        initPaint();
    }


    public void setCurLevel(int curLevel) {
      this.curLevel = curLevel;
      invalidate();
    }

    public int getCurLevel() {
        return curLevel;
    }

    /**
     * Steps one rung down the ladder 10, 7, 5, 4, 3, 2, 1, 0, -1, -2 without repainting; at -2, or
     * at any value off the ladder, nothing changes.
     */
    public void reduceLevel(){
      if (curLevel == 10){
        curLevel =7;
      }else if (curLevel == 7){
        curLevel =5;
      }else if (curLevel == 5){
        curLevel = 4;
      }else if (curLevel == 4){
        curLevel = 3;
      }else if (curLevel == 3){
        curLevel = 2;
      }else if (curLevel == 2){
        curLevel = 1;
      }else if (curLevel == 1){
        curLevel = 0;
      }else if (curLevel == 0){
        curLevel = -1;
      }else if (curLevel == -1){
        curLevel = -2;
      }
    }


  /**
   * Steps one rung up without repainting, e.g. 5 becomes 7; 10 and -2 match no branch and stay as
   * they are.
   */
  public void addLevel(){
    if (curLevel == -1){
      curLevel = 0;
    }else if (curLevel == 0){
      curLevel = 1;
    }else if (curLevel == 1){
      curLevel = 2;
    }else if (curLevel == 2){
      curLevel = 3;
    }else if (curLevel == 3){
      curLevel = 4;
    }else if (curLevel == 4){
      curLevel = 5;
    }else if (curLevel == 5){
      curLevel = 7;
    }else if (curLevel == 7){
      curLevel = 10;
    }
  }
    public void setMultiple(int multiple) {
        this.multiple = multiple;
        paint.setStrokeWidth(startHight * multiple);
        invalidate();
    }
    @Override
    public void computeScroll() {
        // While the Scroller still has an offset to give, scrolling to it and invalidating asks
        // for another frame, so a slide begun in moveX plays out to its end.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    private void initPaint() {
      WindowManager wm = (WindowManager) getContext().getSystemService("window");
      width= wm.getDefaultDisplay().getWidth();
      height = wm.getDefaultDisplay().getHeight();
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(startHight * multiple);

    }

    public void textChangeSize(int size) {
        this.textSize = size;
        invalidate();
    }

    public void big() {
        multiple++;
        paint.setStrokeWidth(startHight * multiple);
        invalidate();
        Toast.makeText(context, multiple + "", Toast.LENGTH_SHORT).show();

    }

    public void small() {
        if (multiple > 1) {
            multiple--;
            paint.setStrokeWidth(startHight * multiple);
            invalidate();
        }
    }

    public void setSize() {

        paint.setStrokeWidth(startHight * multiple);
        invalidate();
    }


    public void rotate() {
        int ri = (int) (Math.random() * integer.length);
        getNum(ri);
    }

    public float getAngle() {
        return rotateAngle;
    }

    public int getMultiple() {
        return multiple;
    }

    // picks a new angle, retrying until it differs from the current one
    public void getNum(int sub) {
        // sub must be 0 to 3, which rotate guarantees because Math.random stays below 1; each new
        // draw hits the current angle with chance one in four, so about 1.33 draws are needed on
        // average.
        if (rotateAngle == integer[sub]) {
         int   ri = (int) (Math.random() * integer.length);
            getNum(ri);
        } else {
            rotateAngle = integer[sub];
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        canvas.drawColor(context.getResources().getColor(R.color.white));
        // The origin goes to the screen's horizontal centre and a quarter of its height, raised by
        // the status bar height; every coordinate below is relative to this point after the
        // rotation.
        canvas.translate((width/2), height / 2/2-UtilBox.getStatusBarHeight(context));
        canvas.rotate(rotateAngle);
        paint.setColor(Color.BLACK);

        // Side 5 times multiple is odd exactly when multiple is odd, and the half-pixel offsets
        // put odd-width strokes on whole pixel rows. Example, multiple 1: side 5; the middle
        // stroke runs at y -0.5 from x -3 to 2, the left stroke at x -2.5 from y -3 to 2, the top
        // at y -2.5 and the bottom at y 1.5, filling a 5 by 5 square.
        if (startLength*multiple % 2 == 1) {//奇数
            canvas.drawLine(-((startLength*multiple+1)/2), -0.5f , ((startLength*multiple-1)/2) , -0.5f, paint);
        canvas.save();
        canvas.drawLine(-(startLength*multiple+1)/2 + 0.5f*multiple, -((startLength*multiple+1)/2) , -((startLength*multiple+1)/2)+0.5f*multiple , ((startLength*multiple-1)/2), paint);
        canvas.save();
        canvas.drawLine(-((startLength*multiple+1)/2), -((startLength*multiple+1)/2)+0.5f*multiple, ((startLength*multiple-1)/2), -((startLength*multiple+1)/2)+0.5f*multiple, paint);
        canvas.save();
        canvas.drawLine(-((startLength*multiple+1)/2), ((startLength*multiple-1)/2)-0.5f*multiple, ((startLength*multiple-1)/2), ((startLength*multiple-1)/2)-0.5f*multiple, paint);
        canvas.restore();
      }else {//偶数
        // Example, multiple 2: side 10 with 2-pixel strokes; startHight*multiple % 2 is 0 here, so
        // the middle runs at y 0 from x -5 to 5, the left stroke sits at x -4, and the top and
        // bottom at y -4 and 4, each just inside the 10 by 10 square.
        canvas.drawLine(-(startLength*multiple)/2, startHight*multiple %2, (startLength*multiple)/2, startHight*multiple %2, paint);
        canvas.save();
        canvas.drawLine(-(startLength*multiple)/2 + 0.5f*multiple, -(startLength*multiple)/2 , -(startLength*multiple)/2 + 0.5f*multiple , (startLength*multiple)/2, paint);
        canvas.save();
        canvas.drawLine(-(startLength*multiple)/2, -(startLength*multiple)/2+multiple/2, (startLength*multiple)/2, -(startLength*multiple)/2+multiple/2, paint);
        canvas.save();
        canvas.drawLine(-(startLength*multiple)/2, (startLength*multiple)/2-multiple/2, (startLength*multiple)/2, (startLength*multiple)/2-multiple/2, paint);
        canvas.restore();
      }

    }

    // millimetres to pixels, using the horizontal dpi
    private float mmToPx(float mm) {
        float pxh = mm * 0.03937008f * context.getResources().getDisplayMetrics().xdpi;
        return pxh;
    }


    public void moveX(int initX) {
        // The Scroller moves scrollX by -initX from its current value; e.g. initX 100 from 0 ends
        // at scrollX -100, which shows the figure 100 pixels further right.
        mScroller.startScroll(getScrollX(),0,-initX,0);
        invalidate();
    }

}
