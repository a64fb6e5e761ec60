/*
 * Handles the server's answer to a block request. Subscribing shows a waiting dialog, and both
 * onSuccess and onError dismiss it. On success the observer shows a toast and builds a Bundle with
 * the p and i positions and the blocked id. It posts that Bundle over EventBus, then writes a
 * success message into viewModel.blockingDynamicLiveData. On error only the server message is
 * shown as a toast.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import android.content.Context
import android.os.Bundle

import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

class BlockingDynamicObserver(
        private val viewModel: DynamicViewModel,
        private val context: Context,
        private val p: Int,
        private val i: Int,
        private val map: Map<String, Any?>,
        v: Context,
        isRefresh: Boolean
) : NetObserver<BaseResponse<Any>>(v, isRefresh) {
    override fun onSuccess(t: BaseResponse<Any>?) {
        MyToast.show(context, "屏蔽成功")
        val massageEvent = MassageEvent<Bundle>()

        val data = Bundle()
        data.putInt("p", p)
        data.putInt("i", i)
        try {
            // Only the String "1" matches here; a number or a null filter_type takes the else
            // branch. If the chosen id is missing or not numeric, toInt throws, the trace is
            // printed, and the event is posted without an "id" key.
            if ("1" == map["filter_type"]) {
                data.putInt("id", map["filter_id"].toString().toInt());
            } else {
                data.putInt("id", map["filter_msg_id"].toString().toInt());
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        massageEvent.data = data
        // The same filter_type test picks the message, so a subscriber can tell an "all" block
        // from a single block.
        massageEvent.msg = if ("1" == map["filter_type"]) massageEvent.DYNAMIC_ALL_BLOCKING else massageEvent.DYNAMIC_BLOCKING
        EventBus.getDefault().post(massageEvent)

        viewModel.blockingDynamicLiveData.value = "屏蔽成功"
        viewModel.dismiss()
    }

    override fun onError(code: Int, msg: String?) {
        MyToast.show(context, msg ?: "")
        viewModel.dismiss()
    }

    override fun disposable(d: Disposable?) {
        viewModel.showDialog("请稍后...", context);
    }
}
