/*
 * Groups cart contents by store: the outer object holds store-level values, a list of GoodsBean
 * lines in data, and a list of ManjianListBean entries pairing money with discount_money. Many
 * fields appear both on the store and on each GoodsBean (site_id, site_name, cart_id, member_id,
 * sku_id, select_status, shop_status, keywords, introduction, unit, is_free_shipping,
 * promotion_type), and nothing here keeps the two levels in step, so code that updates one must
 * update the other itself. Every accessor is a plain read or write with no checks, so unset ints
 * read 0, booleans false, and Strings and lists null.
 */
package com.bx.shopMall.bean;

import java.util.List;

public class CartStoreBean {

    /**
     * Store-level values; each mirrors a GoodsBean field of the same name, but the two are set
     * independently.
     */
    private int cart_id;
    private int site_id;
    private int member_id;
    private int promotion_type;
    private String site_name;
    private int shop_status;
    private String keywords;
    private String introduction;
    private String unit;
    private int is_free_shipping;
    /**
     * Store-level selection flag; it is not derived from the select_status of the lines in data,
     * so a caller toggling a whole store must also set each GoodsBean.
     */
    private boolean select_status;

    /**
     * Held as a double, unlike the String prices on GoodsBean, so arithmetic on it needs no
     * parsing, but combining it with those prices does.
     */
    private double commission;

    /**
     * Accessor declared ahead of its field; the order of declarations does not matter in Java, so
     * moving the field is harmless.
     */
    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    /**
     * Store-level sku_id, kept apart from the sku_id on each GoodsBean line.
     */
    private int sku_id;

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    /**
     * Null until setManjian_list is called, so callers must handle both null and an empty list.
     */
    private List<ManjianListBean> manjian_list;

