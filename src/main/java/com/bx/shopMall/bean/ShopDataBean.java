/*
 * Bundles a shop page's coupon list, a HomeRecommendBean and a GoodsListBean into one Serializable
 * object so they can be passed around together; each field is set and read independently.
 */
package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

public class ShopDataBean implements Serializable {

    /**
     * Each of the three fields is null until its setter runs, and the getters return the stored
     * references as they are. So a caller must handle a null coupon list, recommend bean or goods
     * bean.
     */
    private List<ShopCouponListBean> couponListBeans;
    private HomeRecommendBean homeRecommendBean;
    private GoodsListBean goodsListBean;

    public List<ShopCouponListBean> getCouponListBeans() {
        return couponListBeans;
    }

    public void setCouponListBeans(List<ShopCouponListBean> couponListBeans) {
        this.couponListBeans = couponListBeans;
    }

    public HomeRecommendBean getHomeRecommendBean() {
        return homeRecommendBean;
    }

    public void setHomeRecommendBean(HomeRecommendBean homeRecommendBean) {
        this.homeRecommendBean = homeRecommendBean;
    }

    public GoodsListBean getGoodsListBean() {
        return goodsListBean;
    }

    public void setGoodsListBean(GoodsListBean goodsListBean) {
        this.goodsListBean = goodsListBean;
    }
}
