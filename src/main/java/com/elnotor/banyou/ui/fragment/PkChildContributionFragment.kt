/*
 * Shows contribution entries in one vertical list. Arguments supply up to two JSON strings, and
 * initView parses each non-empty one into ContributionBean items and appends them to the same
 * adapter, with json1's items first.
 */
package com.elnotor.banyou.ui.fragment

import android.os.Bundle

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseFragment
import com.elnotor.banyou.entity.ContributionBean
import com.elnotor.banyou.ui.adapter.PkContributionAdapter
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.utils.RecycleViewManager

class PkChildContributionFragment:BaseFragment(){
    private var json1=""
    private var json2=""
    private val mAdapter by lazy { PkContributionAdapter() }
    override fun managerArguments(arguments: Bundle?) {
        // A missing or null argument becomes an empty string, so the emptiness checks in initView
        // skip parsing instead of handing null to the JSON parser.
        json1 = arguments?.getString("json1","") ?: ""
        json2 = arguments?.getString("json2","")?:""
    }
    override fun initView() {
        RecycleViewManager.recycleVerticalLayout(requireView().findViewById(R.id.rc_goods_list),mAdapter)
        if (json1.isNotEmpty()){
            val list = GsonUtils.getInsatance().jsonToList(json1,ContributionBean::class.java)
            mAdapter.addList (list)
        }
        if (json2.isNotEmpty()){
            val list = GsonUtils.getInsatance().jsonToList(json2,ContributionBean::class.java)
            mAdapter.addList (list)
        }

    }
    override fun getLayoutId()= R.layout.fragment_live_products
}
