/*
 * Lets the user build a list of at most six impression tags by tapping the system tag list, and
 * remove tags by tapping the selected list. Both adapters edit the view model's userTagListData in
 * place, then republish it through userTagLiveData. A single observer on that LiveData redraws the
 * selected list, the count label and the title bar icon. The right image in the title bar saves
 * the selection with the string that listToString builds.
 */
package com.elnotor.banyou.ui.set.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.view.View

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.set.adapter.AnchorImpressionTagAdapter
import com.elnotor.banyou.ui.set.viewmodel.SimilarTagViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.TitleBarClickListener
import kotlinx.android.synthetic.main.activity_anchor_impression_tag.*

class AnchorImpressionTagActivity  : BaseActivity() {

    // Adapter for the system tags: a tap appends that tag to the selection unless six are already
    // chosen, and nothing here checks whether the tag was already added.
    private val mAdapter by lazy {
        val adapter = AnchorImpressionTagAdapter()
        adapter.callback { pos, _ ->

            // At most 6 tags can be selected
            if (viewModel.userTagListData.size>=6){
                MyToast.show(this,"选取的标签已达最大数量！")
                return@callback
            }
            // pos indexes systemTagListData directly, so that list must hold the tags in the order
            // mAdapter shows them.
            val userTagBean = viewModel.systemTagListData[pos]
            viewModel.userTagListData.add(userTagBean)

            // Setting the same list object again still notifies observers, and that refreshes the
            // selected list after the in-place change.
            viewModel.userTagLiveData.value=viewModel.userTagListData
        }
        adapter
    }

    private val mUserAdapter by lazy {
        val adapter = AnchorImpressionTagAdapter()
        adapter.callback {pos,_->
            viewModel.userTagListData.removeAt(pos)

            viewModel.userTagLiveData.value = viewModel.userTagListData
        }
        adapter
    }

    // The factory builds this directly, not through a ViewModelStore, so each activity instance
    // gets a fresh view model with its own tag lists.
    internal val viewModel: SimilarTagViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(SimilarTagViewModel::class.java)
    }

    override fun getInflaterLayout(): Int {
        return R.layout.activity_anchor_impression_tag
    }

    override fun initView() {
        RecycleViewManager.flowLayout.invoke(rc_unused_tag, mAdapter)
        RecycleViewManager.flowLayout.invoke(rc_used_tag, mUserAdapter)

        getUserSetTag()
        getSystemSetTag()
    }

    override fun initListener() {
        tb_bar.setClickListener(object : TitleBarClickListener() {
            override fun rightImageClick() {
                viewModel.saveUserTag(viewModel.listToString.invoke(), this@AnchorImpressionTagActivity)
            }
        })
    }

    private fun getSystemSetTag() {
        viewModel.getSystemTags()

        viewModel.systemTagLiveData.observe(this, Observer {
            if (it != null) {
                mAdapter.addList(it.toMutableList())
            }
        })
    }

    private fun getUserSetTag() {

        viewModel.getSimilarTags()

        viewModel.userTagLiveData.observe(this, Observer {
            rc_used_tag.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (it != null) {
                mUserAdapter.addList(it.toMutableList())
                tv_used_tag.text = "已选择标签（${viewModel.userTagListData.size}/6）"

                // With no tag chosen, the right icon switches to the _down variant, and any
                // selection brings back the normal one.
                if (viewModel.userTagListData.size==0){
                    tb_bar.setRightImage(R.mipmap.nav_icon_fbdt_down)
                }else{
                    tb_bar.setRightImage(R.mipmap.nav_icon_fbdt)
                }

            }
        })
    }


    // Result code 120 is set before super.finish(), so every finish() of this screen hands it back
    // to the caller.
    override fun finish() {
        setResult(120)
        super.finish()
    }

    override fun onDestroy() {
        setResult(120)
        super.onDestroy()
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }

}
