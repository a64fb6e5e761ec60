/*
 * Dialog button handler that, for whichever button is pressed, has the player activity show its
 * live-end dialog for the current room as "Consumer".
 */
package com.elnotor.banyou.ui.activity;

import android.content.DialogInterface;

class ConsumerDialogListener implements  DialogInterface.OnClickListener {
    final VideoPlayerActivityHandler  handler;
    ConsumerDialogListener(VideoPlayerActivityHandler handler){
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.showLiveEndDialog(handler.activity.roomId,
                "Consumer");
    }
}
