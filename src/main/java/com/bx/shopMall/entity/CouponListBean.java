/*
 * Groups, for one order confirmation, the shop coupon list, the express types, the shop manjian
 * rules and the platform coupon list, all typed as nested classes of ConfirmOrderInformationBean.
 * Each list is kept and returned by reference with no copying or checks.
 */
package com.bx.shopMall.entity;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 描    述：优惠券的数据
 */
public class CouponListBean implements Serializable {

    /**
     * These fields have no access modifier, so any class in com.bx.shopMall.entity can read or
     * replace them directly, bypassing the setters; each reads null until assigned.
     */
    List<ConfirmOrderInformationBean.ShopGoodsListAppBean.CouponListBeanX> couponListBean;  //店铺优惠券列表
    List<ConfirmOrderInformationBean.ShopGoodsListAppBean.ExpressTypeBeanX> expressTypeBean;  //物流类型
    List<ConfirmOrderInformationBean.ShopGoodsListAppBean.ManjianRuleListBeanX> manjianRuleListBean;  //店铺满减信息
    List<ConfirmOrderInformationBean.PlatformCouponListBean> platformCouponListBean;  //平台优惠券列表

    /**
     * Returns the stored list itself, so a caller that edits it changes what every other holder of
     * this bean sees.
     */
    public List<ConfirmOrderInformationBean.ShopGoodsListAppBean.CouponListBeanX> getCouponListBean() {
        return couponListBean;
    }

    public void setCouponListBean(List<ConfirmOrderInformationBean.ShopGoodsListAppBean.CouponListBeanX> couponListBean) {
        this.couponListBean = couponListBean;
    }

    public List<ConfirmOrderInformationBean.ShopGoodsListAppBean.ExpressTypeBeanX> getExpressTypeBean() {
        return expressTypeBean;
    }

    public void setExpressTypeBean(List<ConfirmOrderInformationBean.ShopGoodsListAppBean.ExpressTypeBeanX> expressTypeBean) {
        this.expressTypeBean = expressTypeBean;
    }

    public List<ConfirmOrderInformationBean.ShopGoodsListAppBean.ManjianRuleListBeanX> getManjianRuleListBean() {
        return manjianRuleListBean;
    }

    public void setManjianRuleListBean(List<ConfirmOrderInformationBean.ShopGoodsListAppBean.ManjianRuleListBeanX> manjianRuleListBean) {
        this.manjianRuleListBean = manjianRuleListBean;
    }

    public List<ConfirmOrderInformationBean.PlatformCouponListBean> getPlatformCouponListBean() {
        return platformCouponListBean;
    }

    public void setPlatformCouponListBean(List<ConfirmOrderInformationBean.PlatformCouponListBean> platformCouponListBean) {
        this.platformCouponListBean = platformCouponListBean;
    }
}
