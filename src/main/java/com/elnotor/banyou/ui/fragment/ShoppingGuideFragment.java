/*
 * Shows a two-column, paged list of shopping live entries with pull-to-refresh and load-more, and
 * opens an entry's jump target on tap. The offset field ties these together: onRefresh sets it to
 * 0, onLoadMore sets it to the number of items already shown, loadData sends it, and the response
 * handler reads it to choose between replacing and appending. Binding is done by hand in
 * onCreateView. onDestroyView clears pending requests before unbinding the views.
 */
package com.elnotor.banyou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseFragment;
import com.elnotor.banyou.entity.response.ShoppingGuideBean;
import com.elnotor.banyou.ui.adapter.ShoppingGuideAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingGuideFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    ShoppingGuideAdapter shoppingGuideAdapter;
    /**
     * This fragment's own set of request subscriptions, cleared in onDestroyView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Zero means the first page; otherwise it is the count of items already loaded.
     */
    private int offset = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_guide;
    }

    @Override
    protected void initView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // The adapter is not attached here; the response handler attaches it after the first
        // non-empty page.
        shoppingGuideAdapter = new ShoppingGuideAdapter();

        recyclerView.setLayoutManager(manager);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with 20 items shown, the next request asks for offset 20.
                offset = shoppingGuideAdapter.getData().size();
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                offset = 0;
                loadData();
            }
        });

        shoppingGuideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingGuideBean item = shoppingGuideAdapter.getItem(position);
                // Sets the live room type on the shared JsToJumpUtil instance before jumping.
                JsToJumpUtil.getInstance().setLiveRoomType(5);
                JsToJumpUtil.getInstance().JsTo(item.getJump(), getActivity(), "", false);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses offset 0, the field's initial value.
        loadData();

    }

    @Override
    protected void loadData() {
        super.loadData();
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        // The callback reads the offset field when the response arrives, so a refresh or load-more
        // started in the meantime changes which branch runs.
        AppApiService.getInstance().shoppingLiveList(map, new NetObserver<BaseResponse<List<ShoppingGuideBean>>>(getContext(), false) {
            @Override
            public void disposable(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<List<ShoppingGuideBean>> listBaseResponse) {
                if (listBaseResponse.getData() != null) {
                    if (listBaseResponse.getData().size() > 0) {
                        // A first page replaces the data and re-enables load-more, which an
                        // earlier end of list may have turned off.
                        if (offset == 0) {
                            refreshLayout.finishRefresh();
                            shoppingGuideAdapter.setNewData(listBaseResponse.getData());
                            refreshLayout.setNoMoreData(false);
                        } else {
                            shoppingGuideAdapter.addData(listBaseResponse.getData());
                            refreshLayout.finishLoadMore();
                        }
                        // Attached once; later pages update the same adapter.
                        if (recyclerView.getAdapter() != shoppingGuideAdapter) {
                            recyclerView.setAdapter(shoppingGuideAdapter);
                        }
                        shoppingGuideAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page only ends the refresh, while an empty later page
                        // marks the list as finished.
                        if (offset == 0) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        shoppingGuideAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Ends whichever animation the request started, so the layout does not stay in its
                // loading state.
                if (offset == 0) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the superclass is bound here, and the unbinder is kept for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the current subscriptions but leaves the composite usable, so a recreated
        // view can add new ones.
        disposables.clear();
        unbinder.unbind();
    }

    @OnClick({R.id.recyclerView, R.id.refresh_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recyclerView:
                break;
            case R.id.refresh_layout:
                break;
        }
    }
}
