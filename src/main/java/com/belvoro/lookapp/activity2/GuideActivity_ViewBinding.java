/*
 * Looks up the guide screen's pager, dot container and text button in the inflated view, casting
 * each one to its field type. Clicks on the text button are routed through a debouncing listener
 * to the activity's OnClick. unbind clears those fields and the listener, and it may run only
 * once.
 */
package com.belvoro.lookapp.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after that field is
   * nulled.
   */
  private View tvGuideView;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager_guide = Utils.findRequiredViewAsType(source, R.id.viewPager_guide, "field 'viewPager_guide'", ViewPager.class);
    target.layout_guide = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'layout_guide'", LinearLayout.class);
    // The text button is looked up once and serves both as the field and as the click source.
    View view = Utils.findRequiredView(source, R.id.tv_guide, "field 'tvGuide' and method 'OnClick'");
    target.tvGuide = Utils.castView(view, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    tvGuideView = view;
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
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.viewPager_guide = null;
    target.layout_guide = null;
    target.tvGuide = null;

    tvGuideView.setOnClickListener(null);
    tvGuideView = null;

    this.target = null;
  }
}
