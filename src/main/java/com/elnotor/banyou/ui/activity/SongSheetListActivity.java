package com.elnotor.banyou.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.MusicMoreResponse;
import com.elnotor.banyou.ui.adapter.KSingAdapter;
import com.star.baselibrary.entity.BaseResponse;

import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** The song sheets (categories with their songs, A:musichome); "flag" names the page that opened it ("ksong"). */
public class SongSheetListActivity extends BaseActivity {
    private KSingAdapter adapter;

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
        adapter = new KSingAdapter();
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        AppApiService.getInstance().musichome(new HashMap<>(), new NetObserver<BaseResponse<List<MusicMoreResponse>>>(this, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<List<MusicMoreResponse>> response) {
                if (response.getData() != null) adapter.setNewData(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
