package com.star.baselibrary.bean;

import java.io.Serializable;

public class CustomerInforBean implements Serializable {

    private String diy_link;
    private String im_link;
    private String kefu_type;
    private String qq;
    private String service_uid;
    private String wechat;

    public String getDiy_link() {
        return diy_link;
    }

    public String getIm_link() {
        return im_link;
    }

    public String getKefu_type() {
        return kefu_type;
    }

    public String getQq() {
        return qq;
    }

    public String getService_uid() {
        return service_uid;
    }

    public String getWechat() {
        return wechat;
    }
}
