/*
 * Binds ETestActivity_L's LeftEView and its control texts: small, rotate, big, finish, a move
 * button, four direction texts (top, left, right, bottom) and a change text. Nine of these forward
 * taps to the one onViewClicked, so the activity tells them apart only by the view's id; tv_change
 * and the LeftEView get no listener here. Each clicked view is kept in this binding. unbind clears
 * the eleven activity fields, then removes the nine listeners through those saved references. All
 * lookups are required and throw if the layout lacks an id or holds a different view type.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import com.belvoro.lookapp.view.LeftEView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for ETestActivity_L: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class ETestActivity_L_ViewBinding<T extends ETestActivity_L> implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  protected T target;

  /**
   * Nine saved views, one per listener; each must have a matching removal in unbind.
   */
  private View topTvView;
  private View rightTvView;
  private View bottomTvView;
  private View leftTvView;
  private View tvETestRotateView;
  private View tvSmallView;
  private View tvBigView;
  private View tvFinishView;
  private View moveBtnView;

  @UiThread
  public ETestActivity_L_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_small, "field 'tvSmall' and method 'onViewClicked'");
    target.tvSmall = Utils.castView(view, R.id.tv_small, "field 'tvSmall'", TextView.class);
    tvSmallView = view;
    // All nine listeners are debouncing: a tap that arrives while another debounced tap is still
    // pending is dropped, so rapid taps across the direction texts can be lost.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_e_test_rotate, "field 'tvETestRotate' and method 'onViewClicked'");
    target.tvETestRotate = Utils.castView(view, R.id.tv_e_test_rotate, "field 'tvETestRotate'", TextView.class);
    tvETestRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_big, "field 'tvBig' and method 'onViewClicked'");
    target.tvBig = Utils.castView(view, R.id.tv_big, "field 'tvBig'", TextView.class);
    tvBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to LeftEView; the layout must hold that custom view under e_test_e or this throws.
    target.eTestE = Utils.findRequiredViewAsType(source, R.id.e_test_e, "field 'eTestE'", LeftEView.class);
    view = Utils.findRequiredView(source, R.id.moveBtn, "field 'moveBtn' and method 'onViewClicked'");
    target.moveBtn = Utils.castView(view, R.id.moveBtn, "field 'moveBtn'", TextView.class);
    moveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field mTopTv is bound to id topTv; the m prefix exists only on the field, so search by id
    // when editing the layout.
    view = Utils.findRequiredView(source, R.id.topTv, "field 'mTopTv' and method 'onViewClicked'");
    target.mTopTv = Utils.castView(view, R.id.topTv, "field 'mTopTv'", TextView.class);
    topTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftTv, "field 'mLeftTv' and method 'onViewClicked'");
    target.mLeftTv = Utils.castView(view, R.id.leftTv, "field 'mLeftTv'", TextView.class);
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.rightTv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomTv, "field 'mBottomTv' and method 'onViewClicked'");
    target.mBottomTv = Utils.castView(view, R.id.bottomTv, "field 'mBottomTv'", TextView.class);
    bottomTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up last with no listener, so taps on tv_change reach nothing through this binding.
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeat calls throw because the first call nulled target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in binding order; the listeners below are removed in a different order,
    // which has no effect since each removal is independent.
    target.tvSmall = null;
    target.tvETestRotate = null;
    target.tvBig = null;
    target.tvFinish = null;
    target.eTestE = null;
    target.moveBtn = null;
    target.mTopTv = null;
    target.mLeftTv = null;
    target.mRightTv = null;
    target.mBottomTv = null;
    target.tvChange = null;

    // Removing each listener drops its captured reference to the activity; skipping one would keep
    // the activity reachable through that view.
    topTvView.setOnClickListener(null);
    topTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    bottomTvView.setOnClickListener(null);
    bottomTvView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    tvETestRotateView.setOnClickListener(null);
    tvETestRotateView = null;
    tvSmallView.setOnClickListener(null);
    tvSmallView = null;
    tvBigView.setOnClickListener(null);
    tvBigView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    moveBtnView.setOnClickListener(null);
    moveBtnView = null;
  }
}
