/*
 * Connects each view field of the test-history row holder to the view with the matching id inside
 * the inflated row, and later disconnects them. The holder's constructor starts this through
 * ButterKnife.bind, which finds this class by the holder's class name and calls its two-argument
 * constructor. unbind reverses every assignment and works for one call only. The class sits in the
 * holder's package so it can write the holder's package-private fields directly.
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

/**
 * The type parameter lets the same binding serve a subclass of the holder, since every assignment
 * goes through T.
 */
public class DeviceTestHistoryAdapter$ViewHolder_ViewBinding<T extends DeviceTestHistoryAdapter.ViewHolder> implements Unbinder {
    /**
     * Holds the bound holder until unbind and is null afterwards, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Runs on the main thread, as the annotation requires, because it reads the view hierarchy.
     * Each lookup searches source for the id, checks that the view has the given class and casts
     * it. If an id is absent or the view has another type, it throws IllegalStateException naming
     * the field from the description string. So a layout edit that drops or retypes a view fails
     * when the row is first created, not when it is bound.
     */
    @UiThread
    public DeviceTestHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The lookups run in field order, so the first failing id stops the constructor and leaves
        // every later field unassigned.
        target.mItemTestHistoryTime = Utils.findRequiredViewAsType(source, R.id.item_test_history_time, "field 'mItemTestHistoryTime'", TextView.class);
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
        // The whole-row container is the view that later gets the click listener. The three test
        // containers after it are switched between shown and gone according to the record type.
        target.item_test_history_ll = Utils.findRequiredViewAsType(source, R.id.item_test_history_ll, "field 'item_test_history_ll'", LinearLayout.class);
        target.llItemTestHistoryTest1 = Utils.findRequiredViewAsType(source, R.id.ll_item_test_history_test1, "field 'llItemTestHistoryTest1'", LinearLayout.class);
        target.llItemTestHistoryTest2 = Utils.findRequiredViewAsType(source, R.id.ll_item_test_history_test2, "field 'llItemTestHistoryTest2'", LinearLayout.class);
        target.llItemTestHistoryTest3 = Utils.findRequiredViewAsType(source, R.id.ll_item_test_history_test3, "field 'llItemTestHistoryTest3'", LinearLayout.class);
    }

    /**
     * Clears every field the constructor set, so the holder no longer references the row's views.
     * A subclass that overrides this must call through, as CallSuper marks.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemTestHistoryTime = null;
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
        target.llItemTestHistoryTest1 = null;
        target.llItemTestHistoryTest2 = null;
        target.llItemTestHistoryTest3 = null;

        // Clearing the reference releases the holder and arms the guard above for any later call.
        this.target = null;
    }
}
