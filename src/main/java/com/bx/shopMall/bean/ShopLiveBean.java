package com.bx.shopMall.bean;

import java.io.Serializable;

public class ShopLiveBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
