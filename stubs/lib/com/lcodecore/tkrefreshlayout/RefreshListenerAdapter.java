// Stand-in for the TwinklingRefreshLayout library, written for this app from its callers, not recalled from the
// maker's code.
package com.lcodecore.tkrefreshlayout;

/** Told when a pull starts a refresh or a load; the caller ends it with finishRefreshing / finishLoadmore. */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
