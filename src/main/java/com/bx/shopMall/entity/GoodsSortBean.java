package com.bx.shopMall.entity;

import java.io.Serializable;

public class GoodsSortBean implements Serializable {

    private String cate_name;
    private int goods_num;
    private boolean select;
    private int cate_id;

    public String getCate_name() {
        return cate_name;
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
}
