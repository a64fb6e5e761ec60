/*
 * Shows a paged list of orders filtered by a status string from the fragment arguments, and runs
 * the actions on each order row: details, logistics, evaluation, confirm receipt, delete and
 * refund requests. onResume and pull-to-refresh reset page to 1 and call loadData. Each successful
 * load advances page, so load-more asks for the next batch. Refund reasons are fetched in initData
 * into orderRefundBeans and handed to OrderCloseLDialog; the reason picked there reaches
 * setRefund, which also reads the refundType field set by the button click that opened the dialog.
 * Confirm receipt and delete remove the row at the adapter position captured when the confirmation
 * dialog opened, and an "orderCancelCallback" event removes the row at the position it carries.
 */
package com.bx.shopMall.fragment.fragment_l;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.EvaluationGoodsLActivity;
import com.bx.shopMall.activity.activity_l.OrderPaymentInformationLActivity;
import com.bx.shopMall.adapter.adapter_l.OrderItemLAdapter;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.base.BaseNewDialog;
import com.bx.shopMall.bean.OrderCloseBean;
import com.bx.shopMall.dialog.dialog_l.OrderCloseLDialog;
import com.bx.shopMall.entity.OrderTypeItemLBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.webView.ShopMallWebviewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment implements IEventBus {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout llNodata;
    ImageView imgNodata;
    TextView tvDataType;

    /**
     * Status filter sent as order_status on every list request; onCreate reads it from the "type"
     * argument.
     */
    String orderType;
    /**
     * Next page to request, starting at 1; a request for page 1 replaces the list instead of
     * appending to it.
     */
    int page=1;
    /**
     * Number of orders asked for in each request.
     */
    int page_size=5;
    OrderItemLAdapter orderItemLAdapter;
    /**
     * Refund reasons filled by getOrderrefundReasonList and passed to the refund dialog; it stays
     * empty until that request succeeds.
     */
    List<OrderCloseBean> orderRefundBeans = new ArrayList<>();
    /**
     * Created on first use and reused for every later refund dialog.
     */
    OrderCloseLDialog orderCloseLDialog;

    /**
     * onCreate reads the "type" argument without a null check, so the fragment needs to be built
     * through this factory.
     */
    public static Fragment newInstance(String type) {
        OrderFragment fragment = new OrderFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected boolean isAllowImmersive() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderType = getArguments().getString("type");
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        recyclerView = mView.findViewById(R.id.recyclerView);
        llNodata = mView.findViewById(R.id.ll_nodata);
        imgNodata = mView.findViewById(R.id.img_nodata);
        tvDataType = mView.findViewById(R.id.tv_data_type);
        // The adapter must exist here, because initListener attaches its click listeners to it.
        orderItemLAdapter = new OrderItemLAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(orderItemLAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();

        //列表项点击 -> 订单详情
        orderItemLAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extras carry the order id and the row position of the tapped item.
                OrderTypeItemLBean.ListBean item = orderItemLAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), OrderPaymentInformationLActivity.class);
                intent.putExtra("orderId",item.getOrder_id());
                intent.putExtra("orderPos",position);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes loadData take its first-page branch and replace the list.
                page=1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here, so the request uses the page number left by the last successful
                // load.
                loadData();
            }
        });

        //列表项子view响应
        orderItemLAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // findViewById on the clicked view returns that view only when its id matches, so
                // each of these two is non-null only in its own branch below, where its Integer
                // tag picks the action.
                TextView confirm_receipt = (TextView) view.findViewById(R.id.tv_confirm_receipt);
                TextView tv_evaluation = (TextView) view.findViewById(R.id.tv_evaluation);
                OrderTypeItemLBean.ListBean item = orderItemLAdapter.getItem(position);
                int viewId = view.getId();
                //·查看物流·
                if (viewId == R.id.tv_view_logistics) {
                    Intent intent = new Intent(getActivity(), ShopMallWebviewActivity.class);
                    intent.putExtra("url", "http://shop.example/h5/#/goodspages/order/logistics/logistics");
                    intent.putExtra("from", "user_info");
                    intent.putExtra("orderId",item.getOrder_id());
                    startActivity(intent);
                //评价
                } else if (viewId == R.id.tv_evaluation) {
                    // Tag 1 opens the order details, 2 starts a refund and 4 opens the evaluation
                    // screen; other values do nothing.
                    switch ((Integer) tv_evaluation.getTag()) {
                        case 1:
                            Intent intent2 = new Intent(getActivity(), OrderPaymentInformationLActivity.class);
                            intent2.putExtra("orderId",item.getOrder_id());
                            startActivity(intent2);
                            break;
                        case 2:
                            //申请退款
                            refundType = 2;
                            // An order with more than one goods goes to the details page instead;
                            // a single-goods order refunds its first goods id straight from the
                            // dialog.
                            if (item.getOrder_goods().size()>1){
                                Intent intent3 = new Intent(getActivity(), OrderPaymentInformationLActivity.class);
                                intent3.putExtra("orderId",item.getOrder_id());
                                startActivity(intent3);
                            }else {
                                showOrderCloseDialog(item.getOrder_id(),item.getOrder_goods().get(0).getOrder_goods_id());
                            }
                            break;
                        case 4:
                            //评价订单
                            Intent intent3 = new Intent(getActivity(), EvaluationGoodsLActivity.class);
                            // An empty string is put first and is then overwritten with the first
                            // goods when the order has any.
                            intent3.putExtra("goodsDetail", "");
                            if (item.getOrder_goods() != null && item.getOrder_goods().size() > 0)
                                intent3.putExtra("goodsDetail", (Serializable) item.getOrder_goods().get(0));
                            startActivity(intent3);
                            break;
                        default:
                            break;
                    }
                //确认收货
                } else if (viewId == R.id.tv_confirm_receipt) {
                    // Tag 7 asks to confirm receipt, 6 starts a refund with type 1, 8 shows the
                    // evaluation, 4 opens evaluation, 5 opens details, and 3 does nothing; any
                    // other value shows an unknown-order toast.
                    switch ((Integer) confirm_receipt.getTag()) {
                        case 7:
                            //确认收货
                            showConfirmReceiptDialog(item.getOrder_id(), position);
                            break;
                        case 6:
                            //申请退款
                            refundType = 1;
                            if (item.getOrder_goods().size()>1){
                                Intent intent2 = new Intent(getActivity(), OrderPaymentInformationLActivity.class);
                                intent2.putExtra("orderId",item.getOrder_id());
                                startActivity(intent2);
                            }else {
                                showOrderCloseDialog(item.getOrder_id(),item.getOrder_goods().get(0).getOrder_goods_id());
                            }
                            break;
                        case 8:
                            //查看评价
                            Intent intent5 = new Intent(getActivity(), EvaluationGoodsLActivity.class);
                            intent5.putExtra("goodsDetail", "");
                            if (item.getOrder_goods() != null && item.getOrder_goods().size() > 0){
                                intent5.putExtra("goodsDetail", (Serializable) item.getOrder_goods().get(0));
                                // The evaluation screen is opened in review mode when
                                // evaluate_status equals 1.
                                intent5.putExtra("isReview",item.getEvaluate_status() == 1);
                            }
                            startActivity(intent5);
                            break;
                        case 4:
                            //评价订单
                            Intent intent3 = new Intent(getActivity(), EvaluationGoodsLActivity.class);
                            intent3.putExtra("goodsDetail", "");
                            if (item.getOrder_goods() != null && item.getOrder_goods().size() > 0)
                                intent3.putExtra("goodsDetail", (Serializable) item.getOrder_goods().get(0));
                            startActivity(intent3);
                            break;
                        case 5:
                            //订单详情
                            Intent intent2 = new Intent(getActivity(), OrderPaymentInformationLActivity.class);
                            intent2.putExtra("orderId",item.getOrder_id());
                            startActivity(intent2);
                            break;
                        case 3:
                            break;
                        default:
                            ToastUtils.showLong(R.string.goods_order_unknown);
                            break;
                    }
                //删除订单
                } else if (viewId == R.id.img_del) {
                    // The position is captured now so that a confirmed delete removes this same
                    // row.
                    showCancleOrderDialog(item.getOrder_id(),position);
                }
            }
        });
    }


    /**
     * The dialog_confirm_order layout is filled with the delete title and text, and the sure
     * button calls setOrderDelete with the id and position captured here before dismissing the
     * dialog.
     */
    private void showCancleOrderDialog(final int id, final int pos) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_order, null);
        TextView tv_close = contentView.findViewById(R.id.tv_close);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_title.setText(R.string.dialog_del_order);
        tv_content.setText(R.string.dialog_if_del_order);
        // The close button is wired as cancel, and the dialog can also be dismissed by the user.
        BaseNewDialog.Companion.getInstance()
                .isCancelable(true)
                .setWindow(0.9, 0.4)
                .setLayoutView(contentView)
                .setOnSureClickListener(tv_sure, new BaseNewDialog.OnSureClickListener() {
                    @Override
                    public void onClick(@Nullable Dialog dialog) {
                        setOrderDelete(id,pos);
                        dialog.dismiss();
                    }
                })
                .setOnCancelClickListener(tv_close)
                .showCenter();
    }

    /**
     * Uses the same confirmation layout with the title hidden; the sure button calls
     * ConfirmReceipt with the captured id and position.
     */
    private void showConfirmReceiptDialog(final int id, final int pos) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_order, null);
        TextView tv_close = contentView.findViewById(R.id.tv_close);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_title.setVisibility(View.GONE);
        tv_content.setText(R.string.dialog_if_confirm_order);
        BaseNewDialog.Companion.getInstance()
                .isCancelable(true)
                .setWindow(0.9, 0.0)
                .setLayoutView(contentView)
                .setOnSureClickListener(tv_sure, new BaseNewDialog.OnSureClickListener() {
                    @Override
                    public void onClick(@Nullable Dialog dialog) {
                        ConfirmReceipt(id,pos);
                        dialog.dismiss();
                    }
                })
                .setOnCancelClickListener(tv_close)
                .showCenter();
    }

    /**
     * If the dialog is already showing, it is dismissed; otherwise it gets the reason list, the
     * order id and type 2 through its arguments and is shown. The listener is replaced on every
     * call, so a chosen reason refunds the goods id from the latest call. The reason name and the
     * returned url string become the refund reason and remark.
     */
    private void showOrderCloseDialog(int order_id,int order_goods_id) {
        if (orderCloseLDialog == null) {
            orderCloseLDialog = new OrderCloseLDialog();
        }
        if (orderCloseLDialog.isAdded()) {
            orderCloseLDialog.dismiss();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("datas", (Serializable) orderRefundBeans);
            bundle.putInt("orderId",order_id);
            bundle.putInt("type", 2);
            orderCloseLDialog.setArguments(bundle);
            orderCloseLDialog.show(getChildFragmentManager(), "OrderCloseLDialog",true);
        }
        if (orderCloseLDialog != null) {
            orderCloseLDialog.setOrderCloseListener(new OrderCloseLDialog.onOrderCloseListener() {
                @Override
                public void onOrderCloseListener(OrderCloseBean item, String url) {
                    setRefund(item.getName(),url,order_goods_id);
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The reasons are fetched once here, ahead of any refund dialog, and the list is filled in
        // place when they arrive.
        getOrderrefundReasonList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so changes made in the details or evaluation screens
        // show up on return.
        page=1;
        loadData();
    }

    private void loadData(){
        // For example, with page 2 the request asks for orders 6 to 10 of this status, since
        // page_size is 5.
        Map<String,Object> map = new HashMap<>();
        map.put("order_status",orderType);
        map.put("page",page);
        map.put("page_size",page_size);
        AppApiService.getInstance().getOrderList(map, new NetObserver<BaseResponse<OrderTypeItemLBean>>(getActivity(),false) {

            @Override
            public void onSuccess(BaseResponse<OrderTypeItemLBean> response) {
                Log.e("OrderFragment","onSuccess"+response);
                // The batch is appended first; on page 1, setNewData then replaces the adapter
                // data with this same list, so the list holds only the first batch.
                orderItemLAdapter.addData(response.getData().getList());
                if (page==1){
                    orderItemLAdapter.setNewData(response.getData().getList());
                    // The empty-state view is only updated for a first-page result; later empty
                    // pages leave it as it is.
                    if (response.getData().getList().size()==0){
                        llNodata.setVisibility(View.VISIBLE);
                    }else {
                        llNodata.setVisibility(View.GONE);
                    }
                }
                // The page advances after every success, even when the batch is empty: after a
                // first load page is 2, and one load-more makes it 3.
                page++;
                // Closes whichever of the refresh header or load-more footer is active, so the
                // spinner stops.
                refreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void onError(int code, String message) {
                Log.e("OrderFragment","onError"+message);
                refreshLayout.closeHeaderOrFooter();
                // On failure the empty view is shown only when no rows are displayed, so rows
                // already loaded stay visible.
                if (orderItemLAdapter.getData().isEmpty()) {
                    llNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * pod is the row position captured when the confirmation dialog opened; on success that row is
     * removed without reloading the list.
     */
    private void ConfirmReceipt(int id,int pod){
        Map<String,Object> map = new HashMap<>();
        map.put("order_id",id);
        AppApiService.getInstance().getTakeDelivery(map, new NetObserver<BaseResponse<String >>(getContext(),false) {

            @Override
            public void onSuccess(BaseResponse<String > response) {
                ToastUtils.showLong("收货成功");
                orderItemLAdapter.remove(pod);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showLong("收货失败" +message);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * The row at pod is removed only when the response code is 0; otherwise nothing changes on
     * screen.
     */
    private void setOrderDelete(int id,int pod){
        Map<String,Object> map = new HashMap<>();
        map.put("order_id",id);
        AppApiService.getInstance().getOrderDelete(map, new NetObserver<BaseResponse<String>>(getContext(),false) {

            @Override
            public void onSuccess(BaseResponse<String > response) {
                if (response.getCode()==0){
                    orderItemLAdapter.remove(pod);
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showLong(message);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    // 退款类型
    int refundType = 0;
    /**
     * The request sends an empty parameter map; clearing before addAll keeps a repeated fetch from
     * duplicating reasons.
     */
    private void getOrderrefundReasonList(){
        HashMap<String, Object> map = new HashMap<>();
        AppApiService.getInstance().getOrderrefundReasonList(map, new NetObserver<BaseResponse<List<OrderCloseBean>>>(getContext(),false) {
            @Override
            public void onSuccess(BaseResponse<List<OrderCloseBean>> response) {
                orderRefundBeans.clear();
                orderRefundBeans.addAll(response.getData());
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showLong(message);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }
    /**
     * refund_type comes from refundType: 1 when the refund started from the receipt button, 2 from
     * the evaluation button, and 0 if neither ran. On success page 1 is reloaded so the order
     * shows its new state.
     */
    private void setRefund(String refundReason,String refundRemark,int order_goods_id){
        Map<String, Object> map = new HashMap<>();
        map.put("order_goods_id",order_goods_id);
        map.put("refund_type",refundType);
        map.put("refund_reason",refundReason);
        map.put("refund_remark",refundRemark);
        AppApiService.getInstance().createRefundOrder(map, new NetObserver<BaseResponse>(getContext(),false) {

            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtils.showLong("申请提交成功");
                page=1;
                loadData();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showLong(message);
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }

    /**
     * Runs on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only "orderCancelCallback" is handled: its data is turned into a row position with
        // Integer.valueOf and that row is removed; other flags are ignored.
        if(event.flag.equals("orderCancelCallback")){
            orderItemLAdapter.remove(Integer.valueOf(event.data));
        }
    }
}
