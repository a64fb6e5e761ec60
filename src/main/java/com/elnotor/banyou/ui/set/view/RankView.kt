/*
 * Shows one ranking entry, bound either from a rank list item by updateUI or from a GuardListBean
 * by updateGuardUI. Both binds fill the same avatar, name, level, gender and contribution views in
 * the same way. Two avatar/tag pairs carry the same avatar: makeOfBigUserHead picks which pair is
 * visible and makeOfBigUserHeadBg picks the tag drawable. notDataVisible switches to an empty
 * state, and each bind switches back. Unlike GuardView, it keeps no user id and handles no head
 * click.
 */
package com.elnotor.banyou.ui.set.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.entity.response.BeanRankResponse
import com.elnotor.banyou.entity.response.bean.GuardListBean
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.LiveUtils
import com.elnotor.banyou.view.new_view.BaseLinearLayout
import kotlinx.android.synthetic.main.view_rank.view.*

class RankView : BaseLinearLayout {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // True shows img_user_head and img_tag and hides the _1 pair; false shows the _1 pair instead.
    fun makeOfBigUserHead(isMake: Boolean) {
        findViewById<ImageView>(R.id.img_user_head_1).visibility =
            if (isMake) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.img_tag_1).visibility =
            if (isMake) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.img_tag).visibility = if (isMake) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.img_user_head).visibility =
            if (isMake) View.VISIBLE else View.GONE

    }

    // Sets both tag images together, so the drawable is the same whichever pair makeOfBigUserHead
    // shows.
    fun makeOfBigUserHeadBg(isMake: Boolean) {
        findViewById<ImageView>(R.id.img_tag).setImageResource(if (isMake) R.mipmap.icon_list_pk_guard else R.mipmap.nav_live_pk_guard)
        findViewById<ImageView>(R.id.img_tag_1).setImageResource(if (isMake) R.mipmap.icon_list_pk_guard else R.mipmap.nav_live_pk_guard)
    }

    fun updateUI(bean: BeanRankResponse.ListBean) {
        GlideUtil.getInstance().loadRoundUrlNoDefaultImg(
            context, bean.avatar,img_user_head,
            R.mipmap.image_placeholder_long_2
        )
        GlideUtil.getInstance().loadRoundUrlNoDefaultImg(
            context, bean.avatar,img_user_head_1,
            R.mipmap.image_placeholder_long_2
        )
        tv_user_name.text = if (bean.nickname.isNullOrEmpty()) "" else bean.nickname

        // The level is made into a string before the lookup, which matches what updateGuardUI
        // passes.
        img_level.setImageResource(LiveUtils.getLiveLevelRes("${bean.level}"))
        img_sex.setImageResource(LiveUtils.getSexRes(bean.gender))

        // Values over 10000 are shown in units of ten thousand, so "12345" gives 1.2345 and the
        // text "1.2345万" plus the unit, while "10000" itself is shown whole. A null or empty value
        // leaves the old text.
        if (!bean.user_millet.isNullOrEmpty()) {
            if (bean.user_millet.toInt() > 10000) {
                val f = bean.user_millet.toFloat() / 10000
                tv_contribution.text =
                    "${f}万${MyApplication.getInstance().getProperty("app_recharge_unit")}"
            } else {
                tv_contribution.text =
                    "${bean.user_millet}${MyApplication.getInstance()
                        .getProperty("app_recharge_unit")}"
            }
        }
        // Reverses any earlier notDataVisible(false) so the detail views show again.
        notDataVisible(true)
    }

    fun updateGuardUI(bean: GuardListBean) {
        GlideUtil.getInstance().loadRoundUrlNoDefaultImg(
            context, bean.avatar,img_user_head,
            R.mipmap.image_placeholder_long_2
        )
        GlideUtil.getInstance().loadRoundUrlNoDefaultImg(
            context, bean.avatar,img_user_head_1,
            R.mipmap.image_placeholder_long_2
        )
        tv_user_name.text = if (bean.nickname.isNullOrEmpty()) "" else bean.nickname

        img_level.setImageResource(LiveUtils.getLiveLevelRes(bean.level.toString()))
        img_sex.setImageResource(LiveUtils.getSexRes(bean.gender))

        // Scales the same way as updateUI, so "30000" gives "3.0万" plus the unit.
        if (!bean.user_millet.isNullOrEmpty()) {
            if (bean.user_millet.toInt() > 10000) {
                val f = bean.user_millet.toFloat() / 10000
                tv_contribution.text =
                    "${f}万${MyApplication.getInstance().getProperty("app_recharge_unit")}"
            } else {
                tv_contribution.text =
                    "${bean.user_millet}${MyApplication.getInstance()
                        .getProperty("app_recharge_unit")}"
            }
        }
        notDataVisible(true)
    }

    // False puts in the placeholder name and hides level, gender and contribution; true shows them
    // again but keeps the current name.
    fun notDataVisible(isVisible: Boolean) {
        if (!isVisible) {
            tv_user_name.text = "暂无"
        }
        img_level.visibility = if (isVisible) View.VISIBLE else View.GONE
        img_sex.visibility = if (isVisible) View.VISIBLE else View.GONE
        tv_contribution.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun initView() {
    }

    // Changes only img_tag_1, so img_tag keeps whatever makeOfBigUserHeadBg last set.
    fun setImageResource(res: Int) {
        img_tag_1.setImageResource(res)
    }

    override fun setContentView(): Int {
        return R.layout.view_rank
    }
}
