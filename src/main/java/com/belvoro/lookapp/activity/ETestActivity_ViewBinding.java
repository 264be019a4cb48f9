/*
 * Connects ETestActivity's layout to its fields. The constructor finds five clickable views and
 * one EView by id, stores each on the activity, and routes every click to the activity's single
 * onViewClicked(View), which gets the clicked view to tell them apart. The clickable views are
 * also kept in private fields so unbind can detach their listeners later. The constructor needs
 * the activity's layout already inflated under source. unbind may run only once; afterwards the
 * activity's bound fields are null.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.belvoro.lookapp.view.EView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for ETestActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class ETestActivity_ViewBinding<T extends ETestActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View topTvView;
  private View leftTvView;
  private View bottomTvView;
  private View rightTvView;
  private View invisibleTvView;

  @UiThread
  public ETestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, findRequiredView throws IllegalStateException carrying this
    // description string. A layout missing any of these ids therefore fails at bind time, not at
    // first use.
    view = Utils.findRequiredView(source, R.id.topTv, "field 'mTopTv' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView. The same object then serves as the
    // click source.
    target.mTopTv = Utils.castView(view, R.id.topTv, "field 'mTopTv'", ImageView.class);
    topTvView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread has posted back after the current one. A quick double tap therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomTv, "field 'mBottomTv' and method 'onViewClicked'");
    target.mBottomTv = Utils.castView(view, R.id.bottomTv, "field 'mBottomTv'", ImageView.class);
    bottomTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftTv, "field 'mLeftTv' and method 'onViewClicked'");
    target.mLeftTv = Utils.castView(view, R.id.leftTv, "field 'mLeftTv'", ImageView.class);
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.rightTv, "field 'mRightTv'", ImageView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invisibleTv, "field 'mInvisibleTv' and method 'onViewClicked'");
    // Unlike the four image views, this one must be a TextView, or the cast throws here.
    target.mInvisibleTv = Utils.castView(view, R.id.invisibleTv, "field 'mInvisibleTv'", TextView.class);
    invisibleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Takes no clicks, so lookup and type check happen in one call and no listener reference is
    // saved.
    target.eTestE = Utils.findRequiredViewAsType(source, R.id.e_test_e, "field 'eTestE'", EView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before anything else, so a second call throws instead of touching
    // nulled fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the old view tree.
    target.mTopTv = null;
    target.mBottomTv = null;
    target.mLeftTv = null;
    target.mRightTv = null;
    target.mInvisibleTv = null;
    target.eTestE = null;

    // Each listener holds target through its closure, so removing it breaks the reference from the
    // view back to the activity.
    topTvView.setOnClickListener(null);
    topTvView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    bottomTvView.setOnClickListener(null);
    bottomTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    invisibleTvView.setOnClickListener(null);
    invisibleTvView = null;
  }
}
