/*
 * Binds each searched goods item to a row: its image, a name with an optional new or recommended
 * label, the discount price, the original price, and at most one coupon threshold tag. The
 * original price shows only when the market price is non-zero. When an item has no coupons, the
 * coupon area is emptied so that a recycled row does not keep the previous item's tag.
 */
package com.bx.shopMall.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.GoodsListBean;
import com.bx.shopMall.util.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaozhiguang.views.TagTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<GoodsListBean.ListBean, BaseViewHolder> {


    public SearchGoodsAdapter(int layoutResId, @Nullable List<GoodsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ListBean item) {
        RoundedImageView imgGoodsPic = (RoundedImageView) helper.getView(R.id.imgGoodsPic);
        GlideUtils.loadImage(mContext, item.getSku_image(), imgGoodsPic);

        TagTextView tvGoodsName = (TagTextView) helper.getView(R.id.tvGoodsName);

        String tagText = "";
        // The recommended check runs second, so an item flagged as both new and recommended shows
        // only the recommended label, which is padded with spaces.
        if (item.getIs_new() == 1) {//新品
            tagText = "新品";
        }
        if (item.getIs_recommand() == 1) {//推荐
            tagText = " 推荐 ";
        }

        // Size, colour and background are applied only when there is a label; an empty label
        // reaches setSingleTagAndContent together with the plain name.
        if (!tagText.equals("")) {
            tvGoodsName.setTagTextSize(10);
            tvGoodsName.setTagTextColor("#ffffff");
            tvGoodsName.setTagsBackgroundStyle(R.drawable.shape_tags_bg);
        }

        tvGoodsName.setSingleTagAndContent(tagText, item.getGoods_name());

        helper.setText(R.id.tvPrice, "" + item.getDiscount_price());

        // setGone(id, false) hides the view, so a market price of 0 counts as having no original
        // price; any other value is shown after a yuan sign.
        if (item.getMarket_price() == 0) {
            helper.setGone(R.id.tvOriginalPrice, false);
        } else {
            helper.setGone(R.id.tvOriginalPrice, true);
            helper.setText(R.id.tvOriginalPrice, "￥" + item.getMarket_price());
        }

        // A null or empty coupon list goes to the else branch, which removes leftover tag views
        // from a recycled row.
        if (item.getCoupon_list() != null && item.getCoupon_list().size() != 0) {
            TagFlowLayout tfManjian = (TagFlowLayout) helper.getView(R.id.tfManjian);

            // 只展示第一条满减
            List<GoodsListBean.ListBean.CouponListBean> manjianList = new ArrayList<>();
            manjianList.add(item.getCoupon_list().get(0));
            tfManjian.setAdapter(new TagAdapter<GoodsListBean.ListBean.CouponListBean>(manjianList) {

                @Override
                public View getView(FlowLayout parent, int position, GoodsListBean.ListBean.CouponListBean s) {
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_search_manjian, parent, false);
                    // "#.#" drops a zero fraction, so at_least "100.0" and money "5.5" give
                    // 满100减5.5; both strings must parse as numbers.
                    NumberFormat nf = new DecimalFormat("#.#");

                    TextView tvNameYan = (TextView) inflate.findViewById(R.id.tvManjian);
                    tvNameYan.setText("满" + nf.format(Float.parseFloat(s.getAt_least())) + "减" + nf.format(Float.parseFloat(s.getMoney())));
                    return inflate;
                }
            });
        } else {
            ((TagFlowLayout) helper.getView(R.id.tfManjian)).removeAllViews();
        }

    }

}
