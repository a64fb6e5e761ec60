package com.elnotor.banyou.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.entity.response.BeanRankResponse;
import com.star.baselibrary.util.AppConfig;

import java.util.List;

/** 贡献榜 rows (MilletContributionNewFragment): place four on, with the amount the user gave. */
public class MilletContributionAdapter extends RankFollowAdapter<BeanRankResponse.ListBean> {

    public MilletContributionAdapter(List<BeanRankResponse.ListBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanRankResponse.ListBean item) {
        bindRow(helper, item, getData().indexOf(item) + 4, item.getUser_id(), item.getAvatar(), item.getIs_show(), item.getNickname(),
                item.getLevel(), item.getGender(), AppConfig.APP_BALANCE_UNIT + item.getUser_millet(), item.getIs_follow());
    }

    @Override
    void setFollow(BeanRankResponse.ListBean item, String isFollow) {
        item.setIs_follow(isFollow);
    }
}
