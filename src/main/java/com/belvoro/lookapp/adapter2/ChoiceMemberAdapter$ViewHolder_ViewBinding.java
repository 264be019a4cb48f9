/*
 * Links the name, age, check icon and row layout fields of a ChoiceMemberAdapter.ViewHolder to
 * views in item_choice_member, then unlinks them. The constructor assigns each field from a
 * required lookup on the row view. unbind resets them to null and clears the target, and any later
 * unbind call fails with IllegalStateException.
 */
package com.belvoro.lookapp.adapter2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class ChoiceMemberAdapter$ViewHolder_ViewBinding<T extends ChoiceMemberAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChoiceMemberAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemTvChoiceMemberName = Utils.findRequiredViewAsType(source, R.id.item_tv_choiceMember_name, "field 'itemTvChoiceMemberName'", TextView.class);
    target.itemTvChoiceMemberAge = Utils.findRequiredViewAsType(source, R.id.item_tv_choiceMember_age, "field 'itemTvChoiceMemberAge'", TextView.class);
    target.itemIvChoiceMemberChick = Utils.findRequiredViewAsType(source, R.id.item_iv_choiceMember_chick, "field 'itemIvChoiceMemberChick'", ImageView.class);
    // The row container is looked up as a LinearLayout, so the layout must use that type for this
    // id or binding fails.
    target.itemLlayoutChoiceMember = Utils.findRequiredViewAsType(source, R.id.item_llayout_choiceMember, "field 'itemLlayoutChoiceMember'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard depends on unbind clearing the target at its end, so repeated calls are detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTvChoiceMemberName = null;
    target.itemTvChoiceMemberAge = null;
    target.itemIvChoiceMemberChick = null;
    target.itemLlayoutChoiceMember = null;

    this.target = null;
  }
}
