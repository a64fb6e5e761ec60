package com.elnotor.banyou.listener;

/**
 * A comment ("addcommentsuccess") or reply ("addsubcommentsuccess") was posted: the new comment as
 * the server gave it, and the video's comment count now.
 */
public interface AddCommentSuccess {
    void addCommentSuccess(String type, Object commentData, int commentCount);
}
