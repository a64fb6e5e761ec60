/*
 * Shows an empty-state image chosen from a DataEnum value, and toggles its own visibility against
 * a content view so that only one of the two is visible. setContentView names the layout for the
 * base class, and initView sends taps on the image to onClick, which passes them to clickListener.
 * The refreshLayout method, the refreshLayout lambda and updateUI map each enum constant to the
 * same drawable. They differ only in how visibility is decided, or whether it is changed at all.
 */
package com.elnotor.banyou.view.new_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.elnotor.banyou.R

class NotDataView : BaseLinearLayout, View.OnClickListener {
    enum class DataEnum {
        NOT_ADD_GOODS,      // 未添加商品
        NOT_NET_WORK,       // 没有网络
        NOT_SHOP_CAR_DATA,  // 购物车无数据
        NOT_GOODS,          // 商品未上架
        NOT_DATA,           // 暂无数据
        NOT_ORDER           // 没有订单
    }

    var clickListener: OnNotDataClickListener? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setContentView(): Int {
        return R.layout.view_not_data
    }

    override fun initView() {
        findViewById<ImageView>(R.id.img_content).setOnClickListener(this)
    }

    /**
     * With isGone true, mView is hidden and this placeholder is shown; with false it is the
     * reverse. For example, refreshLayout(NOT_ORDER, true, listView) shows the order image in
     * place of listView.
     */
    fun refreshLayout(dataEnum: DataEnum, isGone: Boolean, mView: View) {
        val resId = when (dataEnum) {
            DataEnum.NOT_ADD_GOODS -> R.mipmap.image_add
            DataEnum.NOT_NET_WORK -> R.mipmap.image_internet
            DataEnum.NOT_SHOP_CAR_DATA -> R.mipmap.image_shopping
            DataEnum.NOT_GOODS -> R.mipmap.image_available
            DataEnum.NOT_ORDER -> R.mipmap.image_order
            DataEnum.NOT_DATA -> R.mipmap.image_data
        }
        findViewById<ImageView>(R.id.img_content).setImageResource(resId)
        mView.visibility = if (isGone) View.GONE else View.VISIBLE
        visibility = if (isGone) View.VISIBLE else View.GONE
    }

    /**
     * Visibility comes from the list instead of a flag, and with the opposite sense. A list
     * holding 3 items shows mView and hides the placeholder, while null or an empty list shows the
     * placeholder.
     */
    val refreshLayout = { dataEnum: DataEnum, list: List<*>?, mView: View ->
        val resId = when (dataEnum) {
            DataEnum.NOT_ADD_GOODS -> R.mipmap.image_add
            DataEnum.NOT_NET_WORK -> R.mipmap.image_internet
            DataEnum.NOT_SHOP_CAR_DATA -> R.mipmap.image_shopping
            DataEnum.NOT_GOODS -> R.mipmap.image_available
            DataEnum.NOT_ORDER -> R.mipmap.image_order
            DataEnum.NOT_DATA -> R.mipmap.image_data
        }
        findViewById<ImageView>(R.id.img_content).setImageResource(resId)
        val isGone = list != null && list.isNotEmpty()
        mView.visibility = if (isGone) View.VISIBLE else View.GONE
        visibility = if (isGone) View.GONE else View.VISIBLE
    }

    /**
     * Changes only the image and leaves the visibility of both views as it is.
     */
    val updateUI = { dataEnum: DataEnum ->
        val resId = when (dataEnum) {
            DataEnum.NOT_ADD_GOODS -> R.mipmap.image_add
            DataEnum.NOT_NET_WORK -> R.mipmap.image_internet
            DataEnum.NOT_SHOP_CAR_DATA -> R.mipmap.image_shopping
            DataEnum.NOT_GOODS -> R.mipmap.image_available
            DataEnum.NOT_ORDER -> R.mipmap.image_order
            DataEnum.NOT_DATA -> R.mipmap.image_data
        }
        findViewById<ImageView>(R.id.img_content).setImageResource(resId)
    }


    /**
     * Only taps whose view id equals img_content reach clickListener, and nothing happens while
     * clickListener is null.
     */
    override fun onClick(v: View?) {
        if (v?.id == com.bx.shopMall.R.id.img_content) clickListener?.click()
    }

    interface OnNotDataClickListener {
        fun click()
    }
}
