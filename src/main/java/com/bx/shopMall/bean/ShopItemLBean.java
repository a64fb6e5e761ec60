package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

public class ShopItemLBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String logo;
        private String shop_deliverycredit;
        private String site_name;
        private boolean select;
        private boolean visibility;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShop_deliverycredit() {
            return shop_deliverycredit;
        }

        public void setShop_deliverycredit(String shop_deliverycredit) {
            this.shop_deliverycredit = shop_deliverycredit;
        }

        public String getSite_name() {
            return site_name;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isVisibility() {
            return visibility;
        }

        public void setVisibility(boolean visibility) {
            this.visibility = visibility;
        }
    }
}
