package com.bx.shopMall.entity;

import java.io.Serializable;

public class CommoditySalesTrendsLBean implements Serializable {
}
