/*
 * Connects SelectCircleActivity's annotated view fields and its onViewClicked handler to the views
 * under a root. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it. For seven of those views it also installs a debouncing click listener that
 * forwards to onViewClicked and keeps the view in a private field. unbind undoes all of this once:
 * it nulls the target's fields, then detaches each stored listener.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.new_view.NotDataView;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCircleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is how a second unbind call is detected.
   */
  private SelectCircleActivity target;

  /**
   * Each private View field holds one clickable view. unbind can then remove that view's listener
   * after the target's own fields have already been nulled.
   */
  private View view2131365611;

  private View view2131363357;

  private View view2131362640;

  private View view2131365076;

  private View view2131364905;

  private View view2131366929;

  private View view2131367119;

  @UiThread
  public SelectCircleActivity_ViewBinding(SelectCircleActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCircleActivity_ViewBinding(final SelectCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // uses the quoted field text in the message.
    target.rl_my_circle = Utils.findRequiredViewAsType(source, R.id.rl_my_circle, "field 'rl_my_circle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tb_bar, "field 'tbBar' and method 'onViewClicked'");
    target.tbBar = Utils.castView(view, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
    view2131365611 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view2131363357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    view2131362640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", ImageView.class);
    view2131365076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131364905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_my_circle, "field 'txMyCircle' and method 'onViewClicked'");
    target.txMyCircle = Utils.castView(view, R.id.tx_my_circle, "field 'txMyCircle'", TextView.class);
    view2131366929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_not_data, "field 'viewNotData' and method 'onViewClicked'");
    target.viewNotData = Utils.castView(view, R.id.view_not_data, "field 'viewNotData'", NotDataView.class);
    view2131367119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout gets no click listener and no stored view, so unbind only nulls its field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCircleActivity target = this.target;
    // A second call fails here instead of dereferencing the listener fields, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_my_circle = null;
    target.tbBar = null;
    target.imgSearch = null;
    target.editSearch = null;
    target.searchCancel = null;
    target.rlSearch = null;
    target.txMyCircle = null;
    target.viewNotData = null;
    target.refreshLayout = null;

    // Listeners are removed through the stored references, because the matching target fields were
    // cleared just above.
    view2131365611.setOnClickListener(null);
    view2131365611 = null;
    view2131363357.setOnClickListener(null);
    view2131363357 = null;
    view2131362640.setOnClickListener(null);
    view2131362640 = null;
    view2131365076.setOnClickListener(null);
    view2131365076 = null;
    view2131364905.setOnClickListener(null);
    view2131364905 = null;
    view2131366929.setOnClickListener(null);
    view2131366929 = null;
    view2131367119.setOnClickListener(null);
    view2131367119 = null;
  }
}
