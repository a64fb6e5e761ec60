package com.elnotor.banyou.ui.activity;

import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.entity.response.MusicRespone;
import com.star.baselibrary.entity.BaseResponse;

import java.util.HashMap;
import java.util.List;

/** The songs the user likes (A:ownListMusic). Opened from the karaoke page's header with its label as "title". */
public class KSongLikeActivity extends HaveSongActivity {
    @Override
    protected void load(NetObserver<BaseResponse<List<MusicRespone>>> answer) {
        AppApiService.getInstance().ownListMusic(new HashMap<>(), answer);
    }
}
