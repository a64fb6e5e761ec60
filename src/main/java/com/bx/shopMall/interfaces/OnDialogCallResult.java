/*
 * Dialog result callback written as a concrete class, so result(View) does nothing unless a
 * subclass overrides it.
 */
package com.bx.shopMall.interfaces;

import android.view.View;

/**
 * Describe 对话框结果监听器
 */

public class OnDialogCallResult {


    public void result(View v) {

    }
}
