/*
 * Binds each order as a card with the shop name, a nested list of its goods built with
 * OrderItemItemLAdapter, a status label and up to four action controls: view logistics, an
 * evaluation button, a confirm button, and a delete icon with its separator. Every control is
 * first reset to a default look; the switch on order_status then adjusts text, colour, visibility
 * and an integer tag taken from the TYPE_ constants. The hosting screen gets taps on the four
 * controls through child-click callbacks, and the tag records which action a button stands for in
 * the current state. Taps inside the nested list are handled here: the per-line button opens a
 * goods detail screen with the sku_id, and tapping a goods row opens
 * OrderPaymentInformationLActivity with the order id.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.OrderPaymentInformationLActivity;
import com.bx.shopMall.entity.OrderTypeItemLBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

//全部订单
public class OrderItemLAdapter extends BaseQuickAdapter<OrderTypeItemLBean.ListBean, BaseViewHolder> {

    /**
     * Action codes stored as view tags on tv_evaluation and tv_confirm_receipt, so one view can
     * stand for different actions depending on the order's state.
     */
    public static final int TYPE_MODIFY_ADDRESS=1;
    public static final int TYPE_RETURN_REFUND=2;
    public static final int TYPE_REFUND_IN_PROGRESS=3;
    public static final int TYPE_EVALUATE=4;
    public static final int TYPE_GO_PAY=5;  //去支付
    public static final int TYPE_TUI_KUAN=6;  //退款
    public static final int TYPE_CONFIRM_MONEY=7;  //确认收货
    public static final int TYPE_ZHUI_PIN=8;  //追评
    public OrderItemLAdapter() {
        super(R.layout.all_order_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderTypeItemLBean.ListBean item) {
        Context mContext = helper.itemView.getContext();
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.recyclerView);
        TextView tv_view_logistics = helper.itemView.findViewById(R.id.tv_view_logistics);
        TextView tv_evaluation = helper.itemView.findViewById(R.id.tv_evaluation);
        TextView tv_confirm_receipt = helper.itemView.findViewById(R.id.tv_confirm_receipt);
        TextView tv_shop_type = helper.itemView.findViewById(R.id.tv_shop_type);
        TextView tv_lin = helper.itemView.findViewById(R.id.tv_lin);

        ImageView img_del = helper.itemView.findViewById(R.id.img_del);
        //店铺名称
        helper.setText(R.id.tv_shop_name,item.getSite_name());

        int order_status=item.getOrder_status();
        // A new nested adapter and layout manager are built on every bind, so the goods list
        // always matches this order's status and goods even when the card view is recycled.
        OrderItemItemLAdapter orderItemItemLAdapter=new OrderItemItemLAdapter(order_status);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderItemItemLAdapter);
        orderItemItemLAdapter.setNewData(item.getOrder_goods());
        // The listener captures this bind's item, so position indexes into the goods of the order
        // this card shows.
        orderItemItemLAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_confirm_receipt_t) {
                    //再次购买
                    Intent buyAgainIntent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                    //传递参数
                    buyAgainIntent.putExtra("sku_id",item.getOrder_goods().get(position).getSku_id());
                    // The detail screen is started by an action string rather than a class, so it
                    // opens whichever activity declares that action.
                    OrderItemLAdapter.this.mContext.startActivity(buyAgainIntent);
                }
            }
        });
        orderItemItemLAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int positions) {
                Intent intent=new Intent(OrderItemLAdapter.this.mContext, OrderPaymentInformationLActivity.class);
                intent.putExtra("orderId",item.getOrder_id());
                // orderPos is the tapped goods row's index within this order, not the card's
                // position in the outer list.
                intent.putExtra("orderPos",positions);
                OrderItemLAdapter.this.mContext.startActivity(intent);
            }
        });

        // These defaults apply before every status case. Because views are recycled, each case
        // overrides only what differs, and anything a case leaves alone keeps these values; for
        // example, status 4 keeps the evaluate text and tag on tv_evaluation and leaves the
        // logistics link visible.
        tv_evaluation.setTag(TYPE_EVALUATE);
        tv_evaluation.setText(R.string.goods_order_evaluate);
        tv_view_logistics.setText(R.string.goods__order_look_wuliu);
        tv_shop_type.setTextColor(mContext.getResources().getColor(R.color.color_8C8C8C));
        tv_evaluation.setBackgroundResource(R.drawable.background_eaeaea_r17_frame);
        tv_evaluation.setTextColor(mContext.getResources().getColor(R.color.color_8C8C8C));
        tv_evaluation.setVisibility(View.VISIBLE);
        tv_confirm_receipt.setVisibility(View.GONE);
        tv_view_logistics.setVisibility(View.VISIBLE);
        img_del.setVisibility(View.VISIBLE);
        tv_lin.setVisibility(View.VISIBLE);

        switch (order_status){
            case 0:
                tv_shop_type.setTextColor(mContext.getResources().getColor(R.color.color_FF2D52));
                tv_shop_type.setText(R.string.goods_order_no_pay);
                tv_confirm_receipt.setTag(TYPE_GO_PAY);
                tv_confirm_receipt.setText(R.string.goods_order_go_pay);
                tv_confirm_receipt.setVisibility(View.VISIBLE);
                tv_view_logistics.setVisibility(View.GONE);
                tv_evaluation.setVisibility(View.GONE);
                img_del.setVisibility(View.GONE);
                tv_lin.setVisibility(View.GONE);

                break;
            case 1:
            case 2:

                tv_shop_type.setTextColor(mContext.getResources().getColor(R.color.color_8C8C8C));
                tv_shop_type.setText(R.string.goods_order_dai_fahuo);

                // With exactly one goods line, that line's refund_status decides the buttons. A
                // value of 0 or less offers refund plus address change; a value above 0 shows a
                // refund-in-progress button and hides the address-change button. With several
                // goods lines, refund and address change are offered.
                if(item.getOrder_goods().size()==1){
                    //表示只有一件商品
                    if(item.getOrder_goods().get(0).getRefund_status()<=0){
                        //如果大于0，表示是以后退款之后的状态
                        tv_confirm_receipt.setTag(TYPE_TUI_KUAN);
                        tv_confirm_receipt.setText(R.string.goods_order_tuikuan);
                        //待发货发货中可修改地址
                        tv_evaluation.setText(R.string.goods_order_modify_address);
                        tv_evaluation.setTag(TYPE_MODIFY_ADDRESS);
                    }else {
                        tv_confirm_receipt.setTag(TYPE_REFUND_IN_PROGRESS);
                        tv_confirm_receipt.setText(R.string.goods_order_refund_in_progress);
                        tv_evaluation.setVisibility(View.GONE);
                        //待发货发货中可修改地址
                        tv_evaluation.setText(R.string.goods_order_modify_address);
                        tv_evaluation.setTag(TYPE_MODIFY_ADDRESS);
                    }
                }else {
                    tv_confirm_receipt.setTag(TYPE_TUI_KUAN);
                    tv_confirm_receipt.setText(R.string.goods_order_tuikuan);
                    //待发货发货中可修改地址
                    tv_evaluation.setText(R.string.goods_order_modify_address);
                    tv_evaluation.setTag(TYPE_MODIFY_ADDRESS);
                }


                // These settings apply to every branch above: the confirm button shows, while
                // logistics, delete and the separator are hidden.
                tv_confirm_receipt.setVisibility(View.VISIBLE);
                tv_view_logistics.setVisibility(View.GONE);
                img_del.setVisibility(View.GONE);
                tv_lin.setVisibility(View.GONE);
                break;
            case 3:
                tv_shop_type.setTextColor(mContext.getResources().getColor(R.color.color_FF2D52));
                tv_shop_type.setText(R.string.goods_order_dai_shouhuo);

                // Status 3 always tags the confirm button as receipt confirmation. The single-line
                // refund check below decides whether that button shows and whether tv_evaluation
                // offers return-and-refund or refund-in-progress.
                tv_confirm_receipt.setText(R.string.goods_order_confirm_huo);

                tv_confirm_receipt.setTag(TYPE_CONFIRM_MONEY);
                if(item.getOrder_goods().size()==1){
                    if(item.getOrder_goods().get(0).getRefund_status()<=0){
                        //如果大于0，表示是以后退款之后的状态
                        tv_evaluation.setTag(TYPE_RETURN_REFUND);
                        tv_evaluation.setText(R.string.goods_order_return_refund);
                        tv_confirm_receipt.setVisibility(View.VISIBLE);
                    }else {
                        tv_evaluation.setTag(TYPE_REFUND_IN_PROGRESS);
                        tv_evaluation.setText(R.string.goods_order_refund_in_progress);
                        tv_confirm_receipt.setVisibility(View.GONE);
                    }
                }else {
                    tv_evaluation.setTag(TYPE_RETURN_REFUND);
                    tv_evaluation.setText(R.string.goods_order_return_refund);
                }

                img_del.setVisibility(View.GONE);
                tv_lin.setVisibility(View.GONE);
                break;
            case 4:
                tv_shop_type.setTextColor(mContext.getResources().getColor(R.color.color_FF2D52));
                tv_shop_type.setText(R.string.goods_order_yi_shouhuo);

                tv_confirm_receipt.setVisibility(View.GONE);
                img_del.setVisibility(View.GONE);
                tv_lin.setVisibility(View.GONE);
                break;
            // Status 10 turns the confirm button into evaluate. An evaluate_status of 1 switches
            // it to the follow-up review action, 2 hides it, and any other value keeps plain
            // evaluate.
            case 10:
                tv_shop_type.setTextColor(mContext.getResources().getColor(R.color.color_8C8C8C));
                tv_shop_type.setText(R.string.goods_order_end);
                tv_evaluation.setVisibility(View.GONE);
                tv_confirm_receipt.setText(R.string.goods_order_evaluate);
                tv_confirm_receipt.setTag(TYPE_EVALUATE);
                tv_confirm_receipt.setVisibility(View.VISIBLE);

                if(item.getEvaluate_status()==1){
                    tv_confirm_receipt.setText(R.string.goods_zhuipin);
                    tv_confirm_receipt.setTag(TYPE_ZHUI_PIN);
                }else if(item.getEvaluate_status()==2){
                    //已追评
                    tv_confirm_receipt.setVisibility(View.GONE);
                }
                break;
            // Status -1 keeps the default grey label, the delete icon and the separator, hides
            // logistics and evaluation, and leaves the confirm button GONE from the reset.
            case -1:
                tv_shop_type.setText(R.string.goods_order_cancel);
                tv_view_logistics.setVisibility(View.GONE);
                tv_evaluation.setVisibility(View.GONE);
                break;
            // Unknown statuses show only the unknown label and the delete icon with its separator.
            default:
                tv_shop_type.setText(R.string.goods_order_unknown);
                img_del.setVisibility(View.VISIBLE);
                tv_lin.setVisibility(View.VISIBLE);
                tv_view_logistics.setVisibility(View.GONE);
                tv_evaluation.setVisibility(View.GONE);
                tv_confirm_receipt.setVisibility(View.GONE);
                break;
        }
        // These ids are registered on every bind, so the outer OnItemChildClickListener receives
        // taps with this card's position.
        helper.addOnClickListener(R.id.tv_view_logistics);
        helper.addOnClickListener(R.id.tv_evaluation);
        helper.addOnClickListener(R.id.tv_confirm_receipt);
        helper.addOnClickListener(R.id.img_del);
    }
}
