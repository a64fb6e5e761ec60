/*
 * Binds each HomeCategoryBean to a row showing its image and category_name, with the layout and
 * data supplied by the caller.
 */
package com.bx.shopMall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bx.shopMall.R;
import com.bx.shopMall.bean.HomeCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryBeanPopupWindowAdapter extends BaseQuickAdapter<HomeCategoryBean, BaseViewHolder> {
    public CategoryBeanPopupWindowAdapter(int layoutResId, @Nullable List<HomeCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCategoryBean item) {
        ImageView imageView = helper.getView(R.id.classifyIconIv);
        // The same class placeholder shows while loading and on failure; centerCrop fills the view
        // and dontAnimate drops the fade when the image arrives.
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().centerCrop().dontAnimate()
                .placeholder(R.mipmap.icon_placeholder_shop_class).error(R.mipmap.icon_placeholder_shop_class)).into(imageView);
        helper.setText(R.id.classifyNameTv, item.getCategory_name());
    }
}
