/*
 * Binds ThreeFragment's views when constructed. An image and a text view are only looked up, and
 * eleven LinearLayout rows are looked up, cast and given a debounced listener that passes the
 * clicked row to target.onViewClicked. The binding keeps each row, so unbind can null all thirteen
 * target fields and then detach and drop the eleven listeners. unbind may run only once, and a
 * missing id or a wrong view type throws during construction.
 */
package com.belvoro.lookapp.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.lookapp.R;

/**
 * ButterKnife binding for ThreeFragment: looks its views up by id and wires its click handler;
 * unbind clears them.
 */
public class ThreeFragment_ViewBinding<T extends ThreeFragment> implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a repeated call is caught.
   */
  protected T target;

  /**
   * Eleven row references, one per listener, read only by unbind.
   */
  private View mineInfoLlBtnView;
  private View mineTicketLlBtnView;
  private View mineHistoryLlBtnView;
  private View minePeopleManageLlBtnView;
  private View mineModifyPwdLlBtnView;
  private View mineBindLlBtnView;
  private View mineServerTipLlBtnView;
  private View mineVersionLlBtnView;
  private View mineQuestionLlBtnView;
  private View mineSuggestLlBtnView;
  private View mineLogoutLlBtnView;

  /**
   * Touches views, so it runs on the main thread; every lookup is made under source.
   */
  @UiThread
  public ThreeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Holds each clickable row between its lookup, its cast and its listener setup.
    View view;
    // The target's fields are reached directly from this class, so they cannot be private in
    // ThreeFragment.
    target.mMineHeadIv = Utils.findRequiredViewAsType(source, R.id.mine_head_iv, "field 'mMineHeadIv'", ImageView.class);
    // mMineNameIv is cast to TextView, so mine_name_iv must be a TextView in the layout.
    target.mMineNameIv = Utils.findRequiredViewAsType(source, R.id.mine_name_iv, "field 'mMineNameIv'", TextView.class);
    // The description names the field and the handler, and is what the exception reports if
    // mine_info_ll_btn is missing.
    view = Utils.findRequiredView(source, R.id.mine_info_ll_btn, "field 'mMineInfoLlBtn' and method 'onViewClicked'");
    target.mMineInfoLlBtn = Utils.castView(view, R.id.mine_info_ll_btn, "field 'mMineInfoLlBtn'", LinearLayout.class);
    mineInfoLlBtnView = view;
    // The debounce is shared across all debounced views, so a quick second tap, even on another
    // row, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked gets the row view itself, so it has to pick the action from the view's id.
        target.onViewClicked(p0);
      }
    });
    // Every row from here on is a LinearLayout bound the same way; a new row needs a field here, a
    // lookup, a listener and two lines in unbind.
    view = Utils.findRequiredView(source, R.id.mine_ticket_ll_btn, "field 'mMineTicketLlBtn' and method 'onViewClicked'");
    target.mMineTicketLlBtn = Utils.castView(view, R.id.mine_ticket_ll_btn, "field 'mMineTicketLlBtn'", LinearLayout.class);
    mineTicketLlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_history_ll_btn, "field 'mMineHistoryLlBtn' and method 'onViewClicked'");
    target.mMineHistoryLlBtn = Utils.castView(view, R.id.mine_history_ll_btn, "field 'mMineHistoryLlBtn'", LinearLayout.class);
    mineHistoryLlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The people-manage row follows the same three steps: lookup, cast into the target field,
    // store and attach.
    view = Utils.findRequiredView(source, R.id.mine_people_manage_ll_btn, "field 'mMinePeopleManageLlBtn' and method 'onViewClicked'");
    target.mMinePeopleManageLlBtn = Utils.castView(view, R.id.mine_people_manage_ll_btn, "field 'mMinePeopleManageLlBtn'", LinearLayout.class);
    minePeopleManageLlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_modify_pwd_ll_btn, "field 'mMineModifyPwdLlBtn' and method 'onViewClicked'");
    target.mMineModifyPwdLlBtn = Utils.castView(view, R.id.mine_modify_pwd_ll_btn, "field 'mMineModifyPwdLlBtn'", LinearLayout.class);
    mineModifyPwdLlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bind_ll_btn, "field 'mMineBindLlBtn' and method 'onViewClicked'");
    target.mMineBindLlBtn = Utils.castView(view, R.id.mine_bind_ll_btn, "field 'mMineBindLlBtn'", LinearLayout.class);
    mineBindLlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The server-tip and version rows route to the same onViewClicked as the rows above.
    view = Utils.findRequiredView(source, R.id.mine_server_tip_ll_btn, "field 'mMineServerTipLlBtn' and method 'onViewClicked'");
    target.mMineServerTipLlBtn = Utils.castView(view, R.id.mine_server_tip_ll_btn, "field 'mMineServerTipLlBtn'", LinearLayout.class);
    mineServerTipLlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_version_ll_btn, "field 'mMineVersionLlBtn' and method 'onViewClicked'");
    target.mMineVersionLlBtn = Utils.castView(view, R.id.mine_version_ll_btn, "field 'mMineVersionLlBtn'", LinearLayout.class);
    mineVersionLlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_question_ll_btn, "field 'mMineQuestionLlBtn' and method 'onViewClicked'");
    target.mMineQuestionLlBtn = Utils.castView(view, R.id.mine_question_ll_btn, "field 'mMineQuestionLlBtn'", LinearLayout.class);
    mineQuestionLlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_suggest_ll_btn, "field 'mMineSuggestLlBtn' and method 'onViewClicked'");
    target.mMineSuggestLlBtn = Utils.castView(view, R.id.mine_suggest_ll_btn, "field 'mMineSuggestLlBtn'", LinearLayout.class);
    mineSuggestLlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last row bound; its listener is also the last one detached in unbind.
    view = Utils.findRequiredView(source, R.id.mine_logout_ll_btn, "field 'mMineLogoutLlBtn' and method 'onViewClicked'");
    target.mMineLogoutLlBtn = Utils.castView(view, R.id.mine_logout_ll_btn, "field 'mMineLogoutLlBtn'", LinearLayout.class);
    mineLogoutLlBtnView = view;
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
    // Copied to a local before this.target is cleared, so the fields below can still be reached.
    T target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes any use after unbind fail with NullPointerException and stops the
    // fragment from holding the old views.
    target.mMineHeadIv = null;
    target.mMineNameIv = null;
    target.mMineInfoLlBtn = null;
    target.mMineTicketLlBtn = null;
    target.mMineHistoryLlBtn = null;
    target.mMinePeopleManageLlBtn = null;
    target.mMineModifyPwdLlBtn = null;
    target.mMineBindLlBtn = null;
    target.mMineServerTipLlBtn = null;
    target.mMineVersionLlBtn = null;
    target.mMineQuestionLlBtn = null;
    target.mMineSuggestLlBtn = null;
    target.mMineLogoutLlBtn = null;

    // Removing each listener ends the view's hold on target through the anonymous class.
    mineInfoLlBtnView.setOnClickListener(null);
    mineInfoLlBtnView = null;
    mineTicketLlBtnView.setOnClickListener(null);
    mineTicketLlBtnView = null;
    mineHistoryLlBtnView.setOnClickListener(null);
    mineHistoryLlBtnView = null;
    minePeopleManageLlBtnView.setOnClickListener(null);
    minePeopleManageLlBtnView = null;
    mineModifyPwdLlBtnView.setOnClickListener(null);
    mineModifyPwdLlBtnView = null;
    mineBindLlBtnView.setOnClickListener(null);
    mineBindLlBtnView = null;
    mineServerTipLlBtnView.setOnClickListener(null);
    mineServerTipLlBtnView = null;
    mineVersionLlBtnView.setOnClickListener(null);
    mineVersionLlBtnView = null;
    mineQuestionLlBtnView.setOnClickListener(null);
    mineQuestionLlBtnView = null;
    mineSuggestLlBtnView.setOnClickListener(null);
    mineSuggestLlBtnView = null;
    mineLogoutLlBtnView.setOnClickListener(null);
    // The row references are dropped last, leaving nothing held by this binding.
    mineLogoutLlBtnView = null;
  }
}
