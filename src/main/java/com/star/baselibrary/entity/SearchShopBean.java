package com.star.baselibrary.entity;

import java.io.Serializable;

public class SearchShopBean implements Serializable {

    private java.util.List<ListBean> list;

    public java.util.List<ListBean> getList() {
        return list;
    }


    public static class ListBean implements Serializable {

        private int goods_id;
        private int site_id;
        private String site_name;
        private int sku_id;
        private String sku_image;
        private String sku_name;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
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
    }
}
