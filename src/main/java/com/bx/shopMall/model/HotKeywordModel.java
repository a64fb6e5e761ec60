package com.bx.shopMall.model;

import java.io.Serializable;
import java.util.List;

public class HotKeywordModel implements Serializable {

    private List<String> search_keywords;

    public List<String> getSearch_keywords() {
        return search_keywords;
    }
}
