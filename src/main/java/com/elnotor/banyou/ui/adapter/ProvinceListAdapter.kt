package com.elnotor.banyou.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.CityChooseResponse

/** Provinces of the nearby-lives city picker; the selected one is highlighted. */
class ProvinceListAdapter : BaseQuickAdapter<CityChooseResponse, BaseViewHolder>(R.layout.item_city_choose) {
    override fun convert(helper: BaseViewHolder, item: CityChooseResponse) {
        helper.setText(R.id.tv_city_choose_name, item.provincename)
            .setTextColor(R.id.tv_city_choose_name, if (item.isSelect) Color.parseColor("#F92C56") else Color.parseColor("#282828"))
            .setBackgroundRes(R.id.tv_city_choose_name, if (item.isSelect) android.R.color.white else android.R.color.transparent)
    }
}
