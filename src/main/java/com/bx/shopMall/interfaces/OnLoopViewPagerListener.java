/*
 * Single-method callback that receives a page position as a plain int.
 */
package com.bx.shopMall.interfaces;

/**
 * Describe 轮播图翻页监听
 */

public interface OnLoopViewPagerListener {

    void onPageListener(int position);

}
