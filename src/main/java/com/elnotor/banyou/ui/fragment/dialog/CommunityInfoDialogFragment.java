package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.ui.live.entity.CircleInfoBean;
import com.elnotor.banyou.utils.GlideUtil;
import com.star.baselibrary.entity.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Card of a community (circle type 1) for the "circleId" argument: cover, avatar, name and introduction from
 * detailCircle. A tap on the card opens the circle's page; the close icon dismisses it.
 */
public class CommunityInfoDialogFragment extends BaseDialogFragment {
    @BindView(R.id.img_community)
    ImageView imgCommunity;
    @BindView(R.id.img_community_avatar)
    ImageView imgCommunityAvatar;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tv_community_introduction)
    TextView tvCommunityIntroduction;
    @BindView(R.id.rl_community_info)
    RelativeLayout rlCommunityInfo;
    @BindView(R.id.tv_community_type)
    TextView tvCommunityType;
    @BindView(R.id.tv_community_num)
    TextView tvCommunityNum;
    @BindView(R.id.tv_community_member)
    TextView tvCommunityMember;
    @BindView(R.id.cl_community)
    ConstraintLayout clCommunity;
    @BindView(R.id.img_close)
    ImageView imgClose;
    Unbinder unbinder;
    private int circleId;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_community_info, null);
        unbinder = ButterKnife.bind(this, contentView);
        circleId = getArguments() == null ? 0 : getArguments().getInt("circleId");
        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        detailCircle();
        return dialog;
    }

    private void detailCircle() {
        Map<String, Object> map = new HashMap<>();
        map.put("circle_id", circleId);
        AppApiService.getInstance().detailCircle(map, new NetObserver<BaseResponse<CircleInfoBean>>(getActivity(), false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<CircleInfoBean> response) {
                CircleInfoBean info = response.getData();
                if (info == null || tvCommunityName == null) return;
                tvCommunityName.setText(info.getCircle_name());
                tvCommunityIntroduction.setText(info.getCircle_describe());
                GlideUtil.getInstance().loadUrlNoDefaultImg(getActivity(), info.getCircle_background_img(), imgCommunity);
                GlideUtil.getInstance().loadRound(getActivity(), info.getCircle_cover_img(), imgCommunityAvatar);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @OnClick({R.id.img_community, R.id.img_community_avatar, R.id.tv_community_name, R.id.tv_community_introduction,
            R.id.rl_community_info, R.id.tv_community_type, R.id.tv_community_num, R.id.tv_community_member,
            R.id.cl_community, R.id.img_close})
    public void onViewClicked(View view) {
        if (view.getId() != R.id.img_close && getActivity() != null) {
            Intent intent = new Intent().setClassName(getActivity(), "com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity");
            intent.putExtra("circleType", 1);
            intent.putExtra("circleId", circleId);
            startActivity(intent);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }
}
