package com.bx.shopMall.entity;

import java.io.Serializable;

public class GoWXPayBean implements Serializable {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
