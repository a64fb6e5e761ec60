/*
 * Connects the notification screen's list, refresh layout, title bar and empty-state view to the
 * activity's fields by id. It keeps only the activity. unbind clears those four fields and the
 * stored activity.
 */
package com.elnotor.banyou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.new_view.NotDataView;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgAccountNotificationActivity_ViewBinding implements Unbinder {
  private MsgAccountNotificationActivity target;

  @UiThread
  public MsgAccountNotificationActivity_ViewBinding(MsgAccountNotificationActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgAccountNotificationActivity_ViewBinding(MsgAccountNotificationActivity target,
      View source) {
    this.target = target;

    // Throws if any id is missing or the view has a different type; the quoted text names the
    // field in the error.
    target.recyclerViewMsgSystem = Utils.findRequiredViewAsType(source, R.id.recyclerView_msg_system, "field 'recyclerViewMsgSystem'", RecyclerView.class);
    target.refreshLayoutMsgSystem = Utils.findRequiredViewAsType(source, R.id.refreshLayout_msg_system, "field 'refreshLayoutMsgSystem'", SmartRefreshLayout.class);
    target.tbBar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
    target.nvData = Utils.findRequiredViewAsType(source, R.id.nv_data, "field 'nvData'", NotDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgAccountNotificationActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMsgSystem = null;
    target.refreshLayoutMsgSystem = null;
    target.tbBar = null;
    target.nvData = null;
  }
}
