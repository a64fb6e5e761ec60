/*
 * Reacts to a live-room check from a detail screen. On success it opens UmengLiveActivity for
 * roomId. On error it asks the detail expand, if one was given, to refresh its live state for that
 * room.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context
import android.content.Intent

import com.elnotor.banyou.api.LiveNetObserver
import com.elnotor.banyou.entity.response.bean.VerifyRoomBean
import com.elnotor.banyou.push.umeng.UmengLiveActivity
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailBaseExpand
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

class CheckDetailRoomStatsObserver(
        private val viewModel: DynamicViewModel,
        private val roomId: Int,
        private val expand: DynamicDetailBaseExpand<*>?,
        v: Context,
        isRefresh: Boolean
) : LiveNetObserver<BaseResponse<VerifyRoomBean>>(v, isRefresh){
    override fun onSuccess(t: BaseResponse<VerifyRoomBean>) {
        val intent = Intent(context, UmengLiveActivity::class.java)
        // The room id goes in as an Int extra here, while the list variant puts a String; a reader
        // of "room_id" must use the matching type.
        intent.putExtra("room_id", roomId)
        // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun onError(code: Int, msg: String) {
        expand?.updateLiveStats(roomId)
    }

    /**
     * Nothing is done at subscription, so no waiting dialog appears.
     */
    override fun disposable(d: Disposable) {
    }
}
