package com.elnotor.banyou.event;

/** An invitation answered for the link-mic seat at this position. */
public class InviteEvent {
    private final int position;

    public InviteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
