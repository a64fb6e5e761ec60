/*
 * Shows an agreement web page and lets the user continue only after ticking a checkbox; the next
 * button then opens union certification, sends a personal anchor application, or reopens this
 * screen with the service agreement and a new type. The agreement sits in a single fragment inside
 * a pager whose swiping is turned off. The url, title and type extras are read on creation and
 * again in onNewIntent, which reloads the page and clears the checkbox. The application result
 * comes back through the view model's live data, which routes to the audit status screen or to the
 * auth screen.
 */
package com.elnotor.banyou.ui.live.activity

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.tillusory.tiui.adapter.ViewPageAdapter

import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.NoTitleAgentWebFragment
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.activity.AuthActivity
import com.elnotor.banyou.ui.live.viewmodel.AnchorApplicationViewModel
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.utils.AppStatsUtil
import com.garderio.baseandroid.view.dialog.BaseDialog

import kotlinx.android.synthetic.main.activity_anchor_application_agreement.*

class AnchorApplicationAgreeActivity : BaseActivity(), View.OnClickListener {

    // Built by calling the factory's create directly, so the model is not kept in this activity's
    // ViewModelStore.
    private val viewModel: AnchorApplicationViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(AnchorApplicationViewModel::class.java)
    }

    // Reads url the first time it is accessed, which happens when initView sets the pager adapter;
    // later changes to url do not reach these arguments, so onNewIntent loads the new address
    // itself.
    private val agreeFragment: NoTitleAgentWebFragment by lazy {
        val fragment = NoTitleAgentWebFragment()
        val bundle = Bundle()
        bundle.putString("url_key", url)
        bundle.putBoolean("isAgree", true)
        fragment.arguments = bundle
        fragment
    }

    private val mAdapter: ViewPageAdapter  by lazy {
        ViewPageAdapter(supportFragmentManager, arrayListOf<android.support.v4.app.Fragment>(agreeFragment))
    }

    // Falls back to an empty string when the extra or the bundle is missing.
    private var url = ""

    private var title = ""

    //2 个人主播  12 公会主播
    private var type = 0

    // A missing value or a null bundle gives an empty string or 0.
    override fun parseInt(bundle: Bundle?) {
        url = bundle?.getString("url", "") ?: ""
        title = bundle?.getString("title", "") ?: ""
        type = bundle?.getInt("type", 0) ?: 0
    }

    override fun initView() {
        tb_bar.setTitleText(title)
        vp_page.adapter = mAdapter
        //不能手动切换
        vp_page.isScroll = false

        vp_page.offscreenPageLimit = 1


        img_next.isEnabled = false
        // Checking the box shows the normal icon and enables the button; unchecking restores the
        // disabled icon and state.
        cb_box.setOnCheckedChangeListener { _, isChecked ->
            img_next.setImageResource(
                if (isChecked)
                    R.mipmap.image_normal_xyb
                else
                    R.mipmap.image_disabled_xyb
            )
            img_next.isEnabled = isChecked
        }

        // Null values are ignored. Any non-zero verified value opens the audit status screen and
        // closes this one; 0 opens the auth screen flagged as an anchor application and leaves
        // this screen in place.
        viewModel.applyAnchorLiveData.observe(this, Observer {
            it?.let {
                if (it.verified != 0) {
                    startActivity(AuditAnchorStatsActivity::class.java)
                    finish()
                } else{
                    val bundle = Bundle()
                    bundle.putBoolean("isApplyAnchor", true)
                    startActivity(AuthActivity::class.java,bundle)
                }

            }
        })

    }


    private fun showPayDialog() {
        val dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_pay_stats, null)
        BaseDialog.getInstance()
            ?.isCancelable(true)
            ?.setLayoutView(dialogLayout)
            ?.setWindow(1.0, 0.0)
            ?.setOnClickListener(dialogLayout.findViewById<TextView>(R.id.tv_wechat_pay), object :
                BaseDialog.OnClickListener {
                override fun onClick(view: View?, dialog: Dialog?) {
                    dialog?.dismiss()
                }
            })
            ?.setOnClickListener(dialogLayout.findViewById<TextView>(R.id.tv_alipay), object :
                BaseDialog.OnClickListener {
                override fun onClick(view: View?, dialog: Dialog?) {
                    dialog?.dismiss()
                }
            })
            ?.setOnCancelClickListener(dialogLayout.findViewById<ImageView>(R.id.img_close))
            ?.showBottom()
    }

    override fun initListener() {
        img_next.setOnClickListener(this)
    }

    override fun getInflaterLayout() = R.layout.activity_anchor_application_agreement

    override fun isImmersionBarEnabled() = true


    override fun isResetStatsBarColor() = true

    override fun onClick(v: View?) {
        val bundle = Bundle()
        // Every screen opened with this bundle gets the service agreement address, not the current
        // url.
        bundle.putString("url", AppInitDataUtil.instant.serviceAgree)
        when (v?.id) {
            R.id.img_next -> {
                // Example: with the flag false and type 0, the tap reopens this screen as type 2
                // with the personal certification title; tapping next there sends apply_type
                // person_apply and type "0".
                if (AppStatsUtil.getUnionApplicationAnchor(this, false)) {
                    // With the flag true, type 12 goes on to union certification; any other type
                    // reopens this screen as type 12.
                    if (type == 12)
                        startActivity(UnionCertificationActivity::class.java)
                    else {
                        bundle.putString("title", "公会认证")
                        bundle.putInt("type", 12)
                        startActivity(AnchorApplicationAgreeActivity::class.java, bundle)
                    }
                } else {
                    if (type == 2) {
                        val map = mutableMapOf<String, String>(
                            Pair("apply_type", "person_apply"),
                            Pair("type", "0")
                        )
                        viewModel.applyAnchor(map, this)
                    }
                    else {
                        bundle.putString("title", "个人认证")
                        bundle.putInt("type", 2)
                        startActivity(AnchorApplicationAgreeActivity::class.java, bundle)
                    }

                }

            }
        }
    }

    // Reads the same three extras as parseInt, with the same defaults.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val bundle = intent?.extras
        url = bundle?.getString("url", "") ?: ""
        title = bundle?.getString("title", "") ?: ""
        type = bundle?.getInt("type", 0) ?: 0
        //重新加载 h5
        agreeFragment.mAgentWeb.urlLoader.loadUrl(url)

        // Setting the box to false fires the listener above, so the next button stays disabled
        // until the new agreement is ticked.
        cb_box.isChecked = false
    }
}
