package com.bx.shopMall.bean;

import java.io.Serializable;

public class ExplainingGoodsListBean implements Serializable {

    private String goods_img;
    private String goods_name;

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
}
