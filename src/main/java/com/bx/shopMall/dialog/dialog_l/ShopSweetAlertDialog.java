package com.bx.shopMall.dialog.dialog_l;

import android.content.Context;

/**
 * The shop's "working…" box.
 */
public class ShopSweetAlertDialog extends SweetAlertDialog {
    public ShopSweetAlertDialog(Context context) {
        super(context);
    }
}
