/*
 * Binds OneFragment's views when constructed. Twenty-seven target fields are filled from source,
 * and sixteen of those views also get a debounced listener that calls target.OnClick with the
 * clicked view, so OnClick has to tell them apart by id. The binding keeps its own references to
 * those sixteen views, so unbind can null every target field and then detach each listener. unbind
 * may run only once, and a missing id or a view of another type makes construction throw with a
 * message naming the field.
 */
package com.belvoro.lookapp.fragment2;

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
 * ButterKnife binding for OneFragment: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class OneFragment_ViewBinding<T extends OneFragment> implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses null as its already-cleared mark.
   */
  protected T target;

  /**
   * One field per view with a listener; these outlive the target's fields during unbind, so the
   * listeners can still be removed.
   */
  private View tvOneIndexView;
  private View tvOneAgeView;
  private View tvIndexDayView;
  private View tvIndexWeekView;
  private View tvIndexMonthView;
  private View tvIndexYearView;
  private View tvIndexMoreView;
  private View tvIndexMyopiaView;
  private View tvIndexRefractionView;
  private View tvIndexVisionView;
  private View llayoutOneMemberView;
  private View llayoutOneRecordView;
  private View ivOneShopView;
  private View rlayoutOneTestView;
  private View tvOneKnowledgeView;
  private View llayoutOneKnowledgeView;

  /**
   * Touches views, so it must run on the main thread; source is the root under which every id is
   * looked up.
   */
  @UiThread
  public OneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it untyped, castView checks its
    // class, and the same object then receives the listener.
    View view;
    // The description names both the field and OnClick, so a missing id reports what depended on
    // it.
    view = Utils.findRequiredView(source, R.id.tv_one_index, "field 'tvOneIndex' and method 'OnClick'");
    target.tvOneIndex = Utils.castView(view, R.id.tv_one_index, "field 'tvOneIndex'", TextView.class);
    tvOneIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnClick receives the clicked view as p0, which is how it can tell the sixteen senders
        // apart.
        target.OnClick(p0);
      }
    });
    // Views without a handler use findRequiredViewAsType, which finds and casts in one step and
    // keeps no extra reference here.
    target.tvOneSunHint = Utils.findRequiredViewAsType(source, R.id.tv_one_sunHint, "field 'tvOneSunHint'", TextView.class);
    target.tvOneSun = Utils.findRequiredViewAsType(source, R.id.tv_one_sun, "field 'tvOneSun'", TextView.class);
    target.llayoutOneTagging = Utils.findRequiredViewAsType(source, R.id.llayout_one_tagging, "field 'llayoutOneTagging'", LinearLayout.class);
    // Cast to MPAndroidChart's BarChart; if the layout holds another chart type under this id,
    // binding fails here.
    target.barChartIndex = Utils.findRequiredViewAsType(source, R.id.barChart_index, "field 'barChartIndex'", BarChart.class);
    // The day, week, month and year views follow the same pattern, each stored in its own field so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_index_day, "field 'tvIndexDay' and method 'OnClick'");
    target.tvIndexDay = Utils.castView(view, R.id.tv_index_day, "field 'tvIndexDay'", TextView.class);
    tvIndexDayView = view;
    // Once this fires, a click on this or any other debounced view is ignored until the main
    // thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each period view calls the same OnClick as the index title; only the view passed in
        // differs.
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
    // Bound as a TextView like the period views; castView throws if this id names a view of
    // another class.
    view = Utils.findRequiredView(source, R.id.tv_one_age, "field 'tvOneAge' and method 'OnClick'");
    target.tvOneAge = Utils.castView(view, R.id.tv_one_age, "field 'tvOneAge'", TextView.class);
    tvOneAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // A RelativeLayout as a click target, so a tap anywhere in the block reaches OnClick.
    view = Utils.findRequiredView(source, R.id.rlayout_one_test, "field 'rlayoutOneTest' and method 'OnClick'");
    target.rlayoutOneTest = Utils.castView(view, R.id.rlayout_one_test, "field 'rlayoutOneTest'", RelativeLayout.class);
    rlayoutOneTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Checked against ImageView rather than TextView; the listener is the same.
    view = Utils.findRequiredView(source, R.id.iv_one_shop, "field 'ivOneShop' and method 'OnClick'");
    target.ivOneShop = Utils.castView(view, R.id.iv_one_shop, "field 'ivOneShop'", ImageView.class);
    ivOneShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The scroll container is bound only as a field, with no listener and no stored view.
    target.svOne = Utils.findRequiredViewAsType(source, R.id.sv_one, "field 'svOne'", NestedScrollView.class);
    // The more, myopia, refraction and vision views also route to OnClick, adding four more
    // senders for it to tell apart.
    view = Utils.findRequiredView(source, R.id.tv_index_more, "field 'tvIndexMore' and method 'OnClick'");
    target.tvIndexMore = Utils.castView(view, R.id.tv_index_more, "field 'tvIndexMore'", TextView.class);
    tvIndexMoreView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_index_refraction, "field 'tvIndexRefraction' and method 'OnClick'");
    target.tvIndexRefraction = Utils.castView(view, R.id.tv_index_refraction, "field 'tvIndexRefraction'", TextView.class);
    tvIndexRefractionView = view;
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
    // The record and member rows are LinearLayouts taking clicks as whole blocks.
    view = Utils.findRequiredView(source, R.id.llayout_one_record, "field 'llayoutOneRecord' and method 'OnClick'");
    target.llayoutOneRecord = Utils.castView(view, R.id.llayout_one_record, "field 'llayoutOneRecord'", LinearLayout.class);
    llayoutOneRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_one_member, "field 'llayoutOneMember' and method 'OnClick'");
    target.llayoutOneMember = Utils.castView(view, R.id.llayout_one_member, "field 'llayoutOneMember'", LinearLayout.class);
    llayoutOneMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvOneKnowledge and llayoutOneKnowledge are separate click targets with separately stored
    // views, so each needs its own detach in unbind.
    view = Utils.findRequiredView(source, R.id.tv_one_knowledge, "field 'tvOneKnowledge' and method 'OnClick'");
    target.tvOneKnowledge = Utils.castView(view, R.id.tv_one_knowledge, "field 'tvOneKnowledge'", TextView.class);
    tvOneKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_one_knowledge, "field 'llayoutOneKnowledge' and method 'OnClick'");
    target.llayoutOneKnowledge = Utils.castView(view, R.id.llayout_one_knowledge, "field 'llayoutOneKnowledge'", LinearLayout.class);
    llayoutOneKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The six views from here on are display only: two RelativeLayout containers, two LineChart
    // views and two LinearLayout rows.
    target.rlayoutOneVision = Utils.findRequiredViewAsType(source, R.id.rlayout_one_vision, "field 'rlayoutOneVision'", RelativeLayout.class);
    // The view behind chart_one_vision is cast to LineChart, so that id must name a LineChart in
    // the layout, whatever the field is called.
    target.barChartIndexVision = Utils.findRequiredViewAsType(source, R.id.chart_one_vision, "field 'barChartIndexVision'", LineChart.class);
    target.rlayoutOneRefraction = Utils.findRequiredViewAsType(source, R.id.rlayout_one_refraction, "field 'rlayoutOneRefraction'", RelativeLayout.class);
    target.barChartIndexRefraction = Utils.findRequiredViewAsType(source, R.id.chart_one_refraction, "field 'barChartIndexRefraction'", LineChart.class);
    target.llayoutOneRefraction1 = Utils.findRequiredViewAsType(source, R.id.llayout_one_refraction1, "field 'llayoutOneRefraction1'", LinearLayout.class);
    target.llayoutOneRefraction2 = Utils.findRequiredViewAsType(source, R.id.llayout_one_refraction2, "field 'llayoutOneRefraction2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local, so the fields can still be cleared after this.target is set to null.
    T target = this.target;
    // A second call throws IllegalStateException, so the owner must unbind each binding at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // lives on; any later use fails with NullPointerException.
    target.tvOneIndex = null;
    target.tvOneSunHint = null;
    target.tvOneSun = null;
    target.llayoutOneTagging = null;
    target.barChartIndex = null;
    target.tvIndexDay = null;
    target.tvIndexWeek = null;
    target.tvIndexMonth = null;
    target.tvIndexYear = null;
    target.tvOneAge = null;
    target.rlayoutOneTest = null;
    target.ivOneShop = null;
    target.svOne = null;
    target.tvIndexMore = null;
    target.tvIndexMyopia = null;
    target.tvIndexRefraction = null;
    target.tvIndexVision = null;
    target.llayoutOneRecord = null;
    target.llayoutOneMember = null;
    target.tvOneKnowledge = null;
    target.llayoutOneKnowledge = null;
    target.rlayoutOneVision = null;
    target.barChartIndexVision = null;
    target.rlayoutOneRefraction = null;
    target.barChartIndexRefraction = null;
    target.llayoutOneRefraction1 = null;
    target.llayoutOneRefraction2 = null;

    // Each anonymous listener holds target; removing it ends the view's hold on the fragment.
    tvOneIndexView.setOnClickListener(null);
    tvOneIndexView = null;
    tvOneAgeView.setOnClickListener(null);
    tvOneAgeView = null;
    tvIndexDayView.setOnClickListener(null);
    tvIndexDayView = null;
    tvIndexWeekView.setOnClickListener(null);
    tvIndexWeekView = null;
    tvIndexMonthView.setOnClickListener(null);
    tvIndexMonthView = null;
    tvIndexYearView.setOnClickListener(null);
    tvIndexYearView = null;
    tvIndexMoreView.setOnClickListener(null);
    tvIndexMoreView = null;
    tvIndexMyopiaView.setOnClickListener(null);
    tvIndexMyopiaView = null;
    tvIndexRefractionView.setOnClickListener(null);
    tvIndexRefractionView = null;
    tvIndexVisionView.setOnClickListener(null);
    tvIndexVisionView = null;
    llayoutOneMemberView.setOnClickListener(null);
    llayoutOneMemberView = null;
    llayoutOneRecordView.setOnClickListener(null);
    llayoutOneRecordView = null;
    ivOneShopView.setOnClickListener(null);
    ivOneShopView = null;
    rlayoutOneTestView.setOnClickListener(null);
    rlayoutOneTestView = null;
    tvOneKnowledgeView.setOnClickListener(null);
    tvOneKnowledgeView = null;
    llayoutOneKnowledgeView.setOnClickListener(null);
    // After this the binding holds no views and no target, so it can only be discarded.
    llayoutOneKnowledgeView = null;
  }
}
