/*
 * Shows a streamer's avatar, name and follow button in a left-hand and a right-hand layout, and
 * uiVisibleLeft keeps one of the two visible. updateUI fills both layouts with the same data and
 * stores the room id and name that later taps need. Tapping either follow button only runs the
 * callback from setCallBack. Tapping either avatar opens a confirm dialog built from userName.
 * Confirming calls joinRoom, which starts UmengLiveActivity for the stored roomId, so updateUI
 * must run first or the room id sent is empty.
 */
package com.elnotor.banyou.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.push.umeng.UmengLiveActivity
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.OnlyOneClick
import com.elnotor.banyou.view.new_view.BaseLinearLayout
import com.garderio.baseandroid.view.dialog.BaseDialog

class AnchorGiftView : BaseLinearLayout, View.OnClickListener {
    /**
     * Set by updateUI and sent as the room_id extra; it stays empty until updateUI is called.
     */
    private var roomId: String = ""
    /**
     * A null name from updateUI is stored as empty, so the dialog text never shows "null".
     */
    private var userName: String = ""
    /**
     * Null until setCallBack is called, so follow taps before then do nothing.
     */
    private var callBack: (() -> Unit)? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setCallBack(c: (() -> Unit)) {
        callBack = c
    }
    /**
     * After this call exactly one of the two layouts is visible; true shows layout_left and hides
     * layout_right.
     */
    fun uiVisibleLeft(isLeft: Boolean) {
        findViewById<ConstraintLayout>(R.id.layout_left).visibility = if (isLeft) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.layout_right).visibility = if (!isLeft) View.VISIBLE else View.GONE
    }
    /**
     * Applies the same rule as the follow step in updateUI, where a followed streamer hides both
     * follow buttons, so follow state can be refreshed without reloading the avatar or name.
     */
    fun isFollow(isFollow: Boolean) {
        findViewById<TextView>(R.id.tv_follow_right).visibility = if (isFollow) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_follow_left).visibility = if (isFollow) View.GONE else View.VISIBLE
    }
    /**
     * liveAvatar is loaded as a round image into both heads, passing image_placeholder_long_2, and
     * liveFollow true hides both follow buttons.
     */
    fun updateUI(liveAvatar: String, liveUserName: String?, liveUserId: String, liveFollow: Boolean,
                 roomId: String) {
        this.roomId = roomId
        GlideUtil.getInstance().loadRoundUrlNoDefaultImg(context, liveAvatar, findViewById(R.id.img_user_head_left), R.mipmap.image_placeholder_long_2)
        GlideUtil.getInstance().loadRoundUrlNoDefaultImg(context, liveAvatar, findViewById(R.id.img_user_head_right), R.mipmap.image_placeholder_long_2)
        // Both sides get the same text, so switching sides with uiVisibleLeft never shows
        // different data.
        findViewById<TextView>(R.id.tv_user_name_left).text = if (liveUserName.isNullOrEmpty()) "" else liveUserName
        findViewById<TextView>(R.id.tv_user_name_right).text = if (liveUserName.isNullOrEmpty()) "" else liveUserName
        userName = liveUserName ?: ""
        findViewById<TextView>(R.id.tv_follow_left).visibility = if (liveFollow) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_follow_right).visibility = if (liveFollow) View.GONE else View.VISIBLE
    }

    override fun setContentView(): Int {
        return R.layout.view_send_gift_anchor
    }

    override fun initView() {
    }

    /**
     * Both follow buttons and both avatars route to onClick below, which tells them apart by view
     * id.
     */
    override fun initListener() {
        findViewById<TextView>(R.id.tv_follow_right).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_follow_left).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_user_head_left).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_user_head_right).setOnClickListener(this)
    }

    /**
     * Any other id, or a null view, matches no branch and nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_follow_right -> {
                callBack?.invoke()
            }
            R.id.tv_follow_left -> {
                callBack?.invoke()
            }
            R.id.img_user_head_left -> {
                showTipDialog(true)
            }
            R.id.img_user_head_right -> {
                showTipDialog(true)
            }
        }

    }

    /**
     * Inflates a fresh dialog layout on each tap and passes isCancelable(false), which leaves
     * tv_cancel and tv_sure as the exits wired here.
     */
    private fun showTipDialog(isLeft: Boolean) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_login_tip, null)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvContent.text = "是否进入${userName}的直播间?"
        BaseDialog.getInstance()?.isCancelable(false)?.setLayoutView(view)?.setWindow(0.86, 0.45)
                ?.setOnCancelClickListener(view.findViewById(R.id.tv_cancel))
                ?.setOnSureClickListener(view.findViewById(R.id.tv_sure), object : BaseDialog.OnSureClickListener {
                    // The room is joined first, then this dialog is dismissed.
                    override fun onClick(dialog: Dialog?) {
                        joinRoom(isLeft)
                        dialog?.dismiss()
                    }
                })?.showCenter()
    }

    /**
     * OnlyOneClick's isClickJump gates the jump; when it reports false, the confirm does nothing.
     */
    internal fun joinRoom(left: Boolean) {
        val jumpClick = OnlyOneClick.getInstant().isClickJump
        if (!jumpClick) return
        val intent = Intent(context, UmengLiveActivity::class.java)
        // room_id carries the id stored by updateUI, and isJumpActivity is the constant 1.
        intent.putExtra("room_id",roomId)
        intent.putExtra("isJumpActivity",1)
        context?.startActivity(intent)
    }
}
