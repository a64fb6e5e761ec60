package com.elnotor.banyou.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.entity.response.BeanRankResponse;

import java.util.List;

/**
 * A room anchor's contribution rows (AnchorContributionsFragment). In the "m" interval the top
 * three sit in the header, so the list starts at place four; other intervals list from place one.
 * A tap on the avatar goes to the OnAdapterClickListener with the row's position in the list.
 */
public class AnchorContributionAdapter extends RankFollowAdapter<BeanRankResponse.ListBean> {
    private final String interval;
    private OnAdapterClickListener onAdapterClickListener;

    public AnchorContributionAdapter(List<BeanRankResponse.ListBean> data, String interval) {
        super(data);
        this.interval = interval;
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanRankResponse.ListBean item) {
        int position = getData().indexOf(item);
        bindRow(helper, item, position + ("m".equals(interval) ? 4 : 1), item.getUser_id(), item.getAvatar(), item.getIs_show(),
                item.getNickname(), item.getLevel(), item.getGender(),
                item.getUser_millet() + MyApplication.getInstance().getProperty("app_recharge_unit", ""), item.getIs_follow());
        helper.getView(R.id.img_user_head).setOnClickListener(v -> {
            if (onAdapterClickListener != null) {
                onAdapterClickListener.onClick(position);
            }
        });
    }

    @Override
    void setFollow(BeanRankResponse.ListBean item, String isFollow) {
        item.setIs_follow(isFollow);
    }

    public interface OnAdapterClickListener {
        void onClick(int position);
    }
}
