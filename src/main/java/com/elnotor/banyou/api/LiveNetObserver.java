/*
 * Turns server logic error codes from network calls into reactions the user sees: a toast, a
 * blocking confirm dialog, or opening the login, phone-binding, wallet or real-name page. It then
 * passes the code and message to onError for the subclass. It replaces the base onLogicError
 * rather than calling it. One CommonDialog is built lazily by showDialog and kept in a field, so
 * the button listeners can dismiss it.
 */
package com.elnotor.banyou.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.event.CloseDialogEvent;
import com.elnotor.banyou.event.SkipRecommendFragment;
import com.elnotor.banyou.ui.activity.AuthActivity;
import com.elnotor.banyou.ui.activity.BindPhoneActivity;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.view.CommonDialog;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.net.callback.BaseObserver;
import com.star.baselibrary.net.enumerate.AppStateCode;

import org.greenrobot.eventbus.EventBus;

public abstract class LiveNetObserver<T extends BaseResponse> extends BaseObserver<T> {
    /**
     * Created on the first showDialog call and reused for later errors on this observer. It stays
     * null until then, so only listeners set through showDialog may dismiss it.
     */
    protected CommonDialog commonDialog;

    public LiveNetObserver(@NonNull Context mContext, boolean isShow) {
        super(mContext, isShow);
    }

    @Override
    protected void onLogicError(AppStateCode appStateCode, String message) {
        // Codes without a case here get no UI reaction and only reach onError.
        switch (appStateCode) {
            case APP_NORMAL_ERROR_CODE://普通错误状态码
            case APP_USER_MESSAGE_LIMIT_CODE:
            case APP_USER_FEE_DEDUCTION_ERROR_CODE://扣费错误
                MyToast.INSTANCE.show(context,message);
                break;
            case APP_DIALOG_ERROR_CODE:
                // The dialog is shown only for an Activity context; otherwise this case does
                // nothing and the code just reaches onError.
                if (context instanceof Activity) {
                    showDialog(message, view -> {
                        commonDialog.dismiss();
                        EventBus.getDefault().post(new CloseDialogEvent());
                    });
                }
                break;
            case APP_USER_OFF_LINE_CODE:
                if (context instanceof Activity) {
                    showDialog(message, view -> {
                        // On confirm, the login state is cleared before the login page opens. The
                        // page is started from the application object, so FLAG_ACTIVITY_NEW_TASK
                        // is required.
                        MyApplication.getInstance().quitLogin();
                        //跳转登录页
                        EventBus.getDefault().post(new SkipRecommendFragment());
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getInstance().startActivity(intent);
                        MyApplication.getInstance().setProperty("logincode","1002");
                        commonDialog.dismiss();
                    });
                }
                break;
            case APP_USER_NEED_LOGIN_CODE:
                //跳转登录页
                MyApplication.getInstance().quitLogin();
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().setProperty("logincode","1003");
                MyApplication.getInstance().startActivity(intent);
                break;
            case APP_USER_NEED_BIND_PHONE_CODE:
                //跳转绑定手机号页
                Bundle bundle = new Bundle();
                bundle.putString("type", "bindphone");
                Intent bindPhone = new Intent(context, BindPhoneActivity.class);
                bindPhone.putExtras(bundle);
                context.startActivity(bindPhone);
                break;
            case APP_USER_NOT_MONEY_CODE:
                //跳转到钱包界面
                Intent walletIntent = new Intent(context, MyNewWalletActivity.class);
                walletIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(walletIntent);
                break;
            case APP_USER_NEED_REAL_NAME_AUTH_CODE:
                //跳转实名认证页
                Intent startIntent = new Intent(context, AuthActivity.class);
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startIntent);

                break;
        }
        this.onError(appStateCode.getCode(), message);
    }

    protected void showDialog(String msg, View.OnClickListener listener){
        // The listener is replaced on every call, but if the dialog is already showing, its text
        // stays from the first message.
        if(commonDialog==null){
            commonDialog = new CommonDialog(context);
        }
        commonDialog.setPositiveButton(listener);
        // It cannot be closed by the back key or an outside touch, so it closes only through the
        // listener's dismiss.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        if (!commonDialog.isShowing()) {
            commonDialog.show(true, "确定", msg);
        }
    }
}
