package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

public class ShopNewGoodsBean implements Serializable {

    private List<DayListBean> day_list;

    public List<DayListBean> getDay_list() {
        return day_list;
    }

    public static class DayListBean implements Serializable {

        private List<GoodListBean> good_list;
        private String update_time;

        public List<GoodListBean> getGood_list() {
            return good_list;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public static class GoodListBean implements Serializable {

            private String goods_name;
            private String price;
            private int sale_num;
            private int sku_id;
            private String sku_image;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getSale_num() {
                return sale_num;
            }

            public void setSale_num(int sale_num) {
                this.sale_num = sale_num;
            }

            public int getSku_id() {
                return sku_id;
            }

            public void setSku_id(int sku_id) {
                this.sku_id = sku_id;
            }

            public String getSku_image() {
                return sku_image;
            }

            public void setSku_image(String sku_image) {
                this.sku_image = sku_image;
            }
        }
    }
}
