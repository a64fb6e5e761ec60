package com.elnotor.banyou.ui.activity

import com.elnotor.banyou.application.MyApplication

/** 我的关注 (Mine tab, message centre): the logged-in user's follows. */
class FriendActivity : MyFollowActivity() {
    override val userId: String get() = MyApplication.getInstance().userId ?: ""
}
