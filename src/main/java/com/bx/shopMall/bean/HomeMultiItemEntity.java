/*
 * Wraps one row of the home-page list for a BaseRecyclerViewAdapterHelper adapter: getItemType
 * returns type, which the adapter uses to pick the row's layout. setType and the data setters are
 * independent, so a caller must set both. Banner, notice and navigation rows carry whole lists,
 * while a recommended-goods row carries a single ListBean, so each recommended item becomes its
 * own entity.
 */
package com.bx.shopMall.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without an explicit serialVersionUID; serializing an instance also needs the types
 * of its non-null fields to be serializable.
 */
public class HomeMultiItemEntity implements MultiItemEntity, Serializable {

    /**
     * 轮播图
     */
    public static final int TYPE_BANNER = 1;

    /**
     * 头部公告
     */
    public static final int TYPE_NOTICE = 2;

    /**
     * 二级导航
     */
    public static final int TYPE_CLASSIFY_NAV = 3;

    /**
     * 秒杀限时抢购
     */
    public static final int TYPE_SEC_KILL = 4;

    /**
     * 热销爆品
     */
    public static final int TYPE_HOT_GOODS = 5;

    /**
     * 好货精推
     */
    public static final int TYPE_GOOD_GOODS = 6;

    /**
     * 精品推荐title
     */
    public static final int TYPE_RECOMMEND_TITLE = 7;

    /**
     * 精品推荐数据
     */
    public static final int TYPE_RECOMMEND = 8;

    /**
     * Values 1 to 9 must stay distinct, since the adapter tells rows apart only by this number; no
     * field is dedicated to TYPE_GOOD_GOODS or TYPE_RECOMMEND_TITLE.
     */
    public static final int TYPE_RUBIK = 9;
    /**
     * 轮播图数据
     */
    private List<HomeBannerBean> homeBannerBeans;
    /**
     * 公告数据
     */
    private List<HomeNoticeBean.ListBean> homeNoticeBeans;
    /**
     * 分类导航数据
     */
    private List<HomeClassifyNavBean.ListBean> homeClassifyList;
    /**
     * 秒杀数据
     */
    private HomeSecKillBean homeSecKillBeans;
    /**
     * 热销爆品
     */
    private HomeHotGoodsBean homeHotGoodsBean;
    /**
     * 推荐商品
     */
    private HomeRecommendBean.ListBean recommendListBean;

    private HomeRubikBean homeRubikBean;
    /**
     * 数据类型
     */
    private int type = 0;

    /**
     * type starts at 0, which matches none of the TYPE_ constants, and no constructor sets it, so
     * an entity whose setType is never called reports item type 0.
     */
    public void setType(int type) {
        this.type = type;
    }

    public HomeRubikBean getHomeRubikBean() {
        return homeRubikBean;
    }

    public void setHomeRubikBean(HomeRubikBean homeRubikBean) {
        this.homeRubikBean = homeRubikBean;
    }

    public HomeRecommendBean.ListBean getRecommendListBean() {
        return recommendListBean;
    }

    public void setRecommendListBean(HomeRecommendBean.ListBean recommendListBean) {
        this.recommendListBean = recommendListBean;
    }

    public HomeHotGoodsBean getHomeHotGoodsBean() {
        return homeHotGoodsBean;
    }

    public void setHomeHotGoodsBean(HomeHotGoodsBean homeHotGoodsBean) {
        this.homeHotGoodsBean = homeHotGoodsBean;
    }

    public HomeSecKillBean getHomeSecKillBeans() {
        return homeSecKillBeans;
    }

    public void setHomeSecKillBeans(HomeSecKillBean homeSecKillBeans) {
        this.homeSecKillBeans = homeSecKillBeans;
    }

    public List<HomeClassifyNavBean.ListBean> getHomeClassifyList() {
        return homeClassifyList;
    }

    public void setHomeClassifyList(List<HomeClassifyNavBean.ListBean> homeClassifyList) {
        this.homeClassifyList = homeClassifyList;
    }

    public List<HomeNoticeBean.ListBean> getHomeNoticeBeans() {
        return homeNoticeBeans;
    }

    public void setHomeNoticeBeans(List<HomeNoticeBean.ListBean> homeNoticeBeans) {
        this.homeNoticeBeans = homeNoticeBeans;
    }

    public List<HomeBannerBean> getHomeBannerBeans() {
        return homeBannerBeans;
    }

    public void setHomeBannerBeans(List<HomeBannerBean> homeBannerBeans) {
        this.homeBannerBeans = homeBannerBeans;
    }

    @Override
    public int getItemType() {
        // Returns the stored type as it is, with no check that it is one of the constants or that
        // the matching data field is set.
        return type;
    }
}
