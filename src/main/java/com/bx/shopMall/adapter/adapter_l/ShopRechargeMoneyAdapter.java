/*
 * Binds each recharge option with its face value, sale price, and the points and growth value it
 * gives. The bonuses are shortened to k or w units, and each bonus label is hidden when its value
 * is zero. The item's select flag picks the highlighted or plain background.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.entity.ShopRechargeMoneyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopRechargeMoneyAdapter extends BaseQuickAdapter<ShopRechargeMoneyBean.ListBean, BaseViewHolder> {
    public ShopRechargeMoneyAdapter() {
        super(R.layout.view_recharge_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRechargeMoneyBean.ListBean item) {
        //赠送的积分
        TextView mTv_integral=helper.itemView.findViewById(R.id.tv_integral);
        //成长值
        TextView mTv_growth=helper.itemView.findViewById(R.id.tv_growth);
        helper.setText(R.id.tv_amount,item.getFace_value());
        helper.setText(R.id.tv_millet,"售价:"+item.getBuy_price()+"元");
        String giveIntegrals=item.getPoint();
        String giveGrowths=item.getGrowth();
        // Values from 1000 to 9999 are divided by 1000 with integer division, and values of 10000
        // and up by 10000. So "2500" shows as 2k, "15000" as 1w, and 999 and below stay as given.
        // Integer.valueOf throws on a non-numeric or null string.
        if (Integer.valueOf(item.getPoint())>999&&Integer.valueOf(item.getPoint())<10000){
            giveIntegrals=Integer.valueOf(item.getPoint())/1000+"k";
        }else if (Integer.valueOf(item.getPoint())>9999){
            giveIntegrals=Integer.valueOf(item.getPoint())/10000+"w";
        }
        if (Integer.valueOf(item.getGrowth())>999&&Integer.valueOf(item.getGrowth())<10000){
            giveGrowths=Integer.valueOf(item.getGrowth())/1000+"k";
        }else if (Integer.valueOf(item.getGrowth())>9999){
            giveGrowths=Integer.valueOf(item.getGrowth())/10000+"w";
        }
        mTv_integral.setText("送"+giveIntegrals+"积分");
        mTv_growth.setText("送"+giveGrowths+"成长值");
        // The points label hides on the raw string "0", while the growth label hides on the
        // shortened string. A growth of 0 is never shortened, so it still reads "0" and hides.
        if (item.getPoint().equals("0")){
            mTv_integral.setVisibility(View.GONE);
        }else {
            mTv_integral.setVisibility(View.VISIBLE);
        }
        if (giveGrowths.equals("0")){
            mTv_growth.setVisibility(View.GONE);
        }else {
            mTv_growth.setVisibility(View.VISIBLE);
        }
        // Both backgrounds are set explicitly, so a recycled row loses a previous selection.
        if (item.isSelect()){
            helper.setBackgroundRes(R.id.ll_item,R.drawable.background_ff2d52_r12_rech_select);
        }else {
            helper.setBackgroundRes(R.id.ll_item,R.drawable.background_f5f9fc_r12);
        }

    }
}
