package com.elnotor.banyou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.view.new_view.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.star.baselibrary.entity.BaseResponse;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * One tab of the search results: pages of [keyWord] results from [offset]; the search screen sets
 * both and pulls [mRefreshLayout] to search again.
 */
public abstract class SearchListFragment<T> extends Fragment {
    public int offset = 0;
    public String keyWord = "";
    public SmartRefreshLayout mRefreshLayout;
    protected RecyclerView recyclerView;

    /** Requests the page at [offset] for [keyWord]. */
    protected abstract void load(NetObserver<BaseResponse<List<T>>> observer);

    /** Shows a page; [refresh] replaces what was shown. */
    protected abstract void show(List<T> page, boolean refresh);

    protected abstract int size();

    protected RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_list, container, false);
        mRefreshLayout = view.findViewById(R.id.srl_search_list);
        recyclerView = view.findViewById(R.id.rv_search_list);
        recyclerView.setLayoutManager(layoutManager());
        mRefreshLayout.setOnRefreshListener(layout -> {
            offset = 0;
            request(true);
        });
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            offset = size();
            request(false);
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page searches the keyword the search screen stored before opening the results.
        if (keyWord.isEmpty()) keyWord = MyApplication.getInstance().getProperty("keywords", "");
        mRefreshLayout.autoRefresh();
    }

    private void request(boolean refresh) {
        load(new NetObserver<BaseResponse<List<T>>>(getContext(), false) {
            @Override
            public void disposable(Disposable d) {
            }

            @Override
            public void onSuccess(BaseResponse<List<T>> response) {
                mRefreshLayout.closeHeaderOrFooter();
                show(response.getData(), refresh);
            }

            @Override
            public void onError(int code, String msg) {
                mRefreshLayout.closeHeaderOrFooter();
                MyToast.INSTANCE.show(getContext(), msg);
            }
        });
    }
}
