/*
 * Wraps a list of coupon entries so the whole set can be passed around as one Serializable object,
 * and each entry is an inner bean of coupon fields with plain accessors. getList returns the
 * stored list itself, so changes made through it show up in the model. The list stays null until
 * setList is called.
 */
package com.bx.shopMall.model;

import java.io.Serializable;
import java.util.List;

public class GoodsCouponModel implements Serializable {

    /**
     * The list may be null or empty, so callers should check it before iterating.
     */
    private List<GoodsCouponDataModel> list;

    public List<GoodsCouponDataModel> getList() {
        return list;
    }

    public void setList(List<GoodsCouponDataModel> list) {
        this.list = list;
    }

    /**
     * This is a non-static inner class, so building one directly needs an enclosing instance, e.g.
     * model.new GoodsCouponDataModel(), and each entry keeps a reference to that outer object.
     */
    public class GoodsCouponDataModel {

        /**
         * start_time and end_time are raw longs with no unit and no ordering check, so nothing
         * stops end_time from being below start_time.
         */
        private long    start_time;
        private long    end_time;
        private int     coupon_type_id;
        private String  coupon_name;
        private int     site_id;
        /**
         * Amounts are Strings that are never parsed here, so money, discount and at_least all need
         * parsing before any numeric use.
         */
        private String  money;
        private String  discount;
        private String  at_least;
        /**
         * fetched and max_fetch are independent ints that nothing compares, so a check such as
         * fetched >= max_fetch must be made by callers; fetch_out is not derived from them either.
         */
        private int     fetched;      //已领取数量
        private int     fetch_out;    //是否领完
        private int     max_fetch;    //最大数量
        /**
         * goods_type is an int and type is a String, holding separate codes whose values are not
         * checked here.
         */
        private int     goods_type;   //优惠券适用商品类型
        private String  type;         //优惠券类型
        private int     validity_type;  //有效期类型

        public int getValidity_type() {
            return validity_type;
        }

        public void setValidity_type(int validity_type) {
            this.validity_type = validity_type;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public int getCoupon_type_id() {
            return coupon_type_id;
        }

        public void setCoupon_type_id(int coupon_type_id) {
            this.coupon_type_id = coupon_type_id;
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

        public String getAt_least() {
            return at_least;
        }

        public void setAt_least(String at_least) {
            this.at_least = at_least;
        }

        public long getEnd_time() {
            return end_time;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getFetched() {
            return fetched;
        }

        public void setFetched(int fetched) {
            this.fetched = fetched;
        }

        public int getFetch_out() {
            return fetch_out;
        }

        public void setFetch_out(int fetch_out) {
            this.fetch_out = fetch_out;
        }

        public int getMax_fetch() {
            return max_fetch;
        }

        public void setMax_fetch(int max_fetch) {
            this.max_fetch = max_fetch;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
