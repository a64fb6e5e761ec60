/*
 * Shows a first-charge offer in the shared BaseDialog, where the user picks one of up to three
 * price buttons and sees that entry's title and gift grid. Callers chain context(), uiData() and
 * clickResult() before show(). Because this is a singleton, those fields, the adapter and the
 * inflated view persist between shows. show() inflates the layout, preselects the first button,
 * wires the clicks and calls updatedUiData(0). Each button click reruns updatedUiData with 1 to 3,
 * and that method finishes with updateUI() to shift margins.
 */
package com.elnotor.banyou.ui.other.dialog

import android.app.Activity
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.other.adapter.FirstChargeAdapter
import com.elnotor.banyou.ui.other.entity.FirstChargeBean
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.utils.TextSpannableUtil
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.star.baselibrary.interf.MessageEvent
import kotlinx.android.synthetic.main.dialog_first_charge.view.*
import org.greenrobot.eventbus.EventBus

/**
 * Serves as the single click listener for the three price buttons and the image button,
 * dispatching by view id.
 */
object FirstChargeDialog : View.OnClickListener {


    /**
     * When this is null, the lifecycle checks in show() and dismiss() are skipped.
     */
    private var context: Activity? = null
    private var bean: FirstChargeBean? = null
    private var clickResult: ((String)->Unit)? = null
    /**
     * Created once and reused across every show(); each show() reattaches it to the newly inflated
     * grid.
     */
    private val adapter by lazy {
        FirstChargeAdapter()
    }
    /**
     * Holds the text of whichever price button's entry was last applied.
     */
    private var money: String = ""
    /**
     * Replaced on each show(); every method that touches widgets returns early while it is null.
     */
    private var view: View? = null

    /**
     * Returns the same object so that the setters can be chained.
     */
    fun clickResult(c:(String)->Unit):FirstChargeDialog{
        this.clickResult=c
        return this
    }

    fun context(c: Activity?): FirstChargeDialog {
        this.context = c
        return this
    }

    fun uiData(bean: FirstChargeBean?): FirstChargeDialog {
        this.bean = bean
        return this
    }

    fun dismiss() {
        // Skip only when the activity is both destroyed and finishing
        if (context != null && context!!.isDestroyed && context!!.isFinishing) {
            return
        }
        BaseDialog.getInstance()?.dismiss()
    }

