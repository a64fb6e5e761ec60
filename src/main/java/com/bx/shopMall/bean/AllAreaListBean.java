package com.bx.shopMall.bean;

import java.io.Serializable;

public class AllAreaListBean implements Serializable {
}
