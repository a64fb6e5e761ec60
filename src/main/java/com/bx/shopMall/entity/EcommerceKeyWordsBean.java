package com.bx.shopMall.entity;

import java.io.Serializable;

public class EcommerceKeyWordsBean implements Serializable {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
