/*
 * Binds one Evaluate comment per row: avatar, nickname, time and body, with the body prefixed as a
 * reply when it targets someone other than the current user. The isGrass flag switches the
 * trailing icon between a like toggle and a more menu. It also decides whether a tap or a long
 * press reaches onItemClickListener or the adapter's own OnImgMoreListener. Listeners are
 * reattached on every bind, so recycled rows report the current bean and position.
 */
package com.elnotor.banyou.ui.dynamic.adapter

import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.ui.activity.HomePageActivity
import com.elnotor.banyou.ui.dynamic.entity.Evaluate
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.util.JavaUnicodeUtil

class CommentItemDetailAdapter : BaseAdapter<Evaluate, BaseAdapter.MyViewHolder>() {

    /**
     * When true, img_more works as a like icon (red when myislive is 1) and a long press on the
     * row opens the more callback; when false, a tap on img_more opens it.
     */
    var isGrass = false

    var onImgMoreListener: OnImgMoreListener? = null

    override fun initContentView(viewType: Int): Int {
        return R.layout.view_comment_item
    }

    override fun onBaseBindViewHolder(position: Int, bean: Evaluate, viewHolder: MyViewHolder) {
        viewHolder.itemView.apply {
            GlideUtil.getInstance().loadRound(context, bean.userdetail?.avatar, findViewById(R.id.img_avatar))
            findViewById<TextView>(R.id.tv_name_comment).text =
                    if (bean.userdetail?.nickname.isNullOrEmpty()) "" else bean.userdetail?.nickname

            findViewById<TextView>(R.id.tv_time_comment).text =
                    if (bean.create_time.isNullOrEmpty()) "" else bean.create_time
            var text = ""
            var commentText = bean.content
            val touid = bean.touid
            // Only a comment with a touid gets a reply prefix and a clickable name; without one,
            // text stays empty and the body is shown unchanged.
            touid?.let {
                // The prefix is added when touid's user_id is non-zero and, as a string, differs
                // from userId_2. For example, with userId_2 "7", a touid of user 12 named Bob and
                // content "hi" gives "回复 Bob hi", while a touid of 7 or 0 gives just "hi".
                commentText = if (MyApplication.getInstance().userId_2 != it.user_id.toString() &&
                    MyApplication.getInstance().userId_2 != it.user_id.toString() && it.user_id != 0
                ) {
                    "回复 " + bean.touid?.nickname + " " + bean.content
                } else {
                    bean.content
                }
                text = JavaUnicodeUtil.stringEscapeUnicode(it.nickname).run {
                    // "".contains(x) is true only for an empty x, so a null or empty escaped
                    // nickname gives "", and any other value gets a trailing "|".
                    if ("".contains(this ?: "")) ""
                    else this.plus("|")
                } ?: ""
            }
            findViewById<TextView>(R.id.tv_comment).text = commentText
            TextSpannableUtil.addTextClick(findViewById(R.id.tv_comment), text, R.color.black28, true) {
                //此处跳转
                if (!bean.touid?.nickname.isNullOrEmpty()) {
                    // A missing touid user_id is passed as an empty string.
                    onItemClickListener?.onClick(position, bean.touid?.nickname, bean.touid?.user_id?.toString() ?: "")
                }
            }
            findViewById<TextView>(R.id.tv_name_comment).setOnClickListener {
                onItemClickListener?.onClick(
                    position,
                    bean.userdetail?.nickname,
                    bean.userdetail?.user_id?.toString() ?: ""
                )
            }

            findViewById<ImageView>(R.id.img_avatar).setOnClickListener {
                context.startActivity(Intent(context, HomePageActivity::class.java).apply {
                    // The extra is null when userdetail or its user_id is absent.
                    putExtra("user_id", bean.userdetail?.user_id?.toString())
                    putExtra("isJumpMainUi", "")
                })
            }

            if (isGrass) {
                findViewById<ImageView>(R.id.img_more).setImageResource(
                    if (bean.myislive == 1) {
                        R.mipmap.icon_grass_like_red

                    } else {
                        R.mipmap.icon_grass_like

                    }
                )
            } else {
                findViewById<ImageView>(R.id.img_more).setImageResource(R.mipmap.icon_dynamic_more)
            }

            findViewById<ImageView>(R.id.img_more).setOnClickListener {
                if (isGrass) {
                    onItemClickListener?.onClick(position)

                } else {
                    onImgMoreListener?.setImgMoreListener(bean, position)
                }
            }
            // Returning true consumes every long press, even in non-grass mode, where nothing else
            // happens.
            findViewById<ConstraintLayout>(R.id.layout_item).setOnLongClickListener {
                if (isGrass) {
                    onImgMoreListener?.setImgMoreListener(bean, position)
                }
                true
            }
        }
    }

    interface OnImgMoreListener {
        fun setImgMoreListener(bean: Evaluate, position: Int)
    }
}
