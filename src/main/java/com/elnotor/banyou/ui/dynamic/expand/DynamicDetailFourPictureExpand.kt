/*
 * Shows a Msgdetail item in the four-picture layout, with its images in a 3-column grid between a
 * header and a footer. getView must run first, because it inflates the layout into view. Until
 * then, updatedUiData and the refresh methods find view null and change nothing on screen.
 * updatedUiData fills a new NineGridImageAdapter and pads it with placeholder items whose badge is
 * "-1". Tapping a real image packs the picture lists and a JSON copy of the item into a Bundle and
 * opens ReadBigImageUtil.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.adapter.NineGridImageAdapter
import com.elnotor.banyou.ui.dynamic.entity.ImgsDetail
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.util.ReadBigImageUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.util.GsonUtils
import kotlinx.android.synthetic.main.item_dynamic_four_pictures.view.*

import java.util.LinkedList

/**
 * 四张图的布局
 */
class DynamicDetailFourPictureExpand : DynamicDetailBaseExpand<Msgdetail>() {
    /**
     * Inflated layout that every later update reads.
     */
    private var view: View? = null
    override fun getView(context: Context): View? {
        view = LayoutInflater.from(context).inflate(
            R.layout.item_dynamic_four_pictures,
            null
        )
        view?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Called after inflation so the base class stores the context and runs initView with the
        // view already set.
        super.getView(context)
        return view

    }


    override fun updatedUiData(s: Msgdetail?) {
        super.updatedUiData(s)
        // A fresh adapter on every call, so earlier grid contents are replaced rather than merged.
        val adapter = NineGridImageAdapter()
        adapter.setOnItemClickListener(object : BaseAdapter.OnClickListener(){
            override fun onClick(position: Int) {
                // The position counts inserted placeholders, and it is passed on unchanged as
                // "position".
                val msgdetail = adapter.list[position]
                // Placeholders carry badge "-1" and do not respond to taps.
                if(msgdetail.badge=="-1")return
                val itemList = LinkedList<String>()
                val size = adapter.size()
                for (index in 0 until size) {
                    val imgsDetail = adapter.list[index]
                    val smallpicture = imgsDetail.smallpicture
                    if (smallpicture != null) {
                        itemList.add(smallpicture)
                    }
                }
                val bundle = Bundle()
                bundle.putInt("position", position)
                bundle.putInt("adapterPosition",s?.position?:0)
                // Full-size images come from s.picture; if s or its picture list is null, the
                // thumbnail list is used instead.
                bundle.putString("json", getListToString(s?.picture ?: itemList))
                bundle.putString("smallJson", getListToString(itemList))
                bundle.putString(
                    "bean",
                    GsonUtils.toJson(
                        toBean.invoke(
                            s
                        )
                    )
                )
                // ReadBigImageUtil needs an Activity, so with any other context the tap does
                // nothing.
                if (context is Activity) {
                    ReadBigImageUtil.init(context as Activity, bundle)
                        .formatImageData().show()
                }
            }

        })
        adapter.totalSpacing = 168f
        adapter.equalParts = 2
        adapter.scale=1
        view?.run {
            RecycleViewManager.recycleGridLayout.invoke(rc_content,adapter,3)

            dv_dynamic_footer_view.uiSetData(s,s?.position?:0,index)
            // The header reports fold changes back here, and this callback updates its text to
            // match.
            dv_dynamic_head_view.uiSetData(s,0) { fold: Boolean, _: Int ->
                dv_dynamic_head_view.foldText(fold)
            }
            s?.imgs_detail?.run {
                adapter.addAllList(this)
                // With 4 images, a placeholder is inserted at index 2, giving [0,1,P,2,3]. The
                // size is then 5, so another is appended, giving [0,1,P,2,3,P]. In 3 columns this
                // shows two images per row.
                if( adapter.size()>2 ){
                    adapter.list.add(2,ImgsDetail(0, "", 0, 0, "", "", "-1", ""))
                }
                if(adapter.size()>4){
                    adapter.addT(ImgsDetail(0, "", 0, 0, "", "", "-1", ""))
                }
                adapter.notifyDataSetChanged()
            }

        }

    }

    override fun updateLikeView() {
        view?.run {
            // Reads t, the data stored by the last updatedUiData.
            dv_dynamic_footer_view.updateLike(t )
        }
    }

    /**
     * This and the following comment refreshes forward to the footer view and do nothing before
     * getView.
     */
    override fun updateCommentNumberVisible(list: List<*>?) {
       view?.run {
           dv_dynamic_footer_view.updateCommentNumberVisible(list)

       }
    }

    override fun updateCommentNumber(number: Int) {
        view?.run { dv_dynamic_footer_view.updateCommentNumber(number) }

    }

    override fun reduceCommentNumber(number: Int) {
        view?.run { dv_dynamic_footer_view.reduceCommentNumber(number) }

    }
}
