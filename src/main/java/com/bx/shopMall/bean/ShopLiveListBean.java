package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

public class ShopLiveListBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private Shopmsg shopmsg;
        private String title;

        public Shopmsg getShopmsg() {
            return shopmsg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class Shopmsg implements Serializable {

            private String site_name;

            public String getSite_name() {
                return site_name;
            }

            public void setSite_name(String site_name) {
                this.site_name = site_name;
            }
        }
    }
}
