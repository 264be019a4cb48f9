/*
 * Connects EyeSightTestActivity1's layout to its fields. Seven text views are found by id, stored
 * on the activity, and given listeners that all call its one onViewClicked(View) handler. A
 * LineView1, a RelativeLayout, a LinearLayout and an ImageView are only looked up and stored. The
 * clickable views are also held in private fields so unbind can strip their listeners.
 * Construction needs the layout already inflated under source; unbind reverses both steps and may
 * run only once.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.belvoro.lookapp.view.LineView1;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for EyeSightTestActivity1: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class EyeSightTestActivity1_ViewBinding<T extends EyeSightTestActivity1> implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared, and a second
   * unbind throws.
   */
  protected T target;

  /**
   * One saved reference per clickable view, used after binding only by unbind to clear the
   * listener.
   */
  private View tvEyeTestRedRightView;
  private View tvEyeTestRedLeftView;
  private View tvEyeTestGreenRightView;
  private View tvEyeTestGreenLeftView;
  private View tvEyeTestRotateLeftView;
  private View tvEyeTestRotateRightView;
  private View tvEyeTestRotateFinishView;

  @UiThread
  public EyeSightTestActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Any id missing from source throws IllegalStateException, and the message names the field
    // through this description string. Lookups run top to bottom, so the first missing id is the
    // one reported.
    view = Utils.findRequiredView(source, R.id.tv_eye_test_red_left, "field 'tvEyeTestRedLeft' and method 'onViewClicked'");
    target.tvEyeTestRedLeft = Utils.castView(view, R.id.tv_eye_test_red_left, "field 'tvEyeTestRedLeft'", TextView.class);
    tvEyeTestRedLeftView = view;
    // Debounced, so a second tap arriving before the main thread has posted back is dropped, on
    // this view and on the other six.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring as the one above. Every clickable view shares one handler, which gets the
    // clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_eye_test_red_right, "field 'tvEyeTestRedRight' and method 'onViewClicked'");
    target.tvEyeTestRedRight = Utils.castView(view, R.id.tv_eye_test_red_right, "field 'tvEyeTestRedRight'", TextView.class);
    tvEyeTestRedRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eye_test_green_left, "field 'tvEyeTestGreenLeft' and method 'onViewClicked'");
    target.tvEyeTestGreenLeft = Utils.castView(view, R.id.tv_eye_test_green_left, "field 'tvEyeTestGreenLeft'", TextView.class);
    tvEyeTestGreenLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eye_test_green_right, "field 'tvEyeTestGreenRight' and method 'onViewClicked'");
    target.tvEyeTestGreenRight = Utils.castView(view, R.id.tv_eye_test_green_right, "field 'tvEyeTestGreenRight'", TextView.class);
    tvEyeTestGreenRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eye_test_rotate_left, "field 'tvEyeTestRotateLeft' and method 'onViewClicked'");
    target.tvEyeTestRotateLeft = Utils.castView(view, R.id.tv_eye_test_rotate_left, "field 'tvEyeTestRotateLeft'", TextView.class);
    tvEyeTestRotateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eye_test_rotate_right, "field 'tvEyeTestRotateRight' and method 'onViewClicked'");
    target.tvEyeTestRotateRight = Utils.castView(view, R.id.tv_eye_test_rotate_right, "field 'tvEyeTestRotateRight'", TextView.class);
    tvEyeTestRotateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seventh clickable view is wired the same way; what it does is decided inside
    // onViewClicked by the view passed.
    view = Utils.findRequiredView(source, R.id.tv_eye_test_rotate_finish, "field 'tvEyeTestRotateFinish' and method 'onViewClicked'");
    target.tvEyeTestRotateFinish = Utils.castView(view, R.id.tv_eye_test_rotate_finish, "field 'tvEyeTestRotateFinish'", TextView.class);
    tvEyeTestRotateFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ. This call is the only link between them, so renaming the
    // id in the layout means changing R.id.eys_test_line here.
    target.lineView = Utils.findRequiredViewAsType(source, R.id.eys_test_line, "field 'lineView'", LineView1.class);
    // These views take no clicks, so findRequiredViewAsType does lookup and type check in one
    // step, and no listener reference is kept.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.eyeDistanceIv = Utils.findRequiredViewAsType(source, R.id.eyeDistanceIv, "field 'eyeDistanceIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any later unbind throw IllegalStateException rather than run
    // twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven activity fields are nulled, including the four non-clickable ones, so none keeps
    // the old views reachable through the activity.
    target.tvEyeTestRedLeft = null;
    target.tvEyeTestRedRight = null;
    target.tvEyeTestGreenLeft = null;
    target.tvEyeTestGreenRight = null;
    target.tvEyeTestRotateLeft = null;
    target.tvEyeTestRotateRight = null;
    target.tvEyeTestRotateFinish = null;
    target.lineView = null;
    target.rl = null;
    target.llButton = null;
    target.eyeDistanceIv = null;

    // Only the seven clickable views carry listeners to remove. This order differs from binding
    // order, which does not matter because each removal stands alone.
    tvEyeTestRedRightView.setOnClickListener(null);
    tvEyeTestRedRightView = null;
    tvEyeTestRedLeftView.setOnClickListener(null);
    tvEyeTestRedLeftView = null;
    tvEyeTestGreenRightView.setOnClickListener(null);
    tvEyeTestGreenRightView = null;
    tvEyeTestGreenLeftView.setOnClickListener(null);
    tvEyeTestGreenLeftView = null;
    tvEyeTestRotateLeftView.setOnClickListener(null);
    tvEyeTestRotateLeftView = null;
    tvEyeTestRotateRightView.setOnClickListener(null);
    tvEyeTestRotateRightView = null;
    tvEyeTestRotateFinishView.setOnClickListener(null);
    tvEyeTestRotateFinishView = null;
  }
}
