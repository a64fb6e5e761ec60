package com.bx.shopMall.activity.activity_l;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.ShopRechargeMoneyAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.entity.ShopRechargeMoneyBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 余额充值：选择充值面额，下单后去支付
 */
public class WalletRechargeLActivity extends BaseActivity {
    private ShopRechargeMoneyAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_wallet_recharge_l;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("余额充值");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        adapter = new ShopRechargeMoneyAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelect(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_recharge).setOnClickListener(v -> recharge());
    }

    @Override
    protected void initData() {
        AppApiService.getInstance().getRechargeList(new HashMap<>(), new NetObserver<BaseResponse<ShopRechargeMoneyBean>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<ShopRechargeMoneyBean> response) {
                adapter.setNewData(response.getData() == null ? null : response.getData().getList());
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }

    private void recharge() {
        ShopRechargeMoneyBean.ListBean selected = null;
        for (ShopRechargeMoneyBean.ListBean item : adapter.getData()) {
            if (item.isSelect()) selected = item;
        }
        if (selected == null) {
            ToastUtils.showShort("请选择充值金额");
            return;
        }
        String payMoney = selected.getBuy_price();
        Map<String, Object> map = new HashMap<>();
        map.put("recharge_id", selected.getRecharge_id());
        AppApiService.getInstance().createRechargeOrder(map, new NetObserver<BaseResponse<String>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                Intent intent = new Intent(WalletRechargeLActivity.this, PayMethodLActivity.class);
                intent.putExtra("outTradeNo", response.getData());
                intent.putExtra("payMoney", payMoney);
                startActivity(intent);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }
}
