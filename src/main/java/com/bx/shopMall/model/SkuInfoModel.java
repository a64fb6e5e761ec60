package com.bx.shopMall.model;

import java.io.Serializable;

public class SkuInfoModel implements Serializable {
}
