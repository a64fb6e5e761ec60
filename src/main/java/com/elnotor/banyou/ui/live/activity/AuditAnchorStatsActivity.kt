/*
 * Shows where a user's anchor application stands and lets them pay for it. initView asks
 * AnchorApplicationViewModel for the anchor status. Each non-null result has its type saved
 * through SharedPreUtil, and anchorStatsCheck then reads it back to pick a PayStats for the
 * pv_stats view, or to hand off to AuthActivity for type 1. The PayStatsView callbacks drive the
 * rest: refresh repeats the status request, and goPay and rePay open a payment sheet whose Alipay
 * data returns through AuditPaymentViewModel's mAliPayLiveData. Leaving goes through the
 * overridden finish, which opens the next screen first.
 */
package com.elnotor.banyou.ui.live.activity

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.bx.shopMall.pay.MyALipayUtils
import com.elnotor.banyou.ui.activity.AuthActivity
import com.elnotor.banyou.ui.activity.MainActivity
import com.elnotor.banyou.ui.live.viewmodel.AnchorApplicationViewModel
import com.elnotor.banyou.ui.live.viewmodel.AuditPaymentViewModel
import com.elnotor.banyou.utils.AppStatsUtil
import com.elnotor.banyou.utils.SharedPreUtil
import com.elnotor.banyou.view.new_view.statsRefresh
import com.elnotor.banyou.view.new_view.PayStats
import com.elnotor.banyou.view.new_view.PayStatsResult
import com.elnotor.banyou.view.new_view.PayStatsView
import com.elnotor.banyou.view.new_view.TitleBar
import com.elnotor.banyou.view.new_view.TitleBarClickListener
import com.garderio.baseandroid.view.dialog.BaseDialog

