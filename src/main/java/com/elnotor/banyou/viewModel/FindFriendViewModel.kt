/*
 * Searches users by keyword one page at a time and sends follow requests, reporting results
 * through LiveData. getSearchUser sends the keyword, the offset held in page and Constant.pageSize
 * to AppApiService.searchUser. Each response is appended to findFriendList, and that same list
 * instance is posted to findFriendLiveData on success and on error. A refresh resets page to 0
 * before the request and clears the list only when the response arrives. followUserId posts a
 * follow request and publishes the row position with the returned status as a FollowBean.
 */
package com.elnotor.banyou.viewModel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.util.Log

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.FindFriendBean
import com.elnotor.banyou.entity.response.bean.LiveSetBean
import com.elnotor.banyou.ui.dynamic.entity.FollowBean
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.utils.Constant
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

import java.util.LinkedList

class FindFriendViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds an item offset, not a page number: after two loads of 20 rows it is 40.
     */
    var page = 0

    val findFriendLiveData by lazy { MutableLiveData<List<FindFriendBean>>() }


    val findFriendList: MutableList<FindFriendBean> by lazy { LinkedList<FindFriendBean>() }

    val userSearchFollowLiveData by lazy { MutableLiveData<FollowBean>() }

    fun getSearchUser(searchKey: String, isRefresh: Boolean) {
        if (isRefresh) page = 0
        val map =
            mapOf("keyword" to searchKey, "offset" to page, "length" to Constant.pageSize)

        AppApiService.getInstance().searchUser(map, object : NetObserver<BaseResponse<List<FindFriendBean>>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<List<FindFriendBean>>?) {
                Log.e(
                    "搜索用户===",
                    GsonUtils.getInsatance().beanToJson(entity?.data as MutableList<FindFriendBean>?)
                )
                // Clearing waits for the response, so the old rows stay in the list until the new
                // ones arrive.
                if (isRefresh) findFriendList.clear()
                (entity?.data as MutableList<FindFriendBean>?)?.let {
                    findFriendList.addAll(it)
                    // the next page starts after everything loaded so far
                    page = findFriendList.size
                }
                findFriendLiveData.value = findFriendList
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(context, msg ?: "")
                // Re-posting the unchanged list means observers receive a value when the request
                // fails too.
                findFriendLiveData.value = findFriendList
            }

            override fun disposable(disposable: Disposable?) {
            }

        })
    }


    /**
     * Both parameters are untyped: a userId that is not a String is sent as an empty string, and a
     * position that is not an Int is reported as 0.
     */
    internal fun followUserId(position: Any?, userId: Any?) {

        AppApiService.getInstance().getFollow(
            mapOf("user_id" to (if (userId is String) userId else ""), "is_return" to 0),
            object : NetObserver<BaseResponse<LiveSetBean>>(getApplication(), false) {
                override fun onError(code: Int, msg: String?) {
                    MyToast.show(context, msg ?: "")
                }

                override fun onSuccess(entity: BaseResponse<LiveSetBean>?) {
                    entity?.data?.let {
                        // Only a response with non-null data publishes anything; the position is
                        // passed through so the observer can find the row to update.
                        userSearchFollowLiveData.value = FollowBean(if (position is Int) position else 0, it.status)
                    }
                }

                override fun disposable(disposable: Disposable) {
                }
            })

    }

}
