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
import com.elnotor.banyou.entity.response.bean.HotLiveListBean;
import com.elnotor.banyou.push.umeng.UmengLiveActivity;
import com.elnotor.banyou.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索到的直播间：封面、标题、主播与观看人数；点击进入直播间
 */
public class LiveSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<HotLiveListBean> list = new ArrayList<>();

    public List<HotLiveListBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_search, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HotLiveListBean live = list.get(position);
        View item = holder.itemView;
        GlideUtil.getInstance().loadUrlNoDefaultImg(item.getContext(), live.getCover_url(), (ImageView) item.findViewById(R.id.iv_live_search_cover));
        ((TextView) item.findViewById(R.id.tv_live_search_title)).setText(live.getTitle());
        ((TextView) item.findViewById(R.id.tv_live_search_info)).setText(live.getNickname() + " · " + live.getAudience() + "人观看");
        item.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), UmengLiveActivity.class);
            intent.putExtra("room_id", live.getRoom_id());
            intent.putExtra("room_cover", live.getCover_url());
            intent.putExtra("roomJump", live.getJump());
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
