/*
 * Shows one circle's members in two lists, one filled from the circle management endpoint and one
 * filled page by page from the common member endpoint, and lets the viewer act on a member.
 * Tapping a row's report control stores that row's uid and power in fields, then opens a shared
 * ReportBlockDialogFragment. The dialog's menu labels depend on the viewer's own power in
 * circleAuthority, which is read from the management list. The dialog's callbacks match the tapped
 * label text and run the role change, mute, expel or report action, each of which reads the stored
 * circleId and mUid. Each successful action, and every onResume, reloads both lists.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.ui.dynamic.adapter.MemberAdapter;
import com.elnotor.banyou.ui.dynamic.adapter.MemberMangementAdapter;
import com.elnotor.banyou.ui.fragment.dialog.ReportBlockDialogFragment;
import com.elnotor.banyou.ui.live.entity.MemberBean;
import com.elnotor.banyou.ui.live.entity.MemberManagementBean;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sobot.chat.utils.ToastUtil;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberManagementactivity extends BaseActivity {

    @BindView(R.id.rv_founder_administrator_item)
    RecyclerView rvFounderAdministratorItem;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Adapter for the list returned by circleMemeberManager(); its rows also supply the viewer's
     * own power.
     */
    private MemberMangementAdapter memberMangementAdapter;
    /**
     * 成员
     */
    @BindView(R.id.rv_member_item)
    RecyclerView rvMemberItem;
    /**
     * Adapter for the paged list filled by loadData().
     */
    private MemberAdapter memberAdapter;
    @BindView(R.id.tv_founder_administrator)
    TextView tvFounderAdministrator;
    @BindView(R.id.tv_member)
    TextView tvMember;
    /**
     * A single dialog instance is reused for every row, so its arguments are replaced each time it
     * is shown.
     */
    private ReportBlockDialogFragment reportBlockDialogFragment; //举报禁言驱逐的弹框
    /**
     * 圈子id
     */
    private String circleId = "";
    /**
     * Sent as page_index; the value 1 selects the replace-and-finish-refresh branch in loadData().
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    //拿圈子内的id
    private int mUid;
    /**
     * 举报禁言驱逐弹框
     */
    private Bundle bundle;
    /**
     * 选中成员的权限
     */
    private int type;
    @BindView(R.id.title_bar)
    TitleBar tbBar;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name_comment)
    TextView tvNameComment;
    @BindView(R.id.tx_lin_t)
    TextView txLinT;
    @BindView(R.id.tx_lin_o)
    TextView txLinO;
    /**
     * Stays 0 until circleMemeberManager() finds the current user in the management list, so until
     * that response arrives every viewer gets the member menu with only the report entry.
     */
    private int circleAuthority = 0;//当前账号的权限，0 成员，1群主，2管理员

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //状态栏使用深色字体
        mImmersionBar.statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        reportBlockDialogFragment = new ReportBlockDialogFragment();

        // The circle id arrives as an int extra and is kept as a string; a missing extra becomes
        // "-1" and is sent to the server as is.
        circleId = String.valueOf(getIntent().getIntExtra("circleId", -1));
        rvFounderAdministratorItem.setLayoutManager(new LinearLayoutManager(mthis));
        rvMemberItem.setLayoutManager(new LinearLayoutManager(mthis));
        memberMangementAdapter = new MemberMangementAdapter();
        // Both adapters exist before initListener() attaches click handlers to them, and before
        // either network response assigns them to a RecyclerView.
        memberAdapter = new MemberAdapter(this);
        //群员加载
        circleMemeberManager();
    }

    @Override
    protected void initListener() {
        super.initListener();

        memberMangementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the member list handler, this one also replaces circleId with the row's
                // own circle id before any action is taken.
                circleId = String.valueOf(memberMangementAdapter.getItem(position).getCircle_id());
                mUid = memberMangementAdapter.getItem(position).getUid();
                type = memberMangementAdapter.getItem(position).getPower();
                // Only the tv_report_open child view is handled; other child clicks still update
                // circleId, mUid and type but open nothing.
                switch (view.getId()) {
                    case R.id.tv_report_open:
                        // Owner (1): full menu with a role toggle; admin (2): mute and expel only
                        // for plain members; member (0): report only. Empty labels leave those
                        // entries blank.
                        switch (circleAuthority) {
                            case 0://当前是圈子的成员
                                bundle = new Bundle();
                                bundle.putString("oneName", "");
                                bundle.putString("twoName", "");
                                bundle.putString("threeName", "");
                                bundle.putString("mFourName", "举报");
                                bundle.putString("mFiveName", "");
                                bundle.putBoolean("showCancel", true);
                                showReportBlockDialog(bundle);
                                break;
                            case 1://当前是圈子的群主
                                // The first entry's text decides the role request: an admin row
                                // offers demotion to member (power "0"); a row with any other
                                // power offers promotion to admin (power "2").
                                if (type == 2) {//是管理员
                                    bundle = new Bundle();
                                    bundle.putString("oneName", "设置为普通成员");
                                    bundle.putString("twoName", "禁言");
                                    bundle.putString("threeName", "驱逐");
                                    bundle.putString("mFourName", "举报");
                                    bundle.putString("mFiveName", "");
                                    bundle.putBoolean("showCancel", true);
                                    showReportBlockDialog(bundle);
                                } else { //不是管理员
                                    bundle = new Bundle();
                                    bundle.putString("oneName", "设置为管理员");
                                    bundle.putString("twoName", "禁言");
                                    bundle.putString("threeName", "驱逐");
                                    bundle.putString("mFourName", "举报");
                                    bundle.putString("mFiveName", "");
                                    bundle.putBoolean("showCancel", true);
                                    showReportBlockDialog(bundle);
                                }
                                break;
                            case 2://当前是圈子的管理员
                                // An admin may mute or expel only rows with power 0; rows with
                                // power 1 or 2 get the report-only menu from the next two
                                // branches.
                                if (type == 0) {
                                    bundle = new Bundle();
                                    bundle.putString("oneName", "");
                                    bundle.putString("twoName", "禁言");
                                    bundle.putString("threeName", "驱逐");
                                    bundle.putString("mFourName", "举报");
                                    bundle.putString("mFiveName", "");
                                    bundle.putBoolean("showCancel", true);
                                    showReportBlockDialog(bundle);
                                }
                                if (type == 1) {
                                    bundle = new Bundle();
                                    bundle.putString("oneName", "");
                                    bundle.putString("twoName", "");
                                    bundle.putString("threeName", "");
                                    bundle.putString("mFourName", "举报");
                                    bundle.putString("mFiveName", "");
                                    bundle.putBoolean("showCancel", true);
                                    showReportBlockDialog(bundle);
                                }
                                if (type == 2) {
                                    bundle = new Bundle();
                                    bundle.putString("oneName", "");
                                    bundle.putString("twoName", "");
                                    bundle.putString("threeName", "");
                                    bundle.putString("mFourName", "举报");
                                    bundle.putString("mFiveName", "");
                                    bundle.putBoolean("showCancel", true);
                                    showReportBlockDialog(bundle);
                                }
                                break;

                        }
                        break;
                }
            }
        });

        // Builds the same role-based menus as the management list handler, using the paged member
        // rows.
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // circleId is left as it is here, so actions use the id from the intent or from
                // the last tapped management row.
                mUid = memberAdapter.getItem(position).getUid();
                type = memberAdapter.getItem(position).getPower();
                switch (view.getId()) {
                    case R.id.tv_report_open:
                        switch (circleAuthority) {
                            case 0://当前是圈子的成员
                                bundle = new Bundle();
                                bundle.putString("oneName", "");
                                bundle.putString("twoName", "");
                                bundle.putString("threeName", "");
                                bundle.putString("mFourName", "举报");
                                bundle.putString("mFiveName", "");
                                bundle.putBoolean("showCancel", true);
                                showReportBlockDialog(bundle);
                                break;
                            case 1://当前是圈子的群主
                                if (type == 2) {//是管理员
                                    bundle = new Bundle();
                                    bundle.putString("oneName", "设置为普通成员");
                                    bundle.putString("twoName", "禁言");
                                    bundle.putString("threeName", "驱逐");
                                    bundle.putString("mFourName", "举报");
                                    bundle.putString("mFiveName", "");
                                    bundle.putBoolean("showCancel", true);
                                    showReportBlockDialog(bundle);
                                } else { //不是管理员
                                    bundle = new Bundle();
                                    bundle.putString("oneName", "设置为管理员");
                                    bundle.putString("twoName", "禁言");
                                    bundle.putString("threeName", "驱逐");
                                    bundle.putString("mFourName", "举报");
                                    bundle.putString("mFiveName", "");
                                    bundle.putBoolean("showCancel", true);
                                    showReportBlockDialog(bundle);
                                }
                                break;
                            case 2://当前是圈子的管理员
                                if (type == 0) {
                                    bundle = new Bundle();
                                    bundle.putString("oneName", "");
                                    bundle.putString("twoName", "禁言");
                                    bundle.putString("threeName", "驱逐");
                                    bundle.putString("mFourName", "举报");
                                    bundle.putString("mFiveName", "");
                                    bundle.putBoolean("showCancel", true);
                                    showReportBlockDialog(bundle);
                                }
                                if (type == 1) {
                                    bundle = new Bundle();
                                    bundle.putString("oneName", "");
                                    bundle.putString("twoName", "");
                                    bundle.putString("threeName", "");
                                    bundle.putString("mFourName", "举报");
                                    bundle.putString("mFiveName", "");
                                    bundle.putBoolean("showCancel", true);
                                    showReportBlockDialog(bundle);
                                }
                                if (type == 2) {
                                    bundle = new Bundle();
                                    bundle.putString("oneName", "");
                                    bundle.putString("twoName", "");
                                    bundle.putString("threeName", "");
                                    bundle.putString("mFourName", "举报");
                                    bundle.putString("mFiveName", "");
                                    bundle.putBoolean("showCancel", true);
                                    showReportBlockDialog(bundle);
                                }
                                break;

                        }
                        break;
                }
            }
        });


        // Each callback receives the label text, and actions are chosen by exact string
        // comparison. The labels put into the bundles above must therefore match these literals
        // character for character, or the tap does nothing.
        reportBlockDialogFragment.setOneTextListener(new ReportBlockDialogFragment.OneTextListener() {
            @Override
            public void onOneTextListener(String type) {
                // For example, an owner taps an admin row, so type is 2, the first entry reads
                // "设置为普通成员", and actSetAdminOrMember("0") runs for the stored mUid.
                if (type.equals("设置为管理员")) {
                    //设置的接口
                    actSetAdminOrMember("2");
                }
                if (type.equals("设置为普通成员")) {
                    actSetAdminOrMember("0");
                }
            }

            @Override
            public void onTwoTextListener(String type) {
                if (type.equals("禁言")) {
                    //禁言的接口
                    actEstoppel();
                }

            }

            @Override
            public void onThreeTextListener(String type) {
                if (type.equals("驱逐")) {
                    //驱逐的接口
                    actsetexpel();
                }

            }

            @Override
            public void onFourTextListener(String type) {
                if (type.equals("举报")) {
                    // The report screen gets circleId as a String, uId as an int and the report
                    // kind "circleMember"; the dialog is closed after the activity is started.
                    Intent intent = new Intent(MemberManagementactivity.this, RepoetActicity.class);
                    intent.putExtra("circleId", circleId);
                    intent.putExtra("uId", mUid);
                    intent.putExtra("repoetType", "circleMember");
                    startActivity(intent);
                    if (reportBlockDialogFragment.isShowing()){
                        reportBlockDialogFragment.dismiss();
                    }
                }

            }

            @Override
            public void onFiveTextListener(String type) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only tv_name_comment has a branch, which opens MuteMemberActivity for the current circle.
     * Clicks on the other bound views fall through and do nothing.
     */
    @OnClick({R.id.title_bar, R.id.img_avatar, R.id.tv_name_comment, 2131366926, 2131366299, 2131364988, 2131366927,
            2131366492, 2131365003})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name_comment:
                Intent intent = new Intent(this, MuteMemberActivity.class);
                intent.putExtra("circleId", circleId);
                startActivity(intent);

                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the first page of members; onResume repeats this load.
        loadData();
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_member_mangement;
    }

    //圈子成员加载
    @Override
    protected void loadData() {
        super.loadData();
        // Sends circle_id as the string form of circleId, together with page_index and page_size.
        Map<String, Object> params = new HashMap<>();
        params.put("circle_id", circleId);
        params.put("page_index", pageIndex);
        params.put("page_size", pageSize);
        AppApiService.getInstance().getCommonMember(params, new NetObserver<BaseResponse<MemberBean>>(this,false) {

            @Override
            public void onSuccess(BaseResponse<MemberBean> memberBeanBaseResponse) {
                // The response list is set and the adapter attached before the null check. A null
                // list therefore clears the rows and skips every refresh or load-more finish call
                // below.
                memberAdapter.setNewData(memberBeanBaseResponse.getData().getData());
                rvMemberItem.setAdapter(memberAdapter);
                if (memberBeanBaseResponse.getData().getData() != null) {
                    if (memberBeanBaseResponse.getData().getData().size() > 0) {
                        // With pageIndex 1 a non-empty result replaces the rows and re-enables
                        // load more; any other page appends its rows and finishes the load-more
                        // gesture.
                        if (pageIndex == 1) {
                            smartRefreshLayout.finishRefresh();
                            memberAdapter.setNewData(memberBeanBaseResponse.getData().getData());
                            smartRefreshLayout.setNoMoreData(false);
                        } else {
                            memberAdapter.addData(memberBeanBaseResponse.getData().getData());
                            smartRefreshLayout.finishLoadMore();
                        }
                        rvMemberItem.setAdapter(memberAdapter);
                        memberAdapter.notifyDataSetChanged();
                    }

                    // This step runs for empty results as well. Page 1 ends the refresh, and any
                    // later page marks load-more as having no more data.
                    if (pageIndex == 1) {
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    //圈子成员 管理接口
    private void circleMemeberManager() {
        // Requests the management list for circle_id. The response both fills the first list and
        // sets circleAuthority.
        Map<String, Object> params = new HashMap<>();
        params.put("circle_id", circleId);
        AppApiService.getInstance().circleMemeberManager(params, new NetObserver<BaseResponse<List<MemberManagementBean>>>(this,false) {

            @Override
            public void onSuccess(BaseResponse<List<MemberManagementBean>> listBaseResponse) {
                // The whole response list replaces the adapter data; the list is also attached
                // here because initView() does not set this adapter on the RecyclerView.
                memberMangementAdapter.setNewData(listBaseResponse.getData());
                rvFounderAdministratorItem.setAdapter(memberMangementAdapter);
                memberMangementAdapter.notifyDataSetChanged();
                // Scans all rows for the logged-in user's uid, parsed from getUserId_2() with
                // Integer.valueOf. A non-numeric id throws NumberFormatException, and if the user
                // is not found circleAuthority keeps its previous value.
                for (MemberManagementBean bean : listBaseResponse.getData()) {
                    if (bean.getUid() == Integer.valueOf(MyApplication.getInstance().getUserId_2())) {
                        circleAuthority = bean.getPower();
                    }
                }
            }

            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 普通成员
     */
    private void getCommonMember() {


    }

    /**
     * 设置管理员与普通成员
     */

    private void actSetAdminOrMember(String type) {
        // Uses the circleId and mUid stored by the last row tap; power is the string code passed
        // in, "2" for admin and "0" for member.
        Map<String, Object> params = new HashMap<>();
        params.put("circle_id", circleId);
        params.put("uid", mUid);
        params.put("power", type);
        AppApiService.getInstance().actSetAdminOrMember(params, new NetObserver<BaseResponse<Object>>(this,false) {


            @Override
            public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                // Only a response code of 0 refreshes both lists and closes the dialog; any other
                // code leaves the dialog open and shows nothing.
                if (objectBaseResponse.getCode() == 0) {
                    //刷新成员列表
                    circleMemeberManager();
                    loadData();
                    if (reportBlockDialogFragment.isShowing()){
                        reportBlockDialogFragment.dismiss();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("actSetAdminOrMember", "///" + msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * 圈子禁言
     */
    private void actEstoppel() {
        // Mutes the stored member: the request always sends status "1" with circle_id and uid.
        Map<String, Object> params = new HashMap<>();
        params.put("circle_id", circleId);
        params.put("uid", mUid);
        params.put("status", "1");
        AppApiService.getInstance().actEstoppel(params, new NetObserver<BaseResponse<Object>>(this,false) {

            @Override
            public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                // On code 0 it shows a toast, reloads both lists so the muted state is picked up,
                // and closes the dialog.
                if (objectBaseResponse.getCode() == 0) {
                    ToastUtil.showToast(MemberManagementactivity.this, "禁言成功！");
                    //刷新成员列表
                    circleMemeberManager();
                    loadData();
                    if (reportBlockDialogFragment.isShowing()){
                        reportBlockDialogFragment.dismiss();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("actEstoppel", "///" + msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Expels the member stored in mUid from circleId; the request carries only those two
     * parameters.
     */
    private void actsetexpel() {

        Map<String, Object> params = new HashMap<>();
        params.put("circle_id", circleId);
        params.put("uid", mUid);
        AppApiService.getInstance().actsetexpel(params, new NetObserver<BaseResponse<Object>>(this,false) {

            @Override
            public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                // On code 0 it shows a toast, reloads both lists so the expelled member drops out
                // of them, and closes the dialog.
                if (objectBaseResponse.getCode() == 0) {
                    ToastUtil.showToast(MemberManagementactivity.this, "驱逐成功！");
                    //刷新成员列表
                    circleMemeberManager();
                    loadData();
                    if (reportBlockDialogFragment.isShowing()){
                        reportBlockDialogFragment.dismiss();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Failures are only logged under the method's tag; the dialog stays open and the
                // lists are not reloaded.
                Log.e("actsetexpel", "///" + msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }


    /**
     * 管理设置弹框
     */
    private void showReportBlockDialog(Bundle bundle) {
        // Acts as a toggle: the dialog is shown with new arguments only when it is not already
        // added; otherwise it is dismissed and the new bundle is discarded.
        if (!reportBlockDialogFragment.isAdded()) {
            reportBlockDialogFragment.setArguments(bundle);
            reportBlockDialogFragment.show(getSupportFragmentManager(), "ReportBlockDialogFragment", false);
        } else {
            reportBlockDialogFragment.dismiss(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are reloaded whenever the screen returns to the front, for example after the
        // report or mute screen closes, so changes made elsewhere show up.
        circleMemeberManager();
        loadData();
    }
}
