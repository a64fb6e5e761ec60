/*
 * Binds goods rows in vertical list form: an image with a shop placeholder, a name with an
 * optional text label, the discount price, and the number sold, which this adapter always shows.
 */
package com.bx.shopMall.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bx.shopMall.R;
import com.bx.shopMall.bean.GoodsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaozhiguang.views.TagTextView;

import java.util.List;

public class ShopGoodsVerAdapter extends BaseQuickAdapter<GoodsListBean.ListBean, BaseViewHolder> {

    public ShopGoodsVerAdapter(int layoutResId, @Nullable List<GoodsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ListBean item) {
        RoundedImageView goodImg = (RoundedImageView) helper.getView(R.id.goodImg);
        // 使用Glide加载图片
        Glide.with(mContext)
                .load(item.getSku_image())
                .apply(new RequestOptions()
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.mipmap.icon_placeholder_shop)
                        .error(R.mipmap.icon_placeholder_shop))
                .into(goodImg);
        TagTextView goodsNameTv = (TagTextView) helper.getView(R.id.goodsNameTv);
//新品、推荐等标签
        String tagText = "";
        // The recommended check runs after the new check, so an item with both flags gets the 推荐
        // label.
        if (item.getIs_new() == 1) {//新品
            tagText = "新品";
        }
        if (item.getIs_recommand() == 1) {//推荐
            tagText = "推荐";
        }

        // Styling is applied only when there is a label; an empty label means
        // setSingleTagAndContent shows the name alone.
        if (!tagText.equals("")) {
            goodsNameTv.setTagTextSize(10);
            goodsNameTv.setTagTextColor("#ffffff");
            goodsNameTv.setTagsBackgroundStyle(R.drawable.shape_tags_bg);
        }

        goodsNameTv.setSingleTagAndContent(tagText, item.getGoods_name());

        // The price is written as the bare number, without a currency sign.
        helper.setText(R.id.homePriceTv, "" + item.getDiscount_price());

        //仅列表展示已售数量
        helper.setText(R.id.saleNumTv, "已售" + item.getSale_num());
    }
}
