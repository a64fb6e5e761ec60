package com.elnotor.banyou.ui.dynamic.fragment

import android.view.LayoutInflater
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.view.new_view.NotDataView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Inflates the no-data footer of the dynamic list. Tapping it refreshes the list after 300 ms;
 * nothing happens when the fragment's view is already gone.
 */
internal fun createFooterNoDataView(fragment: DynamicChildFragment): View {
    val footer = LayoutInflater.from(fragment.context).inflate(R.layout.view_no_data_footer, null)
    footer.findViewById<NotDataView>(R.id.nv_no_data).clickListener = object : NotDataView.OnNotDataClickListener {
        override fun click() {
            fragment.view?.findViewById<SmartRefreshLayout>(R.id.sl_layout)?.autoRefresh(300)
        }
    }
    return footer
}
