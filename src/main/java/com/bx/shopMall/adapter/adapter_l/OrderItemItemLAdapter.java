/*
 * Binds the goods lines inside one order card and uses the order status passed at construction to
 * decide whether each line's tv_confirm_receipt_t button shows. OrderItemLAdapter creates one
 * instance per order card and handles taps on that button, which this class registers as child
 * clicks.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.widget.ImageView;

import com.bx.shopMall.R;
import com.bx.shopMall.entity.OrderTypeItemLBean;
import com.bx.shopMall.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderItemItemLAdapter extends BaseQuickAdapter<OrderTypeItemLBean.ListBean.OrderGoodsBean, BaseViewHolder> {
    /**
     * The status is fixed for the instance, so every row in this list uses the same value.
     */
    private int status=0;
    public OrderItemItemLAdapter(int status) {
        super(R.layout.order_item_item);
        this.status=status;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTypeItemLBean.ListBean.OrderGoodsBean item) {
        Context mContext = helper.itemView.getContext();
        ImageView img_goods = helper.itemView.findViewById(R.id.img_commodity);
        helper.setText(R.id.tv_commodity_content,item.getSku_name());
        //数量
        helper.setText(R.id.tv_commodity_num, "x"+item.getNum());
        // The amount is built by string concatenation, so the value prints in Java's default form
        // with no currency sign or fixed decimals.
        helper.setText(R.id.tv_amount,""+item.getReal_goods_money()+"");
        GlideUtil.getInstance().loadWebpCustomCorner(mContext,item.getSku_image(), img_goods, 5);
        // The size label is hidden for every status.
        helper.setGone(R.id.tv_commodity_size,false);
        // Only statuses -1 and 4 show the per-line button; 0, 1, 2, 3, 10 and any other value set
        // it to GONE. Setting it in every case matters because a recycled row may still show the
        // button from an earlier bind.
        switch (status){
            //待付款
            case  0:
                helper.setGone(R.id.tv_confirm_receipt_t,false);
                break;
            //待发货
            case  1:
            case  2:
                helper.setGone(R.id.tv_confirm_receipt_t,false);
                helper.setGone(R.id.tv_confirm_receipt_t,false);
                break;
            case  3:
                helper.setGone(R.id.tv_confirm_receipt_t,false);
                //待收货
                break;
            case  10:
                helper.setGone(R.id.tv_confirm_receipt_t,false);
                //已完成
                break;
            case   -1:
                //已关闭
                helper.setGone(R.id.tv_confirm_receipt_t,true);
                break;
            case  4:
                //已收货
                helper.setGone(R.id.tv_confirm_receipt_t,true);
                break;
                default:
                    helper.setGone(R.id.tv_confirm_receipt_t,false);
                    break;

        }
        helper.addOnClickListener(R.id.tv_confirm_receipt_t);
    }
}
