package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

public class HomeRubikBean implements Serializable {

    private MagicBarBean magic_bar;

    public MagicBarBean getMagic_bar() {
        return magic_bar;
    }

    public static class MagicBarBean implements Serializable {

        private List<ChildBean> child;

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean implements Serializable {

            private String app_url;
            private String image_url;

            public String getApp_url() {
                return app_url;
            }

            public void setApp_url(String app_url) {
                this.app_url = app_url;
            }

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
