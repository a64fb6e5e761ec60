/*
 * Shows a product tag card with a left variant and a right variant, each made of a tag layout plus
 * a connector line image. leftViewVisible and rightViewVisible switch each side on or off and
 * record the isLeft and isRight flags, from which direction is derived; initView starts with only
 * the left side shown. Both setUpdateUI overloads write the same name, shop text and rounded image
 * into both variants, so switching sides needs no reload. The message-list overload also records
 * selectSkuId and goodsName, and setOnMoveViewLayout stores a position callback for callers to
 * set.
 */
package com.elnotor.banyou.view.new_view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.thr.entity.MsgDetail
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideRoundedCornersTransform
import com.elnotor.banyou.utils.GlideUtil
import com.star.baselibrary.entity.SearchShopBean

/**
 * 是个种草标签页面，包含两种方向，一个是左边图片，一个是右边图片
 */
class GrassTagView : BaseLinearLayout {

    var isMove: Boolean = false

    //计算可移动的最大距离x,y
    var maxWith: Float = 0f
    var maxHeight: Float = 0f

    /**
     * Set only by the message-list overload of setUpdateUI; it falls back to 0 when the item, its
     * goodsmsg or its sku_id is null.
     */
    var selectSkuId:Int=0
    /**
     * Set alongside selectSkuId and falls back to an empty string in the same null cases.
     */
    var goodsName = ""

    /**
     * All three callback arguments are nullable, so a receiver must handle null coordinates and a
     * null direction.
     */
    private var onMoveXY: ((moveX: Int?, moveY: Int?, direction: Boolean?) -> Unit)? = null

    /***
     * @param moveX 横坐标
     * @param moveY 纵坐标
     */
    fun setOnMoveViewLayout(moveXY: (moveX: Int?, moveY: Int?, direction: Boolean?) -> Unit) {
        // A new call replaces any earlier callback; only one is held.
        onMoveXY = moveXY
    }


    var isLeft = false //是否在左边的View显示
    var isRight = false //是否在右边的View显示

    // 仅左边显示时为 0，否则为 1
    var direction: Int = 1
        get() = if (isLeft && !isRight) 0 else 1


    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Layout resource id handed to the base class for this view's content.
     */
    override fun setContentView(): Int {
        return R.layout.view_grass_tag
    }

    /**
     * Default state is left-only, so direction reads 0 until rightViewVisible(true) is called;
     * with both sides visible it reads 1.
     */
    override fun initView() {
        leftViewVisible(true)
        rightViewVisible(false)
    }

    //代表左边tag 是否显示
    fun leftViewVisible(isVisible: Boolean) {
        // The flag is stored before the views change, and it is what direction reads, not the
        // views' visibility.
        isLeft = isVisible
        // GONE rather than INVISIBLE, so a hidden side takes no layout space.
        findViewById<ConstraintLayout>(R.id.layout_left_tag).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.img_left_line).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    //代表右边tag 是否显示
    fun rightViewVisible(isVisible: Boolean) {
        isRight = isVisible
        findViewById<ConstraintLayout>(R.id.layout_right_tag).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.img_right_line).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    //更新商品种草UI
    fun setUpdateUI(goodsmsg: List<MsgDetail.SystemplusBean>?, p: Int) {
        // get(p) throws IndexOutOfBoundsException when p is outside the list; a null list gives a
        // null bean, and every field then falls back to empty text or 0.
        val bean = goodsmsg?.get(p)
        selectSkuId=bean?.goodsmsg?.sku_id?:0
        goodsName=bean?.goodsmsg?.goods_name?:""
        // Both sides get the same text, so whichever side is visible shows the current goods.
        findViewById<TextView>(R.id.tv_left_goods_name).text = bean?.goodsmsg?.goods_name ?: ""
        findViewById<TextView>(R.id.tv_right_goods_name).text = bean?.goodsmsg?.goods_name ?: ""
        findViewById<TextView>(R.id.tv_left_shop_name).text = bean?.goodsmsg?.shopname ?: ""
        findViewById<TextView>(R.id.tv_right_shop_name).text = bean?.goodsmsg?.shopname ?: ""
        // Corner radius is 3dp converted to pixels, for example 9px on a density of 3.
        GlideUtil.getInstance().loadFilletErrorImage(findViewById(R.id.img_right_shop_name),
            bean?.goodsmsg?.shoplogo,
            R.mipmap.image_placeholder_long_2,
            DensityUtils.dip2px(context, 3f),
            GlideRoundedCornersTransform.CornerType.ALL
        )
        GlideUtil.getInstance().loadFilletErrorImage(findViewById(R.id.img_left_shop_name),
            bean?.goodsmsg?.shoplogo,
            R.mipmap.image_placeholder_long_2,
            DensityUtils.dip2px(context, 3f),
            GlideRoundedCornersTransform.CornerType.ALL
        )
    }

    //更新商品种草UI
    fun setUpdateUI(goodsmsg: SearchShopBean.ListBean?) {
        goodsmsg?.sku_id
        // This overload reads sku_name, site_name and sku_image, and leaves selectSkuId and
        // goodsName at their previous values.
        findViewById<TextView>(R.id.tv_left_goods_name).text = goodsmsg?.sku_name ?: ""
        findViewById<TextView>(R.id.tv_right_goods_name).text = goodsmsg?.sku_name ?: ""
        findViewById<TextView>(R.id.tv_left_shop_name).text = goodsmsg?.site_name ?: ""
        findViewById<TextView>(R.id.tv_right_shop_name).text = goodsmsg?.site_name ?: ""
        // sku_image fills the same image views that the other overload fills with shoplogo.
        GlideUtil.getInstance().loadFilletErrorImage(findViewById(R.id.img_right_shop_name),
            goodsmsg?.sku_image,
            R.mipmap.image_placeholder_long_2,
            DensityUtils.dip2px(context, 3f),
            GlideRoundedCornersTransform.CornerType.ALL
        )
        GlideUtil.getInstance().loadFilletErrorImage(findViewById(R.id.img_left_shop_name),
            goodsmsg?.sku_image,
            R.mipmap.image_placeholder_long_2,
            DensityUtils.dip2px(context, 3f),
            GlideRoundedCornersTransform.CornerType.ALL
        )
    }


}
