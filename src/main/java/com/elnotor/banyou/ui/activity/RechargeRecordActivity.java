/*
 * Shows one of three paged record lists (balance, recharge or purchase) chosen by the "type"
 * extra. The type picks the title and adapter in initView and the request in loadData. The initial
 * load and pull-to-refresh request from offset 0 and replace the list. Load-more sets offset to
 * the current row count and appends. Each response callback uses offset to decide whether to
 * finish a refresh or a load-more, and whether an empty result means an empty screen or the end of
 * the list.
 */
package com.elnotor.banyou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.callback.EmptyCallback;
import com.elnotor.banyou.entity.response.BuyRecordResponse;
import com.elnotor.banyou.entity.response.CashRecodResponse;
import com.elnotor.banyou.entity.response.RechargeResponse;
import com.elnotor.banyou.ui.adapter.CashRecordAdapter;
import com.elnotor.banyou.ui.adapter.RechargeAdapter;
import com.elnotor.banyou.ui.adapter.RechargeRecordAdapter;
import com.elnotor.banyou.utils.Toasty;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeRecordActivity extends BaseActivity {
    @BindView(R.id.recyclerView_blacklist)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tb_bar)
    TitleBar mTbBar;
    /**
     * Only the adapter matching type is created in initView. The other two stay null for the
     * activity's lifetime.
     */
    private RechargeRecordAdapter rechargeRecordAdapter;
    /**
     * Rows already shown. Zero selects the replace path in onSuccess, and anything greater selects
     * append.
     */
    private int offset = 0;
    /**
     * Read once from the extras. It is compared only with string literals, so a null value matches
     * no named type.
     */
    private String type;
    private RechargeAdapter rechargeAdapter;
    private CashRecordAdapter cashRecordAdapter;

    @Override
    protected View layoutLoadService() {
        return mRefreshLayout;
    }


    @Override
    protected void parseInt(Bundle bundle) {
        super.parseInt(bundle);
        type = bundle.getString("type");
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mthis));


        // Any type other than "balance" or "recharge", including null, gets the purchase title and
        // rechargeRecordAdapter.
        if ("balance".equals(type)) {
            mTbBar.setTitleText(getString(R.string.balance_record));
            cashRecordAdapter = new CashRecordAdapter();
            mRecyclerView.setAdapter(cashRecordAdapter);
        } else if ("recharge".equals(type)) {
            mTbBar.setTitleText(getString(R.string.czjl));
            rechargeAdapter = new RechargeAdapter();
            mRecyclerView.setAdapter(rechargeAdapter);
        } else {
            mTbBar.setTitleText(getString(R.string.buy_record));
            rechargeRecordAdapter = new RechargeRecordAdapter();
            mRecyclerView.setAdapter(rechargeRecordAdapter);
        }


    }


    @Override
    protected void initData() {
        super.initData();
        // offset is still 0 here, so the first response takes the replace path.
        loadData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The adapter chosen mirrors initView's branches, so it is the one that exists.
                // Example: after a first page of 10 rows, offset becomes 10 and the next request
                // starts there.
                if ("balance".equals(type)) {
                    offset = cashRecordAdapter.getItemCount();
                } else if ("recharge".equals(type)) {
                    offset = rechargeAdapter.getItemCount();
                } else {
                    offset = rechargeRecordAdapter.getItemCount();
                }

                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting offset makes the response replace the list and re-enable load-more.
                offset = 0;
                loadData();
            }
        });
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }
     @Override
     public boolean isResetStatsBarColor() {
          return true;
     }

    @Override
    protected boolean isInitLoadService() {
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A new map per call, so only the current offset and, for two types, length are sent.
        Map<String, Object> params = new HashMap<>();

        params.put("offset", offset);


        // The balance request sends only offset. Page size is left to the server, and load-more
        // still advances by however many rows arrived.
        if ("balance".equals(type)) {

            AppApiService.getInstance().getCashLogs(params, new NetObserver<BaseResponse<List<CashRecodResponse>>>(mthis, false) {
                @Override
                public void disposable(Disposable d) {
                    addCompositeDisposable(d);
                }

                @Override
                public void onSuccess(BaseResponse<List<CashRecodResponse>> baseResponse) {


                    List<CashRecodResponse> data = baseResponse.getData();
                    // Non-empty result: append after a load-more, or replace after a refresh. The
                    // refresh path also shows the success state.
                    if (data.size() > 0) {
                        if (offset > 0) {
                            mRefreshLayout.finishLoadMore();
                            cashRecordAdapter.addData(data);
                        } else {
                            mRefreshLayout.finishRefresh();
                            loadService.showSuccess();
                            cashRecordAdapter.setNewData(data);
                            // Clears a no-more-data flag left by an earlier
                            // finishLoadMoreWithNoMoreData, so load-more works again after a
                            // refresh.
                            mRefreshLayout.setNoMoreData(false);
                        }
                    } else {
                        // An empty first page shows the empty callback. An empty later page marks
                        // the list as complete, which stops further load-more until a non-empty
                        // refresh.
                        if (offset == 0) {
                            loadService.showCallback(EmptyCallback.class);
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }


                }

                @Override
                public void onError(int code, String message) {
                    Toasty.info(mthis, "提现记录：error").show();
                    // The callback does not know whether a refresh or a load-more started it, so
                    // it ends both. The null check covers a response arriving after unbind has
                    // cleared the view.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }
            });


        } else if ("buy".equals(type)) {
            // Page size of 10. For example, the third load-more after pages of 10 sends offset 30
            // and length 10.
            params.put("length", 10);
            AppApiService.getInstance().buyRecord(params, new NetObserver<BaseResponse<List<BuyRecordResponse>>>(mthis, false) {
                @Override
                public void disposable(Disposable d) {
                    addCompositeDisposable(d);
                }

                @Override
                public void onSuccess(BaseResponse<List<BuyRecordResponse>> listBaseResponse) {
                    List<BuyRecordResponse> data = listBaseResponse.getData();
                    if (data.size() > 0) {
                        if (offset > 0) {
                            mRefreshLayout.finishLoadMore();
                            rechargeRecordAdapter.addData(data);
                        } else {
                            mRefreshLayout.finishRefresh();
                            loadService.showSuccess();
                            rechargeRecordAdapter.setNewData(data);
                            mRefreshLayout.setNoMoreData(false);
                        }
                    } else {
                        if (offset == 0) {
                            loadService.showCallback(EmptyCallback.class);
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                }

                @Override
                public void onError(int code, String message) {
                    Toasty.info(mthis, "购买记录：error").show();
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }
            });
        } else if ("recharge".equals(type)) {
            // Same paging as the buy branch, but the error callback below shows no toast.
            params.put("length", 10);
            AppApiService.getInstance().getOrders(params, new NetObserver<BaseResponse<List<RechargeResponse>>>(mthis, false) {
                @Override
                public void disposable(Disposable d) {
                    addCompositeDisposable(d);
                }

                @Override
                public void onSuccess(BaseResponse<List<RechargeResponse>> listBaseResponse) {
                    List<RechargeResponse> data = listBaseResponse.getData();
                    if (data.size() > 0) {
                        if (offset > 0) {
                            mRefreshLayout.finishLoadMore();
                            rechargeAdapter.addData(data);
                        } else {
                            mRefreshLayout.finishRefresh();
                            loadService.showSuccess();
                            rechargeAdapter.setNewData(data);
                            mRefreshLayout.setNoMoreData(false);
                        }
                    } else {
                        if (offset == 0) {
                            loadService.showCallback(EmptyCallback.class);
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                }

                @Override
                public void onError(int code, String message) {
                    // Ends whichever refresh or load-more is running. There is no message for the
                    // recharge list.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }
            });
        }

    }
}
