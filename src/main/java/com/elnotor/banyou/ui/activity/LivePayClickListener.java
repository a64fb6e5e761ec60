/*
 * Dialog button action that asks the fragment's chat service to pay for the room with its id, type
 * and user id, skipped when the service is null.
 */
package com.elnotor.banyou.ui.activity;

import android.content.DialogInterface;

class LivePayClickListener implements DialogInterface.OnClickListener {
    final ChatMessageHandler handler;

    LivePayClickListener(ChatMessageHandler o) {
        handler = o;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        if (handler.fragment.wsChatService != null) {
            handler.fragment.wsChatService.payByLive(handler.fragment.roomId, handler.fragment.roomType, handler.fragment.getUserID());
        }
    }
}
