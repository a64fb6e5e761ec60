package com.bx.shopMall.bean;

/** The shop API's name for the grass feed page; the same payload as the base library's GetMsg. */
public class GetMsg extends com.star.baselibrary.entity.GetMsg {
}
