package com.bx.shopMall.entity;

import java.io.Serializable;

public class ProductDetailLBean implements Serializable {
}
