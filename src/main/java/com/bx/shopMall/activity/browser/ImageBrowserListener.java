/*
 * Callback that reports a loaded bitmap together with its page position.
 */
package com.bx.shopMall.activity.browser;

import android.graphics.Bitmap;

public interface ImageBrowserListener {
     void loadFinish(int position, Bitmap bitmap);
}
