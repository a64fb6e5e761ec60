package com.elnotor.banyou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** The binding ButterKnife generates for AnchorContributionsFragment's @BindView fields. */
public class AnchorContributionsFragment_ViewBinding implements Unbinder {
    private AnchorContributionsFragment target;

    @UiThread
    public AnchorContributionsFragment_ViewBinding(AnchorContributionsFragment target, View source) {
        this.target = target;
        target.showLayout = Utils.findRequiredViewAsType(source, R.id.show_layout, "field 'showLayout'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        target.rlRank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rlRank'", RelativeLayout.class);
        target.llContributionUserName = Utils.findRequiredViewAsType(source, R.id.ll_contribution_userName, "field 'llContributionUserName'", LinearLayout.class);
        target.llSex_age = Utils.findRequiredViewAsType(source, R.id.ll_sex_age, "field 'llSex_age'", LinearLayout.class);
        target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
        target.ri_head = Utils.findRequiredViewAsType(source, R.id.ri_head, "field 'ri_head'", ImageView.class);
        target.tvItemUlevel = Utils.findRequiredViewAsType(source, R.id.tv_item_ulevel, "field 'tvItemUlevel'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvContributionNum = Utils.findRequiredViewAsType(source, R.id.tv_contribution_num, "field 'tvContributionNum'", TextView.class);
        target.tvContributionAtt = Utils.findRequiredViewAsType(source, R.id.tv_contribution_att, "field 'tvContributionAtt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorContributionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.showLayout = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.llUserInfo = null;
        target.rlRank = null;
        target.llContributionUserName = null;
        target.llSex_age = null;
        target.imgSex = null;
        target.ri_head = null;
        target.tvItemUlevel = null;
        target.tvNickName = null;
        target.tvContributionNum = null;
        target.tvContributionAtt = null;
    }
}
