package com.elnotor.banyou.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.R;
import com.elnotor.banyou.entity.response.MusicRespone;
import com.elnotor.banyou.listener.SingSongListener;

/** The songs a karaoke search found; the tapped one is marked as the one playing. */
public class KMusicRecommendAdaper extends BaseQuickAdapter<MusicRespone, BaseViewHolder> {
    private SingSongListener singSongListener;

    public KMusicRecommendAdaper() {
        super(R.layout.item_k_sing_song);
    }

    public void setSingSongListener(SingSongListener singSongListener) {
        this.singSongListener = singSongListener;
    }

    public void setPosition(int position) {
        for (int i = 0; i < getData().size(); i++) getData().get(i).setPlay(i == position);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicRespone item) {
        KSingChildAdapter.bindSong(helper, item, singSongListener);
        helper.itemView.setSelected(item.isPlay());
    }
}
