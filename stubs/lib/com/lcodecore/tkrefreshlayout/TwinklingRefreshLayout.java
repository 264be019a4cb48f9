// Stand-in for the TwinklingRefreshLayout library, written for this app from its callers, not recalled from the
// maker's code.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps one list. Pulling down while the list is at its top shows the header and, let go far enough, calls
 * onRefresh; pulling up while the list is at its end does the same with the footer and onLoadMore, when load-more
 * is on. The header or footer stays shown until finishRefreshing / finishLoadmore.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private final int touchSlop;
    /** The pull that starts the job, and the height of the header and footer. */
    private final int spot;
    private IHeaderView header;
    private IBottomView bottom;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private int state = IDLE;
    private float downY;
    /** How far the list is moved: above 0 down (header shows), below 0 up (footer shows). */
    private float offset;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spot = Math.round(60 * context.getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(IHeaderView headerView) {
        if (header != null) {
            removeView(header.getView());
        }
        header = headerView;
        addView(headerView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, spot, Gravity.TOP));
        setOffset(offset);
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottom != null) {
            removeView(bottom.getView());
        }
        bottom = bottomView;
        addView(bottomView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, spot, Gravity.BOTTOM));
        setOffset(offset);
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** This layout has no fling over-scroll, so the footer never shows on one: nothing to turn off. */
    public void setOverScrollBottomShow(boolean show) {
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void finishRefreshing() {
        if (state == REFRESHING) {
            state = IDLE;
            if (header != null) {
                header.onFinish();
            }
            animateTo(0);
        }
    }

    public void finishLoadmore() {
        if (state == LOADING) {
            state = IDLE;
            if (bottom != null) {
                bottom.onFinish();
            }
            animateTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return state == PULL_DOWN || state == PULL_UP || startPull(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == PULL_DOWN) {
                    setOffset(Math.min(Math.max((ev.getY() - downY) / 2, 0), spot * 2));
                } else if (state == PULL_UP) {
                    setOffset(Math.max(Math.min((ev.getY() - downY) / 2, 0), -spot * 2));
                } else {
                    startPull(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull when the finger has moved past the slop in a way the list itself can't scroll. */
    private boolean startPull(float y) {
        View content = content();
        if (state != IDLE || content == null) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && !canScroll(content, -1)) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && enableLoadmore && !canScroll(content, 1)) {
            state = PULL_UP;
        } else {
            return false;
        }
        cancelAnimation();
        downY = y;
        return true;
    }

    private void release() {
        if (state == PULL_DOWN && offset >= spot) {
            state = REFRESHING;
            animateTo(spot);
            if (header != null) {
                header.startAnim();
            }
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (state == PULL_UP && -offset >= spot) {
            state = LOADING;
            animateTo(-spot);
            if (bottom != null) {
                bottom.startAnim();
            }
            if (listener != null) {
                listener.onLoadMore(this);
            }
        } else if (state == PULL_DOWN || state == PULL_UP) {
            state = IDLE;
            animateTo(0);
        }
    }

    /** The wrapped list: the child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (bottom == null || child != bottom.getView())) {
                return child;
            }
        }
        return null;
    }

    /** A list nested in the child counts too, so a scroll view or plain layout around a list works. */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        if (header != null) {
            header.getView().setTranslationY(Math.max(value, 0) - spot);
            if (state == PULL_DOWN) {
                header.onPullingDown(value / spot);
            }
        }
        if (bottom != null) {
            bottom.getView().setTranslationY(spot + Math.min(value, 0));
            if (state == PULL_UP) {
                bottom.onPullingUp(-value / spot);
            }
        }
    }

    private void animateTo(float target) {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(offset, target).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
