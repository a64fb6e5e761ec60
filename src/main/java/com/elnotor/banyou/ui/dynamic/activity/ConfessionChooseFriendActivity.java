package com.elnotor.banyou.ui.dynamic.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.ui.activity.MsgListActivity;
import com.elnotor.banyou.ui.live.entity.MyFocuseBean;
import com.elnotor.banyou.view.new_view.NotDataView;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.garderio.baseandroid.base.BaseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.textutillib.model.UserModel;
import com.star.baselibrary.entity.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 选择好友 to @ in a post or comment: the people the user follows, or the fans, filtered by the
 * search word; a tap answers the friend as "userMode" (one UserModel).
 */
public class ConfessionChooseFriendActivity extends BaseActivity {
    RecyclerView rc_confession;
    TitleBar tb_bar;
    ImageView imgSearch;
    EditText editSearch;
    ImageView searchCancel;
    RelativeLayout rlSearch;
    TextView tvRecentContacts;
    TextView tvMyFocus;
    TextView tvMyFans;
    LinearLayout llItem;
    NotDataView viewNotData;
    SmartRefreshLayout srl;
    private final MsgListActivity.RowAdapter adapter = new MsgListActivity.RowAdapter();
    private boolean fans;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_confession_choose_friend;
    }

    @Override
    protected void initView() {
        super.initView();
        rc_confession.setLayoutManager(new LinearLayoutManager(this));
        rc_confession.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                MsgListActivity.Row row = adapter.getList().get(position);
                ArrayList<UserModel> users = new ArrayList<>();
                users.add(new UserModel(row.getTitle(), row.getUserId()));
                choose(users);
            }
        });
        srl.setOnRefreshListener(layout -> load());
    }

    /** Answers the chosen friend; both callers (ConfessionWallReleaseActivity, PublishNewActivity) read result code 222. */
    protected void choose(ArrayList<UserModel> users) {
        setResult(222, new Intent().putParcelableArrayListExtra("userMode", users));
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        load();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_my_fans || id == R.id.tv_my_focus || id == R.id.tv_recent_contacts) {
            fans = id == R.id.tv_my_fans;
            tvMyFans.setSelected(fans);
            tvMyFocus.setSelected(!fans);
            load();
        } else if (id == R.id.img_search) {
            load();
        } else if (id == R.id.search_cancel) {
            editSearch.setText("");
            load();
        }
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        String word = editSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(word)) {
            map.put("keyword", word);
        }
        NetObserver<BaseResponse<MyFocuseBean>> observer = new NetObserver<BaseResponse<MyFocuseBean>>(this, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<MyFocuseBean> response) {
                srl.closeHeaderOrFooter();
                List<MsgListActivity.Row> rows = new ArrayList<>();
                if (response.getData() != null && response.getData().getList() != null) {
                    for (MyFocuseBean.ListBean user : response.getData().getList()) {
                        rows.add(new MsgListActivity.Row(user.getAvatar(), user.getNickname(), null, null, user.getUser_id(), null));
                    }
                }
                adapter.addList(rows);
                viewNotData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                srl.closeHeaderOrFooter();
            }
        };
        if (fans) {
            AppApiService.getInstance().myFans(map, observer);
        } else {
            AppApiService.getInstance().myFocuse(map, observer);
        }
    }
}