    fun show() {
        // Only the destroyed state is checked here, whereas dismiss() requires both destroyed and
        // finishing.
        if (context != null && context!!.isDestroyed) {
            return
        }
        view = LayoutInflater.from(context).inflate(R.layout.dialog_first_charge, null)

        // Any dialog already held by the shared instance is dismissed before the new layout is
        // attached to it.
        BaseDialog.getInstance()
            ?.dismiss()
            ?.isCancelable(true)
            ?.setLayoutView(view)
            ?.setWindow(0.8, 0.0)
            ?.showCenter()

        val view = this.view ?: return

        // The first button starts out selected, so updateUI() after updatedUiData(0) raises the
        // first button.
        view.tv_first_money.isSelected = true
        view.tv_two_money.isSelected = false
        view.tv_three_money.isSelected = false
        view.tv_first_money.setOnClickListener(this)
        view.tv_two_money.setOnClickListener(this)
        view.tv_three_money.setOnClickListener(this)
        view.img_by_first_charge.setOnClickListener(this)

        // Lays the gifts out in a grid of three columns.
        RecycleViewManager.recycleGridLayout(view.rc_gift_comment, adapter, 3)
        // Index 0 fills every price button that has an entry, but applies only the first entry's
        // title and gifts.
        updatedUiData(0)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_first_money -> {
                updatedUiData(1)
            }
            R.id.tv_two_money -> {
                updatedUiData(2)
            }
            R.id.tv_three_money -> {
                updatedUiData(3)
            }
            R.id.img_by_first_charge -> {
                // Posts on the default EventBus rather than calling clickResult; the dialog stays
                // open.
                EventBus.getDefault().post(MessageEvent("fromGift"))
            }
            else -> {
            }
        }

    }

    /**
     * With index 0 every block whose entry exists runs. With three entries, all three buttons get
     * their prices, and the title, gifts and money come from the first entry.
     */
    private fun updatedUiData(index: Int) {

        // Keeps a non-null copy, since the field could change during the method.
        val view = this.view ?: return

        when (index) {
            1 -> {
                view.tv_first_money.isSelected = true
                view.tv_two_money.isSelected = false
                view.tv_three_money.isSelected = false
            }
            2 -> {
                view.tv_first_money.isSelected = false
                view.tv_two_money.isSelected = true
                view.tv_three_money.isSelected = false
            }
            3 -> {
                view.tv_first_money.isSelected = false
                view.tv_two_money.isSelected = false
                view.tv_three_money.isSelected = true
            }
        }

        // If bean or its data is null, no text or gifts change, but updateUI() still runs.
        val list = bean?.data

        if (list != null) {
            // Example: clicking the second button calls updatedUiData(2). This block is skipped
            // because 2 > 1, the next block sets the second price, title, gifts and money, and the
            // third block is skipped because the index is neither 3 nor 0. The first and third
            // prices keep the text set at show().
            if (list.size >= 1 && index <= 1) {
                view.tv_first_money.isSelected = true
                view.tv_first_money.text = (list[0].price).toString()
                view.tv_money.text = if (list[0].title.isNullOrEmpty()) "" else list[0].title
                TextSpannableUtil.textRegexSelectNumberColor(view.tv_money, DensityUtils.dip2px(view.context, 18f), R.color.red_FF2D52)
                adapter.addList(list[0].gift)
                money = view.tv_first_money.text.toString()
            }

            // With fewer than two entries, clicking the second button still selects it, but its
            // text, the title and the gifts stay as they were.
            if (list.size >= 2 && (index == 2 || index == 0)) {
                view.tv_two_money.text = (list[1].price).toString()
                if (index == 2) {
                    view.tv_money.text = if (list[1].title.isNullOrEmpty()) "" else list[1].title
                    TextSpannableUtil.textRegexSelectNumberColor(view.tv_money, DensityUtils.dip2px(view.context, 18f), R.color.red_FF2D52)
                    adapter.addList(list[1].gift)
                    money = view.tv_two_money.text.toString()
                }
            }

            if (list.size >= 3 && (index == 3 || index == 0)) {
                view.tv_three_money.text = (list[2].price).toString()
                if (index == 3) {
                    view.tv_money.text = if (list[2].title.isNullOrEmpty()) "" else list[2].title
                    TextSpannableUtil.textRegexSelectNumberColor(view.tv_money, DensityUtils.dip2px(view.context, 18f), R.color.red_FF2D52)
                    adapter.addList(list[2].gift)
                    money = view.tv_three_money.text.toString()
                }
            }
        }


        // Runs after the selection flags are set, because updateUI() picks its margins from them.
        updateUI()

    }

    private fun updateUI() {
        val view = this.view ?: return

        val rc = view.rc_gift_comment
        val cons = rc.layoutParams as ConstraintLayout.LayoutParams
        // With three or fewer gifts, the side margins are 8dp; with more, they are 13dp.
        cons.marginStart = DensityUtils.dip2px(view.context, if (adapter.size() <= 3) 8f else 13f)
        cons.marginEnd = DensityUtils.dip2px(view.context, if (adapter.size() <= 3) 8f else 13f)
        // The 15dp top margin is set only for three or fewer gifts; otherwise the current top
        // margin is kept.
        if (adapter.size() <= 3) {
            cons.topMargin = DensityUtils.dip2px(view.context, 15f)
        }
        view.rc_gift_comment.layoutParams = cons


        // The selected button gets a 143dp top margin and the others 145dp, so it sits 2dp higher.
        // If no button is selected, the margins are left unchanged.
        if (view.tv_first_money.isSelected) {
            val constraintLayout = view.tv_first_money.layoutParams as ConstraintLayout.LayoutParams
            constraintLayout.topMargin = DensityUtils.dip2px(view.context, 143f)
            view.tv_first_money.layoutParams = constraintLayout

            val constraintLayout2 = view.tv_two_money.layoutParams as ConstraintLayout.LayoutParams
            constraintLayout2.topMargin = DensityUtils.dip2px(view.context, 145f)
            view.tv_two_money.layoutParams = constraintLayout2

            val constraintLayout3 = view.tv_three_money.layoutParams as ConstraintLayout.LayoutParams
            constraintLayout3.topMargin = DensityUtils.dip2px(view.context, 145f)
            view.tv_three_money.layoutParams = constraintLayout3

        } else if (view.tv_two_money.isSelected) {
            val constraintLayout = view.tv_first_money.layoutParams as ConstraintLayout.LayoutParams
            constraintLayout.topMargin = DensityUtils.dip2px(view.context, 145f)
            view.tv_first_money.layoutParams = constraintLayout

            val constraintLayout2 = view.tv_two_money.layoutParams as ConstraintLayout.LayoutParams
            constraintLayout2.topMargin = DensityUtils.dip2px(view.context, 143f)
            view.tv_two_money.layoutParams = constraintLayout2

            val constraintLayout3 = view.tv_three_money.layoutParams as ConstraintLayout.LayoutParams
            constraintLayout3.topMargin = DensityUtils.dip2px(view.context, 145f)
            view.tv_three_money.layoutParams = constraintLayout3

        } else if (view.tv_three_money.isSelected) {
            val constraintLayout = view.tv_first_money.layoutParams as ConstraintLayout.LayoutParams
            constraintLayout.topMargin = DensityUtils.dip2px(view.context, 145f)
            view.tv_first_money.layoutParams = constraintLayout

            val constraintLayout2 = view.tv_two_money.layoutParams as ConstraintLayout.LayoutParams
            constraintLayout2.topMargin = DensityUtils.dip2px(view.context, 145f)
            view.tv_two_money.layoutParams = constraintLayout2

            val constraintLayout3 = view.tv_three_money.layoutParams as ConstraintLayout.LayoutParams
            constraintLayout3.topMargin = DensityUtils.dip2px(view.context, 143f)
            view.tv_three_money.layoutParams = constraintLayout3

        }
    }


}
