package com.elnotor.banyou.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseFragment;
import com.elnotor.banyou.entity.response.bean.HotLiveListBean;
import com.elnotor.banyou.ui.adapter.LiveSearchAdapter;
import com.elnotor.banyou.view.new_view.NotDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果：直播间（两列），点击进入直播间
 */
public class LiveSearchFragment extends BaseFragment {
    public int offset = 0;
    public String keyWord = "";
    public SmartRefreshLayout mRefreshLayout;
    private NotDataView mNotDataView;
    private final LiveSearchAdapter mAdapter = new LiveSearchAdapter();

    public static LiveSearchFragment newInstance() {
        return new LiveSearchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_list;
    }

    @Override
    protected void initView() {
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mNotDataView = rootView.findViewById(R.id.nv_notData);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(layout -> {
            offset = 0;
            search();
        });
        mRefreshLayout.setOnLoadMoreListener(layout -> search());
    }

    @Override
    protected void initData() {
        keyWord = MyApplication.getInstance().getProperty("keywords", "");
        search();
    }

    private void search() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyWord);
        map.put("offset", offset);
        AppApiService.getInstance().searchLives(map, new NetObserver<BaseResponse<List<HotLiveListBean>>>(getActivity(), false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<List<HotLiveListBean>> response) {
                List<HotLiveListBean> list = mAdapter.getList();
                if (offset == 0) list.clear();
                if (response != null && response.getData() != null) list.addAll(response.getData());
                mAdapter.notifyDataSetChanged();
                offset = list.size();
                mNotDataView.refreshLayout(NotDataView.DataEnum.NOT_DATA, list.isEmpty(), mRefreshLayout);
                mRefreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void onError(int code, String errorMsg) {
                mRefreshLayout.closeHeaderOrFooter();
            }
        });
    }
}
