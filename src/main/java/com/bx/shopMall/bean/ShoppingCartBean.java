/*
 * Carries one cart entry as private fields, each with a getter and setter that only reads or
 * writes that field. No field is derived from another. Price and money fields are Strings, while
 * ids and counts are ints. The class does not implement Serializable, so writing an object graph
 * that contains it with ObjectOutputStream throws NotSerializableException.
 */
package com.bx.shopMall.bean;

public class ShoppingCartBean {
    private int cart_id;
    /**
     * commission_money, cost_price and discount_price are Strings, and the bean does no
     * arithmetic. A caller summing them must parse each one, for example with new BigDecimal,
     * which throws NullPointerException for a value that was never set.
     */
    private String commission_money;
    private String cost_price;
    private String discount_price;
    /**
     * end_time and start_time are independent ints. Nothing checks that start_time comes before
     * end_time.
     */
    private int end_time;
    /**
     * goods_id and sku_id are separate fields with separate setters, so one can change without the
     * other.
     */
    private int goods_id;
    private int goods_state;
    private int goods_stock_alarm;
    private String introduction;
    private int is_fenxiao;
    private int is_free_shipping;
    private int is_own;
    private int is_virtual;
    private String keywords;
    /**
     * market_price and price are both text, and the bean never compares them.
     */
    private String market_price;
    /**
     * max_buy, min_buy, num and stock are independent ints. The bean does not clamp num into the
     * min_buy to max_buy range or against stock. For example, num 5 with max_buy 3 is stored as 5.
     */
    private int max_buy;
    private int member_id;
    private int min_buy;
    private int num;
    /**
     * one_money and one_rate are stored as text with no parsing.
     */
    private String one_money;
    private String one_rate;
    private String price;
    private int promotion_type;
    private int purchased_num;
    private int shipping_template;
    private int shop_status;
    private int site_id;
    private String site_name;
    private int sku_id;
    private String sku_image;
    /**
     * sku_images is a single String despite its plural name. Splitting it into several images is
     * left to the caller.
     */
    private String sku_images;
    private String sku_name;
    private String sku_no;
    /**
     * sku_spec_format is kept as raw text, so any structure inside it must be parsed by the
     * reader.
     */
    private String sku_spec_format;
    private int start_time;
    private int stock;
    private String unit;
    private int verify_state;
    /**
     * verify_state_remark is set separately from verify_state, so the two can disagree.
     */
    private String verify_state_remark;
    private int virtual_indate;
    private int website_id;

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public String getCommission_money() {
        return commission_money;
    }

    public void setCommission_money(String commission_money) {
        this.commission_money = commission_money;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_state() {
        return goods_state;
    }

    public void setGoods_state(int goods_state) {
        this.goods_state = goods_state;
    }

    public int getGoods_stock_alarm() {
        return goods_stock_alarm;
    }

    public void setGoods_stock_alarm(int goods_stock_alarm) {
        this.goods_stock_alarm = goods_stock_alarm;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getIs_fenxiao() {
        return is_fenxiao;
    }

    public void setIs_fenxiao(int is_fenxiao) {
        this.is_fenxiao = is_fenxiao;
    }

    public int getIs_free_shipping() {
        return is_free_shipping;
    }

    public void setIs_free_shipping(int is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
    }

    public int getIs_own() {
        return is_own;
    }

    public void setIs_own(int is_own) {
        this.is_own = is_own;
    }

    public int getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(int is_virtual) {
        this.is_virtual = is_virtual;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getMax_buy() {
        return max_buy;
    }

    public void setMax_buy(int max_buy) {
        this.max_buy = max_buy;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getMin_buy() {
        return min_buy;
    }

    public void setMin_buy(int min_buy) {
        this.min_buy = min_buy;
    }

    public int getNum() {
        return num;
    }

    /**
     * Stores the count as given, including 0 or negative values. No stock or limit check happens
     * here.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public String getOne_money() {
        return one_money;
    }

    public void setOne_money(String one_money) {
        this.one_money = one_money;
    }

    public String getOne_rate() {
        return one_rate;
    }

    public void setOne_rate(String one_rate) {
        this.one_rate = one_rate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(int promotion_type) {
        this.promotion_type = promotion_type;
    }

    public int getPurchased_num() {
        return purchased_num;
    }

    public void setPurchased_num(int purchased_num) {
        this.purchased_num = purchased_num;
    }

    public int getShipping_template() {
        return shipping_template;
    }

    public void setShipping_template(int shipping_template) {
        this.shipping_template = shipping_template;
    }

    public int getShop_status() {
        return shop_status;
    }

    public void setShop_status(int shop_status) {
        this.shop_status = shop_status;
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

    public String getSku_image() {
        return sku_image;
    }

    public void setSku_image(String sku_image) {
        this.sku_image = sku_image;
    }

    public String getSku_images() {
        return sku_images;
    }

    public void setSku_images(String sku_images) {
        this.sku_images = sku_images;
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

    public String getSku_spec_format() {
        return sku_spec_format;
    }

    public void setSku_spec_format(String sku_spec_format) {
        this.sku_spec_format = sku_spec_format;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getStock() {
        return stock;
    }

    /**
     * Replaces the stock value without comparing it to num or goods_stock_alarm.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getVerify_state() {
        return verify_state;
    }

    public void setVerify_state(int verify_state) {
        this.verify_state = verify_state;
    }

    public String getVerify_state_remark() {
        return verify_state_remark;
    }

    public void setVerify_state_remark(String verify_state_remark) {
        this.verify_state_remark = verify_state_remark;
    }

    public int getVirtual_indate() {
        return virtual_indate;
    }

    public void setVirtual_indate(int virtual_indate) {
        this.virtual_indate = virtual_indate;
    }

    public int getWebsite_id() {
        return website_id;
    }

    public void setWebsite_id(int website_id) {
        this.website_id = website_id;
    }
}
