// Stand-in for the TwinklingRefreshLayout library, written for this app from its callers, not recalled from the
// maker's code.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/** Header: a line of text that follows the pull, with a spinner while refreshing. */
public class SinaRefreshView extends LinearLayout implements IHeaderView {

    private final ProgressBar progress;
    private final TextView text;

    public SinaRefreshView(Context context) {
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
    public void onPullingDown(float fraction) {
        text.setText(fraction >= 1 ? "释放刷新" : "下拉刷新");
    }

    @Override
    public void startAnim() {
        progress.setVisibility(VISIBLE);
        text.setText("正在刷新");
    }

    @Override
    public void onFinish() {
        progress.setVisibility(GONE);
        text.setText("下拉刷新");
    }
}
