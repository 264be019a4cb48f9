/*
 * Fills a MineActivity's title-bar fields and settings entries from a root view, then sends taps
 * on nine views (the back button plus eight entries) to the single onViewClicked(View). That
 * method gets the tapped view and must tell the nine apart by id. Display-only views are fetched
 * and cast in one call. Clickable ones are fetched once, cast into the activity's field and also
 * kept in a private field. unbind runs once: it nulls every activity field, then uses the private
 * copies to detach the listeners.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for MineActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
  /**
   * Bound activity; null once unbind has run, which is how a repeated unbind is detected and
   * rejected.
   */
  protected T target;

  /**
   * Private handles on the nine clickable views; the activity's fields are nulled first in unbind,
   * so these are what it uses to remove the listeners.
   */
  private View ivBackView;
  private View rlMineCompleteInfoView;
  private View rlMineCompleteModifyPsdView;
  private View rlMineBondView;
  private View rlMineUpdateView;
  private View rlMineFeedbackView;
  private View rlMineServiceView;
  private View tvMineExitView;
  private View rlMineShareView;

  @UiThread
  public MineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Display-only views: findRequiredViewAsType fetches and casts in one call and throws
    // IllegalStateException if the id is missing or the type differs.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // A view that is both a field and a click target is fetched untyped, then cast, so the same
    // object goes to the field, the private handle and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click, on this or any other debounced view, until the
    // main thread runs the re-enable it posts after the previous click, so two quick taps reach
    // the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each settings row repeats the fetch, cast, store and listen steps; adding one needs a
    // private handle, this block, and both clears in unbind.
    view = Utils.findRequiredView(source, R.id.rl_mine_complete_info, "field 'rlMineCompleteInfo' and method 'onViewClicked'");
    target.rlMineCompleteInfo = Utils.castView(view, R.id.rl_mine_complete_info, "field 'rlMineCompleteInfo'", RelativeLayout.class);
    rlMineCompleteInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_complete_modify_psd, "field 'rlMineCompleteModifyPsd' and method 'onViewClicked'");
    target.rlMineCompleteModifyPsd = Utils.castView(view, R.id.rl_mine_complete_modify_psd, "field 'rlMineCompleteModifyPsd'", RelativeLayout.class);
    rlMineCompleteModifyPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_bond, "field 'rlMineBond' and method 'onViewClicked'");
    target.rlMineBond = Utils.castView(view, R.id.rl_mine_bond, "field 'rlMineBond'", RelativeLayout.class);
    rlMineBondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_update, "field 'rlMineUpdate' and method 'onViewClicked'");
    target.rlMineUpdate = Utils.castView(view, R.id.rl_mine_update, "field 'rlMineUpdate'", RelativeLayout.class);
    rlMineUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_feedback, "field 'rlMineFeedback' and method 'onViewClicked'");
    target.rlMineFeedback = Utils.castView(view, R.id.rl_mine_feedback, "field 'rlMineFeedback'", RelativeLayout.class);
    rlMineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_service, "field 'rlMineService' and method 'onViewClicked'");
    target.rlMineService = Utils.castView(view, R.id.rl_mine_service, "field 'rlMineService'", RelativeLayout.class);
    rlMineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit entry is cast to TextView while the rows above are RelativeLayout; if the layout
    // gives it another type, castView throws at construction.
    view = Utils.findRequiredView(source, R.id.tv_mine_exit, "field 'tvMineExit' and method 'onViewClicked'");
    target.tvMineExit = Utils.castView(view, R.id.tv_mine_exit, "field 'tvMineExit'", TextView.class);
    tvMineExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_share, "field 'rlMineShare' and method 'onViewClicked'");
    target.rlMineShare = Utils.castView(view, R.id.rl_mine_share, "field 'rlMineShare'", RelativeLayout.class);
    rlMineShareView = view;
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
    // Unbinding twice throws rather than passing silently, since the second call finds target
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity holds no views after
    // unbind.
    target.tvTitleRight = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivBack = null;
    target.rlMineCompleteInfo = null;
    target.rlMineCompleteModifyPsd = null;
    target.rlMineBond = null;
    target.rlMineUpdate = null;
    target.rlMineFeedback = null;
    target.rlMineService = null;
    target.tvMineExit = null;
    target.rlMineShare = null;

    // The anonymous listeners capture target, so removing them ends the views' references back to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlMineCompleteInfoView.setOnClickListener(null);
    rlMineCompleteInfoView = null;
    rlMineCompleteModifyPsdView.setOnClickListener(null);
    rlMineCompleteModifyPsdView = null;
    rlMineBondView.setOnClickListener(null);
    rlMineBondView = null;
    rlMineUpdateView.setOnClickListener(null);
    rlMineUpdateView = null;
    rlMineFeedbackView.setOnClickListener(null);
    rlMineFeedbackView = null;
    rlMineServiceView.setOnClickListener(null);
    rlMineServiceView = null;
    tvMineExitView.setOnClickListener(null);
    tvMineExitView = null;
    rlMineShareView.setOnClickListener(null);
    rlMineShareView = null;
  }
}
