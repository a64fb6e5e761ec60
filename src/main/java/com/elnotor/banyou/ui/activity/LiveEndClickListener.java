/*
 * Dialog button action that opens the fragment's live-end dialog for its current room; the
 * forced-close message dialog uses it.
 */
package com.elnotor.banyou.ui.activity;

import android.content.DialogInterface;

class LiveEndClickListener implements DialogInterface.OnClickListener {
    final ChatMessageHandler handler;

    LiveEndClickListener(ChatMessageHandler o) {
        handler = o;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        handler.fragment.showLiveEndDialog(handler.fragment.roomId, "Consumer");
    }
}
