package com.elnotor.banyou.ui.set.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.widget.Button
import cn.tillusory.tiui.adapter.ViewPageAdapter
import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.NoTitleAgentWebFragment
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.ui.activity.MySetActivity
import com.elnotor.banyou.ui.set.viewmodel.YouthModeViewModel
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.utils.AppManager
import com.elnotor.banyou.view.XViewPage
import org.greenrobot.eventbus.EventBus
import java.util.LinkedList

class YouthModeActivity : BaseActivity(), View.OnClickListener {
    private val fgList by lazy { LinkedList<Fragment>() }
    private val mAdapter by lazy { ViewPageAdapter(supportFragmentManager, fgList) }

    private val agreeFragment: NoTitleAgentWebFragment by lazy {
        val noTitleAgent = NoTitleAgentWebFragment()
        val bundle = Bundle()
        bundle.putString("url_key", AppInitDataUtil.getInstant().youthAgreement)
        bundle.putBoolean("isAgree",true)
        noTitleAgent.arguments = bundle
        noTitleAgent
    }
    /**
     * Each create() call gives a separate instance, so this observer only sees requests made
     * through this activity's own view model.
     */
    private val viewModel: YouthModeViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(YouthModeViewModel::class.java)
    }

    override fun getInflaterLayout(): Int =
        R.layout.activity_youth_mode


    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }

    override fun initView() {
        // The page is added before the adapter is created and attached, so the pager's first
        // layout already has the agreement page.
        fgList.add(agreeFragment)
        findViewById<XViewPage>(R.id.vp_page).adapter = mAdapter
        findViewById<XViewPage>(R.id.vp_page).setScroll(false)
        findViewById<XViewPage>(R.id.vp_page).offscreenPageLimit = 1
        // On success, MySetActivity is closed and youthModel is stored as "1" before the event is
        // posted, so subscribers reading the property see the new mode. This screen finishes last.
        viewModel.openYouthLiveData.observe(this, Observer {
            it?.let {
                AppManager.getInstance().finishActivity(MySetActivity::class.java)
                MyApplication.getInstance().setProperty("youthModel", "1")
                val massageEvent = MassageEvent<Any>()
                massageEvent.msg = massageEvent.YOUTH_MODEL
                massageEvent.data = true
                EventBus.getDefault().post(massageEvent)
                finish()
            }
        })
    }

    override fun initListener() {
        findViewById<Button>(R.id.btn_sure).setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Confirming only moves to the password screen, and this activity stays open.
            R.id.btn_sure -> startActivity(YouthModeSetPasswordActivity::class.java)
        }
    }
}
