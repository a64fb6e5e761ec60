package com.bx.shopMall.jobs;

import android.view.View;

/**
 * Gives a list the room a phone screen would: in several placeholder layouts a wrap-content bar
 * beside a weighted list takes the whole height, so the list lays out no rows.
 */
final class ShopRoom {
    private ShopRoom() {
    }

    static void give(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
    }
}
