/*
 * Binds the goods lines of one order's detail screen and decides, per line, whether a side button
 * shows refund in progress, buy again, refund, or nothing. Two values set from outside steer this
 * choice: a count given through getDetailSize and the order status given through setOrderStats.
 * setOrderStats redraws every row itself, while getDetailSize only takes effect on the next bind.
 * Button taps go to the listener set with setOrderRefundListener, along with a type flag where 0
 * means buy again and 1 means refund, as the local comment states.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.entity.ContinuePayForOrderLBean;
import com.bx.shopMall.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

//订单详情
public class OrderPaymentInformationLAdapter extends BaseQuickAdapter<ContinuePayForOrderLBean.OrderGoodsBean, BaseViewHolder> {
    /**
     * This is the count set by getDetailSize. The button can show only when it is above 1, so with
     * 0 or 1 every row hides the button and keeps type 1.
     */
    int position=0;
    int orderStats=0; //订单状态
    public OrderPaymentInformationLAdapter() {
        super(R.layout.view_order_infomation_item_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, ContinuePayForOrderLBean.OrderGoodsBean item) {
        Context context = helper.itemView.getContext();
        ImageView img_shop_head = helper.itemView.findViewById(R.id.img_shop_head);
        TextView tv_refund = helper.getView(R.id.tv_refund);
        int finalType=0; //0是再次购买，1是退款
        helper.setText(R.id.tv_product_name,item.getSku_name());
        //数量
        helper.setText(R.id.tv_shop_num,"x"+item.getNum());
        helper.setText(R.id.tv_amount,""+item.getGoods_money()+"");
        helper.setGone(R.id.tv_size,false);
        // Checks run in this order: a nonzero refund_status wins, then statuses -1 and 10 give buy
        // again, which is the only path that leaves finalType at 0, then statuses 1 to 4 give
        // refund. Any other status hides the button. For example, position 3, refund_status 0 and
        // orderStats 10 give buy again with type 0.
        if(position>1){
            if(item.getRefund_status()!=0){
                tv_refund.setVisibility(View.VISIBLE);
                tv_refund.setText("退款中");
                tv_refund.setBackgroundResource(R.drawable.background_8c8c8c_r20_frame);
                tv_refund.setTextColor(mContext.getResources().getColor(R.color.color_8C8C8C));
                finalType=1;
            }else if(orderStats==-1||orderStats==10){
                tv_refund.setVisibility(View.VISIBLE);
                tv_refund.setText("再次购买");
                tv_refund.setBackgroundResource(R.drawable.background_ff2d52_r17_frame);
                tv_refund.setTextColor(mContext.getResources().getColor(R.color.color_FF2D52));
            }else {
                switch (orderStats){
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        tv_refund.setVisibility(View.VISIBLE);
                        tv_refund.setText("退款");
                        tv_refund.setBackgroundResource(R.drawable.background_8c8c8c_r20_frame);
                        tv_refund.setTextColor(mContext.getResources().getColor(R.color.color_8C8C8C));
                        break;
                    default:
                        tv_refund.setVisibility(View.GONE);
                        break;
                }
                finalType=1;
            }
        }else {
            tv_refund.setVisibility(View.GONE);
            finalType=1;
        }
        GlideUtil.getInstance().loadWebpCustomCorner(context,item.getSku_image(), img_shop_head, 5);

        // Copied into an effectively final local so the anonymous listener can capture it.
        int finalType1 = finalType;
        tv_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A line already in refund ignores taps, so the refund-in-progress label never
                // reaches the listener. A refund tap sends order_goods_id, and a buy-again tap
                // sends sku_id.
                if(item.getRefund_status()!=0){
                    return;
                }
                if(finalType1 ==1){
                    orderRefundListener.orderRefundId(item.getOrder_goods_id(), finalType1);
                }else if(finalType1 ==0){
                    orderRefundListener.orderRefundId(item.getSku_id(), finalType1);
                }
            }
        });
    }

    /**
     * This only stores the value, with no redraw; rows already bound keep their button until they
     * are bound again.
     */
    public void getDetailSize(int size){
        this.position=size;
    }

    /**
     * notifyDataSetChanged rebinds every row, so all buttons are recomputed against the new
     * status.
     */
    public void setOrderStats(int orderStats) {
        this.orderStats = orderStats;
        notifyDataSetChanged();
    }

    public void setOrderRefundListener(orderRefundListener orderRefundListener) {
        this.orderRefundListener = orderRefundListener;
    }

    orderRefundListener orderRefundListener;
    public  interface  orderRefundListener{
        void orderRefundId(int id,int finalType1);
    }
}
