package com.elnotor.banyou.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.R;
import com.elnotor.banyou.entity.response.MusicMoreResponse;
import com.elnotor.banyou.listener.SingSongListener;

import java.util.HashMap;
import java.util.Map;

/** The karaoke home page: one block per category, its songs in a KSingChildAdapter kept by position. */
public class KSingAdapter extends BaseQuickAdapter<MusicMoreResponse, BaseViewHolder> {
    private final Map<Integer, KSingChildAdapter> cateMap = new HashMap<>();
    private SingSongListener singSongListener;

    public KSingAdapter() {
        super(R.layout.item_k_sing_category);
    }

    public void setSingSongListener(SingSongListener singSongListener) {
        this.singSongListener = singSongListener;
    }

    public Map<Integer, KSingChildAdapter> getCateMap() {
        return cateMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicMoreResponse item) {
        helper.setText(R.id.tv_category_name, item.getName());
        KSingChildAdapter child = new KSingChildAdapter(item.getChild_list(), singSongListener);
        cateMap.put(getData().indexOf(item), child);
        RecyclerView songs = helper.getView(R.id.rv_category_songs);
        songs.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        songs.setAdapter(child);
    }
}
