package com.elnotor.banyou.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.entity.response.MasterClickItemResponse;
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 口令找到好友: the user behind a pasted invite slogan, with follow and open-profile actions.
 */
public class SloganFindFriendDialog extends Dialog {
    private final ImageView ivAvatar;
    private final TextView tvNickName;
    private final TextView tvFollow;
    private String userId;
    private int follow;

    public SloganFindFriendDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_slogan_find_friend);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ivAvatar = findViewById(R.id.iv_slogan_avatar);
        tvNickName = findViewById(R.id.tv_slogan_nickname);
        tvFollow = findViewById(R.id.tv_slogan_follow);
        findViewById(R.id.iv_slogan_close).setOnClickListener(v -> dismiss());
        ivAvatar.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), OtherUserInformationActivity.class);
            intent.putExtra("user_id", userId);
            if (!(getContext() instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            getContext().startActivity(intent);
            dismiss();
        });
        tvFollow.setOnClickListener(v -> follow());
    }

    public void setAvatar(String avatar) {
        GlideUtil.getInstance().loadRound(getContext(), avatar, ivAvatar);
    }

    public void setNickName(String nickName) {
        tvNickName.setText(nickName);
    }

    public void setFollow(int follow) {
        this.follow = follow;
        tvFollow.setText(follow == 1 ? R.string.slogan_followed : R.string.slogan_follow);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private void follow() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        AppApiService.getInstance().masterFollow(params, new NetObserver<BaseResponse<MasterClickItemResponse>>(getContext(), false) {
            @Override
            public void disposable(Disposable disposable) {
            }

            @Override
            public void onSuccess(BaseResponse<MasterClickItemResponse> response) {
                setFollow(response.getData().getStatus() == 1 ? 1 : 0);
                MyToast.INSTANCE.show(getContext(), response.getMsg());
            }

            @Override
            public void onError(int errorCode, String msg) {
                MyToast.INSTANCE.show(getContext(), msg);
            }
        });
    }
}
