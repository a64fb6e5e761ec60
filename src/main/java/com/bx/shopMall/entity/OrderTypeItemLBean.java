/*
 * Holds one page of order records as plain serializable data: an outer object with two counters
 * and a list of order entries, each of which carries its own list of line-item entries. No method
 * computes anything, because every getter returns its stored field and every setter overwrites it.
 * The only shared state is the field values themselves, and accessors may be called in any order.
 * Identifiers, flags, status codes and time values are ints that read 0 until set. Money-like,
 * descriptive and coordinate values are Strings, which read null until set, as do the lists.
 */
package com.bx.shopMall.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable reaches the nested classes only because each of them also implements it. Writing an
 * instance succeeds only if the List objects actually stored are serializable too; otherwise
 * writeObject throws NotSerializableException. With no explicit serialVersionUID, the runtime
 * derives one from the class shape, so adding, removing or retyping a field changes it and blocks
 * reading instances written before the change.
 */
public class OrderTypeItemLBean implements Serializable {

    /**
     * A plain int stored as given. Nothing in this class links it to list.size(), so it may differ
     * from the number of entries held. A caller needing the real entry count must read
     * getList().size(), which throws NullPointerException while list is still null.
     */
    private int count;
    /**
     * Stored as given, with no check that it is non-negative or consistent with count. A value of
     * 0 is indistinguishable from "never set", because an int field starts at 0.
     */
    private int page_count;
    /**
     * Null until setList is called. Readers must test for null before iterating rather than assume
     * an empty list.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The underscore stays in the accessor name, so JavaBeans introspection derives the property
     * name page_count from getPage_count. Tools that work by property name therefore see the same
     * spelling as the field.
     */
    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    /**
     * Returns the stored reference itself, not a copy. Adding or removing entries through the
     * returned list changes what this object holds and what any later getList call sees.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here. Passing null puts the object back into its unset state for this
     * field.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order entry, declared static, so it holds no hidden reference to an OrderTypeItemLBean.
     * It can be built on its own with new OrderTypeItemLBean.ListBean() and serialized without
     * pulling in an outer object.
     */
    public static class ListBean implements Serializable {
        /**
         * Each String field here reads null until its setter runs, and each int field reads 0.
         * Getters cannot tell "set to 0" from "never set" for ints.
         */
        private String address;
        /**
         * Money-like values are kept as text, so no rounding or arithmetic happens in this class.
         * To add two of them a caller must parse first, for example new BigDecimal("1.50").add(new
         * BigDecimal("2.25")) gives 3.75; non-numeric text makes that constructor throw
         * NumberFormatException.
         */
        private String adjust_money;
        private String balance_money;
        /**
         * Time-like values are signed 32-bit ints, so the largest storable value is 2147483647.
         * Nothing here converts them to dates or checks their range.
         */
        private int buyer_ask_delivery_time;
        private String buyer_ip;
        private String buyer_message;
        /**
         * The int code and the matching String label in the next field are stored independently.
         * Setting one never updates the other, so a caller can leave them inconsistent.
         */
        private int cancle_reason;
        private String cancle_reason_name;
        private int city_id;
        private int close_time;
        private String commission;
        private int community_id;
        private int coupon_id;
        private String coupon_money;
        private int create_time;
        private String delivery_code;
        private String delivery_money;
        /**
         * Same pairing as the reason fields: delivery_status and delivery_status_name are separate
         * values with no link enforced between them.
         */
        private int delivery_status;
        private String delivery_status_name;
        private int delivery_store_id;
        /**
         * Descriptive text about the delivery store is kept as one opaque String; this class never
         * splits or parses it.
         */
        private String delivery_store_info;
        private String delivery_store_name;
        private int delivery_time;
        private String delivery_type;
        private String delivery_type_name;
        private int district_id;
        /**
         * evaluate_status, evaluate_status_name and is_evaluate in a later field are three
         * separate fields; nothing keeps them in agreement.
         */
        private int evaluate_status;
        private String evaluate_status_name;
        private int finish_time;
        private String full_address;
        private String goods_money;
        private int goods_num;
        private String invoice_content;
        private String invoice_delivery_money;
        private String invoice_email;
        private String invoice_full_address;
        private String invoice_money;
        private String invoice_rate;
        private String invoice_title;
        /**
         * Type selectors are ints with no set of allowed values defined here. Any int, including
         * negative ones, is accepted by the setter.
         */
        private int invoice_title_type;
        private int invoice_type;
        /**
         * The is_ fields are ints rather than booleans, so they accept any value, not only 0 and
         * 1. A reader that tests == 1 and one that tests != 0 will disagree on a value such as 2.
         */
        private int is_delete;
        private int is_enable_refund;
        private int is_evaluate;
        private int is_invoice;
        private int is_lock;
        private int is_settlement;
        private int is_tax_invoice;
        /**
         * Coordinates are text. Using them numerically needs parsing, for example
         * Double.parseDouble("31.23") gives 31.23, and a null field makes that call throw
         * NullPointerException.
         */
        private String latitude;
        private String longitude;
        private int member_id;
        private String mobile;
        private String name;
        private String order_from;
        private String order_from_name;
        /**
         * order_id is an int and order_no a String; they are independent fields, and neither is
         * derived from the other in this class.
         */
        private int order_id;
        private String order_invoice_company;
        private String order_invoice_rate;
        private int order_invoice_trade_type;
        private int order_invoice_type;
        private String order_invoice_type_name;
        private String order_money;
        private String order_name;
        private String order_no;
        private String order_promotion_name;
        private int order_promotion_type;
        /**
         * order_status, order_status_action and order_status_name are three independent fields.
         * Changing the int code leaves the action text and label as they were.
         */
        private int order_status;
        private String order_status_action;
        private String order_status_name;
        private int order_type;
        private String order_type_name;
        /**
         * out_trade_no and out_trade_no_2 are two separate strings; setting one has no effect on
         * the other.
         */
        private String out_trade_no;
        private String out_trade_no_2;
        private String pay_money;
        private int pay_status;
        private int pay_time;
        private String pay_type;
        private String pay_type_name;
        private int platform_coupon_id;
        /**
         * The platform coupon amounts are separate strings. This class does not check that any of
         * them adds up to platform_coupon_total_money, so any relation between them must be worked
         * out by the caller after parsing.
         */
        private String platform_coupon_money;
        private String platform_coupon_shop_money;
        private String platform_coupon_total_money;
        private String platform_money;
        private int promotion_id;
        private String promotion_money;
        private String promotion_status_name;
        private String promotion_type;
        private String promotion_type_name;
        private int province_id;
        /**
         * refund_money and the two refund split fields after it are stored separately, and no sum
         * is computed or checked here.
         */
        private String refund_money;
        private String refund_platform_money;
        private String refund_shop_money;
        private int refund_status;
        private String remark;
        private int settlement_id;
        private String shop_money;
        private int sign_time;
        private int site_id;
        private String site_name;
        private int store_settlement_id;
        private String taxpayer_number;
        private String telephone;
        private String virtual_code;
        private int website_id;
        /**
         * Declared with a wildcard, so the element type is unknown at compile time. Elements read
         * back as Object and must be cast by the caller. Only null can be added through a List<?>
         * reference.
         */
        private List<?> action;
        /**
         * Null until set. It holds the line items of this order entry as OrderGoodsBean objects.
         */
        private List<OrderGoodsBean> order_goods;

