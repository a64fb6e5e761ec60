// Stand-in for Tencent LiteAV demo (com.tencent.liteav.demo.common.view.BeautySettingPannel): only its beauty levels.
package com.tencent.liteav.demo.common.view;

public class BeautySettingPannel {
    public static class BeautyParams {
        public int mBeautyStyle;
        public int mBeautyLevel;
        public int mWhiteLevel;
        public int mRuddyLevel;
    }
}
