/*
 * Connects BlueToothResultActivity's five annotated view fields to views in its layout and later
 * clears them. The constructor looks up each view by id in source and requires it to exist with
 * the expected type, failing otherwise. unbind sets every field back to null and may be called
 * only once.
 */
package com.belvoro.lookapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class BlueToothResultActivity_ViewBinding<T extends BlueToothResultActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BlueToothResultActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mLeftDistanceTv = Utils.findRequiredViewAsType(source, R.id.leftDistanceTv, "field 'mLeftDistanceTv'", TextView.class);
        target.mRightDistanceTv = Utils.findRequiredViewAsType(source, R.id.rightDistanceTv, "field 'mRightDistanceTv'", TextView.class);
        target.mDiopterListRv = Utils.findRequiredViewAsType(source, R.id.diopterListRv, "field 'mDiopterListRv'", RecyclerView.class);
        target.mLeftEyeTestTv = Utils.findRequiredViewAsType(source, R.id.leftEyeTestTv, "field 'mLeftEyeTestTv'", TextView.class);
        target.mRightEyeTestTv = Utils.findRequiredViewAsType(source, R.id.rightEyeTestTv, "field 'mRightEyeTestTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLeftDistanceTv = null;
        target.mRightDistanceTv = null;
        target.mDiopterListRv = null;
        target.mLeftEyeTestTv = null;
        target.mRightEyeTestTv = null;

        // Clearing the reference releases the activity and marks this binding as cleared for the
        // check above.
        this.target = null;
    }
}
