package com.elnotor.banyou.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.entity.response.bean.HeroesRankBean;
import com.star.baselibrary.util.AppConfig;

import java.util.List;

/** 魅力榜 rows (RankFragment): the list starts at place four, the top three are in the header. */
public class RankAdapter extends RankFollowAdapter<HeroesRankBean.ListBean> {

    public RankAdapter(List<HeroesRankBean.ListBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeroesRankBean.ListBean item) {
        bindRow(helper, item, getData().indexOf(item) + 4, item.getUser_id(), item.getAvatar(), item.getIs_show(), item.getNickname(),
                item.getLevel(), item.getGender(), AppConfig.APP_BALANCE_UNIT + item.getMillet(), item.getIs_follow());
    }

    @Override
    void setFollow(HeroesRankBean.ListBean item, String isFollow) {
        item.setIs_follow(isFollow);
    }
}
