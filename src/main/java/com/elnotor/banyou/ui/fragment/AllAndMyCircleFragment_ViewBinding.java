/*
 * Binds an AllAndMyCircleFragment's grid, refresh layout and empty-state view from a source view.
 * The grid and the refresh layout get debounced click listeners that forward to the fragment's
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.elnotor.banyou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.new_view.NotDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllAndMyCircleFragment_ViewBinding implements Unbinder {
  private AllAndMyCircleFragment target;

  /**
   * Raw views kept so unbind can remove their listeners after the fragment's fields are nulled.
   */
  private View recyclerViewView;

  private View refreshLayoutView;

  /**
   * Throws IllegalStateException at the first id that is missing or of the wrong type; the
   * empty-state view is bound last and gets no listener.
   */
  @UiThread
  public AllAndMyCircleFragment_ViewBinding(final AllAndMyCircleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    recyclerViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout' and method 'onViewClicked'");
    target.refreshLayout = Utils.castView(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    refreshLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nvNotData = Utils.findRequiredViewAsType(source, R.id.nv_notData, "field 'nvNotData'", NotDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAndMyCircleFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.nvNotData = null;

    // Detaching the listeners makes the views drop their references to the fragment, and nulling
    // the fields makes this binding hold no views.
    recyclerViewView.setOnClickListener(null);
    recyclerViewView = null;
    refreshLayoutView.setOnClickListener(null);
    refreshLayoutView = null;
  }
}
