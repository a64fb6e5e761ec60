package com.elnotor.banyou.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseFragment;
import com.elnotor.banyou.entity.response.UserSearchResponse;
import com.elnotor.banyou.ui.adapter.UserSearchAdapter;
import com.elnotor.banyou.view.new_view.NotDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果：用户列表，点击进入其主页
 */
public class UserSearchFragment extends BaseFragment {
    public int offset = 0;
    public String keyWord = "";
    public SmartRefreshLayout mRefreshLayout;
    private NotDataView mNotDataView;
    private final UserSearchAdapter mAdapter = new UserSearchAdapter();

    public static UserSearchFragment newInstance() {
        return new UserSearchFragment();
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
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
        AppApiService.getInstance().searchUsers(map, new NetObserver<BaseResponse<List<UserSearchResponse>>>(getActivity(), false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<List<UserSearchResponse>> response) {
                List<UserSearchResponse> list = mAdapter.getList();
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
