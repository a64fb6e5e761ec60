/*
 * Callback with one method that hands a single int type code to whoever implements it.
 */
package com.bx.shopMall.interfaces;

public interface OnBuyerShowPraisedListener {

    void onSelected(int type);

}
