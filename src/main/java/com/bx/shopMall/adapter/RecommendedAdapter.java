/*
 * Binds recommended goods cards from a single layout: image, name with a fixed tag, price,
 * original price, the first coupon, and a tap that opens goods details through an implicit action
 * string with the sku_id. A null item leaves its card unbound.
 */
package com.bx.shopMall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bx.shopMall.R;
import com.bx.shopMall.bean.HomeRecommendBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaozhiguang.views.TagTextView;

/**
 * Function: 推荐商品
 */
public class RecommendedAdapter extends BaseQuickAdapter<HomeRecommendBean.ListBean, BaseViewHolder> {

    public RecommendedAdapter(Context context) {
        super(R.layout.adapter_cart_recommended);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeRecommendBean.ListBean listBean) {
        if (helper == null) return;
        if (listBean != null) {
            RoundedImageView imgGoods = helper.getView(R.id.imgGoods);
            Glide.with(mContext).load(listBean.getSku_image()).into(imgGoods);
            TagTextView goodsNameTv = helper.getView(R.id.goodsNameTv);
            goodsNameTv.setTagTextSize(10);
            goodsNameTv.setTagTextColor("#ffffff");
            goodsNameTv.setTagsBackgroundStyle(R.drawable.shape_tags_bg);
            // Every card gets the same tag text from the new_goods string resource, white at size
            // 10 on shape_tags_bg.
            goodsNameTv.setSingleTagAndContent(mContext.getResources().getString(R.string.new_goods), listBean.getGoods_name());
            helper.setText(R.id.homePriceTv, listBean.getPrice());
            // The original price is always shown with a ¥ prefix, whatever its value.
            helper.setText(R.id.tvOriginalPrice, "¥" + listBean.getMarket_price());

            helper.getView(R.id.recommendCl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                    intent.putExtra("sku_id", listBean.getSku_id());
                    mContext.startActivity(intent);
                }
            });
            TextView tvCoupon = helper.getView(R.id.tvCoupon);
            if (listBean.getCoupon_list() != null && listBean.getCoupon_list().size() > 0) {
                // The first coupon's threshold and amount are shown as given, without the integer
                // conversion OtherAdapter applies.
                tvCoupon.setText("满" + listBean.getCoupon_list().get(0).getAt_least() + "元减" + listBean.getCoupon_list().get(0).getMoney() + "元");
                tvCoupon.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the coupon line's space entirely.
                tvCoupon.setVisibility(View.GONE);
            }
        }
    }
}
