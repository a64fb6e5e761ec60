package com.bx.shopMall.adapter.adapter_l;

import com.bx.shopMall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 搜索记录、搜索发现的关键字
 */
public class ProductSearchLAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProductSearchLAdapter() {
        super(R.layout.adapter_product_search_l);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_keyword, item);
    }
}
