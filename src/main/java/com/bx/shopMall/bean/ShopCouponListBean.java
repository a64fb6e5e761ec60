/*
 * Describes one coupon offer as plain Serializable data: site, name, money or discount amount,
 * threshold, fetch limit and validity fields. No member interprets the values, so choosing between
 * money and discount, or between end_time and fixed_term, is left to the code that reads the bean.
 */
package com.bx.shopMall.bean;

import java.io.Serializable;

public class ShopCouponListBean implements Serializable {

    private int site_id;
    private String coupon_name;
    /**
     * money, discount and at_least are Strings, so they must be parsed before comparing an order
     * total with at_least or applying money or discount.
     */
    private String money;
    private String discount;
    /**
     * An int with no bounds check that is also 0 when never set, so 0 here does not prove the
     * source sent a limit.
     */
    private int max_fetch;
    private String at_least;
    /**
     * end_time, fixed_term and validity_type are stored side by side, but the class itself never
     * relates the three.
     */
    private int end_time;
    private int fixed_term;
    private int validity_type;
    private int goods_type;
    private String site_name;
    /**
     * A String, while goods_type and validity_type are ints, so checks on it compare text.
     */
    private String type;
    /**
     * Defaults to 0 when unset, so a missing id cannot be told apart from a real id of 0.
     */
    private int coupon_type_id;

    public int getCoupon_type_id() {
        return coupon_type_id;
    }

    public void setCoupon_type_id(int coupon_type_id) {
        this.coupon_type_id = coupon_type_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getMax_fetch() {
        return max_fetch;
    }

    public void setMax_fetch(int max_fetch) {
        this.max_fetch = max_fetch;
    }

    public String getAt_least() {
        return at_least;
    }

    public void setAt_least(String at_least) {
        this.at_least = at_least;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getValidity_type() {
        return validity_type;
    }

    public void setValidity_type(int validity_type) {
        this.validity_type = validity_type;
    }

    public int getFixed_term() {
        return fixed_term;
    }

    public void setFixed_term(int fixed_term) {
        this.fixed_term = fixed_term;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }
}
