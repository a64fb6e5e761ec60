/*
 * Shows one dynamic post with its comments below it and an input bar for writing comments or
 * replies. DynamicViewModel's detail LiveData supplies an expand object that renders the post;
 * each emission rebuilds the adapter header and reloads the comments. Submitted input with images
 * is uploaded through QiNiuViewModel first, and the returned paths then go to dynamicComment, or
 * dynamicToUserComment when toCommentUid names a reply target. The reply target is set by tapping
 * a comment and cleared on success, on scroll and when the keyboard hides. EventBus events update
 * like, follow and circle state or close the screen, and video and voice playback stop on pause
 * and destroy.
 */
package com.elnotor.banyou.ui.dynamic.activity

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.event.FollowEvent
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.event.PlayingEvent
import com.elnotor.banyou.ui.dynamic.adapter.CommentDetailAdapter
import com.elnotor.banyou.ui.dynamic.entity.CommentData
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailBaseExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailHorizontalVideoExpand
import com.elnotor.banyou.ui.dynamic.expand.DynamicDetailVerticelVideoExpand
import com.elnotor.banyou.ui.dynamic.viewmodel.DynamicViewModel
import com.elnotor.banyou.ui.fragment.dialog.ReportBlockDialogFragment
import com.elnotor.banyou.ui.live.viewmodel.AddImageViewModel
import com.elnotor.banyou.ui.live.viewmodel.QiNiuViewModel
import com.elnotor.banyou.utils.MediaPlayerUtils
import com.elnotor.banyou.utils.PermissionsMUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.utils.SelectImageManager
import com.elnotor.banyou.view.InputView
import com.garderio.baseandroid.base.BaseAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.textutillib.RichEditText
import com.star.baselibrary.interf.IEventBus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicDetailActivity : BaseActivity(), IEventBus {


    private val imageViewModel by lazy { ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(AddImageViewModel::class.java) }

    internal val qiNiuViewModel by lazy { ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(QiNiuViewModel::class.java) }

    /**
     * Renderer for the post. It is null until dynamicDetailLiveData first emits and is replaced on
     * each emission, so every use goes through a null-safe call.
     */
    private var expand: DynamicDetailBaseExpand<Msgdetail>? = null

    /**
     * Post id, read in parseInt and 0 when absent. Detail loading, comment loading and posting all
     * key on it.
     */
    private var id = 0
    /**
     * Uid of the comment author being replied to. Empty means a comment on the post itself, and
     * non-empty routes submission to dynamicToUserComment.
     */
    internal var toCommentUid = ""
    /**
     * Adapter index of the comment being replied to, or -1 when there is none.
     * dynamicToUserComment indexes the adapter list with it, so it must be valid whenever
     * toCommentUid is non-empty.
     */
    internal var commentAdapterPosition = -1
    /**
     * Last submitted text. It is kept so it can still be sent after an asynchronous image upload
     * finishes.
     */
    private var inputText = ""

    private var adapterPosition = 0
    private var pageIndex = -1
    private var seek: Long = 0

    private val viewModel by lazy { ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(DynamicViewModel::class.java) }
    private var reportBlockFragment: ReportBlockDialogFragment? = null
    private var headView: View? = null


    private val commentDetailAdapter by lazy {
        CommentDetailAdapter().also { adapter ->
            adapter.setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int, name: String?, uid: String?) {
                    toCommentUid = uid ?: ""
                    findViewById<InputView>(R.id.iv_input).findViewById<RichEditText>(R.id.edit_publish_content).hint = "@" + name
                    findViewById<InputView>(R.id.iv_input).showInput()
                    findViewById<InputView>(R.id.iv_input).prohibitImage(toCommentUid.isNotEmpty())
                    commentAdapterPosition = position

                }

                override fun onClick(position: Int, type: Int) {
                    startActivity(CommentItemDetailActivity::class.java, Bundle().also {
                        it.putInt("id", adapter.getListT(position)?.id ?: 0)
                        it.putInt("adapterPosition", position)
                    }, 1120)
                }

            })
            // The comment is stored in repoetDetail before the menu opens, because deleteComment
            // and the report handler in initListener read it from there.
            adapter.onImgMoreListener = object : CommentDetailAdapter.OnImgMoreListener {
                override fun setImgMoreListener(bean: CommentData, p: Int) {
                    repoetDetail = bean
                    showReportDialogFragment(bean, p)
                }
            }
        }
    }
    /**
     * Comment whose more-menu was opened last.
     */
    internal var repoetDetail: CommentData? = null
    override fun initBase() {
        systemUpdateBarColor(R.color.white,true)
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input bar stays
        // visible. STATE_HIDDEN keeps the keyboard closed on entry.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }

    override fun getInflaterLayout(): Int = R.layout.activity_comment_details

    /**
     * Missing bundle or keys fall back to id 0, seek 0, adapterPosition 0 and pageIndex -1.
     */
    override fun parseInt(savedInstanceState: Bundle?) {
        id = savedInstanceState?.getInt("id", 0) ?: 0
        seek = savedInstanceState?.getLong("seek", 0L) ?: 0L
        adapterPosition = savedInstanceState?.getInt("adapterPosition", 0) ?: 0
        pageIndex = savedInstanceState?.getInt("pageIndex", -1) ?: -1
    }

    override fun initView() {
        reportBlockFragment = ReportBlockDialogFragment()

        RecycleViewManager.recycleVerticalLayout(findViewById<RecyclerView>(R.id.rc_confession), commentDetailAdapter)
        // Refresh reloads the whole detail, and the detail observer then reloads comments through
        // addAdapterView. Load-more calls getCommentList with false.
        findViewById<SmartRefreshLayout>(R.id.sl_layout).setOnRefreshListener {
            viewModel.getDynamicDetail(id, pageIndex, adapterPosition)
        }.setOnLoadMoreListener {
            viewModel.getCommentList(false, id)
        }
        viewModel.getDynamicDetail(id, pageIndex, adapterPosition)
        // The stored list position and playback seek are stamped onto the post data before the
        // expand renders it. The header is then rebuilt.
        viewModel.dynamicDetailLiveData.observe(this, Observer {
            it?.run {
                t?.position = adapterPosition
                t?.seek = seek
                expand = it
                expand?.updatedUiData(it.t)

                addAdapterView()

            }
        })
        imageViewModel.mImageLiveData.observe(this, Observer {
            it?.let {
                findViewById<InputView>(R.id.iv_input).mAdapter?.addAllList(it)
            }
        })
        viewModel.dynamicComment.observe(this, Observer {
            it?.run {
                // The LiveData carries the string "success" on success. The input is then cleared,
                // comments are reloaded and the shown count is raised by one.
                if (it == "success") {
                    findViewById<InputView>(R.id.iv_input).clearText()
                    viewModel.getCommentList(true, id)
                    expand?.updateCommentNumber(1)
                }
            }
        })
        viewModel.commentLiveData.observe(this, Observer {
            it?.run {
                commentDetailAdapter.addList(it)
                expand?.updateCommentNumberVisible(it)
                findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
            }
        })



        // A reply success also resets the reply target to none (empty uid, position -1). Unlike a
        // post comment, it does not change the comment count.
        viewModel.dynamicToUserComment.observe(this, Observer {
            it?.run {
                if (it == "success") {
                    toCommentUid = ""
                    findViewById<InputView>(R.id.iv_input).prohibitImage(toCommentUid.isNotEmpty())
                    findViewById<InputView>(R.id.iv_input).clearText()
                    viewModel.getCommentList(true, id)
                    commentAdapterPosition = -1
                }
            }
        })

        // The emitted value is an index into viewModel.commentList. The item is removed and the
        // list is republished so the adapter refreshes, then the count drops by one and the menu
        // is dismissed.
        viewModel.deleteCommentLiveData.observe(this, Observer {
            it?.run {
                viewModel.commentList.removeAt(it)
                viewModel.commentLiveData.value = viewModel.commentList
                expand?.reduceCommentNumber(1)
                reportBlockFragment?.dismiss()
            }
        })
    }

    /**
     * The header view is inflated and added to the adapter only once, and later detail emissions
     * reuse it from headView. The old content is removed before the current expand's view is
     * added, and comments are then reloaded.
     */
    private fun addAdapterView() {
        val layoutInflater = LayoutInflater.from(this)
        val inflate = headView ?: layoutInflater.inflate(R.layout.view_add_adapter_head, null).also {
            headView = it
            commentDetailAdapter.addHeadView(it)
        }
        inflate.findViewById<LinearLayout>(R.id.ll_content).removeAllViews()
        inflate.findViewById<LinearLayout>(R.id.ll_content).addView(expand?.getView(this))
        expand?.updatedUiData(expand?.t)
        viewModel.getCommentList(true, id)
    }


    /**
     * 举报， 弹窗
     */
    private fun showReportDialogFragment(bean: CommentData?, p: Int) {
        // The dialog is shown only when the shared fragment instance is not already added, visible
        // or being removed.
        if (reportBlockFragment != null && !reportBlockFragment!!.isAdded) {
            if (reportBlockFragment?.isVisible == false && reportBlockFragment?.isRemoving == false) {
                reportBlockFragment?.arguments = Bundle().also {
                    it.putString("oneName", "")
                    it.putString("twoName", "")
                    // The third option reads "删除" (delete) when the comment's uid matches the
                    // current userID and "举报" (report) otherwise. The listener below branches on
                    // that exact label.
                    it.putString("threeName", if (bean?.uid.toString() == userID) "删除" else "举报")
                    it.putString("mFourName", "")
                    it.putString("mFiveName", "")
                    it.putBoolean("showCancel", true)
                }
                reportBlockFragment?.show(supportFragmentManager, "SumbitRepoetDialogFragment")
            }
        }


        // The listener is registered on each call so it captures this call's bean and position p.
        reportBlockFragment?.setOneTextListener(object : ReportBlockDialogFragment.OneTextListener {
            override fun onOneTextListener(name: String?) {

            }

            override fun onTwoTextListener(name: String?) {

            }

            override fun onThreeTextListener(name: String?) {
                if (name == "删除") {
                    deleteComment(p)
                }
                if (name == "举报") {
                    startActivity(Intent(this@DynamicDetailActivity, RepoetActicity::class.java).apply {
                        putExtra("repoetType", "dynamicComment")
                        putExtra("dynamicId", bean!!.id)
                        putExtra("dynamicUserName", bean?.userdetail?.nickname)
                        putExtra("dynamicContent", bean?.content)
                        putExtra("uId", bean?.uid)
                    })
                }
            }

            override fun onFourTextListener(name: String?) {

            }

            override fun onFiveTextListener(name: String?) {

            }

        })
    }

    /**
     * The id comes from repoetDetail, and p is passed along so deleteCommentLiveData can emit the
     * index to remove.
     */
    private fun deleteComment(p: Int) {
        val mDeleteId = repoetDetail?.id
        viewModel.deleteComment(mDeleteId, this, p)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myEvent(msg: MassageEvent<*>) {
        when (msg.msg) {
            msg.DYNAMIC_LIKE -> {
                expand?.updateLikeView()
            }
            msg.FOLLOW_POS -> {

                // A FOLLOW_POS event flips extend_followed between 0 and 1, but only when the
                // event's userId matches the post author's uid.
                val followEvent = msg.data as FollowEvent
                followEvent?.run {
                    if (followEvent?.userId == expand?.t?.uid.toString()) {
                        expand?.t?.extend_followed = if (expand?.t?.extend_followed == 1) 0 else 1
                    }
                }
            }
            // Deleting or blocking the post closes this screen.
            msg.DEL_DYNAMIC, msg.DYNAMIC_ALL_BLOCKING, msg.DYNAMIC_BLOCKING -> {
                finish()
            }
            // Only the first entry of extend_circledetail is compared with the event's circle id.
            // On a match, extend_circlfollowed flips, for example from 1 to 0, and the UI is
            // redrawn.
            msg.FOLLOW_CIRCLE -> {
                val o = msg.data as Bundle
                val id = o?.getInt("id", 0)
                if (!expand?.t?.extend_circledetail.isNullOrEmpty()) {
                    val extendCircledetail = expand?.t?.extend_circledetail?.get(0)
                    if (extendCircledetail?.circle_id == id) {
                        expand?.t?.extend_circlfollowed = if (expand?.t?.extend_circlfollowed == 1) 0 else 1
                        expand?.updatedUiData(expand?.t)
                    }
                }
            }
        }
    }


    /**
     * RESULT_OK results, such as picked images, go to the InputView. Request and result code 1120
     * mean the comment at the returned position left its detail screen. For example, with adapter
     * size 5, position 4 is removed and position 5 is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            findViewById<InputView>(R.id.iv_input).onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == 1120 && resultCode == 1120) {
            val position = data?.getIntExtra("adapterPosition", 0) ?: 0
            if (position <= commentDetailAdapter.size() - 1) {
                viewModel.commentList.removeAt(position)
                viewModel.commentLiveData.value = viewModel.commentList
                expand?.reduceCommentNumber(1)
            }
        }
    }

    /**
     * When request 110 is granted, image selection opens with room for 7 images minus those
     * already chosen. For example, 2 chosen leaves up to 5.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        PermissionsMUtil.onRequestPermissionsResult(this, requestCode, grantResults, 110, object : PermissionsMUtil.LocationResult() {
            override fun result() {
                SelectImageManager.INSTANCE.selectImage(this@DynamicDetailActivity, 7 - (findViewById<InputView>(R.id.iv_input).mAdapter?.size() ?: 0))
            }
        })
    }

    override fun initListener() {
        findViewById<InputView>(R.id.iv_input).inputTextResult = object : InputView.InputTextResult {
            override fun keyBoardHide() {
                toCommentUid = ""
            }

            // An empty entry is dropped from the image list before it is counted. Any remaining
            // images are uploaded, and posting waits for imagePathLiveData. With no images the
            // comment or reply is sent at once, and a null list sends nothing.
            override fun result(text: String, image: MutableList<String>?) {
                inputText = text
                if (image != null) {

                    if (image.contains("")) {
                        image.remove("")
                    }
                    if (image.size != 0) {
                        qiNiuViewModel.uploadImage.invoke(image, "taoke_images", this@DynamicDetailActivity)
                    } else {
                        if (toCommentUid.isEmpty()) {
                            dynamicComment("")
                        } else {
                            dynamicToUserComment()
                        }
                    }
                }
            }
        }


        // Fires after the upload. Post comments get the paths joined by commas, while the reply
        // branch sends no image paths.
        qiNiuViewModel.imagePathLiveData.observe(this, Observer {
            it?.let {
                if (toCommentUid.isEmpty()) {
                    dynamicComment(getListToString(it))
                } else {
                    dynamicToUserComment()
                }
            }
        })
        // Any scroll-state change while the input layout is visible discards the draft and the
        // reply target.
        findViewById<RecyclerView>(R.id.rc_confession).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (findViewById<InputView>(R.id.iv_input).layoutVisible()) {
                    findViewById<InputView>(R.id.iv_input).clearText()
                    toCommentUid = ""
                    findViewById<InputView>(R.id.iv_input).prohibitImage(toCommentUid.isNotEmpty())
                }
            }
        })
        // Report handler used before any menu has been opened. It reads the comment from
        // repoetDetail rather than from a captured bean.
        reportBlockFragment?.setOneTextListener(object : ReportBlockDialogFragment.OneTextListener {
            override fun onOneTextListener(name: String?) {

            }

            override fun onTwoTextListener(name: String?) {

            }

            override fun onThreeTextListener(name: String?) {
                startActivity(Intent(this@DynamicDetailActivity, RepoetActicity::class.java).apply {
                    putExtra("repoetType", "dynamicComment")
                    putExtra("dynamicId", repoetDetail?.id)
                    putExtra("dynamicUserName", repoetDetail?.userdetail?.nickname)
                    putExtra("dynamicContent", repoetDetail?.content)
                    putExtra("uId", repoetDetail?.uid)
                })
                reportBlockFragment?.dismiss()
            }

            override fun onFourTextListener(name: String?) {

            }

            override fun onFiveTextListener(name: String?) {

            }

        })
        // On ACTION_DOWN the input layout is reset and false is returned, so the RecyclerView
        // still handles the touch. Other actions go to the activity's onTouchEvent.
        findViewById<RecyclerView>(R.id.rc_confession).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                return if (event.action == MotionEvent.ACTION_DOWN) {
                    findViewById<InputView>(R.id.iv_input).resetLayout()
                    false
                } else {
                    super@DynamicDetailActivity.onTouchEvent(event)
                }

            }

        })
    }

    /**
     * Joins the entries with commas and trims the trailing comma. For example, ["a","b"] builds
     * "a,b," and then "a,b". A null or empty list gives "".
     */
    val getListToString: (List<String>?) -> String = { list ->
        var loadImage = ""
        list?.run {
            repeat(list.size) {
                val str = list[it]
                loadImage = "$loadImage$str,"
            }

        }
        if (loadImage.isNotEmpty()) {
            loadImage = loadImage.substring(0, loadImage.length - 1)
        }
        loadImage
    }

    private fun dynamicToUserComment() {
        // The reply targets the comment at commentAdapterPosition in the adapter list, and touid
        // is the uid saved when that comment was tapped.
        viewModel.dynamicToUserComment(this, mapOf("commentid" to commentDetailAdapter.list[commentAdapterPosition].id, "content" to inputText, "touid" to toCommentUid))
    }

    internal fun dynamicComment(imgPath: String?) {
        // imgPath is "" when the comment has no images, as getListToString returns for an empty
        // list.
        viewModel.dynamicComment(this, mapOf("fcmid" to id, "content" to inputText, "imgs" to imgPath))
    }

    /**
     * Video, music and the expand's voice playback are all stopped before the activity is torn
     * down.
     */
    override fun onDestroy() {
        GSYVideoManager.onPause()
        MediaPlayerUtils.getInstance().stopPlayMusic()
        expand?.stopVoice()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // All videos are released while the screen is hidden.
        GSYVideoManager.releaseAllVideos()
        GSYVideoManager.onPause();
        expand?.stopVoice()
    }

    override fun isResetStatsBarColor(): Boolean = false


    override fun onResume() {
        super.onResume()
        // Only video expands resume video playback.
        if (expand is DynamicDetailHorizontalVideoExpand || expand is DynamicDetailVerticelVideoExpand) {
            GSYVideoManager.onResume(true);
        }
    }

    override fun isImmersionBarEnabled(): Boolean = false

    /**
     * Restarts the post's playback at the position carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myEvent(event: PlayingEvent) {
        val seek = event.seek
        expand?.startPlay(seek)
    }
}
