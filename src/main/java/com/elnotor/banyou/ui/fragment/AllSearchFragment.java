package com.elnotor.banyou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.entity.response.AllSearchResponse;
import com.elnotor.banyou.entity.response.UserSearchResponse;
import com.elnotor.banyou.entity.response.VideoInfo;
import com.elnotor.banyou.entity.response.bean.HotLiveListBean;
import com.elnotor.banyou.ui.activity.HomePageActivity;
import com.elnotor.banyou.ui.activity.MsgListActivity;
import com.elnotor.banyou.ui.activity.VideoListScrollActivity;
import com.garderio.baseandroid.base.BaseAdapter;
import com.star.baselibrary.entity.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 综合 search results (A:complex): the matching users, videos and lives in one list, one page;
 * a tap opens the user's page, plays the video or enters the room.
 */
public class AllSearchFragment extends SearchListFragment<MsgListActivity.Row> {
    private final MsgListActivity.RowAdapter adapter = new MsgListActivity.RowAdapter();
    /** What each row shows, by position: a UserSearchResponse, VideoInfo or HotLiveListBean. */
    private final List<Object> items = new ArrayList<>();
    private final List<VideoInfo> films = new ArrayList<>();

    public static AllSearchFragment newInstance() {
        return new AllSearchFragment();
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void loadListData(boolean refresh) {
        if (mRefreshLayout != null) {
            offset = 0;
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected RecyclerView.LayoutManager layoutManager() {
        adapter.setOnItemClickListener(new BaseAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                Object item = items.get(position);
                if (item instanceof UserSearchResponse) {
                    startActivity(new Intent(getContext(), HomePageActivity.class)
                            .putExtra("user_id", ((UserSearchResponse) item).getUser_id()));
                } else if (item instanceof VideoInfo) {
                    VideoListScrollActivity.Companion.open(getContext(), films, films.indexOf(item));
                } else if (item instanceof HotLiveListBean) {
                    JsToJumpUtil.getInstance().JsTo(((HotLiveListBean) item).getJump(), getContext(), "", false);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        return super.layoutManager();
    }

    @Override
    protected void load(NetObserver<BaseResponse<List<MsgListActivity.Row>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyWord);
        AppApiService.getInstance().complex(map, new NetObserver<BaseResponse<AllSearchResponse>>(getContext(), false) {
            @Override
            public void disposable(Disposable d) {
                observer.disposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<AllSearchResponse> response) {
                BaseResponse<List<MsgListActivity.Row>> rows = new BaseResponse<>();
                rows.setData(rows(response.getData()));
                observer.onSuccess(rows);
            }

            @Override
            public void onError(int code, String msg) {
                observer.onError(code, msg);
            }
        });
    }

    private List<MsgListActivity.Row> rows(AllSearchResponse data) {
        items.clear();
        films.clear();
        List<MsgListActivity.Row> rows = new ArrayList<>();
        if (data == null) {
            return rows;
        }
        if (data.getUsers() != null) {
            for (UserSearchResponse user : data.getUsers()) {
                items.add(user);
                rows.add(new MsgListActivity.Row(user.getAvatar(), user.getNickname(), user.getSign(), null, user.getUser_id(), null));
            }
        }
        if (data.getFilms() != null) {
            for (VideoInfo film : data.getFilms()) {
                items.add(film);
                films.add(film);
                rows.add(new MsgListActivity.Row(film.getCover_url(), film.getShort_title(), film.getNickname(), null, film.getUser_id(), null));
            }
        }
        if (data.getLives() != null) {
            for (HotLiveListBean live : data.getLives()) {
                items.add(live);
                rows.add(new MsgListActivity.Row(live.getCover_url(), live.getTitle(), live.getNickname(), null, null, live.getJump()));
            }
        }
        return rows;
    }

    @Override
    protected void show(List<MsgListActivity.Row> page, boolean refresh) {
        adapter.addList(page == null ? new ArrayList<>() : page);
    }

    @Override
    protected int size() {
        return adapter.size();
    }
}
