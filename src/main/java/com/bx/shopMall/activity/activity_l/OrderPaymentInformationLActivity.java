/*
 * Shows one shop order's detail screen and runs the actions its status allows: pay, cancel with a
 * reason, request a refund or return, confirm receipt, change address, view logistics, delete,
 * review, and contact the seller. loadData fetches the order into continuePayForOrderLBean, which
 * every other method reads. updateUi then redraws the screen and rewrites the labels of the shared
 * action buttons per status, and onClick branches on the same status to decide what each button
 * does. A Handler-driven runnable ticks the unpaid-order countdown once per second and closes the
 * screen at zero. Cancel and refund share one reason dialog steered by reasonCategory, whose
 * choice lands in getColoseOrder or setRefund, while goPay turns payment answers into WeChat or
 * Alipay calls.
 */
package com.bx.shopMall.activity.activity_l;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.OrderPaymentInformationLAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.base.BaseNewDialog;
import com.bx.shopMall.bean.OrderCloseBean;
import com.bx.shopMall.dialog.dialog_l.BalanceRechargeLDialog;
import com.bx.shopMall.dialog.dialog_l.OrderCloseLDialog;
import com.bx.shopMall.dialog.dialog_l.SweetAlertDialog;
import com.bx.shopMall.entity.ContinuePayForOrderLBean;
import com.bx.shopMall.entity.GoWXPayBean;
import com.bx.shopMall.entity.GoZFBPayBean;
import com.bx.shopMall.entity.OrderTypeItemLBean;
import com.bx.shopMall.model.GoodsDetailModel;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.pay.MyALipayUtils;
import com.bx.shopMall.pay.WXPayUtils;
import com.bx.shopMall.pay.WxInfo;
import com.bx.shopMall.util.ClipBoardUtil;
import com.bx.shopMall.util.GsonUtils;
import com.bx.shopMall.webView.ShopMallWebviewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.star.baselibrary.bean.CustomerInforBean;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.ShopMallLogic;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderPaymentInformationLActivity extends BaseActivity implements View.OnClickListener, IEventBus {
    /**
     * View references bound in initView. tvContinueToPay, tvCancelOrder and tvChangeAddress are
     * reused across statuses with different text, so what each one means depends on what updateUi
     * last set.
     */
    ConstraintLayout   clTitleBar;
    ImageView          imgBack;
    TextView           tvTitle;
    TextView           tvSmallTitle;
    ConstraintLayout   clOrderInfo;
    ConstraintLayout   clOrderStatus;
    TextView           tvOrderStatus;
    TextView           tvOrderType;
    LinearLayout       llOrderCountdown;
    RecyclerView       rvOrderItemList;
    TextView           tvHours;
    TextView           tvMinute;
    TextView           tvSeconds;
    ConstraintLayout   clShippingAddress;
    ImageView          imgAddress;
    TextView           tvName;
    TextView           tvPhoneNumber;
    TextView           tvAddress;
    ImageView          imgRight;
    LinearLayout       llContactCustomerService;
    TextView           tvContactCustomerService;
    LinearLayout       llContactMerchant;
    TextView           tvContactMerchant;
    ConstraintLayout   clOrderAmount;
    TextView           tvTotalMerchandise;
    TextView           tvOrderShipping;
    TextView           tvCommodityOffer;
    TextView           tvPrice;
    TextView           tvShipping;
    TextView           tvDiscount;
    TextView           tvTotalAmount;
    ConstraintLayout   clDetails;
    TextView           tvInfo;
    TextView           tvOrderNumber;
    TextView           tvOrderTime;
    TextView           tvDeliveryMethod;
    TextView           tvOrderNum;
    TextView           tvOrderTimeNum;
    TextView           tvCourierName;
    ConstraintLayout   clOrderOperate;
    TextView           tvContinueToPay;
    TextView           tvCancelOrder;
    TextView           tvChangeAddress;
    LinearLayout       llNoAddress;
    TextView           tvNumberProductsRight;
    TextView           tvShopName;
    TextView           tvPayTime;
    TextView           tvPayType;
    TextView           tvPayTimeNum;
    TextView           tvPayTypeName;
    TextView           tvDeliveryTime;
    TextView           tvReceiptTime;
    TextView           tvDeliveryTimeNum;
    TextView           tvReceiptTimeNum;
    /**
     * Null until initData creates it, and initListener reads it afterwards.
     */
    OrderPaymentInformationLAdapter orderPaymentInformationLAdapter;


    /**
     * Built lazily on the first showOrderCloseDialog call and reused after that; the same instance
     * serves both close reasons and refund reasons.
     */
    OrderCloseLDialog orderCloseLDialog;

    /**
     * Built lazily in showRechargeLDialog and reused on later calls.
     */
    BalanceRechargeLDialog balanceRechargeLDialog;

    TextView tvOrderLeaveMessage;
    TextView tvOrderLeaveMessageContent;
    TextView tvVipMoney;

    /**
     * Created with no looper argument on the thread that builds the activity, so the countdown
     * posts run on that thread and can set view text directly.
     */
    Handler  handler   = new Handler();
    /**
     * Seconds left before the unpaid order closes. loadData and onResume overwrite it from the
     * server's auto_close, and runnable decrements it.
     */
    long     countdown = 10;
    /**
     * Set in onDestroy so that a tick already queued on handler returns at once, without touching
     * views or calling finish.
     */
    boolean  stopCountdown = false;
    /**
     * Decides which reason list showOrderCloseDialog passes and which request the dialog's choice
     * triggers. A value of 1 closes the order through getColoseOrder, 2 requests a refund through
     * setRefund, and any other value only shows the unknown-order toast.
     */
    int reasonCategory = 0;
    /**
     * Sent as refund_type by setRefund. updateUi sets it to 1 for status 1 or 2 and to 2 for
     * status 3 or 4, and leaves it unchanged for any other status.
     */
    int refundType = 0;
    @Override
    protected int initContentView() {
        return R.layout.activity_order_payment_information;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and reads clTitleBar, which only initView assigns, so it
        // depends on initView having run inside super.onCreate.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)                                             //设置状态栏颜色
                .titleBarMarginTop(clTitleBar)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Starts as an empty bean, so clicks and onResume before the first response still have an
     * object to read; loadData replaces it with the server's copy.
     */
    ContinuePayForOrderLBean continuePayForOrderLBean = new ContinuePayForOrderLBean();
    /**
     * Stays -1 when the intent carries no orderId extra. initView fills it, and loadData sends it
     * as order_id.
     */
    int orderId = -1;
    /**
     * Item picked for a refund in a multi-item order through the adapter callback; setRefund only
     * uses it when the order has more than one item.
     */
    int orderGoodsId = -1;
    /**
     * List position of this order as passed in by the caller; it is sent back as text in the
     * delete event.
     */
    int orderPos;

    /**
     * Lets the first onResume after initData skip a second fetch. initData clears it, that
     * onResume sets it back, and every later onResume reloads the order, for example after
     * returning from the payment screen.
     */
    private boolean loadDetailFlag = true;

    @Override
    protected void initView() {
        super.initView();
        clTitleBar = (ConstraintLayout) findViewById(R.id.cl_title_bar);
        imgBack = (ImageView) findViewById(R.id.img_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSmallTitle = (TextView) findViewById(R.id.tv_small_title);
        clOrderInfo = (ConstraintLayout) findViewById(R.id.cl_order_info);
        clOrderStatus = (ConstraintLayout) findViewById(R.id.cl_order_status);
        tvOrderStatus = (TextView) findViewById(R.id.tv_order_status);
        tvOrderType = (TextView) findViewById(R.id.tv_order_type);
        llOrderCountdown = (LinearLayout) findViewById(R.id.ll_order_countdown);
        tvHours = (TextView) findViewById(R.id.tv_hours);
        tvMinute = (TextView) findViewById(R.id.tv_minute);
        tvSeconds = (TextView) findViewById(R.id.tv_seconds);
        clShippingAddress = (ConstraintLayout) findViewById(R.id.cl_shipping_address);
        imgAddress = (ImageView) findViewById(R.id.img_address);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        imgRight = (ImageView) findViewById(R.id.img_right);
        rvOrderItemList = (RecyclerView) findViewById(R.id.rv_order_item_list);
        llContactCustomerService = (LinearLayout) findViewById(R.id.ll_contact_customer_service);
        tvContactCustomerService = (TextView) findViewById(R.id.tv_contact_customer_service);
        llContactMerchant = (LinearLayout) findViewById(R.id.ll_contact_merchant);
        llContact = (LinearLayout) findViewById(R.id.ll_contact);
        tvContactMerchant = (TextView) findViewById(R.id.tv_contact_merchant);

        clOrderAmount = (ConstraintLayout) findViewById(R.id.cl_order_amount);
        tvTotalMerchandise = (TextView) findViewById(R.id.tv_total_merchandise);
        tvOrderShipping = (TextView) findViewById(R.id.tv_order_shipping);
        tvCommodityOffer = (TextView) findViewById(R.id.tv_commodity_offer);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvShipping = (TextView) findViewById(R.id.tv_shipping);
        tvDiscount = (TextView) findViewById(R.id.tv_discount);
        tvTotalAmount = (TextView) findViewById(R.id.tv_total_amount);
        tvNumberProductsRight = (TextView) findViewById(R.id.tv_number_products_right);
        clDetails = (ConstraintLayout) findViewById(R.id.cl_details);
        tvInfo      = (TextView) findViewById(R.id.tv_info);
        tvOrderNumber = (TextView) findViewById(R.id.tv_order_number);
        tvOrderTime = (TextView) findViewById(R.id.tv_order_time);
        tvDeliveryMethod = (TextView) findViewById(R.id.tv_delivery_method);
        tvOrderNum = (TextView) findViewById(R.id.tv_order_num);
        tvOrderTimeNum = (TextView) findViewById(R.id.tv_order_time_num);
        tvCourierName = (TextView) findViewById(R.id.tv_courier_name);
        clOrderOperate = (ConstraintLayout) findViewById(R.id.cl_order_operate);
        tvContinueToPay = (TextView) findViewById(R.id.tv_continue_to_pay);
        tvCancelOrder = (TextView) findViewById(R.id.tv_cancel_order);
        tvChangeAddress = (TextView) findViewById(R.id.tv_change_address);
        llNoAddress = (LinearLayout) findViewById(R.id.ll_no_address);
        tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        tvPayTimeNum = (TextView) findViewById(R.id.tv_pay_time_num);
        tvPayTypeName = (TextView) findViewById(R.id.tv_pay_type_name);
        tvDeliveryTime = (TextView) findViewById(R.id.tv_delivery_time);
        tvReceiptTime = (TextView) findViewById(R.id.tv_receipt_time);
        tvDeliveryTimeNum = (TextView) findViewById(R.id.tv_delivery_time_num);
        tvReceiptTimeNum = (TextView) findViewById(R.id.tv_receipt_time_num);
        tvOrderLeaveMessage = (TextView) findViewById(R.id.tv_order_leave_message);
        tvOrderLeaveMessageContent = (TextView) findViewById(R.id.tv_order_leave_message_content);
        tvVipMoney = (TextView) findViewById(R.id.tvVipMoney);

        // Every clickable view reports to onClick, which dispatches on the view id.
        llNoAddress.setOnClickListener(this);
        llContactMerchant.setOnClickListener(this);
        llContactCustomerService.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvContinueToPay.setOnClickListener(this);
        tvCancelOrder.setOnClickListener(this);
        tvChangeAddress.setOnClickListener(this);
        tvOrderNum.setOnClickListener(this);
        clShippingAddress.setOnClickListener(this);

        // Both extras default to -1 when missing. orderId must be set here before initData calls
        // loadData.
        orderId = getIntent().getIntExtra("orderId", -1);
        orderPos = getIntent().getIntExtra("orderPos", -1);
    }

    LinearLayout llContact;

    @Override
    protected void initData() {
        super.initData();
        // Cleared before loading, so the onResume that follows skips its own loadData call.
        loadDetailFlag = false;
        loadData();
        // Both reason lists are fetched up front so the reason dialog has content when the user
        // opens it. Until its response arrives, each list is empty.
        getOrderCloseList();
        getOrderrefundReasonList();
        // The adapter is created here, so initListener, which attaches the item click listener,
        // must run after initData.
        orderPaymentInformationLAdapter = new OrderPaymentInformationLAdapter();
        rvOrderItemList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderItemList.setAdapter(orderPaymentInformationLAdapter);

        orderPaymentInformationLAdapter.setOrderRefundListener(new OrderPaymentInformationLAdapter.orderRefundListener() {

            @Override
            public void orderRefundId(int orderGoodsId, int type) {

                // Type 0 opens the goods page through an implicit intent action, passing the
                // reported id as sku_id. Type 1 starts a refund for that one item of a multi-item
                // order. Any other type does nothing.
                if(type == 0) {
                    Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                    intent.putExtra("sku_id", orderGoodsId);
                    startActivity(intent);
                } else if(type == 1) {
                    // Stored so setRefund can send this item's id when the order has several
                    // items.
                    OrderPaymentInformationLActivity.this.orderGoodsId = orderGoodsId;
                    reasonCategory = 2;
                    showOrderCloseDialog();
                }
            }
        });
    }

    /**
     * Fetches the order by orderId and redraws it. It is called from initData, from onResume on
     * later resumes, and after the address screen reports success.
     */
    private void loadData() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("order_id", orderId);
        // The second NetObserver argument is false here and in every request in this class except
        // getKefuInfor, which passes true.
        AppApiService.getInstance().getContinuePayForOrder(requestMap, new NetObserver<BaseResponse<ContinuePayForOrderLBean>>(OrderPaymentInformationLActivity.this, false) {
            @Override
            public void onSuccess(BaseResponse<ContinuePayForOrderLBean> lBeanBaseResponse) {
                continuePayForOrderLBean = lBeanBaseResponse.getData();
                // auto_close is the remaining time in seconds that runnable counts down.
                countdown = continuePayForOrderLBean.getAuto_close();
                if (countdown > 0) {
                    // Pending ticks are removed first because loadData runs again on resume and
                    // after an address change. Without this, a second runnable would be queued and
                    // the clock would drop two seconds per real second.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 1000);
                } else if (countdown == 0) {
                    if (continuePayForOrderLBean.getOrder_status() == 0) {
                        finish();
                    }
                }

                // updateUi runs for every successful response, including one that has just called
                // finish.
                updateUi();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(msg);
                // The screen closes on error only when the held bean has order id 0, so a failed
                // refresh of an order already on screen keeps the old data.
                if (continuePayForOrderLBean.getOrder_id() == 0) {
                    finish();
                }
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * One countdown tick subtracts a second, stores the result back into the bean, and redraws the
     * three time fields. For a countdown of 3725, the tick leaves 3724, formatLongToTimeStr gives
     * 1：2：4, and the fields show 01, 02 and 04.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (stopCountdown) {
                return;
            }
            countdown = countdown - 1;
            // onResume copies the bean's auto_close back into countdown, so writing the value here
            // keeps the two in step across a pause.
            continuePayForOrderLBean.setAuto_close((int) countdown);

            String formatLongToTimeStr = formatLongToTimeStr(countdown);
            // Splits on the full-width colon that formatLongToTimeStr places between hours,
            // minutes and seconds; each part is a plain integer, so Integer.valueOf can read it.
            String[] split = formatLongToTimeStr.split("：");
            for (int i = 0; i < split.length; i++) {

                if (i == 0) {
                    // Single digits get a leading zero, so 7 shows as 07 and 0 as 00; hours of 100
                    // or more are shown in full.
                    if (Integer.valueOf(split[0]) < 10) {
                        tvHours.setText(("0" + split[0]));
                    } else {
                        tvHours.setText(split[0]);
                    }

                }
                if (i == 1) {
                    if (Integer.valueOf(split[1]) < 10) {
                        tvMinute.setText(("0" + split[1]));
                    } else {
                        tvMinute.setText(split[1]);
                    }
                }
                if (i == 2) {
                    if (Integer.valueOf(split[2]) < 10) {
                        tvSeconds.setText(("0" + split[2]));
                    } else {
                        tvSeconds.setText(split[2]);
                    }
                }
            }

            // The runnable re-posts itself only while time remains, so the ticks stop on their own
            // at zero.
            if (countdown > 0) {
                handler.postDelayed(this, 1000);
            }

            // When the countdown reaches zero, the fields have just been set to 00, 00 and 00, and
            // the screen closes.
            if (countdown == 0) {
                finish();
            }

        }
    };

    /**
     * Redraws the whole screen from continuePayForOrderLBean. The switch on order status decides
     * the status texts, the action button labels and colours, and which time rows are visible.
     * onClick tests the same status codes, so a label change here needs a matching branch there.
     * Amount, address, order number and shop fields are filled after the switch for every status.
     */
    @SuppressLint("SetTextI18n")
    private void updateUi() {
        // Skipped when order_goods is null; the status branches below that call
        // getOrder_goods().size() expect the list to be present.
        if(continuePayForOrderLBean.getOrder_goods() != null) {
            orderPaymentInformationLAdapter.setNewData(continuePayForOrderLBean.getOrder_goods());
            orderPaymentInformationLAdapter.getDetailSize(continuePayForOrderLBean.getOrder_goods().size());
            orderPaymentInformationLAdapter.setOrderStats(continuePayForOrderLBean.getOrder_status());
        }

        // One formatter serves every timestamp below and uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The buyer's message rows appear only for a non-empty message; TextUtils.isEmpty also
        // treats null as empty.
        if(TextUtils.isEmpty(continuePayForOrderLBean.getBuyer_message())) {
            tvOrderLeaveMessage.setVisibility(View.GONE);
            tvOrderLeaveMessageContent.setVisibility(View.GONE);
        } else {
            tvOrderLeaveMessage.setVisibility(View.VISIBLE);
            tvOrderLeaveMessageContent.setVisibility(View.VISIBLE);
            tvOrderLeaveMessageContent.setText(continuePayForOrderLBean.getBuyer_message());
        }

        switch (continuePayForOrderLBean.getOrder_status()) {
            // Status -1 shows the cancel reason, hides the cancel button, and turns
            // tvChangeAddress into the delete button, which onClick routes to
            // showCancleOrderDialog. Buy-again is offered only for a single-item order.
            case -1:
                tvOrderStatus.setText(continuePayForOrderLBean.getOrder_status_name());
                llOrderCountdown.setVisibility(View.GONE);
                tvOrderType.setVisibility(View.VISIBLE);
                final String reason = continuePayForOrderLBean.getCancle_reason_name();
                tvOrderType.setText(getString(R.string.goods_order_cancel_reason, " " + reason));
                tvCancelOrder.setVisibility(View.GONE);
                tvChangeAddress.setText(R.string.dialog_del_order);
                if(continuePayForOrderLBean.getOrder_goods().size() == 1) {
                    tvContinueToPay.setVisibility(View.VISIBLE);
                    tvContinueToPay.setText(R.string.goods_again_buy);
                } else {
                    tvContinueToPay.setVisibility(View.GONE);
                }
                tvContinueToPay.setBackgroundResource(R.drawable.background_ff2d52_r17_frame);
                tvContinueToPay.setTextColor(getResources().getColor(R.color.color_FF2D52));
                break;
            // Status 0 shows the countdown that loadData started, with an icon beside the status
            // text.
            case 0:
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_default_dhsm_sy);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvOrderStatus.setText(continuePayForOrderLBean.getOrder_status_name());
                tvOrderStatus.setCompoundDrawables(drawable, null ,null, null);
                llOrderCountdown.setVisibility(View.VISIBLE);
                break;
            // Statuses 1 and 2 share one layout. For a single-item order, tvContinueToPay becomes
            // the refund button, or a refund-in-progress label when that item's refund_status is
            // not 0. For several items it is hidden, and refunds go through the adapter rows
            // instead.
            case 1:
            case 2:
                refundType = 1;
                tvOrderStatus.setText(R.string.goods_buy_success);
                llOrderCountdown.setVisibility(View.GONE);
                tvOrderType.setVisibility(View.VISIBLE);
                tvCancelOrder.setVisibility(View.GONE);
                tvOrderType.setText(R.string.goods_seller_jishi_fahuo_waite);
                if(continuePayForOrderLBean.getOrder_goods().size() == 1) {
                    if(continuePayForOrderLBean.getOrder_goods().get(0).getRefund_status() != 0) {
                        tvContinueToPay.setText(R.string.goods_order_refund_in_progress);
                        tvChangeAddress.setVisibility(View.INVISIBLE);
                    } else {
                        tvContinueToPay.setText(R.string.goods_order_tuikuan);
                    }

                    tvContinueToPay.setBackgroundResource(R.drawable.background_eaeaea_r17_frame);
                    tvContinueToPay.setTextColor(getResources().getColor(R.color.gray_8C8C8C));
                } else {
                    tvContinueToPay.setVisibility(View.GONE);
                }
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayTimeNum.setVisibility(View.VISIBLE);
                tvPayType.setVisibility(View.VISIBLE);
                tvPayTypeName.setVisibility(View.VISIBLE);
                // Server times are in seconds. The L suffix makes the product a long, so an int
                // seconds value cannot overflow when it is turned into milliseconds.
                tvPayTimeNum.setText(sdf.format(new Date(continuePayForOrderLBean.getPay_time() * 1000L)));
                tvPayTypeName.setText(continuePayForOrderLBean.getPay_type_name());
                break;
            // Status 3 makes tvContinueToPay confirm receipt and tvChangeAddress open logistics.
            // For a single-item order, tvCancelOrder offers return and refund. The delivery time
            // row is added to the payment rows.
            case 3:
                refundType = 2;
                tvOrderStatus.setText(R.string.goods_fa_huo);
                tvContinueToPay.setText(R.string.goods_order_confirm_huo);
                tvChangeAddress.setText(R.string.goods__order_look_wuliu);
                llOrderCountdown.setVisibility(View.GONE);
                tvOrderType.setVisibility(View.VISIBLE);
                if(continuePayForOrderLBean.getOrder_goods().size() == 1) {
                    if(continuePayForOrderLBean.getOrder_goods().get(0).getRefund_status() != 0) {
                        tvCancelOrder.setText(R.string.goods_order_refund_in_progress);
                    } else {
                        tvCancelOrder.setText(R.string.goods_order_return_refund);
                    }

                    tvCancelOrder.setVisibility(View.VISIBLE);
                } else {
                    tvCancelOrder.setVisibility(View.GONE);
                }
                tvOrderType.setText(R.string.goods_seller_yifahuo_waite);
                tvContinueToPay.setBackgroundResource(R.drawable.background_ff2d52_r22);
                tvContinueToPay.setTextColor(getResources().getColor(R.color.whiteF8));
                tvDeliveryTime.setVisibility(View.VISIBLE);
                tvDeliveryTimeNum.setVisibility(View.VISIBLE);
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayTimeNum.setVisibility(View.VISIBLE);
                tvPayType.setVisibility(View.VISIBLE);
                tvPayTypeName.setVisibility(View.VISIBLE);
                tvPayTimeNum.setText(sdf.format(new Date(continuePayForOrderLBean.getPay_time() * 1000L)));
                tvPayTypeName.setText(continuePayForOrderLBean.getPay_type_name());
                tvDeliveryTimeNum.setText(sdf.format(new Date(continuePayForOrderLBean.getDelivery_time() * 1000L)));
                break;
            // Status 4 makes tvCancelOrder open logistics and hides tvChangeAddress, and
            // tvContinueToPay handles refunds as in statuses 1 and 2. finish_time fills the
            // receipt time row.
            case 4:
                refundType = 2;
                tvOrderStatus.setText(R.string.goods_order_dai_shouhuo);
                tvCancelOrder.setText(R.string.goods__order_look_wuliu);
                tvChangeAddress.setVisibility(View.GONE);
                llOrderCountdown.setVisibility(View.GONE);
                tvOrderType.setVisibility(View.VISIBLE);
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvOrderType.setText(R.string.goods_seller_yifahuo_waite);
                if(continuePayForOrderLBean.getOrder_goods().size() == 1) {
                    if(continuePayForOrderLBean.getOrder_goods().get(0).getRefund_status() != 0) {
                        tvContinueToPay.setText(R.string.goods_order_refund_in_progress);
                    } else {
                        tvContinueToPay.setText(R.string.goods_order_return_refund);
                    }
                    tvContinueToPay.setBackgroundResource(R.drawable.background_eaeaea_r17_frame);
                    tvContinueToPay.setTextColor(getResources().getColor(R.color.gray_8C8C8C));
                } else {
                    tvContinueToPay.setVisibility(View.GONE);
                }
                tvReceiptTime.setVisibility(View.VISIBLE);
                tvReceiptTimeNum.setVisibility(View.VISIBLE);
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayTimeNum.setVisibility(View.VISIBLE);
                tvPayType.setVisibility(View.VISIBLE);
                tvPayTypeName.setVisibility(View.VISIBLE);
                tvPayTimeNum.setText(sdf.format(new Date(continuePayForOrderLBean.getPay_time() * 1000L)));
                tvPayTypeName.setText(continuePayForOrderLBean.getPay_type_name());
                tvReceiptTimeNum.setText(sdf.format(new Date(continuePayForOrderLBean.getFinish_time() * 1000L)));
                break;
            // Status 10 sets tvChangeAddress from evaluate_status. A value of 1 shows the
            // follow-up review label, 2 hides the button, and any other value shows the review
            // label. tvContinueToPay is hidden and every time row is shown.
            case 10:
                tvOrderStatus.setText(R.string.goods_order_jiaoyi_end);
                tvCancelOrder.setText(R.string.goods__order_look_wuliu);
                tvChangeAddress.setVisibility(View.VISIBLE);

                if(continuePayForOrderLBean.getEvaluate_status() == 1) {
                    tvChangeAddress.setText(R.string.goods_zhuipin);
                } else if(continuePayForOrderLBean.getEvaluate_status() == 2) {
                    tvChangeAddress.setVisibility(View.GONE);
                } else {
                    tvChangeAddress.setText(R.string.goods_order_evaluate);
                }
                tvContinueToPay.setVisibility(View.GONE);

                llOrderCountdown.setVisibility(View.GONE);
                tvOrderType.setVisibility(View.VISIBLE);
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvOrderType.setText(R.string.goods_write_evalute);
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayTimeNum.setVisibility(View.VISIBLE);
                tvPayType.setVisibility(View.VISIBLE);
                tvPayTypeName.setVisibility(View.VISIBLE);
                tvDeliveryTime.setVisibility(View.VISIBLE);
                tvDeliveryTimeNum.setVisibility(View.VISIBLE);
                tvReceiptTime.setVisibility(View.VISIBLE);
                tvReceiptTimeNum.setVisibility(View.VISIBLE);
                tvPayType.setVisibility(View.VISIBLE);
                tvReceiptTimeNum.setText(sdf.format(new Date(continuePayForOrderLBean.getFinish_time() * 1000L)));
                tvDeliveryTimeNum.setText(sdf.format(new Date(continuePayForOrderLBean.getDelivery_time() * 1000L)));
                tvPayTimeNum.setText(sdf.format(new Date(continuePayForOrderLBean.getPay_time() * 1000L)));
                tvPayTypeName.setText(continuePayForOrderLBean.getPay_type_name());
                break;
            // Any other status shows the unknown label and hides clOrderOperate together with the
            // countdown.
            default:
                tvOrderStatus.setText(R.string.goods_order_unknown);
                llOrderCountdown.setVisibility(View.GONE);
                tvOrderType.setVisibility(View.GONE);
                clOrderOperate.setVisibility(View.GONE);
                break;
        }

        // The discount shown is the sum of the promotion, coupon_money and platform coupon
        // amounts, each sent as a string. For "5.00", "10.00" and "0" the sum is 15.0, displayed
        // as 15.0 through couponMoney + "". Each string must parse as a number, or parseDouble
        // throws.
        double couponMoney = Double.parseDouble(continuePayForOrderLBean.getPromotion_money()) + Double.parseDouble(continuePayForOrderLBean.getCoupon_money()) +  Double.parseDouble(continuePayForOrderLBean.getPlatform_coupon_money());

        // An empty address string shows the add-address row instead of the address card; in
        // onClick that row opens ShippingAddressLActivity at any status.
        if(continuePayForOrderLBean.getAddress().equals("")) {
            llNoAddress.setVisibility(View.VISIBLE);
            clShippingAddress.setVisibility(View.GONE);
        } else {
            llNoAddress.setVisibility(View.GONE);
            clShippingAddress.setVisibility(View.VISIBLE);
            tvName.setText(continuePayForOrderLBean.getName());
            // The + "" turns the mobile value into text, so setText treats it as characters rather
            // than as a string resource id.
            tvPhoneNumber.setText(continuePayForOrderLBean.getMobile()+"");
            tvAddress.setText(continuePayForOrderLBean.getFull_address() + continuePayForOrderLBean.getAddress());
        }


        tvPrice.setText(getString(R.string.goods_product_money, continuePayForOrderLBean.getGoods_money()));
        tvShipping.setText("+" + getString(R.string.goods_product_money, continuePayForOrderLBean.getDelivery_money()));
        // Discount and VIP deduction get a leading minus and shipping a plus, all through the same
        // money format string.
        tvDiscount.setText("-" + getString(R.string.goods_product_money, couponMoney + ""));
        tvVipMoney.setText("-" + getString(R.string.goods_product_money, continuePayForOrderLBean.getTotal_vip_deduct_money()));
        tvNumberProductsRight.setText(getString(R.string.goods_total_produnct_num, continuePayForOrderLBean.getGoods_num() + ""));
        tvTotalAmount.setText(getString(R.string.goods_product_money, continuePayForOrderLBean.getPay_money()));

        // Order creation time uses the same seconds-to-milliseconds conversion as the status rows.
        tvOrderTimeNum.setText(sdf.format(new Date(continuePayForOrderLBean.getCreate_time() * 1000L)));
        tvCourierName.setText(continuePayForOrderLBean.getDelivery_type_name());

        Drawable drawableBottom = getResources().getDrawable(R.mipmap.icon_shop_bottom);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
        tvShopName.setText(continuePayForOrderLBean.getSite_name());
        tvShopName.setCompoundDrawables(drawableBottom, null, null, null);

        // The copy icon sits to the right of the order number; tapping tvOrderNum copies its text
        // in onClick.
        Drawable drawableNum = getResources().getDrawable(R.mipmap.icon_my_copy);
        drawableNum.setBounds(0, 0, drawableNum.getMinimumWidth(), drawableNum.getMinimumHeight());
        tvOrderNum.setText(continuePayForOrderLBean.getOrder_no());
        tvOrderNum.setCompoundDrawables(null, null, drawableNum, null);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping an item opens its goods page through the implicit intent action with that item's
        // sku_id.
        orderPaymentInformationLAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContinuePayForOrderLBean.OrderGoodsBean item = orderPaymentInformationLAdapter.getItem(position);
                Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                intent.putExtra("sku_id", item.getSku_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Close reasons for an unpaid order and refund reasons are each filled by their own request in
     * initData and handed to the reason dialog by showOrderCloseDialog.
     */
    List<OrderCloseBean> orderCloseBeans = new ArrayList<>();
    List<OrderCloseBean> orderRefundBeans = new ArrayList<>();
    private void getOrderCloseList() {
        AppApiService.getInstance().getOrderCloseList(new HashMap<>(), new NetObserver<BaseResponse<List<OrderCloseBean>>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<List<OrderCloseBean>> orderCloseBeanList) {
                // The close list is replaced only when the response code is 0; otherwise its
                // previous contents stay.
                if (orderCloseBeanList.getCode() == 0) {
                    orderCloseBeans.clear();
                    orderCloseBeans.addAll(orderCloseBeanList.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    private void getOrderrefundReasonList() {
        AppApiService.getInstance().getOrderrefundReasonList(new HashMap<>(), new NetObserver<BaseResponse<List<OrderCloseBean>>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<List<OrderCloseBean>> orderCloseBeanList) {
                // Unlike the close list, the refund list is replaced whatever the response code.
                orderRefundBeans.clear();
                orderRefundBeans.addAll(orderCloseBeanList.getData());
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Submits a refund or return for one order item, with the reason name and remark from the
     * reason dialog, and closes the screen on success. A single-item order uses its only item, and
     * a multi-item order uses the orderGoodsId stored by the adapter callback. refund_type
     * reflects the status last drawn by updateUi.
     */
    private void setRefund(String reason, String remark) {
        Map<String, Object> refundMap = new HashMap<>();
        if(continuePayForOrderLBean.getOrder_goods().size() == 1) {
            refundMap.put("order_goods_id", continuePayForOrderLBean.getOrder_goods().get(0).getOrder_goods_id());
        } else {
            refundMap.put("order_goods_id", orderGoodsId);
        }


        refundMap.put("refund_type", refundType);
        refundMap.put("refund_reason", reason);
        refundMap.put("refund_remark", remark);
        AppApiService.getInstance().createRefundOrder(refundMap, new NetObserver<BaseResponse>(this, false) {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtils.showLong(R.string.toast_shenqing_submit_success);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Confirms receipt for the given order id and closes the screen on success; on error, the
     * server message is appended to the failure text.
     */
    private void ConfirmReceipt(int orderId) {
        Map<String, Object> confirmReceiptMap = new HashMap<>();
        confirmReceiptMap.put("order_id", orderId);
        AppApiService.getInstance().getTakeDelivery(confirmReceiptMap, new NetObserver<BaseResponse<String>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                ToastUtils.showShort(R.string.toast_shouhuo_success);
                finish();

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(getString(R.string.toast_shouhuo_failed) + msg);

            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    //订单删除
    private void setOrderDelete(int orderIdd) {
        // Deletes the order. Only a response code of 0 counts as done; it posts the
        // orderCancelCallback event with orderPos as text, shows a toast and closes the screen.
        Map<String, Object> delMap = new HashMap<>();
        delMap.put("order_id", orderIdd);
        AppApiService.getInstance().getOrderDelete(delMap, new NetObserver<BaseResponse<String>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if(response.getCode() == 0) {
                    // orderPos is -1 here when the intent carried no position.
                    EventBus.getDefault().post(new MessageEvent("orderCancelCallback", "" + orderPos));
                    ToastUtils.showShort(R.string.toast_order_del_success);
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(msg);

            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    //支付方式弹框
    private void showRechargeLDialog(String goRecharge) {

        // A second call while the dialog is showing dismisses it instead. When shown, the dialog
        // receives the given recharge text and a goPay flag of 1 as arguments.
        if (balanceRechargeLDialog == null) {
            balanceRechargeLDialog = new BalanceRechargeLDialog();
        }

        if(balanceRechargeLDialog.isAdded()) {
            balanceRechargeLDialog.dismiss();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("recharge", goRecharge);
            bundle.putInt("goPay", 1);
            balanceRechargeLDialog.setArguments(bundle);
            balanceRechargeLDialog.show(getSupportFragmentManager(), "balanceRechargeLDialog", true);
        }

        // Listeners are re-attached on every call, whether the dialog was just shown or dismissed.
        initOrderColoseListener();
    }


    //关闭原因
    private void showOrderCloseDialog() {

        // One reason dialog serves both flows. reasonCategory 1 passes the close reasons, any
        // other value passes the refund reasons, and the category goes along as type. Calling
        // again while the dialog is added dismisses it instead.
        if (orderCloseLDialog == null) {
            orderCloseLDialog = new OrderCloseLDialog();
        }

        if(orderCloseLDialog.isAdded()) {
            orderCloseLDialog.dismiss();
        } else {
            Bundle bundle = new Bundle();
            if(reasonCategory == 1) {
                 // ArrayList implements Serializable, so the cast holds for both lists.
                 bundle.putSerializable("datas", (Serializable) orderCloseBeans);
            } else {
                 bundle.putSerializable("datas", (Serializable) orderRefundBeans);
            }
            bundle.putInt("type", reasonCategory);
            orderCloseLDialog.setArguments(bundle);
            orderCloseLDialog.show(getSupportFragmentManager(), "OrderCloseLDialog", true);
        }

        initOrderColoseListener();

    }

    /**
     * Attaches callbacks to whichever dialogs already exist. The reason callback reads
     * reasonCategory when the user picks, not when it is attached, so the last value set before
     * opening decides between closing the order with the reason id and requesting a refund with
     * the reason name.
     */
    private void initOrderColoseListener() {
        if(orderCloseLDialog != null) {
            orderCloseLDialog.setOrderCloseListener(new OrderCloseLDialog.onOrderCloseListener() {

                @Override
                public void onOrderCloseListener(OrderCloseBean bean, String remark) {
                    if(reasonCategory == 1) {
                        getColoseOrder(bean.getId(), remark);
                    } else if(reasonCategory == 2) {
                        setRefund(bean.getName(), remark);
                    } else {
                        ToastUtils.showLong(R.string.goods_order_unknown);
                    }
                }
            });
        }

        if (balanceRechargeLDialog != null) {
            balanceRechargeLDialog.setGoPayListener(new BalanceRechargeLDialog.onGoPayListener() {

                @Override
                public void onGoWXPayListener() {
                    // The loading dialog is created before goPay because goPay's callbacks dismiss
                    // it.
                    sweetAlertDialog = new SweetAlertDialog(OrderPaymentInformationLActivity.this);
                    sweetAlertDialog.setTitleText(getString(R.string.dialog_loading));
                    goPay("wechatpay", continuePayForOrderLBean.getOut_trade_no());
                    balanceRechargeLDialog.dismiss();
                }

                @Override
                public void onGoZFBPayListener() {
                    sweetAlertDialog = new SweetAlertDialog(OrderPaymentInformationLActivity.this);
                    sweetAlertDialog.setTitleText(getString(R.string.dialog_loading));
                    goPay("alipay", continuePayForOrderLBean.getOut_trade_no());
                    balanceRechargeLDialog.dismiss();
                }

            });
        }
    }


    //立即支付
    private void goPay(String type, String outTradeNo) {
        Map<String, Object> payMap = new HashMap<>();
        payMap.put("pay_type", type);
        payMap.put("out_trade_no", outTradeNo);
        // Asks the server to start payment for out_trade_no with the chosen type, then hands the
        // answer to the matching payment SDK helper.
        AppApiService.getInstance().goPay(payMap, new NetObserver<BaseResponse<Object>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<Object> LBeanResponse) {
                if (LBeanResponse.getCode() == 0) {
                    // The data arrives as an untyped object, so it is turned back into JSON and
                    // parsed again into the bean for the chosen pay type.
                    String gsonString = GsonUtils.getInsatance().beanToJson(LBeanResponse.getData());
                    // type is the string passed by the payment listener; only wechatpay and alipay
                    // have a branch, and any other value does nothing.
                    if(type.equals("wechatpay")) {
                        GoWXPayBean goWXPayBean = GsonUtils.getInsatance().jsonTobean(gsonString, GoWXPayBean.class);
                        WxInfo wxInfo = goWXPayBean.getData();

                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                        builder.setAppId(wxInfo.getAppid());
                        builder.setNonceStr(wxInfo.getNoncestr());
                        builder.setPackageValue(wxInfo.getPackages());
                        builder.setPartnerId(wxInfo.getPartnerid());
                        builder.setPrepayId(wxInfo.getPrepayid());
                        builder.setSign(wxInfo.getSign());
                        // The builder takes the timestamp as text.
                        builder.setTimeStamp(wxInfo.getTimestamp() + "");
                        builder.build()
                                .toWXPayNotSign(context, builder.appId);
                        sweetAlertDialog.dismiss();
                    }

                    if(type.equals("alipay")) {
                        GoZFBPayBean goZFBPayBean = GsonUtils.getInsatance().jsonTobean(gsonString, GoZFBPayBean.class);
                        MyALipayUtils.ALiPayBuilder builder = new MyALipayUtils.ALiPayBuilder();
                        builder.build()
                                .toALiPay(OrderPaymentInformationLActivity.this, goZFBPayBean.getData());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(msg);
                sweetAlertDialog.dismiss();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }


    /**
     * Closes the unpaid order with the chosen reason id and remark. Only response code 0 shows the
     * success toast and closes the screen.
     */
    private void getColoseOrder(int cancelReason, String content) {
        Map<String, Object> closeMap = new HashMap<>();
        closeMap.put("order_id", continuePayForOrderLBean.getOrder_id());
        closeMap.put("cancle_reason", cancelReason);
        closeMap.put("content", content);
        AppApiService.getInstance().getOrderClose(closeMap, new NetObserver<BaseResponse<String>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getCode() == 0) {
                    ToastUtils.showLong("订单取消成功！");
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong("订单取消失败" + msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Cached seller contact info: getKefuInfor fetches it once and reuses it on later taps.
     */
    private CustomerInforBean customerInforBean;
    @Override
    public void onClick(View v) {
        // Routes taps by view id and, for the action buttons, by the order status read at tap
        // time, following the labels updateUi gave each button.
        int id = v.getId();
        // Read from the held bean, so before the first response arrives this is whatever status
        // the empty bean holds.
        int orderStatus = continuePayForOrderLBean.getOrder_status();
        if (id == R.id.ll_contact_customer_service) {
            //联系客服
            Intent intent = new Intent(OrderPaymentInformationLActivity.this, ShopMallWebviewActivity.class);
            intent.putExtra("url", "http://shop.example/h5/#/memberpages/help/index/index");
            startActivity(intent);

        } else if (id == R.id.ll_contact_merchant) {
            //联系商家
            getKefuInfor();
        } else if (id == R.id.tv_continue_to_pay) {
            //继续支付
            if(orderStatus == -1) {
                //再次购买
                if (continuePayForOrderLBean.getOrder_goods() == null || continuePayForOrderLBean.getOrder_goods().size() == 0) {
                    return;
                }
                Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                intent.putExtra("sku_id", continuePayForOrderLBean.getOrder_goods().get(0).getSku_id());
                startActivity(intent);
            }  else if(orderStatus == 0) {
                // Status 0 hands the amount, order number, order id and out_trade_no to
                // PayMethodLActivity.
                Intent intent = new Intent(OrderPaymentInformationLActivity.this, PayMethodLActivity.class);
                intent.putExtra("payMoney", continuePayForOrderLBean.getPay_money());
                intent.putExtra("orderNo", continuePayForOrderLBean.getOrder_no());
                intent.putExtra("orderId", continuePayForOrderLBean.getOrder_id());
                intent.putExtra("outTradeNo", continuePayForOrderLBean.getOut_trade_no());
                startActivity(intent);
            } else if((orderStatus == 1) || (orderStatus == 2) || (orderStatus == 4) || (orderStatus == 10)){
                //申请退款
                if(continuePayForOrderLBean.getOrder_goods().get(0).getRefund_status() != 0) {
                    return;
                }
                reasonCategory = 2;
                showOrderCloseDialog();
            } else if(orderStatus == 3) {
                //待收货，确认收货
                showConfirmReceiptDialog(continuePayForOrderLBean.getOrder_id());
            } else {
                ToastUtils.showLong(R.string.goods_order_unknown);
            }
        } else if (id == R.id.tv_cancel_order) {
            //取消订单
            if(orderStatus == 0) {
                // Status 0 opens the close reasons and status 3 opens the return and refund
                // reasons. Any other status opens the logistics web page, which matches the
                // logistics label updateUi gives this button in statuses 4 and 10.
                reasonCategory = 1;
                showOrderCloseDialog();
            } else if(orderStatus == 3) {
                //申请退货
                if(continuePayForOrderLBean.getOrder_goods().get(0).getRefund_status() != 0) {
                    return;
                }
                reasonCategory = 2;
                showOrderCloseDialog();
                //查看物流
            } else {
                Intent intent = new Intent(this, ShopMallWebviewActivity.class);
                intent.putExtra("url", "http://shop.example/h5/#/goodspages/order/logistics/logistics");
                intent.putExtra("from", "user_info");
                intent.putExtra("orderId", continuePayForOrderLBean.getOrder_id());
                startActivity(intent);

            }
        } else if (id == R.id.tv_change_address) {

            //更改地址
            if(orderStatus == 0 || orderStatus == 1) {
                // Address change is offered for statuses 0 and 1 with request code 1300, which
                // onActivityResult checks.
                Intent intent = new Intent(this, ShippingAddressLActivity.class);
                intent.putExtra("ChangeFrom", "order");
                intent.putExtra("orderId", continuePayForOrderLBean.getOrder_id());
                startActivityForResult(intent, 1300);
            } else if(orderStatus == 3) {
                //查看物流
                Intent intent = new Intent(this, ShopMallWebviewActivity.class);
                intent.putExtra("url", "http://shop.example/h5/#/goodspages/order/logistics/logistics");
                intent.putExtra("from", "user_info");
                intent.putExtra("orderId", continuePayForOrderLBean.getOrder_id());
                startActivity(intent);
            } else if(orderStatus == -1) {
                //删除订单
                showCancleOrderDialog(continuePayForOrderLBean.getOrder_id());
            } else if (orderStatus == 10) {
                //去评价
                if (continuePayForOrderLBean.getOrder_goods() == null || continuePayForOrderLBean.getOrder_goods().size() == 0) {
                    return;
                }
                // The review opens EvaluationGoodsLActivity for the first item, copying its fields
                // into the OrderTypeItemLBean item passed as goodsDetail.
                ContinuePayForOrderLBean.OrderGoodsBean orderGoodsBean = continuePayForOrderLBean.getOrder_goods().get(0);
                OrderTypeItemLBean.ListBean.OrderGoodsBean goodsDetail = new OrderTypeItemLBean.ListBean.OrderGoodsBean();
                goodsDetail.setSku_image(orderGoodsBean.getSku_image());
                goodsDetail.setSite_name(orderGoodsBean.getSite_name());
                goodsDetail.setOrder_id(orderGoodsBean.getOrder_id());
                goodsDetail.setOrder_no(orderGoodsBean.getOrder_no());
                goodsDetail.setGoods_id(orderGoodsBean.getGoods_id());
                goodsDetail.setOrder_goods_id(orderGoodsBean.getOrder_goods_id());
                goodsDetail.setSite_id(orderGoodsBean.getSite_id());
                goodsDetail.setSku_id(orderGoodsBean.getSku_id());
                goodsDetail.setSku_name(orderGoodsBean.getSku_name());
                goodsDetail.setPrice(orderGoodsBean.getPrice());
                Intent intent = new Intent(this, EvaluationGoodsLActivity.class);
                intent.putExtra("goodsDetail", goodsDetail);
                startActivity(intent);
            } else {
                ToastUtils.showShort(R.string.toast_order_yifa_link_shop);
            }

        } else if (id == R.id.tv_order_num) {
            // Copies the order number currently displayed.
            ClipBoardUtil.copy(tvOrderNum.getText().toString(), this);
        } else if (id == R.id.cl_shipping_address) {
            // Tapping the address card edits the address only for statuses 0, 1 and 2; any other
            // status ignores the tap.
            if(orderStatus == 1 || orderStatus == 2 || orderStatus == 0) {
                Intent intent = new Intent(this, ShippingAddressLActivity.class);
                intent.putExtra("ChangeFrom", "order");
                intent.putExtra("orderId", continuePayForOrderLBean.getOrder_id());
                startActivityForResult(intent, 1300);
            }
        } else if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.ll_no_address) {
            //无默认地址
            Intent intent = new Intent(this, ShippingAddressLActivity.class);
            // The add-address row opens the address screen at any status, using the same 1300
            // request code.
            intent.putExtra("ChangeFrom", "order");
            intent.putExtra("orderId", continuePayForOrderLBean.getOrder_id());
            startActivityForResult(intent, 1300);
        }

    }

    //待收货，确认收货
    private void showConfirmReceiptDialog(int id) {
        // Builds a confirmation dialog from dialog_confirm_order with the title hidden. Confirming
        // calls ConfirmReceipt with the given id and closes the dialog, while tv_close only
        // cancels.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_order, null);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_title.setVisibility(View.GONE);
        tv_content.setText(R.string.dialog_if_confirm_order);
        BaseNewDialog.Companion.getInstance()
                .isCancelable(true)
                .setWindow(0.9, 0)
                .setLayoutView(view)
                .setOnSureClickListener(tv_sure, new BaseNewDialog.OnSureClickListener() {
                    @Override
                    public void onClick(@Nullable Dialog dialog) {
                        ConfirmReceipt(id);
                        dialog.dismiss();
                    }
                })
                .setOnCancelClickListener(tv_close)
                .showCenter();
    }

    //删除订单
    private void showCancleOrderDialog(int id) {
        // Uses the same layout as the receipt dialog, with a delete title and question; confirming
        // calls setOrderDelete with the given id.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_order, null);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_title.setText("删除订单");
        tv_content.setText("是否删除此订单");
        BaseNewDialog.Companion.getInstance()
                .isCancelable(true)
                .setWindow(0.9, 0.4)
                .setLayoutView(view)
                .setOnSureClickListener(tv_sure, new BaseNewDialog.OnSureClickListener() {
                    @Override
                    public void onClick(@Nullable Dialog dialog) {
                        setOrderDelete(id);
                        dialog.dismiss();
                    }
                })
                .setOnCancelClickListener(tv_close)
                .showCenter();
    }

    /**
     * Loading dialog created by the payment listeners and dismissed from goPay's callbacks.
     */
    SweetAlertDialog sweetAlertDialog;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1201 from the 1300 address request reloads the order; any other result
        // leaves the screen as it is.
        if (requestCode == 1300 && resultCode == 1201) {
            ToastUtils.showShort(R.string.toast_handler_success);
            loadData();
        }
    }

    /**
     * Splits a total in seconds into hours, minutes and seconds joined by full-width colons,
     * without zero padding. 3724 gives 1：2：4 and 59 gives 0：0：59. The value is narrowed to int
     * first.
     */
    public String formatLongToTimeStr(Long totalSeconds) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        second = totalSeconds.intValue();

        // Below 60, both divisions are skipped and the whole value stays in the seconds part.
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (hour + "：" + minute + "：" + second);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the remaining time from the bean, which runnable keeps current, closes the
        // screen if it is negative, and reloads the order on every resume after the first.
        if(continuePayForOrderLBean != null) {
           countdown = continuePayForOrderLBean.getAuto_close();
        }
        if(countdown < 0) {
            finish();
        }
        if (loadDetailFlag) {
            loadData();
        } else {
            loadDetailFlag = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A tick already queued after destruction checks this flag and returns without touching
        // views.
        stopCountdown = true;
    }

    /**
     * Runs on the main thread. A shopPayCallback event opens PaymentCompletedActivity, and any
     * other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        if (messageEvent.flag.equals("shopPayCallback")) {
            startActivity(new Intent(this, PaymentCompletedActivity.class));
        }
    }


    private void getKefuInfor() {
        // Contacts the seller in two passes. Without cached info, it requests the info for this
        // shop and order and, on success, calls itself again, which now takes the else branch. On
        // error nothing is cached, so the next tap tries again.
        if (null == customerInforBean) {
            Map customerMap = new HashMap<>();
            customerMap.put("site_id", continuePayForOrderLBean.getSite_id() + "");
            customerMap.put("order_id", continuePayForOrderLBean.getOrder_id() + "");
            AppApiService.getInstance().kefuIndex(customerMap, new NetObserver<BaseResponse<CustomerInforBean>>(OrderPaymentInformationLActivity.this, true) {
                @Override
                public void onSuccess(BaseResponse<CustomerInforBean> customerInforBeanBaseResponse) {
                    customerInforBean = customerInforBeanBaseResponse.getData();
                    getKefuInfor();
                }

                @Override
                public void onError(int code, String msg) {

                }

                @Override
                public void disposable(Disposable d) {

                }
            });
        } else {
            // kefu_type 1 opens the in-app contact screen with QQ, WeChat and the shop logo, and 3
            // opens the IM link in the web view. Types 2 and 4 hand the info to the ShopMallLogic
            // callback, and any other value does nothing.
            String kefu_type = customerInforBean.getKefu_type();
            if ("1".equals(kefu_type)) {
                GoodsDetailModel.ShopInfoData shopInfoData = new GoodsDetailModel.ShopInfoData();
                Intent intent = new Intent(OrderPaymentInformationLActivity.this, ContactCustomerServiceActivity.class);
                shopInfoData.setService_qq(customerInforBean.getQq());
                shopInfoData.setService_wx(customerInforBean.getWechat());
                shopInfoData.setLogo(continuePayForOrderLBean.getLogo());
                intent.putExtra("shopInfoData", shopInfoData);
                startActivity(intent);
            } else if ("3".equals(kefu_type)) {
                Intent intent = new Intent();
                intent.setClass(OrderPaymentInformationLActivity.this, ShopMallWebviewActivity.class);
                intent.putExtra("url", customerInforBean.getIm_link());
                intent.putExtra("from", "user_info");
                intent.putExtra("webType", "help");
                startActivity(intent);

            } else if ("2".equals(kefu_type) || "4".equals(kefu_type)) {
                ShopMallLogic.getInstance().getCallback().shopService(customerInforBean);
            }

        }
    }
}
