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

    public void setDiy_link(String diy_link) {
        this.diy_link = diy_link;
    }

    public String getIm_link() {
        return im_link;
    }

    public void setIm_link(String im_link) {
        this.im_link = im_link;
    }

    public String getKefu_type() {
        return kefu_type;
    }

    public void setKefu_type(String kefu_type) {
        this.kefu_type = kefu_type;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getService_uid() {
        return service_uid;
    }

    public void setService_uid(String service_uid) {
        this.service_uid = service_uid;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
