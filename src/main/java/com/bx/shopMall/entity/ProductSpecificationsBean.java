package com.bx.shopMall.entity;

import java.io.Serializable;
import java.util.List;

public class ProductSpecificationsBean implements Serializable {

    private String spec_name;
    private List<ValueBean> value;

    public String getSpec_name() {
        return spec_name;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean implements Serializable {

        private String spec_value_name;
        private boolean selected;

        public String getSpec_value_name() {
            return spec_value_name;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
