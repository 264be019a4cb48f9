/*
 * Binds two option rows, each a RelativeLayout paired by number with an ImageView field, plus a
 * commit text. Clicks on the two rows and the commit text go to onViewClicked(View). The images
 * get no listeners, so the activity reaches them only through their fields. Construction throws
 * IllegalStateException when a view is missing or of the wrong class. unbind nulls all five
 * fields, detaches the three listeners and may be called only once.
 */
package com.belvoro.lookapp.activity2;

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
 * ButterKnife binding for SelectTestTypeActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class SelectTestTypeActivity_ViewBinding<T extends SelectTestTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Three listener holders, one per clickable view, read back only by unbind.
   */
  private View btnSelectTypeRl1View;
  private View btnSelectTypeRl2View;
  private View btnSelectTypeCommitView;

  @UiThread
  public SelectTestTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivSelectType1 = Utils.findRequiredViewAsType(source, R.id.iv_select_type1, "field 'ivSelectType1'", ImageView.class);
    // The row is clickable as a whole; the lookup result is cast for the field and also stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_select_type_rl1, "field 'btnSelectTypeRl1' and method 'onViewClicked'");
    target.btnSelectTypeRl1 = Utils.castView(view, R.id.btn_select_type_rl1, "field 'btnSelectTypeRl1'", RelativeLayout.class);
    btnSelectTypeRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectType2 = Utils.findRequiredViewAsType(source, R.id.iv_select_type2, "field 'ivSelectType2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_type_rl2, "field 'btnSelectTypeRl2' and method 'onViewClicked'");
    target.btnSelectTypeRl2 = Utils.castView(view, R.id.btn_select_type_rl2, "field 'btnSelectTypeRl2'", RelativeLayout.class);
    btnSelectTypeRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit text shares the handler with the two rows, so onViewClicked tells them apart by
    // the passed view.
    view = Utils.findRequiredView(source, R.id.btn_select_type_commit, "field 'btnSelectTypeCommit' and method 'onViewClicked'");
    target.btnSelectTypeCommit = Utils.castView(view, R.id.btn_select_type_commit, "field 'btnSelectTypeCommit'", TextView.class);
    btnSelectTypeCommitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.ivSelectType1 = null;
    target.btnSelectTypeRl1 = null;
    target.ivSelectType2 = null;
    target.btnSelectTypeRl2 = null;
    target.btnSelectTypeCommit = null;

    // Listeners are removed last, through the held views, which stay reachable even though the
    // target's fields are already null.
    btnSelectTypeRl1View.setOnClickListener(null);
    btnSelectTypeRl1View = null;
    btnSelectTypeRl2View.setOnClickListener(null);
    btnSelectTypeRl2View = null;
    btnSelectTypeCommitView.setOnClickListener(null);
    btnSelectTypeCommitView = null;
  }
}
