package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.entity.response.bean.ClientLiveIncomeBean;
import com.elnotor.banyou.utils.GlideUtil;
import com.star.baselibrary.entity.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 直播已结束 (viewer side): the anchor of the ended room ("roomId" argument) and its audience.
 */
public class LiveEndUserFragmentDialog extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_live_end_user, null);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_live_end_close).setOnClickListener(v -> dismiss());
        ImageView ivHead = view.findViewById(R.id.iv_live_end_head);
        TextView tvNick = view.findViewById(R.id.tv_live_end_nick);
        TextView tvLook = view.findViewById(R.id.tv_live_end_look);
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", getArguments() == null ? "" : getArguments().getString("roomId", ""));
        AppApiService.getInstance().clientLiveIncome(map, new NetObserver<BaseResponse<ClientLiveIncomeBean>>(getActivity(), false) {
            @Override
            public void disposable(Disposable disposable) {
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<ClientLiveIncomeBean> result) {
                ClientLiveIncomeBean data = result.getData();
                if (data == null || !isAdded()) {
                    return;
                }
                GlideUtil.getInstance().loadRound(getActivity(), data.getAvatar(), ivHead);
                tvNick.setText(data.getNickname());
                tvLook.setText(getString(R.string.live_end_look, String.valueOf(data.getTotal_audience())));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
        return dialog;
    }
}
