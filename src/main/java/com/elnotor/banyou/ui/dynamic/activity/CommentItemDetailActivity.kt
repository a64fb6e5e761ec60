/*
 * Shows one comment with its replies, lets the user reply to the comment or to a reply, toggle
 * likes, report or delete, and open mentioned users' home pages. The caller's extras set the
 * comment id, a fromType that picks DynamicViewModel (0) or GrassViewModel (1) for every request,
 * and a list position that is handed back on deletion. The comment itself becomes a header view in
 * the reply adapter, rebuilt from each commentDetailLiveData emission, and the replies fill the
 * list below it. Reply targets live in the shared fields itemCommentId and toCommentUid: taps set
 * them, and a successful send, hiding the keyboard or scrolling clears them.
 */
package com.elnotor.banyou.ui.dynamic.activity

import android.annotation.SuppressLint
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
import android.widget.ImageView
import android.widget.TextView
import com.bx.shopMall.R as ShopR
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.thr.utils.ReportDialogUtils
import com.elnotor.banyou.thr.viewmodel.GrassViewModel
import com.elnotor.banyou.ui.dynamic.adapter.CommentItemDetailAdapter
import com.elnotor.banyou.ui.dynamic.entity.CommentData
import com.elnotor.banyou.ui.dynamic.entity.Evaluate
import com.elnotor.banyou.ui.dynamic.entity.Userdetail
import com.elnotor.banyou.ui.dynamic.util.ReadBigImageUtil
import com.elnotor.banyou.ui.dynamic.viewmodel.DynamicViewModel
import com.elnotor.banyou.ui.fragment.dialog.ReportBlockDialogFragment
import com.elnotor.banyou.ui.live.adapter.AddImageAdapter
import com.elnotor.banyou.ui.activity.HomePageActivity
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.PermissionsMUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.utils.RepeatClickUtil
import com.elnotor.banyou.utils.SelectImageManager
import com.elnotor.banyou.utils.TextSpannableUtil
import com.elnotor.banyou.view.InputView
import com.garderio.baseandroid.base.BaseAdapter
import com.shuyu.textutillib.RichEditText
import com.star.baselibrary.util.MyToast
import kotlinx.android.synthetic.main.activity_comment_item_details.*
import kotlinx.android.synthetic.main.view_item_comment.view.rc_img

class CommentItemDetailActivity : BaseActivity() {

    /**
     * Created lazily, so isGrass takes whatever fromType holds at first access, which is the
     * RecyclerView setup in initView.
     */
    private val commentDetailAdapter: CommentItemDetailAdapter by lazy {
        CommentItemDetailAdapter().apply {
            isGrass = fromType == 1
            setOnItemClickListener(object :BaseAdapter.OnClickListener(){
                // Reply tap: hintTxt is the target user id and type the name shown as "@name".
                // itemCommentId is taken from the tapped row, so the send goes to that reply
                // rather than to the top comment.
                override fun onClick(position: Int, type: String?, hintTxt: String?) {
                    toCommentUid = hintTxt ?: ""
                    itemCommentId = list.get(position).commentid
                    val editPublishContent = iv_input.findViewById<RichEditText>(R.id.edit_publish_content)
                    editPublishContent.hint = "@$type"
                    iv_input.showInput()
                    commentAdapterPosition = position
                }

                // Like toggle on a reply. The row id defaults to 0 when the row is missing. The
                // callback's boolean is the new liked state.
                override fun onClick(position: Int) {
                    grassViewModel.commentMassageLike(this@apply.getListT(position)?.id ?: 0){type->
                        MyToast.show(this@CommentItemDetailActivity,if (type)"点赞成功" else "取消成功")
                        this@apply.getListT(position)?.myislive = if (type) 1 else 0
                        // Adapter positions count the header view, so list index 2 is notified as
                        // item 3 when a header is present.
                        val index = if (this@apply.isShowHeardView()) position + 1 else position
                        this@apply.notifyItemChanged(index)
                    }
                }
            })
            onImgMoreListener = object : CommentItemDetailAdapter.OnImgMoreListener {
                override fun setImgMoreListener(bean: Evaluate, position: Int) {
                    // deleteComment reads evalCommentId, so it is set before the dialog that can
                    // trigger it opens.
                    evalCommentId = bean.id
                    // The dialog reports, or offers to delete, the tapped list comment.
                    commentItembean = CommentData(null, bean.content, bean.create_time, 0, 0, bean.id, null, null,
                        bean.like_count, bean.status, bean.uid, bean.userdetail, bean.userlivecheck, 0, null, "")
                    showReportDialogFragment(true,position)
                }
            }
        }
    }