class AuditAnchorStatsActivity : BaseActivity() {
    /**
     * Both ViewModels come straight from the factory's create rather than through a
     * ViewModelProvider, so they are not kept in a ViewModelStore and a recreated activity gets
     * fresh instances.
     */
    internal val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(AuditPaymentViewModel::class.java)
    }

    internal val anchorViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(AnchorApplicationViewModel::class.java)
    }

    override fun getInflaterLayout(): Int = R.layout.activity_review_payment_interface

    override fun isResetStatsBarColor(): Boolean = true

    override fun initView() {
        viewModel.mAliPayLiveData.observe(this, Observer {
            MyALipayUtils.ALiPayBuilder().build().toALiPay(this@AuditAnchorStatsActivity, it)
        })

        // The request can go out before the observer below is attached because LiveData hands its
        // latest value to an observer once that observer becomes active, so an early result is not
        // lost.
        anchorViewModel.getAnchorStats()
        anchorViewModel.allLiveData.observe(this, Observer {
            it?.let {
                // The type is written first and anchorStatsCheck reads the stored value back, so
                // the check always works from what was saved rather than from the result object.
                SharedPreUtil.getInsatance().put(this, "anchor_stats", it.type)
                anchorStatsCheck()
            }
        })
    }

    // Shows the page state for the anchor status saved in initView
    private fun anchorStatsCheck (){
        // A code not listed here, such as 6, leaves pv_stats in its previous state, though
        // statsRefresh below still runs.
        when (SharedPreUtil.getInsatance().getInt(this, "anchor_stats")) {
            1 -> {
                val bundle = Bundle()
                bundle.putBoolean("isApplyAnchor", true)
                startActivity(AuthActivity::class.java, bundle)
                // Calling super.finish skips this class's finish override, so only AuthActivity is
                // opened, not the shop window or MainActivity as well.
                super.finish()
            }
            2, 5 -> {
                findViewById<PayStatsView>(R.id.pv_stats).setPayStats(PayStats.UNDER_REVIEW)
            }
            3, 10 -> {
                findViewById<PayStatsView>(R.id.pv_stats).setPayStats(PayStats.AUDIT_FAILURE)
            }
            4, 9 -> {
                findViewById<PayStatsView>(R.id.pv_stats).setPayStats(PayStats.LIVE_UNION_APPROVAL)
            }
            7 -> {
                // For codes 7, 8 and 12, getApplyAnchorType() picks the _WITH_BUTTONS variant; for
                // example, type 8 with false gives LIVE_UNION_DENY.
                if (AppStatsUtil.getApplyAnchorType()) {
                    findViewById<PayStatsView>(R.id.pv_stats).setPayStats(PayStats.LIVE_UNION_UNDER_REVIEW_WITH_BUTTONS)
                } else {
                    findViewById<PayStatsView>(R.id.pv_stats).setPayStats(PayStats.LIVE_UNION_UNDER_REVIEW)
                }
            }

            8 -> {
                findViewById<PayStatsView>(R.id.pv_stats).setPayStats(if (AppStatsUtil.getApplyAnchorType())
                    PayStats.LIVE_UNION_DENY_WITH_BUTTONS
                else PayStats.LIVE_UNION_DENY)
            }
            12 -> {
                findViewById<PayStatsView>(R.id.pv_stats).setPayStats(if (AppStatsUtil.getApplyAnchorType())
                    PayStats.LIVE_UNION_APPROVAL_WITH_BUTTONS
                else PayStats.LIVE_UNION_APPROVAL)
            }
            11 -> {
                findViewById<PayStatsView>(R.id.pv_stats).setPayStats(PayStats.SUCCESSFUL_REVIEW_UNPAY)
            }
            13 -> {
                findViewById<PayStatsView>(R.id.pv_stats).setPayStats(PayStats.LIVE_SUCCESSFUL_APPLY_TO_OPEN_STORE)
            }
        }
        // This runs after every branch, including type 1 and unlisted codes.
        findViewById<PayStatsView>(R.id.pv_stats).statsRefresh()
    }

    override fun initListener() {
        findViewById<PayStatsView>(R.id.pv_stats).setPayStatsResult(object : PayStatsResult {
            override fun complete() {}
            override fun refresh() {
                // The new result comes back through the allLiveData observer in initView, which
                // saves it and runs anchorStatsCheck again.
                anchorViewModel.getAnchorStats()
            }

            override fun iKnow() {
                finish()
            }

            override fun goPay() {
                showPayDialog()
            }

            override fun rePay() = showPayDialog()

            // Unlike iKnow, this opens the shop window without calling finish here.
            override fun myShopWindow() {
                gotoActivity(GoodsShopWindowActivity::class.java)
            }

        })
        findViewById<TitleBar>(R.id.tb_bar).setClickListener(object : TitleBarClickListener() {
            override fun rightClick(view: TextView) {
                finish()
            }
        })
    }


    internal fun showPayDialog() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_stats, null)
        // Each step is a safe call, so if getInstance or any builder step returns null, the rest
        // is skipped and no sheet appears.
        BaseDialog.getInstance()
            ?.isCancelable(true)
            ?.setLayoutView(contentView)
            ?.setWindow(1.0,0.0)
            ?.setOnClickListener(contentView.findViewById(R.id.tv_wechat_pay), object : BaseDialog.OnClickListener {
                override fun onClick(view: View?, dialog: Dialog?) {
                    // The two buttons differ only in the channel string passed to getPayData; the
                    // sheet is dismissed once the request is sent, and Alipay data arrives through
                    // the mAliPayLiveData observer.
                    viewModel.getPayData("wxpay_app", this@AuditAnchorStatsActivity)
                    dialog?.dismiss()
                }
            })
            ?.setOnClickListener(contentView.findViewById(R.id.tv_alipay), object : BaseDialog.OnClickListener {
                override fun onClick(view: View?, dialog: Dialog?) {
                    viewModel.getPayData("alipay_app", this@AuditAnchorStatsActivity)
                    dialog?.dismiss()
                }
            })
            ?.setOnCancelClickListener(contentView.findViewById(R.id.img_close))
            ?.showBottom()
    }

    override fun onBackPressed() {
        // Back is routed to the overridden finish, so it also opens the next screen instead of
        // only closing this one.
        finish()
    }

    /**
     * Every exit from this screen (back, the title bar's right button and iKnow) comes
     * through here, so the next screen is always opened first: the shop window when
     * getApplyAnchorType() is true, otherwise MainActivity.
     */
    override fun finish() {
        if (AppStatsUtil.getApplyAnchorType()) {
            startActivity(GoodsShopWindowActivity::class.java)
        } else {
           startActivity(MainActivity::class.java)
        }
        // The next screen is started before this one is finished.
        super.finish()
    }

}
