package com.elnotor.banyou.event;

import com.star.baselibrary.base.BaseEvent;

/** A follow changed in the "body" or "footer" of a page; the follow lists reload. */
public class UpdateFollowHeaderEvent extends BaseEvent {
    private final String tag;
    private final String userId;
    private final int isFollow;

    public UpdateFollowHeaderEvent(String tag, String userId, int isFollow) {
        this.tag = tag;
        this.userId = userId;
        this.isFollow = isFollow;
    }

    public String getTag() {
        return tag;
    }

    public String getUserId() {
        return userId;
    }

    public int getIsFollow() {
        return isFollow;
    }
}