    private var id = 0
    /**
     * AndroidViewModelFactory.create builds a new instance on each call, so this model belongs to
     * this activity object and is not kept in a ViewModelStore.
     */
    val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(DynamicViewModel::class.java)
    }
    val grassViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(GrassViewModel::class.java)
    }
    /**
     * Position of this comment in the caller's list. It is only echoed back through setResult and
     * the report dialog.
     */
    private var adapterPosition = 0
    /**
     * The header's fcmid. It is the default reply target and the fcmid of a top-level comment.
     */
    private var commentId = 0
    /**
     * Id of the reply chosen through the more button. deleteComment sends it.
     */
    private var evalCommentId = 0
    /**
     * 0 selects DynamicViewModel endpoints, and any other value selects GrassViewModel ones.
     */
    private var fromType = 0
    internal var itemCommentId = 0
    internal var toCommentUid = ""
    internal var reportBlockHeadFragment: ReportBlockDialogFragment? = null
    internal var commentAdapterPosition = -1
    internal var commentItembean: CommentData? = null
    override fun getInflaterLayout() = R.layout.activity_comment_item_details

    override fun initBase() {
        systemUpdateBarColor(R.color.white, true)
        // Keeps the keyboard closed on entry. ADJUST_RESIZE shrinks the window when the keyboard
        // opens, so the input bar stays above it.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun initView() {
        reportBlockHeadFragment = ReportBlockDialogFragment()
        RecycleViewManager
            .recycleVerticalLayout(rc_comment_list, commentDetailAdapter)
        // Refresh and load-more both call the same full detail request. The observer closes
        // whichever indicator is active.
        sl_layout.setOnRefreshListener { loadList() }.setOnLoadMoreListener { loadList() }
        loadList()
        // Each emission inflates and adds a new header and appends the replies. It also makes the
        // loaded comment's id the current reply target.
        viewModel.commentDetailLiveData.observe(this, Observer { it?.let {
            addAdapterHeadView(it)
            it.evaluate?.let {   commentDetailAdapter.addList(it)  }
            itemCommentId = it.id
            sl_layout.closeHeaderOrFooter()
        } })

        iv_input.prohibitImage(true)
        // Only the literal "success" resets the reply state. The reload always uses the dynamic
        // endpoint, which matches the fact that only the fromType 0 send reports here.
        viewModel.dynamicToUserComment.observe(this, Observer {  it  ->
            it?.let {
                if ("success" == it) {
                    toCommentUid = ""
                    if (itemCommentId != 0) itemCommentId = 0
                    // A reply carries no images, so image picking stays off as it was on entry.
                    iv_input.prohibitImage(true)
                    iv_input.clearText()
                    viewModel.dynamicCommentDetailList(id)
                    commentAdapterPosition = -1
                }
            }
        } )

    }

    /**
     * Chooses the detail endpoint by fromType. Both endpoints take the id read in parseInt.
     */
    private fun loadList() {
        if (fromType == 0)
            viewModel.dynamicCommentDetailList(id)
        else viewModel.grassCommentDetailListList(id)
    }

    /**
     * Builds the top comment's header from view_item_comment. It fills avatar, name, time, images
     * and text, and wires the more, like and mention actions.
     */
    private fun addAdapterHeadView(data: CommentData) {
        var userDetail: Userdetail? = null
        if (data.userdetail != null){
            userDetail = data.userdetail
        }
        val view = LayoutInflater.from(this).inflate(R.layout.view_item_comment, null)
        commentDetailAdapter.addHeadView(view)
        view.findViewById<View>(R.id.view_detail_line).visibility = View.VISIBLE
        val imageAdapter by lazy {
            AddImageAdapter().apply {
                // Images are shown in three equal columns with the delete icon hidden.
                totalSpacing = 90f;scale = 1;equalParts = 3;deleteImageVisible(false)
                setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                    override fun onClick(position: Int, id: Int) {
                        if (id == ShopR.id.img_content) {
                            val bundle = Bundle()
                            bundle.putInt("position",position)
                            // The viewer gets every image as one comma-joined string plus the
                            // tapped index.
                            bundle.putString("json", getListToString(list, ","))
                            ReadBigImageUtil.init(this@CommentItemDetailActivity, bundle).formatImageData().show()
                        }
                    }
                })
            }
        }
        RecycleViewManager.recycleGridLayout(view.rc_img, imageAdapter, 3)

        // imgs is a comma-separated string. For example "a.jpg,b.jpg" gives two grid cells.
        if (!data.imgs.isNullOrEmpty()) imageAdapter.addList(data.imgs!!.split(","))

        commentId = data.fcmid

        GlideUtil.getInstance().loadRound(view.context, userDetail?.avatar, view.findViewById<ImageView>(R.id.img_avatar))
        (view.findViewById<TextView>(R.id.tv_name_comment)).text = if (userDetail?.nickname.isNullOrEmpty()) "" else userDetail?.nickname
        (view.findViewById<TextView>(R.id.tv_time_comment)).text = if (data.create_time.isNullOrEmpty()) "" else data.create_time
        view.findViewById<TextView>(R.id.tv_comment).visibility = if (data.content.isNullOrEmpty())  View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.tv_user_comment).visibility = View.GONE
        view.findViewById<TextView>(R.id.tv_other_comment_number).visibility = View.GONE
        // The like button appears only for fromType 1, and the more button only for fromType 0. In
        // the dynamic case, long press is then the other way to open the report dialog.
        view.findViewById<TextView>(R.id.tv_detail_like).visibility = if (fromType == 0) View.GONE  else View.VISIBLE
        view.findViewById<ImageView>(R.id.img_more).visibility = if (fromType == 0) View.VISIBLE else View.GONE

        var toTargetChar = ""
        val privatemsg = data.privatemsg
        val hashMaps = HashMap<String,String>()
        // For mentions A (id 5) and B (id 9), toTargetChar becomes "@A|@B|" and hashMaps maps "@A"
        // to "5" and "@B" to "9". The click handler looks up the tapped "@name" in that map.
        privatemsg?.forEach {
            toTargetChar = "$toTargetChar@${it.nickname}|"
            hashMaps["@${it.nickname}"] = it.user_id.toString()
        }

        view.findViewById<TextView>(R.id.tv_comment).text = data.content
        TextSpannableUtil.addTextClick(view.findViewById<TextView>(R.id.tv_comment),toTargetChar,R.color.blue_91B8F4){
            // Opens the mentioned user's page only for "@" spans, and only when
            // RepeatClickUtil.isFastClick returns true.
            if (it != null && it.contains("@") && RepeatClickUtil.isFastClick()){
                val intent = Intent(view.context, HomePageActivity::class.java)
                intent.putExtra("user_id",hashMaps[it])
                view.context.startActivity(intent)
            }}
        // false tells the dialog that the target is the header comment, so deleting removes the
        // whole comment and closes the screen.
        view.findViewById<ImageView>(R.id.img_more).setOnClickListener { view ->
            commentItembean = data
            showReportDialogFragment(false,adapterPosition)
        }
        view.findViewById<TextView>(R.id.tv_detail_like).setOnClickListener {
            // Updates the data object's like state. The count never drops below zero: 0 with an
            // unlike stays 0.
            grassViewModel.commentLike(data.id){type->
                MyToast.show(view.context,if (type)"点赞成功" else "取消成功")
                val like_count = data.like_count ?: 0
                data.like_count = if (type) like_count + 1 else (like_count - 1).coerceAtLeast(0)
                data.userlivecheck = if (type) 1 else 0
            }
        }

        view.findViewById<TextView>(R.id.tv_comment).setOnLongClickListener { view ->
            commentItembean = data
            showReportDialogFragment(false,adapterPosition)
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are dropped. The input view handles the returned images.
        if (resultCode == Activity.RESULT_OK)iv_input.onActivityResult(requestCode,resultCode,data)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // After request code 110 is granted, picking is limited to 7 minus the images already
        // added. With 3 added, 4 more can be picked.
        PermissionsMUtil.onRequestPermissionsResult(this, requestCode, grantResults, 110,object : PermissionsMUtil.LocationResult() {
            override fun result() {
                SelectImageManager.INSTANCE.selectImage(this@CommentItemDetailActivity,7 - (iv_input.mAdapter?.size() ?: 0))
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {


        iv_input.inputTextResult = object : InputView.InputTextResult {
            // The reply is sent only when the images list is non-null. remove takes out the first
            // empty-string entry only.
            override fun result(inputText: String, images: MutableList<String>?) {
                this@CommentItemDetailActivity.inputText = inputText
                images?.let {
                    if (it.contains(""))
                        it.remove("")
                    dynamicToUserComment()
                }
            }
            // Closing the keyboard makes the next send go to the top comment again.
            override fun keyBoardHide() {
                toCommentUid = ""
                itemCommentId = 0
            }
        }
        rc_comment_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Scrolling while the input is open discards the draft and the reply target.
                if (iv_input.layoutVisible()) {
                    iv_input.clearText()
                    toCommentUid = ""
                    itemCommentId = 0
                }
            }
        })
        // ACTION_DOWN resets the input layout and returns false so the list still scrolls. Other
        // events return the activity's onTouchEvent result as the consumed flag.
        rc_comment_list.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    iv_input.resetLayout()
                }
                else -> {
                    return@setOnTouchListener super.onTouchEvent(event)
                }
            }
            false
        }

        // Result of the fromType 0 reply deletion started in deleteComment. The emitted value is
        // passed straight to the adapter's remove.
        viewModel.evaluateDelLiveData.observe(this, Observer {
            it?.let { ReportDialogUtils.instance.dismiss();commentDetailAdapter.remove(it) }
        })
        // The top comment was deleted: result code 1120 carries the caller's position so the
        // caller can update its list.
        viewModel.deleteCommentLiveData.observe(this, Observer {
            it?.let {
                ReportDialogUtils.instance.dismiss()
                setResult(1120, Intent().putExtra("adapterPosition",adapterPosition))
                finish()
            } })
    }

    private var inputText = ""

    /**
     * commentid is itemCommentId when set, otherwise the header's fcmid. For example,
     * itemCommentId 0 and commentId 42 send 42. The fromType 0 outcome arrives through the
     * dynamicToUserComment observer, and fromType 1 clears and reloads in its callback.
     */
    internal fun dynamicToUserComment() {
        val map = mutableMapOf<String, Any?>()
        map["commentid"] = if (itemCommentId == 0) commentId else itemCommentId          /* 评论ID */
        map["content"] = inputText       /* 回复内容 */
        map["touid"] = toCommentUid            /* 指定回复用户ID  */
        if (fromType == 0)
        viewModel.dynamicToUserComment(this, map)
        else
            grassViewModel.sendLeaveCommentGrass(map){
                iv_input.clearText()
                loadList()
            }
    }

    /**
     * For fromType 0 this posts a top-level comment with a comma-separated image list. For
     * fromType 1 it sends the same fields as a reply to commentId and ignores image.
     */
    internal fun dynamicComment(image: String?) {
        if (fromType == 0){
            val map = mutableMapOf<String, Any?>()
            map["fcmid"] = commentId          /* 动态ID */
            map["content"] = inputText       /* 回复内容 */
            map["imgs"] = image            /* 图片，多张逗号分割 */
            viewModel.dynamicComment(this, map)
        }else{
            val map = mapOf<String, Any?>(
                "commentid" to commentId,
                "content" to inputText,
                "touid" to toCommentUid
            )
            grassViewModel.sendLeaveCommentGrass(map){
                iv_input.clearText()
                loadList()
            }
        }
    }

    /**
     * Missing extras or a null bundle give 0 for all three values, which means the dynamic
     * endpoints and position 0.
     */
    override fun parseInt(bundle: Bundle?) {
        id = bundle?.getInt("id",0) ?: 0
        fromType = bundle?.getInt("fromType",0) ?: 0
        adapterPosition = bundle?.getInt("adapterPosition",0) ?: 0
    }
    /**
     * isMassage true means a list reply chosen by position, and false means the header comment.
     * The dialog always receives this screen's adapterPosition. Only the "删除" choice is handled
     * here.
     */
    fun showReportDialogFragment(isMassage:Boolean,position: Int){
        ReportDialogUtils.instance
            .setFragmentManager(supportFragmentManager)
            .setContext(this)
            .setBean(commentItembean)
            .setReportType(if (fromType == 0) "dynamicComment" else "grassRepoet")
            .setAdapterPosition(adapterPosition)
            .showDialog {  type ->
                when(type) {
                    "删除" -> {
                        if (isMassage)  deleteComment(position) else {
                            // The fromType 1 deletion finishes with the 1120 result in its
                            // callback. The fromType 0 deletion reports through
                            // deleteCommentLiveData instead.
                            if (fromType == 1) {val map = mapOf("commentid" to commentItembean?.id)
                                grassViewModel.deleteCommentGrass(map){
                                    setResult(1120, Intent().putExtra("adapterPosition",adapterPosition))
                                    finish()
                                }} else {
                                viewModel.deleteComment(commentItembean?.id,this,adapterPosition)
                            } }
                        }
                }
            }
    }
    /**
     * Deletes the reply held in evalCommentId. For fromType 0, removal from the list waits for
     * evaluateDelLiveData. For fromType 1, the callback removes the row and closes the dialog.
     */
    fun deleteComment(position:Int){
        if (fromType == 0){
            viewModel.evaluateDel(evalCommentId,this,position)
        }else {
            val map = mapOf("evalid" to evalCommentId)
            grassViewModel.evaluateDel(map) {
                commentDetailAdapter.remove(position)
                ReportDialogUtils.instance.dismiss()
            }
        }
    }

    override fun isResetStatsBarColor(): Boolean {
        return false
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }
}
