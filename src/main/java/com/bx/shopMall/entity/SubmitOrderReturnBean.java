package com.bx.shopMall.entity;

import java.io.Serializable;
import java.util.List;

public class SubmitOrderReturnBean implements Serializable {

    private List<String> orderIdArr;
    private String outTradeNo;

    public List<String> getOrderIdArr() {
        return orderIdArr;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
