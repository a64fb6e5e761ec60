/*
 * Lists messages in which the user was mentioned, loaded from the server with cat_type "at" in
 * pages. The data list is shared with the adapter, so each response is written into it and the
 * adapter is then notified. Refresh resets offset to zero and clears the list. Load-more uses the
 * current row count as the offset. The load-service overlay over the refresh layout shows success,
 * empty or error states. Tapping an avatar or username opens the sender's home page, and tapping a
 * row opens the related video's detail screen.
 */
package com.elnotor.banyou.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.callback.DataCallback;
import com.elnotor.banyou.callback.EmptyCallback;
import com.elnotor.banyou.callback.ErrorCallback;
import com.elnotor.banyou.entity.response.CommentListResponse;
import com.elnotor.banyou.ui.adapter.MsgAtAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgAtMeActivity extends BaseActivity {
    /**
     * The same list instance backs the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<CommentListResponse> data;
    private MsgAtAdapter atAdapter;
    private int offset = 0;

    @BindView(R.id.recyclerView_msg_at)
    RecyclerView recyclerViewMsgAt;
    @BindView(R.id.refreshLayout_msg_at)
    SmartRefreshLayout refreshLayoutMsgAt;

    /**
     * Tells the base class which view the load-service state overlay should cover.
     */
    @Override
    protected View layoutLoadService() {
        return refreshLayoutMsgAt;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerViewMsgAt.setLayoutManager(new LinearLayoutManager(mthis));
        data = new ArrayList<>();
        atAdapter = new MsgAtAdapter(data);
        recyclerViewMsgAt.setAdapter(atAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayoutMsgAt.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The list holds every row loaded so far, so e.g. with 20 rows loaded the next
                // request asks from offset 20.
                offset = data.size();
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                offset = 0;
                loadData();
            }
        });
        atAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the avatar and username children react; other child ids are ignored.
                int id = view.getId();
                if (id == R.id.headView || id == R.id.username) {
                    // Skipped when no item exists at that position.
                    if (atAdapter.getItem(position) != null) {
                        Intent intent = new Intent(MsgAtMeActivity.this, HomePageActivity.class);
                        intent.putExtra("user_id", atAdapter.getItem(position).getSend_uid());
                        startActivity(intent);
                    }
                }
            }
        });
        atAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (atAdapter.getItem(position) != null) {
                    Intent intent = new Intent(MsgAtMeActivity.this, VideoDetail_DoushuActivity.class);
                    intent.putExtra("video_id", atAdapter.getItem(position).getFilm_id());
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("offset", offset);
        dataMap.put("cat_type", "at");
        // The observer is given mthis, and its subscription is registered through
        // addCompositeDisposable below.
        AppApiService.getInstance().msgGetList(dataMap, new NetObserver<BaseResponse<List<CommentListResponse>>>(mthis, false) {
            @Override
            public void disposable(Disposable mD) {
                addCompositeDisposable(mD);
            }

            @Override
            public void onSuccess(BaseResponse<List<CommentListResponse>> days) {
                // A non-empty page either replaces the list (offset 0) or is appended to it
                // (load-more).
                if (days.getData().size() > 0) {
                    if (offset == 0) {
                        // Cleared before addAll so a refresh does not repeat rows already shown.
                        data.clear();
                        refreshLayoutMsgAt.finishRefresh();
                        loadService.showSuccess();
                    } else {
                        refreshLayoutMsgAt.finishLoadMore();
                    }
                    data.addAll(days.getData());
                    // Re-enables load-more in case an earlier empty page had marked the list as
                    // finished.
                    refreshLayoutMsgAt.setNoMoreData(false);
                    atAdapter.notifyDataSetChanged();
                } else {
                    if (offset == 0) {
                        refreshLayoutMsgAt.finishRefresh();
                        // An empty first page swaps the list for the empty-state overlay.
                        loadService.showCallback(EmptyCallback.class);
                    } else {
                        // An empty later page stops further load-more attempts until
                        // setNoMoreData(false) runs again.
                        refreshLayoutMsgAt.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Both animations are ended because either a refresh or a load-more may have
                // started this request.
                if (refreshLayoutMsgAt != null) {
                    refreshLayoutMsgAt.finishRefresh();
                    refreshLayoutMsgAt.finishLoadMore();
                }
                // Error code 600 shows the DataCallback state; any other code shows the
                // ErrorCallback state.
                if (code == 600) {
                    if (loadService != null) {
                        loadService.showCallback(DataCallback.class);
                    }
                } else {
                    if (loadService != null) {
                        loadService.showCallback(ErrorCallback.class);
                    }
                }


            }
        });
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_msg_at;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Turns on the load-service overlay that the state callbacks in loadData rely on.
     */
    @Override
    protected boolean isInitLoadService() {
        return true;
    }

    @Override
    public boolean isResetStatsBarColor() {
        return true;
    }
}
