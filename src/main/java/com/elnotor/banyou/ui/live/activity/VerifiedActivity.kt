/*
 * Shows the anchor certification screen: a list of basis items, a condition title and a list of
 * granted rights, all loaded from VerifiedViewModel. An apply button is enabled only while the
 * protocol checkbox is checked. Tapping it calls applyStore, and the resulting status from
 * mApplyStoreLiveData routes the user to a status screen, another handler, or a toast. getBasis
 * runs in onResume, so the displayed data is requested again each time the screen returns to the
 * foreground.
 */
package com.elnotor.banyou.ui.live.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.enum_.ShopEnum
import com.elnotor.banyou.ui.live.AnchorApplicationStatsManager
import com.elnotor.banyou.ui.live.adapter.VerifiedAdapter
import com.elnotor.banyou.ui.live.viewmodel.VerifiedViewModel
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.utils.TextSpannableUtil
import com.elnotor.banyou.view.new_view.MyToast

/**
 *主播认证
 */
class VerifiedActivity : BaseActivity(), View.OnClickListener {

    private val mAdapter: VerifiedAdapter by lazy {
        VerifiedAdapter()

    }

    override fun getInflaterLayout(): Int = R.layout.activity_verified

    private val viewModel: VerifiedViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(VerifiedViewModel::class.java)
    }

    override fun initView() {
        // getRecycleVerticalLayout returns a function, which is then invoked with the RecyclerView
        // and adapter to wire them together.
        RecycleViewManager.getRecycleVerticalLayout()(findViewById<RecyclerView>(R.id.rc_list), mAdapter)
        viewModel.mBasisLiveData.observe(this, Observer {
            it?.let { list ->
                mAdapter.addList(list)
            }

        })
        viewModel.mAllLiveData.observe(this, Observer {
            it?.let { basicsDTO ->
                findViewById<TextView>(R.id.tv_label_1).text = if (basicsDTO.condition_title.isNullOrEmpty()) "" else basicsDTO.condition_title

                // The text is cleared first because the rights are appended. Without this, each
                // repeated emission, such as one after onResume, would stack the list again.
                findViewById<TextView>(R.id.tv_gain_equity).text = ""
                basicsDTO.shop?.rights?.forEach {
                    // Each right gets a leading "%%" marker. For rights ["A", "B"] the text
                    // becomes "%% A\n%% B\n" before the markers are replaced.
                    findViewById<TextView>(R.id.tv_gain_equity).append("%% $it\n")
                }
                // Every "%%" marker is swapped for the icon_circle image, which leaves an icon in
                // front of each right.
                TextSpannableUtil.textRegexReplaceImage(findViewById(R.id.tv_gain_equity), "%%", R.mipmap.icon_circle)

            }

        })
        viewModel.mApplyStoreLiveData.observe(this,  Observer {

            val bundle = Bundle()
            // A non-null status is stored app-wide through setShopStats before any routing, so the
            // stored value is updated even for statuses no branch below handles.
            it?.let {
                MyApplication.getInstance().setShopStats(it)
            }
            if (it == ShopEnum.AUDIT_FAILURE.stats()) {
                // An audit failure reopens this same screen through gotoActivity, with no bundle.
                gotoActivity(VerifiedActivity::class.java)
                return@Observer
            }
            if (it == ShopEnum.SUCCESSFUL_APPLICATION_WITHOUT_PAYMENT.stats()) {  // 待支付
                // Each payment or audit status is passed to AuditPaymentStatsActivity as an int
                // "stats" extra, and this screen is finished. Two statuses map to 0, failure maps
                // to 1, awaiting payment maps to 3, and opened maps to 6.
                bundle.putInt("stats", 3)
                startActivity(AuditPaymentStatsActivity::class.java, bundle)
                finish()
                return@Observer
            }
            if (it == ShopEnum.SUCCESSFUL_APPLICATION_PENDING_REVIEW.stats()) {  // 待审核
                bundle.putInt("stats", 0)
                startActivity(AuditPaymentStatsActivity::class.java, bundle)
                finish()
                return@Observer
            }
            if (it == ShopEnum.NOT_REVIEWED_PENDING_PAYMENT.stats()) {
                bundle.putInt("stats", 0)
                startActivity(AuditPaymentStatsActivity::class.java, bundle)
                finish()
                return@Observer
            }
            if (it == ShopEnum.APPLY_FAILURE_REFUSE.stats()) {  // 申请失败
                bundle.putInt("stats", 1)
                startActivity(AuditPaymentStatsActivity::class.java, bundle)
                finish()
                return@Observer
            }
            if (it == ShopEnum.SUCCESSFULLY_OPENED.stats()) {   // 成功开通
                bundle.putInt("stats", 6)
                startActivity(AuditPaymentStatsActivity::class.java, bundle)
                finish()
                return@Observer
            }
            if (it == ShopEnum.UNKNOWN_MISTAKE.stats()) {  // 未知错误
                finish()
                return@Observer
            }
            if (it == ShopEnum.TO_BE_THE_ANCHOR.stats()) {  // 成为主播
                // Anchor-related statuses are handed to AnchorApplicationStatsManager.statsCheck
                // with this activity, and the screen is left open.
                AnchorApplicationStatsManager.statsCheck(it,this)
                return@Observer
            }
            if (it == ShopEnum.ANCHOR_UNION_APPLICATION_REJECTED.stats()) {  // 主播入驻申请被拒绝
                AnchorApplicationStatsManager.statsCheck(it,this)
                return@Observer
            }
            if (it == ShopEnum.OPEN_ANCHOR_IN_THE_BACKGROUND.stats()) {  // 后台开启主播
                // This status only shows a toast asking the user to contact platform support, and
                // the user stays here. Any status matched by no branch does nothing.
                MyToast.show(this@VerifiedActivity,"请联系平台客服开通")
               return@Observer
            }

        })
        // The apply button starts disabled, and only the checkbox listener below enables it.
        findViewById<ImageView>(R.id.img_apply).isEnabled = false

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.img_apply).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_protocol_content).setOnClickListener(this)
        // The checked state sets both the enabled flag and the image, so the button's look matches
        // whether it accepts taps.
        findViewById<CheckBox>(R.id.cb_protocol).setOnCheckedChangeListener { _, b ->
            findViewById<ImageView>(R.id.img_apply).isEnabled = b
            findViewById<ImageView>(R.id.img_apply).setImageResource(if (b) R.mipmap.image_normal_ljsq_yes else R.mipmap.image_normal_ljsq)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_apply -> {  //申请开通
                viewModel.applyStore()
            }
            R.id.tv_protocol_content -> {
                // The protocol text opens the goodsShare address from the app init data through
                // JsToJumpUtil.
                JsToJumpUtil.getInstance()
                        .JsTo(AppInitDataUtil.instant.goodsShare, this, "", false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The data is requested in onResume rather than initView, so it is refreshed whenever the
        // user returns from another screen.
        viewModel.getBasis()
    }
}
