/*
 * Binds a user row in the dynamic feed, using the adapter_search_user layout. It shows the avatar,
 * a shortened nickname, the account label with the user id, the signature, badges, level, and
 * gender with age. It also shows a follow button whose style depends on is_follow. The follow
 * button does not change state itself: it passes the position and user id to callBack. Afterwards
 * updateFollowUI restyles the button, but only for the holder stored in viewHolder and only when
 * the position matches viewHolderPosition. A row click and an avatar click each open a different
 * user page.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.activity.HomePageActivity
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.LiveUtils
import com.elnotor.banyou.utils.RepeatClickUtil
import com.elnotor.banyou.utils.StringUtils

/**用户
 *
 */
class DynamicUserExpand : DynamicBaseExpand() {

    override fun getViewType(position: Int, bean: DynamicData?): Int {
        // Returns render_type plus 1. When render_type cannot be read, 15 is returned instead.
        return bean?.msgdetail?.render_type?.plus(1) ?: 15

    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return DynamicUserViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: DynamicData?) {
        super.onBindViewHolder(holder, position, bean)
        if (holder is DynamicUserViewHolder) {

            val itemView = holder.itemView


            bean?.msgdetail?.usermsg?.let { userMsg ->

                GlideUtil.getInstance().loadRound(context, userMsg.avatar, itemView.findViewById(R.id.avatar))

                // Names longer than 6 characters are cut, so "abcdefgh" shows as "abcdef…". A null
                // name counts as length 0 and is set as is.
                if ((userMsg.nickname?.length ?: 0) > 6) {
                    itemView.findViewById<TextView>(R.id.nickname).text = "${userMsg.nickname?.substring(0, 6)}…"
                } else {
                    itemView.findViewById<TextView>(R.id.nickname).text = userMsg.nickname
                }
                // The label is the account name, a full-width colon, then the user id. For
                // example, a user_id of 42 gives "<name>：42".
                itemView.findViewById<TextView>(R.id.tv_id).text = "${AppInitDataUtil.instant.appAccountName}：${userMsg.user_id}"


                itemView.findViewById<TextView>(R.id.tv_sign).text = userMsg.sign



                // Only 0 means not followed, and any other value gets the followed style. These
                // two branches match the ones in updateFollowUI, so a change to one must also be
                // made in the other.
                if (userMsg.is_follow == 0) {
                    itemView.findViewById<TextView>(R.id.ib_follow).text = "关注"
                    // When context is null, the text and background still change but the text
                    // colour is left as it was.
                    context?.resources?.let {
                        itemView.findViewById<TextView>(R.id.ib_follow)?.setTextColor(it.getColor(R.color.gray_F8F8F8))
                    }
                    itemView.findViewById<TextView>(R.id.ib_follow).setBackgroundResource(R.drawable.bg_restart_do_style)
                } else {
                    itemView.findViewById<TextView>(R.id.ib_follow).text = "已关注"
                    context?.resources?.let {
                        itemView.findViewById<TextView>(R.id.ib_follow)?.setTextColor(it.getColor(R.color.gray_8C8C8C))
                    }
                    itemView.findViewById<TextView>(R.id.ib_follow).setBackgroundResource(R.drawable.bg_i_know_light_style)
                }


                // Each badge shows only for the exact string "1". Null or any other value hides
                // it.
                itemView.findViewById<ImageView>(R.id.offical_iv).visibility = if (TextUtils.equals(userMsg.is_official, "1")) View.VISIBLE else View.GONE

                itemView.findViewById<ImageView>(R.id.vip_icon).visibility = if (TextUtils.equals(userMsg.vip_status, "1")) View.VISIBLE else View.GONE


                val isRealPeople = TextUtils.equals(userMsg.verified, "1") // 认证
                itemView.findViewById<ImageView>(R.id.renzheng_icon).visibility = if (isRealPeople) View.VISIBLE else View.GONE

                // 用户等级
                itemView.findViewById<ImageView>(R.id.iv_level).setImageResource(LiveUtils.getLevelRes("${userMsg.level}"))

                itemView.findViewById<TextView>(R.id.iv_sex).setCompoundDrawablesRelativeWithIntrinsicBounds(LiveUtils.getSexRes(userMsg.gender), 0, 0, 0)


                // Gender 0 hides the view. Any other gender shows it, with the icon from
                // LiveUtils.getSexRes.
                itemView.findViewById<TextView>(R.id.iv_sex).visibility = if (StringUtils.getInsatance().toInt(userMsg.gender) == 0) View.GONE else View.VISIBLE
                // If age is not 0, gender 1 gets the male background and every other gender gets
                // the woman background. So gender 2 with age 25 shows "25" on the woman image. If
                // age is 0, the background and text are cleared.
                if (userMsg.age != 0) {
                    itemView.findViewById<TextView>(R.id.iv_sex).setBackgroundResource(if (StringUtils.getInsatance().toInt(userMsg.gender) == 1) R.mipmap.image_gender_male else R.mipmap.image_gender_woman)
                    itemView.findViewById<TextView>(R.id.iv_sex).text = userMsg.age.toString()
                } else {
                    itemView.findViewById<TextView>(R.id.iv_sex).setBackgroundResource(0)
                    itemView.findViewById<TextView>(R.id.iv_sex).text = ""
                }


                // A row click opens OtherUserInformationActivity, but only when isFastClick()
                // returns true.
                itemView.setOnClickListener {
                    if (RepeatClickUtil.isFastClick()) {
                        val bundle = Bundle()
                        bundle.putString("user_id", userMsg.user_id)
                        startActivity(OtherUserInformationActivity::class.java, bundle)
                    }
                }


                // The avatar opens HomePageActivity instead, with no isFastClick check.
                itemView.findViewById<ImageView>(R.id.avatar).setOnClickListener {
                    startUserDetailPage(userMsg.user_id)
                }

                itemView.findViewById<TextView>(R.id.ib_follow).setOnClickListener {
                  // Nothing happens if callBack is null. The button's look is only updated when
                  // updateFollowUI is called.
                  callBack?.invoke(position, userMsg.user_id)
                }
            }


        }
    }

    /**
     * If context is null, the intent is built but nothing is started.
     */
    private fun startUserDetailPage(id: String?) {
        val intent = Intent(context, HomePageActivity::class.java)
        intent.putExtra("user_id", id)
        context?.startActivity(intent)
    }

    //更新 follow ui

    override fun updateFollowUI(stats: Int, position: Int) {
        // Calls for other positions are ignored, because viewHolder points to one holder only.
        if (position != viewHolderPosition) return

        val holder = viewHolder
        if (holder is DynamicUserViewHolder) {
            val itemView = holder.itemView
            if (stats == 0) {
                itemView.findViewById<TextView>(R.id.ib_follow).text = "关注"
                context?.resources?.let {
                    itemView.findViewById<TextView>(R.id.ib_follow)?.setTextColor(it.getColor(R.color.gray_F8F8F8))
                }
                itemView.findViewById<TextView>(R.id.ib_follow).setBackgroundResource(R.drawable.bg_restart_do_style)
            } else {
                itemView.findViewById<TextView>(R.id.ib_follow).text = "已关注"
                context?.resources?.let {
                    itemView.findViewById<TextView>(R.id.ib_follow)?.setTextColor(it.getColor(R.color.gray_8C8C8C))
                }
                itemView.findViewById<TextView>(R.id.ib_follow).setBackgroundResource(R.drawable.bg_i_know_light_style)
            }
        }

    }


    /**
     * This is the layout that holds the avatar, badge and ib_follow ids used above.
     */
    override fun getViewId() = R.layout.adapter_search_user
}
