/*
 * Shows one guard entry, bound from a GuardListBean by updateGuardUI: avatar, name, level and
 * gender icons, and a contribution amount. The bind stores the user id that the head click uses to
 * open that user's profile. Both avatar/tag pairs get the same avatar, and makeOfBigUserHead picks
 * which pair shows. notDataVisible switches between the filled state and the empty state.
 */
package com.elnotor.banyou.ui.set.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.entity.response.bean.GuardListBean
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.LiveUtils
import com.elnotor.banyou.view.new_view.BaseLinearLayout
import kotlinx.android.synthetic.main.view_guard.view.*

class GuardView : BaseLinearLayout {


    // Empty until updateGuardUI runs, and the click listener checks it before navigating, so a
    // click before any bind does nothing.
    private var userId: String = ""

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // True shows img_user_head with img_tag and hides the _1 pair; false does the reverse. Both
    // heads hold the same avatar, so switching needs no reload.
    fun makeOfBigUserHead(isMake: Boolean) {
        findViewById<ImageView>(R.id.img_user_head_1).visibility =
            if (isMake) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.img_tag_1).visibility =
            if (isMake) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.img_tag).visibility = if (isMake) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.img_user_head).visibility =
            if (isMake) View.VISIBLE else View.GONE
    }

    fun updateGuardUI(bean: GuardListBean) {
        GlideUtil.getInstance().loadRoundUrlNoDefaultImg(
            context, bean.avatar, img_user_head,
            R.mipmap.image_list_pk_blank
        )
        GlideUtil.getInstance().loadRoundUrlNoDefaultImg(
            context, bean.avatar, img_user_head_1,
            R.mipmap.image_list_pk_blank
        )
        tv_user_name.text = if (bean.nickname.isNullOrEmpty()) "" else bean.nickname

        img_level.setImageResource(LiveUtils.getLiveLevelRes(bean.level.toString()))
        img_sex.setImageResource(LiveUtils.getSexRes(bean.gender))

        userId = bean.user_id

        // Above 10000 the amount is divided by ten thousand and marked with 万, so "25000" gives
        // "2.5万" plus the unit, while exactly "10000" stays whole. A null or empty value leaves
        // the previous text in place.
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
        // Undoes an earlier empty state so level, gender and contribution show again.
        notDataVisible(true)
    }

    // False writes the placeholder name and hides the three detail views; true only shows them
    // again and leaves the name as it is.
    fun notDataVisible(isVisible: Boolean) {
        if (!isVisible) {
            tv_user_name.text = "暂无"
        }
        img_level.visibility = if (isVisible) View.VISIBLE else View.GONE
        img_sex.visibility = if (isVisible) View.VISIBLE else View.GONE
        tv_contribution.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun initListener() {

        layout_head.setOnClickListener {
            if (!userId.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("user_id", userId)
                startActivity(OtherUserInformationActivity::class.java, bundle)
            }
        }
    }

    override fun initView() {
    }

    override fun setContentView(): Int {
        return R.layout.view_guard
    }
}
