/*
 * Connects the five TextView fields of a BehaviorAdapter.ViewHolder to views in the item_behavior
 * layout and later disconnects them. The constructor does all the lookups at once. unbind nulls
 * every field and the target, so a second unbind throws IllegalStateException instead of silently
 * doing nothing.
 */
package com.belvoro.lookapp.adapter2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class BehaviorAdapter$ViewHolder_ViewBinding<T extends BehaviorAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BehaviorAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. If an id is absent from the inflated row or is not a TextView,
    // construction fails with an error naming the field.
    target.mItemBehaviorTime = Utils.findRequiredViewAsType(source, R.id.item_behavior_time, "field 'mItemBehaviorTime'", TextView.class);
    target.mItemBehaviorTimeLabel1 = Utils.findRequiredViewAsType(source, R.id.item_behavior_time_label1, "field 'mItemBehaviorTimeLabel1'", TextView.class);
    target.mItemBehaviorTimeLabel2 = Utils.findRequiredViewAsType(source, R.id.item_behavior_time_label2, "field 'mItemBehaviorTimeLabel2'", TextView.class);
    target.mItemBehaviorTimeLabel3 = Utils.findRequiredViewAsType(source, R.id.item_behavior_time_label3, "field 'mItemBehaviorTimeLabel3'", TextView.class);
    target.mItemBehaviorTimeLabel4 = Utils.findRequiredViewAsType(source, R.id.item_behavior_time_label4, "field 'mItemBehaviorTimeLabel4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because the last step of this method sets the target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemBehaviorTime = null;
    target.mItemBehaviorTimeLabel1 = null;
    target.mItemBehaviorTimeLabel2 = null;
    target.mItemBehaviorTimeLabel3 = null;
    target.mItemBehaviorTimeLabel4 = null;

    this.target = null;
  }
}
