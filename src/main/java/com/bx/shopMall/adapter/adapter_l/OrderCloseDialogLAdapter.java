/*
 * Lists order-close reasons, showing each reason's name with a selected or unselected check image
 * taken from the bean's isSelect flag. The selection lives in the beans and is only read at bind
 * time, so changing it needs an adapter refresh before the images update.
 */
package com.bx.shopMall.adapter.adapter_l;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.OrderCloseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

//关闭订单原因
public class OrderCloseDialogLAdapter extends BaseQuickAdapter<OrderCloseBean, BaseViewHolder> {
    public OrderCloseDialogLAdapter() {
        super(R.layout.view_order_close_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderCloseBean item) {
        helper.setText(R.id.tv_name,item.getName());
        if (item.isSelect()) {
            helper.setImageResource(R.id.cb_select,R.mipmap.icon_confirm_order_select);
        } else {
            helper.setImageResource(R.id.cb_select,R.mipmap.icon_confirm_not_select);
        }
    }

}
