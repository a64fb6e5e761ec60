package com.elnotor.banyou.ui.fragment;

import android.content.Intent;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MsgAccountNotificationActivity;

/**
 * 商城消息：账户通知与交易物流通知
 */
public class MessageShopFragment extends MessageFragment {

    @Override
    protected void addEntries() {
        addEntry(R.string.message_account, new Intent(getActivity(), MsgAccountNotificationActivity.class).putExtra("type", "system_shop_push"));
        addEntry(R.string.message_delivery, new Intent(getActivity(), MsgAccountNotificationActivity.class).putExtra("type", "delivery"));
    }
}
