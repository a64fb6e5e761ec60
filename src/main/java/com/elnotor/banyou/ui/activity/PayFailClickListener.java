/*
 * Dialog button handler that stops playback and then finishes the player activity. It is the
 * alternative to PayClickListener in the payment confirmation dialog.
 */
package com.elnotor.banyou.ui.activity;

import android.content.DialogInterface;

class PayFailClickListener implements DialogInterface.OnClickListener {

    final VideoPlayerActivityHandler  handler;
    PayFailClickListener(VideoPlayerActivityHandler handler){
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.videoPlayerEnd();
        handler.activity.finish();
    }
}
