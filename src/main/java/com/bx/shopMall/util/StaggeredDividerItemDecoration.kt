package com.bx.shopMall.util

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View

/**
 * Even gaps of intervalDp around the cells of a staggered grid: the outer edges and the gap
 * between two columns are all intervalDp wide.
 */
class StaggeredDividerItemDecoration(context: Context, intervalDp: Int) : RecyclerView.ItemDecoration() {
    private val interval = DensityUtils.dip2px(context, intervalDp.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager as? StaggeredGridLayoutManager ?: return
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanCount = lm.spanCount
        val column = if (params.isFullSpan) 0 else params.spanIndex
        outRect.left = interval - column * interval / spanCount
        outRect.right = (column + 1) * interval / spanCount
        if (params.viewLayoutPosition < spanCount) outRect.top = interval
        outRect.bottom = interval
    }
}
