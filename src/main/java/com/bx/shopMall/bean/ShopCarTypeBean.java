package com.bx.shopMall.bean;

import java.io.Serializable;

public class ShopCarTypeBean implements Serializable {
}
