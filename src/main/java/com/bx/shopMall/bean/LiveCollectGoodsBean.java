/*
 * Holds one page of a goods listing as plain data: a count, a page_count and a list of ListBean
 * rows, each carrying a product's prices, stock, review tallies, sales, site and SKU values plus
 * several int flags. The outer class and its nested ListBean only store and return values, and
 * nothing is computed, validated or cross-checked between fields. So count and the list's size can
 * disagree if the incoming data does. Fields keep their snake_case spelling, so any
 * reflection-based mapper or serializer that binds by field name sees exactly these names.
 */
package com.bx.shopMall.bean;

import java.util.List;

public class LiveCollectGoodsBean {

    /**
     * Plain int that is 0 until set; the class never compares it with list.size() or with
     * page_count.
     */
    private int count;
    private int page_count;
    /**
     * Null until setList runs, so a caller iterating getList() needs a null check; an empty list
     * is stored as given.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    /**
     * Returns the stored reference itself, not a copy, so a change a caller makes to this list
     * shows up in every later getList call.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given list as is, including null.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so its instances exist on their own without an enclosing
     * LiveCollectGoodsBean and can be built directly for each list element.
     */
    public static class ListBean {

        /**
         * The int flags (can_living, has_collect and each is_ field) default to 0 when unset, and
         * no setter limits them to particular values, so a caller must compare against whatever
         * values its data source sends.
         */
        private int can_living;
        /**
         * The amounts discount_price, market_price, price, live_commission_percent and
         * anchor_make_money are Strings, so arithmetic or ordering needs parsing first, and a null
         * or non-numeric value fails at that parse, not here.
         */
        private String discount_price;
        /**
         * end_time and start_time are ints, not longs, and the bean never checks that start_time
         * comes before end_time.
         */
        private int end_time;
        /**
         * evaluate and the three evaluate_ tallies are independent ints; nothing checks that the
         * tallies add up to evaluate.
         */
        private int evaluate;
        private int evaluate_chaping;
        private int evaluate_haoping;
        private int evaluate_zhongping;
        /**
         * goods_id is a String while sku_id, site_id and website_id are ints, so matching ids
         * across these fields or other beans needs a conversion on one side.
         */
        private String goods_id;
        private String goods_image;
        private String goods_name;
        private String goods_spec_format;
        private int has_collect;
        private String introduction;
        private int is_free_shipping;
        private int is_inlive;
        private int is_inlivewindow;
        private int is_new;
        private int is_own;
        private int is_recommand;
        private int is_virtual;
        private String live_commission_percent;
        private String market_price;
        private String price;
        private int promotion_type;
        /**
         * sale_num and stock are plain ints with no floor, so negative values pass through
         * unchanged.
         */
        private int sale_num;
        private int site_id;
        private String site_name;
        private int sku_id;
        private String sku_image;
        private String sku_name;
        private int start_time;
        private int stock;
        private int website_id;

        /**
         * Declared apart from the other fields and its accessors come first in the class, but it
         * behaves like the other String amounts.
         */
        private String anchor_make_money;

        /**
         * Like every accessor here, only reads or writes the one field, with no side effects on
         * other fields.
         */
        public int getIs_inlivewindow() {
            return is_inlivewindow;
        }

        public void setIs_inlivewindow(int is_inlivewindow) {
            this.is_inlivewindow = is_inlivewindow;
        }

        public String getAnchor_make_money() {
            return anchor_make_money;
        }

        public void setAnchor_make_money(String anchor_make_money) {
            this.anchor_make_money = anchor_make_money;
        }

        public int getCan_living() {
            return can_living;
        }

        public void setCan_living(int can_living) {
            this.can_living = can_living;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(int evaluate) {
            this.evaluate = evaluate;
        }

        public int getEvaluate_chaping() {
            return evaluate_chaping;
        }

        public void setEvaluate_chaping(int evaluate_chaping) {
            this.evaluate_chaping = evaluate_chaping;
        }

        public int getEvaluate_haoping() {
            return evaluate_haoping;
        }

        public void setEvaluate_haoping(int evaluate_haoping) {
            this.evaluate_haoping = evaluate_haoping;
        }

        public int getEvaluate_zhongping() {
            return evaluate_zhongping;
        }

        public void setEvaluate_zhongping(int evaluate_zhongping) {
            this.evaluate_zhongping = evaluate_zhongping;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_spec_format() {
            return goods_spec_format;
        }

        public void setGoods_spec_format(String goods_spec_format) {
            this.goods_spec_format = goods_spec_format;
        }

        public int getHas_collect() {
            return has_collect;
        }

        public void setHas_collect(int has_collect) {
            this.has_collect = has_collect;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getIs_free_shipping() {
            return is_free_shipping;
        }

        public void setIs_free_shipping(int is_free_shipping) {
            this.is_free_shipping = is_free_shipping;
        }

        public int getIs_inlive() {
            return is_inlive;
        }

        public void setIs_inlive(int is_inlive) {
            this.is_inlive = is_inlive;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public int getIs_own() {
            return is_own;
        }

        public void setIs_own(int is_own) {
            this.is_own = is_own;
        }

        public int getIs_recommand() {
            return is_recommand;
        }

        public void setIs_recommand(int is_recommand) {
            this.is_recommand = is_recommand;
        }

        public int getIs_virtual() {
            return is_virtual;
        }

        public void setIs_virtual(int is_virtual) {
            this.is_virtual = is_virtual;
        }

        public String getLive_commission_percent() {
            return live_commission_percent;
        }

        public void setLive_commission_percent(String live_commission_percent) {
            this.live_commission_percent = live_commission_percent;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_type(int promotion_type) {
            this.promotion_type = promotion_type;
        }

        public int getSale_num() {
            return sale_num;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }

        public int getSite_id() {
            return site_id;
        }

        public void setSite_id(int site_id) {
            this.site_id = site_id;
        }

        public String getSite_name() {
            return site_name;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public String getSku_image() {
            return sku_image;
        }

        public void setSku_image(String sku_image) {
            this.sku_image = sku_image;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getWebsite_id() {
            return website_id;
        }

        public void setWebsite_id(int website_id) {
            this.website_id = website_id;
        }
    }
}
