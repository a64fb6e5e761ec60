package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

public class MyCollectGoodsBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String anchor_make_money;
        private String discount_price;
        private String goods_id;
        private int is_inlivewindow;
        private String sale_num;
        private String shop_type;
        private String short_title;
        private int site_id;
        private String sku_id;
        private String sku_image;
        private String sku_name;
        private int stock;

        public String getAnchor_make_money() {
            return anchor_make_money;
        }

        public void setAnchor_make_money(String anchor_make_money) {
            this.anchor_make_money = anchor_make_money;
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

        public int getIs_inlivewindow() {
            return is_inlivewindow;
        }

        public void setIs_inlivewindow(int is_inlivewindow) {
            this.is_inlivewindow = is_inlivewindow;
        }

        public String getSale_num() {
            return sale_num;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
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

        public int getSite_id() {
            return site_id;
        }

        public void setSite_id(int site_id) {
            this.site_id = site_id;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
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

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }
}
