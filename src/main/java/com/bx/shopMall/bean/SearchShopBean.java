package com.bx.shopMall.bean;

/** The shop API's name for the goods search page; the same payload as the base library's SearchShopBean. */
public class SearchShopBean extends com.star.baselibrary.entity.SearchShopBean {
}
