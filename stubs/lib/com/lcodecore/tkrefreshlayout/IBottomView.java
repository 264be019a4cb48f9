// Stand-in for the TwinklingRefreshLayout library, written for this app from its callers, not recalled from the
// maker's code.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** The view shown below the list while it is pulled up and while more is loaded. */
public interface IBottomView {

    View getView();

    /** fraction: the pull so far over the pull that starts loading (1 or more: letting go loads). */
    void onPullingUp(float fraction);

    void startAnim();

    void onFinish();
}
