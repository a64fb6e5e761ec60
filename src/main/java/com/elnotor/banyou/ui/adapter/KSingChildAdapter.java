package com.elnotor.banyou.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.R;
import com.elnotor.banyou.entity.response.MusicRespone;
import com.elnotor.banyou.listener.SingSongListener;

import java.util.List;

/** The songs of one karaoke category: name, singer and a "sing" button that hands the song on. */
public class KSingChildAdapter extends BaseQuickAdapter<MusicRespone, BaseViewHolder> {
    private final SingSongListener singSongListener;

    public KSingChildAdapter(List<MusicRespone> data, SingSongListener singSongListener) {
        super(R.layout.item_k_sing_song, data);
        this.singSongListener = singSongListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicRespone item) {
        bindSong(helper, item, singSongListener);
    }

    /** One song row, shared with KMusicRecommendAdaper. */
    static void bindSong(BaseViewHolder helper, MusicRespone item, SingSongListener listener) {
        helper.setText(R.id.tv_song_name, item.getName());
        helper.setText(R.id.tv_song_singer, item.getSinger());
        helper.getView(R.id.tv_song_sing).setOnClickListener(v -> {
            if (listener != null) listener.onSingSongItem(item);
        });
    }
}
