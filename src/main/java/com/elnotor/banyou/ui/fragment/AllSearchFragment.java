package com.elnotor.banyou.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseFragment;
import com.elnotor.banyou.entity.response.AllSearchResponse;
import com.elnotor.banyou.entity.response.UserSearchResponse;
import com.elnotor.banyou.entity.response.VideoInfo;
import com.elnotor.banyou.entity.response.bean.HotLiveListBean;
import com.elnotor.banyou.ui.adapter.LiveSearchAdapter;
import com.elnotor.banyou.ui.adapter.UserSearchAdapter;
import com.elnotor.banyou.ui.adapter.delegate.NewSearchWonderfulAdapter;
import com.elnotor.banyou.view.new_view.NotDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 综合搜索（动态开关关闭时的第一页）：用户、视频、直播各一段
 */
public class AllSearchFragment extends BaseFragment {
    private String keyWord = "";
    private SmartRefreshLayout mRefreshLayout;
    private NotDataView mNotDataView;
    private final UserSearchAdapter mUserAdapter = new UserSearchAdapter();
    private final NewSearchWonderfulAdapter mVideoAdapter = new NewSearchWonderfulAdapter();
    private final LiveSearchAdapter mLiveAdapter = new LiveSearchAdapter();

    public static AllSearchFragment newInstance() {
        return new AllSearchFragment();
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_search;
    }

    @Override
    protected void initView() {
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mNotDataView = rootView.findViewById(R.id.nv_notData);
        setList(R.id.rv_search_users, new LinearLayoutManager(getContext()), mUserAdapter);
        setList(R.id.rv_search_films, new GridLayoutManager(getContext(), 2), mVideoAdapter);
        setList(R.id.rv_search_lives, new GridLayoutManager(getContext(), 2), mLiveAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> loadListData(true));
    }

    private void setList(int id, RecyclerView.LayoutManager manager, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = rootView.findViewById(id);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        keyWord = MyApplication.getInstance().getProperty("keywords", "");
        loadListData(true);
    }

    /** The complex search has one page, so a refresh and a first load are the same request. */
    public void loadListData(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyWord);
        AppApiService.getInstance().complex(map, new NetObserver<BaseResponse<AllSearchResponse>>(getActivity(), false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<AllSearchResponse> response) {
                AllSearchResponse data = response == null || response.getData() == null ? new AllSearchResponse() : response.getData();
                List<UserSearchResponse> users = data.getUsers() == null ? Collections.emptyList() : data.getUsers();
                List<VideoInfo> films = data.getFilms() == null ? Collections.emptyList() : data.getFilms();
                List<HotLiveListBean> lives = data.getLives() == null ? Collections.emptyList() : data.getLives();
                mUserAdapter.getList().clear();
                mUserAdapter.getList().addAll(users);
                mUserAdapter.notifyDataSetChanged();
                mVideoAdapter.addList(films);
                mLiveAdapter.getList().clear();
                mLiveAdapter.getList().addAll(lives);
                mLiveAdapter.notifyDataSetChanged();
                show(users, R.id.tv_search_users, R.id.rv_search_users);
                show(films, R.id.tv_search_films, R.id.rv_search_films);
                show(lives, R.id.tv_search_lives, R.id.rv_search_lives);
                boolean empty = users.isEmpty() && films.isEmpty() && lives.isEmpty();
                mNotDataView.refreshLayout(NotDataView.DataEnum.NOT_DATA, empty, mRefreshLayout);
                mRefreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void onError(int code, String errorMsg) {
                mRefreshLayout.closeHeaderOrFooter();
            }
        });
    }

    /** A section (title + list) shows only when it has rows. */
    private void show(List<?> rows, int titleId, int listId) {
        int visibility = rows.isEmpty() ? View.GONE : View.VISIBLE;
        rootView.findViewById(titleId).setVisibility(visibility);
        rootView.findViewById(listId).setVisibility(visibility);
    }
}
