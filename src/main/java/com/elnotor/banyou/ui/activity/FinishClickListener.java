/*
 * View click handler that closes the player activity through the handler. It serves as the button
 * action of a common dialog.
 */
package com.elnotor.banyou.ui.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final VideoPlayerActivityHandler   handler;
    FinishClickListener(VideoPlayerActivityHandler handler){
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.finish();
    }
}
