package com.elnotor.banyou.event;

/** The user's "avatar" or "cover" picture changed. */
public class UpdatePersonalAvatar {
    private final String type;

    public UpdatePersonalAvatar(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
