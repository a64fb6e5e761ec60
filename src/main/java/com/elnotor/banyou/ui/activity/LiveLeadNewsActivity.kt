package com.elnotor.banyou.ui.activity

import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.LiveNewLeadResponse
import com.star.baselibrary.entity.BaseResponse

/** 直播头条 (hot lives flipper): the news articles (A:getArticleList); a tap opens the article. */
class LiveLeadNewsActivity : MsgListActivity<LiveNewLeadResponse>() {
    override val pageTitle: Int get() = R.string.lead_news_title

    override fun load(offset: Int, observer: NetObserver<BaseResponse<List<LiveNewLeadResponse>>>) =
        AppApiService.getInstance().getArticleList(mapOf<String, Any>("offset" to offset), observer)

    override fun row(item: LiveNewLeadResponse) = item.let { Row(it.image, it.title, it.subtitle, it.create_time, link = it.url) }

    override fun onRowClick(row: Row) {
        if (!row.link.isNullOrEmpty()) JsToJumpUtil.getInstance().JsTo(row.link, this, "", false)
    }
}
