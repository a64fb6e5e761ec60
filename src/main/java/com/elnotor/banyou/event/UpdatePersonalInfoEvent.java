package com.elnotor.banyou.event;

/** The user's profile changed (e.g. "buyvip"); profile pages reload. */
public class UpdatePersonalInfoEvent {
    private final String type;

    public UpdatePersonalInfoEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
