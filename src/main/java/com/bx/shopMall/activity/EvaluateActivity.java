/*
 * Shows a paged list of reviews for one goods item, filtered by review type, and lets the user
 * like or unlike a review. onCreate reads goods_id and site_id from the launching intent and wires
 * the list, the filter tabs and pull-to-refresh. It then calls getGoodsEvaluate for page 1. Every
 * reload goes through getGoodsEvaluate, which reads the shared page, page_size and explain_type
 * fields, so callers set those fields first. The like and unlike requests change the tapped list
 * entry in place and then redraw the whole list.
 */
package com.bx.shopMall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.EvaluateAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.base.TitleBar;
import com.bx.shopMall.model.GoodsEvaluateModel;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.util.UniversalItemDecoration;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.api.Constants;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  商品评论
 */
public class EvaluateActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    ImageButton imgBtnBack;
    TextView tvTitle;
    TextView tvRight;
    ConstraintLayout titleBar;
    RecyclerView rvEvaluate;
    SmartRefreshLayout refreshLayout;
    TitleBar tb_bar;


    /**
     * Goods whose reviews are listed, taken from the "goods_id" intent extra; 0 when the extra is
     * absent.
     */
    private int goods_id;

    /**
     * Sent with goods_id on each list request; 0 when the launching intent has no "site_id" extra.
     */
    private int site_id;

    TextView tvPraise;
    TextView tvMediumReview;
    TextView tvBadReview;
    TextView tvAll;

    int explain_type = 0;   //评论类型     0 为全部   1 好评  2 中评  3 差评   默认为0
    EvaluateAdapter evaluateAdapter = null;

    @Override
    protected int initContentView() {
        return R.layout.activity_evaluate;
    }

    /**
     * Backing list shared with evaluateAdapter; the click handlers index into it by adapter
     * position, and each change to it here is followed by notifyDataSetChanged.
     */
    List<GoodsEvaluateModel.GoodsEvaluateListModel> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findView has to run before ImmersionBar, because tb_bar is passed to titleBarMarginTop
        // and would still be null otherwise.
        findView();
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .titleBarMarginTop(tb_bar).navigationBarDarkIcon(true)
                .init();
        tvPraise = (TextView) findViewById(R.id.tvPraise);
        tvMediumReview = (TextView) findViewById(R.id.tvMediumReview);
        tvBadReview = (TextView) findViewById(R.id.tvBadReview);
        tvAll = (TextView) findViewById(R.id.tvAll);
        tvPraise.setOnClickListener(this);
        tvMediumReview.setOnClickListener(this);
        tvBadReview.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        // Missing extras give 0, and the list request is still sent with that 0.
        goods_id = getIntent().getIntExtra("goods_id", 0);
        site_id = getIntent().getIntExtra("site_id", 0);
        rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        // Sets only the bottom offset of every row, to the dp10 dimension, so rows are spaced
        // without side or top gaps.
        rvEvaluate.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = getResources().getDimensionPixelSize(R.dimen.dp10);
                return decoration;
            }
        });
        evaluateAdapter = new EvaluateAdapter(R.layout.item_goods_evaluation, mDatas);
        evaluateAdapter.bindToRecyclerView(rvEvaluate);
        evaluateAdapter.setEmptyView(getEmptyView());
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Opens the review detail screen through an implicit intent action, passing the tapped
        // review's evaluate_id and order_id as int extras.
        evaluateAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsEvaluateModel.GoodsEvaluateListModel evaluateDetailModel = mDatas.get(position);
            startActivity(new Intent("com.bingxin.live.ui.activity.MainEvaluateDetailActivity_lyg")
                    .putExtra("evaluate_id", evaluateDetailModel.getEvaluate_id())
                    .putExtra("order_id", evaluateDetailModel.getOrder_id()));
        });
        // Like toggle: without a logged-in user id it opens the login screen instead. Otherwise
        // is_praised 1 means the review is already liked, so the tap unlikes it, and any other
        // value likes it.
        evaluateAdapter.setOnBuyerShowPraisedListener(position -> {
            if (TextUtils.isEmpty(Constants.getUserId())) {
                startActivity(new Intent("com.bingxin.loginactivity_lyg"));
                return;
            }
            GoodsEvaluateModel.GoodsEvaluateListModel listBean = mDatas.get(position);
            if (listBean == null) {
                return;
            }
            if (listBean.getIs_praised() == 1) {
                loadCancelPraised(listBean.getEvaluate_id(), listBean);
            } else {
                loadPraised(listBean.getEvaluate_id(), listBean);
            }
        });
        getGoodsEvaluate();
    }

    /**
     * 点赞
     *
     */
    private void loadPraised(int evaluate_id, GoodsEvaluateModel.GoodsEvaluateListModel listBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("evaluate_id", evaluate_id);
        AppApiService.getInstance().addPraise(map, new NetObserver<BaseResponse>(this, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                // The flag and count change only when the server returns code 0, but a toast is
                // shown for any non-null response, falling back to the local success string when
                // msg is null.
                if (response != null) {
                    if (response.getCode() == 0) {
                        listBean.setIs_praised(1);
                        listBean.setPraise_count(listBean.getPraise_count() + 1);
                    }
                    Toast.makeText(context,
                            response.getMsg() == null ? getString(R.string.toast_evaluate_good_success) : response.getMsg(),
                            Toast.LENGTH_SHORT).show();
                }
                // Redraws the list even when the response was null or the code was not 0.
                evaluateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context,
                        msg == null ? getString(R.string.toast_evaluate_good_failed) : msg,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * 取消点赞
     *
     */
    private void loadCancelPraised(int evaluate_id, GoodsEvaluateModel.GoodsEvaluateListModel listBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("evaluate_id", evaluate_id);
        AppApiService.getInstance().cancelPraise(map, new NetObserver<BaseResponse>(this, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    if (response.getCode() == 0) {
                        listBean.setIs_praised(0);
                        // Example: a count of 0 becomes -1 and is clamped back to 0, so the shown
                        // count never goes below 0.
                        int praise_count = listBean.getPraise_count() - 1;
                        praise_count = praise_count < 0 ? 0 : praise_count;
                        listBean.setPraise_count(praise_count);
                    }
                    Toast.makeText(context,
                            response.getMsg() == null ? getString(R.string.toast_evaluate_cancel_good_success) : response.getMsg(),
                            Toast.LENGTH_SHORT).show();
                }
                evaluateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context,
                        msg == null ? getString(R.string.toast_evaluate_cancel_good_failed) : msg,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    private void findView() {
        rvEvaluate = findViewById(R.id.rvEvaluate);
        refreshLayout = findViewById(R.id.refreshLayout);
        tb_bar = findViewById(R.id.tb_bar);
    }

    private View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.view_empty_evaluate, null, false);
    }

    /**
     * Page numbers start at 1. onLoadMore raises page before the request and onError lowers it
     * again, so a failed load-more retries the same page next time.
     */
    private int page = 1;
    private int page_size = 10;

    /**
     * Requests page number page of size page_size for the current explain_type filter, sending the
     * login token from Constants along with goods_id and site_id.
     */
    private void getGoodsEvaluate() {
        AppApiService.getInstance().getEvaluateLists(page, page_size, goods_id, Constants.getToken(), site_id, explain_type,new NetObserver<BaseResponse<GoodsEvaluateModel>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<GoodsEvaluateModel> response) {
                // Page 1 replaces the list and later pages append; for example, after pages 1 and
                // 2 at size 10, mDatas holds up to 20 rows.
                if (page == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(response.getData().getList());
                evaluateAdapter.notifyDataSetChanged();
                // Both finish calls run so whichever gesture started the load, refresh or
                // load-more, stops its spinner.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onError(int code, String msg) {
                // Example: a load-more that moved page from 2 to 3 fails, so page goes back to 2;
                // page 1 is never lowered to 0.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (msg != null) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab sets its explain_type and disables only itself, so the one disabled tab marks
        // the active filter and cannot be tapped again.
        int id = v.getId();
        //好评
        if (id == R.id.tvPraise) {
            tvAll.setEnabled(true);
            tvPraise.setEnabled(false);
            tvMediumReview.setEnabled(true);
            tvBadReview.setEnabled(true);
            explain_type = 1;
        //中评
        } else if (id == R.id.tvMediumReview) {
            tvAll.setEnabled(true);
            tvPraise.setEnabled(true);
            tvMediumReview.setEnabled(false);
            tvBadReview.setEnabled(true);
            explain_type = 2;
        //全部评论
        } else if (id == R.id.tvAll) {
            tvAll.setEnabled(false);
            tvPraise.setEnabled(true);
            tvMediumReview.setEnabled(true);
            tvBadReview.setEnabled(true);
            explain_type = 0;
        //差评评论
        } else if (id == R.id.tvBadReview) {
            tvAll.setEnabled(true);
            tvPraise.setEnabled(true);
            tvMediumReview.setEnabled(true);
            tvBadReview.setEnabled(false);
            explain_type = 3;
        }
        // Any click, including one from an id not matched above, restarts at page 1 with the
        // current filter; the page 1 branch in onSuccess then clears the old rows.
        page =1;
        getGoodsEvaluate();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances to the next page; onSuccess appends because page is now above 1.
        page++;
        getGoodsEvaluate();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 with the same filter, replacing the list.
        page = 1;
        getGoodsEvaluate();
    }

}
