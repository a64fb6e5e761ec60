/*
 * Runs a search screen with two modes, both driven by the search box's focus: a results mode with
 * a tab strip over a pager of search fragments, and a history mode that lists past keywords. A
 * keyword can be submitted from the keyboard's search action or by tapping a history chip. Either
 * way it is stored through saveDB, the screen returns to results mode, a SearchEvent carrying the
 * current type is posted, and fragmentUpdateData pushes the keyword into each result fragment. The
 * type field is shared state: the page listener, onHistoryItemListener and SearchFocusPageEvent
 * all overwrite it, and startSeachKeywords reads it. History rows come from DbUploadUtil, and the
 * last keyword is also kept as the application property "keywords".
 */
package com.elnotor.banyou.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.transition.AutoTransition;
import android.support.transition.TransitionManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.tillusory.tiui.adapter.ViewPageAdapter;

import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.SearchHistory;
import com.elnotor.banyou.event.SearchEvent;
import com.elnotor.banyou.event.SearchFocusPageEvent;
import com.elnotor.banyou.ui.adapter.delegate.SearchHistoryAdapter;
import com.elnotor.banyou.ui.dynamic.fragment.DynamicChildFragment;
import com.elnotor.banyou.ui.fragment.AllSearchFragment;
import com.elnotor.banyou.ui.fragment.LiveSearchFragment;
import com.elnotor.banyou.ui.fragment.UserSearchFragment;
import com.elnotor.banyou.ui.fragment.VideoSearchFragment;
import com.elnotor.banyou.utils.AppInitDataUtil;
import com.elnotor.banyou.view.XViewPage;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.db.DbUploadUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.barlibrary.ImmersionBar;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.util.KeyboardUtils;
import com.tencent.liteav.demo.common.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @描述 : 搜索结果页面
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener, SearchHistoryAdapter.onCloseClickListener, SearchHistoryAdapter.onClickHistoryItemListener, IEventBus {

    @BindView(R.id.top_head)
    RelativeLayout mtopHead;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.left_back)
    ImageButton mLeftBack;
    @BindView(R.id.ll_let)
    LinearLayout mLlLet;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    XViewPage mViewPager;

    @BindView(R.id.history_page)
    View mHistoryPage;

    @BindView(R.id.recy_history)
    RecyclerView mRecyHistory;
    @BindView(R.id.clear_tv)
    TextView mClearHistoryTv;

    @BindView(R.id.underline)
    View mUnderLine;

    @BindView(R.id.flex_layout_history)
    FlexboxLayout mFlexboxLayout;

    /**
     * Pager fragments in tab order; the order must match the titles built in initView and the
     * position switch in onPageSelected.
     */
    private List<Fragment> fgList;
    /**
     * History rows as last loaded and reversed by fillHistory; adapter positions from close and
     * item clicks index into this list. It stays null until history mode is first entered.
     */
    private List<SearchHistory> searchHistories;

    /**
     * Category sent with SearchEvent, starting as "all" for tab 0; set by the page listener,
     * onHistoryItemListener and onEvent.
     */
    private String type = "all";

    private SearchHistoryAdapter searchHistoryAdapter;


    private VideoSearchFragment videoSearchFragment;
    private UserSearchFragment userSearchFragment;
    private LiveSearchFragment liveSearchFragment;
    // 动态综合fragment
    private DynamicChildFragment compositeFragment;
    //动态fragment
    private DynamicChildFragment dynamicChildFragment;


    /**
     * Created only when the dynamic switch is off; otherwise compositeFragment takes tab 0 and
     * this stays null, which is why fragmentUpdateData null-checks every fragment.
     */
    private AllSearchFragment allSearchFragment;

    private ViewPageAdapter viewpageAdapter;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons for the light header; init applies what was configured on
        // mImmersionBar.
        mImmersionBar.statusBarDarkFont(true, 0.3f).init();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    protected void initView() {
        super.initView();
        fgList = new ArrayList<>();
        // Prefills the box with the last submitted keyword, which saveDB stores under the same
        // property; the same value seeds the dynamic fragments' arguments.
        String keywords = MyApplication.getInstance().getProperty("keywords");
        mEtSearch.setText(keywords);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mtopHead.getLayoutParams();//取控件当前的布局参数
        // Pushes the header below the status bar, which immersion mode draws content under; +=
        // keeps the margin the layout already set.
        linearParams.topMargin += ImmersionBar.getStatusBarHeight(mthis);

        mtopHead.setLayoutParams(linearParams);//把布局参数添加到Layout中


        // Copied into an ArrayList because Arrays.asList returns a fixed-size list, and "动态" may
        // be added or removed below.
        List<String> title_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.search_item)));
        Bundle bundle = new Bundle();
        // The composite tab passes index 5 in its arguments; the dynamic tab further down passes
        // 9.
        bundle.putInt("index", 5);
        bundle.putString("keyWord", keywords);

        // Tab 0 is either the dynamic composite fragment or AllSearchFragment, never both.
        if (AppInitDataUtil.Companion.getInstant().getDynamicSwitch()) {
            compositeFragment = new DynamicChildFragment();
            compositeFragment.setArguments(bundle);
            fgList.add(compositeFragment);
        } else {
            allSearchFragment = AllSearchFragment.newInstance();
            fgList.add(allSearchFragment);
        }

        videoSearchFragment = VideoSearchFragment.newInstance();
        fgList.add(videoSearchFragment);
        userSearchFragment = UserSearchFragment.newInstance();
        fgList.add(userSearchFragment);
        liveSearchFragment = LiveSearchFragment.newInstance();
        fgList.add(liveSearchFragment);

        // Keeps titles and fragments the same count. With the switch on, there are five fragments
        // and "动态" is added only if the array lacks it; with it off, there are four fragments and
        // any "动态" title is removed.
        if (AppInitDataUtil.Companion.getInstant().getDynamicSwitch()) {
            if (!title_list.contains("动态")) {
                title_list.add("动态");
            }

            dynamicChildFragment = new DynamicChildFragment();
            Bundle b = new Bundle();
            b.putInt("index", 9);
            b.putString("keyWord", keywords);
            dynamicChildFragment.setArguments(b);

            fgList.add(dynamicChildFragment);
        } else {
            if (title_list.contains("动态")) {
                title_list.remove("动态");
            }
        }


        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        viewpageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgList, title_list);
        mViewPager.setAdapter(viewpageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 5 on each side covers all five possible tabs, so swiping never destroys a
        // fragment that fragmentUpdateData later touches.
        mViewPager.setOffscreenPageLimit(5);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        // Flexbox constants: direction 0 is row, wrap 1 is wrap, justify 0 is flex-start, so
        // history chips flow left to right and wrap onto new lines.
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        layoutManager.setJustifyContent(0);
        mRecyHistory.setLayoutManager(layoutManager);

        // The activity handles both delete-icon and chip clicks, and both index into
        // searchHistories.
        searchHistoryAdapter = new SearchHistoryAdapter();
        searchHistoryAdapter.setOnCloseClickListener(this);
        searchHistoryAdapter.setOnClickHistoryItemListener(this);
        mRecyHistory.setAdapter(searchHistoryAdapter);
    }


    /**
     * 初始化监听事件
     */
    @SuppressLint("NewApi")
    @Override
    protected void initListener() {
        super.initListener();

        //返回
        mLeftBack.setOnClickListener(v -> {
            // finishAfterTransition needs API 21, hence the NewApi suppression on this method.
            SearchResultActivity.this.finishAfterTransition();
        });
        //搜索框的焦点改变了的时候
        mEtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            // Each focus gain enters history mode and reloads history from the database; losing
            // focus empties the box and returns to results mode.
            if (hasFocus) {
                setLayoutShow(false);
                expandLayout();
                fillHistory();
            } else {
                mEtSearch.setText("");
                setLayoutShow(true);
                reduceLayout();
            }
        });
        //在编辑框上面触屏的时候
        mEtSearch.setOnTouchListener((v, event) -> {
            // Submitting or cancelling makes the box unfocusable, so a touch must restore
            // focusability before requestFocus can work; returning false lets the EditText still
            // handle the touch itself.
            mEtSearch.setFocusable(true);
            mEtSearch.setFocusableInTouchMode(true);
            mEtSearch.requestFocus();
            return false;
        });


        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; other actions return false for
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //显示键盘
                setEditTextFocus(true);
                String trim = mEtSearch.getText().toString().trim();
                // Input that is only whitespace trims to empty, so it just shows a toast and stays
                // in history mode.
                if (TextUtils.isEmpty(trim)) {
                    MyToast.INSTANCE.show(mthis, "请输入内容再搜索！");
                } else {
                    // saveDB also updates the "keywords" property, so the next initView shows this
                    // keyword.
                    saveDB(trim);
                    mHistoryPage.setVisibility(View.GONE);
                    mLeftBack.setVisibility(View.VISIBLE);
                    mTvCancel.setVisibility(View.GONE);
                    mTabLayout.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.VISIBLE);
                    reduceLayout();
                    setEditTextFocus(false);

                    // Written back after focus is dropped: losing focus runs the focus listener,
                    // which empties the box, so setting the text earlier would be lost.
                    mEtSearch.setText(trim);
                    // Posts the event before the fragments get the new keyword; the event carries
                    // the current tab's type.
                    startSeachKeywords();
                    fragmentUpdateData();
                }


                return true;
            }

            return false;
        });

        mTvCancel.setOnClickListener(this);
        mClearHistoryTv.setOnClickListener(this);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions past 4 leave the hint empty and type unchanged; with the dynamic
                // switch off there are only pages 0 to 3, so case 4 is not reached.
                String title = "";
                switch (position) {
                    case 0:
                        type = "all";
                        title = "综合搜索";
                        break;
                    case 1:
                        type = "film";
                        title = "搜索视频";
                        break;
                    case 2:
                        type = "user";
                        title = "搜索用户";
                        break;
                    case 3:
                        type = "live";
                        title = "搜索直播";
                        break;
                    case 4:
                        type = "dynamic";
                        title = "搜索动态";
                        break;
                }

                mEtSearch.setHint(title);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Reads the box, not a parameter, so callers set the text first; an empty box posts nothing.
     */
    private void startSeachKeywords() {
        if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
            EventBus.getDefault().post(new SearchEvent(type));
        }
    }


    /**
     * Records the keyword as the latest property. It then deletes any stored row with the same
     * name before inserting, so a repeated search gets one fresh row instead of a duplicate.
     */
    void saveDB(String keywords) {

        MyApplication.getInstance().setProperty("keywords", keywords);
        List<SearchHistory> searchHistories = DbUploadUtil.getInstance().queryHistoryList();

        if (searchHistories.size() > 0 && !searchHistories.isEmpty()) {
            for (SearchHistory searchHistory : searchHistories) {
                // TextUtils.equals is null-safe and case-sensitive, so "Cat" and "cat" remain
                // separate entries.
                if (TextUtils.equals(keywords, searchHistory.getName())) {
                    DbUploadUtil.getInstance().deleteKeyWords(keywords);
                }
            }
        }

        DbUploadUtil.getInstance().insertKeyWords(keywords);
    }


    private void fillHistory() {
        // Reversed in place after each query, so the adapter shows rows in the opposite order from
        // queryHistoryList.
        searchHistories = DbUploadUtil.getInstance().queryHistoryList();
        Collections.reverse(searchHistories);

        if (searchHistories.size() > 0 && !searchHistories.isEmpty()) {
            mClearHistoryTv.setText("全部搜索记录");
            mRecyHistory.setVisibility(View.VISIBLE);
            mClearHistoryTv.setVisibility(View.VISIBLE);
            mUnderLine.setVisibility(View.VISIBLE);

            searchHistoryAdapter.setDataList(searchHistories);
        } else {
            // With no rows, the list, clear button and divider are hidden; the adapter keeps its
            // old data, which is not visible.
            mRecyHistory.setVisibility(View.GONE);
            mClearHistoryTv.setVisibility(View.GONE);
            mUnderLine.setVisibility(View.GONE);
        }
    }

    /**
     * 展开layout
     */
    void expandLayout() {

        // 搜索框展开layout
        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) mLlLet.getLayoutParams();
        // Width stays MATCH_PARENT and only margins change: compared with reduceLayout, the left
        // margin shrinks from 45dp to 15dp and the right grows from 16dp to 60dp.
        llParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        llParams.setMargins(DensityUtil.dip2px(mthis, 15), 0, DensityUtil.dip2px(mthis, 60), 0);
        mLlLet.setLayoutParams(llParams);
        //搜索图标
        RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams) mSearch.getLayoutParams();
        // The icon keeps its 12dp width; its left margin moves from 55dp to 23dp to follow the
        // box's new left edge.
        searchParams.width = DensityUtil.dip2px(mthis, 12);
        searchParams.leftMargin = DensityUtil.dip2px(mthis, 23);
        mSearch.setLayoutParams(searchParams);

        //开始延迟动画
        beginDelayedTransition(mLlLet);

    }

    /**
     * 缩小layout
     */
    void reduceLayout() {

        // 搜索框缩小layout
        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) mLlLet.getLayoutParams();
        // Mutates the same LayoutParams objects as expandLayout, so whichever method ran last
        // decides the layout.
        llParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        llParams.setMargins(DensityUtil.dip2px(mthis, 45), 0, DensityUtil.dip2px(mthis, 16), 0);
        mLlLet.setLayoutParams(llParams);
        //搜索图标
        RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams) mSearch.getLayoutParams();
        searchParams.width = DensityUtil.dip2px(mthis, 12);
        searchParams.leftMargin = DensityUtil.dip2px(mthis, 55);
        mSearch.setLayoutParams(searchParams);

        //开始延迟动画
        beginDelayedTransition(mLlLet);
    }


    /**
     * 延迟开启属性动画
     *
     * @param view 执行动画的布局
     */
    void beginDelayedTransition(ViewGroup view) {
        AutoTransition transition = new AutoTransition();
        // AutoTransition fades views and animates bounds changes over 300 ms.
        transition.setDuration(300);
        // Runs after setLayoutParams, which only schedules a layout pass. The transition captures
        // the current bounds now and animates to the bounds of the next pass.
        TransitionManager.beginDelayedTransition(view, transition);
    }

    /**
     * 设置编辑控件的焦点
     *
     * @param isFocusable 是否可以获取焦点
     */
    void setEditTextFocus(boolean isFocusable) {
        if (isFocusable) {
            mEtSearch.setFocusable(true);
            mEtSearch.setFocusableInTouchMode(true);
            // Focus comes first, then the keyboard is shown for the focused box.
            mEtSearch.requestFocus();
            mEtSearch.findFocus();
            // 显示键盘
            KeyboardUtils.showSoftInput(mEtSearch);
        } else {
            // Making the focused box unfocusable drops its focus, which fires the focus listener:
            // the text is cleared and the box shrinks.
            mEtSearch.setFocusable(false);
            //隐藏键盘
            KeyboardUtils.hideSoftInput(mEtSearch);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel only switches the views and drops focus; the focus listener then clears the
            // text and reduces the box.
            case R.id.tv_cancel://取消按钮
                setLayoutShow(true);
                setEditTextFocus(false);
                break;
            case R.id.clear_tv://清空历史
                // Deletes every stored row but leaves searchHistories and the adapter data as they
                // are; the list is hidden until the next focus reloads it.
                DbUploadUtil.getInstance().deleteAll();
                mRecyHistory.setVisibility(View.GONE);
                mClearHistoryTv.setVisibility(View.GONE);
                mUnderLine.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCloseListener(int position) {
        // Null before history mode has been entered, and empty after all rows are removed; either
        // way the click does nothing.
        if (searchHistories != null && searchHistories.size() > 0) {

            SearchHistory searchHistory = searchHistories.get(position);
            DbUploadUtil.getInstance().deleteKeyWords(searchHistory.getName());
            // Removes the item from the local list too and hands it back to the adapter, so later
            // positions still match what is shown.
            searchHistories.remove(position);
            searchHistoryAdapter.setDataList(searchHistories);

            // Whether to hide the section is decided by a fresh database query, not by the local
            // list.
            List<SearchHistory> remaining = DbUploadUtil.getInstance().queryHistoryList();
            if (remaining.size() == 0) {
                mRecyHistory.setVisibility(View.GONE);
                mClearHistoryTv.setVisibility(View.GONE);
                mUnderLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHistoryItemListener(int position) {
        if (searchHistories != null && searchHistories.size() > 0) {

            SearchHistory searchHistory = searchHistories.get(position);

            // Re-saving gives the chosen keyword a fresh row, as a typed search would.
            saveDB(searchHistory.getName());

            // Resets to tab 0: type is set here and tab 0 is selected before posting, so the
            // SearchEvent carries "all" whichever tab was showing.
            type = "all";
            mHistoryPage.setVisibility(View.GONE);
            mLeftBack.setVisibility(View.VISIBLE);
            mTvCancel.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            reduceLayout();
            setEditTextFocus(false);

            // Set after focus is dropped, for the same reason as in the search action.
            mEtSearch.setText(searchHistory.getName());
            mTabLayout.getTabAt(0).select();
            startSeachKeywords();
            fragmentUpdateData();
        }
    }


    void setLayoutShow(boolean show) {
        // true means results mode (back button, tabs, pager); false means history mode (cancel,
        // history page). Each branch shows one set and hides the other.
        if (show) {
            mLeftBack.setVisibility(View.VISIBLE);
            mTvCancel.setVisibility(View.GONE);
            mHistoryPage.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        } else {
            mLeftBack.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.VISIBLE);
            mHistoryPage.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Gives every created fragment the box's text. The composite, all-search, dynamic, user and
     * live fragments reload only if visible, while the video fragment always auto-refreshes. The
     * three list fragments also get offset reset to 0 with the new keyword.
     */
    private void fragmentUpdateData() {
        if (compositeFragment != null) {
            compositeFragment.setKeyWord(mEtSearch.getText().toString());
            if (compositeFragment.isVisible()) {
                compositeFragment.loadListData(true);
            }
        }

        if (allSearchFragment != null) {
            allSearchFragment.setKeyWord(mEtSearch.getText().toString());
            if (allSearchFragment.isVisible()) {
                allSearchFragment.loadListData(true);
            }
        }

        if (dynamicChildFragment != null) {
            dynamicChildFragment.setKeyWord(mEtSearch.getText().toString());
            if (dynamicChildFragment.isVisible()) {
                dynamicChildFragment.loadListData(true);
            }
        }

        if (videoSearchFragment != null) {
            videoSearchFragment.offset = 0;
            videoSearchFragment.keyWord = mEtSearch.getText().toString();
            videoSearchFragment.mRefreshLayout.autoRefresh();
        }

        if (userSearchFragment != null) {
            userSearchFragment.offset = 0;
            userSearchFragment.keyWord = mEtSearch.getText().toString();

            if (userSearchFragment.isVisible()) {
                userSearchFragment.mRefreshLayout.autoRefresh();
            }

        }

        if (liveSearchFragment != null) {
            liveSearchFragment.offset = 0;
            liveSearchFragment.keyWord = mEtSearch.getText().toString();

            if (liveSearchFragment.isVisible()) {
                liveSearchFragment.mRefreshLayout.autoRefresh();
            }

        }
    }

    @Subscribe
    public void onEvent(SearchFocusPageEvent event) {
        // Null events are ignored; otherwise type follows the event without changing the selected
        // tab or the hint.
        if (event != null) {
            this.type = event.getType();
        }
    }
}
