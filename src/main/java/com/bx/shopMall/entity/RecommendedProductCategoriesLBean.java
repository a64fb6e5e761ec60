package com.bx.shopMall.entity;

import java.io.Serializable;

public class RecommendedProductCategoriesLBean implements Serializable {
}
