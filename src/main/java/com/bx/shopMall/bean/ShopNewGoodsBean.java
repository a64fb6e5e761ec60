package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

public class ShopNewGoodsBean implements Serializable {

    private List<DayListBean> day_list;

    public List<DayListBean> getDay_list() {
        return day_list;
    }

    public void setDay_list(List<DayListBean> day_list) {
        this.day_list = day_list;
    }

    public static class DayListBean implements Serializable {

        private List<GoodListBean> good_list;
        private String update_time;

        public List<GoodListBean> getGood_list() {
            return good_list;
        }

        public void setGood_list(List<GoodListBean> good_list) {
            this.good_list = good_list;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public static class GoodListBean implements Serializable {
        }
    }
}
