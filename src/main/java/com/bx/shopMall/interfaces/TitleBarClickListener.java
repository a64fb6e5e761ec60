/*
 * Abstract base for title-bar clicks that has no abstract methods, so subclasses override only the
 * handlers they need; back() returns true by default and the two click hooks do nothing.
 */
package com.bx.shopMall.interfaces;

import android.widget.TextView;

public abstract class TitleBarClickListener {

    /***
     * 默认按钮返回 处理按钮返回事件
     *
     * @return 默认返回 true
     */
    public boolean back() {
        return true;
    }

    /**
     * 图片右侧点击事件
     */
    public void rightImageClick() {
    }




    /**
     * 文字右侧点击事件
     */
    public void rightClick(TextView textView) {
    }



}
