/*
 * Shows a page of HiChat radio-link entries in a RecyclerView fed by a HiChatViewModel. The base
 * fragment's hooks drive the flow: initBundle reads the page index, initKtView sets up the list
 * and subscribes to the view model's LiveData, and initData asks for that page only when nothing
 * has been loaded yet.
 */
package com.elnotor.banyou.ui.hichat.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.ui.hichat.expand.HiChatExpandBean
import com.elnotor.banyou.ui.hichat.viewmodel.HiChatViewModel
import com.elnotor.banyou.ui.live.adapter.ExpandRecycleAdapter
import com.elnotor.banyou.utils.RecycleViewManager

class HiChatRadioLinkFragment :ZBaseFragment() {
    private val mAdapter by lazy { ExpandRecycleAdapter<String,HiChatExpandBean<String>>() }
    private val viewModel: HiChatViewModel by lazy {
        // The factory's create builds a new instance instead of fetching one from a
        // ViewModelStore, so only this lazy property keeps it alive.
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(HiChatViewModel::class.java)
    }
    private var  pageIndex = 0
    override fun initBundle(arguments: Bundle?) {
        // A missing bundle or key falls back to page 0.
        pageIndex =  arguments?.getInt("pageIndex",0)?:0
    }

    override fun getLayoutId(): Int = R.layout.fragment_hi_chat_radio_link

    override fun initKtView() {
        RecycleViewManager.recycleLevelLayout.invoke(view!!.findViewById<RecyclerView>(R.id.rc_list),mAdapter)
        // The hasObservers check stops a second observer being added when the view is rebuilt
        // against the same view model.
        if (!viewModel.hiChatRadioLinkData.hasObservers()) viewModel.hiChatRadioLinkData.observe(this, Observer {
            it?.apply {
                // Each emission replaces the adapter's rows; null emissions are skipped.
                mAdapter.addAll(this)
            }
        })
    }

    override fun initData() {
        // Skips the request when data is already present, such as after the view is recreated.
        if (viewModel.hiChatRadioLinkData.value == null) viewModel.getHiChatRadioLink(pageIndex)
    }

}
