/*
 * Fills one feed item's header: author avatar, name and gender icon, release time, the post text
 * with clickable topic and mention tags, a circle card, and a whisper button, from either of two
 * bean types. Each uiSetData overload stores the bean, row position and fold callback in fields
 * that onClick reads later, so a bind has to happen before clicks mean anything. Folding is split
 * in two: onClick only reports the requested state through the callback, and foldText is what
 * changes the line cap and label. Both dialogs are single reused instances shown through the
 * context's fragment manager.
 */
package com.elnotor.banyou.ui.dynamic.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.ui.activity.HomePageActivity
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.fragment.dialog.CommunityInfoDialogFragment
import com.elnotor.banyou.ui.fragment.dialog.SumbitRepoetDailogFragment
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.RepeatClickUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.elnotor.banyou.view.new_view.BaseLinearLayout
import com.elnotor.banyou.view.new_view.MyToast
import com.bx.shopMall.bean.MyFouncs
import com.star.baselibrary.util.JavaUnicodeUtil

class DynamicItemHeadView : BaseLinearLayout, View.OnClickListener {
    /**
     * Called with whether the expand/collapse label currently reads "展开" (so the text is folded
     * and should open) and the bound row position.
     */
    private var foldTextCallBack: ((Boolean, Int) -> Unit)? = null
    private var position: Int = 0
    private var circleId: Int = 0
    private var circleType: Int = 0
    /**
     * Set only by the dynamic overload, from index_n, and passed along when the avatar is tapped.
     */
    private var index: Int = 0
    /**
     * Neither overload clears the other bean field, so a reused view can hold both at once; the
     * avatar click prefers grassBean whenever it is non-null.
     */
    private var bean: Msgdetail? = null
    private var grassBean: MyFouncs.ListDTO? = null
    private var communityInfoDialogFragment: CommunityInfoDialogFragment? = null
    /**
     * Created on first use and reused afterwards, which is why showDialogFragment checks its
     * added, visible and removing state first.
     */
    private val whisperFragment: SumbitRepoetDailogFragment by lazy { SumbitRepoetDailogFragment() }

    override fun setContentView(): Int = R.layout.view_dynamic_head_layout

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initView() {
        // One instance per view, kept for every later circle-card click.
        communityInfoDialogFragment = CommunityInfoDialogFragment()
    }

    //dynamic
    fun uiSetData(bean: Msgdetail?, position: Int, callBack: (Boolean, Int) -> Unit) {
        foldTextCallBack = callBack
        this.bean = bean
        this.position = position
        this.index = bean?.index_n ?: 0
        // A null or empty difftime becomes an empty string, so a reused row never keeps the
        // previous item's time.
        findViewById<TextView>(R.id.tv_release_time).text = if (bean?.difftime.isNullOrEmpty()) "" else bean?.difftime
        bean?.apply {
            var text = ""
            val hashMap = HashMap<String, String?>()
            // For render_type 12 the title replaces the body text, and the text view is hidden
            // whenever the chosen string is empty.
            if (this.render_type == 12) {
                findViewById<TextView>(R.id.tv_dynamic_content).visibility = if (this.dynamic_title.isNullOrEmpty()) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_dynamic_content).text = this.dynamic_title
            } else {
                findViewById<TextView>(R.id.tv_dynamic_content).visibility = if (this.content.isNullOrEmpty()) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_dynamic_content).text = this.content
            }
            // The label here and maxLines set to 3 below put every bind back in the folded state,
            // whatever state the reused row was left in.
            findViewById<TextView>(R.id.tv_unfold).text = "展开"

            // Deferred with post so lineCount is read after the new text has been laid out; the
            // unfold button shows only at three or more lines.
            findViewById<TextView>(R.id.tv_dynamic_content).post {
                findViewById<TextView>(R.id.tv_unfold).visibility = if (findViewById<TextView>(R.id.tv_dynamic_content).lineCount >= 3) View.VISIBLE else View.GONE
            }

