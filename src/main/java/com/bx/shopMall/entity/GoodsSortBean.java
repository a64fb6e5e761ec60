package com.bx.shopMall.entity;

import java.io.Serializable;

public class GoodsSortBean implements Serializable {

    private String cate_name;
    private int cate_id;
    public int getCate_id() { return cate_id; }
    private int goods_num;
    private boolean select;
    private int cate_id;

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }
}
