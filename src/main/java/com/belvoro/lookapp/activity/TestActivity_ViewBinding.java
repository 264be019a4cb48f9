/*
 * Finds three required views in the given root and sends each one's click to the activity's
 * onClick, passing the clicked view so the activity can tell the three apart. unbind detaches all
 * three listeners and may run only once.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for TestActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  /**
   * These are the only references to the three clickable views, because the activity has no fields
   * for them. unbind needs them to remove the listeners.
   */
  private View eyeTest1TvView;
  private View eyeTest2TvView;
  private View eyeTest3TvView;

  @UiThread
  public TestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.eyeTest1Tv, "method 'onClick'");
    eyeTest1TvView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable runs on the main
    // thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eyeTest2Tv, "method 'onClick'");
    eyeTest2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eyeTest3Tv, "method 'onClick'");
    eyeTest3TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    eyeTest1TvView.setOnClickListener(null);
    eyeTest1TvView = null;
    eyeTest2TvView.setOnClickListener(null);
    eyeTest2TvView = null;
    eyeTest3TvView.setOnClickListener(null);
    eyeTest3TvView = null;
  }
}
