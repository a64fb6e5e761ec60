/*
 * Defines a generic event payload built on BaseEvent. A sender sets msg to one of the key strings
 * declared here and puts any value of type T in data. A receiver checks msg against those keys to
 * decide how to read data. The keys are instance properties, not companion constants, so reading
 * one needs an instance of the class.
 */
package com.elnotor.banyou.event

import com.star.baselibrary.base.BaseEvent

/**
 * T only types the data field; the keys are the same for every T, so MassageEvent<Any>() and
 * MassageEvent<String>() give equal key values.
 */
class MassageEvent<T> : BaseEvent() {

    /**
     * Holds one of the key strings below; it starts empty, which equals none of them, and may also
     * be set to null.
     */
    var msg: String? = ""
    /**
     * Null until a sender sets it; how to read it depends on which key msg carries.
     */
    var data: T? = null

    //客户端回调
    val PASTE_COPY = "PASTE_COPY" //粘贴
    val ANCHOR_ADD_GOODS = "ANCHOR_ADD_GOODS" //添加商品
    val ANCHOR_ADD_GOODS_SUCCESS = "ANCHOR_ADD_GOODS_SUCCESS" //添加商品成功
    val ANCHOR_DELETE_GOODS = "ANCHOR_DELETE_GOODS" //删除商品
    val ANCHOR_DELETE_GOODS_SUCCESS = "ANCHOR_DELETE_GOODS_SUCCESS" //删除商品成功
    val ANCHOR_TOP_GOODS_SUCCESS = "ANCHOR_TOP_GOODS_SUCCESS" //置顶成功
    val ANCHOR_TOP_GOODS = "ANCHOR_TOP_GOODS" //置顶
    val ANCHOR_EXPLAIN_GOODS_SUCCESS = "ANCHOR_EXPLAIN_GOODS_SUCCESS" //开始讲解成功
    val ANCHOR_EXPLAIN_GOODS = "ANCHOR_EXPLAIN_GOODS" //开始讲解
    val ANCHOR_CANCEL_EXPLAIN_GOODS_SUCCESS = "ANCHOR_CANCEL_EXPLAIN_GOODS_SUCCESS" //取消讲解成功
    val ANCHOR_CANCEL_EXPLAIN_GOODS = "ANCHOR_CANCEL_EXPLAIN_GOODS" //取消讲解
    val ANCHOR_SELLING_POINT_GOODS_SUCCESS = "ANCHOR_SELLING_POINT_GOODS_SUCCESS" //上/下架成功
    val ANCHOR_SELLING_POINT_GOODS = "ANCHOR_SELLING_POINT_GOODS" //上/下架

    val USER_GET_GOODS_LIVING = "USER_GET_GOODS_LIVING" //直播中获取商品
    val USER_GET_GOODS_ADD_LIVING = "USER_GET_GOODS_ADD_LIVING" //直播中加入购物车

    val LIVE_ROOM_TCSWIPE = "LIVE_ROOM_TCSWIPE" //上下滑动直播间
    /**
     * Keys are matched by their string value, and this value and the next are spelled differently
     * from their property names.
     */
    val TC_SWIPE_ANIMATION_DETAIL = "TCSwipeAnimationDetail" //上下切换详情页消息动画
    val TC_SWIPE_ANIMATION = "TCSwipeAnimation" //上下切换改变消息动画
    val DYNAMIC_LIKE = "DYNAMIC_LIKE" //动态点赞
    val DYNAMIC_BLOCKING = "DYNAMIC_BLOCKING" //动态屏蔽
    val DYNAMIC_ALL_BLOCKING = "DYNAMIC_ALL_BLOCKING" //动态所有屏蔽
    val THIRD_LOGIN = "THIRD_LOGIN" //第三方登录
    val SHARE_DETAILS_URL = "SHARE_DETAILS_URL" //分享动态详情的url
    val FOLLOW_CIRCLE = "FOLLOW_CIRCLE" //圈子关注
    val FOLLOW_POS = "FOLLOW_POS" //关注
    val GUARD_GIFT = "GUARD_GIFT" //守护赠送
    val YOUTH_MODEL = "YOUTH_MODEL"//青少年模式
    val DEL_DYNAMIC = "DEL_DYNAMIC"//删除动态
    val SHOW_WINDOW_DIALOG = "SHOW_WINDOW_DIALOG" //显示窗口弹框
    /**
     * Here too the value differs from the property name, so comparisons should go through the
     * property rather than its spelling.
     */
    val TOPICORCIRCLETYPE = "TOPIC_OR_CIRCLE_TYPE"//发动态和发帖类型
    val OUT_LOGIN = "OUT_LOGIN"//退出登录
    val GO_TO_DYNAMIC_LIST = "GO_TO_DYNAMIC_LIST"//跳转到评论列表
    val REFRESH_DYNAMIC_LIST = "REFRESH_DYNAMIC_LIST"//刷新评论列表
    val REFRESH_CIRCLE_LIST = "REFRESH_CIRCLE_LIST"//刷新圈子列表
    val UPDATE_USER_DATA = "UPDATE_USER_DATA"//更新用户信息
    val SHOW_ZHIBO_SMART_DIALOG = "SHOW_ZHIBO_SMART_DIALOG"//显示播放弹窗
    val CLOSE_ZHIBO_SMART_DIALOG = "CLOSE_ZHIBO_SMART_DIALOG"//关闭播放弹窗
    val REFRESH_HOME_VIDEO_PAGE_ADAPTER = "REFRESH_HOME_VIDEO_PAGE_ADAPTER"//刷新首页短视频adapter
    val SMALL_VIDEO_FOLLOW = "SMALL_VIDEO_FOLLOW"//视频关注
    val LOGIN_APP = "LOGIN_APP"//登录app
    val UPDATED_LIVE_GOODS_DATA = "UPDATED_LIVE_GOODS_DATA"//更新直播商品数据
    val PLANTING_GRASS_SHORT_VIDEO_UPDATE = "PLANTING_GRASS_SHORT_VIDEO_UPDATE"//关注,关注取消更新种草短视频页面
    val PLANTING_GRASS_SHORT_LIKE = "PLANTING_GRASS_SHORT_LIKE"//种草短视频喜欢更新
    val PLANTING_GRASS_SHORT_DELETE = "PLANTING_GRASS_SHORT_DELETE"//种草短视频删除

}
