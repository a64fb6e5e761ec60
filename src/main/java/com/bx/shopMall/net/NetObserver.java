/*
 * Extends BaseObserver so that, once the base class has handled a logic error, it is also passed
 * on to onError, letting subclasses handle both kinds of error in one place.
 */
package com.bx.shopMall.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.net.callback.BaseObserver;
import com.star.baselibrary.net.enumerate.AppStateCode;

public abstract class NetObserver<T extends BaseResponse> extends BaseObserver<T> {
    public NetObserver(@NonNull Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected void onLogicError(AppStateCode code,String message) {
        super.onLogicError(code,message);

        // Converts the AppStateCode to its int code before the call.
        onError(code.getCode(),message);
    }
}
