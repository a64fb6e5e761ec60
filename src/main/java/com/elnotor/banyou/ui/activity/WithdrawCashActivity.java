package com.elnotor.banyou.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.CashAccountResponse;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 提现：millet 可提现数量，cash_rate 比例，isSettlement 为佣金结算提现
 */
public class WithdrawCashActivity extends BaseActivity {
    private String millet;
    private String cashRate;
    private boolean isSettlement;
    private EditText etAmount;

    @Override
    protected void parseInt(Bundle bundle) {
        if (bundle == null) return;
        millet = bundle.getString("millet", "0");
        cashRate = bundle.getString("cash_rate", "");
        isSettlement = bundle.getBoolean("isSettlement");
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_withdraw_cash;
    }

    @Override
    protected void initView() {
        etAmount = findViewById(R.id.et_withdraw_amount);
        ((TextView) findViewById(R.id.tv_withdraw_can)).setText(getString(R.string.withdraw_can, millet, cashRate));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_withdraw_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_withdraw_all).setOnClickListener(v -> etAmount.setText(millet));
        findViewById(R.id.tv_withdraw_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String amount = etAmount.getText().toString().trim();
        double value;
        try {
            value = TextUtils.isEmpty(amount) ? 0 : Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        double can = TextUtils.isEmpty(millet) ? 0 : Double.parseDouble(millet);
        if (value <= 0 || value > can) {
            MyToast.INSTANCE.show(this, getString(R.string.withdraw_invalid));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("millet", amount);
        NetObserver<BaseResponse<CashAccountResponse>> observer = new NetObserver<BaseResponse<CashAccountResponse>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<CashAccountResponse> response) {
                MyToast.INSTANCE.show(WithdrawCashActivity.this, getString(R.string.withdraw_done));
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                MyToast.INSTANCE.show(WithdrawCashActivity.this, errorMsg);
            }

            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }
        };
        if (isSettlement) AppApiService.getInstance().settlementCash(map, observer);
        else AppApiService.getInstance().cash(map, observer);
    }
}
