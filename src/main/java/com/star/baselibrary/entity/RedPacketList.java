package com.star.baselibrary.entity;

import java.io.Serializable;
import java.util.List;

public class RedPacketList implements Serializable {

    private List<RedListBean> redList;
    private int reciveCount;
    private int redCount;

    public List<RedListBean> getRedList() {
        return redList;
    }

    public int getReciveCount() {
        return reciveCount;
    }

    public int getRedCount() {
        return redCount;
    }

    public static class RedListBean implements Serializable {

        private String avatar;
        private String create_time;
        private String money;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }

        public String getUsername() {
            return username;
        }
    }
}
