/*
 * Models one list row carrying either a ShopCarTypeBean or a recommendation entry. An int type is
 * returned through getItemType for layout choice, and a boolean flag starts as false.
 */
package com.bx.shopMall.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ShoppingCarEntity implements MultiItemEntity, Serializable {

    /**
     * Type values start at 10001, so they cannot collide with an unset type, which reads 0.
     */
    public static final int TYPE_SHOPCAR = 10001;
    public static final int TYPE_TITLE = 10002;
    public static final int TYPE_RECOMMEND = 10003;
    public static final int TYPE_FAIL = 10004;

    private int type;
    private ShopCarTypeBean shopCarTypeBeans;
    private HomeRecommendBean.ListBean recommends;
    /**
     * The flag is read through isNull and written through setNull, following the JavaBeans boolean
     * naming. Setting it neither clears nor checks either data field.
     */
    private boolean isNull = false;

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNull() {
        return isNull;
    }

    public void setNull(boolean aNull) {
        isNull = aNull;
    }

    public ShopCarTypeBean getShopCarTypeBeans() {
        return shopCarTypeBeans;
    }

    public void setShopCarTypeBeans(ShopCarTypeBean shopCarTypeBeans) {
        this.shopCarTypeBeans = shopCarTypeBeans;
    }

    public HomeRecommendBean.ListBean getRecommends() {
        return recommends;
    }

    public void setRecommends(HomeRecommendBean.ListBean recommends) {
        this.recommends = recommends;
    }
}
