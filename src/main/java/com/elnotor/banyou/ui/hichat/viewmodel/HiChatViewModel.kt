/*
 * Holds the list state for a chat screen. One category list comes from the network, and the other
 * lists are built locally from placeholder entries. Each list is paired with a MutableLiveData
 * that observers watch. Each builder method clears its backing list, refills it, and then assigns
 * that same list instance to its LiveData, so observers receive one mutable object each time
 * rather than a copy. getSort has to fill the categories before sortSelectItem has anything to
 * mark.
 */
package com.elnotor.banyou.ui.hichat.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.dynamic.entity.DynamicSortBean
import com.elnotor.banyou.ui.hichat.HiChatMoreBean
import com.elnotor.banyou.ui.hichat.expand.HiChatExpandBean
import com.elnotor.banyou.ui.hichat.expand.HiChatInviteExpand
import com.elnotor.banyou.ui.hichat.expand.HiChatJumpLineGiftExpand
import com.elnotor.banyou.ui.hichat.expand.HiChatJumpLinePlaceHolderExpand
import com.elnotor.banyou.ui.hichat.expand.HiChatJumpLineUserExpand
import com.elnotor.banyou.ui.hichat.expand.HiChatRadioLinkExpand
import com.elnotor.banyou.ui.hichat.expand.HiChatSetJumpLineExpand
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

import java.util.LinkedList

class HiChatViewModel(application: Application):BaseViewModel(application){

    /**
     * Backing list for the categories: getSort clears and refills it, sortSelectItem changes its
     * flags, and sortLiveData always publishes this same instance.
     */
    val sortList by lazy { LinkedList<DynamicSortBean>() }
    val sortLiveData by lazy { MutableLiveData<LinkedList<DynamicSortBean>>() }

    val hiChatData by lazy { MutableLiveData<LinkedList<String>>() }
    val hiChatList_2 by lazy { LinkedList<String>() }
    val hiChatImageData by lazy { MutableLiveData<LinkedList<String>>() }
    val hiChatImageList_2 by lazy { LinkedList<String>() }
    /** 礼物 */
    val hiChatGiftList by lazy { LinkedList<String>() }
    val hiChatGiftData by lazy { MutableLiveData<LinkedList<String>>() }
    /** 跳线 */
    val hiChatJumpLineList by lazy { LinkedList<HiChatExpandBean<String>>() }
    val hiChatJumpLineData by lazy { MutableLiveData<LinkedList<HiChatExpandBean<String>>>() }
    val hiChatRadioLinkList by lazy { LinkedList<HiChatExpandBean<String>>() }
    val hiChatRadioLinkData by lazy { MutableLiveData<LinkedList<HiChatExpandBean<String>>>() }

    fun getSort(){
        AppApiService.getInstance().getLiveHiChatSort(object : NetObserver<BaseResponse<LinkedList<DynamicSortBean>>>(this.getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<LinkedList<DynamicSortBean>>?) {
                // The list is cleared before the data is checked, so a response with null data
                // publishes an empty list instead of stale entries.
                sortList.clear()
                entity?.data?.let {
                    if (it.isNotEmpty()) {
                        // The first category starts selected; with three items, only index 0 has
                        // select set to true until sortSelectItem runs.
                        it[0].select = true
                    }
                    sortList.addAll(it)
                }
                sortLiveData.value = sortList
            }

            override fun onError(code: Int, msg: String?) {
                // A null message is shown as an empty string, and the current category list is
                // left unchanged.
                MyToast.show(context,msg?:"")
            }

            override fun disposable(disposable: Disposable?) {

            }
        })
    }

    /**
     * Clearing first keeps the size at 10 however many times this is called.
     */
    fun getHiChatList(){
        hiChatList_2.clear()
        var size : Int = 10
        for (index in 0 until size){
            hiChatList_2.add("")
        }
        hiChatData.value = hiChatList_2
    }

    fun getHiChatImageList(){
        hiChatImageList_2.clear()
        var size : Int = 10
        for (index in 0 until size){
            hiChatImageList_2.add("")
        }
        hiChatImageData.value = hiChatImageList_2
    }

    fun hiChatMoreFun():List<HiChatMoreBean>{
        return iconList
    }

    fun getJumpLineGift(){
        hiChatGiftList.clear()
        // The gift grid always holds 32 empty entries.
        var size : Int = 32
        for (index in 0 until size){
            hiChatGiftList.add("")
        }
        hiChatGiftData.value = hiChatGiftList
    }

    fun getJumpLine(){
        hiChatJumpLineList.clear()
        var size : Int = 4
        for (index in 0 until size){
            // The index chooses the expand type: 0 gift, 1 set, 2 user, 3 placeholder. The same
            // index is also stored in each bean.
            val expand = when (index) {
                0 -> HiChatJumpLineGiftExpand()
                1 -> HiChatSetJumpLineExpand()
                2 -> HiChatJumpLineUserExpand()
                else -> {
                    HiChatJumpLinePlaceHolderExpand()
                }
            }
            hiChatJumpLineList.add(HiChatExpandBean("", index, expand))
        }
        hiChatJumpLineData.value = hiChatJumpLineList
    }

    fun getHiChatRadioLink(pageIndex:Int){
        hiChatRadioLinkList.clear()
        var size : Int = 10
        for (index in 0 until size){
            // A pageIndex of 0 gives invite expands, and any other value gives radio-link expands.
            // Every expand records a listSize of 10.
            val expand = if (pageIndex==0){
                HiChatInviteExpand()
            }else{
                HiChatRadioLinkExpand()
            }
            expand.listSize = size
            hiChatRadioLinkList.add(HiChatExpandBean("", index, expand))
        }
        hiChatRadioLinkData.value = hiChatRadioLinkList
    }

    /**
     * Marks only the item at the given index as selected and clears all the others. An
     * out-of-range index, such as 5 with three items, leaves no item selected. The list is then
     * republished.
     */
    val sortSelectItem : (Int)->Unit = {
        sortList.forEachIndexed { index, dynamicSortBean ->
            dynamicSortBean.select = index == it
        }

        sortLiveData.value = sortList
    }


    /**
     * Built once on first access, so hiChatMoreFun returns this same seven-entry list, in fixed
     * order, on every call.
     */
    private val iconList by lazy {
        val list = LinkedList<HiChatMoreBean>()
        list.add(HiChatMoreBean(R.mipmap.icon_chat_music,"音乐"))
        list.add(HiChatMoreBean(R.mipmap.icon_chat_effects,"音效"))
        list.add(HiChatMoreBean(R.mipmap.icon_chat_unlock,"解锁"))
        list.add(HiChatMoreBean(R.mipmap.icon_chat_field,"控场"))
        list.add(HiChatMoreBean(R.mipmap.icon_chat_control,"嗨聊主题"))
        list.add(HiChatMoreBean(R.mipmap.icon_chat_share,"分享"))
        list.add(HiChatMoreBean(R.mipmap.icon_chat_back,"背景"))
        list
    }

}
