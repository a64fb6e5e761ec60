/*
 * Lets an anchor paste a product link or password, resolve it through AddGoodsLinkViewModel, and
 * move on to a manual edit or manual add screen. On each resume it reads the clipboard, falling
 * back to the value saved under "clipboard_text", and while the input is empty it offers that text
 * in a dialog. The clipboard and the saved value are cleared whenever the dialog is answered and
 * on destroy, so the same text is not offered again. The submit button acts as cancel while the
 * field is empty, driven by the text watcher. A success event closes this screen together with the
 * goods list and add screens.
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.listener.OnTextClickListener
import com.elnotor.banyou.ui.live.entity.GoodsIdBean
import com.elnotor.banyou.ui.live.viewmodel.AddGoodsLinkViewModel
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.utils.AppManager
import com.elnotor.banyou.utils.AppStatsUtil
import com.elnotor.banyou.utils.BarHeightUtil
import com.elnotor.banyou.utils.ClipBoardUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.star.baselibrary.interf.IEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 主播粘贴商品链接的页面
class AnchorPasteLinkActivity : BaseActivity(), View.OnClickListener, IEventBus {

    /**
     * Created straight from the factory rather than through a ViewModelProvider store; lazy keeps
     * it to one instance per activity object.
     */
    private val viewModel: AddGoodsLinkViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(AddGoodsLinkViewModel::class.java)
    }
    private lateinit var clipboardManager: ClipboardManager

    private var onClickTime = 0L

    /**
     * Text detected at the last resume, from the clipboard or the saved fallback; empty means
     * nothing was found, which changes the dialog wording and sends an accepted dialog to manual
     * add.
     */
    private var pastCopyText = ""
    override fun getInflaterLayout(): Int {
        return R.layout.activity_anchor_paste_link
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }

    override fun initView() {
        BarHeightUtil.set(findViewById<View>(R.id.view_top_bar))
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Makes the "查看帮助" part of tv_content clickable; a tap opens the help page address held by
        // AppInitDataUtil.
        TextSpannableUtil.addTextClick(findViewById<TextView>(R.id.tv_content), "查看帮助", R.color.yellow_DED93B,
            object : OnTextClickListener {
                override fun click(text: String) {
                    JsToJumpUtil.getInstance().JsTo(
                        AppInitDataUtil.instant.goodsLiveReadHelp,
                        this@AnchorPasteLinkActivity,
                        "",
                        false
                    )
                }
            })

        // A non-null result opens the edit screen for that goods id; a null result opens manual
        // add. In both cases this screen then finishes.
        viewModel.viewModelAnchorLiveData.observe(this, object : Observer<GoodsIdBean?> {
            override fun onChanged(anchorAddGoodsIdLiveData: GoodsIdBean?) {
                // Used only on the null branch; the bundle inside let shadows it.
                val bundle = Bundle().apply { putBoolean("isAnchorOpen", true) }
                anchorAddGoodsIdLiveData?.let { idEntity ->

                    if (!isSureClick()) return

                    // The same id goes under both "id" and "goodsId", with goods type "0" and the
                    // anchor-add flag set.
                    val bundle = Bundle().apply {
                        putString("id", idEntity.goods_id)
                        putString("goodsId", idEntity.goods_id)
                        putString("goodsType", "0")
                        putBoolean("isAnchorLiveAdd", true)
                    }
                    // If isSureClick() returned false just above, the lambda returned early, so
                    // neither this start nor finish runs.
                    startActivity(ManualEditLiveGoodsActivity::class.java, bundle)
                } ?: startActivity(ManualAddLiveGoodsActivity::class.java, bundle)
                finish()

            }
        })
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_close).setOnClickListener(this)

        findViewById<EditText>(R.id.et_link).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null or empty field turns submit into a grey "取消" and hides the clear icon;
                // any text gives a red "确定" and shows the icon.
                val isEmptyNum = s == null || s.isEmpty()

                findViewById<TextView>(R.id.tv_submit).text =
                    if (isEmptyNum) "取消" else "确定"
                findViewById<ImageView>(R.id.img_close).visibility =
                    if (isEmptyNum) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_submit).setTextColor(
                    resources.getColor(
                        if (isEmptyNum) R.color.gray_8C8C8C
                        else R.color.red_F92C56
                    )
                )
            }
        })
    }

    private fun showTipDialog() {
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.dialog_add_goods, null)
        // With nothing detected, the dialog asks whether to add manually; otherwise it keeps the
        // layout's own wording.
        if (pastCopyText.isEmpty()) {
            inflate.findViewById<TextView>(R.id.tv_content).text = "未检测到商品，是否手工添加"
            inflate.findViewById<TextView>(R.id.tv_cancel).text = "不用"
        }

        // The dialog cannot be cancelled, so the user must pick one of the two buttons.
        BaseDialog.getInstance()?.setLayoutView(inflate)?.setWindow(0.8, 0.0)?.isCancelable(false)
            ?.setOnSureClickListener(
                inflate.findViewById<TextView>(R.id.tv_sure),
                object : BaseDialog.OnSureClickListener {
                    override fun onClick(dialog: Dialog?) {
                        // Fills the field with the detected text and puts the cursor at its end.
                        findViewById<EditText>(R.id.et_link).setText(pastCopyText)
                        findViewById<EditText>(R.id.et_link).setSelection(findViewById<EditText>(R.id.et_link).text.length)
                        dialog?.dismiss()
                        // The clipboard and the saved copy are cleared before branching, so the
                        // next resume does not offer this text again.
                        ClipBoardUtil.clear(this@AnchorPasteLinkActivity)
                        AppStatsUtil.saveString(this@AnchorPasteLinkActivity, "clipboard_text", "")

                        // The field is empty here only when nothing was detected, so accepting
                        // means "add manually".
                        if (findViewById<EditText>(R.id.et_link).text.toString().isEmpty()) {
                            startActivity(ManualAddLiveGoodsActivity::class.java)
                            finish()
                        } else {
                            viewModel.anchorResolvePasswordOrLink(findViewById<EditText>(R.id.et_link).text.toString())
                        }
                    }
                })?.setOnCancelClickListener(
                inflate.findViewById<TextView>(R.id.tv_cancel),
                object : BaseDialog.OnCancelClickListener {
                    // Declining also clears both sources, but leaves the field empty and stays on
                    // this screen.
                    override fun onClick(dialog: Dialog?) {
                        ClipBoardUtil.clear(this@AnchorPasteLinkActivity)
                        AppStatsUtil.saveString(this@AnchorPasteLinkActivity, "clipboard_text", "")
                        dialog?.dismiss()
                    }


                })?.showCenter()
    }

    override fun onPause() {
        super.onPause()

        // The dialog is dismissed when leaving, because onResume may show it again.
        BaseDialog.getInstance()?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Posted to the decor view so the clipboard read and the dialog run after the current
        // resume pass has finished.
        window.decorView.post {
            pastCopyText = ClipBoardUtil.paste(this)
            if (pastCopyText.isEmpty()) {
                pastCopyText =
                    AppStatsUtil.getValueString(this, "clipboard_text", "")!!
            }

            // Prompts only while the field is empty, so returning with typed text does not bring
            // the dialog up again.
            if (findViewById<EditText>(R.id.et_link).text.isNullOrEmpty()) {
                showTipDialog()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }

            R.id.tv_submit -> {
                // The label set by the text watcher decides the action: "取消" closes the screen,
                // and any other label resolves the field's text.
                if (findViewById<TextView>(R.id.tv_submit).text.toString() == "取消") {
                    finish()
                } else {
                    viewModel.anchorResolvePasswordOrLink(findViewById<EditText>(R.id.et_link).text.toString())
                }
            }

            R.id.img_close -> {
                findViewById<EditText>(R.id.et_link).setText("")
            }
        }
    }


    /**
     * Runs on the main thread. Only ANCHOR_ADD_GOODS_SUCCESS is handled; it closes the list and
     * add screens as well as this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorAddGoodsSuccessEvent(event: MassageEvent<Any>) {
        if (event.msg == event.ANCHOR_ADD_GOODS_SUCCESS) {
            AppManager.getInstance().finishActivity(
                LiveProductsGoodsListActivity::class.java,
                AnchorAddGoodsActivity::class.java
            )
            finish()
        }
    }

    override fun onDestroy() {
        // Clears the saved copy and the clipboard so that a later visit starts with nothing
        // detected.
        AppStatsUtil.saveString(this, "clipboard_text", "")
        ClipBoardUtil.clear(this)
        super.onDestroy()
    }
}
