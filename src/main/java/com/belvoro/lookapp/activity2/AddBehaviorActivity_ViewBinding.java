/*
 * Wires AddBehaviorActivity's views for ButterKnife. The constructor looks up the four time
 * TextViews and four row layouts in the given root view and stores them in the activity's fields.
 * It also routes each row's clicks to onViewClicked. It keeps its own references to the four rows
 * so unbind can detach their listeners. unbind then clears the activity's fields and its target,
 * and a second unbind call throws.
 */
package com.belvoro.lookapp.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class AddBehaviorActivity_ViewBinding<T extends AddBehaviorActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own field is nulled
   * separately.
   */
  private View viewTimeLl1;

  private View viewTimeLl2;

  private View viewTimeLl3;

  private View viewTimeLl4;

  @UiThread
  public AddBehaviorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or wrong view type fails here, and the message names the
    // quoted field, instead of leaving a null field.
    target.mAddBehaviorTimeTv1 = Utils.findRequiredViewAsType(source, R.id.add_behavior_time_tv1, "field 'mAddBehaviorTimeTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_behavior_time_ll1, "field 'mAddBehaviorTimeLl1' and method 'onViewClicked'");
    target.mAddBehaviorTimeLl1 = Utils.castView(view, R.id.add_behavior_time_ll1, "field 'mAddBehaviorTimeLl1'", LinearLayout.class);
    viewTimeLl1 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddBehaviorTimeTv2 = Utils.findRequiredViewAsType(source, R.id.add_behavior_time_tv2, "field 'mAddBehaviorTimeTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_behavior_time_ll2, "field 'mAddBehaviorTimeLl2' and method 'onViewClicked'");
    target.mAddBehaviorTimeLl2 = Utils.castView(view, R.id.add_behavior_time_ll2, "field 'mAddBehaviorTimeLl2'", LinearLayout.class);
    viewTimeLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddBehaviorTimeTv3 = Utils.findRequiredViewAsType(source, R.id.add_behavior_time_tv3, "field 'mAddBehaviorTimeTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_behavior_time_ll3, "field 'mAddBehaviorTimeLl3' and method 'onViewClicked'");
    target.mAddBehaviorTimeLl3 = Utils.castView(view, R.id.add_behavior_time_ll3, "field 'mAddBehaviorTimeLl3'", LinearLayout.class);
    viewTimeLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddBehaviorTimeTv4 = Utils.findRequiredViewAsType(source, R.id.add_behavior_time_tv4, "field 'mAddBehaviorTimeTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_behavior_time_ll4, "field 'mAddBehaviorTimeLl4' and method 'onViewClicked'");
    target.mAddBehaviorTimeLl4 = Utils.castView(view, R.id.add_behavior_time_ll4, "field 'mAddBehaviorTimeLl4'", LinearLayout.class);
    viewTimeLl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; repeating it is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddBehaviorTimeTv1 = null;
    target.mAddBehaviorTimeLl1 = null;
    target.mAddBehaviorTimeTv2 = null;
    target.mAddBehaviorTimeLl2 = null;
    target.mAddBehaviorTimeTv3 = null;
    target.mAddBehaviorTimeLl3 = null;
    target.mAddBehaviorTimeTv4 = null;
    target.mAddBehaviorTimeLl4 = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    viewTimeLl1.setOnClickListener(null);
    viewTimeLl1 = null;
    viewTimeLl2.setOnClickListener(null);
    viewTimeLl2 = null;
    viewTimeLl3.setOnClickListener(null);
    viewTimeLl3 = null;
    viewTimeLl4.setOnClickListener(null);
    viewTimeLl4 = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
