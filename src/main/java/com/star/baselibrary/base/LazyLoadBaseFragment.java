/*
 * Base fragment that tracks whether it is really visible to the user and turns that into
 * onFragmentFirstVisible, onFragmentResume and onFragmentPause callbacks. Three sources feed the
 * state: the ViewPager-style setUserVisibleHint, hide and show through onHiddenChanged, and
 * onResume and onPause. All of them go through dispatchUserVisibleHint, which drops repeated
 * states and holds back "visible" while a lazy parent is invisible, then passes the state on to
 * visible lazy children. Subclasses supply the layout and initCreateView. Those that implement
 * IEventBus are registered on creation and unregistered in onDestroyView.
 */
package com.star.baselibrary.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.util.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class LazyLoadBaseFragment extends Fragment {
    /**
     * Cached after the first inflate and reused if the view is built again; initCreateView still
     * runs on every onCreateView.
     */
    protected View rootView = null;
    /**
     * Stays true until the first "visible" dispatch; onDestroyView sets it back so a rebuilt view
     * gets a first-visible callback again.
     */
    protected boolean mIsFirstVisible = true;
    /**
     * Set in onActivityCreated; until then setUserVisibleHint changes are only recorded by the
     * base Fragment, and onActivityCreated reads them.
     */
    private boolean isViewCreated = false;
    /**
     * The last state actually dispatched, as opposed to the raw hint or hidden flags.
     */
    private boolean currentVisibleState = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            initBundle(getArguments());
        }
        // The isRegistered guard stops a double registration, because onCreateView registers again
        // after onDestroyView has unregistered.
        if (this instanceof IEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    protected void initBundle(Bundle arguments) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates only once, and with attach false because the framework adds the returned view
        // to the container itself.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
        }
        initCreateView(rootView);
        if (this instanceof IEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    protected abstract void initCreateView(View rootView);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a real change against the dispatched state is forwarded; a hint arriving before the
        // view exists is picked up in onActivityCreated.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;

        // For example, the current ViewPager page gets the hint true before its view exists; this
        // line then delivers true, which fires onFragmentFirstVisible.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e(getClass().getSimpleName() + "  onHiddenChanged dispatchChildVisibleState  hidden " + hidden);

        // Called on FragmentTransaction hide or show; repeats are dropped inside
        // dispatchUserVisibleHint.
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The first appearance is left to onActivityCreated; this path only brings the fragment
        // back after a pause, for example on returning from another activity.
        if (!mIsFirstVisible) {
            if (!isHidden() && !currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dispatches only if the fragment was shown as visible, so a page that is off screen gets
        // no onFragmentPause.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    //判断Fragment是否对用户可见
    private boolean isFragmentVisible(Fragment fragment) {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    /**
     * Order matters: the parent check, then the duplicate check, then the state update. On
     * showing, this fragment's callback runs before its children; on hiding, the children pause
     * first.
     */
    private void dispatchUserVisibleHint(boolean currentVisibleState) {
        //父Fragment不可见时不分发可见状态
        if (currentVisibleState && isParentInvisible()) {
            return;
        }
        //避免外界强制调用
        if (this.currentVisibleState == currentVisibleState) {
            return;
        }
        this.currentVisibleState = currentVisibleState;

        if (currentVisibleState) {

            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirstVisible();
            } else {
                onFragmentResume();
            }

            dispatchChildVisibleState(true);
        } else {

            dispatchChildVisibleState(false);
            onFragmentPause();
        }
    }

    @SuppressWarnings("RestrictedApi")
    private boolean isParentInvisible() {
        // A parent that is not a LazyLoadBaseFragment, or no parent at all, counts as visible.
        if (getParentFragment() instanceof LazyLoadBaseFragment) {
            LazyLoadBaseFragment parentFragment = (LazyLoadBaseFragment) getParentFragment();
            return parentFragment != null && !parentFragment.isSupportVisible();
        }
        return false;
    }

    private boolean isSupportVisible() {

        return currentVisibleState;
    }

    //将可见状态分发给子Fragment
    private void dispatchChildVisibleState(boolean visible) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                // Children that are hidden, or whose hint is false, are skipped, so a child on an
                // off-screen inner page stays invisible when the parent appears.
                if (child instanceof LazyLoadBaseFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((LazyLoadBaseFragment) child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    protected abstract int getLayoutRes();

    //在fragment首次可见时回调，可以在这里进行加载数据，保证只在第一次打开Fragment时才会加载数据
    public void onFragmentFirstVisible() {
        LogUtils.e(getClass().getSimpleName() + "  对用户第一次可见");
    }

    //在Fragment对用户可见时回调
    public void onFragmentResume() {
        LogUtils.e(getClass().getSimpleName() + "  对用户可见");
    }

    //在Fragment对用户不可见时回调
    public void onFragmentPause() {
        LogUtils.e(getClass().getSimpleName() + "  对用户不可见");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes the next onActivityCreated treat the rebuilt view as new,
        // including a new first-visible callback.
        isViewCreated = false;
        mIsFirstVisible = true;
        if (this instanceof IEventBus && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
