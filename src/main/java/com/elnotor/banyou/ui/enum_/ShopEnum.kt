/*
 * Gives names to the numeric status codes for shop and anchor applications, and each constant
 * returns its own code from stats(). Negative codes mark failure, disabled or abnormal states,
 * small positive codes mark shop application stages, and codes from 10000 mark anchor application
 * stages. The constructor argument is not stored as a property, so stats() is the only way to read
 * a constant's code. The constants are not declared in numeric order, so ordinal does not follow
 * the code.
 */
package com.elnotor.banyou.ui.enum_

enum class ShopEnum(i: Int) {


    APPLY_FAILURE_REFUSE(-1) { override fun stats() = -1 }, // 审核失败/拒绝
    SUCCESSFULLY_OPENED(1) { override fun stats() = 1 },// 开店成功
    SUCCESSFUL_APPLICATION_PENDING_REVIEW(2) { override fun stats() = 2 },  // 申请成功,待审核
    UNKNOWN_MISTAKE(-9) {override fun stats() = -9},//未知错误
    OPEN_ANCHOR_IN_THE_BACKGROUND(10009) { override fun stats() = 10009},//后台开启主播
    SUCCESSFUL_APPLICATION_WITHOUT_PAYMENT(7) { override fun stats() = 7 },//申请成功,未付款
    NOT_REVIEWED_PENDING_PAYMENT(6) { override fun stats() = 6 },//待审核，待付款
    DEFAULT(0) { override fun stats() = 0 },  // 默认
    AUDIT_FAILURE(3) { override fun stats() = 3 },  //审核失败
    ANCHOR_APPLICATION(10001) { override fun stats() = 10001},//成为主播
    ANCHOR_APPLICATION_SUCCESSFUL(10002) { override fun stats() = 10002},//主播申请成功
    REAL_NAME_REVIEW(10003) { override fun stats() = 10003},//实名认证审核中
    REAL_NAME_DISMISSAL(10004) { override fun stats() = 10004},//实名认证被驳回
    STORE_DISABLED(-3) { override fun stats() = -3},//店铺被禁用
    SHOP_ABNORMAL(-2) { override fun stats() = -2},//店铺异常
    ANCHOR_UNION_APPLICATION_REJECTED(10005) { override fun stats() = 10005},//主播公会申请被驳回
    THE_ANCHOR_HAS_NO_UNION_REVIEW(10006) { override fun stats() = 10006},//主播没有公会商审核
    PLATFORM_REVIEW_REJECTED(10008) { override fun stats() = 10008},//平台审核被驳回
    AWAITING_PLATFORM_REVIEW(10007) { override fun stats() = 10007},//等待平台审核
    UNNAMED(10010) { override fun stats() = 10010},//无名字实名认证
    TO_BE_THE_ANCHOR(10000) { override fun stats() = 10000},//成为主播
    /**
     * The semicolon ends the constant list; it must be there before the member declaration below.
     */
    ;

    /**
     * Each constant overrides this to return the number given to its constructor; for example,
     * STORE_DISABLED gives -3.
     */
    abstract fun stats(): Int

}
