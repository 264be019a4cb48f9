/*
 * LinearLayout whose children slide horizontally: moveX starts a Scroller animation and
 * computeScroll applies one interpolated step per frame until it ends.
 */
package com.belvoro.lookapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class ScrollLinearView extends LinearLayout {

    private Context mContext;

    private Scroller mScroller;

    private int width;
    private int height;
    public ScrollLinearView(Context context) {

        super(context);
    }

    public ScrollLinearView(Context context, AttributeSet attrs)
    {

        super(context, attrs);
        mContext=context;

        WindowManager wm= (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        mScroller  =   new  Scroller(context);
        width=wm.getDefaultDisplay().getWidth();
        height=wm.getDefaultDisplay().getHeight();

        mScroller  =   new  Scroller(context);
    }

    /**
     * While the Scroller runs, scrolls to its current x and y and invalidates to request the next
     * step.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 将布局视图水平滑动指定距离
     *
     */
    public void moveX(int X) {

        // Starts from the current scrollX, so a positive X raises the scroll and moves the
        // children left by X pixels; repeated calls accumulate.
        mScroller.startScroll(getScrollX(), 0, X, 0);
        invalidate();
    }
}
