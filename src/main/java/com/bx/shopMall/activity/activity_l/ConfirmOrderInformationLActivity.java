/*
 * Builds the order-confirmation screen: it loads the order from the server (a seckill endpoint
 * when skillGoods is set, otherwise by single sku_id or by cart_ids), shows the address, per-shop
 * goods and money totals, and recalculates the totals when coupons, quantity or address change.
 * initData calls sendOrderDetail, whose response feeds initOrderDetail; while isOne is true that
 * method fills couponMap with each shop's first coupon and calls sendCalOrderDataRequest, and
 * calProductOrderMoney merges the calculated amounts into confirmOrderInformationBean, clears
 * isOne when shops come back and redraws through initOrderDetail. Quantity buttons, the
 * keyboard-close hook and dialog callbacks change shared fields (num, couponJson,
 * platformCouponId) and restart one of these requests. Submitting shows a confirm dialog, collects
 * per-shop messages, posts the order and opens the payment screen.
 */
package com.bx.shopMall.activity.activity_l;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.ConfirmOrderInformationLAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.base.BaseNewDialog;
import com.bx.shopMall.dialog.dialog_l.OrderOperationLDialog;
import com.bx.shopMall.entity.ConfirmOrderInformationBean;
import com.bx.shopMall.entity.ConfirmOrderInformationTwoBean;
import com.bx.shopMall.entity.CouponBean;
import com.bx.shopMall.entity.CouponListBean;
import com.bx.shopMall.entity.SubmitOrderReturnBean;
import com.bx.shopMall.event.MassageEvent;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.util.SoftKeyboardStateHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.GsonUtils;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 确认订单页面
 */
public class ConfirmOrderInformationLActivity extends BaseActivity implements View.OnClickListener, IEventBus {

    private ConstraintLayout titleBar;
    private ImageView imgBack;
    private ConstraintLayout clOrderStatus;
    private ConstraintLayout clShippingAddress;
    private TextView tvName;
    private TextView tvPhoneNumber;
    private TextView tvAddress;
    private RecyclerView rvOrderItemList;
    private TextView tvSubmitOrders;
    /**
     * Several paths write the same quantity text into both tvBottonPurchaseQuantity and
     * tvPurchaseQuantityNum, so the bottom bar and the summary block show the same count.
     */
    TextView tvBottonSubtotal,tvBottonPurchaseQuantity,tvAmountGoodsNum,tvShippingNum,tvCouponNum,tvSubtotalNum,tvPurchaseQuantityNum;
    private ConfirmOrderInformationLAdapter confirmOrderInformationLAdapter;
    private ConstraintLayout clPlatformCoupon;
    private ConstraintLayout clShopCoupon;//店铺用券
    /**
     * Order data from the last sendOrderDetail response; calProductOrderMoney overwrites its
     * amounts, address and shop list with calculation results, and initOrderDetail redraws the
     * page from it.
     */
    private ConfirmOrderInformationBean confirmOrderInformationBean;
    /**
     * JSON of couponMap, keyed by shop site id as a string, each value a CouponBean or an empty
     * string for "no coupon"; sent as the "coupon" parameter of the calculate and submit calls.
     */
    private String couponJson="";//店铺优惠券
    private String platformCouponId="";//平台优惠券
    private String clientMessages="";//留言
    /**
     * Replaced from the load response, from the adapter data, or from a calculation response; the
     * item-click handler indexes it with the adapter position, so it has to stay in the same order
     * as the adapter rows.
     */
    private List<ConfirmOrderInformationBean.ShopGoodsListAppBean> shopGoodsListApp;
    private LinearLayout llNoAddress;//没有地址时显示的地址
    private boolean isAddLess=false;//是否添加了商品,在处理返回的商品列表时的依据
    private boolean isCoupon=false;//是否选择了店铺优惠券
    /**
     * Set on every item click; calProductOrderMoney only tests it against -1.
     */
    private int touchGoodsListNum = -1;//点击的商品列表Item位置
    /**
     * Starts true and is set true again after each quantity change; while it is true
     * initOrderDetail rebuilds the default coupons and starts a calculation.
     */
    private boolean isOne=true;//当第一次进入的时候,系统默认选中的是第一个优惠券
    /**
     * Built with String.valueOf from an int extra, so when the extra is absent it holds "-1", not
     * an empty string.
     */
    private String sku_id = "";//订单确认页面,第一次进入页面时传的参数
    /**
     * -1 when the "selectNum" extra is absent; later replaced by the clicked shop's goods count or
     * the adapter's total.
     */
    int num = 0;//当前商品被点击的商铺列表Item中,该商品的购买数
    private int isLive = 0;//是否属于直播购物
    /**
     * Null when the extra is missing: every request checks null versus non-null to choose between
     * sending sku_id or cart_ids, leaving the other key blank.
     */
    private String cart_ids = "";//去购物车传的参数
    private String orderNumber = "";//订单编号
    private String anchorId = "";//主播ID
    private List<String> returnOrderId =new ArrayList<>();//提交订单返回的订单ID
    /**
     * One Serializable holder handed to every dialog: each load sets its platform coupon list, and
     * each item click overwrites its coupon, express and full-reduction lists with the clicked
     * shop's.
     */
    private CouponListBean couponListBean = new CouponListBean();
    private Map<String,Object> couponMap = new HashMap<>();//保存当前优惠券被选中的店铺和优惠券
    /**
     * Filled only when cart_ids is null and there is exactly one shop with exactly one goods item;
     * when empty, the minus and plus handlers skip every bound check.
     */
    private List<ConfirmOrderInformationBean.ShopGoodsListAppBean.LimitPurchaseAppBeanXX> limitPurchaseAppList = new ArrayList<>();//设置最小购买数校验
    private OrderOperationLDialog orderOperationLDialog;//订单确认页面弹出的几个弹框
    private ConstraintLayout clVip;
    private TextView tvVipDeductMoney;
    private boolean skillGoods=false;//秒杀商品标识
    /**
     * Set true after each successful load so that the next showDialog builds a fresh dialog
     * instead of reusing one built on older data.
     */
    private boolean initDialogFlag = false;
    private SoftKeyboardStateHelper softKeyboardStateHelper;

