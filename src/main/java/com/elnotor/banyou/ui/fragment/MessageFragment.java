package com.elnotor.banyou.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseFragment;
import com.elnotor.banyou.ui.activity.MsgAtMeActivity;

/**
 * 消息中心：每行进入一类消息列表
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
        addEntry(R.string.message_at_me, new Intent(getActivity(), MsgAtMeActivity.class));
    }

    protected void addEntry(int title, Intent intent) {
        ViewGroup container = rootView.findViewById(R.id.ll_message_entries);
        TextView row = (TextView) LayoutInflater.from(getActivity()).inflate(android.R.layout.simple_list_item_1, container, false);
        row.setText(title);
        row.setOnClickListener(v -> startActivity(intent));
        container.addView(row);
    }
}
