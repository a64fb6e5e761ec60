/*
 * Shows a pageable list of notification messages whose category comes from the launching intent's
 * "type" extra. That value picks the title bar text, is passed to the adapter, and is sent as
 * cat_type with every request. Pull-to-refresh resets offset to zero and replaces the adapter's
 * rows. Load-more advances offset and appends rows. Tapping a row opens the URL stored in its
 * message content, or shows a toast when the URL is empty. After each response the NotDataView is
 * given the adapter's full row list so it can show the empty state.
 */
package com.elnotor.banyou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnotor.banyou.R;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.bean.AccountNotificationBean;
import com.elnotor.banyou.ui.adapter.MsgAccountNotificationAdapter;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.view.new_view.NotDataView;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgAccountNotificationActivity extends BaseActivity {
    /**
     * Read once in initView; it also decides the title: "system_shop_push" gives the account
     * title, and any other value gives the logistics title.
     */
    private String type;
    /**
     * Holds only the most recent page returned by the server, not every row on screen; the adapter
     * keeps the full list.
     */
    private List<AccountNotificationBean> data = new ArrayList<>();
    /**
     * Server-side start index for the next request; it is 0 for the first load and for refresh.
     */
    private int offset = 0;

    private MsgAccountNotificationAdapter msgAccountNotificationAdapter;
    @BindView(R.id.tb_bar)
    TitleBar tbBar;
    @BindView(R.id.nv_data)
    NotDataView nvData;
    @BindView(R.id.refreshLayout_msg_system)
    SmartRefreshLayout refreshLayoutMsgSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerViewMsgSystem.setLayoutManager(new LinearLayoutManager(mthis));
        msgAccountNotificationAdapter = new MsgAccountNotificationAdapter();
        recyclerViewMsgSystem.setAdapter(msgAccountNotificationAdapter);
        type = getIntent().getStringExtra("type");
        msgAccountNotificationAdapter.setType(type);
        if (type.equals("system_shop_push")) {
            tbBar.setBigTitleText("账户通知");
        } else {
            tbBar.setBigTitleText("交易物流通知");
        }

        tbBar.initView();

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(tbBar)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayoutMsgSystem.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Adds the size of the last page, e.g. offset 0 with a 10-row page gives 10, and a
                // further 10-row page gives 20. Because onError replaces data with an empty list,
                // a load-more after a failure sends the same offset again.
                offset = offset + data.size();
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                offset = 0;
                loadData();
            }
        });
        msgAccountNotificationAdapter.setOnItemClickListener((adapter, view, position) -> {
                    try {
                        // Any exception from a missing message body or a bad position is caught
                        // and only printed, so a broken row does not stop the screen.
                        String url = msgAccountNotificationAdapter.getData().get(position).getContent_msg().getUrl();
                        if (TextUtils.isEmpty(url)){
                            MyToast.INSTANCE.show(this,"链接错误");
                        }else{
                            JsToJumpUtil.getInstance().JsTo(url, this, "", false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("offset", offset);
        dataMap.put("cat_type", type);
        // Sent on every request alongside offset and the category.
        dataMap.put("have_shopMall", "1");
        AppApiService.getInstance().getAccountNotificationList(dataMap, new NetObserver<BaseResponse<List<AccountNotificationBean>>>(this, false) {
            @Override
            public void disposable(Disposable mD) {

            }

            @Override
            public void onSuccess(BaseResponse<List<AccountNotificationBean>> days) {
                // Replaced rather than appended, which keeps onLoadMore's offset step equal to one
                // page.
                data = days.getData();
                // An empty page leaves the adapter untouched on load-more; on refresh it clears
                // the old rows.
                if (offset == 0 || days.getData().size()>0) {
                    if (offset == 0) {
                        msgAccountNotificationAdapter.setNewData(days.getData());
                    } else {
                        msgAccountNotificationAdapter.addData(days.getData());
                        // Redraws the whole list after appending.
                        msgAccountNotificationAdapter.notifyDataSetChanged();
                    }
                }
                // Ends whichever refresh or load-more animation started this request.
                refreshLayoutMsgSystem.closeHeaderOrFooter();
                // Passes the adapter's full list rather than the last page, so the empty view
                // appears only when no rows are shown at all.
                nvData.getRefreshLayout().invoke(NotDataView.DataEnum.NOT_DATA,msgAccountNotificationAdapter.getData(),recyclerViewMsgSystem);
            }

            @Override
            public void onError(int code, String message) {
                // The rows already on screen stay; only the page record is reset.
                data = new ArrayList<>();
                nvData.getRefreshLayout().invoke(NotDataView.DataEnum.NOT_DATA,msgAccountNotificationAdapter.getData(),recyclerViewMsgSystem);
                // Checked here because the error can arrive after the layout reference has been
                // released.
                if (refreshLayoutMsgSystem!=null) {
                    refreshLayoutMsgSystem.closeHeaderOrFooter();
                }
            }
        });
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_msg_account_notification;
    }

    @BindView(R.id.recyclerView_msg_system)
    RecyclerView recyclerViewMsgSystem;
}
