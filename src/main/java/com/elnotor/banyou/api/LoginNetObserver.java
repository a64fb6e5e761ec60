/*
 * Network observer for login calls whose success, error and disposable callbacks do nothing unless
 * a subclass overrides them. Of the logic error codes, it reacts only to the dialog code, using
 * the same reusable blocking dialog as the other observers.
 */
package com.elnotor.banyou.api;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.elnotor.banyou.event.CloseDialogEvent;
import com.elnotor.banyou.view.CommonDialog;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.net.callback.BaseObserver;
import com.star.baselibrary.net.enumerate.AppStateCode;
import com.star.baselibrary.util.LogUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class LoginNetObserver<T extends BaseResponse> extends BaseObserver<T> {
    protected CommonDialog commonDialog;

    public LoginNetObserver(@NonNull Context mContext, boolean isShow) {
        super(mContext, isShow);
    }

    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onError(int code, String errorMsg) {

    }

    @Override
    public void disposable(Disposable d) {

    }

    @Override
    protected void onLogicError(AppStateCode appStateCode, String message) {
        // Every code is logged, then all codes except the dialog code go straight to onError with
        // no toast or page jump.
        LogUtils.wTag("onError", appStateCode + "     " + appStateCode.getCode());
        switch (appStateCode) {
            case APP_DIALOG_ERROR_CODE:
                if (context instanceof Activity) {
                    showDialog(message, view -> {
                        // Dismisses the dialog stored by showDialog and posts CloseDialogEvent for
                        // any subscriber.
                        commonDialog.dismiss();
                        EventBus.getDefault().post(new CloseDialogEvent());
                    });
                }
                break;
        }
        // Reached for every code, including after the dialog is shown; it is a no-op here unless a
        // subclass overrides onError.
        this.onError(appStateCode.getCode(), message);
    }

    protected void showDialog(String msg, View.OnClickListener listener){
        if(commonDialog==null){
            commonDialog = new CommonDialog(context);
        }
        commonDialog.setPositiveButton(listener);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        if (!commonDialog.isShowing()) {
            commonDialog.show(true, "确定", msg);
        }
    }
}
