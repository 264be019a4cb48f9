/*
 * Assigns BehaviorActivity's four view fields from views found by id in the source view, and
 * clears them again on unbind. Each lookup throws, naming the field, if the id is missing or the
 * view has the wrong type. unbind may run once: it nulls the fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.belvoro.lookapp.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.lookapp.R;

public class BehaviorActivity_ViewBinding<T extends BehaviorActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public BehaviorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBehaviorNameTv = Utils.findRequiredViewAsType(source, R.id.behavior_name_tv, "field 'mBehaviorNameTv'", TextView.class);
    target.mBehaviorSexTv = Utils.findRequiredViewAsType(source, R.id.behavior_sex_tv, "field 'mBehaviorSexTv'", TextView.class);
    target.mBehaviorListRv = Utils.findRequiredViewAsType(source, R.id.behavior_list_rv, "field 'mBehaviorListRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBehaviorNameTv = null;
    target.mBehaviorSexTv = null;
    target.mBehaviorListRv = null;
    target.mRefresh = null;

    this.target = null;
  }
}
