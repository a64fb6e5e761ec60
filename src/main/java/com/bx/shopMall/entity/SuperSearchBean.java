package com.bx.shopMall.entity;

import java.io.Serializable;

public class SuperSearchBean implements Serializable {

    private int add_bag;
    private int add_window;
    private String commission;
    private String discount_price;
    private String goods_id;
    private String img;
    private String price;
    private String shop_type;
    private String short_title;
    private String title;
    private String volume;

    public int getAdd_bag() {
        return add_bag;
    }

    public void setAdd_bag(int add_bag) {
        this.add_bag = add_bag;
    }

    public int getAdd_window() {
        return add_window;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
