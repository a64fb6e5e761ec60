package com.bx.shopMall.model;

import java.io.Serializable;
import java.util.List;

public class GoodsSkuModel implements Serializable {

    private String spec_name;
    private List<GoodsSkuValueModel> value;
    private int selectIndex;

    public String getSpec_name() {
        return spec_name;
    }

    public List<GoodsSkuValueModel> getValue() {
        return value;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public static class GoodsSkuValueModel implements Serializable {

        private int sku_id;
        private String spec_value_name;
        private boolean selected;

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public String getSpec_value_name() {
            return spec_value_name;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
