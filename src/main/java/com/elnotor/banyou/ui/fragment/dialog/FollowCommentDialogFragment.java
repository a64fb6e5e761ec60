package com.elnotor.banyou.ui.fragment.dialog;

/**
 * Comment input of a video in the followed users' list. Its binding holds the same views and click as
 * HomeAddCommentDialogFragment's, so it is that dialog: arguments "video_id" and, for a reply, "reply_id"
 * and "reply_name"; friends picked in AtFriendActivity are mentioned; the sent comment goes to the listener.
 */
public class FollowCommentDialogFragment extends HomeAddCommentDialogFragment {
}
