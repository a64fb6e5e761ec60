package com.bx.shopMall.bean;

import java.io.Serializable;

public class PayTypeLBean implements Serializable {
}
