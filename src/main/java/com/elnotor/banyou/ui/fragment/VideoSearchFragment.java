package com.elnotor.banyou.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.entity.response.VideoInfo;
import com.elnotor.banyou.ui.activity.VideoListScrollActivity;
import com.garderio.baseandroid.base.BaseAdapter;
import com.star.baselibrary.entity.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 视频 search results (A:searchFilms) in two columns; a tap plays them from there. */
public class VideoSearchFragment extends SearchListFragment<VideoInfo> {
    protected final HomeVideoAdapter adapter = new HomeVideoAdapter();

    public static VideoSearchFragment newInstance() {
        return new VideoSearchFragment();
    }

    @Override
    protected RecyclerView.LayoutManager layoutManager() {
        adapter.setFullScreen(false);
        adapter.setOnItemClickListener(new BaseAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                VideoListScrollActivity.Companion.open(getContext(), adapter.getList(), position);
            }
        });
        recyclerView.setAdapter(adapter);
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void load(NetObserver<BaseResponse<List<VideoInfo>>> observer) {
        AppApiService.getInstance().searchFilms(params(), observer);
    }

    protected Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyWord);
        map.put("offset", offset);
        return map;
    }

    @Override
    protected void show(List<VideoInfo> page, boolean refresh) {
        if (page == null) {
            return;
        }
        if (refresh) {
            adapter.addList(page);
        } else {
            adapter.addAllList(page);
        }
    }

    @Override
    protected int size() {
        return adapter.size();
    }
}
