/*
 * Fills a ModifyPsdActivity's title bar, three password EditTexts and its confirm view from a root
 * view. Taps on the back button and the confirm view go to onViewClicked(View), which receives the
 * tapped view. Lookups throw IllegalStateException when an id is missing or has another type.
 * unbind nulls all eight fields, detaches both listeners and may be called only once.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for ModifyPsdActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class ModifyPsdActivity_ViewBinding<T extends ModifyPsdActivity> implements Unbinder {
  protected T target;

  private View ivBackView;
  private View etModifyPsdOkView;

  @UiThread
  public ModifyPsdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first, so the same object fills ivBack, is kept for unbind and gets the
    // listener.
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
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The three inputs get no listener here; they are only assigned to the activity's fields.
    target.etModifyPsdOld = Utils.findRequiredViewAsType(source, R.id.et_modify_psd_old, "field 'etModifyPsdOld'", EditText.class);
    target.etModifyPsdNew = Utils.findRequiredViewAsType(source, R.id.et_modify_psd_new, "field 'etModifyPsdNew'", EditText.class);
    target.etModifyPsdNewAgain = Utils.findRequiredViewAsType(source, R.id.et_modify_psd_new_again, "field 'etModifyPsdNewAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_modify_psd_ok, "field 'etModifyPsdOk' and method 'onViewClicked'");
    // Cast as TextView, so a layout view of that type or a subclass passes; any other type makes
    // castView throw.
    target.etModifyPsdOk = Utils.castView(view, R.id.et_modify_psd_ok, "field 'etModifyPsdOk'", TextView.class);
    etModifyPsdOkView = view;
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
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.etModifyPsdOld = null;
    target.etModifyPsdNew = null;
    target.etModifyPsdNewAgain = null;
    target.etModifyPsdOk = null;

    // The anonymous listeners capture target, so detaching them stops both views from keeping the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etModifyPsdOkView.setOnClickListener(null);
    etModifyPsdOkView = null;
  }
}
