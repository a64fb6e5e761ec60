/*
 * Shows a commission settlement screen backed by SettlementViewModel. initView requests settlement
 * data and observes two LiveData streams, and onResume requests the data again so the figures
 * refresh whenever the fragment comes back into view. Each non-null SettlementBean relabels the
 * headings with AppStatsUtil.getDistributeName(), fills in the amounts and is kept in dataBean.
 * The three income rows read dataBean to pass today and month figures to BeanCommonActivity. The
 * settlement row asks the view model for the flow account, and its arrival opens
 * WithdrawCashActivity.
 */
package com.elnotor.banyou.ui.other.fragment

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.View

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseFragment
import com.elnotor.banyou.entity.response.FlowAccountBean
import com.elnotor.banyou.ui.activity.BeanCommonActivity
import com.elnotor.banyou.ui.activity.SettlementRecordsActivity
import com.elnotor.banyou.ui.activity.WithdrawCashActivity
import com.elnotor.banyou.ui.other.entity.SettlementBean
import com.elnotor.banyou.ui.viewmodel.SettlementViewModel
import com.elnotor.banyou.utils.AppStatsUtil
import kotlinx.android.synthetic.main.fragment_commission_settlement.*

class CommissionSettlementFragment : BaseFragment(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_commission_settlement
    }

    private var dataBean: SettlementBean? = null

    // Lazy, so requireActivity() is first called from initView, once the fragment is attached; the
    // factory's create builds the instance directly for this fragment.
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(SettlementViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        viewModel.getSettlementData()
        // Observing with this fragment as owner delivers values only while it is started.
        viewModel.settlementLiveData.observe(this, object : Observer<SettlementBean> {
            override fun onChanged(bean: SettlementBean?) {
                if (bean != null) {
                    text_income?.text = AppStatsUtil.getDistributeName() + "收益"

                    count_bean_tv?.text = "累计" + AppStatsUtil.getDistributeName()
                    bean_balance_tv?.text = AppStatsUtil.getDistributeName() + "余额"
                    tv_dongjie_bean?.text = "冻结" + AppStatsUtil.getDistributeName()
                    video_income_bean?.text = "视频" + AppStatsUtil.getDistributeName()
                    live_income_bean?.text = "直播" + AppStatsUtil.getDistributeName()
                    other_income_bean?.text = "其他" + AppStatsUtil.getDistributeName()
                    rv_other_guzijiesuan?.text = AppStatsUtil.getDistributeName() + "结算"
                    // The balance widget gets commission_price unchanged, without the "0" fallback
                    // used by the text fields below.
                    text_money?.setNumberString(bean.commission_price)
                    // A null or empty amount shows as "0"; for example "" shows "0" and "12.50"
                    // shows "12.50".
                    count_guzi?.text = if (bean.commission_total_price.isNullOrEmpty()) "0" else bean.commission_total_price
                    yue_guzi?.text = if (bean.commission_price.isNullOrEmpty()) "0" else bean.commission_price
                    freeze_guzi?.text = if (bean.commission_pre_price.isNullOrEmpty()) "0" else bean.commission_pre_price
                    // Kept for onClick; it stays null until the first bean arrives, and a later
                    // bean replaces it.
                    dataBean = bean
                }
            }

        })
        // This emits only after a tap on the settlement row; can_millet goes out as "millet",
        // change_ratio as "cash_rate", and the whole data object as the parcelable "account".
        viewModel.flowAccountLiveData.observe(this, object : Observer<FlowAccountBean> {
            override fun onChanged(bean: FlowAccountBean?) {
                if (bean != null) {
                    val bundle = Bundle()
                    bundle.putString("millet", bean.data.can_millet)
                    bundle.putString("cash_rate", bean.data.change_ratio)
                    bundle.putParcelable("account", bean.data)
                    bundle.putBoolean("isSettlement", true)
                    gotoActivity(WithdrawCashActivity::class.java, false, bundle)
                }
            }
        })
    }

    // All five views share this fragment as listener, and onClick tells them apart by id.
    override fun initClickListener() {
        rv_video_income_guzi.setOnClickListener(this)
        rv_live_income_guzi.setOnClickListener(this)
        rv_other_income_guzi.setOnClickListener(this)
        text_settlement.setOnClickListener(this)
        rv_other_guzijiesuan.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Every branch shares this bundle with isSettlement set to true; the flow-account branch
        // builds it but does not use it.
        val bundle = Bundle()
        bundle.putBoolean("isSettlement", true)
        when (v?.id) {
            R.id.rv_video_income_guzi -> {
                // today_details and month_details come from the last settlement data received.
                // Before any arrives, or when a value is absent, these extras get an empty
                // string.
                bundle.putString("todayIncome", dataBean?.today_details?.film?.toString() ?: "")
                bundle.putString("countIncome", dataBean?.month_details?.film?.toString() ?: "")
                bundle.putString("type", "video")
                gotoActivity(BeanCommonActivity::class.java, false, bundle)
            }
            // Same pattern as the video row, using the live figures; "type" names the row as
            // "video", "live" or "other".
            R.id.rv_live_income_guzi -> {
                bundle.putString("todayIncome", dataBean?.today_details?.live?.toString() ?: "")
                bundle.putString("countIncome", dataBean?.month_details?.live?.toString() ?: "")
                bundle.putString("type", "live")
                gotoActivity(BeanCommonActivity::class.java, false, bundle)
            }
            R.id.rv_other_income_guzi -> {
                bundle.putString("todayIncome", dataBean?.today_details?.other?.toString() ?: "")
                bundle.putString("countIncome", dataBean?.month_details?.other?.toString() ?: "")
                bundle.putString("type", "other")
                gotoActivity(BeanCommonActivity::class.java, false, bundle)
            }
            R.id.text_settlement -> {
                gotoActivity(SettlementRecordsActivity::class.java, false, bundle)
            }
            R.id.rv_other_guzijiesuan -> {
                // No screen opens here; WithdrawCashActivity starts when flowAccountLiveData
                // delivers the result.
                viewModel.getFlowAccount()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the balances each time the fragment resumes, for example after returning from
        // the withdrawal or records screens.
        viewModel.getSettlementData()
    }

}
