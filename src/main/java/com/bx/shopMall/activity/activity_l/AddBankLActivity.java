package com.bx.shopMall.activity.activity_l;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.BankListAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.BankListBean;
import com.bx.shopMall.bean.BindCodeBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加银行卡提现账户：持卡人、开户银行（弹窗选择）、卡号、手机号与短信验证码
 */
public class AddBankLActivity extends BaseActivity {
    private EditText etName;
    private EditText etCard;
    private EditText etMobile;
    private EditText etCode;
    private TextView tvBank;
    private String bankName;
    private String key = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_add_bank_l;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("添加银行卡");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        etName = findViewById(R.id.et_name);
        etCard = findViewById(R.id.et_card);
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        tvBank = findViewById(R.id.tv_bank);
        tvBank.setOnClickListener(v -> loadBanks());
        findViewById(R.id.tv_send_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void loadBanks() {
        AppApiService.getInstance().getBankList(new HashMap<>(), new NetObserver<BaseResponse<List<BankListBean>>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<List<BankListBean>> response) {
                RecyclerView list = new RecyclerView(AddBankLActivity.this);
                list.setLayoutManager(new LinearLayoutManager(AddBankLActivity.this));
                list.setBackgroundColor(Color.WHITE);
                PopupWindow popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                BankListAdapter adapter = new BankListAdapter(popupWindow);
                adapter.setBankItemListener(item -> {
                    bankName = item.getTitle();
                    tvBank.setText(bankName);
                });
                list.setAdapter(adapter);
                adapter.setNewData(response.getData());
                popupWindow.showAsDropDown(tvBank);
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

    private void sendCode() {
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        AppApiService.getInstance().getSendBindCode(map, new NetObserver<BaseResponse<BindCodeBean>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<BindCodeBean> response) {
                if (response.getData() != null) key = response.getData().getKey();
                ToastUtils.showShort("验证码已发送");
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

    private void submit() {
        String name = etName.getText().toString().trim();
        String card = etCard.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(card) || TextUtils.isEmpty(bankName)
                || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请完整填写银行卡信息");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("realname", name);
        map.put("account_number", card);
        map.put("branch_bank_name", bankName);
        map.put("account_type", "bank");
        map.put("mobile", mobile);
        map.put("key", key);
        map.put("code", code);
        AppApiService.getInstance().addBankAccount(map, new NetObserver<BaseResponse<String>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                ToastUtils.showShort("添加成功");
                finish();
            }

            @Override
            public void onError(int c, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }
}
