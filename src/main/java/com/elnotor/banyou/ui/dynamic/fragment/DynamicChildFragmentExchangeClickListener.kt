/*
 * Handles the exchange button of MainFollowHeaderView: it spins the tapped icon at a constant
 * rate, then requests the follow data for the next offset through the fragment's view model.
 */
package com.elnotor.banyou.ui.dynamic.fragment

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.elnotor.banyou.R
import com.elnotor.banyou.widget.MainFollowHeaderView

internal class DynamicChildFragmentExchangeClickListener(
    private val applyView: View,
    private val fragment: DynamicChildFragment
) : MainFollowHeaderView.ExchangeClickListener {
    override fun onExchangeClickListener(view: ImageView, typeId: Int) {
        val animation = AnimationUtils.loadAnimation(applyView.context, R.anim.load_animation)
        animation.interpolator = LinearInterpolator()
        view.startAnimation(animation)
        // The offset is kept on the fragment, so it grows by 3 per tap across listeners, for
        // example 0, 3, 6.
        fragment.offset += 3
        fragment.viewModel.getFollowData2(fragment.offset, view)
    }
}
