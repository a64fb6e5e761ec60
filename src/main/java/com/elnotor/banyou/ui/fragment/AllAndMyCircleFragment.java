/*
 * Shows a paged, three-column grid of circles of the type passed in the fragment arguments,
 * loading each page from the myCircle endpoint. Pull-to-refresh resets to page one and replaces
 * the list, load-more appends the next page, and page_index tracks which page the next request
 * asks for. A tapped item opens the detail screen for its circle. An event-bus refresh message and
 * a tap on the empty or no-network view both trigger the same auto-refresh path. Every response,
 * success or error, closes the refresh header or footer and updates the empty-state view.
 */
package com.elnotor.banyou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseFragment;
import com.elnotor.banyou.event.MassageEvent;
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity;
import com.elnotor.banyou.ui.dynamic.adapter.SelectCircleAdapter;
import com.elnotor.banyou.ui.dynamic.entity.CircleRecomed;
import com.elnotor.banyou.ui.live.entity.MyCircleBean;
import com.elnotor.banyou.view.new_view.NotDataView;
import com.garderio.baseandroid.base.BaseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.util.AppConfig;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllAndMyCircleFragment extends BaseFragment implements IEventBus{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nv_notData)
    NotDataView nvNotData;
    SelectCircleAdapter selectCircleAdapter;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    int page_index = 1;
    private int page_size = 10;
    private String typeCircle;
    /**
     * Stores the circle type under the "type" argument, which onCreate reads back.
     */
    public static Fragment newInstance(String s){
        Fragment fragment = new AllAndMyCircleFragment();
        Bundle args = new Bundle();
        args.putString("type",s);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be created through newInstance, since the arguments are read
        // without a null check.
        typeCircle = getArguments().getString("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.all_search_refresh_layout;
    }

    @Override
    protected void initView() {
        selectCircleAdapter = new SelectCircleAdapter();
        GridLayoutManager manager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(selectCircleAdapter);
        // Load-more requests the current page_index, already advanced by the last non-empty load;
        // refresh rewinds to 1 first so that onSuccess clears the list before adding.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page_index = 1;
                loadData();
            }
        });
        selectCircleAdapter.setOnItemClickListener(new BaseAdapter.OnClickListener() {
            @Override
            public void onClick(int i) {
                // The adapter entry at position i is read as CircleRecomed, so the list must hold
                // that type.
                CircleRecomed circleRecomed = selectCircleAdapter.getListT(i);
                Intent intent = new Intent(getActivity(), TipsCircleDetailActivity.class);
                // circleType 1 is sent for every item in this list, whatever typeCircle holds.
                intent.putExtra("circleType",1);
                intent.putExtra("circleId",circleRecomed.getCircle_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load runs with page_index still at 1.
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Builds the request from the stored token, the circle type and the current page; the page
        // size sent is 20 on every request.
        Map<String,Object> map = new HashMap<>();
        map.put("access_token", AppConfig.getAppConfig().getToken(getContext()));
        map.put("circle_type",typeCircle);
        map.put("page_index",page_index);
        map.put("page_size",20);
        AppApiService.getInstance().myCircle(map,new NetObserver<BaseResponse<MyCircleBean>>(getContext(),false) {
            @Override
            public void onSuccess(BaseResponse<MyCircleBean> datas) {
                // On page one the old items are removed, so a refresh replaces the list rather
                // than appending to it.
                if(page_index == 1){
                    selectCircleAdapter.clear();
                }
                selectCircleAdapter.addAllList(datas.getData().getData());
                // The page advances only when items came back; for example, page 1 with 20 items
                // moves it to 2, and an empty page 2 leaves it at 2, so the next load-more asks
                // for page 2 again.
                if(datas.getData().getData().size()>0)
                    page_index++;
                // Hands the full adapter list and the grid to the empty-state view with the
                // no-data state, so it can choose what to show.
                nvNotData.getRefreshLayout().invoke(NotDataView.DataEnum.NOT_DATA,selectCircleAdapter.getList(),recyclerView);
                refreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // An empty list shows the no-network state, whose tap refreshes again.
                nvNotData.getRefreshLayout().invoke(NotDataView.DataEnum.NOT_NET_WORK,selectCircleAdapter.getList(),recyclerView);
                refreshLayout.closeHeaderOrFooter();
            }
            @Override
            public void disposable(Disposable d) {
            }
        });
    }

    @OnClick({R.id.recycler_view, R.id.refresh_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
    /**
     * Runs on the main thread; only the refresh-circle-list message triggers autoRefresh, which
     * goes through onRefresh and reloads from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MassageEvent event) {
        if(event.getMsg().equals(event.getREFRESH_CIRCLE_LIST())){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initClickListener() {
        nvNotData.setClickListener(new NotDataView.OnNotDataClickListener() {
            @Override
            public void click() {
                // A tap on the empty or no-network view starts the same auto-refresh as
                // pull-to-refresh.
                refreshLayout.autoRefresh();
            }
        });
    }
}