        /**
         * Every accessor in this class is a direct read or write of one field, with no validation,
         * trimming or defaulting.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAdjust_money() {
            return adjust_money;
        }

        public void setAdjust_money(String adjust_money) {
            this.adjust_money = adjust_money;
        }

        public String getBalance_money() {
            return balance_money;
        }

        public void setBalance_money(String balance_money) {
            this.balance_money = balance_money;
        }

        /**
         * Returns the raw int; 0 comes back both when the field was never set and when it was set
         * to 0.
         */
        public int getBuyer_ask_delivery_time() {
            return buyer_ask_delivery_time;
        }

        public void setBuyer_ask_delivery_time(int buyer_ask_delivery_time) {
            this.buyer_ask_delivery_time = buyer_ask_delivery_time;
        }

        public String getBuyer_ip() {
            return buyer_ip;
        }

        public void setBuyer_ip(String buyer_ip) {
            this.buyer_ip = buyer_ip;
        }

        public String getBuyer_message() {
            return buyer_message;
        }

        public void setBuyer_message(String buyer_message) {
            this.buyer_message = buyer_message;
        }

        /**
         * Returns the stored int code as is; the readable text lives separately in
         * cancle_reason_name.
         */
        public int getCancle_reason() {
            return cancle_reason;
        }