    @Override
    protected int initContentView() {
        return R.layout.activity_confirm_order_information;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar = findViewById(R.id.title_bar);
        imgBack = findViewById(R.id.img_back);
        clOrderStatus = findViewById(R.id.cl_order_status);
        clShippingAddress = findViewById(R.id.cl_shipping_address);
        tvName = findViewById(R.id.tv_name);
        tvPhoneNumber = findViewById(R.id.tv_phone_number);
        tvAddress = findViewById(R.id.tv_address);
        rvOrderItemList = findViewById(R.id.rv_order_item_list);
        tvSubtotalNum = findViewById(R.id.tv_subtotal_num);
        tvPurchaseQuantityNum = findViewById(R.id.tv_purchase_quantity_num);
        tvAmountGoodsNum = findViewById(R.id.tv_amount_goods_num);
        tvShippingNum = findViewById(R.id.tv_shipping_num);
        clPlatformCoupon = findViewById(R.id.cl_platform_coupon);
        tvCouponNum = findViewById(R.id.tv_coupon_num);
        clShopCoupon = findViewById(R.id.cl_shop_coupon);
        tvSubmitOrders = findViewById(R.id.tv_submit_orders);
        tvBottonSubtotal = findViewById(R.id.tv_botton_subtotal);
        tvBottonPurchaseQuantity = findViewById(R.id.tv_botton_purchase_quantity);
        llNoAddress = findViewById(R.id.ll_no_address);

        clVip = findViewById(R.id.clVip);
        tvVipDeductMoney = findViewById(R.id.tvVipDeductMoney);

        //设置沉浸式状态栏,布局仅需距离顶部为statusbar高度即可
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(titleBar)
                .navigationBarDarkIcon(true)
                .init();

        tvSubmitOrders.setOnClickListener(this);
        clShopCoupon.setOnClickListener(this);
        tvCouponNum.setOnClickListener(this);
        clPlatformCoupon.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        clShippingAddress.setOnClickListener(this);
        llNoAddress.setOnClickListener(this);
        clOrderStatus.setVisibility(View.GONE);

        anchorId = getIntent().getStringExtra("anchorId");
        // getIntExtra falls back to -1, so a missing "selectSkuId" turns into the string "-1".
        sku_id = String.valueOf(getIntent().getIntExtra("selectSkuId",-1));
        num = getIntent().getIntExtra("selectNum",-1);
        isLive = getIntent().getIntExtra("islive",0);
        skillGoods = getIntent().getBooleanExtra("skillGoods" ,false);

        // Stays null unless the caller passed this extra; null selects single-sku mode in all
        // later requests.
        cart_ids = getIntent().getStringExtra("10X101");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter is created here but attached to the list in initOrderDetail; initListener
        // registers on it and on softKeyboardStateHelper, so initView has to run before
        // initListener.
        confirmOrderInformationLAdapter = new ConfirmOrderInformationLAdapter(this, new ConfirmOrderInformationLAdapter.OnCallBackResult() {
            @Override
            public void result(int position, int num) {
                // Row callback for a quantity change: shows the row's new count, stores the
                // adapter's goods count in num and asks the server for new totals through
                // getOrderMoney.
                tvBottonPurchaseQuantity.setText(getString(R.string.goods_order_confirm_num, num + ""));
                tvPurchaseQuantityNum.setText(getString(R.string.goods_order_confirm_num, num + ""));

                ConfirmOrderInformationLActivity.this.num = confirmOrderInformationLAdapter.getGoodsNum();
                getOrderMoney();
            }
        });

        rvOrderItemList.setLayoutManager(linearLayoutManager);

        // Watches the root layout for the soft keyboard; the close callback in initListener reads
        // a typed-in quantity from the adapter.
        softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.cl_all_info));
    }

    /**
     * Recalculates totals for the current num, couponJson and platformCouponId and writes the
     * response straight to the labels; unlike sendCalOrderDataRequest it has no seckill branch and
     * does not copy the result into confirmOrderInformationBean.
     */
    private void getOrderMoney() {
        Map<String, Object> map = new HashMap<>();
        // Null cart_ids means single-sku mode, so sku_id is sent and cart_ids is blank; otherwise
        // the reverse.
        if (cart_ids != null) {
            map.put("sku_id", "");
            map.put("cart_ids", cart_ids);
        } else {
            map.put("sku_id", sku_id);
            map.put("cart_ids", "");
        }
        map.put("num", num);
        map.put("coupon", couponJson);
        map.put("delivery", "");
        map.put("platform_coupon_id", platformCouponId);

        AppApiService.getInstance()
                .calOrderData(map, new NetObserver<BaseResponse<ConfirmOrderInformationTwoBean>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<ConfirmOrderInformationTwoBean> baseReponse) {
                ConfirmOrderInformationTwoBean confirmOrderInformationTwoBean = baseReponse.getData();

                tvBottonSubtotal.setText(confirmOrderInformationTwoBean.getPay_money() + "");
                tvBottonPurchaseQuantity.setText(getString(R.string.goods_order_confirm_num, confirmOrderInformationTwoBean.getGoods_num() + ""));

                tvAmountGoodsNum.setText(getString(R.string.goods_product_money, confirmOrderInformationTwoBean.getGoods_money() + ""));
                tvShippingNum.setText(getString(R.string.goods_product_money, confirmOrderInformationTwoBean.getDelivery_money() + ""));
                tvCouponNum.setText("-" + getString(R.string.goods_product_money, confirmOrderInformationTwoBean.getPlatform_coupon_money() + ""));
                tvPurchaseQuantityNum.setText(getString(R.string.goods_order_confirm_num, confirmOrderInformationTwoBean.getGoods_num() + ""));
                tvSubtotalNum.setText(confirmOrderInformationTwoBean.getOrder_money() + "");

                // The VIP row is rebuilt from this response's shop list, not from the stored bean.
                calVipDeductMoney(baseReponse.getData().getShop_goods_list_app());
            }

            @Override
            public void onError(int code, String msg) {
                // Errors are only logged; the labels keep their previous values.
                Log.e("calOrderData", "onSuccess-------->" + msg);
            }

            @Override
            public void disposable(Disposable disposable) {
            }
        });
    }

    /**
     * Sums each shop's total_vip_deduct_money string, skipping empty and "0" values; e.g. "3.5"
     * and "2" give 5.5 and the row shows "-" before the formatted 5.5, while a sum of 0 hides the
     * row. The list must not be null, as the for-each would throw, and a non-numeric value makes
     * parseDouble throw.
     */
    private void calVipDeductMoney(List<ConfirmOrderInformationBean.ShopGoodsListAppBean> shopGoodsListApp){
        double vipDeductMoney = 0;
        for(ConfirmOrderInformationBean.ShopGoodsListAppBean bean : shopGoodsListApp){
            String totalVipDeductMoney = bean.getTotal_vip_deduct_money();
            if(!TextUtils.isEmpty(totalVipDeductMoney)&&!"0".equals(totalVipDeductMoney)){
                //累加价格
                vipDeductMoney += Double.parseDouble(totalVipDeductMoney);
            }
        }

        if(vipDeductMoney>0){
            clVip.setVisibility(View.VISIBLE);
            // vipDeductMoney + "" uses Java's double text, so 5 is shown as "5.0".
            tvVipDeductMoney.setText("-"+getString(R.string.goods_product_money, vipDeductMoney + ""));
        }else {
            clVip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load of the order; every later reload also goes through sendOrderDetail with
        // the same flag.
        sendOrderDetail(skillGoods);
    }

    /**
     * The parameter shadows the field of the same name; both branches handle success identically
     * and differ only in endpoint and parameters.
     */
    private void sendOrderDetail(boolean skillGoods) {
        Map<String, Object> map = new HashMap<>();
        // Seckill mode sends only the goods id (held in sku_id) and num; coupons are not part of
        // this load.
        if(skillGoods){//秒杀
            map.put("seckill_goods_id",sku_id);
            map.put("num",num);

            AppApiService.getInstance().skillPayment(map, new NetObserver<BaseResponse<ConfirmOrderInformationBean>>(this, false) {
                @Override
                public void onSuccess(BaseResponse<ConfirmOrderInformationBean> baseReponse) {
                    // Marks the dialog as stale so the next showDialog creates a new one with the
                    // new coupon data.
                    initDialogFlag = true;
                    confirmOrderInformationBean = baseReponse.getData();
                    shopGoodsListApp = baseReponse.getData().getShop_goods_list_app();
                    // Refreshes the platform coupon list that the platform-coupon click checks
                    // before opening its dialog.
                    couponListBean.setPlatformCouponListBean(confirmOrderInformationBean.getPlatform_coupon_list());
                    initOrderDetail();
                }

                @Override
                public void disposable(Disposable disposable) {
                }

                @Override
                public void onError(int code, String msg) {
                    // On error only a toast is shown; the page keeps whatever it displayed before.
                    ToastUtils.showLong(msg);
                }
            });
        }else {
            // In cart mode num is sent blank, as sku_id is; in sku mode the current num is sent.
            if (cart_ids != null) {
                map.put("sku_id", "");
                map.put("num", "");
                map.put("cart_ids", cart_ids);
            } else {
                map.put("sku_id", sku_id);
                map.put("num", num);
                map.put("cart_ids", "");
            }
            AppApiService.getInstance().getWaitPayOrderInfo(map, new NetObserver<BaseResponse<ConfirmOrderInformationBean>>(this, false) {
                @Override
                public void onSuccess(BaseResponse<ConfirmOrderInformationBean> baseReponse) {
                    initDialogFlag = true;
                    confirmOrderInformationBean = baseReponse.getData();
                    shopGoodsListApp = baseReponse.getData().getShop_goods_list_app();
                    couponListBean.setPlatformCouponListBean(confirmOrderInformationBean.getPlatform_coupon_list());
                    initOrderDetail();
                }

                @Override
                public void disposable(Disposable disposable) {
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showLong(msg);
                }
            });
        }
    }

    /**
     * Redraws the whole page from confirmOrderInformationBean; it runs after each load and after
     * each calculation, and does nothing while the bean is null.
     */
    private void initOrderDetail() {
        if (confirmOrderInformationBean != null) {
            //收货地址
            if (confirmOrderInformationBean.getMember_address() == null) {
                // With no address the placeholder row is shown and the address text cleared; that
                // empty tvAddress text is what the submit click checks to demand an address.
                llNoAddress.setVisibility(View.VISIBLE);
                clShippingAddress.setVisibility(View.GONE);
                tvAddress.setText("");
                tvPhoneNumber.setText("");
                tvName.setText("");
            } else {
                llNoAddress.setVisibility(View.GONE);
                clShippingAddress.setVisibility(View.VISIBLE);
                tvName.setText(confirmOrderInformationBean.getMember_address().getName());
                tvPhoneNumber.setText(confirmOrderInformationBean.getMember_address().getMobile());
                // Full address and street address are joined with no separator; this displayed
                // text is what the submit call sends as member_address.
                tvAddress.setText(confirmOrderInformationBean.getMember_address().getFull_address() + confirmOrderInformationBean.getMember_address().getAddress());
            }

            //金额计算
            tvAmountGoodsNum.setText(getString(R.string.goods_product_money, confirmOrderInformationBean.getGoods_money() + ""));
            tvShippingNum.setText(getString(R.string.goods_product_money, confirmOrderInformationBean.getDelivery_money() + ""));
            tvCouponNum.setText("-" + getString(R.string.goods_product_money, confirmOrderInformationBean.getPlatform_coupon_money() + ""));
            tvBottonSubtotal.setText(confirmOrderInformationBean.getPay_money() + "");
            tvSubtotalNum.setText("" + confirmOrderInformationBean.getOrder_money());

            // Outside the isOne pass the quantity labels keep the values set by the row callback
            // or the plus/minus handlers.
            if (isOne) {//一些第一次进入页面要初始化的数据在这个状态判断中写.
                tvBottonPurchaseQuantity.setText(getString(R.string.goods_order_confirm_num, confirmOrderInformationBean.getGoods_num() + ""));
                tvPurchaseQuantityNum.setText(getString(R.string.goods_order_confirm_num, confirmOrderInformationBean.getGoods_num() + ""));
            }


            List<ConfirmOrderInformationBean.ShopGoodsListAppBean> shopGoodsListApp = confirmOrderInformationBean.getShop_goods_list_app();
            // The shop list is set as new data and the adapter re-attached on every redraw.
            confirmOrderInformationLAdapter.setNewData(confirmOrderInformationBean.getShop_goods_list_app());
            rvOrderItemList.setAdapter(confirmOrderInformationLAdapter);

            //该变量是适配加减购中的校验check
            limitPurchaseAppList.clear();
            if(cart_ids == null){
                //表示从商品详情中启动的订单确认页面,该页面有加减购做校验
                confirmOrderInformationLAdapter.setShowAddNum(true);
                if (shopGoodsListApp != null && shopGoodsListApp.size() > 0) {
                    // Assumes the single shop's goods list is non-null; size() would throw on
                    // null.
                    if (shopGoodsListApp.size() == 1 && shopGoodsListApp.get(0).getGoods_list().size() > 0) {
                        ConfirmOrderInformationBean.ShopGoodsListAppBean shopGoods = shopGoodsListApp.get(0);
                        if(shopGoods.getGoods_list().size() == 1 && shopGoods.getLimit_purchase_app() != null){
                            limitPurchaseAppList.addAll(shopGoods.getLimit_purchase_app());
                        }
                    }
                }
            }

            confirmOrderInformationLAdapter.notifyDataSetChanged();

            if(isOne){
                // Rebuilt from scratch, so each isOne pass, including the one after a plus/minus
                // click, replaces the user's shop coupon choices with each shop's first coupon.
                couponMap.clear();
                //默认第一次选中优惠券.
                for(ConfirmOrderInformationBean.ShopGoodsListAppBean shopGoods : confirmOrderInformationBean.getShop_goods_list_app()){
                    // A shop with a null coupon list gets an empty-string entry, but a shop with
                    // an empty non-null list gets no entry at all, so a later shop-coupon choice
                    // for that site finds no key to update.
                    if(shopGoods.getCoupon_list()!=null){
                        if(shopGoods.getCoupon_list().size() > 0){
                            CouponBean couponBean = new CouponBean();
                            ConfirmOrderInformationBean.ShopGoodsListAppBean.CouponListBeanX couponList = shopGoods.getCoupon_list().get(0);
                            couponBean.setCoupon_id(couponList.getCoupon_id());
                            couponBean.setCoupon_money(couponList.getMoney());
                            // Site 12 with a first coupon becomes key "12" holding that
                            // CouponBean; couponJson then looks like {"12": <coupon>, "15": ""}.
                            couponMap.put("" + shopGoods.getSite_id(),couponBean);
                        }
                    }else {
                        couponMap.put("" + shopGoods.getSite_id(),"");
                    }
                }

                // Serialised before the calculation call so the request carries the default
                // coupons.
                couponJson = new Gson().toJson(couponMap);

                // The response returns here through calProductOrderMoney, which clears isOne when
                // shops come back, so the second pass skips this block.
                sendCalOrderDataRequest();
            }

            //vip 处理
            calVipDeductMoney(confirmOrderInformationBean.getShop_goods_list_app());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Before dispatching on the clicked view, loads the clicked shop's coupon, delivery and
        // full-reduction lists into couponListBean and sets num to that shop's goods count.
        confirmOrderInformationLAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ConfirmOrderInformationBean.ShopGoodsListAppBean shopGoodsListAppBean = confirmOrderInformationLAdapter.getItem(position);
                // The item comes from the adapter but the lists from shopGoodsListApp at the same
                // position, so both must hold the same shops in the same order.
                couponListBean.setCouponListBean(shopGoodsListApp.get(position).getCoupon_list());//优惠券集合
                couponListBean.setExpressTypeBean(shopGoodsListApp.get(position).getExpress_type());//配送方式集合
                couponListBean.setManjianRuleListBean(shopGoodsListApp.get(position).getManjian_rule_list());//满减送集合
                //商品购买数量
                num = shopGoodsListAppBean.getGoods_num();
                touchGoodsListNum = position;//重置点击到的商品位置
                switch (view.getId()) {
                    case R.id.cl_shop_coupon:
                        // isCoupon makes calProductOrderMoney take the shop list from the
                        // calculation response.
                        isCoupon = true;
                        showDialog(2, couponListBean,shopGoodsListAppBean.getSite_id());
                        break;
                    case R.id.cl_delivery_info:
                        // The delivery page gets siteId -1 because it is not tied to one shop's
                        // coupon entry.
                        showDialog(1, couponListBean,-1);
                        break;
                    case R.id.img_less:
                        // A min_buy of 0 means the floor is 1: at num 1 the toast shows and
                        // nothing changes. With min_buy 3 the minus press at num 3 is refused.
                        // With no limit entry num can fall to 0, which the submit click rejects.
                        if (limitPurchaseAppList.size() > 0) {
                            int lessBuyNum = limitPurchaseAppList.get(0).getMin_buy();
                            if(lessBuyNum == 0){
                                if(num==1){
                                    ToastUtils.showLong(R.string.toast_buy_num_than_min);
                                    return;
                                }
                            }else {
                                // This equality check holds only while num moves one step at a
                                // time from a value inside the allowed range.
                                if (lessBuyNum == num) {
                                    ToastUtils.showLong(R.string.toast_buy_num_than_min);
                                    return;
                                }
                            }
                        }
                        // isAddLess makes calProductOrderMoney copy the server's goods count into
                        // the first shop's first goods; isOne makes the reload rebuild default
                        // coupons and recalculate.
                        isAddLess = true;
                        num = num-1;
                        tvBottonPurchaseQuantity.setText(getString(R.string.goods_order_confirm_num, num + ""));
                        tvPurchaseQuantityNum.setText(getString(R.string.goods_order_confirm_num, num + ""));
                        isOne = true;
                        // A quantity change reloads the whole order rather than only
                        // recalculating.
                        sendOrderDetail(skillGoods);
                        break;
                    case R.id.img_add:
                        if (limitPurchaseAppList.size() > 0) {
                            ConfirmOrderInformationBean.ShopGoodsListAppBean.LimitPurchaseAppBeanXX limitPurchaseApp = limitPurchaseAppList.get(0);
                            int minBuy = limitPurchaseApp.getMin_buy();
                            int maxBuy = limitPurchaseApp.getMax_buy();

                            // Stock is read from the first goods item of the clicked shop.
                            int stockLeft = shopGoodsListAppBean.getGoods_list().get(0).getStock();
                            // Both limits 0 means no purchase limit, so only stock bounds the
                            // count: with stock 5 and num 5 the press is refused.
                            if(minBuy == 0 && maxBuy == 0){
                                if (stockLeft == num) {//判断购买数量是否大于库存剩余数量
                                    ToastUtils.showLong(R.string.toast_more_than_stock_1);
                                    return;
                                }
                            }else {
                                if (stockLeft == num) {//判断购买数量是否大于库存剩余数量
                                    ToastUtils.showLong(R.string.toast_more_than_stock_1);
                                    return;
                                }
                                // With max_buy 10 the press at num 10 is refused; the stock check
                                // runs first, so at stock 10 and max 10 the stock message is
                                // shown.
                                if (maxBuy == num) {
                                    ToastUtils.showLong(R.string.toast_buy_num_lesss_max);
                                    return;
                                }
                            }
                        }
                        isAddLess = true;
                        num = num+1;
                        tvBottonPurchaseQuantity.setText(getString(R.string.goods_order_confirm_num, num + ""));
                        tvPurchaseQuantityNum.setText(getString(R.string.goods_order_confirm_num, num + ""));
                        isOne = true;
                        sendOrderDetail(skillGoods);
                        break;
                    default:
                        break;
                }
            }
        });

        // When the keyboard closes after editing, only edit type 1 from the adapter takes the
        // adapter's goods count as the new num and reloads the order; other types do nothing here.
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardClosed() {
                //判断是哪个EditText的监听
                if(confirmOrderInformationLAdapter != null){
                    int editType = confirmOrderInformationLAdapter.getEditType();
                    if(editType == 1){
                        tvBottonPurchaseQuantity.setText(getString(R.string.goods_order_confirm_num, confirmOrderInformationLAdapter.getGoodsNum() + ""));
                        tvPurchaseQuantityNum.setText(getString(R.string.goods_order_confirm_num, confirmOrderInformationLAdapter.getGoodsNum() + ""));

                        num = confirmOrderInformationLAdapter.getGoodsNum();
                        isOne = true;
                        sendOrderDetail(skillGoods);
                    }
                }
            }

            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }
        });

    }

    /**
     * Registers the coupon callbacks on the current dialog; showDialog calls it after every show
     * because a new dialog instance may have been created.
     */
    private void iniDialogListener() {
        if (orderOperationLDialog != null) {
            orderOperationLDialog.setOrderOperationListener(new OrderOperationLDialog.onOrderOperationListener() {

                @Override
                public void onShopCouponDialogListener(int couponId,String couponMoney,int siteId) {
                    CouponBean couponBean = new CouponBean();
                    couponBean.setCoupon_id(couponId);
                    couponBean.setCoupon_money(couponMoney);
                    // Walks the map to find the entry for this site and replaces its value in
                    // place; coupon id -1 stores an empty string, and a site with no entry leaves
                    // the map unchanged.
                    Iterator i = couponMap.entrySet().iterator();
                    while (i.hasNext()) {
                        Map.Entry entry = (Map.Entry) i.next();
                        String key = (String) entry.getKey();
                        if (key.equals(""+siteId)) {
                            if(couponId==-1){//不选择店铺优惠券
                                entry.setValue("");
                            }else {
                                entry.setValue(couponBean);
                            }
                        }
                    }
                    // Re-serialised so the next calculation carries the new choice.
                    couponJson = new Gson().toJson(couponMap);

                    // Re-synced from the adapter so item positions keep matching shopGoodsListApp.
                    shopGoodsListApp = confirmOrderInformationLAdapter.getData();
                    sendCalOrderDataRequest();
                }


                @Override
                public void onPlatformCouponListener(int couponId) {
                    // -1 means no platform coupon and is sent as a blank id; any other id is sent
                    // as its decimal text.
                    if (couponId == -1) {//不选择平台优惠券
                        platformCouponId = "";
                    } else {
                        platformCouponId = couponId + "";
                    }

                    shopGoodsListApp = confirmOrderInformationLAdapter.getData();
                    sendCalOrderDataRequest();
                }
            });
        }
    }

    /**
     * Pairs adapter item i with the list's i-th child view, reads that row's message box and
     * stores the text under the shop's site id, then serialises the map and submits the order.
     */
    private void getAdapterMessage() {
        if (confirmOrderInformationLAdapter != null) {
            List<ConfirmOrderInformationBean.ShopGoodsListAppBean> shopGoodsListAppList = confirmOrderInformationLAdapter.getData();
            Map<String, Object> messageMap = new HashMap<>();
            for (int i = 0; i < shopGoodsListAppList.size(); i++) {
                ConstraintLayout clInputMessSiteId = (ConstraintLayout) rvOrderItemList.getChildAt(i);
                EditText editText = clInputMessSiteId.findViewById(R.id.et_input_mess);
                messageMap.put(String.valueOf(shopGoodsListAppList.get(i).getSite_id()), editText.getText().toString());
            }
            clientMessages = new Gson().toJson(messageMap);
            getSubmitOrder();//调用提交订单
        }
    }

    /**
     * showPage selects the dialog page: callers pass 1 for delivery, 2 for shop coupons and 3 for
     * platform coupons. A dialog that is already added is dismissed instead of shown again.
     */
    private void showDialog(int showPage, CouponListBean couponListBean,int siteId) {
        if(orderOperationLDialog == null || initDialogFlag) {
            orderOperationLDialog = new OrderOperationLDialog();
            initDialogFlag = false;
        }

        if (orderOperationLDialog.isAdded()) {
            orderOperationLDialog.dismiss();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", showPage);
            bundle.putSerializable("datas", couponListBean);
            bundle.putInt("siteId",siteId);
            // Arguments carry the page type, the shared couponListBean and the site id the
            // shop-coupon callback will report back.
            orderOperationLDialog.setArguments(bundle);
            orderOperationLDialog.show(getSupportFragmentManager(), "OrderOperationDialog", true);
        }
        iniDialogListener();
    }

    /**
     * 提交订单
     */
    private void showConfirmOrderDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_order, null);
        TextView tvClose = view.findViewById(R.id.tv_close);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        // Only the sure button leads on to message collection and submission; the close button
        // just cancels.
        BaseNewDialog.Companion.getInstance().isCancelable(true).setWindow(0.9, 0.4)
                .setLayoutView(view).setOnSureClickListener(tvSure, new BaseNewDialog.OnSureClickListener() {
            @Override
            public void onClick(@Nullable Dialog dialog) {
                getAdapterMessage();
                dialog.dismiss();
            }
        }).setOnCancelClickListener(tvClose).showCenter();
    }

    /**
     * Sends the order with the same mode choice as the other requests; the seckill branch omits
     * the live-shopping and anchor fields.
     */
    private void getSubmitOrder() {
        Map<String, Object> map = new HashMap<>();
        if(skillGoods) {
            map.put("seckill_goods_id", sku_id);
            map.put("cart_ids", "");
            map.put("num", num);
            map.put("member_address", tvAddress.getText().toString());
            map.put("coupon", couponJson);
            map.put("platform_coupon_id", platformCouponId);
            map.put("buyer_message", clientMessages);
            //接口,请求回掉,若成功则添加订单并跳转至支付页面
            AppApiService.getInstance().getSkillSubmitOrder(map, new NetObserver<BaseResponse>(this, false) {
                @Override
                public void onSuccess(BaseResponse baseReponse) {
                    // Only a response with code 0 and non-null data moves on to payment; anything
                    // else fails silently.
                    if (baseReponse.getCode() == 0) {
                        if (baseReponse.getData() != null) {
                            createOrderAction(baseReponse);
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showLong(msg);
                }

                @Override
                public void disposable(Disposable disposable) {
                }
            });
        }else {
            if (cart_ids != null) {
                map.put("sku_id", "");
                map.put("cart_ids", cart_ids);
            } else {
                map.put("sku_id", sku_id);
                map.put("cart_ids", "");
            }
            map.put("num", num);
            map.put("member_address", tvAddress.getText().toString());
            map.put("coupon", couponJson);
            map.put("platform_coupon_id", platformCouponId);
            // Live shopping is flagged "1" and the anchor id sent when anchorId is non-empty;
            // otherwise both go blank.
            map.put("is_live_shopping", anchorId != null && !anchorId.equals("") ? "1" : "");
            map.put("anchor_id", anchorId != null && !anchorId.equals("") ? anchorId : "");
            map.put("buyer_message", clientMessages);
            //接口,请求回掉,若成功则添加订单并跳转至支付页面
            AppApiService.getInstance().getSubmitOrder(map, new NetObserver<BaseResponse>(this, false) {
                @Override
                public void onSuccess(BaseResponse baseReponse) {
                    if (baseReponse.getCode() == 0) {
                        if (baseReponse.getData() != null) {
                            createOrderAction(baseReponse);
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showLong(msg);
                }

                @Override
                public void disposable(Disposable disposable) {
                }
            });
        }
    }

    /**
     * The raw response data is converted to SubmitOrderReturnBean by a JSON round trip. The
     * response must hold at least one order id readable by Integer.valueOf, or get(0) or the parse
     * throws.
     */
    private void createOrderAction(BaseResponse baseReponse){
        SubmitOrderReturnBean submitOrderReturnBean = GsonUtils.fromJson(GsonUtils.toJson(baseReponse.getData()), SubmitOrderReturnBean.class);
        // Tells other screens that the shopping cart changed.
        EventBus.getDefault().post(new MessageEvent(MassageEvent.UPDATED_SHOP_CAR));
        returnOrderId = submitOrderReturnBean.getOrderIdArr();
        orderNumber = submitOrderReturnBean.getOutTradeNo();
        Intent intent = new Intent(this, PayMethodLActivity.class);
        // The pay amount comes from the stored bean, which calProductOrderMoney keeps up to date
        // but getOrderMoney does not.
        intent.putExtra("payMoney", confirmOrderInformationBean.getPay_money() + "");
        intent.putExtra("orderType","qrdd");
        intent.putExtra("orderId", Integer.valueOf(returnOrderId.get(0)));
        intent.putExtra("outTradeNo", orderNumber);
        intent.putExtra("isLive", isLive);
        startActivity(intent);
        // The confirmation screen closes so back navigation from payment skips it.
        finish();
    }

    /**
     * Recalculates totals and hands the result to calProductOrderMoney; it is called from the
     * default-coupon pass, both dialog callbacks and the address return. The seckill variant sends
     * only the goods id and num, without coupons.
     */
    void sendCalOrderDataRequest() {
        Map<String, Object> map = new HashMap<>();
        if(skillGoods){
            map.put("seckill_goods_id",sku_id);
            map.put("num",num);

            AppApiService.getInstance().calSkillOrderData(map, new NetObserver<BaseResponse<ConfirmOrderInformationTwoBean>>(this, false) {
                @Override
                public void onSuccess(BaseResponse<ConfirmOrderInformationTwoBean> baseReponse) {
                    calProductOrderMoney(baseReponse.getData());
                }

                @Override
                public void disposable(Disposable disposable) {
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showLong(msg);
                }
            });
        }else {
            if (cart_ids != null) {
                map.put("sku_id", "");
                map.put("cart_ids", cart_ids);
            } else {
                map.put("sku_id", sku_id);
                map.put("cart_ids", "");
            }
            map.put("num", num);
            map.put("coupon", couponJson);
            map.put("delivery", "");
            map.put("platform_coupon_id", platformCouponId);

            AppApiService.getInstance().calOrderData(map, new NetObserver<BaseResponse<ConfirmOrderInformationTwoBean>>(this, false) {
                @Override
                public void onSuccess(BaseResponse<ConfirmOrderInformationTwoBean> baseReponse) {
                    calProductOrderMoney(baseReponse.getData());
                }

                @Override
                public void disposable(Disposable disposable) {
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showLong(msg);
                }
            });
        }
    }

    /**
     * Merges the calculated amounts and address into the stored bean, then redraws through
     * initOrderDetail even when the response is null.
     */
    private void calProductOrderMoney(ConfirmOrderInformationTwoBean confirmOrderInformationTwoBean){
        if (confirmOrderInformationTwoBean != null) {
            confirmOrderInformationBean.setGoods_money(confirmOrderInformationTwoBean.getGoods_money());
            confirmOrderInformationBean.setDelivery_money(confirmOrderInformationTwoBean.getDelivery_money());
            confirmOrderInformationBean.setPlatform_coupon_money(confirmOrderInformationTwoBean.getPlatform_coupon_money());
            confirmOrderInformationBean.setPay_money(confirmOrderInformationTwoBean.getPay_money());
            confirmOrderInformationBean.setOrder_money(confirmOrderInformationTwoBean.getOrder_money());
            // The address from the calculation replaces the stored one, which is how a newly
            // chosen address reaches the page.
            confirmOrderInformationBean.setMember_address(confirmOrderInformationTwoBean.getMember_address());
            confirmOrderInformationBean.setMember_account(confirmOrderInformationTwoBean.getMember_account());

            // Writes the returned goods count into the first shop and its first goods item only,
            // matching the single-goods case where plus and minus apply.
            if (isAddLess) {
                //+- 状态变化时商品数量改变
                if (confirmOrderInformationTwoBean != null) {
                    if (confirmOrderInformationBean.getShop_goods_list_app() != null) {
                        confirmOrderInformationBean.getShop_goods_list_app().get(0).setGoods_num(confirmOrderInformationTwoBean.getGoods_num());
                        confirmOrderInformationBean.getShop_goods_list_app().get(0).getGoods_list().get(0).setNum(confirmOrderInformationTwoBean.getGoods_num());
                        isAddLess = false;
                    }
                }
            }
            if (isCoupon) {
                if (touchGoodsListNum != -1) {
                    if (confirmOrderInformationTwoBean != null && confirmOrderInformationTwoBean.getShop_goods_list_app() != null && confirmOrderInformationTwoBean.getShop_goods_list_app().size() > 0) {
                        confirmOrderInformationBean.setShop_goods_list_app(confirmOrderInformationTwoBean.getShop_goods_list_app());
                    }
                }
            }

            if (confirmOrderInformationTwoBean != null) {
                if (confirmOrderInformationTwoBean.getShop_goods_list_app() != null && confirmOrderInformationTwoBean.getShop_goods_list_app().size() > 0) {
                    shopGoodsListApp = confirmOrderInformationTwoBean.getShop_goods_list_app();
                    for (int i = 0; i < confirmOrderInformationTwoBean.getShop_goods_list_app().size(); i++) {

                        // Only on the isOne pass is each shop's first coupon and first delivery
                        // type marked as clicked, matching the defaults put into couponMap.
                        if (isOne) {
                            ConfirmOrderInformationBean.ShopGoodsListAppBean shopGoodsListAppBean = shopGoodsListApp.get(i);
                            if (shopGoodsListAppBean.getCoupon_list() != null) {
                                if (shopGoodsListAppBean.getCoupon_list().size() > 0) {
                                    shopGoodsListApp.get(i).getCoupon_list().get(0).setClick(true);
                                }
                            }
                            if (shopGoodsListAppBean.getExpress_type() != null) {
                                if (shopGoodsListAppBean.getExpress_type().size() > 0) {
                                    shopGoodsListApp.get(i).getExpress_type().get(0).setClick(true);
                                }
                            }

                            // Clearing isOne after this loop is what ends the cycle: initOrderDetail
                            // requests a new calculation only while isOne is true, and this method
                            // calls initOrderDetail again.
                        }
                    }
                    isOne = false;
                    // The calculation's shop list replaces the stored one whenever it is
                    // non-empty.
                    confirmOrderInformationBean.setShop_goods_list_app(confirmOrderInformationTwoBean.getShop_goods_list_app());
                }
            }
        }
        initOrderDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //地址返回监听,并重新进行订单计算请求
        if (requestCode == 1200 && resultCode == 1201) {
            sendCalOrderDataRequest();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_platform_coupon:
                // The platform coupon dialog opens only when the last load returned at least one
                // platform coupon; otherwise a toast is shown.
                if (couponListBean != null && couponListBean.getPlatformCouponListBean() != null
                        && couponListBean.getPlatformCouponListBean().size() != 0)
                    showDialog(3, couponListBean,-1);
                else
                    ToastUtils.showLong(R.string.toast_platform_no_youhuijuan);
                break;
            case R.id.cl_shop_coupon://店铺优惠券
                // The page-level shop coupon row does nothing here; shop coupons are chosen from
                // each row through the adapter click.
                break;
            case R.id.tv_submit_orders://提交订单
                // Ignored until the first load has succeeded.
                if (confirmOrderInformationBean != null) {
                    if (tvAddress.getText().toString().equals("")) {
                        ToastUtils.showLong(R.string.toast_please_write_address);
                    } else {
                        //判断商品数量必须大于零
                        if(confirmOrderInformationLAdapter != null){
                            // This local num shadows the field; an adapter goods count of 0,
                            // reachable by pressing minus in a row with no limits, blocks
                            // submission.
                            int num = confirmOrderInformationLAdapter.getGoodsNum();
                            if(num == 0){
                                ToastUtils.showShort("该商品最小购买数量为1");
                                return;
                            }
                        }
                        showConfirmOrderDialog();
                    }
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.cl_shipping_address://前往收获地址
                // Both address entries open the same screen with request code 1200, handled in
                // onActivityResult.
                startActivityForResult(new Intent(ConfirmOrderInformationLActivity.this, ShippingAddressLActivity.class), 1200);
                break;
            case R.id.ll_no_address://暂无收获地址,点击前往选择或添加地址.
                startActivityForResult(new Intent(ConfirmOrderInformationLActivity.this, ShippingAddressLActivity.class), 1200);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // On the "shopPayCallback" event the completion screen opens and this one closes.
        if (messageEvent.flag.equals("shopPayCallback")) {
            startActivity(new Intent(this, PaymentCompletedActivity.class));
            finish();
        }
    }
}
