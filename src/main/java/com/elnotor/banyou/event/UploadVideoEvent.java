package com.elnotor.banyou.event;

/** The video at position of the list was changed by its owner. */
public class UploadVideoEvent {
    private final int position;

    public UploadVideoEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
