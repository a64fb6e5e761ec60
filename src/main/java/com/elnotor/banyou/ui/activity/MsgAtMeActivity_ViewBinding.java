/*
 * Connects the mentions screen's recycler view and refresh layout to the activity's fields by id.
 * unbind releases both fields, and a second call throws.
 */
package com.elnotor.banyou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgAtMeActivity_ViewBinding implements Unbinder {
  private MsgAtMeActivity target;

  @UiThread
  public MsgAtMeActivity_ViewBinding(MsgAtMeActivity target) {
    // Searches the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgAtMeActivity_ViewBinding(MsgAtMeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.recyclerViewMsgAt = Utils.findRequiredViewAsType(source, R.id.recyclerView_msg_at, "field 'recyclerViewMsgAt'", RecyclerView.class);
    target.refreshLayoutMsgAt = Utils.findRequiredViewAsType(source, R.id.refreshLayout_msg_at, "field 'refreshLayoutMsgAt'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgAtMeActivity target = this.target;
    // The null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMsgAt = null;
    target.refreshLayoutMsgAt = null;
  }
}
