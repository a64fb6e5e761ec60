/*
 * Looks up the list, status bar spacer, title bar, refresh layout and empty-state view of a
 * ConfessionWallActivity under a root view and assigns them to its fields. unbind nulls those
 * fields. The one-argument constructor uses the activity's window decor view as the root. No click
 * listeners are attached here, so unbind only clears field references.
 */
package com.elnotor.banyou.ui.dynamic.activity;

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

public class ConfessionWallActivity_ViewBinding implements Unbinder {
    private ConfessionWallActivity target;

    @UiThread
    public ConfessionWallActivity_ViewBinding(ConfessionWallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfessionWallActivity_ViewBinding(ConfessionWallActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType checks the view both for presence and for type, and the
        // description string names the field in the resulting error.
        target.rc_confession_confession = Utils.findRequiredViewAsType(source, R.id.rc_confession_confession, "field 'rc_confession_confession'", RecyclerView.class);
        // status_view is a plain View, so it is found without a type check.
        target.status_view = Utils.findRequiredView(source, R.id.status_view, "field 'status_view'");
        target.tb_bar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tb_bar'", TitleBar.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.nvNotData = Utils.findRequiredViewAsType(source, R.id.nvNotData, "field 'nvNotData'", NotDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfessionWallActivity target = this.target;
        // Only the first unbind passes this check, and any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding counts as spent from this point.
        this.target = null;

        target.rc_confession_confession = null;
        target.status_view = null;
        target.tb_bar = null;
        target.smartRefreshLayout = null;
        target.nvNotData = null;
    }
}
