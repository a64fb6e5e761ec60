/*
 * Holds the details of one goods SKU: its prices, promotion type and time window, stock, images
 * and spec formats. Each field shares its name and type with the matching field of
 * LiveGoodsDetailLBean.GoodsSkuDetailBean, so values copy across one for one with no conversion,
 * but unlike that class this one implements Serializable.
 */
package com.bx.shopMall.entity;

import java.io.Serializable;

public class NewSkuGoodsDetailBean implements Serializable {
    /**
     * Prices are Strings here too, so they must be parsed before arithmetic, for example
     * Double.parseDouble("9.90") gives 9.9.
     */
    private String discount_price;
    /**
     * The time window is two plain ints that read 0 until set, and nothing checks that start_time
     * is earlier than end_time.
     */
    private int end_time;
    private String goods_spec_format;
    private String market_price;
    private String price;
    private int promotion_type;
    /**
     * An int id, unlike the String sku_id of ConfirmOrderInformationTwoBean.
     */
    private int sku_id;
    /**
     * The single image and the multi-image field are separate Strings; neither is derived from the
     * other.
     */
    private String sku_image;
    private String sku_images;
    private String sku_name;
    private String sku_spec_format;
    private int start_time;
    /**
     * Stored as given; nothing here changes it or stops it going negative.
     */
    private int stock;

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

    public String getGoods_spec_format() {
        return goods_spec_format;
    }

    public void setGoods_spec_format(String goods_spec_format) {
        this.goods_spec_format = goods_spec_format;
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

    public String getSku_images() {
        return sku_images;
    }

    public void setSku_images(String sku_images) {
        this.sku_images = sku_images;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getSku_spec_format() {
        return sku_spec_format;
    }

    public void setSku_spec_format(String sku_spec_format) {
        this.sku_spec_format = sku_spec_format;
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
}
