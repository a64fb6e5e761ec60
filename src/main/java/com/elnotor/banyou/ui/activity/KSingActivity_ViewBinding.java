/*
 * Binds KSingActivity's view fields by id from a source view and wires the tv_cancel and
 * clear_history clicks to its onClick. Both click listeners are debounced. unbind clears the
 * fields and detaches the two listeners.
 */
package com.elnotor.banyou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KSingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private KSingActivity target;

  /**
   * Kept so unbind can remove the tv_cancel listener.
   */
  private View view2131366113;

  /**
   * Kept so unbind can remove the clear_history listener.
   */
  private View view2131362432;

  @UiThread
  public KSingActivity_ViewBinding(KSingActivity target) {
    // Uses the window's decor view as the source for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KSingActivity_ViewBinding(final KSingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerRecord = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'mRecyclerRecord'", RecyclerView.class);
    target.mHistoryPage = Utils.findRequiredViewAsType(source, R.id.history_page, "field 'mHistoryPage'", LinearLayout.class);
    target.mRecyclerResult = Utils.findRequiredViewAsType(source, R.id.recycler_result, "field 'mRecyclerResult'", RecyclerView.class);
    target.mLlLet = Utils.findRequiredViewAsType(source, R.id.ll_let, "field 'mLlLet'", LinearLayout.class);
    // tv_cancel is both a field and a click target, so its description names both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131366113 = view;
    // A debouncing listener drops a click that comes too quickly after another one before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchResultTv = Utils.findRequiredViewAsType(source, R.id.search_result_tv, "field 'mSearchResultTv'", TextView.class);
    // clear_history has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onClick'");
    view2131362432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    KSingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEtSearch = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mRecyclerRecord = null;
    target.mHistoryPage = null;
    target.mRecyclerResult = null;
    target.mLlLet = null;
    target.mTvCancel = null;
    target.mSearchResultTv = null;

    view2131366113.setOnClickListener(null);
    view2131366113 = null;
    view2131362432.setOnClickListener(null);
    view2131362432 = null;
  }
}
