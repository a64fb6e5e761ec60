package com.elnotor.banyou.event;

/** A follow changed on list page index, at position, for the user userId. */
public class FollowEvent {
    private final int position;
    private final int index;
    private final String userId;

    public FollowEvent(int position, int index, String userId) {
        this.position = position;
        this.index = index;
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    public int getIndex() {
        return index;
    }

    public String getUserId() {
        return userId;
    }
}
