package com.elnotor.banyou.ui.activity

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.bean.CollectionBean
import com.elnotor.banyou.ui.fragment.HomeVideoAdapter
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/** 我的收藏 (slide menu): the collected videos (A:collection) in two columns. */
class MyCollectActivity : BaseActivity() {
    private val mAdapter = HomeVideoAdapter().apply { fullScreen = false }

    override fun getInflaterLayout(): Int = R.layout.activity_topic_detail

    override fun initView() {
        findViewById<View>(R.id.iv_topic_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_topic_title).setText(R.string.collect_title)
        val list = findViewById<RecyclerView>(R.id.rv_topic_videos)
        list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        list.adapter = mAdapter
        mAdapter.onItemClickListener = object : BaseAdapter.OnClickListener() {
            override fun onClick(position: Int) = VideoListScrollActivity.open(this@MyCollectActivity, mAdapter.getList(), position)
        }
    }

    override fun initData() {
        AppApiService.getInstance().collection(HashMap(), object : NetObserver<BaseResponse<CollectionBean>>(this, false) {
            override fun disposable(d: Disposable) = addCompositeDisposable(d)

            override fun onSuccess(response: BaseResponse<CollectionBean>) {
                mAdapter.addList(response.data?.list.orEmpty())
            }

            override fun onError(code: Int, msg: String?) = MyToast.show(this@MyCollectActivity, msg)
        })
    }
}
