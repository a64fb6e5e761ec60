package com.bx.shopMall.entity;

import java.io.Serializable;

public class GoZFBPayBean implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
