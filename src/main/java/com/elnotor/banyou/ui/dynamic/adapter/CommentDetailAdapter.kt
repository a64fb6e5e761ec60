/*
 * Binds one comment row: author avatar, name, time and text, a three-column image grid that opens
 * a full-size viewer, and up to two replies in a second text view. While rendering the replies,
 * the code builds getList, a "|"-joined string of clickable names, and map, which ties each of
 * those names to a user id as text. Both go to TextSpannableUtil for the two text views. Mention
 * clicks in the main text open HomePageActivity, while name clicks in the reply text, the total
 * counter and the author name go to onItemClickListener, and the more icon goes to
 * onImgMoreListener.
 */
package com.elnotor.banyou.ui.dynamic.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.activity.HomePageActivity
import com.elnotor.banyou.ui.dynamic.entity.CommentData
import com.elnotor.banyou.ui.dynamic.util.ReadBigImageUtil
import com.elnotor.banyou.ui.live.adapter.AddImageAdapter
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.utils.RepeatClickUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.util.JavaUnicodeUtil

class CommentDetailAdapter:BaseAdapter<CommentData,BaseAdapter.MyViewHolder>() {

    /**
     * Set by the host to handle taps on img_more; when null, those taps do nothing.
     */
    var onImgMoreListener: OnImgMoreListener?=null

