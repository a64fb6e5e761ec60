package com.elnotor.banyou.ui.dynamic.expand

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.util.ReadBigImageUtil
import com.elnotor.banyou.ui.dynamic.view.DynamicItemFooterView
import com.elnotor.banyou.ui.dynamic.view.DynamicItemHeadView
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.star.baselibrary.util.GsonUtils

/**
 * A post on its detail page: the item layout's head (text, folding) and footer (likes,
 * comments) around the part its render type shows ([bindContent]).
 */
open class DynamicDetailPostExpand(private val layout: Int, private val footerId: Int = R.id.dv_dynamic_footer_view) : DynamicDetailBaseExpand<Msgdetail>() {
    protected var view: View? = null

    override fun getView(context: Context): View? {
        view = LayoutInflater.from(context).inflate(layout, null)
        view?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.getView(context)
        return view
    }

    override fun updatedUiData(s: Msgdetail?) {
        super.updatedUiData(s)
        val v = view ?: return
        v.findViewById<DynamicItemFooterView>(footerId).uiSetData(s, s?.position ?: 0, index)
        val head = v.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view)
        head.uiSetData(s, 0) { isFold: Boolean, _: Int -> head.foldText(isFold) }
        bindContent(v, s)
    }

    protected open fun bindContent(view: View, s: Msgdetail?) {}

    /** The first picture, [widthFactor] of the screen wide and square; a tap enlarges it. */
    protected fun bindFirstPicture(view: View, s: Msgdetail?, widthFactor: Double) {
        val img = view.findViewById<ImageView>(R.id.img_content)
        img.layoutParams = img.layoutParams.apply {
            width = (DensityUtils.getWidthInPx(view.context) * widthFactor).toInt()
            height = width
        }
        GlideUtil.getInstance().loadUrlNoDefaultImg(view.context, s?.picture?.firstOrNull(), img)
        img.setOnClickListener { showPicture(0) }
    }

    /** Opens the picture viewer at picture [index] of the post. */
    protected fun showPicture(index: Int) {
        val s = t ?: return
        val activity = view?.context as? Activity ?: return
        if (s.picture.isNullOrEmpty()) return
        val bundle = Bundle()
        bundle.putInt("position", index)
        bundle.putInt("adapterPosition", s.position)
        bundle.putString("json", getListToString(s.picture))
        bundle.putString("smallJson", getListToString(s.imgs_detail?.mapNotNull { it.smallpicture }))
        bundle.putString("bean", GsonUtils.toJson(toBean(s)))
        ReadBigImageUtil.init(activity, bundle).formatImageData().show()
    }

    private fun footer() = view?.findViewById<DynamicItemFooterView>(footerId)

    override fun updateLikeView() {
        footer()?.updateLike(t)
    }

    override fun updateCommentNumberVisible(list: List<*>?) {
        footer()?.updateCommentNumberVisible(list)
    }

    override fun updateCommentNumber(number: Int) {
        footer()?.updateCommentNumber(number)
    }

    override fun reduceCommentNumber(number: Int) {
        footer()?.reduceCommentNumber(number)
    }
}
