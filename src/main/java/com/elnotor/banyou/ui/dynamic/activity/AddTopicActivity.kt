package com.elnotor.banyou.ui.dynamic.activity

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.entity.AddTopicBean
import com.elnotor.banyou.utils.RecycleViewManager
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/**
 * Topic search, opened from the topic square with "searchTopic": the topics whose text holds the typed keyword
 * (getNewTopic); a tapped topic opens its page.
 */
class AddTopicActivity : BaseActivity() {
    private val mAdapter by lazy { TopicAdapter() }
    private var searchRequest: Disposable? = null

    override fun getInflaterLayout(): Int = R.layout.activity_add_topic

    override fun initView() {
        RecycleViewManager.recycleVerticalLayout(findViewById<RecyclerView>(R.id.rc_list), mAdapter)
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = search(s.toString())
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        search("")
    }

    override fun onDestroy() {
        searchRequest?.dispose()
        super.onDestroy()
    }

    private fun search(keyword: String) {
        searchRequest?.dispose()
        AppApiService.getInstance().getNewTopic(mapOf("keyword" to keyword), object : NetObserver<BaseResponse<List<AddTopicBean>>>(this, false) {
            override fun onSuccess(entity: BaseResponse<List<AddTopicBean>>?) {
                mAdapter.clear()
                mAdapter.addList(entity?.data ?: emptyList())
            }

            override fun onError(code: Int, msg: String?) {}

            override fun disposable(d: Disposable?) {
                searchRequest = d
            }
        })
    }

    class TopicAdapter : BaseAdapter<AddTopicBean, BaseAdapter.MyViewHolder>() {
        override fun initContentView(viewType: Int): Int = R.layout.item_add_topic

        override fun onBaseBindViewHolder(position: Int, bean: AddTopicBean, holder: MyViewHolder) {
            val view = holder.itemView as TextView
            view.text = "#${bean.title ?: ""}"
            view.setOnClickListener {
                view.context.startActivity(Intent(view.context, TipsCircleDetailActivity::class.java)
                        .putExtra("circleType", 0).putExtra("topicId", bean.topic_id))
            }
        }
    }
}
