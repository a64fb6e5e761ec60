package com.bx.shopMall.entity;

import java.io.Serializable;

public class UploadImgVideoBean implements Serializable {
    /** Where the uploaded picture or video is served. */
    private String url;

    public String getUrl() {
        return url;
    }
}
