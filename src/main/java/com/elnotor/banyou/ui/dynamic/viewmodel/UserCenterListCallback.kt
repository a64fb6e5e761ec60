/*
 * Sends tagged events from a user-center dynamic item to DynamicViewModel. It works on
 * userDynamicList for voice playback, checks live rooms through the held expand, and forwards any
 * other Int tag to getCircleRecomed.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.expand.DynamicBaseExpand
import com.elnotor.banyou.utils.OnlyOneClick
import kotlin.jvm.internal.Ref

internal class UserCenterListCallback(
    private val expand: Ref.ObjectRef<DynamicBaseExpand>,
    private val data: DynamicData,
    private val viewModel: DynamicViewModel
) : Function2<Any?, Any?, Unit> {
    override fun invoke(s: Any?, data: Any?) {
        if (s == "startVoice") {
            viewModel.startVoice(data as Int, viewModel.userDynamicList)
        } else if (s == "DYNAMIC_LIVE") {
            // The expand is read from the ref when the event fires, so the call gets whatever the
            // ref holds at that moment, not what it held at construction.
            if (OnlyOneClick.getInstant().isClickJump) viewModel.checkRoomStats(
                data as Int,
                expand.element
            )
        } else {
            viewModel.getCircleRecomed(s as Int)
        }
    }
}
