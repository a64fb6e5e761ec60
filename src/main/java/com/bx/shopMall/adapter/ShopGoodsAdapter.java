/*
 * Binds a shop's goods cards: the image, a name that may start with a badge image, the discount
 * price, the first coupon as a threshold label, and the number sold in vertical list mode.
 * reBuildLayout switches that mode and rebinds every visible row through notifyDataSetChanged.
 */
package com.bx.shopMall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bx.shopMall.R;
import com.bx.shopMall.bean.GoodsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaozhiguang.views.TagTextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class ShopGoodsAdapter extends BaseQuickAdapter<GoodsListBean.ListBean, BaseViewHolder> {

    private int mLayoutResId;
    /**
     * True for the vertical list layout; the sold count is written only in that mode.
     */
    private boolean isVer;

    public ShopGoodsAdapter(int layoutResId, @Nullable List<GoodsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Stores the layout id and the mode, then refreshes every row; convert reads only isVer.
     */
    public void reBuildLayout(int layoutResId, boolean isVer) {
        this.mLayoutResId = layoutResId;
        this.isVer = isVer;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ListBean item) {
        RoundedImageView goodImg = (RoundedImageView) helper.getView(R.id.goodImg);
        TextView couponActivityTv = (TextView) helper.getView(R.id.couponActivityTv);
        TextView couponActivityTv_two = (TextView) helper.getView(R.id.couponActivityTv_two);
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
        NumberFormat nf = new DecimalFormat("#.#");
        // Both coupon labels are hidden first so that a recycled row does not keep the last item's
        // coupon; only the first label is filled below, and the second stays hidden.
        couponActivityTv.setVisibility(View.INVISIBLE);
        couponActivityTv_two.setVisibility(View.INVISIBLE);

        if (item.getCoupon_list() != null && item.getCoupon_list().size() > 0) {
            // Only the first coupon is used; "#.#" formats "200.0" as 200 and "20.5" as 20.5,
            // giving 满200减20.5.
            String at_least = nf.format(Float.parseFloat(item.getCoupon_list().get(0).getAt_least()));
            String money = nf.format(Float.parseFloat(item.getCoupon_list().get(0).getMoney()));
            couponActivityTv.setVisibility(View.VISIBLE);
            couponActivityTv.setText("满" + at_least + "减" + money);
        }


        // Only one badge is shown, chosen in this order: own shop, then recommended, then new. A
        // value of 0 means no badge, and the name is set as plain text.
        int res_Id = 0;
        if (item.getIs_own() == 1) {
            res_Id = R.mipmap.image_xd;
        } else if (item.getIs_recommand() == 1) {
            res_Id = R.mipmap.image_tj;//推荐
        } else if (item.getIs_new() == 1) {
            res_Id = R.mipmap.image_xp;//新品
        }

        if (res_Id == 0) {
            goodsNameTv.setText(item.getGoods_name());
        } else {
            // The two spaces separate the badge from the name; 31 and 16 are passed to
            // setTagImageStart unchanged.
            goodsNameTv.setTagImageStart(mContext, res_Id, "  " + item.getGoods_name(), 31, 16);
        }

        helper.setText(R.id.homePriceTv, "" + item.getDiscount_price());

        //仅列表展示已售数量

        if (isVer) {
            helper.setText(R.id.saleNumTv, "已售" + item.getSale_num());
        }

    }
}
