/*
 * Loads the online users of a live room page by page and keeps the accumulated list in memory.
 * getOnlineUsersList requests the current page, appends its items to onlineUsersList and posts
 * that same list object to onlineUsersLiveData. page advances only when a non-empty page arrives.
 * A refresh resets page to 1 before the request, and the list is cleared only once the response
 * lands.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.OnlineUserBean
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.utils.Constant
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

import java.util.LinkedList

class CurrentRoomOnlineUsersViewModel(application: Application) : BaseViewModel(application){

    /**
     * Mutated in place across calls. Observers receive this same instance each time it is posted.
     */
    val onlineUsersList : MutableList<OnlineUserBean.DataBean> by lazy {
        LinkedList<OnlineUserBean.DataBean>()
    }

    var page = 1

    val onlineUsersLiveData : MutableLiveData<List<OnlineUserBean.DataBean>> by lazy {
        MutableLiveData<List<OnlineUserBean.DataBean>>()
    }

    fun getOnlineUsersList(room_id : String,isRefresh : Boolean) {
        if(isRefresh) {
            page = 1
        }
        val map = mapOf(Pair("page_index",page), Pair("page_size",Constant.pageSize),
        Pair("room_id",room_id))
        AppApiService.getInstance()
                .onlineInRoomUser(map,object : NetObserver<BaseResponse<OnlineUserBean>>(getApplication(),false){
                    override fun disposable(disposable: Disposable?) {
                    }

                    override fun onSuccess(entity: BaseResponse<OnlineUserBean>?) {
                        // Clearing when page is 1 also covers a first load made without isRefresh.
                        // For example, page 1 returning 20 items clears the list, adds 20 and
                        // moves page to 2. A later empty page leaves page unchanged, so the next
                        // call asks for the same page again.
                        if(isRefresh || page == 1) {
                            onlineUsersList.clear()
                        }
                        val data = entity?.data?.data
                        if (data != null) {
                            if(data.size > 0) {
                                ++page
                            }
                            onlineUsersList.addAll(data)
                        }
                        onlineUsersLiveData.value = onlineUsersList
                    }

                    override fun onError(code: Int, msg: String?) {
                        MyToast.show(getApplication(),msg?: "")
                        // Reposts the unchanged list so observers still get a value after a failed
                        // request.
                        onlineUsersLiveData.value = onlineUsersList
                    }

                })
    }
}
