/*
 * Loads a user's guard ranking and the guard gift catalog and exposes them through LiveData.
 * updateGuard splits the returned ranking into the first three entries and the remainder. Each
 * list is a long-lived LinkedList that is cleared and refilled, then posted, so observers always
 * receive the same instances. updateGuardGiftList replaces the gift list and stores the rules text
 * in ruleString. The two calls do not depend on each other and can run in any order.
 */
package com.elnotor.banyou.viewModel

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.GuardBean
import com.elnotor.banyou.entity.GuardGift
import com.elnotor.banyou.entity.response.bean.GuardListBean
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

import java.util.LinkedList

class GuardViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds at most three entries; otherGuardList keeps the rest in server order.
     */
    internal val threeGuardList: MutableList<GuardListBean> by lazy { LinkedList<GuardListBean>() }
    internal val otherGuardList: MutableList<GuardListBean> by lazy { LinkedList<GuardListBean>() }
    internal val threeGuardLiveData by lazy { MutableLiveData<MutableList<GuardListBean>>() }
    internal val otherGuardLiveData by lazy { MutableLiveData<MutableList<GuardListBean>>() }

    internal val guardListLiveData by lazy { MutableLiveData<MutableList<GuardGift>>() }


    internal val guardListListData: MutableList<GuardGift> by lazy { LinkedList<GuardGift>() }

    /**
     * Stays empty until the first successful gift-list response.
     */
    var ruleString = ""
    fun updateGuard(userId: String) {
        val map = mapOf("user_id" to userId)
        AppApiService.getInstance().guardList(map, object : NetObserver<BaseResponse<List<GuardListBean>>>(getApplication(), false) {
            override fun disposable(disposable: Disposable) {
            }

            // Nothing is posted on error, so observers keep whatever value they had before.
            override fun onError(code: Int, msg: String) {
            }

            override fun onSuccess(entity: BaseResponse<List<GuardListBean>>?) {
                (entity?.data as MutableList<GuardListBean>?)?.let {
                    threeGuardList.clear()
                    otherGuardList.clear()
                    // the first three guards are shown apart from the rest
                    if (it.size <= 3) {
                        threeGuardList.addAll(it)
                    } else {
                        // With five guards, subList(0, 3) takes indices 0 to 2 and subList(3, 5)
                        // takes indices 3 and 4; addAll copies them into the held lists.
                        threeGuardList.addAll(it.subList(0, 3))
                        otherGuardList.addAll(it.subList(3, it.size))

                    }

                }
                // These lines run even when data is null; the lists are cleared only inside let,
                // so the previous contents are posted again.
                threeGuardLiveData.value = threeGuardList
                otherGuardLiveData.value = otherGuardList


            }

        })

    }

    fun updateGuardGiftList() {
        AppApiService.getInstance().guardGiftList(
            emptyMap(),
            object : NetObserver<BaseResponse<GuardBean>>(getApplication(), false) {
                override fun disposable(disposable: Disposable) {

                }

                override fun onError(code: Int, msg: String?) {
                    MyToast.show(context, msg ?: "")
                }

                override fun onSuccess(entity: BaseResponse<GuardBean>?) {
                    entity?.data?.let {
                        guardListListData.clear()
                        // The catalog is copied into the held list, so the same instance is posted
                        // on every load.
                        guardListListData.addAll(it.guardGift)
                        guardListLiveData.value = guardListListData
                        // setValue calls active observers at once, so a gift-list observer that
                        // reads ruleString inside its callback still sees the previous rules text.
                        ruleString = it.guardRules
                    }
                }

            })
    }
}
