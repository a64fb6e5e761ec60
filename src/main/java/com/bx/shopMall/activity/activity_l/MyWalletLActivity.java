package com.bx.shopMall.activity.activity_l;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.BalanceDetailLAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.BalanceDetailItemBean;
import com.bx.shopMall.bean.MyShopUserInfoBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的钱包：余额、充值、提现和余额明细
 */
public class MyWalletLActivity extends BaseActivity {
    private static final int PAGE_SIZE = 10;
    private TextView tvBalance;
    private BalanceDetailLAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private View llNodata;
    private String balance = "0.00";
    private int page = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_wallet_l;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的钱包");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        tvBalance = findViewById(R.id.tv_balance);
        llNodata = findViewById(R.id.ll_nodata);
        refreshLayout = findViewById(R.id.refreshLayout);
        adapter = new BalanceDetailLAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_recharge).setOnClickListener(v -> startActivity(new Intent(this, WalletRechargeLActivity.class)));
        findViewById(R.id.tv_withdraw).setOnClickListener(v -> {
            Intent intent = new Intent(this, WithdrawLActivity.class);
            intent.putExtra("applyType", 0);
            intent.putExtra("moneyNum", balance);
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(r -> {
            page = 1;
            loadDetail();
        });
        refreshLayout.setOnLoadMoreListener(r -> loadDetail());
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        loadBalance();
        loadDetail();
    }

    private void loadBalance() {
        AppApiService.getInstance().getShopUserInfo(new HashMap<>(), new NetObserver<BaseResponse<MyShopUserInfoBean>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<MyShopUserInfoBean> response) {
                if (response.getData() == null) return;
                balance = response.getData().getBalance_money();
                tvBalance.setText(balance);
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }

    private void loadDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_size", PAGE_SIZE);
        AppApiService.getInstance().getBalanceDetail(map, new NetObserver<BaseResponse<BalanceDetailItemBean>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<BalanceDetailItemBean> response) {
                List<BalanceDetailItemBean.ListBean> list = response.getData() == null ? null : response.getData().getList();
                if (page == 1) adapter.setNewData(list);
                else if (list != null) adapter.addData(list);
                refreshLayout.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
                llNodata.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                page++;
                refreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void onError(int code, String message) {
                refreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }
}
