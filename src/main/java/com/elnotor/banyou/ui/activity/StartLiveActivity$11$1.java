package com.elnotor.banyou.ui.activity;

import android.content.DialogInterface;

class StartLiveActivity$11$1 implements DialogInterface.OnClickListener {
    final StartLiveActivity$11 handler;

    StartLiveActivity$11$1(StartLiveActivity$11 handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opened only from the non-cancelable close notice, so the end-of-live dialog always opens
        // in the anchor role.
        handler.activity.showLiveEndDialog(handler.activity.roomId, "anchor");
    }
}
