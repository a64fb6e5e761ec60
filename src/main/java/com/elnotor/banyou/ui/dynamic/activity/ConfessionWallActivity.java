/*
 * Shows a paged list of confession wall items with pull-to-refresh and load-more, and opens
 * ConfessionWallReleaseActivity from the title bar's right action. initView sets up the
 * RecyclerView and adapter, initData makes the first loadData call, and initListener connects
 * refresh, load-more and the empty-state view. loadData requests page pageIndex of size pageSize.
 * On success, page 1 replaces the adapter contents and any later page is appended. pageIndex
 * advances only when a page returned items, so refresh sets it back to 1 and load-more asks for
 * whatever page is next.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.ui.dynamic.adapter.ConfessionItemAdapter;
import com.elnotor.banyou.ui.live.entity.ConfessionWallItemBean;
import com.elnotor.banyou.utils.BarHeightUtil;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.view.new_view.NotDataView;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.elnotor.banyou.view.new_view.TitleBarClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ConfessionWallActivity extends BaseActivity {

    @BindView(R.id.rc_confession_confession)
    RecyclerView rc_confession_confession;
    @BindView(R.id.status_view)
    View status_view;
    @BindView(R.id.tb_bar)
    TitleBar tb_bar;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nvNotData)
    NotDataView nvNotData;

    /**
     * pageIndex is the next page to request. After two non-empty pages of 10, it is 3.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private List<ConfessionWallItemBean.DataBean> dataBeans;
    private ConfessionItemAdapter confessionItemAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(false).init();
    }

    @Override
    protected void initView() {
        super.initView();

        BarHeightUtil.INSTANCE.getSet().invoke(status_view);
        rc_confession_confession.setLayoutManager(new LinearLayoutManager(mthis));
        dataBeans = new ArrayList<>();
        confessionItemAdapter = new ConfessionItemAdapter();
        rc_confession_confession.setAdapter(confessionItemAdapter);

        tb_bar.setClickListener(new TitleBarClickListener() {
            @Override
            public void rightClick(@NotNull TextView mTvRight) {
                Log.e("rightClick", "-------------------------> <----------------------");
                gotoActivity(ConfessionWallReleaseActivity.class);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        loadData();
    }

    @Override
    protected void initListener() {
        super.initListener();

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the adapter, so the first page replaces the
                // list instead of being appended.
                pageIndex = 1;
                loadData();
            }
        });

        nvNotData.setClickListener(new NotDataView.OnNotDataClickListener() {
            @Override
            public void click() {
                // autoRefresh starts the refresh animation and fires onRefresh, so a tap on the
                // empty view reloads from page 1.
                smartRefreshLayout.autoRefresh();
            }
        });

    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_confession_wall;
    }


    @Override
    protected void loadData() {
        super.loadData();
        Map<String, Object> map = new HashMap<>();
        // The request carries the access token from AppConfig along with the page number and page
        // size.
        map.put("access_token", AppConfig.getAppConfig().getToken(getBaseContext()));
        map.put("page_index", pageIndex);
        map.put("page_size", pageSize);

        AppApiService.getInstance().getConfessionItem(map, new NetObserver<BaseResponse<ConfessionWallItemBean>>(this, false) {
            @Override
            public void disposable(Disposable e) {
            }

            @Override
            public void onSuccess(BaseResponse<ConfessionWallItemBean> confessionWallItemBean) {
                Log.e("LocationAction", "..." + confessionWallItemBean);
                // Page 1 clears the adapter first. For example, a refresh after three pages
                // replaces the 30 shown items with the new first page.
                if (pageIndex == 1) {
                    confessionItemAdapter.clear();
                }
                confessionItemAdapter.addAllList(confessionWallItemBean.getData().getData());

                // An empty page leaves pageIndex unchanged and tells the layout to stop offering
                // load-more.
                if (confessionWallItemBean.getData().getData().size() > 0) {
                    pageIndex++;
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The adapter's full list is passed so NotDataView can show or hide the empty
                // state based on whether anything is loaded.
                nvNotData.getRefreshLayout().invoke(NotDataView.DataEnum.NOT_DATA, confessionItemAdapter.getList(), smartRefreshLayout);
                // Stops whichever of the refresh header or load-more footer is still animating.
                smartRefreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("LocationAction", "..." + msg);
                // Error code 1 is handled as end of data with no toast. Any other code shows the
                // server message and stops the header or footer.
                if (code == 1) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    MyToast.INSTANCE.show(ConfessionWallActivity.this, msg);
                    smartRefreshLayout.closeHeaderOrFooter();
                }
            }
        });


    }
}
