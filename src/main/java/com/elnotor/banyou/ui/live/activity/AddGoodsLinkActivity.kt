/*
 * Screen where the user pastes a goods link or password to add goods to a live stream. On resume
 * it reads the clipboard, falls back to a saved clipboard_text value, and shows a dialog offering
 * that text while the input field is empty. Confirming either goes to manual entry or hands the
 * text to AddGoodsLinkViewModel.resolvePasswordOrLink. The view model's LiveData then picks the
 * next screen and this one finishes. The clipboard and the saved text are cleared after the dialog
 * is answered and again in onDestroy, while initBase opens AddGoodsActivity and finishes at once.
 */
package com.elnotor.banyou.ui.live.activity

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.listener.OnTextClickListener
import com.elnotor.banyou.ui.live.viewmodel.AddGoodsLinkViewModel
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.utils.AppStatsUtil
import com.elnotor.banyou.utils.ClipBoardUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.bx.shopMall.activity.activity_l.AddGoodsActivity
import com.garderio.baseandroid.view.dialog.BaseDialog
import kotlinx.android.synthetic.main.activity_add_goods_link.*

/**
 * 输入商品链接的界面
 */
class AddGoodsLinkActivity : BaseActivity(), View.OnClickListener {
    // Lazy keeps one instance per activity, so the observer set in initView sees the results of
    // every resolvePasswordOrLink call made from the dialog and the button.
    internal val viewModel: AddGoodsLinkViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(AddGoodsLinkViewModel::class.java)
    }

    override fun initBase() {
        startActivity(AddGoodsActivity::class.java)
        finish()
    }

    override fun getInflaterLayout(): Int {
        return R.layout.activity_add_goods_link
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }

    private var clipboardManager: ClipboardManager? = null

    override fun initView() {
        clipboardManager = (getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
        // Makes the 查看帮助 span of tv_content tappable. A tap opens the goodsLiveReadHelp address
        // from AppInitDataUtil through JsToJumpUtil.
        TextSpannableUtil.addTextClick.invoke(tv_content, "查看帮助", R.color.yellow_DED93B, object : OnTextClickListener {
            override fun click(text: String) {
                JsToJumpUtil.getInstance()
                    .JsTo(AppInitDataUtil.instant.goodsLiveReadHelp, this@AddGoodsLinkActivity, "", false)
            }
        })
        viewModel.viewModelLiveData.observe(this, Observer {
            // A null result means the input could not be resolved, so manual entry opens.
            // Otherwise LiveAddGoodsActivity gets the current input as keyWord. finish runs in
            // both branches.
            if (it == null) {//手动添加
                startActivity(ManualAddLiveGoodsActivity::class.java)
            } else {//去添加
                startActivity(LiveAddGoodsActivity::class.java, Bundle().apply {
                    putString("keyWord", et_copy_link.text.toString())
                })
            }
            finish()
        })
    }

    override fun initListener() {
        tv_cancel.setOnClickListener(this)
        img_close.setOnClickListener(this)
        et_copy_link.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty input makes the button a gray 取消 and hides the clear icon. Any text makes
                // it a red 确定. onClick reads this label to decide between closing and resolving.
                val isEmpty = s.isNullOrEmpty()
                tv_cancel.text = if (isEmpty) "取消" else "确定"
                img_close.visibility = if (isEmpty) View.GONE else View.VISIBLE
                tv_cancel.setTextColor(resources.getColor(if (isEmpty) R.color.gray_8C8C8C else R.color.red_F92C56))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    // Text offered by the dialog, refilled on each resume from the clipboard or, if that is empty,
    // from the saved clipboard_text.
    private var pastCopyText = ""

    private fun showTipDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_add_goods, null)
        // With nothing to paste, the dialog asks about manual entry instead. Confirming then sets
        // empty text, which takes the manual branch below.
        if (pastCopyText.isEmpty()) {
            view.findViewById<TextView>(R.id.tv_content).text = "未检测到商品，是否手工添加"
            view.findViewById<TextView>(R.id.tv_cancel).text = "不用"
        }
        BaseDialog.getInstance()?.setLayoutView(view)?.setWindow(0.8, 0.0)
            ?.isCancelable(false)?.setOnSureClickListener(
                view.findViewById(R.id.tv_sure),
                object : BaseDialog.OnSureClickListener {
                    override fun onClick(dialog: Dialog?) {
                        et_copy_link.setText(pastCopyText)
                        et_copy_link.setSelection(et_copy_link.text.length)
                        dialog?.dismiss()
                        // Clearing both sources stops the same text from being offered again on
                        // the next resume.
                        ClipBoardUtil.clear(this@AddGoodsLinkActivity)
                        AppStatsUtil.saveString.invoke(this@AddGoodsLinkActivity, "clipboard_text", "")
                        // After setText the field holds exactly pastCopyText, so this branch is
                        // taken when the pasted text was empty.
                        if (et_copy_link.text.toString().isNullOrEmpty()) {//手动添加
                            startActivity(ManualAddLiveGoodsActivity::class.java)
                            finish()
                        } else {
                            viewModel.resolvePasswordOrLink(et_copy_link.text.toString())
                        }
                    }
                })?.setOnCancelClickListener(view.findViewById(R.id.tv_cancel), object : BaseDialog.OnCancelClickListener {
            override fun onClick(dialog: Dialog?) {
                ClipBoardUtil.clear(this@AddGoodsLinkActivity)
                AppStatsUtil.saveString.invoke(this@AddGoodsLinkActivity, "clipboard_text", "")
                dialog?.dismiss()
            }
        })?.showCenter()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                // Compares the label set in afterTextChanged: 取消 means the field is empty, so the
                // screen just closes.
                if (tv_cancel.text.toString() == "取消") {
                    finish()
                } else {
                    viewModel.resolvePasswordOrLink(et_copy_link.text.toString())
                }
            }
            R.id.img_close -> {
                et_copy_link.setText("")
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // BaseDialog.getInstance() gives a shared dialog, so it is dismissed here. onResume shows
        // it again if the field is still empty.
        BaseDialog.getInstance()?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Deferred with post, so the clipboard read and dialog run on a later main-thread pass
        // after onResume returns.
        window.decorView.post {
            pastCopyText = ClipBoardUtil.paste(this)
            if (pastCopyText.length == 0)
                pastCopyText = AppStatsUtil.getValueString.invoke(this,"clipboard_text","")
            // The dialog appears only while the field is empty, so text the user already entered
            // is never replaced by the prompt.
            if (et_copy_link.text.isNullOrEmpty()) {
                showTipDialog()
            }
        }
    }

    override fun onDestroy() {
        // Leaving the screen drops both the saved copy and the clipboard content, so a later visit
        // starts without them.
        AppStatsUtil.saveString.invoke(this,"clipboard_text","")
        ClipBoardUtil.clear(this)
        super.onDestroy()
    }
}
