/*
 * Loads application conditions and store-application status from the API and publishes them to
 * observers through LiveData. getBasis fetches the configuration, tags each non-verify requirement
 * with the verify state seen before it, and then posts both the condition list and the whole bean.
 * isApproved reads the posted condition list, so it returns an empty string until getBasis has
 * succeeded. applyStore posts only the taoke_shop value of its response.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.util.Log

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.entity.ApplyStoreBean
import com.elnotor.banyou.ui.live.entity.Condition
import com.elnotor.banyou.ui.live.entity.WindowConfigurationBean
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

class VerifiedViewModel(application: Application) : AndroidViewModel(application) {
    val mBasisLiveData by lazy { MutableLiveData<List<Condition>>() }
    val mAllLiveData by lazy { MutableLiveData<WindowConfigurationBean>() }
    //申请状态
    val mApplyStoreLiveData by lazy { MutableLiveData<Int>() }

    //获取申请条件
    fun getBasis() {
        AppApiService.getInstance().windowConfigurationSet(object : NetObserver<BaseResponse<WindowConfigurationBean>>(getApplication(), false){
            override fun onSuccess(entity: BaseResponse<WindowConfigurationBean>?) {
                Log.d("获取橱窗申请参数===",GsonUtils.getInsatance().beanToJson(entity?.data))
                //数据处理
                entity?.data?.condition?.let {
                    // The flag carries across all conditions in order, so a requirement takes the
                    // state of the last verify entry before it. Entries before any verify entry
                    // get false.
                    var isVerified=false
                    it.forEach {
                        it.requirement.forEach {
                            if ("verify"==it.type){
                                // Only isFinish 1 counts as verified; 0, 2, 3 or any other value
                                // yields false.
                                isVerified = it.isFinish==1
                            }else{
                                it.isCertification=isVerified
                            }
                        }
                    }
                }


                // Posted after the loop, so observers see the updated isCertification flags.
                mBasisLiveData.value = entity?.data?.condition
                mAllLiveData.value = entity?.data
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(getApplication(), msg)
            }

            override fun disposable(disposable: Disposable?) {

            }
        })
    }

    //返回第一组有未满足要求的条件对应的提示，没有时返回空串
    val isApproved: () -> String = approved@{
        var message = ""
        mBasisLiveData.value?.forEach {
            for (data in it.requirement) {
                // A later verify entry in the same condition overwrites an earlier message, and
                // isFinish 1 clears it to empty, unless an unmet non-verify entry broke out first.
                if ("verify"==data.type){
                    when(data.isFinish){
                        0->{
                        message="抱歉，您的尚未实名认证,不能开启此服务"
                        }
                        2->{message="抱歉，您的实名认证尚未通过审核,不能开启此服务"
                            }
                        3-> {message="抱歉，您的实名认证审核驳回,不能开启此服务"
                            }
                        else->{message=""}
                    }

                }else{
                    if (data.isFinish==0){
                        // For example, a title T with condition 5 and isFinish 0 produces a
                        // message for T with "未≥5", and the loop stops.
                        message="抱歉，您的${data.title}"+"未≥"+data.condition+",不能开启此服务"
                        break
                    }
                }
            }
            // Checked once per condition, so the first condition left with a message ends the
            // scan.
            if (message.isNotEmpty()){
                return@approved message
            }
        }
        message
    }

    /**
     *获取申请状态
     */
    fun applyStore() {
        AppApiService.getInstance().personalStoreApplication(object : NetObserver<BaseResponse<ApplyStoreBean>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<ApplyStoreBean>?) {
                Log.d("获取提交申请参数===",GsonUtils.getInsatance().beanToJson(entity?.data))
                // The value is null when the response or its data is null.
                mApplyStoreLiveData.value = entity?.data?.taoke_shop
            }

            override fun disposable(disposable: Disposable?) {

            }

            // Errors are ignored here, so the LiveData keeps its previous value, whereas getBasis
            // shows a toast.
            override fun onError(code: Int, msg: String?) {
            }
        })
    }
}
