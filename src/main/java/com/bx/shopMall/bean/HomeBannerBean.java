package com.bx.shopMall.bean;

import java.io.Serializable;

public class HomeBannerBean implements Serializable {

    private String background_pic;
    private String adv_image;
    private String adv_url;

    public String getBackground_pic() {
        return background_pic;
    }

    public String getAdv_image() {
        return adv_image;
    }

    public String getAdv_url() {
        return adv_url;
    }
}
