package com.elnotor.banyou.ui.adapter;

import com.elnotor.banyou.entity.response.bean.HeroesRankBean;

import java.util.List;

/** 英雄榜 rows (RankUserFragment): the same rows as the charm list, from place four on. */
public class RankUserAdapter extends RankAdapter {

    public RankUserAdapter(List<HeroesRankBean.ListBean> data) {
        super(data);
    }
}
