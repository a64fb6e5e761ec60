package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

public class HomeHotGoodsBean implements Serializable {

    private GoodsListBean goods_list;
    private InfoBean info;

    public GoodsListBean getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(GoodsListBean goods_list) {
        this.goods_list = goods_list;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class GoodsListBean implements Serializable {

        private List<HomeRecommendBean.ListBean> list;

        public List<HomeRecommendBean.ListBean> getList() {
            return list;
        }

        public void setList(List<HomeRecommendBean.ListBean> list) {
            this.list = list;
        }
    }

    public static class InfoBean implements Serializable {

        private String topic_name;

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }
    }
}
