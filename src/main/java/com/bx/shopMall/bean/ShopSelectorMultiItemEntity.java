/*
 * Wraps one row of a multi-type list: a coupon list, a goods entry or a recommendation entry. The
 * row carries an int type that getItemType hands to the adapter to pick a layout. The class does
 * not check that the type matches the field that was filled.
 */
package com.bx.shopMall.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ShopSelectorMultiItemEntity implements MultiItemEntity, Serializable {
    /**
     * There are four type constants but only three data fields, so at least one type has no field
     * of its own. A row of that type relies only on its type value.
     */
    public static final int TYPE_COUPON = 1;
    public static final int TYPE_SELECT_GOODS = 2;
    public static final int TYPE_NAV = 3;
    public static final int TYPE_GOODS = 4;

    private int type;
    /**
     * Unlike the other two data fields, this one holds a whole List, so a single row can carry
     * several coupons.
     */
    private List<ShopCouponListBean> shopCouponListBean;
    private GoodsListBean.ListBean goodsListBean;
    private HomeRecommendBean.ListBean listBean;

    /**
     * If this is never called, type stays 0 and matches none of the four constants.
     */
    public void setType(int type) {
        this.type = type;
    }

    public GoodsListBean.ListBean getGoodsListBean() {
        return goodsListBean;
    }

    public void setGoodsListBean(GoodsListBean.ListBean goodsListBean) {
        this.goodsListBean = goodsListBean;
    }

    public HomeRecommendBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(HomeRecommendBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public List<ShopCouponListBean> getShopCouponListBean() {
        return shopCouponListBean;
    }

    public void setShopCouponListBean(List<ShopCouponListBean> shopCouponListBean) {
        this.shopCouponListBean = shopCouponListBean;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
