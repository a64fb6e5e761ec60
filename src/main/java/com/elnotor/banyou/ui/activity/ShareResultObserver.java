/*
 * Handles the reply to a live-room share request. It registers its subscription with the owning
 * fragment. On success it builds the share dialog once from the returned data, shows it or
 * dismisses it, and sends the dialog's callback to the fragment's onLiveShare.
 */
package com.elnotor.banyou.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.dialog.ShareLiveRoomDialog;
import com.elnotor.banyou.entity.response.ShareResponse;
import com.google.gson.Gson;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.LogUtils;

import io.reactivex.disposables.Disposable;

class ShareResultObserver extends NetObserver<BaseResponse<ShareResponse>> {
    final ShowLiveFragmentBase owner;

    ShareResultObserver(ShowLiveFragmentBase showLiveFragment, Context context, boolean b) {
        super(context, b);
        owner=showLiveFragment;
    }

    @Override
    public void disposable(Disposable d) {
        // Passes the subscription to the owning fragment, which collects it through
        // addCompositeDisposable.
        owner.addCompositeDisposable(d);
    }

    @Override
    public void onSuccess(BaseResponse<ShareResponse> response) {
        LogUtils.wTag("分享成功", new Gson().toJson(response));
        ShareResponse shareResponse = response.getData();
        //启动分享窗口
        if (owner.mShareLiveRoomDialog == null){
            // The dialog is built only once, so later successes reuse it with the arguments from
            // the first response.
            owner.mShareLiveRoomDialog = new ShareLiveRoomDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ShareResponse",shareResponse);
            owner.mShareLiveRoomDialog.setArguments(bundle);
        }

        // Acts as a toggle: the dialog is shown when it is neither added nor showing, and is
        // dismissed otherwise.
        if (!owner.mShareLiveRoomDialog.isAdded() && !owner.mShareLiveRoomDialog.isShowing()) {
            owner.mShareLiveRoomDialog.show(owner.getChildFragmentManager(), ShareLiveRoomDialog.class.getSimpleName(), true);
        } else {
            owner.mShareLiveRoomDialog.dismiss();
        }
        //分享窗口点击事件监听
        if (owner.mShareLiveRoomDialog != null)
            owner.mShareLiveRoomDialog.setOnCallBackResult(owner::onLiveShare);

    }

    @Override
    public void onError(int code, String message) {

    }
}
