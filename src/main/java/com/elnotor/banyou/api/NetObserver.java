/*
 * Main error handler for network calls. It runs the base class's logic-error handling first, then
 * maps each state code to a toast, a blocking dialog, or a jump to the login, phone-binding,
 * wallet or real-name page. Finally it hands the code and a possibly blanked message to onError.
 * The offline and need-login reactions depend on LoginManager state. showDialog keeps one
 * CommonDialog per observer in a field that its click listeners later dismiss.
 */
package com.elnotor.banyou.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.event.CloseDialogEvent;
import com.elnotor.banyou.event.SkipRecommendFragment;
import com.elnotor.banyou.ui.activity.AuthActivity;
import com.elnotor.banyou.ui.activity.BindPhoneActivity;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.utils.LoginManager;
import com.elnotor.banyou.view.CommonDialog;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.net.callback.BaseObserver;
import com.star.baselibrary.net.enumerate.AppStateCode;

import org.greenrobot.eventbus.EventBus;

public abstract class NetObserver<T extends BaseResponse> extends BaseObserver<T> {

    protected CommonDialog commonDialog;

    public NetObserver(@NonNull Context mContext, boolean isShow) {
        super(mContext, isShow);
    }


    @Override
    protected void onLogicError(AppStateCode appStateCode, String message) {
        // Base handling runs before the cases below, so anything it shows or does happens first.
        super.onLogicError(appStateCode, message);
        switch (appStateCode) {
            case APP_NORMAL_ERROR_CODE://普通错误状态码
            case APP_USER_MESSAGE_LIMIT_CODE:
            case APP_USER_FEE_DEDUCTION_ERROR_CODE://扣费错误
                // The toast uses the server message as it is; the message is blanked only later,
                // for onError.
                MyToast.INSTANCE.show(context, message);
                break;
            case APP_DIALOG_ERROR_CODE:
                if (context instanceof Activity) {
                    showDialog(message, view -> {
                        commonDialog.dismiss();
                        EventBus.getDefault().post(new CloseDialogEvent());
                    });
                }
                break;
            case APP_USER_OFF_LINE_CODE:
                // When LoginManager.isAutomaticJoinApp() returns a value equal to
                // LoginManager.waySplash, no dialog or logout happens, and only onError runs.
                if(!LoginManager.waySplash.equals(LoginManager.isAutomaticJoinApp())){

                    if (context instanceof Activity) {

                        showDialog(message, view -> {
                            MyApplication.getInstance().quitLogin();
                            //跳转登录页
                            EventBus.getDefault().post(new SkipRecommendFragment());
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(intent);
                            MyApplication.getInstance().setProperty("logincode", "1002");
                            // Dismissed last, after the logout, the SkipRecommendFragment event
                            // and the start of the login page.
                            commonDialog.dismiss();

                        });
                    }
                }
                break;
            case APP_USER_NEED_LOGIN_CODE:

                // Same LoginManager check as the offline case; otherwise the logout and the login
                // page happen at once, with no dialog.
                if(!LoginManager.waySplash.equals(LoginManager.isAutomaticJoinApp())){
                    //跳转登录页
                    MyApplication.getInstance().quitLogin();
                    Intent intent = new Intent(context, LoginActivity.class);

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().setProperty("logincode", "1003");
                    MyApplication.getInstance().startActivity(intent);

                }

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
        // TextUtils.isEmpty also covers null, so contains is never called on null. For example,
        // both "请先登录后操作" and null become "" before onError.
        if (TextUtils.isEmpty(message) || message.contains("请先登录")) {
            message = "";
        }
        this.onError(appStateCode.getCode(), message);
    }

    /**
     * Reuses the dialog held in the field. The listener is reset on each call, but a dialog that
     * is already showing keeps its first text.
     */
    protected void showDialog(String msg, View.OnClickListener listener) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(context);
        }
        commonDialog.setPositiveButton(listener);
        commonDialog.setCanceledOnTouchOutside(false);
        // Back and outside taps cannot close it, so only the button listener dismisses it.
        commonDialog.setCancelable(false);
        if (!commonDialog.isShowing()) {
            commonDialog.show(true, "确定", msg);
        }
    }


}
