package com.elnotor.banyou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elnotor.banyou.event.MassageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Customer service reports its unread count ("sobot_unreadCountBrocast", extra "noReadCount"); the
 * count is kept and posted as a MassageEvent "SOBOT_UNREAD" for the message badges.
 */
public class SobotUnReadMsgReceiver extends BroadcastReceiver {
    private int unreadCount;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"sobot_unreadCountBrocast".equals(intent.getAction())) return;
        unreadCount = intent.getIntExtra("noReadCount", 0);
        MassageEvent<Integer> event = new MassageEvent<>();
        event.setMsg("SOBOT_UNREAD");
        event.setData(unreadCount);
        EventBus.getDefault().post(event);
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
