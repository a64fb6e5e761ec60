package com.elnotor.banyou.ui.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The binding ButterKnife generates for MuteMemberActivity's @BindView fields and its
 * @OnClick({tb_bar, rv_mute_member_item, refreshLayout}) method.
 */
public class MuteMemberActivity_ViewBinding implements Unbinder {
    private MuteMemberActivity target;

    private View viewTbBar;
    private View viewRvMuteMemberItem;
    private View viewRefreshLayout;

    @UiThread
    public MuteMemberActivity_ViewBinding(MuteMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MuteMemberActivity_ViewBinding(final MuteMemberActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tb_bar, "field 'tbBar' and method 'onViewClicked'");
        target.tbBar = Utils.castView(view, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
        viewTbBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_mute_member_item, "field 'rvMuteMemberItem' and method 'onViewClicked'");
        target.rvMuteMemberItem = Utils.castView(view, R.id.rv_mute_member_item, "field 'rvMuteMemberItem'", RecyclerView.class);
        viewRvMuteMemberItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout' and method 'onViewClicked'");
        target.refreshLayout = Utils.castView(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        viewRefreshLayout = view;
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
        MuteMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbBar = null;
        target.rvMuteMemberItem = null;
        target.refreshLayout = null;

        viewTbBar.setOnClickListener(null);
        viewTbBar = null;
        viewRvMuteMemberItem.setOnClickListener(null);
        viewRvMuteMemberItem = null;
        viewRefreshLayout.setOnClickListener(null);
        viewRefreshLayout = null;
    }
}
