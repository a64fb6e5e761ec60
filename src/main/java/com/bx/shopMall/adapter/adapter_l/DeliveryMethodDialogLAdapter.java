/*
 * Binds each delivery option of the delivery-method dialog to a row of the shared dialog item
 * layout, showing only its title.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.entity.ConfirmOrderInformationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/***
 * 运送方式弹窗
 */
public class DeliveryMethodDialogLAdapter extends BaseQuickAdapter<ConfirmOrderInformationBean.ShopGoodsListAppBean.ExpressTypeBeanX, BaseViewHolder> {

    public DeliveryMethodDialogLAdapter() {
        super(R.layout.order_operation_dialog_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderInformationBean.ShopGoodsListAppBean.ExpressTypeBeanX item) {

        TextView tv_name = helper.itemView.findViewById(R.id.tv_discounted_price);
        //优惠价格隐藏
        tv_name.setVisibility(View.GONE);

        // The title goes to the view with id tv_name, not to the local tv_name variable, which
        // points at the hidden price view.
        helper.setText(R.id.tv_name, item.getTitle());


    }
}
