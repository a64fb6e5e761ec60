package com.bx.shopMall.activity.activity_l;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.WithdrawMethodItemLAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.WithdrawAccountListBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现账户：设为默认（提现页使用默认账户）、添加账户
 */
public class WithdrawMethodLActivity extends BaseActivity {
    private WithdrawMethodItemLAdapter adapter;
    private View llNodata;

    @Override
    protected int initContentView() {
        return R.layout.activity_withdraw_method_l;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("提现账户");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        llNodata = findViewById(R.id.ll_nodata);
        adapter = new WithdrawMethodItemLAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("id", adapter.getItem(position).getId());
            AppApiService.getInstance().setDefaultBankAccount(map, new NetObserver<BaseResponse<String>>(this, true) {
                @Override
                public void onSuccess(BaseResponse<String> response) {
                    finish();
                }

                @Override
                public void onError(int code, String message) {
                    ToastUtils.showShort(message);
                }

                @Override
                public void disposable(Disposable d) {
                }
            });
        });
        findViewById(R.id.tv_add_account).setOnClickListener(v ->
                startActivity(new Intent("com.bingxin.BindWithdrawAccountActivity_lyg")
                        .putExtra("pay_type", "alipay").putExtra("isShopAccount", true)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppApiService.getInstance().getAccountList(new HashMap<>(), new NetObserver<BaseResponse<List<WithdrawAccountListBean>>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<List<WithdrawAccountListBean>> response) {
                adapter.setNewData(response.getData());
                llNodata.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
                llNodata.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }
}
