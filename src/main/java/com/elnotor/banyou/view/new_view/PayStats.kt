/*
 * Lists the outcomes that a review, payment, store-opening, union-certification or Alipay-binding
 * result can take. The union states come in pairs, with and without a _WITH_BUTTONS suffix. The
 * constants hold no data. Their ordinals follow declaration order, so inserting a constant shifts
 * the ordinal of every constant after it.
 */
package com.elnotor.banyou.view.new_view

enum class PayStats {

    UNDER_REVIEW,                                 // 审核中

    AUDIT_FAILURE,                                // 审核失败

    PAYMENT_FAILED,                               // 支付失败

    SUCCESSFUL_REVIEW,                            // 审核成功

    SUCCESSFUL_REVIEW_IS_STORE,                   // 审核成功是否为开店支付

    LIVE_SUCCESSFUL_APPLY_TO_OPEN_STORE,          // 直播审核成功申请到开店

    SUCCESSFUL_REVIEW_UNPAY,                      // 审核成功未支付

    PAY_SUCCESS,                                   // 支付成功

    LIVE_OPEN_SUCCESS,                            // 开店成功

    LIVE_UNION_APPROVAL,                          // 联盟认证审核成功

    LIVE_UNION_DENY,                              // 联盟认证审核拒绝

    LIVE_UNION_UNDER_REVIEW,                      // 联盟认证审核中

    LIVE_UNION_APPROVAL_WITH_BUTTONS,             // 联盟有按钮开店成功状态

    LIVE_UNION_DENY_WITH_BUTTONS,                 // 联盟有按钮被拒绝状态

    LIVE_UNION_UNDER_REVIEW_WITH_BUTTONS,         // 联盟有按钮审核中状态

    ALIPAY_BINDING_FAILED,                        // 支付宝绑定失败

    ALIPAY_BINDING_SUCCESS,                       // 支付宝绑定成功

    OTHER,
}
