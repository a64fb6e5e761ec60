package com.elnotor.banyou.ui.activity;

import android.content.Context;

import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.entity.response.bean.CloseRoomBean;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Result of the close-room request. Success and error both end playback and show the end dialog,
 * so the anchor leaves even if the request fails.
 */
class StartLiveActivity$20 extends NetObserver<BaseResponse<List<CloseRoomBean>>> {
    final StartLiveActivity activity;

    StartLiveActivity$20(StartLiveActivity activity, Context context, boolean isShowDialog) {
        super(context, isShowDialog);
        this.activity = activity;
    }

    @Override
    public void disposable(Disposable d) {
        // Registered with the activity so the request is disposed with it.
        activity.addCompositeDisposable(d);
    }

    @Override
    public void onSuccess(BaseResponse<List<CloseRoomBean>> baseResponse) {
        activity.videoPlayerEnd();
        activity.showLiveEndDialog(activity.roomId, "anchor");
    }

    @Override
    public void onError(int code, String msg) {
        activity.videoPlayerEnd();
        activity.showLiveEndDialog(activity.roomId, "anchor");
    }
}
