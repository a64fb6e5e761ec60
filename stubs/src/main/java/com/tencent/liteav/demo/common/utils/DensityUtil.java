// Stand-in for Tencent LiteAV demo (com.tencent.liteav.demo.common.utils.DensityUtil).
package com.tencent.liteav.demo.common.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
