// Stand-in for the TwinklingRefreshLayout library, written for this app from its callers, not recalled from the
// maker's code.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** The view shown above the list while it is pulled down and while it refreshes. */
public interface IHeaderView {

    View getView();

    /** fraction: the pull so far over the pull that starts a refresh (1 or more: letting go refreshes). */
    void onPullingDown(float fraction);

    void startAnim();

    void onFinish();
}
