/*
 * Binds the views of a ConfessionMessageListActivity onto its fields and sends clicks on four of
 * them to its onViewClicked, then undoes both in unbind. The one-argument constructor searches the
 * activity's window decor view, while the two-argument one searches any given root. Each id is
 * looked up with Utils.findRequiredView and cast where the field has a specific type. Each
 * clickable view is also kept here so unbind can detach its listener. unbind works once per
 * binding, and a second call throws IllegalStateException.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.InputView;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConfessionMessageListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, and null afterwards marks the bindings as cleared.
     */
    private ConfessionMessageListActivity target;

    /**
     * These four fields keep the views that got click listeners, so unbind can reach them after
     * the activity's own fields have been nulled.
     */
    private View view2131365611;
    private View view2131365560;
    private View view2131364648;
    private View view2131365207;

    @UiThread
    public ConfessionMessageListActivity_ViewBinding(ConfessionMessageListActivity target) {
        // Using the decor view as root means ids anywhere in the activity's window layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfessionMessageListActivity_ViewBinding(final ConfessionMessageListActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used to build the error message when the id is absent or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.tb_bar, "field 'tbBar' and method 'onViewClicked'");
        target.tbBar = Utils.castView(view, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
        view2131365611 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view
        // to onViewClicked, which can tell the sources apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.status_view, "field 'statusView' and method 'onViewClicked'");
        // statusView is declared as a plain View, so no cast step is needed.
        target.statusView = view;
        view2131365560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rc_confession_confession, "field 'rcConfessionConfession' and method 'onViewClicked'");
        target.rcConfessionConfession = Utils.castView(view, R.id.rc_confession_confession, "field 'rcConfessionConfession'", RecyclerView.class);
        view2131364648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout' and method 'onViewClicked'");
        target.smartRefreshLayout = Utils.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view2131365207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivInput gets no click listener, so it has no stored view reference and is only nulled in
        // unbind.
        target.ivInput = Utils.findRequiredViewAsType(source, R.id.iv_input, "field 'ivInput'", InputView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfessionMessageListActivity target = this.target;
        // Guards against a second unbind, which would otherwise find all the stored views already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so the binding is marked as spent even if a later
        // step throws.
        this.target = null;

        target.tbBar = null;
        target.statusView = null;
        target.rcConfessionConfession = null;
        target.smartRefreshLayout = null;
        target.ivInput = null;

        // Listeners are removed through the stored references because the activity's fields were
        // nulled just above.
        view2131365611.setOnClickListener(null);
        view2131365611 = null;
        view2131365560.setOnClickListener(null);
        view2131365560 = null;
        view2131364648.setOnClickListener(null);
        view2131364648 = null;
        view2131365207.setOnClickListener(null);
        view2131365207 = null;
    }
}
