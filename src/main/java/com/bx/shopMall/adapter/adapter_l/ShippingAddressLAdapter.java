/*
 * Renders saved shipping addresses, marking the default one and sending taps on the change-address
 * icon to the adapter's child click listener.
 */
package com.bx.shopMall.adapter.adapter_l;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.ShippingAddressItemLBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShippingAddressLAdapter extends BaseQuickAdapter<ShippingAddressItemLBean.ListBean, BaseViewHolder> {
    public ShippingAddressLAdapter() {
        super(R.layout.item_shipping_address_l);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddressItemLBean.ListBean item) {
        helper.itemView.getContext();

        // setGone(id, true) shows the view and false hides it, so the mark appears only when
        // is_default equals 1.
        if(item.getIs_default() == 1){
            helper.setGone(R.id.img_address_select, true);
        }else {
            helper.setGone(R.id.img_address_select, false);
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone_number, item.getMobile());
        // The full address and the street part are joined with no separator.
        helper.setText(R.id.tv_address, item.getFull_address() + item.getAddress());
        helper.addOnClickListener(R.id.img_change_address);

    }
}
