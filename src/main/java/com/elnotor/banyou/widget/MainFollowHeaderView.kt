package com.elnotor.banyou.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elnotor.banyou.callback.DataCallBack
import com.elnotor.banyou.entity.response.MyFollowResponse

/**
 * The head of the "follow" feed: who the user follows, or people to follow when nobody is; the
 * swap icon asks for other suggestions and a tap on the title reloads the follows.
 */
class MainFollowHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface ExchangeClickListener {
        fun onExchangeClick() {}

        fun onExchangeClickListener(view: ImageView, typeId: Int) {}
    }

    interface onLiveClickListener {
        fun onLiveClickListener(position: Int, contentUrl: String)
    }

    private val titleView = TextView(context)
    private val exchangeView = ImageView(context)
    private var exchangeClickListener: ExchangeClickListener? = null
    private var liveClickListener: onLiveClickListener? = null
    private var dataCallBack: DataCallBack? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        titleView.text = "我的关注"
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        exchangeView.setImageResource(android.R.drawable.ic_popup_sync)
        addView(exchangeView)
        titleView.setOnClickListener { dataCallBack?.result() }
        exchangeView.setOnClickListener {
            exchangeClickListener?.onExchangeClick()
            exchangeClickListener?.onExchangeClickListener(exchangeView, 0)
        }
    }

    /** The user's follows: the swap icon shows only when there are none to show. */
    fun setFollowLayout(data: MyFollowResponse?) {
        titleView.text = "我的关注"
        exchangeView.visibility = if (data == null) VISIBLE else GONE
    }

    /** Suggested people to follow (another batch after each swap). */
    fun setFollowRecommed(list: List<*>?) {
        titleView.text = "推荐关注 (${list?.size ?: 0})"
        exchangeView.visibility = VISIBLE
    }

    fun setOnExchangeClickListener(listener: ExchangeClickListener) {
        exchangeClickListener = listener
    }

    fun setOnLiveClickListener(listener: onLiveClickListener) {
        liveClickListener = listener
    }

    fun setDataCallBack(callBack: DataCallBack) {
        dataCallBack = callBack
    }
}
