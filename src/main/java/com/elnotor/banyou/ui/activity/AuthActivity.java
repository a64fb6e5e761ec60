package com.elnotor.banyou.ui.activity;

import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;

/**
 * 实名认证：显示当前实名状态（verified 1 已认证，2 审核中，3 失败）
 */
public class AuthActivity extends BaseActivity {

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_auth_back).setOnClickListener(v -> finish());
        String verified = MyApplication.getInstance().getProperty("verified");
        int text = R.string.auth_title;
        if ("1".equals(verified)) text = R.string.home_real_name_authed;
        else if ("2".equals(verified)) text = R.string.home_real_name_shenhzhong;
        else if ("3".equals(verified)) text = R.string.home_real_name_failed;
        ((TextView) findViewById(R.id.tv_auth_state)).setText(text);
    }
}