    public List<ManjianListBean> getManjian_list() {
        return manjian_list;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getManjian_list.
     */
    public void setManjian_list(List<ManjianListBean> manjian_list) {
        this.manjian_list = manjian_list;
    }

    /**
     * The store's cart lines; null until setData is called.
     */
    private List<GoodsBean> data;


    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(int promotion_type) {
        this.promotion_type = promotion_type;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public int getShop_status() {
        return shop_status;
    }

    public void setShop_status(int shop_status) {
        this.shop_status = shop_status;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getIs_free_shipping() {
        return is_free_shipping;
    }

    public void setIs_free_shipping(int is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
    }

    /**
     * Named getSelect_status rather than isSelect_status, unlike CartMessage; code that finds the
     * property by accessor name must use this spelling.
     */
    public boolean getSelect_status() {
        return select_status;
    }

    public void setSelect_status(boolean select_status) {
        this.select_status = select_status;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes lines changes this store's
     * contents directly.
     */
    public List<GoodsBean> getData() {
        return data;
    }

    public void setData(List<GoodsBean> data) {
        this.data = data;
    }

    /**
     * One cart line: a sku of a goods item in a store, with its quantity, prices, stock and buy
     * limits. It is static, so it holds no link back to its CartStoreBean; site_id is the only tie
     * to the store.
     */
    public static class GoodsBean {
        private String verify_state_remark; //审核未通过原因
        private int goods_stock_alarm;   // 库存预警
        private int cart_id;
        private int site_id;
        private int goods_id;
        private int member_id;
        private int sku_id;
        /**
         * Quantity in the cart; nothing here bounds it by stock, min_buy or max_buy, so those
         * limits hold only where callers compare the fields.
         */
        private int num;
        private int is_own;   //是否自营
        private String sku_name;
        private String sku_no;   // 商品编号
        private String sku_spec_format;
        /**
         * All price fields are Strings, so callers must parse them before comparing or summing,
         * and a null or non-numeric value reaches them unchanged.
         */
        private String price;   // 销售价
        private String market_price;  // 市场价

        private String cost_price;    // 成本价
        private int promotion_type;   // 促销类型
        /**
         * Plain ints with no range check; nothing requires end_time to come after start_time.
         */
        private int start_time;        // 优惠开始时间
        private int end_time;          // 优惠结束时间

        private String discount_price;  // 促销价格
        private int stock;              // 库存
        /**
         * Flags such as is_own, is_virtual and is_free_shipping are ints rather than booleans, so
         * callers test the number themselves.
         */
        private int is_virtual;   //是否是虚拟商品
        private int virtual_indate;
        private int is_free_shipping; // 是否免邮

        /**
         * goods_state and verify_state are bare int codes; verify_state_remark is set separately
         * and is not cleared when verify_state changes.
         */
        private int goods_state;
        private int verify_state;
        private String sku_image;
        /**
         * sku_images is a single String beside sku_image; any splitting into several images
         * happens outside this class.
         */
        private String sku_images;
        private String site_name;
        private int website_id;
        /**
         * Per-line selection flag, independent of the store-level select_status of the
         * CartStoreBean that lists this line.
         */
        private boolean select_status;
        private int shop_status; // 店铺状态
        private String keywords; // seo关键词
        private String introduction; // seo简介
        private String unit; // 计量单位
        /**
         * max_buy, min_buy and purchased_num are stored as given; no relation among them, or with
         * num, is enforced here.
         */
        private int max_buy; // 购买限制
        private int min_buy; // 起购限制
        private int purchased_num; // 已购买
        private int shipping_template; // 运费模板

        public int getCart_id() {
            return cart_id;
        }

        public void setCart_id(int cart_id) {
            this.cart_id = cart_id;
        }

        public int getSite_id() {
            return site_id;
        }

        public void setSite_id(int site_id) {
            this.site_id = site_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public int getNum() {
            return num;
        }

        /**
         * Writes the quantity without checks, so 0 or a negative value is kept as it is.
         */
        public void setNum(int num) {
            this.num = num;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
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

        public int getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_type(int promotion_type) {
            this.promotion_type = promotion_type;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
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

        public String getSite_name() {
            return site_name;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public int getWebsite_id() {
            return website_id;
        }

        public void setWebsite_id(int website_id) {
            this.website_id = website_id;
        }


        public int getIs_own() {
            return is_own;
        }

        public void setIs_own(int is_own) {
            this.is_own = is_own;
        }

        public int getGoods_state() {
            return goods_state;
        }

        public void setGoods_state(int goods_state) {
            this.goods_state = goods_state;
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

        public int getGoods_stock_alarm() {
            return goods_stock_alarm;
        }

        public void setGoods_stock_alarm(int goods_stock_alarm) {
            this.goods_stock_alarm = goods_stock_alarm;
        }

        public int getIs_virtual() {
            return is_virtual;
        }

        public void setIs_virtual(int is_virtual) {
            this.is_virtual = is_virtual;
        }

        public int getVirtual_indate() {
            return virtual_indate;
        }

        public void setVirtual_indate(int virtual_indate) {
            this.virtual_indate = virtual_indate;
        }

        public int getIs_free_shipping() {
            return is_free_shipping;
        }

        public void setIs_free_shipping(int is_free_shipping) {
            this.is_free_shipping = is_free_shipping;
        }

        public int getShipping_template() {
            return shipping_template;
        }

        public void setShipping_template(int shipping_template) {
            this.shipping_template = shipping_template;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getShop_status() {
            return shop_status;
        }

        public void setShop_status(int shop_status) {
            this.shop_status = shop_status;
        }

        public int getMax_buy() {
            return max_buy;
        }

        public void setMax_buy(int max_buy) {
            this.max_buy = max_buy;
        }

        public int getMin_buy() {
            return min_buy;
        }

        public void setMin_buy(int min_buy) {
            this.min_buy = min_buy;
        }

        public int getPurchased_num() {
            return purchased_num;
        }

        public void setPurchased_num(int purchased_num) {
            this.purchased_num = purchased_num;
        }

        public boolean getSelect_status() {
            return select_status;
        }

        public void setSelect_status(boolean select_status) {
            this.select_status = select_status;
        }
    }

    /**
     * One pair of integer amounts, money and discount_money; the store's list may hold several,
     * and their order and selection are left to callers.
     */
    public static class ManjianListBean {

        /**
         * Whole-number ints, unlike the String prices on GoodsBean, so comparing them with a
         * parsed price mixes types.
         */
        private int money;
        private int discount_money;

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getDiscount_money() {
            return discount_money;
        }

        public void setDiscount_money(int discount_money) {
            this.discount_money = discount_money;
        }
    }
}
