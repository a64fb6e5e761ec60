/*
 * Pairs one ShopInfoBean with a list of ShopClassifyBean entries so both travel together as a
 * single Serializable object; the class only stores and returns them.
 */
package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

public class ShopBean implements Serializable {

    private ShopInfoBean shopInfoBean;
    /**
     * Null until set, and the getter returns the stored list itself rather than a copy.
     */
    private List<ShopClassifyBean> shopClassifyBeans;

    public ShopInfoBean getShopInfoBean() {
        return shopInfoBean;
    }

    public void setShopInfoBean(ShopInfoBean shopInfoBean) {
        this.shopInfoBean = shopInfoBean;
    }

    public List<ShopClassifyBean> getShopClassifyBeans() {
        return shopClassifyBeans;
    }

    public void setShopClassifyBeans(List<ShopClassifyBean> shopClassifyBeans) {
        this.shopClassifyBeans = shopClassifyBeans;
    }
}
