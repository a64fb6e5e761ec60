/*
 * Holds app-wide constants: server base addresses, integer request and result codes for
 * screen-to-screen results, text defaults for paged queries, and a few string keys. The getters
 * for token, user id and shop id do not cache anything; each call reads SPUtils storage under the
 * keys access_token, user_id and instance_id. The H5 getters each join ShopApi_TEST with a fixed
 * relative page path, so changing that base address moves every one of those pages.
 */
package com.star.baselibrary.api;

import android.support.annotation.NonNull;

import com.star.baselibrary.util.SPUtils;

public class Constants {
    /**
     * Mutable and starting empty; getToken never reads or writes it, so setting TOKEN does not
     * change what getToken returns.
     */
    public static String TOKEN = "";
    public static final String Api = "http://shop.app.example/";                     //接口主域名
    public static final String ShopApi = "http://www.app.example/";   //控制面板主域名
    public static final String ShopApi_TEST = "http://www.app.example/";   //控制面板主域名

    /**
     * The int codes below carry no order or grouping in their values; when adding one, check the
     * existing numbers, since 1001 and 1002 are each already held by two constants here.
     */
    public static final int QRDDCODE = 1200;             //确认订单返回值
    public static final int SHDZCODE = 1201;             //收货地址返回值
    public static final int JRTJCODE = 1202;
    public static final int TJCCCODE = 1203;
    public static final int CJ_REQUESTCODE = 1001;
    public static final int CJ_RESULTCODE = 1002;           //展示刷新
    public static final int COMMENTID_TAG_UPDATE = 1011;           //更新评论
    public static final int IMAGE_LIST_PICK_SHOW = 1012;      //图片和列表页选中的情况
    public static final int GIVE_A_LIKE = 1013;           //图片点赞页面
    public static final int GIVE_B_LIKE = 1014;           //草列表点赞页面
    public static final int GIVE_ALL_LIKE = 1015;           //草详情跳转电赞
    public static final int PICTURE_TAG_EDITE_QUEST = 1002;           //添加上货物的请求码
    public static final int PICTURE_TAG_EDITE_RESULT = 1003;           //结果返回码
    public static final int PICTURE_TAG_ADD = 1006;           //添加水印
    public static final int REPLY_TO_COMMENT = 1017;           //获取回复列表
    public static final int DELETE_TO_SPEAK = 1018;           //删除评论
    public static final int DELETE_TO_MESSAGE = 1019;           //删除消息
    public static final int THUMB_UP_GRASS_PLANTING = 1021;           //草的点赞更新
    public static final int GRESS_LIST_CLICK_INTENT_TO = 1020;           //草列表跳转草详情页面
    /**
     * Paging and filter defaults are kept as text rather than ints, for example page_size "20" and
     * page_index "1".
     */
    public static final String page_size = "20";           //默认为20
    public static final String page_index = "1";           //默认为1
    public static final String extend_type = "1";           //默认为1
    public static final String extend_talk = "1";           //默认为1
    public static final String recommend = "推荐";           //默认为推荐
    public static final String test = "测试";           //默认为测试
    public static final String is_recommend = "0";           //默认为0
    /**
     * Unlike the codes around it, this is a string value, not an int code.
     */
    public static final String CART_ID_TO_PAY = "10X101";  // 确认订单
    /**
     * A compile-time true constant, so any branch on it always takes the same path.
     */
    public static final boolean noData_status = true;           //加载首页的通知
    public static final String GRASS_ADD_NEW_PICTURE = "publish_add_new_image";           //草添加图片请求码
    public static final int PICTURE_TAG_EDITE_ACTIVITY_FOR_RESULT = 1004;                   //图片编辑草地跳转
    public static final int PICTURE_TAG_EDITE_ACTIVITY_FOR_RESULT_1 = 1005;                   //图片编辑草地跳转
    public static final int PICTURE_TAG_DIRECTION = 1010;                   //图片编辑草地跳转
    public static final int SHOP_CART_NUM = 1001;          //返回刷新购物车数量
    public static final int DDXQCODE = 1300;
    /**
     * A string value in the same naming family as the CJ int codes above.
     */
    public static final String CJ_RESULTSTRING = "grass_jt";
    public static final int GRASS_VIDEO_PUSH = 1026;                   //草地视频转发
    public static final String SEARCH_TYPE_PICTURE_TAG = "picture_tag";
    public static final String SEARCH_TYPE_VIDEO_TAG = "video_tag";

    public static final int GRASS_TAG_CLICK = 1025;
    public static final int GRASS_VIDEO_CLOSE = 1027;
    public static final String  INTENT_100001 = "100001";
    public static final String  INTENT_100002 = "100002";
    public static final int CREATE_PICTURE_TAG = 1024;                   //草地图片编辑返回值
    public static final int GRASS_VIDEO_CLOSE_2 = 1032;
    public static final int VIEW_PAGE_UPDATE = 1028;       //Viewpager 跟新
    public static final int VIDEO_SELECT_GOODS = 1029;       //视频选择商品页面
    public static final int PICTURE_ADD_MORE = 1030;       //图片选择页面多选
    public static final int PICTURE_ADD_DELETE = 1031;       //图片选择页面多选
    public static final int GRASS_PICTURE_ADD = 1033;       //首页进入
    public static final int SET_COVER_PICTURE = 1034;       //编辑草图片设置封面
    public static final int SET_COVER_PICTURE_CLOSE = 1035;       //编辑草图片设置封面
    public static final int RESULT_COVER_PICTURE = 1036;       //编辑草图片设置封面返回码
    public static final int RESOURCES_FRAGMENT = 1037;       //草详情显示资源编辑资源的
    /**
     * Passes "" as the default, so with nothing stored under access_token the caller gets an empty
     * string rather than null.
     */
    @NonNull
    public static String getToken() {
        return SPUtils.getInstance().getString("access_token", "");
    }

    /**
     * Same pattern as getToken: the stored user_id, or "" if it was never saved.
     */
    @NonNull
    public static String getUserId() {
        return SPUtils.getInstance().getString("user_id", "");
    }

    /**
     * The shop id is read from the instance_id key, with "" when absent.
     */
    @NonNull
    public static String getShopMallId() {
        return SPUtils.getInstance().getString("instance_id", "");
    }

    /**
     * A new string is built on each call by appending the page path to ShopApi_TEST.
     */
    public static String getMyLabourUnionUrl() {
        return ShopApi_TEST + "h5/H5/myLabourUnion.html";
    }

    public static String getAgentIndexUrl() {
        return ShopApi_TEST + "h5/agent/index.html";
    }

    public static String getAgentDetailUrl() {
        return ShopApi_TEST + "h5/agent/detail.html";
    }

    public static String getTeamIndexUrl() {
        return ShopApi_TEST + "h5/team/index.html";
    }

    public static String getTaskIndexUrl() {
        return ShopApi_TEST + "h5/task/index.html";
    }
}
