package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

public class BalanceDetailItemBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String account_data;
        private long create_time;
        private String type_name;

        public String getAccount_data() {
            return account_data;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
