/*
 * Shows the messages left on one confession as a paged list, and lets the user post messages,
 * reply, report and delete. The confession id and the poster's user id come from the launching
 * Intent. loadData fetches pages into the adapter and updates the refresh layout's state. The
 * input view's text result goes to leaveMsg, which reloads page one after a successful post. Row
 * taps on the reply button set the reply target. Row taps on the report button store the chosen
 * row in shared fields, and the dialog's third option then either opens the report screen or calls
 * delConfessionComment.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.ui.dynamic.adapter.ConfessionMessageListAdapter;
import com.elnotor.banyou.ui.fragment.dialog.ReportBlockDialogFragment;
import com.elnotor.banyou.ui.live.entity.ConfessionMessageListBean;
import com.elnotor.banyou.view.InputView;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sobot.chat.utils.ToastUtil;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 忏悔留言列表
 */

public class ConfessionMessageListActivity extends BaseActivity {


    @BindView(R.id.status_view)
    View statusView;
    @BindView(R.id.tb_bar)
    TitleBar tbBar;
    @BindView(R.id.rc_confession_confession)
    RecyclerView rcConfessionConfession;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_input)
    InputView ivInput;

    /**
     * 1-based page number sent as page_index; load-more increments it, refresh resets it to 1, and
     * a failed load-more undoes the increment.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private ConfessionMessageListAdapter confessionMessageListAdapter;
    /**
     * The confession id and userId both default to -1 when the Intent lacks them; userId is the
     * poster, not the signed-in user.
     */
    private int confessionId;
    /**
     * The user id that a new message replies to; -1 (or any value of 0 or less) means a plain
     * message with no reply target.
     */
    private int selectId = -1;
    private int userId;
    /**
     * The row picked for report or delete; it starts as an empty bean so it is non-null before any
     * row is chosen.
     */
    private ConfessionMessageListBean.DataBean reportDetail = new ConfessionMessageListBean.DataBean();
    private boolean isMySelf = false;
    private ReportBlockDialogFragment reportBlockDialogFragment;
    /**
     * The adapter position of the picked row; it stays -1 until a report tap, and delete only
     * removes a row when it is not -1.
     */
    private int pos = -1;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_confession_message_list;
    }

    @Override
    protected void initBase() {
        systemUpdateBarColor(R.color.black, false);
        //处理软键盘遮挡问题, 软件盘自适应
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void initView() {
        super.initView();
        reportBlockDialogFragment = new ReportBlockDialogFragment();
        ivInput.prohibitImage(true);
        userId = getIntent().getIntExtra("userId", -1);
        confessionId = getIntent().getIntExtra("confessionId", -1);
        rcConfessionConfession.setLayoutManager(new LinearLayoutManager(mthis));
        // The adapter is created here but only set on the list in loadData's success path, so
        // nothing is shown before the first response.
        confessionMessageListAdapter = new ConfessionMessageListAdapter();
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: loading more from page 1 requests page 2; if that request fails,
                // onError sets pageIndex back to 1 so the next load-more asks for page 2 again.
                pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadData();
            }
        });


        //发送留言
        ivInput.setInputTextResult(new InputView.InputTextResult() {
            @Override
            public void result(@NotNull String text, @Nullable List<String> mUrlList) {
                // The image list is ignored, so only text is sent; whether it is a reply depends
                // on selectId at this moment.
                leaveMsg(text);
            }

            @Override
            public void keyBoardHide() {
                // Hiding the keyboard clears the reply target, so the next message is posted as a
                // plain message unless a reply button is tapped again.
                selectId = -1;
            }
        });


        confessionMessageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Reply rules: a row written by the poster can't be replied to, and only the
                    // signed-in poster may reply; the poster check compares the stored user id
                    // string with userId as text.
                    case R.id.tv_confession_reply://回复
                        //不能对自己进行回复，仅发布者本人可回复留言
                        if ((confessionMessageListAdapter.getItem(position).getUserdetail().getUser_id()) == userId) {
                            ToastUtil.showToast(ConfessionMessageListActivity.this, "不能对自己进行回复!");
                            return;
                        } else if (!MyApplication.getInstance().getUserId_2().equals(String.valueOf(userId))) {
                            ToastUtil.showToast(ConfessionMessageListActivity.this, "没有对留言进行回复的权限!");
                            return;
                        }
                        // The hint shows "@" followed by the numeric user id, for example "@57",
                        // and the input panel opens for the reply.
                        selectId = (confessionMessageListAdapter.getItem(position).getUserdetail().getUser_id());
                        ivInput.setHintTextContent("@" + (confessionMessageListAdapter.getItem(position).getUserdetail().getUser_id()));
                        ivInput.showInput();

                        break;
                    case R.id.img_report://举报
                        reportDetail = confessionMessageListAdapter.getItem(position);
                        // Integer.valueOf throws NumberFormatException if the stored user id is
                        // not numeric; the boxed value is unboxed for this comparison.
                        isMySelf = Integer.valueOf(MyApplication.getInstance().getUserId_2()) == reportDetail.getUserdetail().getUser_id();
                        // The row, its ownership flag and its position are all set before the
                        // dialog opens, because the dialog callbacks read these fields later.
                        pos = position;
                        showDialogFragment();
                        break;
                }
            }
        });


        // Only the third option is acted on; its label, set in showDialogFragment, decides whether
        // it reports or deletes.
        reportBlockDialogFragment.setOneTextListener(new ReportBlockDialogFragment.OneTextListener() {
            @Override
            public void onOneTextListener(String name) {

            }


            @Override
            public void onTwoTextListener(String name) {
            }

            @Override
            public void onThreeTextListener(String threeName) {
                // Report passes the message id, the writer's nickname, the content and the
                // writer's id to RepoetActicity, with "dynamicMessage" as the report type.
                if (threeName.equals("举报")) {
                    Intent intent = new Intent(ConfessionMessageListActivity.this, RepoetActicity.class);
                    intent.putExtra("repoetType", "dynamicMessage");
                    intent.putExtra("dynamicId", reportDetail.getId()); //动态详情id
                    intent.putExtra("dynamicUserName", reportDetail.getUserdetail().getNickname()); //动态用户名称
                    intent.putExtra("dynamicContent", reportDetail.getContent()); //动态详情内容
                    intent.putExtra("uId", reportDetail.getUserdetail().getUser_id()); //动态用户id
                    startActivity(intent);
                    reportBlockDialogFragment.dismiss();
                }

                // Delete is offered only when the picked row belongs to the signed-in user; the
                // dialog closes at once without waiting for the server.
                if (threeName.equals("删除")) {
                    delConfessionComment();
                    reportBlockDialogFragment.dismiss();
                }


            }

            @Override
            public void onFourTextListener(String cancelName) {
            }

            @Override
            public void onFiveTextListener(String cancelName) {
            }
        });

        //触摸列表时收起输入面板
        rcConfessionConfession.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ivInput.resetLayout();
            }
            return false;
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down event outside any consuming view collapses the input panel and is reported as not
        // handled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ivInput.resetLayout();
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void loadData() {
        // Each call sends the current pageIndex, so callers set pageIndex before calling: 1 for
        // refresh or after posting, incremented for load-more.
        super.loadData();
        Map<String, Object> map = new HashMap<>();
        map.put("fcmid", confessionId);
        map.put("page_index", pageIndex);
        map.put("page_size", pageSize);
        AppApiService.getInstance().getConfessionMessageList(map, new NetObserver<BaseResponse<ConfessionMessageListBean>>(this, false) {
            @Override
            public void disposable(Disposable disposable) {
            }

            @Override
            public void onSuccess(BaseResponse<ConfessionMessageListBean> response) {
                if (response.getData().getData() != null) {
                    if (response.getData().getData().size() > 0) {
                        // Page 1 replaces the adapter data and clears any earlier no-more-data
                        // state; later pages are appended.
                        if (pageIndex == 1) {
                            smartRefreshLayout.finishRefresh();
                            confessionMessageListAdapter.setNewData(response.getData().getData());
                            smartRefreshLayout.setNoMoreData(false);
                        } else {
                            confessionMessageListAdapter.addData(response.getData().getData());
                            smartRefreshLayout.finishLoadMore();
                        }
                        rcConfessionConfession.setAdapter(confessionMessageListAdapter);
                    } else {
                        // An empty later page marks the end of the list, so load-more stops; an
                        // empty first page only ends the refresh and keeps the old rows.
                        if (pageIndex == 1) {
                            smartRefreshLayout.finishRefresh();
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    confessionMessageListAdapter.notifyDataSetChanged();
                } else {
                    // A null list clears the adapter.
                    confessionMessageListAdapter.setNewData(null);
                    rcConfessionConfession.setAdapter(confessionMessageListAdapter);
                    confessionMessageListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (pageIndex == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    // Undoes the load-more increment so the same page is requested again next
                    // time.
                    pageIndex--;
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }


    /**
     * 删除忏悔留言
     */
    private void delConfessionComment() {
        Map<String, Object> map = new HashMap<>();
        // The server deletes the message by its id; the local row is removed only when the
        // response code is 0.
        map.put("evalid", reportDetail.getId());
        AppApiService.getInstance().delConfessionEvaluate(map, new NetObserver<BaseResponse<Object>>(this, false) {
            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (response.getCode() == 0) {
                    if (pos != -1) {
                        // Removes by the saved position, so it relies on the list not having been
                        // reloaded since the row was picked.
                        confessionMessageListAdapter.remove(pos);
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                MyToast.INSTANCE.show(ConfessionMessageListActivity.this, errorMsg);
            }
        });


    }


    /**
     * 留言
     *
     * @param text 留言内容
     */
    private void leaveMsg(String text) {
        Map map = new HashMap();
        map.put("fcmid", confessionId);//忏悔id
        map.put("content", text);//内容
        // Example: selectId 57 sends "57" as touid, while -1 sends an empty string, which posts a
        // plain message.
        map.put("touid", selectId > 0 ? selectId + "" : "");//回复某人id
        map.put("imgs", "");//图片地址 逗号分隔
        AppApiService.getInstance().leaveMsg(map, new NetObserver<BaseResponse<Object>>(this, false) {
            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (response.getCode() == 0) {
                    ToastUtil.showToast(ConfessionMessageListActivity.this, "留言成功！");
                    // After a successful post the list reloads from page 1, and the input text is
                    // cleared.
                    pageIndex = 1;
                    ConfessionMessageListActivity.this.loadData();
                    ivInput.clearText();

                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                MyToast.INSTANCE.show(ConfessionMessageListActivity.this, errorMsg);
            }
        });
    }


    /**
     * 举报，删除
     */
    private void showDialogFragment() {
        // Showing is skipped while the fragment is already added, showing or being removed, which
        // stops quick repeat taps from showing it twice.
        if (!reportBlockDialogFragment.isAdded() && !reportBlockDialogFragment.isShowing() && !reportBlockDialogFragment.isRemoving()) {
            Bundle bundle = new Bundle();
            bundle.putString("oneName", "");
            bundle.putString("twoName", "");
            // Only the third slot has a label: "删除" (delete) for the user's own message, otherwise
            // "举报" (report); onThreeTextListener branches on this same text.
            if (isMySelf) {
                bundle.putString("threeName", "删除");
            } else {
                bundle.putString("threeName", "举报");
            }
            bundle.putString("mFourName", "");
            bundle.putString("mFiveName", "");
            bundle.putBoolean("showCancel", true);
            reportBlockDialogFragment.setArguments(bundle);
            reportBlockDialogFragment.show(getSupportFragmentManager(), "SumbitRepoetDialogFragment");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @OnClick({R.id.tb_bar, R.id.status_view, R.id.rc_confession_confession, R.id.smartRefreshLayout})
    public void onViewClicked(View view) {
        // Each of the four bound ids has a case, and every case does nothing.
        switch (view.getId()) {
            case R.id.tb_bar:
                break;
            case R.id.status_view:
                break;
            case R.id.rc_confession_confession:
                break;
            case R.id.smartRefreshLayout:
                break;
        }
    }

}
