/*
 * Network observer for BaseResponse results that adds one step to BaseObserver's logic-error
 * handling: for three specific AppStateCode values it shows the server's message in a short toast.
 * Every other code gets only the base class handling.
 */
package com.star.baselibrary.api;

import android.content.Context;
import android.support.annotation.NonNull;

import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.net.callback.BaseObserver;
import com.star.baselibrary.net.enumerate.AppStateCode;
import com.star.baselibrary.util.ToastUtils;

public abstract class RecordNetObserver<T extends BaseResponse> extends BaseObserver<T> {

    public RecordNetObserver(@NonNull Context context, boolean isShowDialog) {
        super(context, isShowDialog);
    }

    @Override
    protected void onLogicError(AppStateCode appStateCode, String message) {
        // The base handling runs first, and the toast is shown afterwards only for the three codes
        // listed.
        super.onLogicError(appStateCode, message);
        switch (appStateCode) {
            case APP_NORMAL_ERROR_CODE:
            case APP_USER_MESSAGE_LIMIT_CODE:
            case APP_USER_FEE_DEDUCTION_ERROR_CODE:
                ToastUtils.showShort(message);
                break;
            // All other codes fall through without a toast.
            default:
                break;
        }
    }

}
