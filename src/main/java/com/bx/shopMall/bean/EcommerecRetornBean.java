package com.bx.shopMall.bean;

import java.io.Serializable;

public class EcommerecRetornBean implements Serializable {
}
