package com.elnotor.banyou.listener;

import com.elnotor.banyou.entity.response.MusicRespone;

/** A song of a karaoke list was chosen. */
public interface SingSongListener {
    void onSingSongItem(MusicRespone music);
}
