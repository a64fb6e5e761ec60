package com.bx.shopMall.entity;

import java.io.Serializable;
import java.util.List;

public class RecommendGoodsBean implements Serializable {

    private List<IcosBean> icos;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class IcosBean implements Serializable {

        private String ico;
        private String title;

        public String getIco() {
            return ico;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class ListBean implements Serializable {

        private String anchor_make_money;
        private String discount_price;
        private String goods_name;
        private int is_inlivewindow;
        private String price;
        private int sale_num;
        private String site_name;
        private String sku_image;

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

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getIs_inlivewindow() {
            return is_inlivewindow;
        }

        public void setIs_inlivewindow(int is_inlivewindow) {
            this.is_inlivewindow = is_inlivewindow;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getSale_num() {
            return sale_num;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }

        public String getSite_name() {
            return site_name;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public String getSku_image() {
            return sku_image;
        }

        public void setSku_image(String sku_image) {
            this.sku_image = sku_image;
        }
    }
}
