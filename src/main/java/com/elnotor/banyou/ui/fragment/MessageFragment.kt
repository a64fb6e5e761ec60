package com.elnotor.banyou.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.ui.activity.MsgAccountNotificationActivity
import com.elnotor.banyou.ui.activity.MsgAtMeActivity
import com.elnotor.banyou.ui.activity.MsgCommentActivity
import com.elnotor.banyou.ui.activity.MsgFollowActivity
import com.elnotor.banyou.ui.activity.MsgLikeActivity
import com.elnotor.banyou.ui.activity.MsgNotifyActivity
import com.elnotor.banyou.ui.activity.MsgRewardActivity

/** 消息 (message centre): one row per kind of message, each opening its list. */
open class MessageFragment : ZBaseFragment() {

    /** Row title and the screen (with its extras) it opens. */
    protected open fun rows(): List<Pair<Int, Intent>> = listOf(
        R.string.msg_like_title to Intent(context, MsgLikeActivity::class.java),
        R.string.msg_comment_title to Intent(context, MsgCommentActivity::class.java),
        R.string.msg_at_title to Intent(context, MsgAtMeActivity::class.java),
        R.string.msg_follow_title to Intent(context, MsgFollowActivity::class.java),
        R.string.msg_reward_title to Intent(context, MsgRewardActivity::class.java),
        R.string.msg_notify_title to Intent(context, MsgNotifyActivity::class.java),
        R.string.msg_account_title to Intent(context, MsgAccountNotificationActivity::class.java)
    )

    override fun getLayoutId(): Int = R.layout.fragment_message

    override fun initKtView() {
        val list = view!!.findViewById<LinearLayout>(R.id.ll_message_rows)
        rows().forEach { (title, intent) ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_message_row, list, false) as TextView
            row.setText(title)
            row.setOnClickListener { startActivity(intent) }
            list.addView(row)
        }
    }
}
