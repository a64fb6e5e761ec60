/*
 * Dialog button handler that asks the chat service to pay for the live room, passing the room id,
 * room type and user id. It does nothing while wsChatService is null.
 */
package com.elnotor.banyou.ui.activity;

import android.content.DialogInterface;

class PayClickListener implements DialogInterface.OnClickListener {
    final VideoPlayerActivityHandler  handler;
    PayClickListener( VideoPlayerActivityHandler handler){
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (handler.activity.wsChatService != null) {
            handler.activity.wsChatService.payByLive(handler.activity.roomId, handler.activity.roomType, handler.activity.getUserID());
        }
    }
}
