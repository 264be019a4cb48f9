/*
 * Binds five ProjectActivity views, four LinearLayouts and one TextView, to fields and routes
 * every tap to OnClick(View). Each view is required, so a layout that lacks any of the ids fails
 * while the binding is built. unbind nulls the five fields, detaches the five listeners and throws
 * if it is called a second time.
 */
package com.belvoro.lookapp.activity2.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for ProjectActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class ProjectActivity_ViewBinding<T extends ProjectActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Each view that received a listener is kept so unbind can call setOnClickListener(null) on it.
   */
  private View llayoutProjectVisionView;
  private View llayoutProjectTestView;
  private View llayoutProjectQuestionView;
  private View llayoutProjectTestBtnView;
  private View tvProgectConfirmView;

  @UiThread
  public ProjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method. It appears only in the error thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.llayout_project_vision, "field 'llayoutProjectVision' and method 'OnClick'");
    target.llayoutProjectVision = Utils.castView(view, R.id.llayout_project_vision, "field 'llayoutProjectVision'", LinearLayout.class);
    llayoutProjectVisionView = view;
    // The five listeners share the one OnClick. Only the passed view tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_project_test, "field 'llayoutProjectTest' and method 'OnClick'");
    target.llayoutProjectTest = Utils.castView(view, R.id.llayout_project_test, "field 'llayoutProjectTest'", LinearLayout.class);
    llayoutProjectTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_project_question, "field 'llayoutProjectQuestion' and method 'OnClick'");
    target.llayoutProjectQuestion = Utils.castView(view, R.id.llayout_project_question, "field 'llayoutProjectQuestion'", LinearLayout.class);
    llayoutProjectQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The target field is mLlayoutProjectTestBtn, not a name derived from the id, so the
    // description string names that field.
    view = Utils.findRequiredView(source, R.id.llayout_project_test_btn, "field 'mLlayoutProjectTestBtn' and method 'OnClick'");
    target.mLlayoutProjectTestBtn = Utils.castView(view, R.id.llayout_project_test_btn, "field 'mLlayoutProjectTestBtn'", LinearLayout.class);
    llayoutProjectTestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The confirm text is the only TextView in this binding. It is cast to TextView, not
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.tv_progect_confirm, "field 'tvProgectConfirm' and method 'OnClick'");
    target.tvProgectConfirm = Utils.castView(view, R.id.tv_progect_confirm, "field 'tvProgectConfirm'", TextView.class);
    tvProgectConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check runs before this.target is cleared, so the second call throws instead of touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every target field set in the constructor is nulled, five in all.
    target.llayoutProjectVision = null;
    target.llayoutProjectTest = null;
    target.llayoutProjectQuestion = null;
    target.mLlayoutProjectTestBtn = null;
    target.tvProgectConfirm = null;

    // The listeners are detached from the kept views, then the references are dropped. After this
    // a tap no longer reaches the activity.
    llayoutProjectVisionView.setOnClickListener(null);
    llayoutProjectVisionView = null;
    llayoutProjectTestView.setOnClickListener(null);
    llayoutProjectTestView = null;
    llayoutProjectQuestionView.setOnClickListener(null);
    llayoutProjectQuestionView = null;
    llayoutProjectTestBtnView.setOnClickListener(null);
    llayoutProjectTestBtnView = null;
    tvProgectConfirmView.setOnClickListener(null);
    tvProgectConfirmView = null;
  }
}
