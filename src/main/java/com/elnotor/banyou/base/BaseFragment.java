package com.elnotor.banyou.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnotor.banyou.application.MyApplication;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the list pages. managerArguments gets the arguments (may be null) on create; the view is
 * getLayoutId, bound by ButterKnife and, when isInitLoadService, wrapped in a LoadService whose
 * state pages reload through loadData. initView, initClickListener and initData then run in order
 * once the view exists.
 */
public abstract class BaseFragment extends CommonFragment {
    /** The activity the page is in, from attach to detach. */
    public FragmentActivity mthis;
    protected View rootView;
    protected LoadService loadService;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mthis = getActivity();
    }

    /** The page's view; only between onCreateView and onDestroyView. */
    public final View requireView() {
        View view = getView();
        if (view == null) throw new IllegalStateException("Fragment " + this + " has no view now");
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managerArguments(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (isInitLoadService()) {
            loadService = LoadSir.getDefault().register(rootView, v -> loadData());
            return loadService.getLoadLayout();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initClickListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected void managerArguments(Bundle bundle) {
    }

    protected void initView() {
    }

    protected void initClickListener() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected boolean isInitLoadService() {
        return false;
    }
}
