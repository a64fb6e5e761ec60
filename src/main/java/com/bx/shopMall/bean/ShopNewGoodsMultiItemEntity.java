/*
 * Wraps either a day entry or a goods entry from ShopNewGoodsBean as one list row. getItemType
 * returns its int type, which a BaseMultiItemQuickAdapter uses to pick the row layout registered
 * for that value.
 */
package com.bx.shopMall.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ShopNewGoodsMultiItemEntity implements MultiItemEntity, Serializable {

    public static final int TYPE_DAY = 1;
    public static final int TYPE_GOODS = 2;

    private int type;
    private ShopNewGoodsBean.DayListBean dayListBean;
    /**
     * Serialization of an instance also writes the held beans, and throws NotSerializableException
     * if a held bean's class is not Serializable.
     */
    private ShopNewGoodsBean.DayListBean.GoodListBean goodListBean;

    public ShopNewGoodsBean.DayListBean getDayListBean() {
        return dayListBean;
    }

    public void setDayListBean(ShopNewGoodsBean.DayListBean dayListBean) {
        this.dayListBean = dayListBean;
    }

    public ShopNewGoodsBean.DayListBean.GoodListBean getGoodListBean() {
        return goodListBean;
    }

    public void setGoodListBean(ShopNewGoodsBean.DayListBean.GoodListBean goodListBean) {
        this.goodListBean = goodListBean;
    }

    /**
     * Nothing ties the type to the bean that is set. Callers pair setType(TYPE_DAY) with
     * setDayListBean and TYPE_GOODS with setGoodListBean. If setType is never called, getItemType
     * returns 0, which matches neither constant.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
