/*
 * Binds each withdrawal account row with the account text, an icon chosen by account type, the
 * card name and the holder name. tv_set_default is registered as a child click target for the
 * adapter's listener.
 */
package com.bx.shopMall.adapter.adapter_l;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.WithdrawAccountListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 提现账户
 */
public class WithdrawMethodItemLAdapter extends BaseQuickAdapter<WithdrawAccountListBean, BaseViewHolder> {
    public WithdrawMethodItemLAdapter() {
        super(R.layout.item_withdrawal_method_l);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawAccountListBean item) {
        // tv_phone gets the account first, and the type 1 branch overwrites it with the mobile
        // number.
        helper.setText(R.id.tv_phone,item.getAccount());
        //账户类型 0：支付宝 1：微信 2：银行卡
        if (item.getAccount_type()==0){
            helper.setBackgroundRes(R.id.img_account_avatar, R.mipmap.icon_live_pay_zfb);
        }else if (item.getAccount_type()==1){
            helper.setBackgroundRes(R.id.img_account_avatar, R.mipmap.icon_live_pay_wx);
            helper.setText(R.id.tv_phone,item.getMobile());
        }else if (item.getAccount_type()==2){
            helper.setBackgroundRes(R.id.img_account_avatar, R.mipmap.icon_withdraw_card);
        }else {
            helper.setBackgroundRes(R.id.img_account_avatar, R.mipmap.default_mine);
        }

        helper.setText(R.id.tv_account,item.getCard_name());
        helper.setText(R.id.tv_zh,item.getName());
        helper.addOnClickListener(R.id.tv_set_default);
    }
}
