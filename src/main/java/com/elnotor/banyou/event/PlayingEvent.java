package com.elnotor.banyou.event;

/** Start the video at position of list page pageIndex, from seek ms. */
public class PlayingEvent {
    private final int pageIndex;
    private final int position;
    private final long seek;

    public PlayingEvent(int pageIndex, int position, long seek) {
        this.pageIndex = pageIndex;
        this.position = position;
        this.seek = seek;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPosition() {
        return position;
    }

    public long getSeek() {
        return seek;
    }
}
