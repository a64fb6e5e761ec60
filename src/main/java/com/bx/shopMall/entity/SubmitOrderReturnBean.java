package com.bx.shopMall.entity;

import java.io.Serializable;

public class SubmitOrderReturnBean implements Serializable {

    private String orderIdArr;
    private String outTradeNo;

    public String getOrderIdArr() {
        return orderIdArr;
    }

    public void setOrderIdArr(String orderIdArr) {
        this.orderIdArr = orderIdArr;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

}
