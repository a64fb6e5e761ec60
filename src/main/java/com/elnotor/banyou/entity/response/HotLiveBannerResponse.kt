package com.elnotor.banyou.entity.response

import java.io.Serializable

data class HotLiveBannerResponse(
    var ad: Ad = Ad(),
    var articleList: MutableList<ArticleListBean> = mutableListOf()
) : Serializable {
    data class Ad(
        var contents: MutableList<Content> = mutableListOf()
    ) : Serializable {
        data class Content(
            var image: Image = Image(),
            var url: String = ""
        ) : Serializable {
            data class Image(
                var common: String = ""
            ) : Serializable
        }
    }

    data class ArticleListBean(
        var title: String = "",
        var subtitle: String = ""
    ) : Serializable
}
