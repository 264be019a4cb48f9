// Stand-in for the TwinklingRefreshLayout library, written for this app from its callers, not recalled from the
// maker's code.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/** Footer: a line of text that follows the pull, with a spinner while loading. */
public class LoadingView extends LinearLayout implements IBottomView {

    private final ProgressBar progress;
    private final TextView text;

    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        addView(progress);
        text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setPadding(16, 0, 0, 0);
        addView(text);
        onFinish();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction) {
        text.setText(fraction >= 1 ? "释放加载" : "上拉加载");
    }

    @Override
    public void startAnim() {
        progress.setVisibility(VISIBLE);
        text.setText("正在加载");
    }

    @Override
    public void onFinish() {
        progress.setVisibility(GONE);
        text.setText("上拉加载");
    }
}
