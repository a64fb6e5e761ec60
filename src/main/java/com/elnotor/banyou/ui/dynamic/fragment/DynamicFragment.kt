/*
 * Shows a row of sort tabs above a ViewPager of child pages and keeps the two in step. initKtView
 * gives the pager its adapter and lays out the tab list. It then asks the view model for sort
 * data, and each non-null result fills the tab adapter and rebuilds one DynamicChildFragment per
 * tab. A tap on a tab reports the position to the view model and moves the pager. A swipe reports
 * the position, refreshes the newly selected child and stops video, music and voice playback.
 */
package com.elnotor.banyou.ui.dynamic.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView

import cn.tillusory.tiui.adapter.ViewPageAdapter

import com.elnotor.banyou.R
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.ui.dynamic.adapter.DynamicSortAdapter
import com.elnotor.banyou.ui.dynamic.util.VoiceUtil
import com.elnotor.banyou.ui.dynamic.viewmodel.DynamicViewModel
import com.elnotor.banyou.utils.MediaPlayerUtils
import com.elnotor.banyou.utils.RecycleViewManager
import com.garderio.baseandroid.base.BaseAdapter
import com.shuyu.gsyvideoplayer.GSYVideoManager

import java.util.LinkedList

class DynamicFragment : ZBaseFragment() {


    /**
     * On a tab tap, the view model gets the selection first, then the pager moves to the same
     * position.
     */
    private val mSortAdapter: DynamicSortAdapter by lazy { DynamicSortAdapter().apply {
        setOnItemClickListener(object :BaseAdapter.OnClickListener(){
            override fun onClick(position: Int) {
                viewModel.sortSelectItem.invoke(position)
                this@DynamicFragment.view!!.findViewById<ViewPager>(R.id.vp_page).currentItem = position

            }

        })
    } }
    /**
     * Receives mListFg, the same list that initKtView clears and refills before calling
     * notifyDataSetChanged.
     */
    private val viewPageAdapter: ViewPageAdapter by lazy { ViewPageAdapter(childFragmentManager, mListFg) }
    internal val mListFg: MutableList<Fragment> by lazy { LinkedList<Fragment>()}
    /**
     * AndroidViewModelFactory.create builds a new instance on each call, so this fragment's view
     * model is not shared through a ViewModelStore.
     */
    internal val viewModel: DynamicViewModel by lazy { ViewModelProvider.AndroidViewModelFactory.getInstance( requireActivity().application).create(DynamicViewModel::class.java) }

    override fun getLayoutId(): Int = R.layout.fragment_dynamic

    override fun initKtView() {
        view!!.findViewById<ViewPager>(R.id.vp_page).adapter = viewPageAdapter
        // Keeps up to four pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate those children.
        view!!.findViewById<ViewPager>(R.id.vp_page).offscreenPageLimit = 4
        val recycleLevelLayout = RecycleViewManager.getRecycleLevelLayout()
         recycleLevelLayout.invoke(view!!.findViewById<RecyclerView>(R.id.rc_sort),mSortAdapter)
        // The data is requested before the observer is attached, and LiveData still delivers the
        // latest value once observing starts.
        viewModel.getSortData()
        viewModel.sortLiveData.observe(this, Observer{
            if(it != null){
                mSortAdapter.addList(it)
                // Pages are rebuilt from scratch, one per tab now in the adapter, so the tab and
                // page counts match; with 5 tabs, the children get index 0 to 4.
                mListFg.clear()
                for ( i in 0 until mSortAdapter.size()) {
                    val fg = DynamicChildFragment().apply {
                        arguments = Bundle().apply {
                            putInt("index", i)

                        }
                    }
                    mListFg.add(fg)
                }
                viewPageAdapter.notifyDataSetChanged()

            }
        })
    }

    override fun initClickListener() {
     view!!.findViewById<ViewPager>(R.id.vp_page).addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
         override fun onPageScrollStateChanged(state: Int) {
         }

         override fun onPageScrolled(
             position: Int,
             positionOffset: Float,
             positionOffsetPixels: Int
         ) {

         }

         // The safe cast skips refresh for any page that is not a DynamicChildFragment, and
         // playback is stopped so sound from the previous page does not continue.
         override fun onPageSelected(position: Int) {
             viewModel.sortSelectItem.invoke(position)
             MediaPlayerUtils.getInstance().stopPlayMusic()
             (mListFg[position] as? DynamicChildFragment)?.clickRefresh(position)
             GSYVideoManager.onPause()
             MediaPlayerUtils.getInstance().stopPlayMusic()
             VoiceUtil.get().stop()

         }

     })
    }

    /**
     * 获取加载到第几页
     */
    fun viewPageIndex() :Int?{
        // Throws if called while the fragment has no view, because of view!!.
        return view!!.findViewById<ViewPager>(R.id.vp_page)?.currentItem
    }

}
