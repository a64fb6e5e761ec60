/*
 * Shows the user's browsing history as a paged list grouped into today, yesterday and earlier, and
 * lets the user select and delete entries. getBrowseDetail fetches a page and sorts each row into
 * one of three buckets by comparing the row's day with the server's day. It then rebuilds three
 * group beans that point at those buckets and hands them to the adapter. The title bar's right
 * button switches tabType between browse (1) and edit (2), changing visibility and clearing
 * selection on every group and row. The cancel-bar button gathers the selected row ids into
 * selectId and calls deleteBrowse, which reloads from page one on success.
 */
package com.bx.shopMall.activity.activity_l;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.BrowseItemLAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.BrowseFormationBean;
import com.bx.shopMall.bean.BrowseListLBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.TimeUtils;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseLActivity extends BaseActivity {

    ConstraintLayout clBar;
    ImageButton imgBtnBack;
    TextView tvTitle;
    TextView tvRight;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout llNodata;
    ImageView imgNodata;
    TextView tvDataType;
    ConstraintLayout clCancel;
    private TextView tvCancel;

    BrowseItemLAdapter browseItemLAdapter;
    /**
     * Buckets for rows from the server's current day, the day before, and everything else. They
     * keep growing across load-more pages and are emptied only by a successful refresh, so each
     * rebuilt group holds all rows loaded so far.
     */
    List<BrowseListLBean.ListBean> todays = new ArrayList<>();
    List<BrowseListLBean.ListBean> yesterdays = new ArrayList<>();
    List<BrowseListLBean.ListBean> mores = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It is incremented after each successful response, even
     * an empty one, and reset to 1 on refresh. A failed request leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    int page = 1;
    int pageSize = 10;

    public int tabType = 1;// 1 浏览模式 2 编辑模式

    @Override
    protected int initContentView() {
        return R.layout.activity_browse_detail_l;
    }

    @Override
    protected void initView() {
        super.initView();
        clBar = findViewById(R.id.cl_bar);
        imgBtnBack = findViewById(R.id.imgBtnBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        llNodata = findViewById(R.id.ll_nodata);
        imgNodata = findViewById(R.id.img_nodata);
        tvDataType = findViewById(R.id.tv_data_type);
        clCancel = findViewById(R.id.cl_cancel);
        tvCancel = findViewById(R.id.tv_cancel);

        // Gives the status bar a white background and dark icons, and pushes clBar down by the
        // status-bar height so the title bar is not drawn underneath it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(clBar)
                .navigationBarDarkIcon(true)
                .init();

        browseItemLAdapter = new BrowseItemLAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(browseItemLAdapter);

        // Marks every group whose type matches allType as allSelect. Only the group flag changes
        // here; the rows inside each group keep their own select state.
        browseItemLAdapter.setAllSelectListener((allType, allSelect) -> {
            for (BrowseFormationBean browseFormationBean : browseItemLAdapter.getData()) {
                if (browseFormationBean.getType() == allType) {
                    browseFormationBean.setSelect(allSelect);
                }
            }
            browseItemLAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getBrowseDetail(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pulling down reloads from page 1, and pulling up appends the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getBrowseDetail(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBrowseDetail(true);
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode shows the selectors on every group and row and clears all
                // selections. It then relabels the button and shows the delete bar.
                if (tabType == 1) {
                    tabType = 2;
                    for (BrowseFormationBean browseFormationBean : browseItemLAdapter.getData()) {
                        browseFormationBean.setVisibility(true);
                        browseFormationBean.setSelect(false);
                        if (browseFormationBean.getList() != null) {
                            for (BrowseListLBean.ListBean listBean : browseFormationBean.getList()) {
                                listBean.setVisibility(true);
                                listBean.setSelect(false);
                            }
                        }
                    }
                    browseItemLAdapter.notifyDataSetChanged();
                    tvRight.setText("完成");
                    tvRight.setTextColor(getResources().getColor(R.color.color_FF2D52));
                    clCancel.setVisibility(View.VISIBLE);
                } else {
                    tabType = 1;
                    for (BrowseFormationBean browseFormationBean : browseItemLAdapter.getData()) {
                        browseFormationBean.setVisibility(false);
                        browseFormationBean.setSelect(false);
                        if (browseFormationBean.getList() != null) {
                            for (BrowseListLBean.ListBean listBean : browseFormationBean.getList()) {
                                listBean.setVisibility(false);
                                listBean.setSelect(false);
                            }
                        }
                    }
                    browseItemLAdapter.notifyDataSetChanged();
                    tvRight.setText("管理");
                    tvRight.setTextColor(getResources().getColor(R.color.black28));
                    clCancel.setVisibility(View.GONE);
                }
            }
        });
        // Tapping a group's selector toggles the group and copies its new state to every row in
        // it. For example, an unselected group with three rows ends with the group and all three
        // rows selected.
        browseItemLAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BrowseFormationBean item = browseItemLAdapter.getItem(position);
            if (view.getId() == R.id.img_type_select) {
                if (item == null) return;
                if (item.isSelect()) {
                    item.setSelect(false);
                    for (BrowseListLBean.ListBean listBean : item.getList()) {
                        listBean.setSelect(false);
                    }
                } else {
                    item.setSelect(true);
                    for (BrowseListLBean.ListBean listBean : item.getList()) {
                        listBean.setSelect(true);
                    }
                }
                browseItemLAdapter.notifyDataSetChanged();
            }
        });
        // Joins the ids of all selected rows across the groups with commas. Ids 5 and 9 give
        // "5,9," and the trailing comma is cut below to leave "5,9". With nothing selected, a
        // toast is shown and no request is sent.
        tvCancel.setOnClickListener(v -> {
            selectId = "";
            for (BrowseFormationBean browseFormationBean : browseItemLAdapter.getData()) {
                if (browseFormationBean.getList() != null) {
                    for (BrowseListLBean.ListBean listBean : browseFormationBean.getList()) {
                        if (listBean.isSelect()) {
                            selectId += listBean.getId() + ",";
                        }
                    }
                }
            }
            if (selectId.equals("")) {
                ToastUtils.showLong(R.string.toast_selected_goods_data);
                return;
            }
            selectId = selectId.substring(0, selectId.length() - 1);
            deleteBrowse();
        });
        imgBtnBack.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Requests one page of history. When isRefresh is true, page is reset to 1 before the request,
     * and the success handler empties the buckets and replaces the adapter data outright.
     */
    void getBrowseDetail(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_size", pageSize);
        AppApiService.getInstance().getBrowseList(map, new NetObserver<BaseResponse<BrowseListLBean>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<BrowseListLBean> response) {
                if (isRefresh) {
                    todays.clear();
                    yesterdays.clear();
                    mores.clear();
                }
                // Turns the server timestamp, given in seconds, into local midnight of that day by
                // formatting it as yyyy-MM-dd and parsing it back. Rows are therefore grouped
                // against the server's date rather than the device clock.
                long dayMillis = TimeUtils.string2Millis(TimeUtils.millis2String(response.getTimestamp() * 1000L, "yyyy-MM-dd"), "yyyy-MM-dd");
                int type = 1;
                List<BrowseFormationBean> browseFormationBeans = new ArrayList<>();
                page++;
                for (BrowseListLBean.ListBean listBean : response.getData().getList()) {
                    // format returns 1, 2 or 3. Each row stores its group type and shows its
                    // selector only when tabType is 2, so rows loaded during edit mode arrive
                    // already selectable.
                    type = format(listBean.getBrowse_time(), dayMillis);
                    listBean.setType(type);
                    listBean.setVisibility(tabType == 2);
                    if (type == 1) {
                        todays.add(listBean);
                    } else if (type == 2) {
                        yesterdays.add(listBean);
                    } else {
                        mores.add(listBean);
                    }
                }
                // When the page had rows, three groups are built in the order today, yesterday,
                // earlier. A group whose bucket is empty is still added, but its list is left
                // unset.
                if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                    for (int i = 1; i < 4; i++) {
                        BrowseFormationBean browseFormationBean = new BrowseFormationBean();
                        browseFormationBean.setType(i);
                        browseFormationBean.setVisibility(tabType == 2);
                        if (i == 1 && todays.size() > 0) {
                            browseFormationBean.setList(todays);
                        } else if (i == 2 && yesterdays.size() > 0) {
                            browseFormationBean.setList(yesterdays);
                        } else if (i == 3 && mores.size() > 0) {
                            browseFormationBean.setList(mores);
                        }
                        browseFormationBeans.add(browseFormationBean);
                    }
                }
                // A refresh always replaces the adapter data, even with an empty list, which
                // clears the screen. A load-more replaces it only when the page brought rows, so
                // an empty last page keeps the current groups.
                if (isRefresh) {
                    browseItemLAdapter.setNewData(browseFormationBeans);
                } else if (response.getData().getList().size() > 0) {
                    browseItemLAdapter.setNewData(browseFormationBeans);
                }
                browseItemLAdapter.notifyDataSetChanged();
                refreshLayout.closeHeaderOrFooter();
                // With nothing to show, the empty view replaces the list. If the button still
                // reads the edit-mode label, the screen falls back to browse mode: it hides the
                // delete bar and resets tabType to 1.
                if (browseItemLAdapter.getData().size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    if ("完成".equals(tvRight.getText().toString())) {
                        clCancel.setVisibility(View.GONE);
                        tvRight.setText("管理");
                        tabType = 1;
                        tvRight.setTextColor(getResources().getColor(R.color.black28));
                    }
                } else {
                    llNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.closeHeaderOrFooter();
                if (browseItemLAdapter.getData().size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }

    /**
     * Comma-joined ids of the rows to delete. It is built by the delete-bar click and reset to
     * empty after each delete request finishes, whether the request succeeds or fails.
     */
    String selectId = "";

    /**
     * Sends selectId as the id parameter. On success the whole list is reloaded from page 1, which
     * rebuilds the buckets without the deleted rows.
     */
    void deleteBrowse() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", selectId);
        AppApiService.getInstance().deleteBrowse(map, new NetObserver<BaseResponse<String>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                selectId = "";
                getBrowseDetail(true);
                ToastUtils.showLong(R.string.toast_del_footprint_success);
            }

            @Override
            public void onError(int code, String msg) {
                selectId = "";
                ToastUtils.showLong(R.string.toast_del_footprint_failed);
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }

    /**
     * dateSeconds is in seconds and nowTime is local midnight in milliseconds. The result is 1 for
     * the same day and 2 when the row's midnight is exactly 86,400,000 ms earlier. Anything else
     * gives 3, including later days.
     */
    public static int format(long dateSeconds, long nowTime) {
        // The row's browse time is scaled from seconds to milliseconds and truncated to local
        // midnight the same way as nowTime, so two times on the same day compare equal. For
        // example, a row browsed the evening before nowTime's day truncates to a midnight exactly
        // 86,400,000 ms earlier and yields 2.
        long dayMillis = TimeUtils.string2Millis(TimeUtils.millis2String(dateSeconds * 1000, "yyyy-MM-dd"), "yyyy-MM-dd");
        if (dayMillis == nowTime) {
            return 1;
        } else if (nowTime == dayMillis + 24 * 60 * 60 * 1000) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Public accessor for the mode that the click handlers and the load callbacks switch between 1
     * and 2.
     */
    public int getTabType() {
        return tabType;
    }
}
