/*
 * Binds one balance-change row: the type name, the amount and the creation time formatted as
 * yyyy-MM-dd HH:mm:ss. The sign of the amount string is split into its own view, and negative
 * entries are coloured #8C8C8C while all others are coloured #FF2D52.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.graphics.Color;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.BalanceDetailItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BalanceDetailLAdapter extends BaseQuickAdapter<BalanceDetailItemBean.ListBean, BaseViewHolder> {

    public BalanceDetailLAdapter(){
        super(R.layout.item_shop_balance_detail_l);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetailItemBean.ListBean item) {
        TextView tvTime = helper.itemView.findViewById(R.id.tv_time);
        TextView tvAdd = helper.itemView.findViewById(R.id.tv_add_less);
        TextView tvNum = helper.itemView.findViewById(R.id.tv_num);
        helper.setText(R.id.tv_name, item.getType_name());
        tvNum.setText(item.getAccount_data());
        // create_time is treated as seconds and scaled to the milliseconds that Date expects, so a
        // value of 2 becomes 2000.
        Long timestamp = Long.valueOf(item.getCreate_time()*1000L);
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp)));
        // A leading minus moves to tvAdd. For example, "-12.50" shows "-" and "12.50" in grey,
        // while "12.50" gets an explicit "+" and shows both parts in #FF2D52.
        if (item.getAccount_data().substring(0,1).equals("-")){
            tvNum.setText(item.getAccount_data().substring(1));

            tvNum.setTextColor(Color.parseColor("#8C8C8C"));
            tvAdd.setText("-");
            tvAdd.setTextColor(Color.parseColor("#8C8C8C"));
        }else{
            tvAdd.setText("+");
            tvAdd.setTextColor(Color.parseColor("#FF2D52"));
            tvNum.setText(item.getAccount_data());
            tvNum.setTextColor(Color.parseColor("#FF2D52"));

        }

    }
}
