package com.elnotor.banyou.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.CountryListResponse
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/**
 * 选择国家/地区 (A:getPhoneCodes): a tap answers result 292 with the dialling "code".
 */
class ChooseCountryListActivity : BaseActivity() {

    private val mAdapter by lazy { CountryAdapter() }

    override fun getInflaterLayout(): Int = R.layout.activity_choose_country_list

    override fun initView() {
        findViewById<TextView>(R.id.tv_country_back).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_country_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mAdapter
        mAdapter.onItemClickListener = object : BaseAdapter.OnClickListener() {
            override fun onClick(position: Int) {
                setResult(292, Intent().putExtra("code", mAdapter.getList()[position].code))
                finish()
            }
        }
    }

    override fun initData() {
        AppApiService.getInstance().getPhoneCodes(HashMap(), object : NetObserver<BaseResponse<List<CountryListResponse>>>(this, false) {
            override fun disposable(d: Disposable) {
                addCompositeDisposable(d)
            }

            override fun onSuccess(response: BaseResponse<List<CountryListResponse>>) {
                mAdapter.addList(response.data ?: emptyList())
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(this@ChooseCountryListActivity, msg)
            }
        })
    }

    private class CountryAdapter : BaseAdapter<CountryListResponse, BaseAdapter.MyViewHolder>() {
        override fun initContentView(viewType: Int): Int = R.layout.item_choose_country

        override fun onBaseBindViewHolder(position: Int, bean: CountryListResponse, holder: MyViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.tv_country_name).text = bean.area
            holder.itemView.findViewById<TextView>(R.id.tv_country_code).text = "+" + bean.code
            holder.itemView.setOnClickListener { onItemClickListener?.onClick(position) }
        }
    }
}
