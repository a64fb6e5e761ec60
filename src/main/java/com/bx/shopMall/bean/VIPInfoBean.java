package com.bx.shopMall.bean;

import java.io.Serializable;

public class VIPInfoBean implements Serializable {

    private String level_name;
    private String remark;

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getRemark() {
        return remark;
    }
}
