/*
 * Shows a circle's muted members, ten per page, and lets the user unmute one. initView reads the
 * circle id and requests page 1. Load-more raises pageIndex and requests the next page, and an
 * error lowers it back. Tapping a row's unmute child sends an unmute request for that uid, and a
 * successful unmute resets pageIndex to 1 and reloads. pageIndex is shared by the success, error
 * and reload paths, so each relies on it holding the page just requested.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.ui.dynamic.adapter.MuteMemberAdapter;
import com.elnotor.banyou.ui.live.entity.MemberBean;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sobot.chat.utils.ToastUtil;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MuteMemberActivity extends BaseActivity {
    @BindView(R.id.tb_bar)
    TitleBar tbBar;
    @BindView(R.id.rv_mute_member_item)
    RecyclerView rvMuteMemberItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MuteMemberAdapter muteMemberAdapter;
    /**
     * Replaced in initView by the intent's "circleId" extra, which is sent as circle_id on both
     * requests.
     */
    private String circleId = "";
    /**
     * The page last requested: loading more asks for the next one, an unmute reloads page 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * The uid of the row last tapped, read from the adapter just before the unmute request uses
     * it.
     */
    private int uId;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .init();
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_mute_member;
    }

    @Override
    protected void initView() {
        super.initView();
        circleId = getIntent().getStringExtra("circleId");
        rvMuteMemberItem.setLayoutManager(new LinearLayoutManager(mthis));
        muteMemberAdapter = new MuteMemberAdapter(this);
        getEstoppelMember();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Only a tap on the tx_unmute child starts an unmute. Other child clicks only record uId.
        muteMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds every page loaded so
                // far.
                uId = muteMemberAdapter.getItem(position).getUid();
                switch (view.getId()){
                    case R.id.tx_unmute:
                        actEstoppel(uId);
                        break;
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // For example, after page 2 has loaded, load-more requests page 3. If that request
                // fails, the error path moves pageIndex back to 2.
                pageIndex++;
                getEstoppelMember();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tb_bar, R.id.rv_mute_member_item, R.id.refreshLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_bar:
                break;
            case R.id.rv_mute_member_item:
                break;
            case R.id.refreshLayout:
                break;
        }
    }

    //获取被禁言用户
    private void getEstoppelMember() {
        Map<String,Object> map = new HashMap<>();
        map.put("circle_id", circleId);
        // Pages count from 1, matching the first-page check in onSuccess.
        map.put("page_index", pageIndex);
        map.put("page_size", pageSize);

        AppApiService.getInstance().getEstoppelMember(map,new NetObserver<BaseResponse<MemberBean>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<MemberBean> memberBeanBaseResponse) {
                // Page 1 replaces the whole list, so a reload after an unmute shows the fresh first
                // page instead of appending to it. Later pages append.
                if (pageIndex == 1) {
                    muteMemberAdapter.setNewData(memberBeanBaseResponse.getData().getData());
                } else {
                    muteMemberAdapter.addData(memberBeanBaseResponse.getData().getData());
                }
                // The load-more footer is finished on both the success and error paths, so it
                // never stays spinning.
                refreshLayout.finishLoadMore();
                // The adapter is attached here, so the list has no adapter until the first page
                // arrives successfully.
                rvMuteMemberItem.setAdapter(muteMemberAdapter);
            }

            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onError(int code, String msg) {
                // A failed page is asked for again on the next load-more.
                if (pageIndex > 1) {
                    // A failed first page keeps pageIndex at 1, so it never drops to 0.
                    pageIndex--;
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    //解除禁言
    private void actEstoppel(int id) {
        Map<String,Object> map = new HashMap<>();
        map.put("circle_id", circleId);
        map.put("uid",id);
        // Asks the server to unmute one uid in this circle, with the status sent as the string
        // "0".
        map.put("status","0");

        AppApiService.getInstance().actEstoppel(map,new NetObserver<BaseResponse<Object>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                if (data.getCode() == 0){
                    ToastUtil.showToast(MuteMemberActivity.this, "解除禁言成功！");
                    // Resetting to 1 makes the reload replace the list, dropping the unmuted
                    // member and any later pages already loaded.
                    pageIndex = 1;
                    getEstoppelMember();
                }
            }

            @Override
            public void disposable(Disposable d) {
            }

            @Override
            public void onError(int code, String msg) {
                // A failed unmute is only logged. No toast appears and the list stays unchanged.
                Log.e("actEstoppel", "///" + msg);
            }
        });
    }
}
