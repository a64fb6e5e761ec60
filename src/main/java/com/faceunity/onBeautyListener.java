/*
 * Single-method callback that passes an item name and its value, both as strings.
 */
package com.faceunity;

public interface onBeautyListener {
    void onBeautyListener(String item , String value);
}
