package com.bx.shopMall.bean;

import java.io.Serializable;

public class EcommerceRecommendShopTypeBean implements Serializable {

    private int cate_id;
    private String name;

    public int getCate_id() {
        return cate_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
