package com.elnotor.banyou.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.MusicRespone;
import com.elnotor.banyou.ui.adapter.KSingChildAdapter;
import com.star.baselibrary.entity.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** The songs the user has sung (A:useMusicList). Opened from the karaoke page's header with its label as "title". */
public class HaveSongActivity extends BaseActivity {
    private final List<MusicRespone> songs = new ArrayList<>();
    private KSingChildAdapter adapter;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_song_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_song_list_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_song_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KSingChildAdapter(songs, null);
        list.setAdapter(adapter);
    }

    /** Asks for the songs of this list. */
    protected void load(NetObserver<BaseResponse<List<MusicRespone>>> answer) {
        AppApiService.getInstance().useMusicList(new HashMap<>(), answer);
    }

    @Override
    protected void initData() {
        load(new NetObserver<BaseResponse<List<MusicRespone>>>(this, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<List<MusicRespone>> response) {
                if (response.getData() != null) adapter.setNewData(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
