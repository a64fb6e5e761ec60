package com.elnotor.banyou.ui.login.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.LoginNetObserver
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.BindPhoneResponse
import com.elnotor.banyou.entity.response.RefreshTokenBean
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.login.entity.InvitationUserBean
import com.elnotor.banyou.ui.login.entity.LoginBean
import com.mob.secverify.datatype.VerifyResult
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.net.enumerate.AppStateCode
import io.reactivex.disposables.Disposable

/**
 * Shared by the login screens. Each request posts its result to one LiveData; a failed request
 * posts nothing (a refused login shows the server's message), so the screens only react to a success.
 */
class LoginViewModel(application: Application) : BaseViewModel(application) {

    /** User from a third-party login (otherLogin). */
    val thirdLoginLogin by lazy { MutableLiveData<User>() }
    /** Phone check result of a one-key verification. */
    val oneKeyGetPhone by lazy { MutableLiveData<LoginBean>() }
    /** User from any login that ends the flow: one-key, sms code or third-party bind. */
    val oneKeyLogin by lazy { MutableLiveData<User>() }
    /** Resend limit in seconds after an sms code is sent. */
    val smsCodeSendLiveData by lazy { MutableLiveData<Int>() }
    /** Registration state of a phone: "0", "1" or another server code, as text. */
    val checkPhoneLiveData by lazy { MutableLiveData<String>() }
    /** Bind state of a phone for a third-party account: "-1", "0" or "1", as text. */
    val checkThirdBindPhoneLiveData by lazy { MutableLiveData<String>() }
    /** "1" when the phone has a password, "-1" when not, "-2" when not registered. */
    val checkPhoneWhetherSetPasswordLiveData by lazy { MutableLiveData<String>() }
    val invitationUserBeanLiveData by lazy { MutableLiveData<InvitationUserBean>() }

    /** Some screens ask for these as functions; the JVM names keep them apart from the properties' getters. */
    @JvmName("thirdLoginLoginData") fun getThirdLoginLogin(): MutableLiveData<User> = thirdLoginLogin
    @JvmName("oneKeyGetPhoneData") fun getOneKeyGetPhone(): MutableLiveData<LoginBean> = oneKeyGetPhone
    @JvmName("oneKeyLoginData") fun getOneKeyLogin(): MutableLiveData<User> = oneKeyLogin

    /** The server answers these checks with a number in data; the screens compare text. */
    private fun codeText(response: BaseResponse<*>?): String? {
        val data = response?.data ?: return response?.code?.toString()
        return if (data is Number) data.toInt().toString() else data.toString()
    }

    private abstract inner class Net<T : BaseResponse<*>>(context: Context, show: Boolean = false) :
        NetObserver<T>(context, show) {
        override fun disposable(d: Disposable?) {}
        override fun onError(code: Int, errorMsg: String?) {}
    }

    private abstract inner class LoginNet<T : BaseResponse<*>>(context: Context) :
        LoginNetObserver<T>(context, true) {
        override fun disposable(d: Disposable?) {}
        /** A refused login (wrong code or password) shows the server's message; a notice (code 3) shows as the observer's dialog. */
        override fun onError(code: Int, errorMsg: String?) {
            if (code == AppStateCode.APP_NORMAL_ERROR_CODE.code) MyToast.show(context, errorMsg)
        }
    }

    fun getRefreshToken(context: Context) {
        AppApiService.getInstance().refreshToken(mapOf<String, Any>(),
            object : Net<BaseResponse<RefreshTokenBean>>(context) {
                override fun onSuccess(t: BaseResponse<RefreshTokenBean>?) {}
            })
    }

    fun checkOneKeyPhone(data: VerifyResult?, context: Context) {
        if (data == null) return
        AppApiService.getInstance().oneKeyCheckPhone(
            mapOf<String, Any>(
                "opToken" to (data.opToken ?: ""),
                "token" to (data.token ?: ""),
                "operator" to (data.operator ?: "")
            ), object : Net<BaseResponse<LoginBean>>(context, true) {
                override fun onSuccess(t: BaseResponse<LoginBean>?) {
                    oneKeyGetPhone.value = t?.data
                }
            })
    }

