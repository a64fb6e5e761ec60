package com.elnotor.banyou.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.entity.response.UserSearchResponse;
import com.elnotor.banyou.ui.activity.HomePageActivity;
import com.elnotor.banyou.ui.activity.MsgListActivity;
import com.garderio.baseandroid.base.BaseAdapter;
import com.star.baselibrary.entity.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 用户 search results (A:searchUsers); a tap opens the user's page. */
public class UserSearchFragment extends SearchListFragment<UserSearchResponse> {
    private final MsgListActivity.RowAdapter adapter = new MsgListActivity.RowAdapter();

    public static UserSearchFragment newInstance() {
        return new UserSearchFragment();
    }

    @Override
    protected RecyclerView.LayoutManager layoutManager() {
        adapter.setOnItemClickListener(new BaseAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(getContext(), HomePageActivity.class)
                        .putExtra("user_id", adapter.getList().get(position).getUserId()));
            }
        });
        recyclerView.setAdapter(adapter);
        return super.layoutManager();
    }

    @Override
    protected void load(NetObserver<BaseResponse<List<UserSearchResponse>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyWord);
        map.put("offset", offset);
        AppApiService.getInstance().searchUsers(map, observer);
    }

    @Override
    protected void show(List<UserSearchResponse> page, boolean refresh) {
        List<MsgListActivity.Row> rows = new ArrayList<>();
        if (page != null) {
            for (UserSearchResponse user : page) {
                rows.add(new MsgListActivity.Row(user.getAvatar(), user.getNickname(), user.getSign(), null, user.getUser_id(), null));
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
