/*
 * One row of a multi-type list on a goods screen: the int set through setType is handed back by
 * getItemType, and that decides which of the many optional fields the row actually uses. Only the
 * fields for the chosen type are expected to be filled; the rest stay null, or false for
 * hasEvaluate. Nothing ties a type to its fields or checks them, so callers must set both
 * consistently.
 */
package com.bx.shopMall.model;

import com.bx.shopMall.bean.HomeRecommendBean;
import com.bx.shopMall.bean.VIPInfoBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class GoodsMultiItemEntity implements MultiItemEntity, Serializable {
    /**
     * Defaults to 0 until setType is called, and 0 matches none of the TYPE_ constants below.
     */
    private int type;

    /**
     * The ten constants are the values meant for type. They run 1 through 9 and then jump to 16,
     * so 10 to 15 are taken by none of them.
     */
    public static final int TYPE_GOODS_INFO = 1;
    public static final int TYPE_ACTIVITY = 2;
    public static final int TYPE_SPECIFICATIONS = 3;
    public static final int TYPE_EVALUATION_HEAD = 4;
    public static final int TYPE_EVALUATION = 5;
    public static final int TYPE_EVALUATION_FOOT = 6;
    public static final int TYPE_STORE = 7;
    public static final int TYPE_GOODS_DETAIL = 8;
    public static final int TYPE_RECOMMEND_HEAD = 9;
    public static final int TYPE_RECOMMEND = 16;

    private GoodsDetailModel.GoodsDetailData goods_sku_detail;
    private GoodsDetailModel.GoodsInfoData goods_info;
    private GoodsDetailModel.ShopInfoData shop_info;
    private GoodsManjianModel manjianInfo;
    private GoodsEvaluateModel.GoodsEvaluateListModel evaluateModel;
    private HomeRecommendBean.ListBean recommendBean;
    private HomeRecommendBean storeRecommend;
    private VIPInfoBean vipInfoBean;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean hasEvaluate;
    /**
     * Kept as a String rather than a boolean; this class does not check which values it holds.
     */
    private String isCollect;

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isHasEvaluate() {
        return hasEvaluate;
    }

    public void setHasEvaluate(boolean hasEvaluate) {
        this.hasEvaluate = hasEvaluate;
    }

    public VIPInfoBean getVipInfoBean() {
        return vipInfoBean;
    }

    public void setVipInfoBean(VIPInfoBean vipInfoBean) {
        this.vipInfoBean = vipInfoBean;
    }

    public HomeRecommendBean getStoreRecommend() {
        return storeRecommend;
    }

    public void setStoreRecommend(HomeRecommendBean storeRecommend) {
        this.storeRecommend = storeRecommend;
    }

    public HomeRecommendBean.ListBean getRecommendBean() {
        return recommendBean;
    }

    public void setRecommendBean(HomeRecommendBean.ListBean recommendBean) {
        this.recommendBean = recommendBean;
    }

    public GoodsEvaluateModel.GoodsEvaluateListModel getEvaluateModel() {
        return evaluateModel;
    }

    public void setEvaluateModel(GoodsEvaluateModel.GoodsEvaluateListModel evaluateModel) {
        this.evaluateModel = evaluateModel;
    }

    public GoodsManjianModel getManjianInfo() {
        return manjianInfo;
    }

    public void setManjianInfo(GoodsManjianModel manjianInfo) {
        this.manjianInfo = manjianInfo;
    }

    public GoodsDetailModel.GoodsDetailData getGoods_sku_detail() {
        return goods_sku_detail;
    }

    public void setGoods_sku_detail(GoodsDetailModel.GoodsDetailData goods_sku_detail) {
        this.goods_sku_detail = goods_sku_detail;
    }

    /**
     * Takes any int without checking it against the TYPE_ constants.
     */
    public void setType(int type) {
        this.type = type;
    }

    public GoodsDetailModel.GoodsInfoData getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsDetailModel.GoodsInfoData goods_info) {
        this.goods_info = goods_info;
    }

    public GoodsDetailModel.ShopInfoData getShop_info() {
        return shop_info;
    }

    public void setShop_info(GoodsDetailModel.ShopInfoData shop_info) {
        this.shop_info = shop_info;
    }

    /**
     * Returns the value last passed to setType. Under the MultiItemEntity contract the list
     * adapter reads this to choose the view type for the row.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
