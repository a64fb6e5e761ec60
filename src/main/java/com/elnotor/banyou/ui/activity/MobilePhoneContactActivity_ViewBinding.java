package com.elnotor.banyou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout, list and title bar of MobilePhoneContactActivity. Each lookup throws
 * if the id is missing or the view has a different type.
 */
public class MobilePhoneContactActivity_ViewBinding implements Unbinder {
  private MobilePhoneContactActivity target;

  @UiThread
  public MobilePhoneContactActivity_ViewBinding(MobilePhoneContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobilePhoneContactActivity_ViewBinding(MobilePhoneContactActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_blacklist, "field 'recyclerView'", RecyclerView.class);
    target.tbBar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobilePhoneContactActivity target = this.target;
    // unbind() clears the activity's fields once. Calling it again throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tbBar = null;
  }
}
