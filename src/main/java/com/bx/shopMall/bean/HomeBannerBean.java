package com.bx.shopMall.bean;

import java.io.Serializable;

public class HomeBannerBean implements Serializable {

    private String background_pic;

    public String getBackground_pic() {
        return background_pic;
    }

    public void setBackground_pic(String background_pic) {
        this.background_pic = background_pic;
    }

}
