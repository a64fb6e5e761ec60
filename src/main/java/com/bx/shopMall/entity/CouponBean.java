package com.bx.shopMall.entity;

import java.io.Serializable;

public class CouponBean implements Serializable {

    private int coupon_id;
    private String coupon_money;

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }
}
