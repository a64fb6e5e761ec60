package com.bx.shopMall.bean;

import java.io.Serializable;

public class BankListBean implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
