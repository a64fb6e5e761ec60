/*
 * Implements a comment input bar: a text field with @-mentions, an expression panel, up to three
 * attached pictures, and optional like and share buttons. Two layouts alternate: a collapsed bar
 * showing either the expression and image buttons or the like and share buttons, and an expanded
 * bar with the bottom panel and send button. layoutVisible picks between them from the text, the
 * picture list and the expression panel, and runs after text edits, picture changes and keyboard
 * hiding. Picture picking, cropping and friend choosing return through onActivityResult, which the
 * host must forward. Sent text and pictures reach the host through InputTextResult.
 */
package com.elnotor.banyou.view

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.ViewModelProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.elnotor.banyou.R
import com.elnotor.banyou.dialog.ShareLiveRoomDialog
import com.elnotor.banyou.entity.response.ShareResponse
import com.elnotor.banyou.ui.dynamic.activity.ConfessionChooseFriendActivity
import com.elnotor.banyou.ui.dynamic.viewmodel.DynamicViewModel
import com.elnotor.banyou.ui.live.adapter.AddImageAdapter
import com.elnotor.banyou.utils.PermissionsMUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.utils.SelectImageManager
import com.elnotor.banyou.utils.SoftKeyBoardListener
import com.elnotor.banyou.view.new_view.BaseLinearLayout
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.base.BaseAdapter
import com.shuyu.textutillib.model.UserModel
import com.yalantis.ucrop.UCrop

import kotlinx.android.synthetic.main.view_respond_voicemail.view.*

/**
 * 描述:输入键盘框
 */
public class InputView : BaseLinearLayout, View.OnClickListener {
    private var shareLiveRoomDialog: ShareLiveRoomDialog? = null
    // Comma-separated user ids built from friend-picker results (request 2030); clearText does not
    // reset it.
    var atUserId: String = ""
    // Sent as "type" in the share request; sharing is refused while it is empty.
    var shareLabel: String = ""  //分享类型标签
    // Sent as "target_id" in the share request; sharing is refused while it is empty.
    var dataId: String = ""  //分享数据id

    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    var inputTextResult: InputTextResult? = null
    var mAdapter: AddImageAdapter? = null
    // Set by the soft keyboard listener; resetLayout only acts while it is true.
    var isKeyBoardShow = false
    private var likeThisDataCallBack: (() -> Unit)? = null
    private var viewModel: DynamicViewModel? = null

