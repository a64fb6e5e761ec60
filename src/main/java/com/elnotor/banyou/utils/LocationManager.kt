/*
 * Holds one LocationViewModel and exposes its location result and its province, city and area
 * lists. getLocation must run first. It creates the view model through the application factory,
 * starts the lookup and returns the success LiveData. The getters return lambdas rather than
 * lists, so each call reads whatever the current view model holds at that moment.
 */
package com.elnotor.banyou.utils

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModelProvider
import android.content.Context

import com.elnotor.banyou.entity.response.CityChooseResponse
import com.elnotor.banyou.ui.live.viewmodel.LocationViewModel

class LocationManager private constructor() {
    companion object {
        private var instance: LocationManager? = null
            set(value) {
                field = value
            }

        private val getInstance
            get() = run {
                if (null == instance) {
                    instance = LocationManager()
                }
                instance
            }

        fun get() = getInstance!!
    }

    private var viewModel: LocationViewModel? = null

    /**
     * Each call creates a new view model and replaces the previous one, so lists read afterwards
     * come from the latest lookup.
     */
    fun getLocation(a: Application, isShow: Boolean, c: Context?): MutableLiveData<Boolean>? {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(a)
            .create(LocationViewModel::class.java)
        viewModel?.getLocation(isShow, c)
        return viewModel?.successLiveData
    }

    /**
     * Until getLocation has run, viewModel is null: the province list is then empty and the
     * other lambdas return null.
     */
    private val getProvinceList: () -> List<CityChooseResponse>? = {
        viewModel?.provinceList ?: emptyList()
    }

    private val getCityList: () -> List<List<CityChooseResponse.CityBean>>? = {
        viewModel?.cityList
    }

    private val getAreaList: () -> List<List<List<CityChooseResponse.CityBean.AreaBean>>>? = {
        viewModel?.areaList
    }

    /**
     * True only when all three lists are non-empty. Before getLocation it is false, since the
     * province list is then empty.
     */
    private val checkData: () -> Boolean = {
        !getProvinceList().isNullOrEmpty() && !getCityList().isNullOrEmpty() && !getAreaList()
            .isNullOrEmpty()
    }


    /**
     * Returns the lambda itself. Invoke the result to read the list.
     */
    fun getGetProvinceList(): () -> List<CityChooseResponse>? {
        return getProvinceList
    }


    fun getGetCityList(): () -> List<List<CityChooseResponse.CityBean>>? {
        return getCityList
    }


    fun getGetAreaList(): () -> List<List<List<CityChooseResponse.CityBean.AreaBean>>>? {
        return getAreaList
    }


    fun getCheckData(): () -> Boolean {
        return checkData
    }


}
