/*
 * Single-method callback that hands one selected ShopCouponListBean to its implementer.
 */
package com.bx.shopMall.interfaces;

import com.bx.shopMall.bean.ShopCouponListBean;

/**
 * Describe 店铺优惠券点击监听
 */

public interface OnShopSelectedListener {



    void onSelected(ShopCouponListBean coupon);


}
