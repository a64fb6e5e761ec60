/*
 * Loads the anchor application status and settings, submits an anchor application, and looks up a
 * referrer from typed text, and posts each result to its own MutableLiveData for the screen to
 * observe. Every request goes through AppApiService with a NetObserver built on the application
 * context. On success the response's data goes to the matching LiveData, and on error the message
 * is shown as a toast. Only the apply and referrer calls show a waiting dialog, from their
 * disposable callback. Every call path ends in dismiss().
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.text.Editable
import android.util.Log

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.AnchorApplicationBean
import com.elnotor.banyou.ui.live.entity.AnchorSetBean
import com.elnotor.banyou.ui.live.entity.ApplyAnchorBean
import com.elnotor.banyou.ui.live.entity.UnionIdBean
import com.elnotor.banyou.utils.AppStatsUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

class AnchorApplicationViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Created on first access; holds the latest status result and is set through value, which
     * LiveData requires on the main thread.
     */
    val allLiveData by lazy {
        MutableLiveData<AnchorApplicationBean>()
    }
    //申请成功
    val applyAnchorLiveData by lazy {
        MutableLiveData<ApplyAnchorBean>()
    }
    //申请主播相关的设置
    val allLiveDataSetting by lazy {
        MutableLiveData<AnchorSetBean>()
    }
    //根据unionId 查询到的推荐人信息
    val searchUnionIdLiveData by lazy {
        MutableLiveData<UnionIdBean>()
    }

    /**
     * 查询直播相关的状态
     */
    fun getAnchorStats() {
        AppApiService.getInstance().getApplicationAnchorStats(object :
            NetObserver<BaseResponse<AnchorApplicationBean>>(getApplication(), false) {
            override fun disposable(disposable: Disposable?) {

            }

            override fun onSuccess(entity: BaseResponse<AnchorApplicationBean>?) {
                Log.d("申请主播状态", GsonUtils.toJson(entity?.data))
                // A response without data posts null, so observers of allLiveData must handle a
                // null bean.
                allLiveData.value = entity?.data
                dismiss()
            }

            override fun onError(code: Int, msg: String?) {
                // A null message becomes an empty toast rather than being skipped.
                MyToast.show(getApplication(), msg ?: "")
                dismiss()
            }

        })
    }

    /**
     * 查询申请主播相关的设置
     */
    fun getAnchorApplicationSetting() {
        AppApiService.getInstance().getApplicationAnchorStatsSetting(object :
            NetObserver<BaseResponse<AnchorSetBean>>(getApplication(), false) {
            override fun disposable(disposable: Disposable?) {

            }

            override fun onSuccess(entity: BaseResponse<AnchorSetBean>?) {
                // As with the status call, null data is posted unchanged.
                allLiveDataSetting.value = entity?.data

                dismiss()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(getApplication(), msg ?: "")
                dismiss()
            }

        })
    }

    /**
     * 申请开播接口
     */
    fun applyAnchor(map: MutableMap<String, String>,context: Context) {
        // This adds pay_status "1" to the caller's own map before sending.
        if (AppStatsUtil.getApplyAnchorType.invoke()) {
            map["pay_status"] = "1"
        }
        // The copy into HashMap<String, Any> is made after pay_status may have been added, so the
        // request includes it when the apply type check returns true.
        AppApiService.getInstance().applyAnchor(HashMap<String, Any>(map), object :
            NetObserver<BaseResponse<ApplyAnchorBean>>(getApplication(),false) {
            override fun disposable(disposable: Disposable?) {
             // The dialog is built from the caller's context, not the application, so it is tied
             // to that screen.
             showDialog("请稍后...",context)
            }

            override fun onSuccess(entity: BaseResponse<ApplyAnchorBean>?) {
               dismiss()
               // Unlike the other calls, null data is dropped, so observers of applyAnchorLiveData
               // only ever receive a non-null bean.
               entity?.data?.let { applyAnchorLiveData.value=it }
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(getApplication(), msg ?: "")
                dismiss()
            }

        })
    }

    /**
     *  根据unionId 查询推荐人信息
     */
    fun checkUnionId(s: Editable?,context: Context) {
        // Null or empty text returns at once, with no request, no dialog and no change to
        // searchUnionIdLiveData.
        if (s==null||s.isNullOrEmpty()){return}
        // The typed text is sent as is under agent_id; for example, "123" gives {"agent_id":
        // "123"}.
        val map= mapOf("agent_id" to s.toString())
        AppApiService.getInstance().checkUnionId(map, object :
            NetObserver<BaseResponse<UnionIdBean>>(getApplication(),false) {
            override fun disposable(disposable: Disposable?) {
                showDialog("请稍后...",context)
            }

            override fun onSuccess(entity: BaseResponse<UnionIdBean>?) {
                dismiss()
                searchUnionIdLiveData.value = entity?.data
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(getApplication(), msg ?: "")
                dismiss()
            }

        })
    }
}
