package com.elnotor.banyou.event;

import com.star.baselibrary.base.BaseEvent;

/** A song was (un)collected; flag "like_music" makes the karaoke page reload. */
public class UpdateMusicCollect extends BaseEvent {
    private final String flag;

    public UpdateMusicCollect(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
