package com.elnotor.banyou.event;

import com.elnotor.banyou.entity.response.AuthorInfo;
import com.star.baselibrary.base.BaseEvent;

/** The author's follow state changed: profile pages reload the author. */
public class AuthorChangeUIEvent extends BaseEvent {
    private final AuthorInfo authorInfo;

    public AuthorChangeUIEvent(AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public AuthorInfo getAuthorInfo() {
        return authorInfo;
    }
}