            //主题类型
            findViewById<ConstraintLayout>(R.id.cl_circle).visibility = if (3 == this.type) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_dynamic_content).maxLines = 3

            //图文
            if (this.index_n == 6) {
                // index_n 6 hides the circle card even when type is 3.
                findViewById<ConstraintLayout>(R.id.cl_circle).visibility = View.GONE
            }

            //话题
            val titleList = this.title
            // Builds a bar-separated tag string plus a map from each tag to its id; e.g. topics
            // music and art give "#music#|#art#|" with "#music#" and "#art#" as keys.
            titleList?.let {
                for (i in 0 until it.size) {
                    val title = JavaUnicodeUtil.stringEscapeUnicode(it[i].topic_name) ?: ""
                    // Duplicates are caught with an exact match on the keys added so far. An empty
                    // name is always skipped.
                    if (title.isNotEmpty() && !hashMap.containsKey("#$title#")) {
                        text += "#$title#|"
                        hashMap.put("#$title#", it[i].topic_id)
                    }
                }
            }

            //@
            val usersList = this.privatemsg
            usersList?.let {
                for (i in 0 until it.size) {
                    val title = it[i].nickname
                    // Nicknames are used as they come here, while the grass overload escapes them
                    // first; the same exact-key check drops duplicates.
                    if (title.isNotEmpty() && !hashMap.containsKey("@${title}")) {
                        text += "@${title}|"
                        // user_id is stored as its string form, the value later put in the home
                        // page intent.
                        hashMap.put("@${title}", it[i].user_id.toString())
                    }
                }
            }

            if (text.isNotEmpty()) {
                // Drops the trailing bar, e.g. "#music#|#art#|@user1|" becomes
                // "#music#|#art#|@user1".
                text = text.substring(0, text.length - 1)
                // The string passed to the click callback is looked up in hashMap, so it only
                // finds an id when it matches one of the #name# or @name keys built above exactly.
                TextSpannableUtil.addTextClick(findViewById<TextView>(R.id.tv_dynamic_content), text, R.color.blue_91B8F4) {
                    if (it != null) {
                        // The "@" test runs first, so any tag containing "@" goes to the home page
                        // branch.
                        if (it.contains("@")) {
                            //跳转首页
                            if (RepeatClickUtil.isFastClick()) {
                                val pintent = Intent(context, HomePageActivity::class.java)
                                pintent.putExtra("user_id", hashMap[it])
                                context.startActivity(pintent)
                            }
                        } else {
                            if (it.contains("#")) {
                                //跳转兴趣圈
                                if (RepeatClickUtil.isFastClick()) {
                                    val pintent = Intent(context, TipsCircleDetailActivity::class.java)
                                    pintent.putExtra("circleType", 0)
                                    // The topic id is trimmed and parsed as an Int; a non-numeric
                                    // id throws NumberFormatException when the tag is tapped.
                                    pintent.putExtra("topicId", if (hashMap[it] == null) null else hashMap[it]!!.trim().toInt())
                                    context.startActivity(pintent)
                                }
                            }
                        }
                    }
                }
            } else {
                // With no topics or mentions the text only gets emoji handling and no clickable
                // spans.
                TextSpannableUtil.addTextEmoji(findViewById<TextView>(R.id.tv_dynamic_content))
            }

            val cirleList = this.extend_circledetail
            cirleList?.let {
                if (it.isNotEmpty()) {
                    // Only the first circle entry is used for the card, the click target and
                    // circleType.
                    GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(context, it[0].circle_cover_img, findViewById<ImageView>(R.id.img_circle_bg), R.mipmap.default_livr_mine)
                    findViewById<TextView>(R.id.tv_circle_name).text = if (it[0].circle_name.isNullOrEmpty()) "" else it[0].circle_name
                    findViewById<TextView>(R.id.tv_circle_introduction).text = if (it[0].circle_describe.isNullOrEmpty()) "" else it[0].circle_describe
                    // Both values are force-unwrapped, so a null circle_id or dismiss throws. If
                    // the list is empty or null, the circle block is hidden below.
                    circleId = it[0].circle_id!!
                    circleType = it[0].dismiss!!
                }
            }
            // A null or empty circle list hides the card, overriding the type 3 check above;
            // circleId and circleType then keep whatever an earlier bind left.
            if (cirleList.isNullOrEmpty()) {
                findViewById<ConstraintLayout>(R.id.cl_circle).visibility = View.GONE
            }

            this.usermsg?.apply {
                GlideUtil.getInstance().loadRound(context, this.avatar, findViewById<ImageView>(R.id.img_user_head))
                findViewById<TextView>(R.id.tv_user_name).text = if (this.nickname.isNullOrEmpty()) "" else this.nickname
                var gender = 0
                // "1" and "2" pick the two gender drawables; any other value leaves 0, which
                // clears the end drawable.
                when (this.gender) {
                    "1" -> {//男
                        gender = R.mipmap.icon_information_back
                    }
                    "2" -> {//女
                        gender = R.mipmap.icon_information_female
                    }
                }
                // Relative bounds put the icon at the end side of the name, so it follows layout
                // direction.
                findViewById<TextView>(R.id.tv_user_name).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, gender, 0)
            }
        }
    }

    //grass
    fun uiSetData(bean: MyFouncs.ListDTO?, position: Int, callBack: (Boolean, Int) -> Unit) {
        // Unlike the dynamic overload, this one hides the whisper icon, leaves index unchanged,
        // escapes nicknames, always hides the circle card and marks topic clicks with isGrass.
        foldTextCallBack = callBack
        grassBean = bean
        this.position = position
        findViewById<ImageView>(R.id.img_whisper).visibility = View.GONE
        findViewById<TextView>(R.id.tv_release_time).text = if (bean?.difftime.isNullOrEmpty()) "" else bean?.difftime
        bean?.apply {
            var text = ""
            val hashMap = HashMap<String, String?>()
            if (this.render_type == 12) {
                findViewById<TextView>(R.id.tv_dynamic_content).visibility = if (this.dynamic_title.isNullOrEmpty()) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_dynamic_content).text = this.dynamic_title
            } else {
                findViewById<TextView>(R.id.tv_dynamic_content).visibility = if (this.content.isNullOrEmpty()) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_dynamic_content).text = this.content
            }
            findViewById<TextView>(R.id.tv_unfold).text = "展开"

            findViewById<TextView>(R.id.tv_dynamic_content).post {
                findViewById<TextView>(R.id.tv_unfold).visibility = if (findViewById<TextView>(R.id.tv_dynamic_content).lineCount >= 3) View.VISIBLE else View.GONE
            }

            //主题类型
            findViewById<ConstraintLayout>(R.id.cl_circle).visibility = if (3 == this.type) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_dynamic_content).maxLines = 3

            // The circle card is hidden for this bean type whatever the type check above decided.
            findViewById<ConstraintLayout>(R.id.cl_circle).visibility = View.GONE

            //话题
            val titleList = this.title
            titleList?.let {
                for (i in 0 until it.size) {
                    val title = JavaUnicodeUtil.stringEscapeUnicode(it[i].topic_name) ?: ""
                    if (title.isNotEmpty() && !hashMap.containsKey("#$title#")) {
                        text += "#$title#|"
                        hashMap.put("#$title#", it[i].topic_id)
                    }
                }
            }

            //@
            val usersList = this.privatemsg
            usersList?.let {
                for (i in 0 until it.size) {
                    // Nicknames get the same escaping as topic names, and a null result becomes
                    // empty and is skipped.
                    val title = JavaUnicodeUtil.stringEscapeUnicode(it[i].nickname) ?: ""
                    if (title.isNotEmpty() && !hashMap.containsKey("@${title}")) {
                        text += "@${title}|"
                        hashMap.put("@${title}", it[i].user_id.toString())
                    }
                }
            }

            if (text.isNotEmpty()) {
                text = text.substring(0, text.length - 1)
                TextSpannableUtil.addTextClick(findViewById<TextView>(R.id.tv_dynamic_content), text, R.color.blue_91B8F4) {
                    if (it != null) {
                        if (it.contains("@")) {
                            //跳转首页
                            if (RepeatClickUtil.isFastClick()) {
                                val pintent = Intent(context, HomePageActivity::class.java)
                                pintent.putExtra("user_id", hashMap[it])
                                context.startActivity(pintent)
                            }
                        } else {
                            if (it.contains("#")) {
                                //跳转兴趣圈
                                if (RepeatClickUtil.isFastClick()) {
                                    val pintent = Intent(context, TipsCircleDetailActivity::class.java)
                                    pintent.putExtra("circleType", 0)
                                    // Marks the topic page as opened from this bean type; the
                                    // dynamic overload does not send this extra.
                                    pintent.putExtra("isGrass", true)
                                    pintent.putExtra("topicId", if (hashMap[it] == null) null else hashMap[it]!!.trim().toInt())
                                    context.startActivity(pintent)
                                }
                            }
                        }
                    }
                }
            } else {
                TextSpannableUtil.addTextEmoji(findViewById<TextView>(R.id.tv_dynamic_content))
            }
        }

        // Runs after the apply block, on the same usermsg fields the dynamic overload reads, so
        // the author row is filled the same way for both bean types.
        grassBean?.usermsg?.apply {
            GlideUtil.getInstance().loadRound(context, this.avatar, findViewById<ImageView>(R.id.img_user_head))
            findViewById<TextView>(R.id.tv_user_name).text = if (this.nickname.isNullOrEmpty()) "" else this.nickname
            var gender = 0
            when (this.gender) {
                "1" -> {//男
                    gender = R.mipmap.icon_information_back
                }
                "2" -> {//女
                    gender = R.mipmap.icon_information_female
                }
            }
            findViewById<TextView>(R.id.tv_user_name).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, gender, 0)
        }
    }

    /**
     * All four targets share onClick, which dispatches on the view id.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.img_user_head).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cl_circle).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_whisper).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_unfold).setOnClickListener(this)
    }

    private fun showDialogFragment() {
        // The fragment is a single reused instance, so it is shown only when it is not already
        // added, visible or being removed.
        if (!whisperFragment.isAdded && !whisperFragment.isVisible && !whisperFragment.isRemoving) {
            val bundle = Bundle()
            val userId = bean?.usermsg?.user_id
            bundle.putString("toUserId", userId)
            // Only the dynamic bean is passed; a grass bind never reaches this dialog because that
            // overload hides the whisper icon.
            bundle.putSerializable("json", bean)
            whisperFragment.arguments = bundle
            whisperFragment.onAttach(context)
            if (context is Fragment) {
                whisperFragment.show((context as Fragment).childFragmentManager, "SumbitRepoetDialogFragment")
            }
            // A dialog is shown only when the context is a Fragment or a FragmentActivity; with
            // any other Context the click does nothing.
            if (context is FragmentActivity) {
                whisperFragment.show((context as FragmentActivity).supportFragmentManager, "SumbitRepoetDialogFragment")
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_whisper -> {
                // Only a followed author (extend_followed 1) opens the whisper dialog; otherwise a
                // toast tells self apart from not followed.
                if (bean != null && bean?.extend_followed == 1) {
                    showDialogFragment()
                } else {
                    // Compares the post author's id with the current user's id to choose the
                    // toast.
                    if (bean?.usermsg?.user_id == MyApplication.getInstance().userId_2) {
                        MyToast.show(context, "不能对自己发送悄悄话！")
                    } else {
                        MyToast.show(context, "尚未关注")
                    }
                }
            }
            R.id.cl_circle -> {
                // circleType comes from dismiss of the first circle entry: 0 opens the circle
                // detail page, 1 opens the community dialog, and any other value does nothing.
                if (circleType == 0) {
                    //兴趣圈类型 0:兴趣圈 1:社团类型
                    val pintent = Intent(context, TipsCircleDetailActivity::class.java)
                    pintent.putExtra("circleType", 1)
                    pintent.putExtra("circleId", circleId)
                    context.startActivity(pintent)
                } else if (circleType == 1) {
                    showCommunityInfoDialogFragment()
                }
            }
            R.id.img_user_head -> {
                //跳转首页
                if (RepeatClickUtil.isFastClick()) {
                    val pintent = Intent(context, HomePageActivity::class.java)
                    // A grass bind reads the id from user rather than usermsg, so the two bean
                    // types take the author id from different fields.
                    pintent.putExtra("user_id", if (grassBean != null) grassBean?.user?.user_id?.toString() else bean?.usermsg?.user_id?.toString())
                    pintent.putExtra("position", position)
                    pintent.putExtra("index", index)
                    pintent.putExtra("isJumpMainUi", "")
                    context.startActivity(pintent)
                }
            }
            R.id.tv_unfold -> {
                // Sends true when the label reads "展开" (folded, so open was asked for); e.g. after
                // foldText(true) the label is "收起" and a tap sends false.
                foldTextCallBack?.invoke("展开" == findViewById<TextView>(R.id.tv_unfold).text, position)
            }
            else -> {}
        }
    }

    /**
     * 社团弹窗
     */
    private fun showCommunityInfoDialogFragment() {
        communityInfoDialogFragment?.let {
            // The reused dialog is shown only when it is neither added nor visible.
            if ((!it.isAdded) && (!it.isVisible)) {
                val bundle = Bundle()
                // circleId is whatever the last dynamic bind read from the first circle entry.
                bundle.putInt("circleId", circleId)
                it.arguments = bundle
                it.onAttach(context)
                if (context is Fragment) {
                    it.show((context as Fragment).childFragmentManager, "CommunityInfoDialogFragment")
                }
                if (context is FragmentActivity) {
                    it.show((context as FragmentActivity).supportFragmentManager, "CommunityInfoDialogFragment")
                }
            }
        }
    }

    /**
     * true lifts the three-line cap so the whole text shows and sets the label to "收起"; false
     * restores three lines and "展开". The button's visibility is left alone.
     */
    fun foldText(open: Boolean) {
        findViewById<TextView>(R.id.tv_dynamic_content).maxLines = if (open) 1073741823 else 3
        findViewById<TextView>(R.id.tv_unfold).text = if (open) "收起" else "展开"
    }
}
