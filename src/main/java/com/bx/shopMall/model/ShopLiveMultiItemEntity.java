/*
 * One row of a multi-type list: setType picks one of three kinds, and the matching field carries
 * that row's data, either a single list-bean entry, a list of explaining-goods entries or a list
 * of banners. Nothing links the type to its field, so callers must set both consistently.
 */
package com.bx.shopMall.model;

import com.bx.shopMall.bean.ExplainingGoodsListBean;
import com.bx.shopMall.bean.HomeBannerBean;
import com.bx.shopMall.bean.ShopLiveListBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ShopLiveMultiItemEntity implements MultiItemEntity, Serializable {
        public static final int TYPE_BANANER = 1;
        public static final int TYPE_EXPLAIN = 2;
        public static final int TYPE_LIVEROOM = 3;
        /**
         * Defaults to 0, which matches none of the three constants.
         */
        private int type;
        private ShopLiveListBean.ListBean listBean;
        private List<ExplainingGoodsListBean> explainingGoodsListBeans;
        private List<HomeBannerBean> homeBannerBeans;

        public void setType(int type) {
            this.type = type;
        }
        public ShopLiveListBean.ListBean getListBean() {
            return listBean;
        }

        public void setListBean(ShopLiveListBean.ListBean listBean) {
            this.listBean = listBean;
        }

        public List<ExplainingGoodsListBean> getExplainingGoodsListBeans() {
            return explainingGoodsListBeans;
        }

        public void setExplainingGoodsListBeans(List<ExplainingGoodsListBean> explainingGoodsListBeans) {
            this.explainingGoodsListBeans = explainingGoodsListBeans;
        }

        public List<HomeBannerBean> getHomeBannerBeans() {
            return homeBannerBeans;
        }

        public void setHomeBannerBeans(List<HomeBannerBean> homeBannerBeans) {
            this.homeBannerBeans = homeBannerBeans;
        }
        /**
         * Returns whatever setType last stored, and the list adapter reads it to choose the row's
         * view type.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }
