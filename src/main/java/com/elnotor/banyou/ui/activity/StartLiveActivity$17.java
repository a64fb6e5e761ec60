package com.elnotor.banyou.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.star.baselibrary.dialog.MessageDialog;

class StartLiveActivity$17 implements MessageDialog.OnListener {
    final StartLiveActivity activity;

    StartLiveActivity$17(StartLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        // The BGM is stopped and the lyrics hidden before leaving, so the song does not keep
        // playing under KSingActivity.
        activity.mLivePusher.stopBGM();
        if (activity.mRecordLrcView != null) {
            activity.mRecordLrcView.setVisibility(View.GONE);
        }
        activity.startActivity(new Intent(activity, KSingActivity.class));
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
