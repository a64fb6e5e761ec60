package com.elnotor.banyou.utils

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import com.garderio.baseandroid.base.BaseAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.Collections

/** Puts an adapter into a RecyclerView with the layout its name says, and returns the layout manager. */
object RecycleViewManager {
    @JvmField
    val recycleVerticalLayout = fun(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?): LinearLayoutManager =
        linear(rv, adapter, RecyclerView.VERTICAL)

    /** Horizontal. */
    @JvmField
    val recycleLevelLayout = fun(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?): LinearLayoutManager =
        linear(rv, adapter, RecyclerView.HORIZONTAL)

    @JvmField
    val recycleGridLayout = fun(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?, spanCount: Int): GridLayoutManager =
        grid(rv, adapter, spanCount, RecyclerView.VERTICAL)

    @JvmField
    val recycleGridHorizontalLayout = fun(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?, spanCount: Int): GridLayoutManager =
        grid(rv, adapter, spanCount, RecyclerView.HORIZONTAL)

    /** Rows that wrap like words, for tags. */
    @JvmField
    val flowLayout = fun(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?): FlexboxLayoutManager {
        val manager = FlexboxLayoutManager(rv.context)
        rv.layoutManager = manager
        rv.adapter = adapter
        return manager
    }

    /** Long-press drag reorders the adapter's list. */
    @JvmField
    val recycleViewMoveItem = fun(adapter: BaseAdapter<*, *>, rv: RecyclerView) {
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder): Int {
                val drag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                return makeMovementFlags(drag, 0)
            }

            override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                @Suppress("UNCHECKED_CAST")
                val list = adapter.getList() as MutableList<Any?>
                val a = from.adapterPosition
                val b = to.adapterPosition
                if (a !in list.indices || b !in list.indices) return false
                Collections.swap(list, a, b)
                adapter.notifyItemMoved(a, b)
                return true
            }

            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(rv)
    }

    fun getRecycleVerticalLayout() = recycleVerticalLayout

    fun getRecycleLevelLayout() = recycleLevelLayout

    fun getRecycleGridLayout() = recycleGridLayout

    fun getRecycleViewMoveItem() = recycleViewMoveItem

    val getRecycleGridLayout get() = recycleGridLayout

    private fun linear(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?, orientation: Int): LinearLayoutManager {
        val manager = LinearLayoutManager(rv.context, orientation, false)
        rv.layoutManager = manager
        rv.adapter = adapter
        return manager
    }

    private fun grid(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?, spanCount: Int, orientation: Int): GridLayoutManager {
        val manager = GridLayoutManager(rv.context, spanCount, orientation, false)
        rv.layoutManager = manager
        rv.adapter = adapter
        return manager
    }
}
