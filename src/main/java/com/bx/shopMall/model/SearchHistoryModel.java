package com.bx.shopMall.model;

import java.io.Serializable;
import java.util.List;

public class SearchHistoryModel implements Serializable {

    private String name;
    private int type;
    private List<String> historys;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getHistorys() {
        return historys;
    }

    public void setHistorys(List<String> historys) {
        this.historys = historys;
    }
}
