package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity;
import com.elnotor.banyou.ui.live.entity.CircleInfoBean;
import com.elnotor.banyou.utils.GlideUtil;
import com.star.baselibrary.entity.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import io.reactivex.disposables.Disposable;

/**
 * 圈子卡片 (a post's circle): the circle of the "circleId" argument (A:detailCircle); tapping
 * the card opens the circle page.
 */
public class CommunityInfoDialogFragment extends BaseDialogFragment {
    ImageView imgCommunity;
    ImageView imgCommunityAvatar;
    TextView tvCommunityName;
    TextView tvCommunityIntroduction;
    RelativeLayout rlCommunityInfo;
    TextView tvCommunityType;
    TextView tvCommunityNum;
    TextView tvCommunityMember;
    ConstraintLayout clCommunity;
    ImageView imgClose;
    private int circleId;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_community_info, null);
        ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        circleId = getArguments() == null ? 0 : getArguments().getInt("circleId");
        Map<String, Object> map = new HashMap<>();
        map.put("circle_id", circleId);
        AppApiService.getInstance().detailCircle(map, new NetObserver<BaseResponse<CircleInfoBean>>(getActivity(), false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<CircleInfoBean> response) {
                CircleInfoBean circle = response.getData();
                if (circle == null || !isAdded()) {
                    return;
                }
                GlideUtil.getInstance().loadUrlNoDefaultImg(getActivity(), circle.getCircle_background_img(), imgCommunity);
                GlideUtil.getInstance().loadRound(getActivity(), circle.getCircle_cover_img(), imgCommunityAvatar);
                tvCommunityName.setText(circle.getCircle_name());
                tvCommunityIntroduction.setText(circle.getCircle_describe());
                tvCommunityNum.setText(circle.getCircle_update_day());
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        return dialog;
    }

    public void onViewClicked(View view) {
        if (view.getId() != R.id.img_close) {
            Intent intent = new Intent(getActivity(), TipsCircleDetailActivity.class);
            intent.putExtra("circleType", 1);
            intent.putExtra("circleId", circleId);
            startActivity(intent);
        }
        dismiss();
    }
}
