/*
 * Paints a black figure of four strokes: before rotation, one vertical stroke on the left and
 * horizontal strokes at the top, middle and bottom. It is centred a quarter of the way across the
 * screen and halfway down. Its side and its stroke width both scale with multiple, which big,
 * small and setMultiple change, and rotate turns it to a different random multiple of 90 degrees.
 * moveX animates a sideways slide through a Scroller driven by computeScroll, and addLevel and
 * reduceLevel step curLevel along a ladder.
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

public class LeftEView extends View {
    private Context context;
    public int textSize = 80;
    private Paint paint;
    int width;
    int height;
    private Scroller mScroller;
    private float rotateAngle = 90;
    /**
     * 360 renders like 0, so these are the four distinct orientations; rotateAngle starts at 90
     * and is only ever assigned from this array.
     */
    private Integer[] integer = {90, 180, 270, 360};
    private int vertualHight = 0;
    private int startLength = 5;
    private int startHight = 1;
    int multiple = 1;
    private int curLevel = 10;

    public LeftEView(Context context) {
        super(context);
    }

    public LeftEView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mScroller = new Scroller(context);
        vertualHight = UtilBox.getDaoHangHeight(context);
        initPaint();
    }




    public void setMultiple(int multiple) {
        this.multiple = multiple;
        paint.setStrokeWidth(startHight * multiple);
        invalidate();
    }
    @Override
    public void computeScroll() {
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


  public int getCurLevel() {
    return curLevel;
  }


    public void setSize() {

        paint.setStrokeWidth(startHight * multiple);
        invalidate();
    }

  /**
   * Steps down 10, 7, 5, 4, 3, 2, 1, 0, -1 without repainting; -1 and values off the ladder stay
   * unchanged.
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
    }

  }

  /**
   * Undoes reduceLevel one rung at a time, without repainting; 10 matches no branch and stays 10.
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
    public void big() {
        // Has no upper limit; e.g. multiple 3 becomes 4, making sides 20 pixels and strokes 4
        // pixels, and the toast shows the new scale.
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
        // Only rotate supplies sub, always 0 to 3; while the pick equals the current angle it
        // draws again at random until a different angle comes up.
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
        // Every coordinate below is relative to this point, a quarter of the screen width across
        // and half its height down, after the rotation turns the figure about it.
        canvas.translate((width/4), height / 2);
        canvas.rotate(rotateAngle);
        paint.setColor(Color.BLACK);

        // Odd multiples give odd sides, and the half-pixel terms align odd-width strokes to pixel
        // rows. Example, multiple 3: side 15 with 3-pixel strokes; the middle runs at y -0.5 from
        // x -8 to 7, the left stroke at x -6.5 from y -8 to 7, the top at y -6.5 and the bottom at
        // y 5.5, so the figure spans -8 to 7 on both axes.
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
        // Example, multiple 4: side 20 with 4-pixel strokes; the middle runs at y 0 from x -10 to
        // 10, the left stroke sits at x -8, the top at y -8 and the bottom at y 8, so each
        // stroke's outer edge lies on the square's edge.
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
        // scrollX grows by initX from its current value; e.g. initX 100 from 0 ends at 100,
        // shifting the figure 100 pixels left, and computeScroll plays the slide out.
        mScroller.startScroll(getScrollX(),0,initX,0);
        invalidate();
    }


}
