package com.elnotor.banyou.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.entity.response.bean.HotLiveListBean;
import com.elnotor.banyou.ui.activity.MsgListActivity;
import com.garderio.baseandroid.base.BaseAdapter;
import com.star.baselibrary.entity.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 直播 search results (A:searchLives); a tap enters the room through its link. */
public class LiveSearchFragment extends SearchListFragment<HotLiveListBean> {
    private final MsgListActivity.RowAdapter adapter = new MsgListActivity.RowAdapter();

    public static LiveSearchFragment newInstance() {
        return new LiveSearchFragment();
    }

    @Override
    protected RecyclerView.LayoutManager layoutManager() {
        adapter.setOnItemClickListener(new BaseAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                JsToJumpUtil.getInstance().JsTo(adapter.getList().get(position).getLink(), getContext(), "", false);
            }
        });
        recyclerView.setAdapter(adapter);
        return super.layoutManager();
    }

    @Override
    protected void load(NetObserver<BaseResponse<List<HotLiveListBean>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyWord);
        map.put("offset", offset);
        AppApiService.getInstance().searchLives(map, observer);
    }

    @Override
    protected void show(List<HotLiveListBean> page, boolean refresh) {
        List<MsgListActivity.Row> rows = new ArrayList<>();
        if (page != null) {
            for (HotLiveListBean live : page) {
                rows.add(new MsgListActivity.Row(live.getCover_url(), live.getTitle(), live.getNickname(), null, null, live.getJump()));
            }
        }
        if (refresh) {
            adapter.addList(rows);
        } else {
            adapter.addAllList(rows);
        }
    }

    @Override
    protected int size() {
        return adapter.size();
    }
}
