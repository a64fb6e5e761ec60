/*
 * Plain serializable data holder for one goods item's promotion data: three optional lists
 * (manjian entries, rule entries and coupons) plus one commission record, each typed by a nested
 * static class. Setters store the given reference as is, and getters hand back that same
 * reference. isVisible reads only the three lists and folds them into one flag; commission_info
 * plays no part in it. Nothing here checks, parses or converts the values it holds.
 */
package com.bx.shopMall.model;

import java.io.Serializable;
import java.util.List;

public class GoodsManjianModel implements Serializable{



    private List<GoodsManjianInfo> manjian_info;
    private List<GoodsRuleJson> rule_json_app;
    private List<GoodsCouponInfo> coupon_info;

    /**
     * Returns true only when all three lists are null or have no elements; one entry in any of
     * them makes it false. For example, manjian_info empty, rule_json_app null and coupon_info
     * holding one coupon gives false. A model carrying only commission_info still gives true.
     */
    public boolean isVisible(){
        // Each clause leans on short-circuit || so that size() is only reached for a list that is
        // not null.
        if((manjian_info==null||(manjian_info!=null&&manjian_info.size()==0))&&
                (rule_json_app==null||(rule_json_app!=null&&rule_json_app.size()==0))&&
                (coupon_info==null||(coupon_info!=null&&coupon_info.size()==0))){
            return true;
        }
        return false;
    }
    public List<GoodsRuleJson> getRule_json_app() {
        return rule_json_app;
    }

    public void setRule_json_app(List<GoodsRuleJson> rule_json_app) {
        this.rule_json_app = rule_json_app;
    }

    public List<GoodsCouponInfo> getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(List<GoodsCouponInfo> coupon_info) {
        this.coupon_info = coupon_info;
    }

    public GoodsCommissionInfo getCommission_info() {
        return commission_info;
    }

    public void setCommission_info(GoodsCommissionInfo commission_info) {
        this.commission_info = commission_info;
    }

    /**
     * Declared after its accessors, which Java allows because methods may use fields declared
     * anywhere in the class.
     */
    private GoodsCommissionInfo commission_info;
    /**
     * Holds commission_money as a String, so any caller doing arithmetic with it must parse it
     * first.
     */
    public static class GoodsCommissionInfo {

        private String commission_money;
        public String getCommission_money() {
            return commission_money;
        }

        public void setCommission_money(String commission_money) {
            this.commission_money = commission_money;
        }

    }


    public List<GoodsManjianInfo> getManjian_info() {
        return manjian_info;
    }

    public void setManjian_info(List<GoodsManjianInfo> manjian_info) {
        this.manjian_info = manjian_info;
    }


    public static class GoodsCouponInfo {


        /**
         * at_least and money are Strings here, while GoodsRuleJson holds its amounts as ints, so
         * the two cannot be compared without conversion.
         */
        private int coupon_type_id;
        private String at_least;
        private String money;

        public int getCoupon_type_id() {
            return coupon_type_id;
        }

        public void setCoupon_type_id(int coupon_type_id) {
            this.coupon_type_id = coupon_type_id;
        }

        public String getAt_least() {
            return at_least;
        }

        public void setAt_least(String at_least) {
            this.at_least = at_least;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * Both amounts are plain ints and default to 0 when never set.
     */
    public static class GoodsRuleJson {
        private int money;
        private int discount_money;

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getDiscount_money() {
            return discount_money;
        }

        public void setDiscount_money(int discount_money) {
            this.discount_money = discount_money;
        }

    }

    public static class GoodsManjianInfo {
        private int manjian_id;
        private int site_id;
        private int manjian_type;
        private int status;
        /**
         * start_time and end_time are ints, so they cannot hold values above Integer.MAX_VALUE,
         * and they stay 0 until set.
         */
        private int start_time;
        private int end_time;
        private String manjian_name;
        /**
         * All ids sit in one String; this class does no splitting or lookup on it.
         */
        private String goods_ids;

        public int getManjian_id() {
            return manjian_id;
        }

        public void setManjian_id(int manjian_id) {
            this.manjian_id = manjian_id;
        }

        public int getSite_id() {
            return site_id;
        }

        public void setSite_id(int site_id) {
            this.site_id = site_id;
        }

        public int getManjian_type() {
            return manjian_type;
        }

        public void setManjian_type(int manjian_type) {
            this.manjian_type = manjian_type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public String getManjian_name() {
            return manjian_name;
        }

        public void setManjian_name(String manjian_name) {
            this.manjian_name = manjian_name;
        }

        public String getGoods_ids() {
            return goods_ids;
        }

        public void setGoods_ids(String goods_ids) {
            this.goods_ids = goods_ids;
        }
    }
}
