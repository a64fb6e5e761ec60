package com.elnotor.banyou.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

/** One shared player for voice clips and songs. Playing something stops what played before. */
public class MediaPlayerUtils {
    public interface OnVoiceResult {
        void playEnd();
    }

    private static final MediaPlayerUtils instance = new MediaPlayerUtils();
    private MediaPlayer player;
    private String musicPath = "";
    private int startPosition;
    private OnVoiceResult onVoiceResult;

    public static MediaPlayerUtils getInstance() {
        return instance;
    }

    public void setOnVoiceResult(OnVoiceResult onVoiceResult) {
        this.onVoiceResult = onVoiceResult;
    }

    public void setMusicPath(String path) {
        musicPath = path == null ? "" : path;
    }

    /** Where the next start begins, in ms. */
    public void setPlayCurrentPosition(int position) {
        startPosition = position;
    }

    public void play(String path) {
        setMusicPath(path);
        startPlayMusic();
    }

    /** Plays the path set last; nothing when it is empty. */
    public void startPlayMusic() {
        stopPlayMusic();
        if (TextUtils.isEmpty(musicPath)) return;
        if (player == null) player = new MediaPlayer();
        try {
            player.setDataSource(musicPath);
            player.setOnPreparedListener(mp -> {
                if (startPosition > 0) mp.seekTo(startPosition);
                mp.start();
            });
            player.setOnCompletionListener(mp -> {
                TLog.log("MediaPlayer onCompletion:");
                if (onVoiceResult != null) onVoiceResult.playEnd();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                TLog.log("MediaPlayer setOnErrorListener:");
                stopPlayMusic();
                return true;
            });
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            TLog.error(e.toString());
            stopPlayMusic();
        }
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void stopPlayMusic() {
        if (player == null) return;
        try {
            if (player.isPlaying()) player.stop();
        } catch (IllegalStateException ignored) {
        }
        player.reset();
    }

    public void release() {
        if (player != null) player.release();
        player = null;
    }
}
