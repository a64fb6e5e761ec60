/*
 * Wraps one row of a multi-type list: a single goods entry or a list of category children, tagged
 * by type. A MultiItemEntity adapter reads that tag through getItemType() to pick the row's
 * layout.
 */
package com.bx.shopMall.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class OtherDataMultiItemEntity implements MultiItemEntity, Serializable {
    private GoodsListBean.ListBean goodsListBean;
    private List<HomeCategoryBean.ChildListBean> homeCategoryBeans;
    public static final int TYPE_NAV = 1;
    public static final int TYPE_TAB = 2;
    public static final int TYPE_RECOMMEND = 3;
    public static final int TYPE_NODATA = 4;
    /**
     * Starts at 0, which matches none of the four TYPE_ constants, so setType must run before the
     * row reaches the adapter if it is to map to a declared type.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public List<HomeCategoryBean.ChildListBean> getHomeCategoryBeans() {
        return homeCategoryBeans;
    }

    public void setHomeCategoryBeans(List<HomeCategoryBean.ChildListBean> homeCategoryBeans) {
        this.homeCategoryBeans = homeCategoryBeans;
    }

    public GoodsListBean.ListBean getGoodsListBean() {
        return goodsListBean;
    }


    public void setGoodsListBean(GoodsListBean.ListBean goodsListBean) {
        this.goodsListBean = goodsListBean;
    }

    /**
     * Returns the stored type unchanged; the adapter switches on this value, so it must be one it
     * has a layout for.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
