/*
 * Shows a paged, pull-to-refresh list of topics fetched from the server, lets the user toggle
 * topics on and off, and returns the chosen ones to the caller. initView creates the backing list
 * and adapter, which initListener then wires, so initView must run first. loadData sends the
 * current offset, and its callback either replaces the list (offset 0) or appends to it (offset
 * above 0), switching the refresh layout and load service between success, empty and error states.
 * Tapped items are stored in topicMap by position, and the finish button turns them into
 * TopicModel results.
 */
package com.elnotor.banyou.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.callback.DataCallback;
import com.elnotor.banyou.callback.EmptyCallback;
import com.elnotor.banyou.callback.ErrorCallback;
import com.elnotor.banyou.entity.response.bean.TopicBean;
import com.elnotor.banyou.ui.adapter.TopicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.textutillib.model.TopicModel;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class TopicActivity extends BaseActivity {

    @BindView(R.id.rlv_topic_list)
    RecyclerView rlvTopicList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TopicAdapter topicAdapter;
    private List<TopicBean> data;
    /**
     * Maps a list position to the topic selected there; a position is present only while that item
     * is selected.
     */
    private SimpleArrayMap<Integer, TopicBean> topicMap;

    /**
     * Sent to the server as the paging start. It is 0 for the first page or a refresh, and
     * otherwise the number of items already loaded.
     */
    private int offset = 0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.fitsSystemWindows(true, R.color.background_pager_color)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(false, 0.3f)
                .keyboardEnable(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        data = new ArrayList<>();
        topicMap = new SimpleArrayMap<>();
        topicAdapter = new TopicAdapter(data);
        rlvTopicList.setLayoutManager(new LinearLayoutManager(this));
        rlvTopicList.setAdapter(topicAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // setSelection's return value decides the map update: true records the item at this
            // position, and false removes any entry for it.
            boolean b = topicAdapter.setSelection(position);
            if (b) {
                topicMap.put(position, topicAdapter.getItem(position));
            } else {
                if (topicMap.containsKey(position)) {
                    topicMap.remove(position);
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With 20 topics already shown, offset becomes 20, so the next request starts
                // after the loaded items.
                offset = data.size();
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and redrawn before the request, and offset is reset to 0 so
                // onSuccess takes the replace-first-page branch.
                data.clear();
                topicAdapter.notifyDataSetChanged();
                offset = 0;
                loadData();
            }
        });
    }

    @OnClick({R.id.text_cancel, R.id.text_finish, R.id.text_notTopic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_notTopic:
                // Clears the selection and closes without calling setResult, so the caller
                // receives no "info" list.
                topicMap.clear();
                this.finish();
                break;
            case R.id.text_cancel:
                this.finish();
                break;
            case R.id.text_finish:
                // Topics whose topic id is empty are skipped, so the returned list can be shorter
                // than the number of selected items.
                ArrayList<TopicModel> topicModels = new ArrayList<>();
                for (int i = 0; i < topicMap.size(); i++) {
                    TopicBean item = topicMap.valueAt(i);
                    if (!TextUtils.isEmpty(item.getTopic_id())) {
                        topicModels.add(new TopicModel(item.getTitle(), item.getTopic_id()));
                    }
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("info", topicModels);
                // The caller must check for result code 2035 and read the "info" extra to get the
                // selected topics.
                setResult(2035, intent);
                this.finish();
                break;
        }
    }

    @Override
    protected View layoutLoadService() {
        // The load service swaps its empty, error and success states in place of the refresh
        // layout.
        return refreshLayout;
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        Map<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        AppApiService.getInstance().getTopic(params, new NetObserver<BaseResponse<List<TopicBean>>>(mthis, false) {

            @Override
            public void disposable(Disposable disposable) {
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<List<TopicBean>> data) {
                List<TopicBean> tags = data.getData();
                if (tags.size() > 0) {
                    // offset above 0 means a load-more page, which only ends the footer animation
                    // and appends. offset 0 means a first page, which clears old items, shows
                    // content, ends the refresh and re-enables paging.
                    if (offset > 0) {
                        refreshLayout.finishLoadMore();
                    } else {
                        TopicActivity.this.data.clear();
                        loadService.showSuccess();
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    }
                    TopicActivity.this.data.addAll(tags);
                    topicAdapter.notifyDataSetChanged();
                } else if (offset == 0) {
                    TopicActivity.this.data.clear();
                    loadService.showCallback(EmptyCallback.class);
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                // The view may already be cleared by unbind when a late response arrives. Both
                // animations are stopped because the failed request could have come from either a
                // refresh or a load-more.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Error code 600 shows DataCallback, and every other code shows ErrorCallback.
                switch (errorCode) {
                    case 600:
                        if (loadService != null) {
                            loadService.showCallback(DataCallback.class);
                        }
                        break;
                    default:
                        if (loadService != null) {
                            loadService.showCallback(ErrorCallback.class);
                        }
                }
            }
        });
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_topic;
    }

    @Override
    protected boolean isInitLoadService() {
        // Returning true turns on the load service that layoutLoadService wraps around the refresh
        // layout.
        return true;
    }
}
