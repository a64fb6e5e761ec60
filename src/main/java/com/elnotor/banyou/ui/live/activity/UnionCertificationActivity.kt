/*
 * Lets the user enter a union ID, confirm the matching union in a dialog, and then submit an
 * anchor application under that union. The flow runs as follows: the next button calls
 * checkUnionId, searchUnionIdLiveData opens the confirmation dialog, and confirming calls
 * applyAnchor. The applyAnchorLiveData result then decides whether to open the audit status screen
 * or identity verification. Both observers are registered in initView, so the results arrive only
 * after it has run.
 */
package com.elnotor.banyou.ui.live.activity

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.activity.AuthActivity
import com.elnotor.banyou.ui.live.entity.UnionIdBean
import com.elnotor.banyou.ui.live.viewmodel.AnchorApplicationViewModel
import com.garderio.baseandroid.view.dialog.BaseDialog

/**
 * 公会认证
 */
class UnionCertificationActivity: BaseActivity(), View.OnClickListener {

    /**
     * The factory builds the view model directly instead of through a ViewModelProvider, so the
     * instance belongs to this activity object and is created on first access.
     */
    internal val viewModel: AnchorApplicationViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(AnchorApplicationViewModel::class.java)
    }

    override fun getInflaterLayout(): Int = R.layout.activity_union_certification

    override fun isResetStatsBarColor(): Boolean {
        return true
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        // Null emissions are ignored, and each non-null union lookup result opens a new
        // confirmation dialog.
        viewModel.searchUnionIdLiveData.observe(this, Observer {
            it?.let {
                showDialog(it)
            }
        })
        viewModel.applyAnchorLiveData.observe(this, Observer {
            it?.let { bean ->
                if (bean.verified != 0) {
                    startActivity(AuditAnchorStatsActivity::class.java)
                    finish()
                }else{
                    val bundle =Bundle()
                    bundle.putBoolean("isApplyAnchor",true)
                    startActivity(AuthActivity::class.java,bundle)     //去实名认证
                }
            }
        })
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.img_next).setOnClickListener(this)
        findViewById<EditText>(R.id.et_union_id).addTextChangedListener(object :TextWatcher{
            // Only the button image changes with the text. The click listener stays attached, so
            // tapping still calls checkUnionId when the field is empty.
            override fun afterTextChanged(s: Editable?) {
                findViewById<ImageView>(R.id.img_next).setImageResource(if (s.isNullOrEmpty()) R.mipmap.image_disabled_xyb else
                    R.mipmap.image_normal_xyb)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_next->{
                // The raw Editable is passed on as typed, with no trimming or emptiness check
                // here.
                viewModel.checkUnionId(  findViewById<EditText>(R.id.et_union_id).text,this)
            }
        }
    }

    private fun showDialog(bean: UnionIdBean){
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_information,null)
        val  tvContent =view.findViewById<TextView>(R.id.tv_dialog_content)
        tvContent.text = "公会名称:${bean.name}\n" +
                "公会ID:${bean.agent_id}"
        // The dialog cannot be dismissed by back or outside touch, so it closes only through the
        // cancel or sure views. If getInstance returns null, the safe-call chain shows nothing.
        BaseDialog.getInstance()?.isCancelable(false)?.setLayoutView(view)?.setWindow(0.8,0.45)?.setOnCancelClickListener(view.findViewById<TextView>(R.id.tv_cancel))?.setOnSureClickListener(view.findViewById<TextView>(R.id.tv_sure), object :BaseDialog.OnSureClickListener{
            override fun onClick(dialog: Dialog?) {
                // The agent ID comes from the looked-up bean, not from the text field, so the
                // application uses the union the server returned.
                viewModel.applyAnchor(mutableMapOf("apply_type" to "agent_apply" , "type" to "0", "agent_id" to "${bean.agent_id}"),this@UnionCertificationActivity)

                // The dialog is dismissed right after the request is sent, so its outcome is
                // handled only by the applyAnchorLiveData observer.
                if (dialog != null) {
                    dialog.dismiss()
                }
            }

        })?.showCenter()


    }
}
