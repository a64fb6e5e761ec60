package com.elnotor.banyou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 发布文字动态；从圈子 / 话题页进入时带上 topicOrCircleId（topicOrCircleType 1 圈子，0 话题）。
 * 成功后以结果码 1200 返回 index，首页据此刷新动态列表
 */
public class PostNewActivity extends BaseActivity {
    private int index;
    private int topicOrCircleId;
    private int topicOrCircleType = -1;
    private String topicOrCircleName;
    private EditText etContent;

    @Override
    protected void parseInt(Bundle bundle) {
        if (bundle == null) return;
        index = bundle.getInt("index");
        topicOrCircleId = bundle.getInt("topicOrCircleId");
        topicOrCircleType = bundle.getInt("topicOrCircleType", -1);
        topicOrCircleName = bundle.getString("topicOrCircleName");
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_post_new;
    }

    @Override
    protected void initView() {
        etContent = findViewById(R.id.et_post_content);
        if (!TextUtils.isEmpty(topicOrCircleName)) ((TextView) findViewById(R.id.tv_post_topic)).setText("#" + topicOrCircleName);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_post_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_post_send).setOnClickListener(v -> send());
    }

    private void send() {
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            MyToast.INSTANCE.show(this, getString(R.string.post_empty));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", AppConfig.getAppConfig().getToken(getBaseContext()));
        params.put("content", content);
        params.put("location", AppConfig.lng + "," + AppConfig.lat);
        params.put("address", AppConfig.city);
        params.put("extend_circle", topicOrCircleType == 1 ? String.valueOf(topicOrCircleId) : "");
        params.put("extend_talk", topicOrCircleType == 0 ? String.valueOf(topicOrCircleId) : "");
        AppApiService.getInstance().postDynamic(params, new NetObserver<BaseResponse<Object>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                setResult(1200, new Intent().putExtra("index", index));
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                MyToast.INSTANCE.show(PostNewActivity.this, errorMsg);
            }

            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }
        });
    }
}
