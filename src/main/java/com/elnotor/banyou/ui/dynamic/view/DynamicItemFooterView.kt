/*
 * Shows the footer of a feed post (topic row, follow button, address, like and comment counts) and
 * turns taps on it into view-model requests, a share dialog and a report/block dialog. uiSetData
 * binds a Msgdetail and stores the position and index that every later view-model call passes
 * along, so it must run before clicks do anything useful. initView builds the view models and both
 * dialogs once, and the report dialog calls back into this view through the OneTextListener
 * methods. updateLike and the comment-count methods change the bound bean in place and redraw the
 * labels, keeping bean and text in step.
 */
package com.elnotor.banyou.ui.dynamic.view

import android.app.Activity
import android.arch.lifecycle.ViewModelProvider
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
import com.elnotor.banyou.dialog.ShareLiveRoomDialog
import com.elnotor.banyou.entity.response.ShareResponse
import com.elnotor.banyou.thr.viewmodel.GrassViewModel
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.ui.dynamic.activity.RepoetActicity
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.viewmodel.DynamicViewModel
import com.elnotor.banyou.ui.fragment.dialog.ReportBlockDialogFragment
import com.elnotor.banyou.view.new_view.BaseLinearLayout
import com.bx.shopMall.bean.MyFouncs

import java.io.Serializable

