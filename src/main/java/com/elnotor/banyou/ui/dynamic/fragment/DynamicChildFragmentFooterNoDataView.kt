/*
 * Builds the footer shown when the list has no data. Tapping its NotDataView makes the fragment's
 * SmartRefreshLayout refresh automatically after a 300 ms delay.
 */
package com.elnotor.banyou.ui.dynamic.fragment

import android.view.LayoutInflater
import android.view.View

import com.elnotor.banyou.R
import com.elnotor.banyou.view.new_view.NotDataView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class DynamicChildFragmentFooterNoDataView(
    private val fragment: DynamicChildFragment
) : () -> View {
    override fun invoke(): View {
        val footer = LayoutInflater.from(fragment.context).inflate(R.layout.view_no_data_footer, null)
        footer.findViewById<NotDataView>(R.id.nv_no_data).clickListener = object : NotDataView.OnNotDataClickListener {
            override fun click() {
                // Throws if the fragment has no view at the moment the footer is tapped.
                fragment.view!!.findViewById<SmartRefreshLayout>(R.id.sl_layout).autoRefresh(300)
            }
        }
        return footer
    }
}