        public void setCancle_reason(int cancle_reason) {
            this.cancle_reason = cancle_reason;
        }

        /**
         * May return null when only the code was set, since the label field is filled
         * independently.
         */
        public String getCancle_reason_name() {
            return cancle_reason_name;
        }

        public void setCancle_reason_name(String cancle_reason_name) {
            this.cancle_reason_name = cancle_reason_name;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public int getClose_time() {
            return close_time;
        }

        public void setClose_time(int close_time) {
            this.close_time = close_time;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public int getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(int community_id) {
            this.community_id = community_id;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        /**
         * Returns the int as stored; any conversion to a date or time is up to the caller.
         */
        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getDelivery_code() {
            return delivery_code;
        }

        public void setDelivery_code(String delivery_code) {
            this.delivery_code = delivery_code;
        }

        public String getDelivery_money() {
            return delivery_money;
        }

        public void setDelivery_money(String delivery_money) {
            this.delivery_money = delivery_money;
        }

        public int getDelivery_status() {
            return delivery_status;
        }

        public void setDelivery_status(int delivery_status) {
            this.delivery_status = delivery_status;
        }

        public String getDelivery_status_name() {
            return delivery_status_name;
        }

        public void setDelivery_status_name(String delivery_status_name) {
            this.delivery_status_name = delivery_status_name;
        }

        public int getDelivery_store_id() {
            return delivery_store_id;
        }

        public void setDelivery_store_id(int delivery_store_id) {
            this.delivery_store_id = delivery_store_id;
        }

        public String getDelivery_store_info() {
            return delivery_store_info;
        }

        public void setDelivery_store_info(String delivery_store_info) {
            this.delivery_store_info = delivery_store_info;
        }

        public String getDelivery_store_name() {
            return delivery_store_name;
        }

        public void setDelivery_store_name(String delivery_store_name) {
            this.delivery_store_name = delivery_store_name;
        }

        public int getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(int delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(String delivery_type) {
            this.delivery_type = delivery_type;
        }

        public String getDelivery_type_name() {
            return delivery_type_name;
        }

        public void setDelivery_type_name(String delivery_type_name) {
            this.delivery_type_name = delivery_type_name;
        }

        public int getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(int district_id) {
            this.district_id = district_id;
        }

        public int getEvaluate_status() {
            return evaluate_status;
        }

        public void setEvaluate_status(int evaluate_status) {
            this.evaluate_status = evaluate_status;
        }

        public String getEvaluate_status_name() {
            return evaluate_status_name;
        }

        public void setEvaluate_status_name(String evaluate_status_name) {
            this.evaluate_status_name = evaluate_status_name;
        }

        public int getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(int finish_time) {
            this.finish_time = finish_time;
        }

        public String getFull_address() {
            return full_address;
        }

        public void setFull_address(String full_address) {
            this.full_address = full_address;
        }

        /**
         * Returns the stored text unchanged, for example "29.70". It is never recomputed from the
         * line items in order_goods.
         */
        public String getGoods_money() {
            return goods_money;
        }

        public void setGoods_money(String goods_money) {
            this.goods_money = goods_money;
        }

        /**
         * goods_num is kept on its own, and nothing here recounts order_goods or sums their num
         * fields to check it.
         */
        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getInvoice_content() {
            return invoice_content;
        }

        public void setInvoice_content(String invoice_content) {
            this.invoice_content = invoice_content;
        }

        public String getInvoice_delivery_money() {
            return invoice_delivery_money;
        }

        public void setInvoice_delivery_money(String invoice_delivery_money) {
            this.invoice_delivery_money = invoice_delivery_money;
        }

        public String getInvoice_email() {
            return invoice_email;
        }

        public void setInvoice_email(String invoice_email) {
            this.invoice_email = invoice_email;
        }

        public String getInvoice_full_address() {
            return invoice_full_address;
        }

        public void setInvoice_full_address(String invoice_full_address) {
            this.invoice_full_address = invoice_full_address;
        }

        public String getInvoice_money() {
            return invoice_money;
        }

        public void setInvoice_money(String invoice_money) {
            this.invoice_money = invoice_money;
        }

        public String getInvoice_rate() {
            return invoice_rate;
        }

        public void setInvoice_rate(String invoice_rate) {
            this.invoice_rate = invoice_rate;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public void setInvoice_title(String invoice_title) {
            this.invoice_title = invoice_title;
        }

        public int getInvoice_title_type() {
            return invoice_title_type;
        }

        public void setInvoice_title_type(int invoice_title_type) {
            this.invoice_title_type = invoice_title_type;
        }

        public int getInvoice_type() {
            return invoice_type;
        }

        public void setInvoice_type(int invoice_type) {
            this.invoice_type = invoice_type;
        }

        /**
         * Returns the int flag as stored. Callers decide which values count as set, as noted for
         * the is_ fields.
         */
        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        /**
         * Returns the raw flag; this class applies no refund logic based on it.
         */
        public int getIs_enable_refund() {
            return is_enable_refund;
        }

        public void setIs_enable_refund(int is_enable_refund) {
            this.is_enable_refund = is_enable_refund;
        }

        public int getIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(int is_evaluate) {
            this.is_evaluate = is_evaluate;
        }

        public int getIs_invoice() {
            return is_invoice;
        }

        public void setIs_invoice(int is_invoice) {
            this.is_invoice = is_invoice;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }

        public int getIs_settlement() {
            return is_settlement;
        }

        public void setIs_settlement(int is_settlement) {
            this.is_settlement = is_settlement;
        }

        public int getIs_tax_invoice() {
            return is_tax_invoice;
        }

        public void setIs_tax_invoice(int is_tax_invoice) {
            this.is_tax_invoice = is_tax_invoice;
        }

        /**
         * Returns the coordinate text as stored, or null if it was never set.
         */
        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_invoice_company() {
            return order_invoice_company;
        }

        public void setOrder_invoice_company(String order_invoice_company) {
            this.order_invoice_company = order_invoice_company;
        }

        public String getOrder_invoice_rate() {
            return order_invoice_rate;
        }

        public void setOrder_invoice_rate(String order_invoice_rate) {
            this.order_invoice_rate = order_invoice_rate;
        }

        public int getOrder_invoice_trade_type() {
            return order_invoice_trade_type;
        }

        public void setOrder_invoice_trade_type(int order_invoice_trade_type) {
            this.order_invoice_trade_type = order_invoice_trade_type;
        }

        public int getOrder_invoice_type() {
            return order_invoice_type;
        }

        public void setOrder_invoice_type(int order_invoice_type) {
            this.order_invoice_type = order_invoice_type;
        }

        public String getOrder_invoice_type_name() {
            return order_invoice_type_name;
        }

        public void setOrder_invoice_type_name(String order_invoice_type_name) {
            this.order_invoice_type_name = order_invoice_type_name;
        }

        /**
         * Returns text, not a number. Comparing two amounts as strings gives wrong results, e.g.
         * "9.00" sorts after "10.00", so parse before comparing.
         */
        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_promotion_name() {
            return order_promotion_name;
        }

        public void setOrder_promotion_name(String order_promotion_name) {
            this.order_promotion_name = order_promotion_name;
        }

        public int getOrder_promotion_type() {
            return order_promotion_type;
        }

        public void setOrder_promotion_type(int order_promotion_type) {
            this.order_promotion_type = order_promotion_type;
        }

        /**
         * Returns the int code only; read getOrder_status_name for the label stored alongside it.
         */
        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getOrder_status_action() {
            return order_status_action;
        }

        public void setOrder_status_action(String order_status_action) {
            this.order_status_action = order_status_action;
        }

        public String getOrder_status_name() {
            return order_status_name;
        }

        public void setOrder_status_name(String order_status_name) {
            this.order_status_name = order_status_name;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getOrder_type_name() {
            return order_type_name;
        }

        public void setOrder_type_name(String order_type_name) {
            this.order_type_name = order_type_name;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getOut_trade_no_2() {
            return out_trade_no_2;
        }

        public void setOut_trade_no_2(String out_trade_no_2) {
            this.out_trade_no_2 = out_trade_no_2;
        }

        /**
         * Returns the stored amount text unchanged; nothing here reconciles it with order_money or
         * the discount fields.
         */
        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        /**
         * Returns the int as stored; pay_time and pay_type are separate and are not cleared or set
         * when this changes.
         */
        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getPay_time() {
            return pay_time;
        }

        public void setPay_time(int pay_time) {
            this.pay_time = pay_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPay_type_name() {
            return pay_type_name;
        }

        public void setPay_type_name(String pay_type_name) {
            this.pay_type_name = pay_type_name;
        }

        public int getPlatform_coupon_id() {
            return platform_coupon_id;
        }

        public void setPlatform_coupon_id(int platform_coupon_id) {
            this.platform_coupon_id = platform_coupon_id;
        }

        public String getPlatform_coupon_money() {
            return platform_coupon_money;
        }

        public void setPlatform_coupon_money(String platform_coupon_money) {
            this.platform_coupon_money = platform_coupon_money;
        }

        public String getPlatform_coupon_shop_money() {
            return platform_coupon_shop_money;
        }

        public void setPlatform_coupon_shop_money(String platform_coupon_shop_money) {
            this.platform_coupon_shop_money = platform_coupon_shop_money;
        }

        public String getPlatform_coupon_total_money() {
            return platform_coupon_total_money;
        }

        public void setPlatform_coupon_total_money(String platform_coupon_total_money) {
            this.platform_coupon_total_money = platform_coupon_total_money;
        }

        public String getPlatform_money() {
            return platform_money;
        }

        public void setPlatform_money(String platform_money) {
            this.platform_money = platform_money;
        }

        public int getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(int promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getPromotion_money() {
            return promotion_money;
        }

        public void setPromotion_money(String promotion_money) {
            this.promotion_money = promotion_money;
        }

        public String getPromotion_status_name() {
            return promotion_status_name;
        }

        public void setPromotion_status_name(String promotion_status_name) {
            this.promotion_status_name = promotion_status_name;
        }

        public String getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_type(String promotion_type) {
            this.promotion_type = promotion_type;
        }

        public String getPromotion_type_name() {
            return promotion_type_name;
        }

        public void setPromotion_type_name(String promotion_type_name) {
            this.promotion_type_name = promotion_type_name;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        /**
         * Returns the stored text; refund_platform_money and refund_shop_money are not combined
         * into this value.
         */
        public String getRefund_money() {
            return refund_money;
        }

        public void setRefund_money(String refund_money) {
            this.refund_money = refund_money;
        }

        public String getRefund_platform_money() {
            return refund_platform_money;
        }

        public void setRefund_platform_money(String refund_platform_money) {
            this.refund_platform_money = refund_platform_money;
        }

        public String getRefund_shop_money() {
            return refund_shop_money;
        }

        public void setRefund_shop_money(String refund_shop_money) {
            this.refund_shop_money = refund_shop_money;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSettlement_id() {
            return settlement_id;
        }

        public void setSettlement_id(int settlement_id) {
            this.settlement_id = settlement_id;
        }

        public String getShop_money() {
            return shop_money;
        }

        public void setShop_money(String shop_money) {
            this.shop_money = shop_money;
        }

        public int getSign_time() {
            return sign_time;
        }

        public void setSign_time(int sign_time) {
            this.sign_time = sign_time;
        }

        public int getSite_id() {
            return site_id;
        }

        public void setSite_id(int site_id) {
            this.site_id = site_id;
        }

        public String getSite_name() {
            return site_name;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public int getStore_settlement_id() {
            return store_settlement_id;
        }

        public void setStore_settlement_id(int store_settlement_id) {
            this.store_settlement_id = store_settlement_id;
        }

        public String getTaxpayer_number() {
            return taxpayer_number;
        }

        public void setTaxpayer_number(String taxpayer_number) {
            this.taxpayer_number = taxpayer_number;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getVirtual_code() {
            return virtual_code;
        }

        public void setVirtual_code(String virtual_code) {
            this.virtual_code = virtual_code;
        }

        public int getWebsite_id() {
            return website_id;
        }

        public void setWebsite_id(int website_id) {
            this.website_id = website_id;
        }

        /**
         * Returns the same list reference that was set, not a copy; elements come back as Object.
         */
        public List<?> getAction() {
            return action;
        }

        /**
         * Because of the wildcard, any List type can be passed, for example a List<String> or a
         * List<Map<String, Object>>. A caller reading it back cannot recover the element type
         * without inspecting the elements.
         */
        public void setAction(List<?> action) {
            this.action = action;
        }

        /**
         * Returns the stored list itself, so edits through it change this entry's line items
         * directly.
         */
        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        /**
         * Stores the given reference without copying. Passing null leaves the entry with no
         * line-item list, and readers must test for it.
         */
        public void setOrder_goods(List<OrderGoodsBean> order_goods) {
            this.order_goods = order_goods;
        }

        /**
         * One line item, static inside ListBean, so it carries no reference to the order entry
         * that holds it. Its own order_id and order_no are plain copies of whatever was set, and
         * nothing checks them against the enclosing ListBean.
         */
        public static class OrderGoodsBean implements Serializable {
            private String adjust_money;
            private String commission_rate;
            private String cost_money;
            private String cost_price;
            private String coupon_money;
            private String delivery_no;
            /**
             * Like the order-level fields, delivery_status here is an int code paired with a
             * separately stored delivery_status_name.
             */
            private int delivery_status;
            private String delivery_status_name;
            private int gift_flag;
            private int goods_class;
            private String goods_class_name;
            private int goods_id;
            /**
             * goods_money, price and real_goods_money are independent strings. Nothing here
             * multiplies price by num; a caller needing that product must parse first, e.g. new
             * BigDecimal("9.90").multiply(BigDecimal.valueOf(3)) gives 29.70.
             */
            private String goods_money;
            private int is_present;
            private int is_refund_stock;
            private int is_settlement;
            private int is_virtual;
            private int member_id;
            /**
             * Quantity is a plain int with no lower bound, so 0 or a negative number is accepted
             * as is.
             */
            private int num;
            private int order_goods_id;
            /**
             * Holds its own copy of the order id, which may differ from the enclosing ListBean's
             * order_id because no code links them.
             */
            private int order_id;
            private String order_no;
            private String pay_money;
            private String platform_coupon_money;
            private String platform_money;
            private String price;
            private String promotion_money;
            private String real_goods_money;
            /**
             * Time-like refund values share the int range limit of 2147483647, and no date
             * conversion is done here.
             */
            private int refund_action_time;
            private String refund_address;
            private String refund_apply_money;
            private String refund_delivery_name;
            private String refund_delivery_no;
            private String refund_delivery_remark;
            /**
             * refund_money_type and refund_type are separate int codes with no allowed values
             * defined in this class.
             */
            private int refund_money_type;
            private String refund_no;
            private String refund_real_money;
            private String refund_reason;
            private String refund_refuse_reason;
            private String refund_remark;
            /**
             * refund_status, refund_status_action and refund_status_name are stored independently,
             * so updating the code leaves the action text and label unchanged.
             */
            private int refund_status;
            private String refund_status_action;
            private String refund_status_name;
            private int refund_time;
            private int refund_type;
            private String shop_money;
            private int site_id;
            private String site_name;
            private int sku_id;
            private String sku_image;
            private String sku_name;
            private String sku_no;
            private int website_id;
            /**
             * The pay_money accessors come first, out of field order; placement has no effect on
             * behaviour, since each accessor touches only its own field.
             */
            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }
            public String getAdjust_money() {
                return adjust_money;
            }

            public void setAdjust_money(String adjust_money) {
                this.adjust_money = adjust_money;
            }

            public String getCommission_rate() {
                return commission_rate;
            }

            public void setCommission_rate(String commission_rate) {
                this.commission_rate = commission_rate;
            }

            public String getCost_money() {
                return cost_money;
            }

            public void setCost_money(String cost_money) {
                this.cost_money = cost_money;
            }

            public String getCost_price() {
                return cost_price;
            }

            public void setCost_price(String cost_price) {
                this.cost_price = cost_price;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public void setCoupon_money(String coupon_money) {
                this.coupon_money = coupon_money;
            }

            public String getDelivery_no() {
                return delivery_no;
            }

            public void setDelivery_no(String delivery_no) {
                this.delivery_no = delivery_no;
            }

            public int getDelivery_status() {
                return delivery_status;
            }

            public void setDelivery_status(int delivery_status) {
                this.delivery_status = delivery_status;
            }

            public String getDelivery_status_name() {
                return delivery_status_name;
            }

            public void setDelivery_status_name(String delivery_status_name) {
                this.delivery_status_name = delivery_status_name;
            }

            public int getGift_flag() {
                return gift_flag;
            }

            public void setGift_flag(int gift_flag) {
                this.gift_flag = gift_flag;
            }

            public int getGoods_class() {
                return goods_class;
            }

            public void setGoods_class(int goods_class) {
                this.goods_class = goods_class;
            }

            public String getGoods_class_name() {
                return goods_class_name;
            }

            public void setGoods_class_name(String goods_class_name) {
                this.goods_class_name = goods_class_name;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_money() {
                return goods_money;
            }

            public void setGoods_money(String goods_money) {
                this.goods_money = goods_money;
            }

            /**
             * Returns the raw int; any value is possible since the setter accepts any int.
             */
            public int getIs_present() {
                return is_present;
            }

            public void setIs_present(int is_present) {
                this.is_present = is_present;
            }

            public int getIs_refund_stock() {
                return is_refund_stock;
            }

            public void setIs_refund_stock(int is_refund_stock) {
                this.is_refund_stock = is_refund_stock;
            }

            public int getIs_settlement() {
                return is_settlement;
            }

            public void setIs_settlement(int is_settlement) {
                this.is_settlement = is_settlement;
            }

            public int getIs_virtual() {
                return is_virtual;
            }

            public void setIs_virtual(int is_virtual) {
                this.is_virtual = is_virtual;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            /**
             * Returns the stored quantity; it is never derived from the money fields.
             */
            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getOrder_goods_id() {
                return order_goods_id;
            }

            public void setOrder_goods_id(int order_goods_id) {
                this.order_goods_id = order_goods_id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getPlatform_coupon_money() {
                return platform_coupon_money;
            }

            public void setPlatform_coupon_money(String platform_coupon_money) {
                this.platform_coupon_money = platform_coupon_money;
            }

            public String getPlatform_money() {
                return platform_money;
            }

            public void setPlatform_money(String platform_money) {
                this.platform_money = platform_money;
            }

            /**
             * Returns the unit price text as stored, or null if never set. Parse before doing
             * arithmetic.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPromotion_money() {
                return promotion_money;
            }

            public void setPromotion_money(String promotion_money) {
                this.promotion_money = promotion_money;
            }

            public String getReal_goods_money() {
                return real_goods_money;
            }

            public void setReal_goods_money(String real_goods_money) {
                this.real_goods_money = real_goods_money;
            }

            public int getRefund_action_time() {
                return refund_action_time;
            }

            public void setRefund_action_time(int refund_action_time) {
                this.refund_action_time = refund_action_time;
            }

            public String getRefund_address() {
                return refund_address;
            }

            public void setRefund_address(String refund_address) {
                this.refund_address = refund_address;
            }

            public String getRefund_apply_money() {
                return refund_apply_money;
            }

            public void setRefund_apply_money(String refund_apply_money) {
                this.refund_apply_money = refund_apply_money;
            }

            public String getRefund_delivery_name() {
                return refund_delivery_name;
            }

            public void setRefund_delivery_name(String refund_delivery_name) {
                this.refund_delivery_name = refund_delivery_name;
            }

            public String getRefund_delivery_no() {
                return refund_delivery_no;
            }

            public void setRefund_delivery_no(String refund_delivery_no) {
                this.refund_delivery_no = refund_delivery_no;
            }

            public String getRefund_delivery_remark() {
                return refund_delivery_remark;
            }

            public void setRefund_delivery_remark(String refund_delivery_remark) {
                this.refund_delivery_remark = refund_delivery_remark;
            }

            public int getRefund_money_type() {
                return refund_money_type;
            }

            public void setRefund_money_type(int refund_money_type) {
                this.refund_money_type = refund_money_type;
            }

            public String getRefund_no() {
                return refund_no;
            }

            public void setRefund_no(String refund_no) {
                this.refund_no = refund_no;
            }

            /**
             * refund_real_money and refund_apply_money are separate strings; nothing compares or
             * limits one against the other.
             */
            public String getRefund_real_money() {
                return refund_real_money;
            }

            public void setRefund_real_money(String refund_real_money) {
                this.refund_real_money = refund_real_money;
            }

            public String getRefund_reason() {
                return refund_reason;
            }

            public void setRefund_reason(String refund_reason) {
                this.refund_reason = refund_reason;
            }

            public String getRefund_refuse_reason() {
                return refund_refuse_reason;
            }

            public void setRefund_refuse_reason(String refund_refuse_reason) {
                this.refund_refuse_reason = refund_refuse_reason;
            }

            public String getRefund_remark() {
                return refund_remark;
            }

            public void setRefund_remark(String refund_remark) {
                this.refund_remark = refund_remark;
            }

            /**
             * Returns the int code only; the readable label is in refund_status_name and may be
             * null.
             */
            public int getRefund_status() {
                return refund_status;
            }

            public void setRefund_status(int refund_status) {
                this.refund_status = refund_status;
            }

            public String getRefund_status_action() {
                return refund_status_action;
            }

            public void setRefund_status_action(String refund_status_action) {
                this.refund_status_action = refund_status_action;
            }

            public String getRefund_status_name() {
                return refund_status_name;
            }

            public void setRefund_status_name(String refund_status_name) {
                this.refund_status_name = refund_status_name;
            }

            public int getRefund_time() {
                return refund_time;
            }

            public void setRefund_time(int refund_time) {
                this.refund_time = refund_time;
            }

            public int getRefund_type() {
                return refund_type;
            }

            public void setRefund_type(int refund_type) {
                this.refund_type = refund_type;
            }

            public String getShop_money() {
                return shop_money;
            }

            public void setShop_money(String shop_money) {
                this.shop_money = shop_money;
            }

            public int getSite_id() {
                return site_id;
            }

            public void setSite_id(int site_id) {
                this.site_id = site_id;
            }

            public String getSite_name() {
                return site_name;
            }

            public void setSite_name(String site_name) {
                this.site_name = site_name;
            }

            public int getSku_id() {
                return sku_id;
            }

            public void setSku_id(int sku_id) {
                this.sku_id = sku_id;
            }

            /**
             * Returns the stored text as is; this class does not load or check what it refers to.
             */
            public String getSku_image() {
                return sku_image;
            }

            public void setSku_image(String sku_image) {
                this.sku_image = sku_image;
            }

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public String getSku_no() {
                return sku_no;
            }

            public void setSku_no(String sku_no) {
                this.sku_no = sku_no;
            }

            /**
             * Last accessor of the line item. Like the others it reads a field directly, so an
             * unset value comes back as 0.
             */
            public int getWebsite_id() {
                return website_id;
            }

            public void setWebsite_id(int website_id) {
                this.website_id = website_id;
            }
        }
    }
}
