/*
 * Supplies the icon and label entries for the goods shop window page through LiveData. One method
 * builds the goods menu, and the other builds the shop service menu from the stored instance_id.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.ui.live.entity.GoodsSortBean
import java.util.LinkedList

class GoodsShopWindowViewModel(application: Application): AndroidViewModel(application) {

    val goodsSortLiveData by lazy { MutableLiveData<List<GoodsSortBean>>() }
    val userHeadLiveData by lazy { MutableLiveData<String>() }
    val userNameLiveData by lazy { MutableLiveData<String>() }
    val moreServiceLiveData by lazy { MutableLiveData<List<GoodsSortBean>>() }
    val goodsMoreServiceData by lazy { MutableLiveData<List<GoodsSortBean>>() }//商品管理更多


    /**
     * Always posts two entries: index 0 is the add-goods icon with "添加商品", and index 1 is the
     * management icon with "商品管理".
     */
    fun getSortData(){
        val list = LinkedList<GoodsSortBean>()
        repeat(2){
            list.add(GoodsSortBean(if (it == 0) R.mipmap.icon_befault_tjsp else R.mipmap.icon_befault_spgl, if (it == 0) "添加商品" else "商品管理"))
        }
        goodsSortLiveData.value = list
    }

    fun getServiceData(){
        val list = LinkedList<GoodsSortBean>()
        // A missing instance_id counts as "0". With "0", the first label reads "开通小店"; any other
        // value gives "我的小店". The icons and the second entry "我的订单" stay the same either way. The
        // list goes to goodsMoreServiceData, not moreServiceLiveData.
        val instanceId = MyApplication.getInstance().getProperty("instance_id") ?: "0"
        repeat(2){
            list.add(
                if (instanceId == "0") GoodsSortBean(if (it == 0) R.mipmap.icon_open_shop else R.mipmap.icon_my_order_shop, if (it == 0) "开通小店" else "我的订单")
                else GoodsSortBean(if (it == 0) R.mipmap.icon_open_shop else R.mipmap.icon_my_order_shop, if (it == 0) "我的小店" else "我的订单")
            )
        }
        goodsMoreServiceData.value = list
    }
}
