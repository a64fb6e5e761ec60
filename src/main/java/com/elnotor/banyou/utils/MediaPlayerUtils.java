package com.elnotor.banyou.utils;

import android.media.MediaMetadataRetriever;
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
            final int seekTo = startPosition;
            startPosition = 0;
            player.setOnPreparedListener(mp -> {
                if (seekTo > 0) mp.seekTo(seekTo);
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

    /** Where the clip now is, in ms; 0 when nothing plays. */
    public int getCurrentPosition() {
        try {
            return player == null ? 0 : player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** Pauses the clip; startPlayMusic after setPlayCurrentPosition(getCurrentPosition()) goes on. */
    public void pausePlayMusic() {
        try {
            if (player != null && player.isPlaying()) player.pause();
        } catch (IllegalStateException ignored) {
        }
    }

    /** The length of the clip at path, in ms; 0 when it cannot be read. */
    public long getTime(String path) {
        if (TextUtils.isEmpty(path)) return 0;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path, new java.util.HashMap<>());
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try { r.release(); } catch (Exception ignored) { }
        }
    }
}
