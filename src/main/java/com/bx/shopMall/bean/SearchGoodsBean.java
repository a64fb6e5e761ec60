/*
 * Holds one search result row, namely an int goodId, an fmUrl string, a name and a store string;
 * it can be built empty and filled through setters, or filled at once through the four-argument
 * constructor.
 */
package com.bx.shopMall.bean;

import java.io.Serializable;

public class SearchGoodsBean implements Serializable {

    private int goodId;

    private String fmUrl;

    private String goodsName;

    private String goodsStore;

    /**
     * Leaves goodId at 0 and the three strings null, so code that builds an instance reflectively
     * or fills it through setters can start from here.
     */
    public SearchGoodsBean() {
    }

    /**
     * Assigns all four fields in one step, storing the arguments as given with no null checks.
     */
    public SearchGoodsBean(int goodId, String fmUrl, String goodsName, String goodsStore) {
        this.goodId = goodId;
        this.fmUrl = fmUrl;
        this.goodsName = goodsName;
        this.goodsStore = goodsStore;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getFmUrl() {
        return fmUrl;
    }

    public void setFmUrl(String fmUrl) {
        this.fmUrl = fmUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsStore() {
        return goodsStore;
    }

    public void setGoodsStore(String goodsStore) {
        this.goodsStore = goodsStore;
    }
}
