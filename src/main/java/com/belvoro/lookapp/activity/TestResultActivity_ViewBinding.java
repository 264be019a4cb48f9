/*
 * Fills seven view fields of the activity from a root and sends clicks on two of them, the back
 * image and the right-hand title text, to one onViewClicked(View). Because both share that
 * handler, the activity must tell them apart by the passed view or its id. Construction fails fast
 * with IllegalStateException when any id is absent or has the wrong class. unbind clears the
 * fields and both listeners, and throws if called twice.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for TestResultActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class TestResultActivity_ViewBinding<T extends TestResultActivity> implements Unbinder {
  protected T target;

  private View ivBackView;
  private View tvTitleRightView;

  @UiThread
  public TestResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Same pattern as the back image: one lookup, a cast for the field, and the raw View kept so
    // unbind can remove this listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlTestResult = Utils.findRequiredViewAsType(source, R.id.tl_test_result, "field 'tlTestResult'", TabLayout.class);
    target.vpTestResult = Utils.findRequiredViewAsType(source, R.id.vp_test_result, "field 'vpTestResult'", ViewPager.class);
    // No cast here, because the field takes the view as a plain View.
    target.viewTestResult = Utils.findRequiredView(source, R.id.view_test_result, "field 'viewTestResult'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local before nulling the field lets the rest of unbind clear the
    // activity's fields after the binding has let go of it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvTitleRight = null;
    target.tlTestResult = null;
    target.vpTestResult = null;
    target.viewTestResult = null;

    // Listeners are removed after the fields are nulled; the private references still hold the
    // views, so this order works.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
