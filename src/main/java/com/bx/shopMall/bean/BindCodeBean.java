package com.bx.shopMall.bean;

import java.io.Serializable;

public class BindCodeBean implements Serializable {

    private String key;

    public String getKey() {
        return key;
    }
}
