/*
 * Shows nearby circles as a paged list in which each page holds up to six entries, with a row of
 * indicator marks under it. initView attaches an adapter and a LinearSnapHelper to rc_list.
 * updateUi splits the data into pages, hands them to the adapter and adds one indicator view per
 * page. The scroll listener from initListener re-highlights the indicator for the first fully
 * visible page whenever scrolling stops. indicatorUpdate draws the current mark as a wide red bar
 * and the others as narrow gray ones.
 */
package com.elnotor.banyou.ui.dynamic.view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.adapter.NearbyCircleAdapter
import com.elnotor.banyou.ui.dynamic.entity.Data
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.BaseLinearLayout
import java.util.LinkedList

class DynamicNearbyCircleView : BaseLinearLayout {
    /**
     * 附近的圈子
     */
    private var mAdapter: NearbyCircleAdapter? = null
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setContentView(): Int {
        return R.layout.view_nearby_circle
    }

    override fun initView() {
        //附近的圈子
        mAdapter = NearbyCircleAdapter()
        // Each adapter item is a whole page (a list of up to six Data), so item positions equal
        // page indexes.
        RecycleViewManager.recycleLevelLayout(findViewById(R.id.rc_list), mAdapter)
        //用SnapHelper处理滑动停止后的对齐
        val snapHelper = LinearSnapHelper()
        // The snap helper brings the nearest item to rest in the center after a fling, so one page
        // settles in view.
        snapHelper.attachToRecyclerView(findViewById(R.id.rc_list))
    }
    /**
     * Example: 14 items give 14 / 6 = 2 with remainder 2, so 3 pages holding indices 0–5, 6–11 and
     * 12–13. An empty list yields no pages and an empty indicator row.
     */
    fun updateUi(list: MutableList<Data>) {
        // 需要几个LinearLayout布局数目
        // 总数除于每个页面拥有的数目
        var totalPage = list.size / 6
        //是否有余数，有余数就再加一个
        if (list.size % 6 > 0) {
            totalPage += 1
        }
        val parentList = LinkedList<MutableList<Data>>()
        var i = 0
        var j: Int

        while (i <= totalPage - 1) {
            //每一个子页面的数据
            val childList = LinkedList<Data>()
            j = i * 6
            // The loop ends at the page boundary or, through the break, at the end of the list for
            // a short last page.
            while (j < (i + 1) * 6) {
                if (j <= list.size - 1) {//防止下标越界
                    childList.add(list.get(j))
                } else {
                    break
                }
                j += 1
            }
            i += 1
            parentList.add(childList)
        }
        mAdapter?.addList(parentList)
        findViewById<LinearLayout>(R.id.llay_indicator).removeAllViews()
        for (it in (parentList)) {
            // addView without params gives each view default LinearLayout.LayoutParams, which
            // indicatorUpdate casts and sizes; until then the views have no visible size.
            val img = View(context)
            findViewById<LinearLayout>(R.id.llay_indicator).addView(img)
        }
        // Every update marks the first page as current, whatever page was showing before.
        indicatorUpdate(0)
    }
    override fun initListener() {
        //RecyclerView滚动监听,适配指示器
        findViewById<RecyclerView>(R.id.rc_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                //newState为0即滚动停止
                if (newState == 0) {
                    // This returns -1 when no page is fully visible, and then the previous
                    // indicator is kept.
                    val firstCompletelyVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    Log.e("RecyclerView的下表===", "$firstCompletelyVisibleItemPosition")
                    if (firstCompletelyVisibleItemPosition == -1) {
                        return
                    }
                    indicatorUpdate(firstCompletelyVisibleItemPosition)
                }
            }
        })
    }
    /**
     * 页面指示器
     *
     * @param currentPage 当前页面
     */
    private fun indicatorUpdate(currentPage: Int) {
        val childCount: Int = findViewById<LinearLayout>(R.id.llay_indicator).getChildCount()
        for (i in 0 until childCount) {
            val childAt: View = findViewById<LinearLayout>(R.id.llay_indicator).getChildAt(i)
            childAt.setBackgroundResource(if (currentPage == i) R.drawable.bg_circle_red else R.drawable.bg_circle_gray)
            val layoutParams: LinearLayout.LayoutParams = childAt.layoutParams as LinearLayout.LayoutParams
            // The margin is in raw pixels, not converted from dp like the width and height.
            layoutParams.leftMargin = 10
            // The current page shows a 14dp by 2dp bar; every other page shows a 2dp by 2dp mark.
            layoutParams.width = if (currentPage == i) DensityUtils.dip2px(context, 14f) else DensityUtils.dip2px(context, 2f)
            layoutParams.height = DensityUtils.dip2px(context, 2f)
            // Assigning the params back makes the view apply the new size and margin.
            childAt.layoutParams = layoutParams
        }
    }
}
