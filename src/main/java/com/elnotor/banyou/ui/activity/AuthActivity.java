package com.elnotor.banyou.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 实名认证：填写真实姓名和身份证号提交认证（A:getverification），显示当前实名状态（verified 1 已认证，2 审核中，3 失败）。
 * 从主播申请来（isApplyAnchor）的认证通过后回到主播申请。
 */
public class AuthActivity extends BaseActivity {
    private boolean isApplyAnchor;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_auth;
    }

    @Override
    protected void parseInt(Bundle bundle) {
        isApplyAnchor = bundle != null && bundle.getBoolean("isApplyAnchor", false);
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_auth_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_auth_submit).setOnClickListener(v -> submit());
        showState();
    }

    /** The stored state; the form shows until the user is verified or in review. */
    private void showState() {
        String verified = MyApplication.getInstance().getProperty("verified");
        int text = R.string.auth_title;
        if ("1".equals(verified)) text = R.string.home_real_name_authed;
        else if ("2".equals(verified)) text = R.string.home_real_name_shenhzhong;
        else if ("3".equals(verified)) text = R.string.home_real_name_failed;
        ((TextView) findViewById(R.id.tv_auth_state)).setText(text);
        boolean done = "1".equals(verified) || "2".equals(verified);
        findViewById(R.id.ll_auth_form).setVisibility(done ? View.GONE : View.VISIBLE);
    }

    private void submit() {
        String name = ((EditText) findViewById(R.id.et_auth_name)).getText().toString().trim();
        String card = ((EditText) findViewById(R.id.et_auth_card)).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MyToast.INSTANCE.show(this, "请输入真实姓名");
            return;
        }
        if (card.length() != 18) {
            MyToast.INSTANCE.show(this, "请输入18位身份证号码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("real_name", name);
        map.put("id_card", card);
        showDialog("提交中...", false);
        AppApiService.getInstance().getverification(map, new NetObserver<BaseResponse<Object>>(this, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                dismissDialog();
                MyApplication.getInstance().setProperty("verified", "1");
                MyToast.INSTANCE.show(AuthActivity.this, "认证成功");
                if (isApplyAnchor) {
                    finish();
                    return;
                }
                showState();
            }

            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                MyToast.INSTANCE.show(AuthActivity.this, msg);
            }
        });
    }
}
