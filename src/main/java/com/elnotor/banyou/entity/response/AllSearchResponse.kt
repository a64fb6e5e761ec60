package com.elnotor.banyou.entity.response

import com.elnotor.banyou.entity.response.bean.HotLiveListBean
import java.io.Serializable

/** complex search: the first rows of each kind (searchUsers, searchFilms, searchLives). */
class AllSearchResponse : Serializable {
    var users: List<UserSearchResponse>? = null
    var films: List<VideoInfo>? = null
    var lives: List<HotLiveListBean>? = null
}
