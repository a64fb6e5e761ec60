/*
 * Routes expand events from search results. startVoice plays voice against compositeList, and
 * DYNAMIC_LIVE checks the wrapped expand's live room when OnlyOneClick allows. Every other event
 * goes to followUserId.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.expand.DynamicBaseExpand
import com.elnotor.banyou.utils.OnlyOneClick

import kotlin.jvm.internal.Ref

class SearchListCallback(private val expand: Ref.ObjectRef<DynamicBaseExpand>, private val data: DynamicData, private val searchList:SearchListObserver) :
    (Any?, Any?) -> Unit {
    override fun invoke(t: Any?, t2: Any?) {
        if (t == "startVoice") searchList.viewModel.startVoice(t2 as Int,searchList.viewModel.compositeList)
        //直播间
        else if (t == "DYNAMIC_LIVE") {
            if (!OnlyOneClick.getInstant().isClickJump) return
            // expand.element is read when the event fires, so the call uses whatever expand the
            // holder contains at that moment.
            searchList.viewModel.checkRoomStats(t2 as Int,expand.element)
        }else searchList.viewModel.followUserId(t,t2)
    }
}
