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
import com.gyf.barlibrary.ImmersionBar;
import com.star.baselibrary.interf.IEventBus;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the tab pages. initBundle gets the arguments (may be null) on create; the view is
 * getLayoutId, bound by ButterKnife. Once it exists, the status bar is set up (isImmersionBarEnabled),
 * then initView (Java pages), initKtView (Kotlin pages), initClickListener and initData run in order.
 * onFragmentResume/onFragmentPause follow what the user sees: resumed, visible in its pager and not hidden.
 */
public abstract class ZBaseFragment extends CommonFragment {
    /** The activity the page is in, from attach to detach. */
    public FragmentActivity mthis;
    protected View rootView;
    protected ImmersionBar mImmersionBar;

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
        initBundle(getArguments());
        // A page that implements IEventBus is on EventBus until onDestroy, as BaseActivity does.
        if (this instanceof IEventBus && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this instanceof IEventBus) EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersionBarEnabled()) initImmersionBar();
        initView();
        initKtView();
        initClickListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initBundle(Bundle bundle) {
    }

    protected void initKtView() {
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar.init();
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    private boolean shown;

    private void updateShown() {
        boolean now = isResumed() && getUserVisibleHint() && !isHidden();
        if (now == shown) return;
        shown = now;
        if (now) onFragmentResume();
        else onFragmentPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateShown();
    }

    private long lastClickTime;

    /** False when called again within a second of the last accepted click. */
    public boolean isSureClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) return false;
        lastClickTime = now;
        return true;
    }

    protected void initView() {
    }

    protected void initClickListener() {
    }

    protected void initData() {
    }
}
