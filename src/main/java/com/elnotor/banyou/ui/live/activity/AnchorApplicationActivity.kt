/*
 * Offers two anchor application options, personal and union, each gated by a switch fetched when
 * the view model is first created. initView observes the settings and stores person_apply and
 * agent_apply as flags. Until that data arrives both flags are false, so a tap only shows a toast.
 * A permitted tap records the chosen kind through AppStatsUtil and opens the agreement screen with
 * the agreement url, a title and a type code: 1 for personal, 11 for union.
 */
package com.elnotor.banyou.ui.live.activity

import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.viewmodel.AnchorApplicationViewModel
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.utils.AppStatsUtil
import com.elnotor.banyou.view.new_view.MyToast

class AnchorApplicationActivity : BaseActivity() ,View.OnClickListener{
    /**
     * Creating the view model also calls getAnchorApplicationSetting, so the first access, in
     * initView, starts the settings request.
     */
    private val viewModel : AnchorApplicationViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(AnchorApplicationViewModel::class.java).apply {
            getAnchorApplicationSetting()
        }
    }
    private var applyPersonal = false
    private var applyUnion= false
    override fun isResetStatsBarColor(): Boolean = true

    override fun isImmersionBarEnabled(): Boolean = true
    override fun initView() {
        viewModel.allLiveDataSetting.observe(this,{ bean->
           bean?.let {
               // Any nonzero value enables the option, and 0 disables it.
               applyPersonal = it.person_apply != 0
               applyUnion = it.agent_apply != 0
           }

        })
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.img_personal_anchor).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_union_anchor).setOnClickListener(this)
    }

    override fun getInflaterLayout(): Int {
        return R.layout.activity_anchor_application
    }

    override fun onClick(v: View?) {
        // The bundle is built before the id check because both branches share the url.
        val bundle = Bundle().apply {
            putString("url",AppInitDataUtil.instant.anchorAgree)

        }
        when (v?.id){
            R.id.img_personal_anchor ->{
                if (!applyPersonal){
                    MyToast.show(this,"个人主播申请暂未开放！")
                    return
                }
                // false marks a personal application, and the union branch passes true.
                AppStatsUtil.saveUnionApplicationAnchor.invoke(this,false)
                bundle.apply {
                    putString("title","个人认证")
                    putInt("type", 1)
                }
                startActivity(AnchorApplicationAgreeActivity::class.java,bundle)

            }
            R.id.img_union_anchor ->{
                if (!applyUnion){
                    MyToast.show(this,"公会主播申请暂未开放！")
                    return
                }
                AppStatsUtil.saveUnionApplicationAnchor.invoke(this,true)
                bundle.apply {
                    putString("title","公会认证")
                    putInt("type", 11)
                }
                startActivity(AnchorApplicationAgreeActivity::class.java,bundle)

            }
        }
    }
}
