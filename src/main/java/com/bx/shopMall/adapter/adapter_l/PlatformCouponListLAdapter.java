/*
 * Renders each platform coupon as a row in the order dialog list. The row shows the coupon name, a
 * discount amount prefixed with a minus sign, and a selected or unselected icon taken from the
 * item's click flag.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.widget.ImageView;

import com.bx.shopMall.R;
import com.bx.shopMall.entity.ConfirmOrderInformationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PlatformCouponListLAdapter extends BaseQuickAdapter<ConfirmOrderInformationBean.PlatformCouponListBean, BaseViewHolder> {

    public PlatformCouponListLAdapter() {
        super(R.layout.order_operation_dialog_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderInformationBean.PlatformCouponListBean item) {
        ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.cb_select);
        helper.setText(R.id.tv_name, item.getPlatformcoupon_name());
        // The money value goes into a string resource format, so a money of 5 fills the resource's
        // placeholder with "5" and the row shows that text with a leading "-".
        String yuan = mContext.getString(R.string.goods_product_money, item.getMoney() + "");
        helper.setText(R.id.tv_discounted_price, "-" + yuan);

        // A coupon whose id is -1 shows only its name. Any other id makes the discount visible
        // again, which recycled rows need.
        if(item.getPlatformcoupon_id() == -1){
            helper.setVisible(R.id.tv_discounted_price, false);
        }else {
            helper.setVisible(R.id.tv_discounted_price, true);
        }
        if(item.isClick()){
            imageView.setImageResource(R.mipmap.icon_confirm_order_select);
        }else {
            imageView.setImageResource(R.mipmap.icon_confirm_not_select);
        }
    }
}
