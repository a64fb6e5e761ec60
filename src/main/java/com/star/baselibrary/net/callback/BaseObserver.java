package com.star.baselibrary.net.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.net.enumerate.AppStateCode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reads the response envelope: code 0 goes to onSuccess, any other code to onLogicError with its
 * AppStateCode. A failed request (no answer) goes to onError with code -1. With isShow a loading
 * dialog covers an Activity until the request ends.
 */
public abstract class BaseObserver<T extends BaseResponse> implements Observer<T> {
    public static final int NETWORK_ERROR_CODE = -1;

    protected Context context;
    private ProgressDialog loading;

    public BaseObserver(@NonNull Context context, boolean isShow) {
        this.context = context;
        if (isShow && context instanceof Activity && !((Activity) context).isFinishing()) {
            loading = new ProgressDialog(context);
            loading.setCanceledOnTouchOutside(false);
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onError(int code, String errorMsg);

    public abstract void disposable(Disposable d);

    @Override
    public void onSubscribe(final Disposable d) {
        if (loading != null) {
            loading.show();
        }
        disposable(new Disposable() {
            @Override
            public void dispose() {
                d.dispose();
                hideLoading();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        });
    }

    @Override
    public void onNext(T t) {
        hideLoading();
        if (t.getCode() == AppStateCode.APP_SUCCESS_CODE.getCode()) {
            onSuccess(t);
        } else {
            onLogicError(AppStateCode.valueOf(t.getCode()), t.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        Log.w("BaseObserver", "request failed", e);
        onError(NETWORK_ERROR_CODE, e.getMessage() == null ? "" : e.getMessage());
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    /**
     * Base handling of a logic error code: it only logs; subclasses add the reaction.
     */
    protected void onLogicError(AppStateCode code, String message) {
        Log.i("BaseObserver", code + " " + code.getCode() + " " + message);
    }

    private void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
