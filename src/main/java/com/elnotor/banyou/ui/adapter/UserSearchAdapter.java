package com.elnotor.banyou.ui.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.entity.response.UserSearchResponse;
import com.elnotor.banyou.ui.activity.HomePageActivity;
import com.elnotor.banyou.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索到的用户：头像、昵称、ID、签名、关注状态；点击进入其主页
 */
public class UserSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<UserSearchResponse> list = new ArrayList<>();

    public List<UserSearchResponse> getList() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_user, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserSearchResponse user = list.get(position);
        View item = holder.itemView;
        GlideUtil.getInstance().loadRound(item.getContext(), user.getAvatar(), (ImageView) item.findViewById(R.id.avatar));
        ((TextView) item.findViewById(R.id.nickname)).setText(user.getNickname());
        ((TextView) item.findViewById(R.id.tv_id)).setText("ID：" + user.getUser_id());
        ((TextView) item.findViewById(R.id.tv_sign)).setText(user.getSign());
        ((TextView) item.findViewById(R.id.ib_follow)).setText(user.getIs_follow() == 0 ? "关注" : "已关注");
        item.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), HomePageActivity.class);
            intent.putExtra("user_id", user.getUser_id());
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