class DynamicItemFooterView : BaseLinearLayout, View.OnClickListener,
    ReportBlockDialogFragment.OneTextListener {
    /**
     * Created once in initView and reused; this view registers itself as its text listener so
     * option taps come back to the onXxxTextListener methods.
     */
    private var reportBlockFragment: ReportBlockDialogFragment? = null
    private var shareLiveRoomDialog: ShareLiveRoomDialog? = null
    /**
     * Null when the context is neither an Activity nor a Fragment, in which case every action that
     * goes through it does nothing.
     */
    private var viewModel: DynamicViewModel? = null
    private var grassViewModel: GrassViewModel? = null
    /**
     * The post currently bound by uiSetData; click handlers and count updates read and mutate it.
     */
    private var bean: Msgdetail? = null
    private var grassBean: MyFouncs.ListDTO? = null
    /**
     * Passed through unchanged with position to the follow, like, block and delete calls.
     */
    private var index: Int = 0
    private var position: Int = 0

    /**
     * Counts above 10000 are shown in units of ten thousand with integer division, e.g. 25300
     * becomes "2w+"; exactly 10000 stays "10000", and null renders as "null" through the string
     * template.
     */
    private val numFormation: (value: Int?) -> String = {
        if (it != null && it > 10000) {
            "${it / 10000}w+"
        } else {
            "$it"
        }
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Layout resource id handed back to the base class.
     */
    override fun setContentView(): Int {
        return R.layout.view_dynamic_bottom_layout
    }

    override fun initView() {
        reportBlockFragment = ReportBlockDialogFragment()
        shareLiveRoomDialog = ShareLiveRoomDialog()
        // AndroidViewModelFactory.create builds a new instance rather than fetching one from a
        // ViewModelStore, so this footer gets its own view model.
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
        grassViewModel = when (context) {
            is Activity -> {
                ViewModelProvider.AndroidViewModelFactory.getInstance((context as Activity).application)
                    .create(GrassViewModel::class.java)
            }
            is Fragment -> {
                ViewModelProvider.AndroidViewModelFactory.getInstance((context as Fragment).requireActivity().application)
                    .create(GrassViewModel::class.java)
            }
            else -> {
                null
            }
        }
        findViewById<TextView>(R.id.tv_like).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_more).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_share).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_attention).setOnClickListener(this)
        reportBlockFragment?.setOneTextListener(this)
        // On the detail screen the divider is hidden and the comment block shown; in feed lists it
        // is the reverse.
        findViewById<View>(R.id.view_footer_index).visibility =
            if (context is DynamicDetailActivity) View.GONE else View.VISIBLE
        findViewById<ConstraintLayout>(R.id.cl_detail_comment).visibility =
            if (context is DynamicDetailActivity) View.VISIBLE else View.GONE
    }

    fun uiSetData(bean: Msgdetail?, position: Int, index: Int) {
        // Position and index are stored before the null check, so they stay current even when a
        // null bean is bound.
        this.position = position
        this.index = index
        this.bean = bean
        if (bean == null) return
        // The topic row only appears for posts whose type is 3.
        findViewById<ConstraintLayout>(R.id.cl_topic).visibility =
            if (3 == bean.type) View.VISIBLE else View.GONE
        bean.extend_circledetail?.let {
            if (it.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_topic).text =
                    if (it[0].circle_name.isNullOrEmpty()) "" else it[0].circle_name
            }
        }
        // Divider and follow button are shown only while extend_circlfollowed is 0, meaning the
        // circle is not yet followed.
        findViewById<View>(R.id.view_topic_index).visibility =
            if (bean.extend_circlfollowed == 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_attention).visibility =
            if (bean.extend_circlfollowed == 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_address).visibility =
            if (bean.address.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_address).text =
            if (bean.address.isNullOrEmpty()) "" else bean.address
        findViewById<TextView>(R.id.tv_like).text = numFormation(bean.like_num)
        // extend_already_live equal to 1 selects the filled like icon; any other value, including
        // null, selects the default one.
        findViewById<TextView>(R.id.tv_like).setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (bean.extend_already_live == 1) R.mipmap.icon_dynamic_like else R.mipmap.icon_dynamic_like_default,
            0,
            0,
            0
        )
        findViewById<TextView>(R.id.tv_comment).text = numFormation(bean.comment_num)
    }

    /**
     * 草
     */

    fun uiSetData(bean: MyFouncs.ListDTO?, position: Int, index: Int) {

    }

    fun startPlay(currentPosition: Long) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_attention -> {
                // Follows the first circle listed on the post; nothing is sent when the list is
                // empty or its id is null.
                bean?.extend_circledetail?.firstOrNull()?.circle_id?.let {
                    viewModel?.followCircle(it, position, index)
                }
            }
            R.id.img_share -> {
                val map: Map<String, Any?> = mapOf(
                    "type" to if (bean is Msgdetail) "dynamic" else "PlantingGrass",
                    "target_id" to bean?.id
                )
                // The dialog only opens once the share details arrive and are non-null.
                viewModel?.getShareDetail(map) {
                    it?.let {
                        showShareDialogFragment(it)
                    }
                }
            }
            R.id.img_more -> {
                showDialogFragment()
            }
            R.id.tv_like -> {
                val map: Map<String, Any?> =
                    mapOf(
                        "fcmid" to bean?.id
                    )
                // The like request goes out only when both a context and a bound bean exist.
                if (context != null) {
                    if (bean != null) {
                        viewModel?.likeDynamic(map, context, position, index)
                    }
                }
            }
        }
    }

    private fun showShareDialogFragment(mShareBean: ShareResponse) {
        // These three checks stop the same dialog instance from being shown again while it is
        // attached, visible or being removed.
        if (shareLiveRoomDialog == null || shareLiveRoomDialog?.isAdded == true) return
        if (shareLiveRoomDialog?.isVisible == true) return
        if (shareLiveRoomDialog?.isRemoving == true) return

        val bundle = Bundle()
        // The dialog reads its data from the "ShareResponse" argument; the extra "hide" flag goes
        // in alongside it.
        bundle.putSerializable("ShareResponse", mShareBean as Serializable)
        bundle.putString("hide", "hide")
        shareLiveRoomDialog?.arguments = bundle
        shareLiveRoomDialog?.onAttach(context)
        // The show call picks the child manager for a Fragment host or the support manager for a
        // FragmentActivity host.
        if (context is Fragment) {
            shareLiveRoomDialog?.show(
                (context as Fragment).childFragmentManager,
                "ShareLiveRoomDialog"
            )
        }
        if (context is FragmentActivity) {
            shareLiveRoomDialog?.show(
                (context as FragmentActivity).supportFragmentManager,
                "ShareLiveRoomDialog"
            )
        }
    }

    private fun showDialogFragment() {
        if (reportBlockFragment == null || reportBlockFragment?.isAdded == true) return
        if (reportBlockFragment?.isVisible == true) return
        if (reportBlockFragment?.isRemoving == true) return

        val bundle = Bundle()
        if (bean is Msgdetail) {
            // The post's own author gets only the third option, labelled "删除"; everyone else gets
            // both block options plus "举报", and these labels are what onThreeTextListener switches
            // on.
            if (bean?.usermsg?.user_id == MyApplication.getInstance().userId_2) {
                bundle.putString("oneName", "")
                bundle.putString("twoName", "")
                bundle.putString("threeName", "删除")
            } else {
                bundle.putString("oneName", "不看TA的动态")
                bundle.putString("twoName", "不看这条动态")
                bundle.putString("threeName", "举报")
            }
        }
        // Applies the same author check to grassBean, which replaces the third label but leaves
        // the first two unset for other users.
        if (grassBean != null) {
            if (grassBean?.usermsg?.user_id == MyApplication.getInstance().userId_2) {
                bundle.putString("oneName", "")
                bundle.putString("twoName", "")
                bundle.putString("threeName", "删除")
            } else {
                bundle.putString("threeName", "举报")
            }
        }
        // The fourth and fifth options get empty names, which is why their callbacks have no work
        // to do.
        bundle.putString("mFourName", "")
        bundle.putString("mFiveName", "")
        bundle.putBoolean("showCancel", true)
        reportBlockFragment?.arguments = bundle
        reportBlockFragment?.onAttach(context)
        if (context is Fragment) {
            reportBlockFragment?.show(
                (context as Fragment).childFragmentManager,
                "SumbitRepoetDialogFragment"
            )
        }
        if (context is FragmentActivity) {
            reportBlockFragment?.show(
                (context as FragmentActivity).supportFragmentManager,
                "SumbitRepoetDialogFragment"
            )
        }
    }

    override fun onFourTextListener(name: String?) {

    }

    override fun onFiveTextListener(name: String?) {

    }

    override fun onOneTextListener(name: String?) {
        // filter_type "1" blocks the author as a whole, identified by the author's user id.
        viewModel?.blockingDynamic(
            mapOf(
                "filter_id" to bean?.usermsg?.user_id,
                "msgTpye" to bean?.type,
                "filter_type" to "1"
            ), context, position, index
        )
        reportBlockFragment?.dismiss()
    }

    override fun onTwoTextListener(name: String?) {
        // filter_type "2" blocks only this post, so the post id is sent in addition to the author
        // id.
        viewModel?.blockingDynamic(
            mapOf(
                "filter_id" to bean?.usermsg?.user_id,
                "msgTpye" to bean?.type,
                "filter_type" to "2",
                "filter_msg_id" to bean?.id
            ), context, position, index
        )
        reportBlockFragment?.dismiss()
    }

    override fun onThreeTextListener(name: String?) {
        // Dispatches on the label text set in showDialogFragment, so the strings here must match
        // those exactly.
        when (name) {
            "删除" -> {
                if (bean is Msgdetail) {
                    (viewModel)?.delDynamic(context, bean?.id!!, position, index)
                }
            }
            "举报" -> {
                // The report screen gets the post id, author nickname, content and uid; repoetType
                // tells it whether the source is a post or a grass item.
                val intent = Intent(context, RepoetActicity::class.java)
                if (bean is Msgdetail) {
                    intent.putExtra("repoetType", "dynamicRepoet")
                    intent.putExtra("dynamicId", bean?.id)
                    intent.putExtra("dynamicUserName", bean?.usermsg?.nickname)
                    intent.putExtra("dynamicContent", bean?.content)
                    intent.putExtra("uId", bean?.uid)
                }
                if (grassBean is MyFouncs.ListDTO) {
                    intent.putExtra("repoetType", "grassRepoet")
                    intent.putExtra("dynamicId", grassBean?.id)
                    intent.putExtra("dynamicUserName", grassBean?.usermsg?.nickname)
                    intent.putExtra("dynamicContent", grassBean?.content)
                    intent.putExtra("uId", grassBean?.uid)
                }
                context.startActivity(intent)
            }
        }
        // The dialog is dismissed after either choice, including any unmatched label.
        reportBlockFragment?.dismiss()
    }

    /**
     * 点赞或取消点赞后，更新喜爱数量和图标
     *
     * @param mFcm Msgdetail
     */

    fun updateLike(mFcm: Msgdetail?) {
        // Toggles the like state. For example like_num 5 with extend_already_live 1 becomes 4 and
        // 0, while like_num 5 with 0 or null becomes 6 and 1; a null like_num counts as 0.
        val alreadyLive = mFcm?.extend_already_live
        val likeNum: Int = (mFcm?.like_num ?: 0)
        val likNumberValue = if (alreadyLive != null && alreadyLive == 1) {
            likeNum - 1
        } else {
            likeNum + 1
        }
        val alreadyLiveValue = if (alreadyLive != null && alreadyLive == 1) {
            0
        } else {
            1
        }
        mFcm?.like_num = likNumberValue
        mFcm?.extend_already_live = alreadyLiveValue
        findViewById<TextView>(R.id.tv_like).text = numFormation(likNumberValue)
        findViewById<TextView>(R.id.tv_like).setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (alreadyLiveValue == 1) R.mipmap.icon_dynamic_like else R.mipmap.icon_dynamic_like_default,
            0,
            0,
            0
        )
    }

    /**
     * 动态详情 根据评论列表是否为空，显示评论区或无评论提示
     *
     * @param mFcm 评论列表
     */

    fun updateCommentNumberVisible(mFcm: List<*>?) {
        // The elvis binds tighter than ==, so a null list counts as size 0 and hides the comment
        // area while showing the no-comment hint.
        findViewById<ConstraintLayout>(R.id.cl_detail_comment).visibility =
            if (mFcm?.size ?: 0 == 0) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_not_comment).visibility =
            if (mFcm?.size ?: 0 == 0) View.VISIBLE else View.GONE
    }

    /**
     * 动态详情 增加评论数
     *
     * @param count 增加的评论数
     */

    fun updateCommentNumber(count: Int) {
        // Adds count to the bound bean's comment_num, treating null as 0; for example 3 plus 2
        // stores and shows 5.
        if (bean == null) return
        val commentNumberValue = (bean?.comment_num ?: 0) + count
        bean?.comment_num = commentNumberValue
        findViewById<TextView>(R.id.tv_comment).text = numFormation(bean?.comment_num)
    }

    /**
     * 动态详情 减少评论数
     *
     * @param count 减少的评论数
     */

    fun reduceCommentNumber(count: Int) {
        // Nothing is subtracted once the count is already 0 or below; otherwise, for example, 3
        // minus 1 stores and shows 2.
        if (bean == null || (bean?.comment_num ?: 0) <= 0) return
        val commentNumberValue = bean?.comment_num?.minus(count)
        bean?.comment_num = commentNumberValue
        findViewById<TextView>(R.id.tv_comment).text = numFormation(bean?.comment_num)
    }

    fun viewVisible(isVisible: Boolean) {
        // Shows or hides the top section of the footer layout as the caller chooses.
        findViewById<ConstraintLayout>(R.id.layout_bottom_top).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }
}
