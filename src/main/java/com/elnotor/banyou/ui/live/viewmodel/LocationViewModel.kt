/*
 * Fetches the region tree and flattens it into three parallel lists indexed by province and then
 * by city, for a province, city and area choice. getLocation can show a waiting dialog when the
 * request is subscribed. On success it clears and refills provinceList, cityList and areaList, and
 * only after that sets successLiveData, so observers read lists that are already filled. Null data
 * or an error dismisses the dialog and posts false. Each successful call rebuilds all three lists
 * from scratch.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.CityChooseResponse
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable
import java.util.LinkedList

class LocationViewModel(application: Application) : BaseViewModel(application) {
    //省市区列表
    val provinceList: MutableList<CityChooseResponse> by lazy { LinkedList<CityChooseResponse>() }
    /**
     * Entry i holds the cities of provinceList[i]. A province without cities still gets an empty
     * entry, so the indices stay aligned with provinceList.
     */
    val cityList: MutableList<List<CityChooseResponse.CityBean>> by lazy {
        LinkedList<List<CityChooseResponse.CityBean>>()
    }
    /**
     * Entry [i][j] holds the areas of city j in province i.
     */
    val areaList: MutableList<List<List<CityChooseResponse.CityBean.AreaBean>>> by lazy {
        LinkedList<List<List<CityChooseResponse.CityBean.AreaBean>>>()
    }
    val successLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }


    fun getLocation(isShow: Boolean, c: Context?) {
        AppApiService.getInstance().getRegionTree(null, object : NetObserver<BaseResponse<List<CityChooseResponse>>>(application,
                false) {

            override fun disposable(disposable: Disposable) {
                // The dialog is tied to subscription, which is why every result path below calls
                // dismiss.
                if (isShow) showDialog("请稍后...", c)

            }

            override fun onSuccess(entity: BaseResponse<List<CityChooseResponse>>) {
                val data = entity.data
                provinceList.clear()
                cityList.clear()
                areaList.clear()
                if (data != null) {
                    provinceList.addAll(data)
                    for (i in 0 until data.size) {
                        val itemCiyList = ArrayList<CityChooseResponse.CityBean>()
                        val itemAreaList = ArrayList<List<CityChooseResponse.CityBean.AreaBean>>()
                        val city = data[i]?.city
                        val provinceBean = data[i]

                        // This edits the object already added to provinceList, so a null province
                        // name is replaced in that list as well.
                        provinceBean.provincename = data[i].provincename ?: ""
                        if (city != null) {
                            for (item in city) {
                                // Each city is copied into a new CityBean that carries only its
                                // name and id. Its areas are kept only in areaList.
                                val cityBean = CityChooseResponse.CityBean()
                                cityBean.cityname = item.cityname ?: ""
                                cityBean.id = item.id
                                itemCiyList.add(cityBean)

                                //对下一级的区域,在做第二次遍历
                                val itemArea = ArrayList<CityChooseResponse.CityBean.AreaBean>()
                                val area = item.area
                                // A city with no areas gets one placeholder area with id 0, so
                                // areaList[i][j] is never empty for a listed city.
                                if (area == null || area.size == 0) {
                                    val areaBean = CityChooseResponse.CityBean.AreaBean()
                                    areaBean.id = 0
                                    areaBean.areaname = ""
                                    itemArea.add(areaBean)
                                } else {
                                    for (itemArea1 in area) {
                                        itemArea1.areaname = itemArea1.areaname ?: ""
                                        itemArea.add(itemArea1)
                                    }
                                }
                                itemAreaList.add(itemArea)


                            }
                        }
                        cityList.add(itemCiyList)
                        areaList.add(itemAreaList)
                    }
                    successLiveData.value = true
                    dismiss()


                } else {
                    dismiss()
                    successLiveData.value = false
                }

            }

            // Unlike the success path, this leaves the three lists untouched, so they keep
            // whatever an earlier successful call put in them.
            override fun onError(code: Int, msg: String) {
                dismiss()
                successLiveData.value = false
            }


        })


    }
}
