package com.elnotor.banyou.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.elnotor.banyou.ui.fragment.dialog.SongAgainDialog;
import com.elnotor.banyou.utils.MediaPlayerUtils;
import com.elnotor.banyou.view.RecordLrcView;

/**
 * Handles the lyric view's buttons. Song actions go through a confirmation dialog.
 */
class StartLiveActivity$15 implements RecordLrcView.LrcControllerListener {
    final StartLiveActivity activity;

    StartLiveActivity$15(StartLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickLrcError() {
        activity.musicLrcReport();
    }

    @Override
    public void onClickSoundEffect() {
        activity.mLivePusher.snapshot(activity);
    }

    @Override
    public void onClickSongAgain() {
        SongAgainDialog songAgainDialog = new SongAgainDialog();
        Bundle bundle = new Bundle();
        // Type 0 and type 1 share SongAgainDialog. Confirming here re-attaches the pusher and
        // music link to the lyric view.
        bundle.putInt("type", 0);
        songAgainDialog.setArguments(bundle);
        songAgainDialog.setAgainListener((() -> {
            activity.mRecordLrcView.setTXLivePusher(activity.mLivePusher, activity.mMusicLink);
            songAgainDialog.dismiss();
        }));
        // The fragment is newly created, so isAdded() is false and show always runs.
        if (songAgainDialog.isAdded()) {
            songAgainDialog.dismiss();
        } else {
            songAgainDialog.show(activity.getSupportFragmentManager(), SongAgainDialog.class.getSimpleName(), true);
        }
    }

    @Override
    public void onClickSongEnd() {
        SongAgainDialog songAgainDialog = new SongAgainDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        songAgainDialog.setArguments(bundle);
        songAgainDialog.setAgainListener(() -> {
            // Confirming the end releases the player, hides the lyrics, flags mIsMusicReset, stops
            // the BGM and removes any pending download.
            MediaPlayerUtils.getInstance().release();
            if (activity.mRecordLrcView != null) {
                activity.mRecordLrcView.setVisibility(View.GONE);
                activity.mRecordLrcView.isPlaying(false);
            }
            activity.mIsMusicReset = true;
            activity.mLivePusher.stopBGM();
            if (activity.mDownloadTask != null) {
                activity.mDownloadTask.remove();
            }
            songAgainDialog.dismiss();
        });
        if (songAgainDialog.isAdded()) {
            songAgainDialog.dismiss();
        } else {
            songAgainDialog.show(activity.getSupportFragmentManager(), SongAgainDialog.class.getSimpleName(), true);
        }
    }

    @Override
    public void isPlaying(boolean isPlaying) {
        activity.mIsPlaying = isPlaying;
    }

    @Override
    public void playFinish() {
        if (activity.mRecordLrcView != null) {
            activity.mRecordLrcView.setVisibility(View.GONE);
        }
    }
}
