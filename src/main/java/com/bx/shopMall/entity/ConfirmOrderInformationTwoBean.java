/*
 * Carries the data of an order confirmation: the cart or SKU selection, the member, balance and
 * coupon choices, an optional location, the member's address and account, a set of money amounts,
 * and per-shop goods lists. Each field is private and is reached only through its own getter and
 * setter. None of them validates input or derives one value from another, so an amount such as
 * pay_money stays whatever the caller last set, even after goods_money or coupon_money change. The
 * address, account and per-shop goods types are nested classes of ConfirmOrderInformationBean, so
 * this class shares those shapes rather than defining its own.
 */
package com.bx.shopMall.entity;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 描    述：确认订单
 */
public class ConfirmOrderInformationTwoBean implements Serializable {
    /**
     * Held as a String exactly as given, so any list of several cart ids keeps whatever separator
     * the caller used; nothing here splits or checks it.
     */
    private String cart_ids;
    /**
     * The quantity is a String, not an int, so a caller doing arithmetic must parse it first, for
     * example Integer.parseInt("3") gives 3, and a non-numeric value fails only at that parse.
     */
    private String  num;
    private String member_id;
    /**
     * A plain int flag with no range check; until set it reads 0, like every int field here.
     */
    private int is_balance;
    /**
     * A String here, while sku_id is an int in LiveGoodsDetailLBean.GoodsSkuDetailBean and
     * NewSkuGoodsDetailBean, so moving a SKU id between them needs a conversion such as
     * String.valueOf(42) giving "42".
     */
    private String  sku_id;

    /**
     * Both order_from values are free strings; nothing ties the name to the code.
     */
    private String order_from;
    private String order_from_name;
    //优惠券
    private int platform_coupon_id;

    /**
     * Typed as Object, so a Double, a String or null are all accepted, and a reader must check the
     * runtime type before using it as a number.
     */
    private Object latitude;
    private Object longitude;




    /**
     * Both references stay null until set, so callers must null-check them before reading address
     * or account details.
     */
    private ConfirmOrderInformationBean.MemberAddressBean member_address;
    private ConfirmOrderInformationBean.MemberAccountBean member_account;

    /**
     * The amounts are doubles that default to 0.0 and are stored as given, so binary rounding can
     * show up in sums, for example 0.1 + 0.2 gives 0.30000000000000004, and display code may need
     * to round.
     */
    private double platform_coupon_money;
    private double delivery_money;
    private double coupon_money;
    private double adjust_money;
    private double invoice_money;
    private double invoice_delivery_money;
    private double promotion_money;
    private double order_money;
    private double balance_money;
    private double pay_money;
    private double goods_money;


    /**
     * The count is stored on its own and is not recomputed from shop_goods_list_app when that list
     * changes.
     */
    private int goods_num;
    private int is_virtual;


    /**
     * List<?> leaves the element type open, so elements come back as Object and the caller must
     * cast them; nothing can be added through this type except null.
     */
    private List<?> delivery;
    private List<?> invoice;
    /**
     * Per-shop goods entries reuse the nested type from ConfirmOrderInformationBean.
     */
    private List<ConfirmOrderInformationBean.ShopGoodsListAppBean> shop_goods_list_app;




    public String getCart_ids() {
        return cart_ids;
    }

    public void setCart_ids(String cart_ids) {
        this.cart_ids = cart_ids;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public int getIs_balance() {
        return is_balance;
    }

    public void setIs_balance(int is_balance) {
        this.is_balance = is_balance;
    }

    public String getOrder_from() {
        return order_from;
    }

    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    public String getOrder_from_name() {
        return order_from_name;
    }

    public void setOrder_from_name(String order_from_name) {
        this.order_from_name = order_from_name;
    }

    public int getPlatform_coupon_id() {
        return platform_coupon_id;
    }

    public void setPlatform_coupon_id(int platform_coupon_id) {
        this.platform_coupon_id = platform_coupon_id;
    }

    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public ConfirmOrderInformationBean.MemberAddressBean getMember_address() {
        return member_address;
    }

    public void setMember_address(ConfirmOrderInformationBean.MemberAddressBean member_address) {
        this.member_address = member_address;
    }

    public ConfirmOrderInformationBean.MemberAccountBean getMember_account() {
        return member_account;
    }

    public void setMember_account(ConfirmOrderInformationBean.MemberAccountBean member_account) {
        this.member_account = member_account;
    }

    public double getPlatform_coupon_money() {
        return platform_coupon_money;
    }

    public void setPlatform_coupon_money(double platform_coupon_money) {
        this.platform_coupon_money = platform_coupon_money;
    }

    public double getDelivery_money() {
        return delivery_money;
    }

    public void setDelivery_money(double delivery_money) {
        this.delivery_money = delivery_money;
    }

    public double getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(double coupon_money) {
        this.coupon_money = coupon_money;
    }

    public double getAdjust_money() {
        return adjust_money;
    }

    public void setAdjust_money(double adjust_money) {
        this.adjust_money = adjust_money;
    }

    public double getInvoice_money() {
        return invoice_money;
    }

    public void setInvoice_money(double invoice_money) {
        this.invoice_money = invoice_money;
    }

    public double getInvoice_delivery_money() {
        return invoice_delivery_money;
    }

    public void setInvoice_delivery_money(double invoice_delivery_money) {
        this.invoice_delivery_money = invoice_delivery_money;
    }

    public double getPromotion_money() {
        return promotion_money;
    }

    public void setPromotion_money(double promotion_money) {
        this.promotion_money = promotion_money;
    }

    public double getOrder_money() {
        return order_money;
    }

    public void setOrder_money(double order_money) {
        this.order_money = order_money;
    }

    public double getBalance_money() {
        return balance_money;
    }

    public void setBalance_money(double balance_money) {
        this.balance_money = balance_money;
    }

    public double getPay_money() {
        return pay_money;
    }

    public void setPay_money(double pay_money) {
        this.pay_money = pay_money;
    }

    public double getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(double goods_money) {
        this.goods_money = goods_money;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(int is_virtual) {
        this.is_virtual = is_virtual;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes a caller makes to it are
     * seen by every later reader of this bean.
     */
    public List<?> getDelivery() {
        return delivery;
    }

    public void setDelivery(List<?> delivery) {
        this.delivery = delivery;
    }

    public List<?> getInvoice() {
        return invoice;
    }

    public void setInvoice(List<?> invoice) {
        this.invoice = invoice;
    }

    public List<ConfirmOrderInformationBean.ShopGoodsListAppBean> getShop_goods_list_app() {
        return shop_goods_list_app;
    }

    /**
     * Stores the caller's list reference as is; later edits to that list show through this bean.
     */
    public void setShop_goods_list_app(List<ConfirmOrderInformationBean.ShopGoodsListAppBean> shop_goods_list_app) {
        this.shop_goods_list_app = shop_goods_list_app;
    }
}