    override fun onBaseBindViewHolder(position: Int, bean: CommentData, viewHolder: MyViewHolder) {
        val itemView = viewHolder.itemView
        val view_space = itemView.findViewById<View>(R.id.view_space)

        // The spacer shows only on the last row, e.g. with 4 items only position 3 shows it.
        val i = list.size - 1
        view_space.visibility = if (position == i) View.VISIBLE else View.GONE

        val imageAdapter by lazy {
            val imageLiveAdapter = AddImageAdapter()
            imageLiveAdapter.totalSpacing = 90f
            imageLiveAdapter.scale = 1
            imageLiveAdapter.equalParts = 3
            imageLiveAdapter.deleteImageVisible.invoke(false)
            imageLiveAdapter.setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(clickPosition: Int, type: Int) {
                    //info : 点击查看大图
                    if (type == R.id.img_content) {
                        val bundle = Bundle()
                        bundle.putInt("position", clickPosition)
                        // The image adapter's own list, passed with "," to getListToString, goes
                        // to the viewer under "json", with the tapped index under "position".
                        bundle.putString("json", getListToString.invoke(imageLiveAdapter.list, ","))
                        // The cast needs the RecyclerView to sit in an Activity context, or it
                        // throws ClassCastException.
                        ReadBigImageUtil.init(itemView.context as Activity, bundle)
                            .formatImageData()
                            .show()

                    }
                }
            })
            return@lazy imageLiveAdapter
        }
        RecycleViewManager.getRecycleGridLayout.invoke(itemView.findViewById<RecyclerView>(R.id.rc_img), imageAdapter, 3)

        if (!bean.imgs.isNullOrEmpty()) {
            // imgs holds comma-separated entries, e.g. "a,b" adds two images.
            val strings = bean.imgs!!.split(",")
            imageAdapter.addList(strings)
        }

        GlideUtil.getInstance().loadRound(itemView.context, bean.userdetail?.avatar, itemView.findViewById(R.id.img_avatar))
        itemView.findViewById<TextView>(R.id.tv_name_comment).text = if (bean.userdetail?.nickname.isNullOrEmpty()) "" else bean.userdetail?.nickname
        itemView.findViewById<TextView>(R.id.tv_time_comment).text = if (bean.create_time.isNullOrEmpty()) "" else bean.create_time
        itemView.findViewById<TextView>(R.id.tv_comment).run {
            this.visibility = if (bean.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            this.text = bean.content
        }

        var getList = ""
        var contentText = ""
        val map = HashMap<String, String>()
        // Rows are reused by RecyclerView, so the reply text and counter are cleared and hidden
        // before this bean fills them.
        itemView.findViewById<TextView>(R.id.tv_user_comment)?.text = ""
        itemView.findViewById<TextView>(R.id.tv_other_comment_number).text = ""

        itemView.findViewById<TextView>(R.id.tv_user_comment)?.visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tv_other_comment_number).visibility = View.GONE

        if (bean.privatemsg != null) {
            bean.privatemsg?.forEach {
                // Each private-message user becomes an "@"-prefixed key, e.g. nickname "A" with id
                // 7 gives getList "@A|" and map["@A"] = "7".
                getList += "@" + it.nickname + "|"
                map["@" + it.nickname] = it.user_id.toString()
            }
        }
        if (bean.evaluate != null && bean.evaluate?.isNotEmpty()!!) {
            itemView.findViewById<TextView>(R.id.tv_user_comment)?.visibility = View.VISIBLE

            // At most two replies are shown, e.g. 5 replies give 2 and 1 gives 1.
            val numberView = if (bean.evaluate?.size!! > 2) 2 else bean.evaluate!!.size
            for (i in 0 until numberView) {
                val centerBean = bean.evaluate?.get(i)
                if (centerBean?.touid == null) {
                    contentText += "${centerBean?.userdetail?.nickname} "
                    // Each reply ends with a newline except the last one shown.
                    contentText += if (i == numberView - 1) centerBean?.content else "${centerBean?.content}\n"
                    val content = centerBean?.userdetail?.nickname ?: ""
                    // The span key is the JavaUnicodeUtil-escaped nickname, while contentText
                    // keeps the raw nickname.
                    val nickname = JavaUnicodeUtil.stringEscapeUnicode(content) ?: ""
                    // The name is added only when it is not already a whole entry of getList.
                    if (!map.containsKey(nickname)) {
                        getList += "${nickname}|"
                        map[nickname] = centerBean?.userdetail?.user_id?.toString() ?: ""
                    }
                } else {
                    // A reply to oneself, or to a target whose user_id is 0, shows only the
                    // author's name; otherwise it reads "author 回复 target ".
                    contentText += if (centerBean.userdetail?.user_id == centerBean.touid?.user_id
                            || centerBean.touid!!.user_id == 0) "${centerBean.userdetail?.nickname} " else
                        "${centerBean.userdetail?.nickname} 回复 ${centerBean.touid?.nickname} "
                    contentText += if (i == numberView - 1) centerBean.content else "${centerBean.content}\n"
                    val content = centerBean.userdetail?.nickname ?: ""
                    val nickname = JavaUnicodeUtil.stringEscapeUnicode(content) ?: ""
                    if (!map.containsKey(nickname)) {
                        getList += "${nickname}|"
                        map[nickname] = centerBean.userdetail?.user_id?.toString() ?: ""
                    }
                    // The reply target's name is also made clickable, under its escaped form,
                    // unless that key is already present.
                    if (!centerBean.touid?.nickname.isNullOrEmpty()) {
                        val toNickname = centerBean.touid?.nickname ?: ""
                        val content = JavaUnicodeUtil.stringEscapeUnicode(toNickname) ?: ""
                        if (!map.containsKey(content)) {
                            getList += "${content}|"
                            map[content] = centerBean.touid?.user_id?.toString() ?: ""
                        }
                    }
                }
            }
        }

        itemView.findViewById<TextView>(R.id.tv_user_comment)?.text = contentText
        // The main text shares getList with the replies, but only clicked text containing "@"
        // opens the profile, and only when isFastClick() returns true.
        TextSpannableUtil.addTextClick(itemView.findViewById<TextView>(R.id.tv_comment), getList, R.color.blue_91B8F4, true) {
            if (it != null && it.contains("@") && RepeatClickUtil.isFastClick()) {
                val intent = Intent(itemView.context, HomePageActivity::class.java)
                intent.putExtra("user_id", map[it])
                itemView.context.startActivity(intent)
            }
        }


        // Clicked reply names go to onItemClickListener with the row position, the text and the id
        // from map; empty text is ignored.
        TextSpannableUtil.addTextClick(itemView.findViewById<TextView>(R.id.tv_user_comment), getList, R.color.black28, true) {
            if (it.isNullOrEmpty()) return@addTextClick
            onItemClickListener?.onClick(position, it, map[it])
        }

        // e.g. total 12 shows "共12条评论>", and total 0 or less hides the counter.
        itemView.findViewById<TextView>(R.id.tv_other_comment_number).text = "共${bean.total}条评论>"
        itemView.findViewById<TextView>(R.id.tv_other_comment_number).visibility = if (bean.total <= 0) View.GONE else View.VISIBLE

        itemView.findViewById<ImageView>(R.id.img_avatar).setOnClickListener {
            val intent = Intent(itemView.context, HomePageActivity::class.java)
            intent.putExtra("user_id", bean.userdetail?.user_id?.toString())
            intent.putExtra("isJumpMainUi", "")
            itemView.context.startActivity(intent)
        }
        itemView.findViewById<TextView>(R.id.tv_other_comment_number).setOnClickListener {
            // Uses the two-argument onClick, with the counter's view id as the type.
            onItemClickListener?.onClick(position, R.id.tv_other_comment_number)
        }
        itemView.findViewById<ImageView>(R.id.img_more).setOnClickListener {
            onImgMoreListener?.setImgMoreListener(bean, position)
        }
        itemView.findViewById<TextView>(R.id.tv_name_comment).setOnClickListener {
            // The name click sends bean.uid, not userdetail.user_id as the avatar click does.
            onItemClickListener?.onClick(position,bean.userdetail?.nickname,bean.uid.toString())}
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.view_item_comment
    }
    /**
     * Implemented by the host to receive the row's bean and position when img_more is tapped.
     */
    interface OnImgMoreListener{
        fun setImgMoreListener(bean: CommentData, position: Int)
    }
}
