/*
 * Binds IndexActivity's 22 view fields from its layout and routes 12 of the views to its one
 * OnClick(View) handler. Clickable views go through findRequiredView, castView and a debouncing
 * listener, and each one is also kept in a private field. Display-only views, such as the charts,
 * the layouts and the state and proposal texts, are found and cast in one step and get no
 * listener. unbind nulls all 22 target fields and detaches all 12 listeners, and it can run only
 * once.
 */
package com.belvoro.lookapp.activity2.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for IndexActivity: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class IndexActivity_ViewBinding<T extends IndexActivity> implements Unbinder {
  /**
   * Set to null in unbind. The null check there depends on this to detect a second call.
   */
  protected T target;

  /**
   * These 12 fields hold the views that received listeners, so unbind can detach them.
   * Display-only views need no entry here.
   */
  private View ivIndexBackView;
  private View tvIndexTitleView;
  private View tvIndexMoreView;
  private View tvIndexDayView;
  private View tvIndexWeekView;
  private View tvIndexMonthView;
  private View tvIndexYearView;
  private View tvIndexMyopiaView;
  private View tvIndexRefractionView;
  private View tvIndexVisionView;
  private View tvOneAgeView;
  private View testResultHistoryLlView;

  @UiThread
  public IndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the inflated layout, so a layout
    // without any one of these ids fails here when the binding is built.
    view = Utils.findRequiredView(source, R.id.iv_index_back, "field 'ivIndexBack' and method 'OnClick'");
    target.ivIndexBack = Utils.castView(view, R.id.iv_index_back, "field 'ivIndexBack'", ImageView.class);
    ivIndexBackView = view;
    // All 12 listeners call the same OnClick. The tapped view is its only argument, so the handler
    // can tell the sources apart only from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The title text is clickable as well, so it is bound with a listener and a kept view, unlike
    // the state and proposal texts.
    view = Utils.findRequiredView(source, R.id.tv_index_title, "field 'tvIndexTitle' and method 'OnClick'");
    target.tvIndexTitle = Utils.castView(view, R.id.tv_index_title, "field 'tvIndexTitle'", TextView.class);
    tvIndexTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_more, "field 'tvIndexMore' and method 'OnClick'");
    target.tvIndexMore = Utils.castView(view, R.id.tv_index_more, "field 'tvIndexMore'", TextView.class);
    tvIndexMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The day, week, month and year texts are four separate clickable views. Each one is bound and
    // kept the same way.
    view = Utils.findRequiredView(source, R.id.tv_index_day, "field 'tvIndexDay' and method 'OnClick'");
    target.tvIndexDay = Utils.castView(view, R.id.tv_index_day, "field 'tvIndexDay'", TextView.class);
    tvIndexDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_week, "field 'tvIndexWeek' and method 'OnClick'");
    target.tvIndexWeek = Utils.castView(view, R.id.tv_index_week, "field 'tvIndexWeek'", TextView.class);
    tvIndexWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_month, "field 'tvIndexMonth' and method 'OnClick'");
    target.tvIndexMonth = Utils.castView(view, R.id.tv_index_month, "field 'tvIndexMonth'", TextView.class);
    tvIndexMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_year, "field 'tvIndexYear' and method 'OnClick'");
    target.tvIndexYear = Utils.castView(view, R.id.tv_index_year, "field 'tvIndexYear'", TextView.class);
    tvIndexYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. No listener is attached, so
    // nothing is kept for unbind.
    target.barChartIndex = Utils.findRequiredViewAsType(source, R.id.barChart_index, "field 'barChartIndex'", BarChart.class);
    target.tvIndexState = Utils.findRequiredViewAsType(source, R.id.tv_index_state, "field 'tvIndexState'", TextView.class);
    target.tvIndexProposal = Utils.findRequiredViewAsType(source, R.id.tv_index_proposal, "field 'tvIndexProposal'", TextView.class);
    target.tvIndexProposalTitle = Utils.findRequiredViewAsType(source, R.id.tv_index_proposalTitle, "field 'tvIndexProposalTitle'", TextView.class);
    target.chartOneRefraction = Utils.findRequiredViewAsType(source, R.id.chart_one_refraction, "field 'chartOneRefraction'", LineChart.class);
    target.rlayoutOneRefraction = Utils.findRequiredViewAsType(source, R.id.rlayout_one_refraction, "field 'rlayoutOneRefraction'", RelativeLayout.class);
    // The refraction text is bound before the myopia text, while unbind detaches them in the
    // reverse order. The order does not matter, because each view is handled on its own.
    view = Utils.findRequiredView(source, R.id.tv_index_refraction, "field 'tvIndexRefraction' and method 'OnClick'");
    target.tvIndexRefraction = Utils.castView(view, R.id.tv_index_refraction, "field 'tvIndexRefraction'", TextView.class);
    tvIndexRefractionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_myopia, "field 'tvIndexMyopia' and method 'OnClick'");
    target.tvIndexMyopia = Utils.castView(view, R.id.tv_index_myopia, "field 'tvIndexMyopia'", TextView.class);
    tvIndexMyopiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_vision, "field 'tvIndexVision' and method 'OnClick'");
    target.tvIndexVision = Utils.castView(view, R.id.tv_index_vision, "field 'tvIndexVision'", TextView.class);
    tvIndexVisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The vision chart and its layout are display-only. They mirror the refraction chart and
    // layout bound above.
    target.chartOneVision = Utils.findRequiredViewAsType(source, R.id.chart_one_vision, "field 'chartOneVision'", LineChart.class);
    target.rlayoutOneVision = Utils.findRequiredViewAsType(source, R.id.rlayout_one_vision, "field 'rlayoutOneVision'", RelativeLayout.class);
    // The age text is the last clickable TextView. Like the others, it routes to OnClick.
    view = Utils.findRequiredView(source, R.id.tv_one_age, "field 'tvOneAge' and method 'OnClick'");
    target.tvOneAge = Utils.castView(view, R.id.tv_one_age, "field 'tvOneAge'", TextView.class);
    tvOneAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two refraction LinearLayouts and the NestedScrollView are display-only, so they are only
    // found and cast.
    target.llayoutOneRefraction1 = Utils.findRequiredViewAsType(source, R.id.llayout_one_refraction1, "field 'llayoutOneRefraction1'", LinearLayout.class);
    target.llayoutOneRefraction2 = Utils.findRequiredViewAsType(source, R.id.llayout_one_refraction2, "field 'llayoutOneRefraction2'", LinearLayout.class);
    target.svIndex = Utils.findRequiredViewAsType(source, R.id.sv_index, "field 'svIndex'", NestedScrollView.class);
    // This view has a click binding but no field on the target. The view is stored only here, and
    // unbind has no target field to null for it.
    view = Utils.findRequiredView(source, R.id.test_result_history_ll, "method 'OnClick'");
    testResultHistoryLlView = view;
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
    // A second unbind fails here, before any view field that is already null is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, 22 in all, including the display-only
    // ones. After this point the activity must not use them.
    target.ivIndexBack = null;
    target.tvIndexTitle = null;
    target.tvIndexMore = null;
    target.tvIndexDay = null;
    target.tvIndexWeek = null;
    target.tvIndexMonth = null;
    target.tvIndexYear = null;
    target.barChartIndex = null;
    target.tvIndexState = null;
    target.tvIndexProposal = null;
    target.tvIndexProposalTitle = null;
    target.chartOneRefraction = null;
    target.rlayoutOneRefraction = null;
    target.tvIndexRefraction = null;
    target.tvIndexMyopia = null;
    target.tvIndexVision = null;
    target.chartOneVision = null;
    target.rlayoutOneVision = null;
    target.tvOneAge = null;
    target.llayoutOneRefraction1 = null;
    target.llayoutOneRefraction2 = null;
    target.svIndex = null;

    // The 12 kept views lose their listeners, so a late tap can no longer reach the unbound
    // activity. Then the references are dropped.
    ivIndexBackView.setOnClickListener(null);
    ivIndexBackView = null;
    tvIndexTitleView.setOnClickListener(null);
    tvIndexTitleView = null;
    tvIndexMoreView.setOnClickListener(null);
    tvIndexMoreView = null;
    tvIndexDayView.setOnClickListener(null);
    tvIndexDayView = null;
    tvIndexWeekView.setOnClickListener(null);
    tvIndexWeekView = null;
    tvIndexMonthView.setOnClickListener(null);
    tvIndexMonthView = null;
    tvIndexYearView.setOnClickListener(null);
    tvIndexYearView = null;
    tvIndexMyopiaView.setOnClickListener(null);
    tvIndexMyopiaView = null;
    tvIndexRefractionView.setOnClickListener(null);
    tvIndexRefractionView = null;
    tvIndexVisionView.setOnClickListener(null);
    tvIndexVisionView = null;
    tvOneAgeView.setOnClickListener(null);
    tvOneAgeView = null;
    testResultHistoryLlView.setOnClickListener(null);
    testResultHistoryLlView = null;
  }
}
