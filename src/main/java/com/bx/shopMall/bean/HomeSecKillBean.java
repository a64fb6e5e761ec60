package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

public class HomeSecKillBean implements Serializable {

    private List<GoodsListBean> goods_list;
    private long left_seconds;
    private String name;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public long getLeft_seconds() {
        return left_seconds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class GoodsListBean implements Serializable {

        private int id;
        private String goods_name;
        private String seckill_price;
        private String sku_image;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public String getSku_image() {
            return sku_image;
        }

        public void setSku_image(String sku_image) {
            this.sku_image = sku_image;
        }
    }
}
