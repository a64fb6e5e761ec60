/*
 * Single-method callback that passes a tag string and a content string together.
 */
package com.bx.shopMall.interfaces;

public interface OnOtherNavListener {


    void otherListener(String tag, String content);

}
