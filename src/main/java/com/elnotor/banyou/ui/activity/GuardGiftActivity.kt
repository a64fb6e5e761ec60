/*
 * Shows a guard ranking in a window anchored to the bottom of the screen. A list fed by
 * otherGuardLiveData sits under a header, and the header has three GuardView slots for the first
 * three entries of threeGuardLiveData plus an inner list fed by guardListLiveData. initView sizes
 * the window, builds the header and its observers, then asks GuardViewModel to load data for the
 * userId read in parseInt. Tapping an item in the header list posts a GUARD_GIFT MassageEvent with
 * that item's id on EventBus. Tapping the rule text opens a dialog.
 */
package com.elnotor.banyou.ui.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.ui.adapter.GuardGiftAdapter
import com.elnotor.banyou.ui.set.adapter.ContributionRankAdapter
import com.elnotor.banyou.ui.set.view.GuardView
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.viewModel.GuardViewModel
import com.garderio.baseandroid.view.dialog.BaseDialog

import org.greenrobot.eventbus.EventBus

class GuardGiftActivity : BaseActivity(), View.OnClickListener{
    private var userId=""
    override fun parseInt(intent: Bundle?) {
        // A missing bundle or missing extra leaves userId empty, and it is passed to updateGuard
        // as is.
        userId=intent?.getString("user_id","")?:""
    }

    private val viewModel by lazy { ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(GuardViewModel::class.java) }
    private val mAdapter by lazy { ContributionRankAdapter() }

    override fun initView() {
        overridePendingTransition(R.anim.dialog_activity_start,R.anim.dialog_activity_cencer)
        // Full width, wrap height and bottom gravity together pin the window as a panel at the
        // bottom of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)

        // The content is as wide as the screen and 1.3 times as tall, so a 1080 px wide screen
        // gives 1080 × 1404.
        findViewById<ConstraintLayout>(R.id.cl_content).layoutParams=findViewById<ConstraintLayout>(R.id.cl_content).layoutParams.apply {
            width=DensityUtils.getWidthInPx(this@GuardGiftActivity).toInt()
            height= (width *1.3).toInt()
        }

        RecycleViewManager.getRecycleVerticalLayout().invoke(findViewById<RecyclerView>(R.id.rc_list),mAdapter)
        addAdapterHead()
        viewModel.updateGuard(userId)
        viewModel.updateGuardGiftList()

        viewModel.otherGuardLiveData.observe(this, Observer {
            // Null emissions are ignored, and each non-null list goes to addList.
            if(it!=null) mAdapter.addList(it)
        })
    }

    private val mGuardAdapter by lazy { GuardGiftAdapter() }

    override fun getInflaterLayout(): Int {
        return R.layout.activity_guard_dialog
    }


    private fun addAdapterHead(){
        val headView= LayoutInflater.from(this).inflate(R.layout.view_guard_gift,null)
        mAdapter.addHeadView(headView)

        // All three slots get notDataVisible(false) before any ranking arrives.
        headView.findViewById<GuardView>(R.id.rv_rank_center).notDataVisible(false)
        headView.findViewById<GuardView>(R.id.rv_rank_center_left).notDataVisible(false)
        headView.findViewById<GuardView>(R.id.rv_rank_center_right).notDataVisible(false)
        viewModel.threeGuardLiveData.observe(this, Observer {list->
            if(list!=null){
                // An empty list only adds the header again and leaves the slots as they are.
                if(list.size==0){
                    mAdapter.addHeadView(headView)
                    return@Observer
                }
                // The header is added again and the adapter refreshed only when isShowHeardView
                // reports it as not shown.
                if(!mAdapter.isShowHeardView()) {
                    mAdapter.addHeadView(headView)
                    mAdapter.notifyDataSetChanged()
                }
                // Slots are filled in order: index 0 goes in the center with the big head, index 1
                // on the left and index 2 on the right. A list of one or two entries stops after
                // the slots it can fill, and entries past index 2 are not shown.
                headView.findViewById<GuardView>(R.id.rv_rank_center).updateGuardUI(list[0])
                headView.findViewById<GuardView>(R.id.rv_rank_center).makeOfBigUserHead(true)
                if(list.size==1)return@Observer
                headView.findViewById<GuardView>(R.id.rv_rank_center_left).makeOfBigUserHead(false)
                headView.findViewById<GuardView>(R.id.rv_rank_center_left).updateGuardUI(list[1])
                if(list.size==2)return@Observer
                headView.findViewById<GuardView>(R.id.rv_rank_center_right).makeOfBigUserHead(false)
                headView.findViewById<GuardView>(R.id.rv_rank_center_right).updateGuardUI(list[2])
            }
        })


        RecycleViewManager.getRecycleLevelLayout().invoke(headView.findViewById<RecyclerView>(R.id.rc_list),mGuardAdapter)
        viewModel.guardListLiveData.observe(this, Observer {list->
            if(list!=null){
                mGuardAdapter.addList(list)
            }
        })
    }



    override fun initListener() {
        mGuardAdapter.setCallBack {
            val event=MassageEvent<Any>()
            event.msg=event.GUARD_GIFT
            // it is the clicked position, so the id comes from the entry at that index in the
            // adapter's list.
            event.data=mGuardAdapter.list[it].id
            EventBus.getDefault().post(event)
        }

        findViewById<TextView>(R.id.tv_rule).setOnClickListener(this)
    }

    /**
     * Calling overridePendingTransition after super.finish sets the exit animation, matching the
     * enter pair used in initView.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.dialog_activity_cencer,R.anim.dialog_activity_finish)
    }

    private fun showRuleDialog(content:String){
        val contentView= LayoutInflater.from(this).inflate(R.layout.dialog_guard_rule,null)
        contentView.findViewById<TextView>(R.id.tv_content).text=content
        // The dialog can be cancelled, and btn_sure from the inflated layout is registered as its
        // cancel control.
        BaseDialog.getInstance()?.isCancelable(true)?.setLayoutView(contentView)?.setWindow(0.7,0.0)
            ?.setOnCancelClickListener(contentView.findViewById<Button>(R.id.btn_sure))
            ?.showCenter()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_rule-> showRuleDialog(viewModel.ruleString)
        }
    }
}
