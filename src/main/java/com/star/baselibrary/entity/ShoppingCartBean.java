package com.star.baselibrary.entity;

import java.io.Serializable;

public class ShoppingCartBean implements Serializable {
}
