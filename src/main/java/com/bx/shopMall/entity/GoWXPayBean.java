package com.bx.shopMall.entity;

import java.io.Serializable;

public class GoWXPayBean implements Serializable {

    private com.bx.shopMall.pay.WxInfo data;

    public com.bx.shopMall.pay.WxInfo getData() {
        return data;
    }

    public void setData(com.bx.shopMall.pay.WxInfo data) {
        this.data = data;
    }
}
