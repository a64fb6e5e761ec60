/*
 * Lists coupons, each row showing the amount, whether the coupon covers all goods or only part,
 * and the minimum spend. A tap on a row's getItNowLl area passes that row's ShopCouponListBean to
 * the OnShopSelectedListener given through setShopSelectedListener.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.ShopCouponListBean;
import com.bx.shopMall.interfaces.OnShopSelectedListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 可用优惠券
 */

public class ShopCouponListItemAdapter extends BaseQuickAdapter<ShopCouponListBean, BaseViewHolder> {
    /**
     * Read at the moment of a tap, so a listener set after binding still receives clicks.
     */
    private OnShopSelectedListener shopSelectedListener;

    public void setShopSelectedListener(OnShopSelectedListener shopSelectedListener){
        this.shopSelectedListener=shopSelectedListener;
    }

    public ShopCouponListItemAdapter(int layoutResId, @Nullable List<ShopCouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCouponListBean item) {
        // "#.#" shows at most one decimal, so "20.00" prints as 20. parseFloat throws on a null or
        // non-numeric money or at_least.
        final DecimalFormat numFormat = new DecimalFormat("#.#");
        String money = null;
        money = numFormat.format(Float.parseFloat(item.getMoney()));
        helper.setText(R.id.couponPriceTv,""+money);
        //goods_type 1通用
        helper.setText(R.id.strTv,item.getGoods_type()==1? R.string.goods_shop_all_used:R.string.goods_shop_bu_fen );
        String at_leastS = numFormat.format(Float.parseFloat(item.getAt_least()));
        helper.setText(R.id.bottomTv, mContext.getString(R.string.goods_shop_man_money_used,""+at_leastS));
        LinearLayout getItNowLl=helper.getView(R.id.getItNowLl);

        // Each bind replaces the listener, and item is the row being bound, so a recycled row
        // reports its current coupon.
        getItNowLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopSelectedListener.onSelected(item);
            }
        });
    }
}
