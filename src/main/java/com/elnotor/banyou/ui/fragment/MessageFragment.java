package com.elnotor.banyou.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseFragment;
import com.elnotor.banyou.ui.activity.MsgAtMeActivity;
import com.elnotor.banyou.ui.activity.MsgCommentActivity;
import com.elnotor.banyou.ui.activity.MsgFollowActivity;
import com.elnotor.banyou.ui.activity.MsgLikeActivity;
import com.elnotor.banyou.ui.activity.MsgNotifyActivity;
import com.elnotor.banyou.ui.activity.MsgRewardActivity;

/**
 * 消息中心：每行进入一类消息列表（赞、@我、评论、关注、打赏、系统通知，同 bx:///message_list 的 cat_type）
 */
public class MessageFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        addEntries();
    }

    protected void addEntries() {
        addEntry(R.string.msg_like_title, new Intent(getActivity(), MsgLikeActivity.class));
        addEntry(R.string.message_at_me, new Intent(getActivity(), MsgAtMeActivity.class));
        addEntry(R.string.msg_comment_title, new Intent(getActivity(), MsgCommentActivity.class));
        addEntry(R.string.msg_follow_title, new Intent(getActivity(), MsgFollowActivity.class));
        addEntry(R.string.msg_reward_title, new Intent(getActivity(), MsgRewardActivity.class));
        addEntry(R.string.msg_notify_title, new Intent(getActivity(), MsgNotifyActivity.class));
    }

    protected void addEntry(int title, Intent intent) {
        ViewGroup container = rootView.findViewById(R.id.ll_message_entries);
        TextView row = (TextView) LayoutInflater.from(getActivity()).inflate(android.R.layout.simple_list_item_1, container, false);
        row.setText(title);
        row.setOnClickListener(v -> startActivity(intent));
        container.addView(row);
    }
}
