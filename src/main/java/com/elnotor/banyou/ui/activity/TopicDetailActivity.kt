package com.elnotor.banyou.ui.activity

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.VideoInfo
import com.elnotor.banyou.entity.response.bean.TopicByVideoBean
import com.elnotor.banyou.ui.fragment.HomeVideoAdapter
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/**
 * 话题 (`bx:///topic`): the topic of the "topic_id" extra (A:topicByVideo) and its videos
 * (A:topicByVideoPages) in two columns; a video plays the list from there.
 */
class TopicDetailActivity : BaseActivity() {
    private val topicId by lazy { intent.getStringExtra("topic_id") ?: "" }
    private val mAdapter = HomeVideoAdapter().apply { fullScreen = false }

    override fun getInflaterLayout(): Int = R.layout.activity_topic_detail

    override fun initView() {
        findViewById<View>(R.id.iv_topic_back).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_topic_videos)
        list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        list.adapter = mAdapter
        mAdapter.onItemClickListener = object : BaseAdapter.OnClickListener() {
            override fun onClick(position: Int) = VideoListScrollActivity.open(this@TopicDetailActivity, mAdapter.getList(), position)
        }
    }

    override fun initData() {
        val map = mapOf<String, Any>("topic_id" to topicId)
        AppApiService.getInstance().topicByVideo(map, object : NetObserver<BaseResponse<TopicByVideoBean>>(this, false) {
            override fun disposable(d: Disposable) = addCompositeDisposable(d)

            override fun onSuccess(response: BaseResponse<TopicByVideoBean>) {
                val topic = response.data ?: return
                findViewById<TextView>(R.id.tv_topic_title).text = topic.title?.let { "#$it" } ?: ""
                findViewById<TextView>(R.id.tv_topic_desc).text = topic.desc ?: ""
            }

            override fun onError(code: Int, msg: String?) = MyToast.show(this@TopicDetailActivity, msg)
        })
        AppApiService.getInstance().topicByVideoPages(map, object : NetObserver<BaseResponse<List<VideoInfo>>>(this, false) {
            override fun disposable(d: Disposable) = addCompositeDisposable(d)

            override fun onSuccess(response: BaseResponse<List<VideoInfo>>) {
                mAdapter.addList(response.data.orEmpty())
            }

            override fun onError(code: Int, msg: String?) {}
        })
    }
}
