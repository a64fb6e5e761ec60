package com.elnotor.banyou.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.CityChooseResponse

/** Cities of the province picked in the nearby-lives city picker. */
class CityListAdapter : BaseQuickAdapter<CityChooseResponse.CityBean, BaseViewHolder>(R.layout.item_city_choose) {
    override fun convert(helper: BaseViewHolder, item: CityChooseResponse.CityBean) {
        helper.setText(R.id.tv_city_choose_name, item.cityname)
    }
}
