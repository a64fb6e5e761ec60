/*
 * Binds platform coupon entries: a validity range from fetch date to end date, the name, the
 * amount, the minimum-spend rule, an icon and use-button visibility chosen from state, and an
 * optional selection check image. Taps on the check image and on the use button reach the hosting
 * screen through child-click callbacks.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.PlatformCouponListLBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

//平台优惠券
public class PlatformCouponItemAdapter extends BaseQuickAdapter<PlatformCouponListLBean.ListBean, BaseViewHolder> {
    public PlatformCouponItemAdapter() {
        super(R.layout.coupon_item_l);
    }
    @Override
    protected void convert(BaseViewHolder helper, PlatformCouponListLBean.ListBean item) {
        Context mContext = helper.itemView.getContext();
        TextView tv_use_coupon = helper.itemView.findViewById(R.id.tv_use_coupon);
        ImageView img_out_time =  helper.itemView.findViewById(R.id.img_out_time);
        ImageView img_coupon_type =  helper.itemView.findViewById(R.id.img_coupon_type);
        ImageView img_select =  helper.itemView.findViewById(R.id.img_select);


        // Both times are numeric strings in seconds; they are parsed to long and multiplied by
        // 1000 for Date, and the range is shown at day precision as two yyyy-MM-dd dates joined by
        // "~".
        Long fetch_time=Long.valueOf(item.getFetch_time())*1000L;
        Long end_time=Long.valueOf(item.getEnd_time())*1000L;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        helper.setText(R.id.tv_time,simpleDateFormat.format(new Date(fetch_time))+"~"
                +simpleDateFormat.format(new Date(end_time)));
        helper.setText(R.id.tv_coupon_name,item.getPlatformcoupon_name());
        helper.setTextColor(R.id.tv_use_coupon,mContext.getResources().getColor(R.color.color_FF2D52));
        // "#.#" keeps at most one decimal and drops trailing zeros, so "10.00" shows as 10 and
        // "12.5" stays 12.5; the money strings are parsed as float first.
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        helper.setText(R.id.tv_num,decimalFormat.format(Float.parseFloat(item.getMoney())));
        helper.setText(R.id.tv_use_rule,mContext.getString(R.string.goods_man_money_used,
                decimalFormat.format(Float.parseFloat(item.getAt_least()))));
        // The expired stamp is hidden first, so a recycled row does not keep it; only state 2
        // shows it again. State 1 shows the use button, while states 2 and 3 make it INVISIBLE so
        // it still takes its space. State 3 switches to the failure icon.
        img_out_time.setVisibility(View.GONE);
        if(item.getState()==1){
            tv_use_coupon.setVisibility(View.VISIBLE);
            img_coupon_type.setImageResource(R.mipmap.icon_coupon_platform_voucher);
        }else if(item.getState()==2){
            img_out_time.setVisibility(View.VISIBLE);
            tv_use_coupon.setVisibility(View.INVISIBLE);
            img_coupon_type.setImageResource(R.mipmap.icon_coupon_platform_voucher);
        }else if(item.getState()==3){
            img_coupon_type.setImageResource(R.mipmap.icon_coupon_failure_voucher);
            tv_use_coupon.setVisibility(View.INVISIBLE);
        }

        // isVisibility decides whether the check image appears at all, while isSelect only picks
        // which image it holds, so a hidden check still gets its image set.
        if(item.isVisibility()){
            img_select.setVisibility(View.VISIBLE);
        }else {
            img_select.setVisibility(View.GONE);
        }

        if (item.isSelect()) {
            img_select.setImageResource(R.mipmap.icon_confirm_order_select);
        } else {
            img_select.setImageResource(R.mipmap.icon_confirm_not_select);
        }
        helper.addOnClickListener(R.id.img_select);
        helper.addOnClickListener(R.id.tv_use_coupon);
    }
}
