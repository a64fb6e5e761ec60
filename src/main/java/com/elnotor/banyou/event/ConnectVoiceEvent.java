package com.elnotor.banyou.event;

/** A tap on "connect voice" with a user of the active list. */
public class ConnectVoiceEvent {
    private final String userId;
    private final int position;

    public ConnectVoiceEvent(String userId, int position) {
        this.userId = userId;
        this.position = position;
    }

    public String getUserId() {
        return userId;
    }

    public int getPosition() {
        return position;
    }
}
