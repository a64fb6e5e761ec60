/*
 * Binds each Condition row by building a new VerifiedBasisAdapter for that row's nested
 * rc_verified list and filling it with bean.requirement. Clicks on a child's tv_verified_bottom
 * button show a toast for "live" requirements and open AuthActivity for all others. The title
 * falls back to an empty string, and the divider line is hidden on the first row.
 */
package com.elnotor.banyou.ui.live.adapter

import android.view.View

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.activity.AuthActivity
import com.elnotor.banyou.ui.live.entity.Condition
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.base.BaseAdapter
import kotlinx.android.synthetic.main.item_verified.view.*

class VerifiedAdapter : BaseAdapter<Condition, BaseAdapter.MyViewHolder>() {
    private var mBasisAdapter: VerifiedBasisAdapter? = null

    override fun onBaseBindViewHolder(position: Int, bean: Condition, viewHolder: MyViewHolder) {
        with(viewHolder.itemView) {
            VerifiedBasisAdapter().let {
                it.onItemClickListener = object : OnVerifiedClick {
                    override fun click(position: Int, id: Int) {
                        when (id) {
                            R.id.tv_verified_bottom -> {
                                // Here position is the child index reported by
                                // VerifiedBasisAdapter, so the type is read from that nested list
                                // and not from the outer Condition.
                                if ("live" == it.mList[position].type) {
                                    MyToast.show(context, "请联系平台客服开通")
                                    return
                                }
                                startActivity(AuthActivity::class.java)
                            }
                        }
                    }
                }
                RecycleViewManager.recycleVerticalLayout(rc_verified, it)
                it.addList(bean.requirement)
                mBasisAdapter = it
            }

            tv_title.text = if (bean.name.isNullOrEmpty()) "" else bean.name
            view_line.visibility = if (position == 0) View.GONE else View.VISIBLE
        }
    }

    override fun initContentView(viewType: Int): Int = R.layout.item_verified
}
