package com.bx.shopMall.entity;

import java.io.Serializable;
import java.util.List;

public class ShopRechargeMoneyBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String buy_price;
        private String face_value;
        private String growth;
        private String point;
        private boolean select;
        private int recharge_id;

        public String getBuy_price() {
            return buy_price;
        }

        public String getFace_value() {
            return face_value;
        }

        public String getGrowth() {
            return growth;
        }

        public String getPoint() {
            return point;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getRecharge_id() {
            return recharge_id;
        }
    }
}
