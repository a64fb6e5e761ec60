package com.elnotor.banyou.event;

import com.elnotor.banyou.entity.response.AddComment;

/** A reply was added under a comment; carries the server's answer. */
public class AddSubCommentEvent {
    private final AddComment addComment;

    public AddSubCommentEvent(AddComment addComment) {
        this.addComment = addComment;
    }

    public AddComment getAddComment() {
        return addComment;
    }
}
