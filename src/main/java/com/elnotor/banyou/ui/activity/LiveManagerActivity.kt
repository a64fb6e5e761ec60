package com.elnotor.banyou.ui.activity

/** 直播管理 (settings): the room managers, as in the slide menu. */
class LiveManagerActivity : ManageListActivity()
