package com.elnotor.banyou.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.User;
import com.elnotor.banyou.utils.ClipBoardUtil;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 邀请好友：显示自己的邀请码，可复制
 */
public class PromoteInviteActivity extends BaseActivity {
    private TextView tvCode;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_promote_invite;
    }

    @Override
    protected void initView() {
        tvCode = findViewById(R.id.tv_invite_code);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_invite_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_invite_copy).setOnClickListener(v -> {
            String code = tvCode.getText().toString();
            if (TextUtils.isEmpty(code)) return;
            ClipBoardUtil.copy(code, this);
            MyToast.INSTANCE.show(this, getString(R.string.invite_copied));
        });
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("only_user", 0);
        AppApiService.getInstance().getUserInfo(map, new NetObserver<BaseResponse<User>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<User> response) {
                if (response.getData() != null) tvCode.setText(response.getData().getInvite_code());
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) MyToast.INSTANCE.show(PromoteInviteActivity.this, errorMsg);
            }

            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }
        });
    }
}
