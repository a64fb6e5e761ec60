/*
 * Shows the fragment_ready_hi_chat layout and gives other code in the module this fragment's own
 * lazily created HiChatViewModel; its view and data hooks do nothing.
 */
package com.elnotor.banyou.ui.hichat.fragment

import android.arch.lifecycle.ViewModelProvider
import com.elnotor.banyou.R
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.ui.hichat.viewmodel.HiChatViewModel

class ReadyHiChatLiveFragment: ZBaseFragment() {
    /**
     * Internal visibility lets other code in the module use this instance.
     */
    internal val viewModel: HiChatViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(HiChatViewModel::class.java)
    }
    override fun getLayoutId(): Int = R.layout.fragment_ready_hi_chat

    override fun initKtView() {
    }

    override fun initData() {
    }

}
