/*
 * Presents a bottom list of video filters and reports the chosen index to a listener. One shared
 * instance holds the context, the listener and a single adapter. setContext must be called before
 * show(). The adapter is built on first use and reused by every later show(). Selection is stored
 * as a flag on each list item, and the listener is read only at click time, so setting a new one
 * takes effect on the next click.
 */
package com.elnotor.banyou.dialog

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater

import com.elnotor.banyou.R
import com.elnotor.banyou.entity.VideoFilterBean
import com.elnotor.banyou.ui.adapter.VideoFilterAdapter
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.utils.VideoFliterUtils
import com.garderio.baseandroid.base.BaseAdapter
import com.garderio.baseandroid.view.dialog.BaseDialog

class VideoFilterDialog private constructor() {


    companion object {

        val getInstant: VideoFilterDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VideoFilterDialog()
        }


    }

    private var context: Context? = null
    private var callBack: ((index: Int) -> Unit)? = null

    fun setContext(c: Context?): VideoFilterDialog {
        this.context = c
        return this
    }

    fun setListener(c: (index: Int) -> Unit): VideoFilterDialog {
        callBack = c
        return this
    }

    /**
     * Filled from the VideoFliterUtils filter list when first built.
     */
    private val mAdaper by lazy {
        val mAdaper = VideoFilterAdapter()
        mAdaper.addList(VideoFliterUtils.getInstant.videoFilterList)
        mAdaper.onItemClickListener = object : BaseAdapter.OnClickListener() {
            override fun onClick(index: Int) {

                // For example, clicking index 2 of four items leaves only item 2 selected.
                for (i in mAdaper.list.withIndex()) {
                    i.value.select = i.index == index
                }
                mAdaper.notifyDataSetChanged()
                callBack?.invoke(index)


            }


        }
        return@lazy mAdaper
    }

    fun show() {
        val view = LayoutInflater.from(context!!).inflate(R.layout.view_filter, null)
        // Any open BaseDialog is dismissed first, then the filter view is shown from the bottom
        // through the shared BaseDialog.
        BaseDialog.getInstance()?.dismiss()?.setLayoutView(
            view
        )?.isCancelable(true)?.showBottom()
        // The adapter is attached after showing, to the rc_list in the newly inflated view.
        view?.let {
            RecycleViewManager.recycleLevelLayout.invoke(
                it.findViewById<RecyclerView>(R.id.rc_list),
                mAdaper
            )
        }
    }

    /**
     * An index outside the list leaves every item unselected.
     */
    fun updateListSelect(mCurrentIndex: Int) {

        for (i in mAdaper.list.withIndex()) {
            i.value.select = i.index == mCurrentIndex
        }
        mAdaper.notifyDataSetChanged()
    }
}
