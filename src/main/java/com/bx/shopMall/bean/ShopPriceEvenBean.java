package com.bx.shopMall.bean;

import java.io.Serializable;

public class ShopPriceEvenBean implements Serializable {

    private String type;
    private int num;
    private int cart_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }
}
