/*
 * Connects each of the twenty view fields of a TestHistoryAdapter.ViewHolder to the view with the
 * matching id in the test history row. Nineteen of them are TextViews and one is the LinearLayout
 * that serves as the row's click area. The constructor runs every lookup once, when the holder is
 * made. unbind nulls every field and then the stored target, after which another unbind throws.
 * Any field added to the holder needs a lookup here and a matching null in unbind.
 */
package com.belvoro.lookapp.adapter2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class TestHistoryAdapter$ViewHolder_ViewBinding<T extends TestHistoryAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder being bound. It becomes null after unbind, and that is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread. source is the row view that the holder passes to ButterKnife.bind.
   */
  @UiThread
  public TestHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first failure, throwing with the quoted field
    // name in the message. A missing id or a wrong view type therefore fails when the holder is
    // built, not later during onBindViewHolder.
    target.mItemTestHistoryTime = Utils.findRequiredViewAsType(source, R.id.item_test_history_time, "field 'mItemTestHistoryTime'", TextView.class);
    target.mItemTestHistoryHospital = Utils.findRequiredViewAsType(source, R.id.item_test_history_hospital, "field 'mItemTestHistoryHospital'", TextView.class);
    target.mItemTestHistoryHospitalHouse = Utils.findRequiredViewAsType(source, R.id.item_test_history_hospital_house, "field 'mItemTestHistoryHospitalHouse'", TextView.class);
    target.mItemTestHistoryCreateTime = Utils.findRequiredViewAsType(source, R.id.item_test_history_create_time, "field 'mItemTestHistoryCreateTime'", TextView.class);
    // The left and right labels one to seven follow a single id pattern. TestHistoryAdapter fills
    // each pair from the left and right values of one record.
    target.mItemTestHistoryLeftLabel1 = Utils.findRequiredViewAsType(source, R.id.item_test_history_left_label1, "field 'mItemTestHistoryLeftLabel1'", TextView.class);
    target.mItemTestHistoryRightLabel1 = Utils.findRequiredViewAsType(source, R.id.item_test_history_right_label1, "field 'mItemTestHistoryRightLabel1'", TextView.class);
    target.mItemTestHistoryLeftLabel2 = Utils.findRequiredViewAsType(source, R.id.item_test_history_left_label2, "field 'mItemTestHistoryLeftLabel2'", TextView.class);
    target.mItemTestHistoryRightLabel2 = Utils.findRequiredViewAsType(source, R.id.item_test_history_right_label2, "field 'mItemTestHistoryRightLabel2'", TextView.class);
    target.mItemTestHistoryLeftLabel3 = Utils.findRequiredViewAsType(source, R.id.item_test_history_left_label3, "field 'mItemTestHistoryLeftLabel3'", TextView.class);
    target.mItemTestHistoryRightLabel3 = Utils.findRequiredViewAsType(source, R.id.item_test_history_right_label3, "field 'mItemTestHistoryRightLabel3'", TextView.class);
    target.mItemTestHistoryLeftLabel4 = Utils.findRequiredViewAsType(source, R.id.item_test_history_left_label4, "field 'mItemTestHistoryLeftLabel4'", TextView.class);
    target.mItemTestHistoryRightLabel4 = Utils.findRequiredViewAsType(source, R.id.item_test_history_right_label4, "field 'mItemTestHistoryRightLabel4'", TextView.class);
    target.mItemTestHistoryLeftLabel5 = Utils.findRequiredViewAsType(source, R.id.item_test_history_left_label5, "field 'mItemTestHistoryLeftLabel5'", TextView.class);
    target.mItemTestHistoryRightLabel5 = Utils.findRequiredViewAsType(source, R.id.item_test_history_right_label5, "field 'mItemTestHistoryRightLabel5'", TextView.class);
    target.mItemTestHistoryLeftLabel6 = Utils.findRequiredViewAsType(source, R.id.item_test_history_left_label6, "field 'mItemTestHistoryLeftLabel6'", TextView.class);
    target.mItemTestHistoryRightLabel6 = Utils.findRequiredViewAsType(source, R.id.item_test_history_right_label6, "field 'mItemTestHistoryRightLabel6'", TextView.class);
    target.mItemTestHistoryLeftLabel7 = Utils.findRequiredViewAsType(source, R.id.item_test_history_left_label7, "field 'mItemTestHistoryLeftLabel7'", TextView.class);
    target.mItemTestHistoryRightLabel7 = Utils.findRequiredViewAsType(source, R.id.item_test_history_right_label7, "field 'mItemTestHistoryRightLabel7'", TextView.class);
    target.mItemTestHistoryDistanceLabel = Utils.findRequiredViewAsType(source, R.id.item_test_history_distance_label, "field 'mItemTestHistoryDistanceLabel'", TextView.class);
    // This is the only lookup that is not a TextView. The class argument must match the
    // LinearLayout field or the cast fails.
    target.item_test_history_ll = Utils.findRequiredViewAsType(source, R.id.item_test_history_ll, "field 'item_test_history_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches here with a null target and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views.
    target.mItemTestHistoryTime = null;
    target.mItemTestHistoryHospital = null;
    target.mItemTestHistoryHospitalHouse = null;
    target.mItemTestHistoryCreateTime = null;
    target.mItemTestHistoryLeftLabel1 = null;
    target.mItemTestHistoryRightLabel1 = null;
    target.mItemTestHistoryLeftLabel2 = null;
    target.mItemTestHistoryRightLabel2 = null;
    target.mItemTestHistoryLeftLabel3 = null;
    target.mItemTestHistoryRightLabel3 = null;
    target.mItemTestHistoryLeftLabel4 = null;
    target.mItemTestHistoryRightLabel4 = null;
    target.mItemTestHistoryLeftLabel5 = null;
    target.mItemTestHistoryRightLabel5 = null;
    target.mItemTestHistoryLeftLabel6 = null;
    target.mItemTestHistoryRightLabel6 = null;
    target.mItemTestHistoryLeftLabel7 = null;
    target.mItemTestHistoryRightLabel7 = null;
    target.mItemTestHistoryDistanceLabel = null;
    target.item_test_history_ll = null;

    // The target is cleared last. After this the binding object cannot be used again, and a new
    // bind creates a new one.
    this.target = null;
  }
}
