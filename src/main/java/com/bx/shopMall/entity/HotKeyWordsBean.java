package com.bx.shopMall.entity;

import java.io.Serializable;
import java.util.List;

public class HotKeyWordsBean implements Serializable {

    private List<String> search_keywords;

    public List<String> getSearch_keywords() {
        return search_keywords;
    }
}
