package com.elnotor.banyou.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnotor.banyou.utils.MediaPlayerUtils;
import com.tencent.rtmp.TXLivePusher;

/**
 * The karaoke panel of a live room: it plays the chosen song and offers report lyrics, sound
 * effect, sing again and end song to its LrcControllerListener.
 */
public class RecordLrcView extends LinearLayout {
    public interface LrcControllerListener {
        void onClickLrcError();

        void onClickSoundEffect();

        void onClickSongAgain();

        void onClickSongEnd();

        void isPlaying(boolean isPlaying);

        void playFinish();
    }

    private LrcControllerListener listener;
    private TXLivePusher pusher;
    private final TextView titleView;

    public RecordLrcView(Context context) {
        this(context, null);
    }

    public RecordLrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
        LinearLayout buttons = new LinearLayout(context);
        button(buttons, "歌词纠错", () -> listener.onClickLrcError());
        button(buttons, "音效", () -> listener.onClickSoundEffect());
        button(buttons, "重唱", () -> listener.onClickSongAgain());
        button(buttons, "结束", () -> listener.onClickSongEnd());
        addView(buttons);
    }

    private void button(LinearLayout row, String text, Runnable action) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(v -> {
            if (listener != null) action.run();
        });
        row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setLrcControllerListener(LrcControllerListener listener) {
        this.listener = listener;
    }

    /** (Re)starts the song at musicLink for the room of this pusher. */
    public void setTXLivePusher(TXLivePusher pusher, String musicLink) {
        this.pusher = pusher;
        setVisibility(VISIBLE);
        MediaPlayerUtils player = MediaPlayerUtils.getInstance();
        player.setOnVoiceResult(() -> {
            isPlaying(false);
            if (listener != null) listener.playFinish();
        });
        player.setPlayCurrentPosition(0);
        player.play(musicLink);
        isPlaying(true);
    }

    public void isPlaying(boolean playing) {
        titleView.setText(playing ? "演唱中" : "");
        if (!playing && pusher != null) pusher.stopBGM();
        if (listener != null) listener.isPlaying(playing);
    }
}
