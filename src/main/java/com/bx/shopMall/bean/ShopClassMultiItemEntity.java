/*
 * Tags one row of a multi-type list as a title or a classify entry. getItemType returns the stored
 * type so a MultiItemEntity adapter can choose the row's layout, with the row data held in
 * shopClassifyBean or childListBean.
 */
package com.bx.shopMall.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ShopClassMultiItemEntity implements MultiItemEntity, Serializable {

    /**
     * Defaults to 0, which is neither TYPE_TITLE nor TYPE_CLASSIFY, so setType has to be called
     * before the row is shown.
     */
    private int type;
    private ShopClassifyBean shopClassifyBean;

    public ShopClassifyBean getShopClassifyBean() {
        return shopClassifyBean;
    }

    public void setShopClassifyBean(ShopClassifyBean shopClassifyBean) {
        this.shopClassifyBean = shopClassifyBean;
    }

    /**
     * Kept alongside shopClassifyBean; nothing in the class ties which of the two is set to the
     * type value.
     */
    private ShopClassifyBean.ChildListBean childListBean;

    public ShopClassifyBean.ChildListBean getChildListBean() {
        return childListBean;
    }

    public void setChildListBean(ShopClassifyBean.ChildListBean childListBean) {
        this.childListBean = childListBean;
    }

    public final static int TYPE_TITLE = 1;
    public final static int TYPE_CLASSIFY = 2;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
