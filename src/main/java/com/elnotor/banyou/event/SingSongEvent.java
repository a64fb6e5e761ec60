package com.elnotor.banyou.event;

import com.elnotor.banyou.entity.response.MusicRespone;

/** The song chosen on the karaoke page, for the live room to play. */
public class SingSongEvent {
    private final MusicRespone music;

    public SingSongEvent(MusicRespone music) {
        this.music = music;
    }

    public MusicRespone getMusic() {
        return music;
    }
}
