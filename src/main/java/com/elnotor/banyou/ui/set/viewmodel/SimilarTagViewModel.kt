/*
 * Loads profile data for a user through AppApiService (garage props, gifts, contribution rank,
 * live room, impression tags, system tags and report reasons) and publishes each result to a
 * LiveData. It also saves chosen tags and follows users. Every request passes an anonymous
 * NetObserver, and every error path shows a toast. For list results, the response is copied into a
 * LinkedList backing field, and that same list instance is assigned to the LiveData, so observers
 * hold a list that the next fetch clears and refills. listToString reads userTagListData, so it
 * reflects only the last getSimilarTags response.
 */
package com.elnotor.banyou.ui.set.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.entity.response.MyHonorableCarResponse
import com.elnotor.banyou.entity.response.ReportList
import com.elnotor.banyou.event.FollowEvent
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.entity.response.MasterClickItemResponse
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity
import com.elnotor.banyou.ui.set.entity.GiftBean
import com.elnotor.banyou.ui.set.entity.LiveRoomBean
import com.elnotor.banyou.ui.set.entity.RankBean
import com.elnotor.banyou.ui.set.entity.UserTagBean
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus

class SimilarTagViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Backing list for giftsLiveData. The LiveData is given this exact reference, not a copy.
     */
    internal val giftsListData: MutableList<GiftBean> by lazy { LinkedList<GiftBean>() }
    val giftsLiveData: MutableLiveData<List<GiftBean>> by lazy { MutableLiveData<List<GiftBean>>() }
    internal val myGarageListData: MutableList<MyHonorableCarResponse> by lazy { LinkedList<MyHonorableCarResponse>() }
    val myGarageLiveData: MutableLiveData<List<MyHonorableCarResponse>> by lazy { MutableLiveData<List<MyHonorableCarResponse>>() }
    val userTagLiveData: MutableLiveData<List<UserTagBean>> by lazy { MutableLiveData<List<UserTagBean>>() }
    val userTagListData: MutableList<UserTagBean> by lazy { LinkedList<UserTagBean>() }
    val systemTagLiveData: MutableLiveData<List<UserTagBean>> by lazy { MutableLiveData<List<UserTagBean>>() }
    val systemTagListData: MutableList<UserTagBean> by lazy { LinkedList<UserTagBean>() }
    val rankLiveData: MutableLiveData<RankBean> by lazy { MutableLiveData<RankBean>() }
    val liveRoomData: MutableLiveData<LiveRoomBean> by lazy { MutableLiveData <LiveRoomBean>() }
    val reportLiveData: MutableLiveData<List<ReportList>> by lazy { MutableLiveData<List<ReportList>>() }
    val reportListData: MutableList<ReportList> by lazy { LinkedList<ReportList>() }

    /**
     * The caller builds the whole request map. Unlike the gift and tag fetches, this one clears
     * the backing list only when data is non-null.
     */
    fun getMyGarage(map:Map<String, Any>){
        AppApiService.getInstance().getUserProps(map,object : NetObserver<BaseResponse<List<MyHonorableCarResponse>>>(
                getApplication<Application>(),
                false
        ) {
            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }

            override fun disposable(disposable: Disposable) {

            }

            override fun onSuccess(entity: BaseResponse<List<MyHonorableCarResponse>>?) {
                entity?.apply {
                    data?.let {
                        // The clear sits inside the null check, so a response with null data keeps
                        // the previous garage contents.
                        myGarageListData.clear()
                        myGarageListData.addAll(it)
                    }
                }
                // Runs even when entity or data is null, so observers get notified again with
                // whatever the list already held.
                myGarageLiveData.value = myGarageListData

            }
        })
    }

    fun getGiftsList(userId: String){
        // Asks for at most 7 gifts starting at offset 0, with all values sent as strings.
        val map = mapOf("user_id" to userId ,"offset" to "0","length" to "7")
        AppApiService.getInstance().getUserGift(map,object : NetObserver<BaseResponse<List<GiftBean>>>(
                getApplication<Application>(),
                false
        ) {
            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }

            override fun disposable(disposable: Disposable?) {

            }

            override fun onSuccess(entity: BaseResponse<List<GiftBean>>?) {
                // The list is cleared before the null checks, so a response with null data
                // publishes an empty list rather than stale gifts.
                giftsListData.clear()
                entity?.apply {
                    data?.let {
                        giftsListData.addAll(it)
                    }
                }
                giftsLiveData.value = giftsListData
            }
        } )
    }

    /**
     * The rank is published only when data is non-null. Otherwise rankLiveData keeps its old value
     * and observers are not notified.
     */
    fun getUserContributionRank(userId: String){
        val map = mapOf("user_id" to userId)
        AppApiService.getInstance().getUserContributionRank(map,object : NetObserver<BaseResponse<RankBean>>(
                getApplication<Application>(),
                false
        ) {
            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }

            override fun disposable(disposable: Disposable?) {

            }

            override fun onSuccess(entity: BaseResponse<RankBean>?){
                entity?.apply {
                    data?.let {
                        rankLiveData.value = it
                    }
                }
            }
        })
    }

    /**
     * Same pattern as the rank fetch: null data leaves liveRoomData unchanged.
     */
    fun getUserLiveRoom(userId: String){
        val map = mapOf("user_id" to userId)
        AppApiService.getInstance().getUserLiveRoom(map,object : NetObserver<BaseResponse<LiveRoomBean>>(
                getApplication<Application>(),
                false
        ) {
            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }

            override fun disposable(disposable: Disposable?) {

            }

            override fun onSuccess(entity: BaseResponse<LiveRoomBean>?){
                entity?.apply {
                    data?.let {
                        liveRoomData.value = it
                    }
                }
            }
        })
    }

    /**
     * Sends an empty parameter map. The response type allows a null list, which ends up published
     * as an empty list because the clear comes first.
     */
    fun getSimilarTags() {
        AppApiService.getInstance().getUserImpression(mapOf(),object : NetObserver<BaseResponse<List<UserTagBean>?>>(
                getApplication<Application>(),
                false
        ) {
            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }

            override fun disposable(disposable: Disposable?) {

            }

            override fun onSuccess(entity: BaseResponse<List<UserTagBean>?>?) {
                userTagListData.clear()
                entity?.apply {
                    data?.let {
                        userTagListData.addAll(it)
                    }
                }
                userTagLiveData.value = userTagListData
            }

        })
    }

    /**
     * Mirrors getSimilarTags but fills the separate systemTag list and LiveData, so the two tag
     * sets never overwrite each other.
     */
    fun getSystemTags(){
        AppApiService.getInstance().getSystemImpression(mapOf(),object : NetObserver<BaseResponse<List<UserTagBean>?>>(
                getApplication<Application>(),
                false
        ) {
            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }

            override fun disposable(disposable: Disposable?) {

            }

            override fun onSuccess(entity: BaseResponse<List<UserTagBean>?>?) {
                systemTagListData.clear()
                entity?.apply {
                    data?.let {
                        systemTagListData.addAll(it)
                    }
                }
                systemTagLiveData.value = systemTagListData
            }

        })
    }

    /**
     * ids is a comma-separated string such as the one listToString produces. The passed Context is
     * used for the dialog and toasts instead of the application context.
     */
    fun saveUserTag(ids : String, c: Context){
        val map = mapOf("ids" to ids)
        AppApiService.getInstance().saveUserTag(map,object : NetObserver<BaseResponse<Any>>(getApplication(), false){
            override fun disposable(disposable: Disposable?) {
                // The disposable callback fires when the request is subscribed, so it is used here
                // to show a waiting dialog. Both onSuccess and onError call dismiss to close it.
                showDialog("请稍后...", c)
            }

            override fun onSuccess(entity: BaseResponse<Any>?) {
                MyToast.show(c, "保存成功")
                dismiss()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(c, msg ?: "")
                dismiss()
            }

        })
    }

    /**
     * A lambda property rather than a value, so each call listToString() reads userTagListData as
     * it is at that moment. For tags with ids 3, 5 and 9 it builds "3,5,9,", then trims to
     * "3,5,9". An empty list yields an empty string.
     */
    val listToString = {
        val n = userTagListData.size
        var str = ""
        for (i in 0 until n) {
            str += "${userTagListData[i].id},"
        }
        if (str.isNotEmpty()){
            // Removes the trailing comma added after the last id. The isNotEmpty guard avoids
            // substring(0, -1) on an empty list.
            str = str.substring(0, str.length - 1)
        }
        str
    }

    /**
     * Receives the follow status from the response, or null when the entity or its data is
     * missing.
     */
    val followLiveData by lazy { MutableLiveData<Int>() }

    //关注
    fun follow(userId: String, c: Context, pos: Int, index:Int) {
        val map = mapOf("user_id" to userId)
        AppApiService.getInstance().masterFollow(map, object : NetObserver<BaseResponse<MasterClickItemResponse>>(getApplication(), false) {
            override fun disposable(disposable: Disposable) {
                showDialog("请稍后...", c)
            }

            override fun onSuccess(entity: BaseResponse<MasterClickItemResponse>?) {
                followLiveData.value = entity?.data?.status
                // The FOLLOW_POS event carrying position, index and userId is posted only when pos
                // is above 0 or the caller is OtherUserInformationActivity. For example, pos 0
                // from any other screen skips it.
                if (pos > 0 || c is OtherUserInformationActivity) {
                    val event = MassageEvent<Any>()
                    event.data = FollowEvent(pos, index, userId)
                    event.msg = event.FOLLOW_POS
                    EventBus.getDefault().post(event)
                }

                // The home video refresh event is posted on every successful follow, independent
                // of the condition above.
                val event = MassageEvent<Any>()
                event.msg = event.REFRESH_HOME_VIDEO_PAGE_ADAPTER
                EventBus.getDefault().post(event)
                dismiss()
            }

            // Unlike saveUserTag, this error path dismisses the dialog before showing the toast.
            override fun onError(code: Int, msg: String?) {
                dismiss()
                MyToast.show(c, msg ?: "")
            }
        })
    }

    /**
     * Fetches report reasons for the "user" target. Same clear-then-fill pattern, so null data
     * publishes an empty list.
     */
    fun getReportData(){
        val map  = mapOf("target" to "user")
        AppApiService.getInstance().reportList(map,object : NetObserver<BaseResponse<List<ReportList>>>(getApplication(), false) {
            override fun disposable(disposable: Disposable) {

            }

            override fun onSuccess(entity: BaseResponse<List<ReportList>>?) {
                reportListData.clear()
                entity?.data?.let {
                    reportListData.addAll(it)
                }
                reportLiveData.value = reportListData
                // Caches the just-published list as JSON under the key "reportlistuser" in the
                // application's property store. A null response therefore caches an empty list.
                MyApplication.getInstance().setProperty("reportlistuser",GsonUtils.getInsatance().beanToJson(reportListData))
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
            }

        })
    }
}
