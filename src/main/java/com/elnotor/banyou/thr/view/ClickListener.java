/*
 * Declares a nested callback interface that reports a check change at an index and type, and
 * returns a tag string for one.
 */
package com.elnotor.banyou.thr.view;

public class ClickListener {
    //自定义标签接口
    public interface CheckInterface {
        /**
         * 选中或取消选中的回调
         *
         * @param position      当前view的索引
         */
        void clickGroup(int position, boolean isChecked, String type);
        String setTag(int position, boolean isChecked, String type);
    }
}
