package com.elnotor.banyou.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.R;
import com.elnotor.banyou.entity.response.ActivityConnectVoice;

import java.util.List;

/** 最近活跃用户: one avatar a user with an invite-to-connect button (clicks go to the fragment as child clicks). */
public class RecentlyActiveAdapter extends BaseQuickAdapter<ActivityConnectVoice.ActivityConnect, BaseViewHolder> {

    public RecentlyActiveAdapter(List<ActivityConnectVoice.ActivityConnect> data) {
        super(R.layout.item_recently_active, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityConnectVoice.ActivityConnect item) {
        helper.setText(R.id.tv_invite_connect, R.string.recently_active_invite)
                .addOnClickListener(R.id.iv_header, R.id.tv_invite_connect);
    }
}
