/*
 * Binds one coupon row for a BaseQuickAdapter list from a ShopCouponListLBean.ListBean. convert
 * fills the amount area by coupon type, then writes the validity dates and names. It then sets the
 * state icons and the select marker. Last, it registers img_select and tv_use_coupon as child
 * click targets, so a listener set on the adapter handles those taps. Most views are set on every
 * bind because rows are recycled and would otherwise keep the previous coupon's values.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.ShopCouponListLBean;
import com.bx.shopMall.util.DensityPxUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 优惠卷adapter
 */

public class ShopCouponItemAdapter extends BaseQuickAdapter<ShopCouponListLBean.ListBean, BaseViewHolder> {
    /**
     * Passes only the row layout, so the list starts empty until the base adapter is given data.
     */
    public ShopCouponItemAdapter() {
        super(R.layout.coupon_item_l);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCouponListLBean.ListBean item) {
        Context  context=helper.itemView.getContext();
        TextView mTv_useRule=helper.getView(R.id.tv_use_rule);
        // The use-rule label's params are fetched once and edited in both type branches. Each
        // branch writes its own height back, otherwise a recycled row would keep the other type's
        // height.
        ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) mTv_useRule.getLayoutParams();
        String type=item.getType();
        // A reward coupon shows a money amount. The "#.#" pattern drops a trailing zero, so "10.0"
        // shows as 10 and "7.5" as 7.5. Float.parseFloat throws on a null or non-numeric money or
        // at_least value.
        if ("reward".equals(type)){
            //满返
            helper.setGone(R.id.tvUnit,true);
            final DecimalFormat numFormat = new DecimalFormat("#.#");
            String money = null;
            money = numFormat.format(Float.parseFloat(item.getMoney()));
            helper.setText(R.id.tv_num, money);
            String at_least=item.getAt_least();
            String at_leastS = null;
            at_leastS = numFormat.format(Float.parseFloat(at_least));
            helper.setText(R.id.tv_use_rule,mContext.getString(R.string.goods_man_money_used,at_leastS));
            layoutParams.height =  ViewGroup.LayoutParams.WRAP_CONTENT;
            mTv_useRule.setLayoutParams(layoutParams);
        }else if ("discount".equals(type)){

            // A discount coupon shows the unit label and a rate built from the discount string.
            // Its rule text is blanked and the label shrunk to 5dp, so it only leaves a small gap.
            // Types other than reward and discount leave these views as they were.
            helper.setGone(R.id.tvUnit,false);
            //折扣
            final DecimalFormat numFormat = new DecimalFormat("#.#");
            String money = null;
            money = numFormat.format(Float.parseFloat(item.getDiscount()));
            helper.setText(R.id.tv_num, mContext.getString(R.string.goods_juan_zhe,money));
            helper.setText(R.id.tv_use_rule, "");
            layoutParams.height = DensityPxUtils.dp2px(mContext,5f);
            mTv_useRule.setLayoutParams(layoutParams);

        }


        TextView mTv_useCoupon=helper.itemView.findViewById(R.id.tv_use_coupon);
        ImageView mImg_outTime=helper.itemView.findViewById(R.id.img_out_time);
        ImageView mImg_type=helper.itemView.findViewById(R.id.img_coupon_type);
        ImageView mImg_select=helper.itemView.findViewById(R.id.img_select);
        //时间戳转化
        Long start=Long.valueOf(item.getFetch_time())*1000;
        Long end=Long.valueOf(item.getEnd_time())*1000;
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        String s=sdf.format(new Date(start));
        String e=sdf.format(new Date(end));
        helper.setText(R.id.tv_time,s+"~"+e);
        helper.setText(R.id.tv_coupon_name,item.getSite_name());
        helper.setText(R.id.tv_overlay,item.getCoupon_name());
        mTv_useCoupon.setTextColor(context.getResources().getColor(R.color.whiteEEBE70));

        // The expired marker is hidden first, so only state 2 shows it. State 1 shows the use
        // button. State 2 shows the marker and hides the button. State 3 swaps the type icon and
        // hides the button. INVISIBLE keeps the button's space in the layout.
        mImg_outTime.setVisibility(View.GONE);
        if (item.getState()==1){
            mTv_useCoupon.setVisibility(View.VISIBLE);
            mImg_type.setImageResource(R.mipmap.icon_coupon_shop_voucher);
        }else if (item.getState()==2){
            mImg_outTime.setVisibility(View.VISIBLE);
            mTv_useCoupon.setVisibility(View.INVISIBLE);
            mImg_type.setImageResource(R.mipmap.icon_coupon_shop_voucher);
        }else if (item.getState()==3){
            mImg_type.setImageResource(R.mipmap.icon_coupon_failure_voucher);
            mTv_useCoupon.setVisibility(View.INVISIBLE);
        }
        // isVisibility decides whether the select marker shows at all, and isSelect decides only
        // which image it uses, so both are applied on each bind.
        if (item.isVisibility()){
            mImg_select.setVisibility(View.VISIBLE);
        }else {
            mImg_select.setVisibility(View.GONE);
        }

        if (item.isSelect()){
            mImg_select.setImageResource(R.mipmap.icon_confirm_order_select);
        }else {
            mImg_select.setImageResource(R.mipmap.icon_confirm_not_select);
        }
        // Taps on these two child views reach the adapter's item-child click listener, not the
        // row's item click.
        helper.addOnClickListener(R.id.img_select);
        helper.addOnClickListener(R.id.tv_use_coupon);



    }

}
