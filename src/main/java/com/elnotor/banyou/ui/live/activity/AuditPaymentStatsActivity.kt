/*
 * Shows the state of a shop application and its payment. The screen starts from the "stats" extra
 * (4 when absent), a code that viewRefresh turns into a PayStats on pv_stats, also passing
 * statsRefresh's return value to the title bar. AuditPaymentViewModel's status result, requested
 * again on refresh or on a "chortcutCallback" event, is mapped from ShopEnum to a new code and
 * redrawn, except that a successfully opened shop leaves for the shop window. goPay and rePay open
 * a payment sheet whose Alipay data returns through mAliPayLiveData.
 */
package com.elnotor.banyou.ui.live.activity

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.bx.shopMall.pay.MyALipayUtils
import com.elnotor.banyou.ui.enum_.ShopEnum
import com.elnotor.banyou.ui.live.viewmodel.AuditPaymentViewModel
import com.elnotor.banyou.view.new_view.statsRefresh
import com.elnotor.banyou.view.new_view.PayStats
import com.elnotor.banyou.view.new_view.PayStatsResult
import com.elnotor.banyou.view.new_view.PayStatsView
import com.elnotor.banyou.view.new_view.TitleBar
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.star.baselibrary.base.BaseEvent
import com.star.baselibrary.interf.IEventBus
import com.star.baselibrary.interf.MessageEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuditPaymentStatsActivity : BaseActivity(), IEventBus {
    /**
     * The code viewRefresh reads; 4 maps to PAY_SUCCESS.
     */
    private var mStats = 4
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(AuditPaymentViewModel::class.java)
    }


    override fun getInflaterLayout(): Int = R.layout.activity_review_payment_interface

    override fun isResetStatsBarColor(): Boolean = true

    override fun parseInt(bundle: Bundle?) {
        // A null bundle or a missing "stats" key both fall back to 4.
        mStats = bundle?.getInt("stats",4) ?: 4
    }

    override fun initView() {
        // Draws the starting code before any status result has arrived.
        viewRefresh()
        viewModel.mLiveDataStats.observe(this, Observer {
            // Shop values not listed here leave mStats unchanged, while the failure text and
            // redraw below still run; for example, AUDIT_FAILURE sets 1, which viewRefresh shows
            // as PayStats.AUDIT_FAILURE.
            when (it?.shop) {
               ShopEnum.AUDIT_FAILURE.stats()->{
                    mStats = 1
                }
                ShopEnum.SUCCESSFULLY_OPENED.stats()->{
                    // The shop state is recorded on the application before leaving; the lines
                    // after this when still run on the finishing screen.
                    MyApplication.getInstance().setShopStats(it?.shop)
                    gotoActivity(GoodsShopWindowActivity::class.java)
                    finish()
                }
                ShopEnum.SUCCESSFUL_APPLICATION_WITHOUT_PAYMENT.stats()->{
                    mStats = 3
                }
                ShopEnum.SUCCESSFUL_APPLICATION_PENDING_REVIEW.stats()->{   //成功申请待审核
                    mStats = 0
                }
                ShopEnum.NOT_REVIEWED_PENDING_PAYMENT.stats()->{  //未支付待审核
                    mStats = 0
                }
                ShopEnum.APPLY_FAILURE_REFUSE.stats()->{        //申请未通过
                    mStats = 1
                }
                ShopEnum.UNKNOWN_MISTAKE.stats()->{
                    mStats = 5
                }

            }
            // msg is passed as it is, so a null result or message goes to setAuditFailureText as
            // null.
            findViewById<PayStatsView>(R.id.pv_stats).setAuditFailureText(it?.msg)
            viewRefresh()
        })
        viewModel.mAliPayLiveData.observe(this, Observer {
            MyALipayUtils.ALiPayBuilder().build().toALiPay(this@AuditPaymentStatsActivity, it)
        })
    }


    private fun viewRefresh(){
        // The observer in initView never assigns 2, 4 or 6. A value outside 0 to 6 changes nothing
        // here, but the title is still updated.
        when (mStats) {
            0->{
                findViewById<PayStatsView>(R.id.pv_stats).setPayStats(PayStats.UNDER_REVIEW)
            }
            1->{
                findViewById<PayStatsView>(R.id.pv_stats).setPayStats(PayStats.AUDIT_FAILURE)
            }
            2->{
                findViewById<PayStatsView>(R.id.pv_stats).setPayStats(PayStats.PAYMENT_FAILED)
            }
            3->{
                findViewById<PayStatsView>(R.id.pv_stats).setPayStats(PayStats.SUCCESSFUL_REVIEW)
            }
            4->{
                findViewById<PayStatsView>(R.id.pv_stats).setPayStats(PayStats.PAY_SUCCESS)
            }
            5->{
                findViewById<PayStatsView>(R.id.pv_stats).setPayStats(PayStats.OTHER)
            }
            6->{
                findViewById<PayStatsView>(R.id.pv_stats).setPayStats(PayStats.SUCCESSFUL_REVIEW_IS_STORE)
            }
        }

        findViewById<TitleBar>(R.id.tb_bar).setTitleText(findViewById<PayStatsView>(R.id.pv_stats).statsRefresh())
    }

    override fun initListener() {
        findViewById<PayStatsView>(R.id.pv_stats).setPayStatsResult(object : PayStatsResult {
            override fun complete() {

            }

            override fun refresh() {
                // The answer comes back through the mLiveDataStats observer in initView.
                viewModel.getStats()
            }

            override fun iKnow() {
                finish()
            }

            override fun goPay() {
                showPayDialog()
            }

            override fun rePay() = showPayDialog()

            override fun myShopWindow() {
                gotoActivity(GoodsShopWindowActivity::class.java)
            }

        })
    }


    private fun showPayDialog(){
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_stats, null)
        // A null from getInstance or any builder step ends the chain, and no sheet is shown.
        BaseDialog.getInstance()
            ?.isCancelable(true)
            ?.setLayoutView(contentView)
            ?.setWindow(1.0,0.0)
            ?.setOnClickListener(contentView.findViewById(R.id.tv_wechat_pay), object : BaseDialog.OnClickListener {
                override fun onClick(view: View?, dialog: Dialog?) {
                    viewModel.getPayData("wxpay_app", this@AuditPaymentStatsActivity)
                    dialog?.dismiss()
                }
            })
            ?.setOnClickListener(contentView.findViewById(R.id.tv_alipay), object : BaseDialog.OnClickListener {
                override fun onClick(view: View?, dialog: Dialog?) {
                    viewModel.getPayData("alipay_app", this@AuditPaymentStatsActivity)
                    dialog?.dismiss()
                }
            })
            ?.setOnCancelClickListener(contentView.findViewById(R.id.img_close))
            ?.showBottom()
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view updates that follow are
     * made there; events that are not MessageEvent are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventBase: BaseEvent?) {
        if (eventBase is MessageEvent) {
            val messageEvent = eventBase
            when (messageEvent.flag) {
                "chortcutCallback" -> {
                    // Asks for the status again; the redraw happens when the mLiveDataStats
                    // observer receives the result.
                    viewModel.getStats()
                }
                "chortcutCallback" -> {
                    mStats = 2
                    viewRefresh()
                }
            }
        }
    }

}
