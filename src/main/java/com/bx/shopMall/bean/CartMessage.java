/*
 * Carries one cart entry keyed by goods_id and site_id, with either a quantity or a selection
 * flag; the constructor used decides which of the two is set, and the other keeps its Java default
 * (0 or false).
 */
package com.bx.shopMall.bean;

public class CartMessage {
    private int goods_id;
    private int site_id;
    private int num;
    private boolean select_status;

    public CartMessage() {

    }

    /**
     * Sets the selection flag only; num stays 0 unless setNum is called later.
     */
    public CartMessage(int goods_id, int site_id, boolean select_status) {
        this.goods_id = goods_id;
        this.site_id = site_id;
        this.select_status = select_status;
    }

    public CartMessage(int goods_id, int site_id, int num) {
        this.goods_id = goods_id;
        this.site_id = site_id;
        this.num = num;
    }

    @Override
    public String toString() {
        // All four fields are printed, whichever were set: new CartMessage(5, 2, 3) gives
        // {goods_id=5, site_id=2, select_status=false, num=3}.
        return "{" +
                "goods_id=" + goods_id +
                ", site_id=" + site_id +
                ", select_status=" + select_status +
                ", num=" + num +
                '}';
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public boolean isSelect_status() {
        return select_status;
    }

    public void setSelect_status(boolean select_status) {
        this.select_status = select_status;
    }
}
