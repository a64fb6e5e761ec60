/*
 * Gathers the data for each home-page section into one object, one field per section, each set and
 * read independently. The hot-goods and good-goods sections share the HomeHotGoodsBean type but
 * live in separate fields, so filling one never fills the other. homeBannerBean is a list despite
 * its singular name, while most other sections are single objects.
 */
package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if the type of every non-null field is
 * serializable too; HomeClassifyNavBean is one that is.
 */
public class HomeDataBean implements Serializable {

    //Banner数据
    private List<HomeBannerBean> homeBannerBean;
    //公告数据
    private HomeNoticeBean homeNoticeBean;
    //推荐分类导航数据
    private HomeClassifyNavBean homeClassifyNavBean;
    //秒杀数据
    private HomeSecKillBean homeSecKillBean;
    //热销爆品数据
    private HomeHotGoodsBean homeHotGoodsBean;
    //好货精推数据
    private HomeHotGoodsBean homeGoodGoodsBean;
    //猜你喜欢数据
    private HomeRecommendBean homeRecommendBean;
    //首页内容列表分类数据
    private List<HomeCategoryBean> homeCategoryBeans;
    //首页内容列表数据
    private GoodsListBean goodsListBean;

    /**
     * Set and read like the other sections; nothing here requires it to be present.
     */
    private HomeRubikBean homeRubikBean;

    public HomeRubikBean getHomeRubikBean() {
        return homeRubikBean;
    }

    public void setHomeRubikBean(HomeRubikBean homeRubikBean) {
        this.homeRubikBean = homeRubikBean;
    }

    public GoodsListBean getGoodsListBean() {
        return goodsListBean;
    }

    public void setGoodsListBean(GoodsListBean goodsListBean) {
        this.goodsListBean = goodsListBean;
    }

    public List<HomeCategoryBean> getHomeCategoryBeans() {
        return homeCategoryBeans;
    }

    public void setHomeCategoryBeans(List<HomeCategoryBean> homeCategoryBeans) {
        this.homeCategoryBeans = homeCategoryBeans;
    }

    public HomeRecommendBean getHomeRecommendBean() {
        return homeRecommendBean;
    }

    public void setHomeRecommendBean(HomeRecommendBean homeRecommendBean) {
        this.homeRecommendBean = homeRecommendBean;
    }

    public HomeHotGoodsBean getHomeGoodGoodsBean() {
        return homeGoodGoodsBean;
    }

    /**
     * Takes a HomeHotGoodsBean, the same type that setHomeHotGoodsBean takes, so passing the
     * object meant for the other section still compiles.
     */
    public void setHomeGoodGoodsBean(HomeHotGoodsBean homeGoodGoodsBean) {
        this.homeGoodGoodsBean = homeGoodGoodsBean;
    }

    public HomeHotGoodsBean getHomeHotGoodsBean() {
        return homeHotGoodsBean;
    }

    public void setHomeHotGoodsBean(HomeHotGoodsBean homeHotGoodsBean) {
        this.homeHotGoodsBean = homeHotGoodsBean;
    }

    public HomeSecKillBean getHomeSecKillBean() {
        return homeSecKillBean;
    }

    public void setHomeSecKillBean(HomeSecKillBean homeSecKillBean) {
        this.homeSecKillBean = homeSecKillBean;
    }

    public HomeClassifyNavBean getHomeClassifyNavBean() {
        return homeClassifyNavBean;
    }

    public void setHomeClassifyNavBean(HomeClassifyNavBean homeClassifyNavBean) {
        this.homeClassifyNavBean = homeClassifyNavBean;
    }

    /**
     * Returns the banner list as stored; it is null until setHomeBannerBean is called.
     */
    public List<HomeBannerBean> getHomeBannerBean() {
        return homeBannerBean;
    }

    public void setHomeBannerBean(List<HomeBannerBean> homeBannerBean) {
        this.homeBannerBean = homeBannerBean;
    }

    public HomeNoticeBean getHomeNoticeBean() {
        return homeNoticeBean;
    }

    public void setHomeNoticeBean(HomeNoticeBean homeNoticeBean) {
        this.homeNoticeBean = homeNoticeBean;
    }


}
