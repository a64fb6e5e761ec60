/*
 * Base RxJava observer for network replies whose type extends BaseResponse. When BaseObserver
 * reports a logic error, it shows the message as a toast and passes it on to onError, so
 * subclasses handle every failure in one method.
 */
package com.elnotor.banyou.thr.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.net.callback.BaseObserver;
import com.star.baselibrary.net.enumerate.AppStateCode;

public abstract class NetObserver<T extends BaseResponse> extends BaseObserver<T> {
    public NetObserver(@NonNull Context context, boolean showLoading) {
        super(context, showLoading);
    }

    /**
     * The parent handler runs first, then the toast, then onError with the numeric code taken from
     * the enum, so onError gets the same message the user has just seen.
     */
    @Override
    protected void onLogicError(AppStateCode appStateCode, String message) {
        super.onLogicError(appStateCode, message);
        MyToast.INSTANCE.show(context, message);
        onError(appStateCode.getCode(),message);
    }
}
