package com.elnotor.banyou.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.MyFollowResponse;
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity;
import com.elnotor.banyou.view.new_view.MyToast;
import com.garderio.baseandroid.base.BaseAdapter;
import com.star.baselibrary.entity.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 好友：搜索用户、从手机通讯录找好友，下面是我关注的人（点开其主页）
 */
public class FriendActivity extends BaseActivity {
    private final MsgListActivity.RowAdapter followAdapter = new MsgListActivity.RowAdapter();

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_friend;
    }

    @Override
    protected void initView() {
        RecyclerView follows = findViewById(R.id.rv_friend_follows);
        follows.setLayoutManager(new LinearLayoutManager(this));
        follows.setAdapter(followAdapter);
        followAdapter.setOnItemClickListener(new BaseAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(FriendActivity.this, OtherUserInformationActivity.class);
                startActivity(intent.putExtra("user_id", followAdapter.getList().get(position).getUserId()));
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_friend_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_friend_search).setOnClickListener(v -> startActivity(SearchFriendActivity.class));
        findViewById(R.id.tv_friend_contacts).setOnClickListener(v -> startActivity(MobilePhoneContactActivity.class));
    }

    /** Whom the user follows, again on each return (a follow made from a search shows). */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", MyApplication.getInstance().getUserId_2());
        AppApiService.getInstance().followList(map, new NetObserver<BaseResponse<List<MyFollowResponse.ListBean>>>(this, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<List<MyFollowResponse.ListBean>> response) {
                List<MsgListActivity.Row> rows = new ArrayList<>();
                if (response.getData() != null) {
                    for (MyFollowResponse.ListBean f : response.getData()) {
                        rows.add(new MsgListActivity.Row(f.getAvatar(), f.getNickname(), f.getSign(), null, f.getUser_id(), null));
                    }
                }
                followAdapter.addList(rows);
                findViewById(R.id.tv_friend_follows_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                MyToast.INSTANCE.show(FriendActivity.this, msg);
            }
        });
    }
}
