package com.elnotor.banyou.event;

/** The follow state of userId is now isFollow (1 followed). */
public class UserAttentionAction {
    private final String userId;
    private final int isFollow;

    public UserAttentionAction(String userId, int isFollow) {
        this.userId = userId;
        this.isFollow = isFollow;
    }

    public String getUserId() {
        return userId;
    }

    public int getIsFollow() {
        return isFollow;
    }
}