    override fun initView() {
        shareLiveRoomDialog = ShareLiveRoomDialog()
        initAdapter()
        // With a context that matches neither branch the view model stays null, and the share
        // button then does nothing after its checks.
        viewModel = when (context) {
            is Activity -> {
                ViewModelProvider.AndroidViewModelFactory.getInstance((context as Activity).application)
                        .create(DynamicViewModel::class.java)
            }
            is Fragment -> {
                ViewModelProvider.AndroidViewModelFactory.getInstance((context as Fragment).requireActivity().application)
                        .create(DynamicViewModel::class.java)
            }
            else -> {
                null
            }
        }
        // The cast requires the hosting context to be an Activity; the same holds for picture
        // picking, hiding the keyboard and several onClick branches.
        SoftKeyBoardListener.setListener(context as Activity, object :
                SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                // While the keyboard is up, the toolbar icons and the expression panel are hidden
                // and the expanded bottom area is shown.
                img_image.visibility = View.GONE
                img_expression.visibility = View.GONE
                tv_like.visibility = View.GONE
                tv_share.visibility = View.GONE
                cl_bottom.visibility = View.VISIBLE
                el_layout?.visibility = View.GONE
                isKeyBoardShow = true
            }

            override fun keyBoardHide(height: Int) {
                // Recomputes collapsed versus expanded from the current text and pictures instead
                // of always collapsing.
                layoutVisible()
                isKeyBoardShow = false
            }
        })
        // Six columns, matching equalParts in initAdapter.
        RecycleViewManager.recycleGridLayout(rc_image, mAdapter, 6)
        mAdapter?.run {
            RecycleViewManager.recycleViewMoveItem(this, rc_image)
        }
    }

    private fun initAdapter() {
        var adapter = AddImageAdapter()
        adapter.totalSpacing = 94F
        adapter.equalParts = 6
        adapter.scale = 1
        adapter.replaceAndDeletePictures = 1
        // An empty string in the list is the add-picture placeholder; the other entries are
        // picture paths.
        adapter.setOnItemClickListener(object : BaseAdapter.OnClickListener() {
            override fun onClick(p: Int, id: Int) {
                if (id != R.id.img_close) {
                    if (id == R.id.img_content) {
                        // Without permission it only requests it with code 110, so the user must
                        // tap again afterwards.
                        if (!PermissionsMUtil.isWhetherTherePermission(context)) {
                            PermissionsMUtil.applyPermission(
                                    context as Activity, 110)
                        } else {
                            // Tapping an existing picture picks one replacement. Tapping the
                            // placeholder picks 4 - size: with two pictures plus the placeholder,
                            // size is 3 and one more may be picked.
                            if (adapter.list[p].isNotEmpty()) {
                                SelectImageManager.INSTANCE.selectImage(context as Activity, 1)
                            } else {
                                SelectImageManager.INSTANCE.selectImage(context as Activity, 4 - adapter.size())
                            }
                        }
                    }
                } else {
                    // After a removal the placeholder is restored if two or more items remain
                    // without one. A lone remaining placeholder is dropped: ["a", ""] minus "a"
                    // leaves [""], which becomes [].
                    adapter.remove(p)
                    if ((mAdapter?.size() ?: 0) > 1 && mAdapter != null && !mAdapter!!.contains("")) {
                        mAdapter?.addT("")
                    }
                    if (mAdapter != null && mAdapter!!.size() == 1) {
                        mAdapter?.run {
                            if (contains("")) {
                                remove("")
                            }
                        }
                    }
                    layoutVisible()
                }
            }
        })
        mAdapter = adapter

        // Each text change re-evaluates the layout, so typing the first character expands the bar
        // and clearing the text can collapse it.
        edit_publish_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                layoutVisible()
            }
        })
    }

    override fun initListener() {
        img_image.setOnClickListener(this)
        img_expression.setOnClickListener(this)
        tv_like.setOnClickListener(this)
        tv_share.setOnClickListener(this)
        img_image_click.setOnClickListener(this)
        img_expression_click.setOnClickListener(this)
        img_send.setOnClickListener(this)
        img_at_click.setOnClickListener(this)
        // Binds the expression panel to the edit text it inserts into.
        el_layout.setEditTextSmile(edit_publish_content)
    }

    //点赞
    fun setLikeClickCallBack(call: () -> Unit) {
        likeThisDataCallBack = call
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_image_click, R.id.img_image -> {
                // Direct picker with a limit of 3, the same picture maximum that onActivityResult
                // keeps.
                SelectImageManager.INSTANCE.selectImage(context as Activity, 3)
            }

            R.id.img_expression_click, R.id.img_expression -> {
                el_layout?.visibility = View.VISIBLE
                // The panel is shown first, then the keyboard is closed; keyBoardHide then calls
                // layoutVisible, which sees the panel visible and keeps the bar expanded.
                hideInput()
            }
            R.id.img_send -> {
                // realText is checked only after trimming, so whitespace-only input is rejected,
                // but the untrimmed text is passed on.
                val realText = edit_publish_content.realText
                if (TextUtils.isEmpty(realText.trim())) {
                    MyToast.show(context, "请输入评论内容")
                    return
                }
                // The list may still hold the empty placeholder entry, so receivers must skip
                // empty paths.
                inputTextResult?.result(realText, mAdapter?.list)
            }

            R.id.img_at_click -> {
                // The friend picker's result comes back as request 2030 in onActivityResult.
                startActivity(ConfessionChooseFriendActivity::class.java, 2030)
            }
            R.id.tv_like -> {
                likeThisDataCallBack?.invoke()
            }
            R.id.tv_share -> {
                if (dataId.isEmpty() || shareLabel.isEmpty()) {
                    MyToast.show(context, "请配置分享参数")
                    return
                }
                val hashMapOf = mapOf(
                        "type" to shareLabel,
                        "target_id" to dataId
                )
                // The dialog opens only if the request hands back a non-null response.
                viewModel?.getGrassShareDetail(hashMapOf) {
                    if (it != null) {
                        showShareDialogFragment(it)
                    }
                }
            }
        }
    }

    private fun showShareDialogFragment(data: ShareResponse) {
        shareLiveRoomDialog?.let { shareLiveRoomDialog ->
            if (!shareLiveRoomDialog.isAdded && !shareLiveRoomDialog.isVisible && !shareLiveRoomDialog.isRemoving) {
                var bundle = Bundle()
                bundle.putSerializable("ShareResponse", data)
                bundle.putString("hide", "hide")
                this.shareLiveRoomDialog?.arguments = bundle
                this.shareLiveRoomDialog?.onAttach(context)
                // Uses the child manager when the context is a Fragment and the support manager
                // when it is a FragmentActivity.
                if (context is Fragment) {
                    shareLiveRoomDialog.show((context as Fragment).childFragmentManager, "ShareLiveRoomDialog")
                }
                if (context is FragmentActivity) {
                    shareLiveRoomDialog.show((context as FragmentActivity).supportFragmentManager, "ShareLiveRoomDialog")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Successful crop: the placeholder is removed, the path is appended, and a placeholder is
        // added back while size is under 3. [""] becomes ["p1", ""], while ["p1", "p2", ""]
        // becomes ["p1", "p2", "p3"] with no placeholder, so three pictures is the limit.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            data?.run {
                val output = UCrop.getOutput(data)
                // A missing output yields an empty path, which the list would treat as a
                // placeholder.
                var path = (output?.path ?: "")
                Log.e("获取本地图片===", path)
                if (mAdapter!=null&&mAdapter!!.contains("")) {
                    mAdapter?.remove("")
                }
                mAdapter?.addT(path)
                if ((mAdapter?.size()?:0) < 3) {
                    mAdapter?.addT("")
                }
                layoutVisible()
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            data?.run {
                val error = UCrop.getError(data)
                if (error != null && error.message != null) {
                    MyToast.show(context, error.message!!)
                }
            }
        } else if (requestCode == 256) {
            // Hands the raw picker result to SelectImageManager, whose crop result then returns
            // here as UCrop.REQUEST_CROP.
            SelectImageManager.INSTANCE.getCompressImage(context as Activity, 1F, 1F, data)
        } else if (requestCode == 2030) {//at用户
            if (data != null) {
                val parcelableArrayListExtra =
                        data.getParcelableArrayListExtra<UserModel>("userMode")
                // Ids are joined with commas. Existing "3" plus picked users 5 and 7 becomes
                // "3,5,7,", and the trailing comma is cut to "3,5,7". With no users picked, "3,"
                // is cut back to "3".
                if (atUserId.isNotEmpty()) atUserId = "$atUserId,"
                parcelableArrayListExtra?.forEach {
                    atUserId = "$atUserId${it.user_id},"
                    // Prefixes the name with "@" before resolveText puts the mention into the text
                    // field.
                    it.user_name = "@${it.user_name}"
                    edit_publish_content.resolveText(it)
                }

                if (atUserId.isNotEmpty()) atUserId = atUserId.substring(0, atUserId.length - 1)
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideInput() {
        // Needs both the input manager and the window's decor view; if either is missing the
        // keyboard stays as it is.
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        val v = (context as Activity).window.peekDecorView()
        if (null != v && null != imm) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    // Returns false and shows the collapsed bar only when the text is empty, no picture or
    // placeholder is listed and the expression panel is not visible. Otherwise it returns true
    // with the bottom area expanded, the active send icon and the picture grid shown when the list
    // is not empty.
    internal fun layoutVisible(): Boolean {
        if (edit_publish_content.text.isNullOrEmpty()
                && (mAdapter?.size() ?: 0) <= 0
                && el_layout.visibility != View.VISIBLE) {
            rc_image.visibility = if ((mAdapter?.size() ?: 0) == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // In the collapsed bar, isShareAndLikeBtnVisible decides whether like and share or
            // expression and image are shown.
            img_expression.visibility = if (isShareAndLikeBtnVisible) View.GONE else View.VISIBLE
            img_image.visibility = if (isShareAndLikeBtnVisible) View.GONE else View.VISIBLE
            tv_like.visibility = if (isShareAndLikeBtnVisible) View.VISIBLE else View.GONE
            tv_share.visibility = if (isShareAndLikeBtnVisible) View.VISIBLE else View.GONE
            img_send.setImageResource(R.mipmap.icon_enter_unsend)
            cl_bottom.visibility = View.GONE
            return false
        } else {
            cl_bottom.visibility = View.VISIBLE
            img_image.visibility = View.GONE
            img_expression.visibility = View.GONE
            tv_like.visibility = View.GONE
            tv_share.visibility = View.GONE
            img_send.setImageResource(R.mipmap.icon_enter_send)
            rc_image.visibility = if ((mAdapter?.size() ?: 0) <= 0) View.GONE else View.VISIBLE
            return true
        }
    }

    // Collapses unconditionally, ignoring any text or pictures, and also closes the panel and
    // keyboard.
    fun layoutGone() {
        img_send.setImageResource(R.mipmap.icon_enter_unsend)
        cl_bottom.visibility = View.GONE
        el_layout.visibility = View.GONE
        rc_image.visibility = View.GONE
        img_expression.visibility = if (isShareAndLikeBtnVisible) View.GONE else View.VISIBLE
        img_image.visibility = if (isShareAndLikeBtnVisible) View.GONE else View.VISIBLE
        tv_like.visibility = if (isShareAndLikeBtnVisible) View.VISIBLE else View.GONE
        tv_share.visibility = if (isShareAndLikeBtnVisible) View.VISIBLE else View.GONE
        hideInput()
    }

    fun showInput() {
        // Focus is requested first because showSoftInput acts on the focused view; SHOW_IMPLICIT
        // is a request the system may decline.
        edit_publish_content.requestFocus()
        val systemService =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        systemService?.showSoftInput(edit_publish_content, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun setContentView(): Int {
        return R.layout.view_respond_voicemail
    }

    fun clearText() {
        // This setText fires the text watcher while pictures are still present; layoutGone at the
        // end overrides whatever layout that produced.
        edit_publish_content.setText("")
        edit_publish_content.hint = "发表评论"
        mAdapter?.clear()
        layoutGone()
    }

    fun prohibitImage(b: Boolean) {
        // True dims the image and @ buttons to half opacity and disables the two image buttons.
        img_image.alpha = if (b) 0.5F else 1F
        img_image_click.alpha = if (b) 0.5F else 1F
        img_at_click.alpha = if (b) 0.5F else 1F
        img_image.isEnabled = !b
        img_image_click.isEnabled = !b
    }

    fun setHintTextContent(text: String) {
        edit_publish_content.hint = text
    }

    fun resetLayout() {
        // Acts only while the keyboard is flagged as shown, so repeated calls clear and notify the
        // host once.
        if (isKeyBoardShow) {
            clearText()
            inputTextResult?.keyBoardHide()
            isKeyBoardShow = false
        }
    }

    // Read by layoutVisible and layoutGone; change it through shareAndLikeLayoutViewVisible so the
    // current layout is updated too.
    var isShareAndLikeBtnVisible = false

    fun atLayoutViewVisible() {
        img_at_click?.visibility = View.VISIBLE
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun shareAndLikeLayoutViewVisible(isVisible: Boolean) {
        isShareAndLikeBtnVisible = isVisible
        img_expression?.visibility = if (isVisible) View.GONE else View.VISIBLE
        img_image?.visibility = if (isVisible) View.GONE else View.VISIBLE
        tv_share?.visibility = if (isVisible) View.VISIBLE else View.GONE
        tv_like?.visibility = if (isVisible) View.VISIBLE else View.GONE
        cl_edit.setBackgroundResource(
                if (isVisible)
                    R.drawable.bg_et_update_gray_5
                else R.drawable.background_addcomment)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateLikeUI(isLike: Boolean, likeNum: Int) {
        // The like icon goes in the top drawable slot, red when liked, and the count text is
        // replaced.
        tv_like?.setCompoundDrawablesWithIntrinsicBounds(0, if (isLike) R.mipmap.icon_grass_like_red else R.mipmap.icon_grass_like, 0, 0)
        tv_like?.text = likeNum.toString()
    }

    // Host callbacks: result gets the send-button text and picture list, and keyBoardHide is
    // called from resetLayout.
    interface InputTextResult {
        fun result(text: String, image: MutableList<String>?)
        fun keyBoardHide()
    }
}
