/*
 * Holds HomeCategoryBean rows in a layout the caller supplies; convert sets nothing on the row
 * views, so each row appears as its layout was inflated.
 */
package com.bx.shopMall.adapter;

import android.support.annotation.Nullable;

import com.bx.shopMall.bean.HomeCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassifyLeftAdapter extends BaseQuickAdapter<HomeCategoryBean, BaseViewHolder> {

    public int mSelectPosition = 0;

    public ClassifyLeftAdapter(int layoutResId, @Nullable List<HomeCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCategoryBean item) {

    }
}
