package com.elnotor.banyou.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.callback.EmptyCallback;
import com.elnotor.banyou.entity.response.ConsumerDetails;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The coin spending log of the wallet, paged by offset like the recharge records: pull to
 * refresh reloads from 0, load-more asks from the rows already shown.
 */
public class ConsumerDetailsActivity extends BaseActivity {
    private TitleBar tbBar;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ConsumerAdapter adapter;
    private int offset = 0;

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
    protected View layoutLoadService() {
        return findViewById(R.id.refreshLayout);
    }

    @Override
    protected void initView() {
        super.initView();
        tbBar = findViewById(R.id.tb_bar);
        recyclerView = findViewById(R.id.recyclerView_blacklist);
        refreshLayout = findViewById(R.id.refreshLayout);
        tbBar.setBigTitleText(getString(R.string.wallet_consumer_details));
        tbBar.setImmersive(true);
        tbBar.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mthis));
        adapter = new ConsumerAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                offset = adapter.getItemCount();
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                offset = 0;
                loadData();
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
        Map<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        params.put("length", 10);
        AppApiService.getInstance().consumerDetails(params, new NetObserver<ConsumerDetails>(mthis, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(ConsumerDetails response) {
                List<ConsumerDetails.Item> data = response.getData();
                if (data != null && data.size() > 0) {
                    if (offset > 0) {
                        refreshLayout.finishLoadMore();
                        adapter.addData(data);
                    } else {
                        refreshLayout.finishRefresh();
                        loadService.showSuccess();
                        adapter.setNewData(data);
                        refreshLayout.setNoMoreData(false);
                    }
                } else if (offset == 0) {
                    refreshLayout.finishRefresh();
                    loadService.showCallback(EmptyCallback.class);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /** One spend a row: what was bought, the coins it cost and when. */
    static class ConsumerAdapter extends BaseQuickAdapter<ConsumerDetails.Item, BaseViewHolder> {
        ConsumerAdapter() {
            super(R.layout.item_wallet_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConsumerDetails.Item item) {
            helper.setText(R.id.tv_record_title, item.getTitle());
            helper.setText(R.id.tv_record_amount, mContext.getString(R.string.wallet_bean_amount, item.getBean()));
            helper.setText(R.id.tv_record_time, item.getCreate_time());
        }
    }
}
