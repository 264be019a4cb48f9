/*
 * Binds TestResultDetailActivity's nineteen TextViews to their layout ids. The constructor looks
 * up each one under a root view, checks that it is a TextView and stores it in the activity's
 * field. unbind nulls all of them and drops the activity reference; it may run only once after
 * construction, and a second call throws.
 */
package com.belvoro.lookapp.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * Generic over T so subclasses of the activity can reuse it. Unlike the result screen's binding,
 * it wires no click listener, so unbind only has to clear fields.
 */
public class TestResultDetailActivity_ViewBinding<T extends TestResultDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TestResultDetailActivity_ViewBinding(T target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    // findRequiredViewAsType names the field in its message and throws if the id is missing under
    // source or the view is not a TextView. A layout mismatch therefore fails here at bind time
    // rather than as a later NullPointerException.
    target.mItemTestHistoryTime = Utils.findRequiredViewAsType(source, R.id.item_test_history_time, "field 'mItemTestHistoryTime'", TextView.class);
    target.mItemTestHistoryHospital = Utils.findRequiredViewAsType(source, R.id.item_test_history_hospital, "field 'mItemTestHistoryHospital'", TextView.class);
    target.mItemTestHistoryHospitalHouse = Utils.findRequiredViewAsType(source, R.id.item_test_history_hospital_house, "field 'mItemTestHistoryHospitalHouse'", TextView.class);
    target.mItemTestHistoryCreateTime = Utils.findRequiredViewAsType(source, R.id.item_test_history_create_time, "field 'mItemTestHistoryCreateTime'", TextView.class);
    // Result rows 1 to 7 each take a left and a right label, matching the fourteen values onCreate
    // fills from the record.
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
    // The distance label is the last field; onCreate fills it by string concatenation rather than
    // ddf.
    target.mItemTestHistoryDistanceLabel = Utils.findRequiredViewAsType(source, R.id.item_test_history_distance_label, "field 'mItemTestHistoryDistanceLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines the activity no longer holds its views, and reading any of these fields
    // gives null.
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

    // Cleared last, which sets up the check above to reject repeat calls.
    this.target = null;
  }
}
