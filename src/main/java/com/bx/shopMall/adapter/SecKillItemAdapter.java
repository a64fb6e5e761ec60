/*
 * Binds flash-sale goods tiles: a centre-cropped image that uses a shop placeholder while loading
 * and on error, a shortened name, and the seckill price after a yuan sign.
 */
package com.bx.shopMall.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bx.shopMall.R;
import com.bx.shopMall.bean.HomeSecKillBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SecKillItemAdapter extends BaseQuickAdapter<HomeSecKillBean.GoodsListBean, BaseViewHolder> {

    public SecKillItemAdapter(int layoutResId, @Nullable List<HomeSecKillBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSecKillBean.GoodsListBean item) {
        RoundedImageView imgGoods = (RoundedImageView) helper.getView(R.id.imgGoods);

        // 使用Glide加载图片
        Glide.with(mContext)
                .load(item.getSku_image())
                .apply(new RequestOptions()
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.mipmap.icon_placeholder_shop)
                        .error(R.mipmap.icon_placeholder_shop))
                .into(imgGoods);

        String goodsName = item.getGoods_name();
        // Names longer than five characters show their first six characters followed by "...". A
        // seven-character name becomes six plus "...", a six-character name is shown whole plus
        // "...", and a name of five or fewer is shown unchanged.
        if (goodsName.length() > 5) {
            helper.setText(R.id.goodsNameTv, goodsName.substring(0, 6) + "...");//名称过长时截取前6个字显示
        } else {
            helper.setText(R.id.goodsNameTv, goodsName);
        }

        helper.setText(R.id.goodsPriceTv, "¥" + item.getSeckill_price());
    }
}
