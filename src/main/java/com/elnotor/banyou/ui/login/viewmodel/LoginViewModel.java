package com.elnotor.banyou.ui.login.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.NonNull;

import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.LoginNetObserver;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.entity.response.BindPhoneResponse;
import com.elnotor.banyou.entity.response.RefreshTokenBean;
import com.elnotor.banyou.entity.response.User;
import com.elnotor.banyou.ui.live.base.BaseViewModel;
import com.elnotor.banyou.ui.login.entity.InvitationUserBean;
import com.elnotor.banyou.ui.login.entity.LoginBean;
import com.elnotor.banyou.view.new_view.MyToast;
import com.mob.secverify.datatype.VerifyResult;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Login requests of the login screens. Every way of logging in (one-key, SMS code, invite code,
 * third-party bind) ends in {@link #getOneKeyLogin()} with the logged-in user; third-party sign-in
 * first reports its user in {@link #getThirdLoginLogin()}.
 */
public class LoginViewModel extends BaseViewModel {
    /** Seconds until another code may be sent. */
    private final MutableLiveData<Integer> smsCodeSendLiveData = new MutableLiveData<>();
    private final MutableLiveData<LoginBean> oneKeyGetPhone = new MutableLiveData<>();
    private final MutableLiveData<User> oneKeyLogin = new MutableLiveData<>();
    private final MutableLiveData<User> thirdLoginLogin = new MutableLiveData<>();
    private final MutableLiveData<InvitationUserBean> invitationUserBeanLiveData = new MutableLiveData<>();
    /** "1" registered, "0" new number. */
    private final MutableLiveData<String> checkPhoneLiveData = new MutableLiveData<>();
    /** "-1" taken by another account, "0" new number, "1" free to bind. */
    private final MutableLiveData<String> checkThirdBindPhoneLiveData = new MutableLiveData<>();
    /** "1" password set, "-1" no password, "-2" not registered. */
    private final MutableLiveData<String> checkPhoneWhetherSetPasswordLiveData = new MutableLiveData<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getSmsCodeSendLiveData() {
        return smsCodeSendLiveData;
    }

    public MutableLiveData<LoginBean> getOneKeyGetPhone() {
        return oneKeyGetPhone;
    }

    public MutableLiveData<User> getOneKeyLogin() {
        return oneKeyLogin;
    }

    public MutableLiveData<User> getThirdLoginLogin() {
        return thirdLoginLogin;
    }

    public MutableLiveData<InvitationUserBean> getInvitationUserBeanLiveData() {
        return invitationUserBeanLiveData;
    }

    public MutableLiveData<String> getCheckPhoneLiveData() {
        return checkPhoneLiveData;
    }

    public MutableLiveData<String> getCheckThirdBindPhoneLiveData() {
        return checkThirdBindPhoneLiveData;
    }

    public MutableLiveData<String> getCheckPhoneWhetherSetPasswordLiveData() {
        return checkPhoneWhetherSetPasswordLiveData;
    }

    /** type is the SMS scene: "login", "reg", "third_bind", "reset_pwd". */
    public void sendSmsCode(String phone, String areaCode, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("scene", type);
        map.put("phone", phone);
        map.put("phone_code", areaCode(areaCode));
        AppApiService.getInstance().sendSmsCode(map, new Observer<BaseResponse<BindPhoneResponse>>(getApplication()) {
            @Override
            public void onSuccess(BaseResponse<BindPhoneResponse> response) {
                smsCodeSendLiveData.setValue(response.getData() == null ? 60 : response.getData().getLimit());
            }
        });
    }

    /** Swaps the carrier token of a one-key verification for the phone number. */
    public void checkOneKeyPhone(VerifyResult result, Context context) {
        if (result == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("opToken", result.getOpToken());
        map.put("token", result.getToken());
        map.put("operator", result.getOperator());
        AppApiService.getInstance().oneKeyCheckPhone(map, new Observer<BaseResponse<LoginBean>>(context) {
            @Override
            public void onSuccess(BaseResponse<LoginBean> response) {
                oneKeyGetPhone.setValue(response.getData());
            }
        });
    }

    public void oneKeyLogin(String phone, String areaCode, String inviteCode, Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("phone_code", areaCode(areaCode));
        map.put("invite_code", inviteCode);
        AppApiService.getInstance().oneKeyLoginApp(map, new Observer<BaseResponse<User>>(context) {
            @Override
            public void onSuccess(BaseResponse<User> response) {
                oneKeyLogin.setValue(response.getData());
            }
        });
    }

    /** Logs in with phone + SMS code (signing up with the invite code when the number is new). */
    public void invitationCodeLogin(String phone, String code, String inviteCode, Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("phone_code", areaCode(AppConfig.COUNTRYCODE));
        map.put("invite_code", inviteCode);
        AppApiService.getInstance().quickLogin(map, new LoginNetObserver<BaseResponse<User>>(context, true) {
            @Override
            public void onSuccess(BaseResponse<User> response) {
                oneKeyLogin.setValue(response.getData());
            }

            @Override
            public void onError(int code, String errorMsg) {
                MyToast.INSTANCE.show(context, errorMsg);
            }
        });
    }

    /** map: gender, type (qq / wechat), openid, nickname, avatar, uuid. */
    public void thirdLogin(Map<String, String> map, Context context) {
        AppApiService.getInstance().otherLogin(new HashMap<>(map), new LoginNetObserver<BaseResponse<User>>(context, true) {
            @Override
            public void onSuccess(BaseResponse<User> response) {
                thirdLoginLogin.setValue(response.getData());
            }

            @Override
            public void onError(int code, String errorMsg) {
                MyToast.INSTANCE.show(context, errorMsg);
            }
        });
    }

    /** Binds a phone (map: phone, code, invite_code) to the third-party account of user. */
    public void thirdBindPhone(Map<String, String> map, Context context, User user) {
        Map<String, Object> params = new HashMap<>(map);
        params.put("phone_code", areaCode(AppConfig.COUNTRYCODE));
        if (user != null) {
            params.put("user_id", user.getUser_id());
        }
        AppApiService.getInstance().bindPhone(params, new Observer<BaseResponse<User>>(context) {
            @Override
            public void onSuccess(BaseResponse<User> response) {
                oneKeyLogin.setValue(response.getData());
            }
        });
    }

    public void getInvitationUserData(CharSequence inviteCode, Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("invite_code", String.valueOf(inviteCode));
        AppApiService.getInstance().invitationUserData(map, new Observer<BaseResponse<InvitationUserBean>>(context) {
            @Override
            public void onSuccess(BaseResponse<InvitationUserBean> response) {
                invitationUserBeanLiveData.setValue(response.getData());
            }
        });
    }

    public void checkPhoneStats(String phone, Context context) {
        AppApiService.getInstance().checkPhoneStats(phoneMap(phone), new Observer<BaseResponse<Object>>(context) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                checkPhoneLiveData.setValue(stats(response.getData()));
            }
        });
    }

    public void checkThirdBindPhoneStats(String phone, String uuid, Context context) {
        Map<String, Object> map = phoneMap(phone);
        map.put("uuid", uuid);
        AppApiService.getInstance().checkThirdBindPhoneStats(map, new Observer<BaseResponse<Object>>(context) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                checkThirdBindPhoneLiveData.setValue(stats(response.getData()));
            }
        });
    }

    public void checkPhoneWhetherSetPassword(String phone, Context context) {
        AppApiService.getInstance().checkPhoneWhetherSetPassword(phoneMap(phone), new Observer<BaseResponse<Object>>(context) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                checkPhoneWhetherSetPasswordLiveData.setValue(stats(response.getData()));
            }
        });
    }

    /** Renews the stored access token. */
    public void getRefreshToken(Context context) {
        AppApiService.getInstance().refreshToken(new HashMap<>(), new NetObserver<BaseResponse<RefreshTokenBean>>(context, false) {
            @Override
            public void disposable(Disposable d) {
            }

            @Override
            public void onSuccess(BaseResponse<RefreshTokenBean> response) {
                if (response.getData() != null) {
                    AppConfig.getAppConfig().set(context, "access_token", response.getData().getAccess_token());
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private Map<String, Object> phoneMap(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("phone_code", areaCode(AppConfig.COUNTRYCODE));
        return map;
    }

    private static String areaCode(String code) {
        return code == null ? "86" : code.replace("+", "").trim();
    }

    /** The status the server answers as data: a number (Gson reads 1 as 1.0) or a string. */
    private static String stats(Object data) {
        return data instanceof Number ? String.valueOf(((Number) data).intValue()) : String.valueOf(data);
    }

    /** Shows the server's message on failure; no progress dialog. */
    private abstract static class Observer<T extends BaseResponse> extends NetObserver<T> {
        private final Context context;

        Observer(Context context) {
            super(context, false);
            this.context = context;
        }

        @Override
        public void disposable(Disposable d) {
        }

        @Override
        public void onError(int code, String msg) {
            MyToast.INSTANCE.show(context, msg);
        }
    }
}