    fun oneKeyLogin(phone: String?, areaCode: String?, inviteCode: String?, context: Context) {
        AppApiService.getInstance().oneKeyLoginApp(
            mapOf<String, Any>(
                "phone" to (phone ?: ""),
                "area_code" to (areaCode ?: ""),
                "invite_code" to (inviteCode ?: "")
            ), object : Net<BaseResponse<User>>(context, true) {
                override fun onSuccess(t: BaseResponse<User>?) {
                    oneKeyLogin.value = t?.data
                }
            })
    }

    /** Logs in with phone and sms code; inviteCode may be empty. */
    fun invitationCodeLogin(phone: String?, code: String?, inviteCode: String?, context: Context) {
        AppApiService.getInstance().quickLogin(
            mutableMapOf<String, Any>(
                "phone" to (phone ?: ""),
                "code" to (code ?: ""),
                "invite_code" to (inviteCode ?: "")
            ), object : LoginNet<BaseResponse<User>>(context) {
                override fun onSuccess(t: BaseResponse<User>?) {
                    oneKeyLogin.value = t?.data
                }
            })
    }

    fun thirdLogin(params: Map<String, Any?>?, context: Context) {
        AppApiService.getInstance().otherLogin(params.orEmptyAny(),
            object : LoginNet<BaseResponse<User>>(context) {
                override fun onSuccess(t: BaseResponse<User>?) {
                    thirdLoginLogin.value = t?.data
                }
            })
    }

    /**
     * Binds the phone in params to the third-party account the user came from and logs in with it.
     * The user is the one returned by the third-party login; its id goes along as user_id.
     */
    fun thirdBindPhone(params: Map<String, Any?>?, context: Context, user: User?) {
        val map = params.orEmptyAny().toMutableMap()
        user?.user_id?.let { map["user_id"] = it }
        AppApiService.getInstance().otherLogin(map,
            object : LoginNet<BaseResponse<User>>(context) {
                override fun onSuccess(t: BaseResponse<User>?) {
                    oneKeyLogin.value = t?.data
                }
            })
    }

    fun sendSmsCode(phone: String?, areaCode: String?, type: String?) {
        AppApiService.getInstance().sendSmsCode(
            mapOf<String, Any>(
                "phone" to (phone ?: ""),
                "area_code" to (areaCode ?: ""),
                "type" to (type ?: "")
            ), object : Net<BaseResponse<BindPhoneResponse>>(application, false) {
                override fun onSuccess(t: BaseResponse<BindPhoneResponse>?) {
                    smsCodeSendLiveData.value = t?.data?.limit ?: 0
                }
            })
    }

    fun checkPhoneStats(phone: String?, context: Context) {
        AppApiService.getInstance().checkPhoneStats(mapOf<String, Any>("phone" to (phone ?: "")),
            object : Net<BaseResponse<Any>>(context, true) {
                override fun onSuccess(t: BaseResponse<Any>?) {
                    checkPhoneLiveData.value = codeText(t)
                }
            })
    }

    fun checkThirdBindPhoneStats(phone: String?, uuid: String?, context: Context) {
        AppApiService.getInstance().checkThirdBindPhoneStats(
            mapOf<String, Any>("phone" to (phone ?: ""), "uuid" to (uuid ?: "")),
            object : Net<BaseResponse<Any>>(context, true) {
                override fun onSuccess(t: BaseResponse<Any>?) {
                    checkThirdBindPhoneLiveData.value = codeText(t)
                }
            })
    }

    fun checkPhoneWhetherSetPassword(phone: String?, context: Context) {
        AppApiService.getInstance().checkPhoneWhetherSetPassword(
            mapOf<String, Any>("phone" to (phone ?: "")),
            object : Net<BaseResponse<Any>>(context, true) {
                override fun onSuccess(t: BaseResponse<Any>?) {
                    checkPhoneWhetherSetPasswordLiveData.value = codeText(t)
                }
            })
    }

    fun getInvitationUserData(code: CharSequence?, context: Context) {
        AppApiService.getInstance().invitationUserData(
            mapOf<String, Any>("invite_code" to (code?.toString() ?: "")),
            object : Net<BaseResponse<InvitationUserBean>>(context) {
                override fun onSuccess(t: BaseResponse<InvitationUserBean>?) {
                    invitationUserBeanLiveData.value = t?.data
                }
            })
    }

    private fun Map<String, Any?>?.orEmptyAny(): Map<String, Any> {
        val out = LinkedHashMap<String, Any>()
        this?.forEach { (k, v) -> if (v != null) out[k] = v }
        return out
    }
}
