/*
 * Groups one goods detail record into three nested objects: a SKU-level part (GoodsDetailData), a
 * goods-level part (GoodsInfoData) and a shop part (ShopInfoData). The outer GoodsDetailModel
 * holds each part through a plain getter and setter. None of the classes computes anything: every
 * setter stores its argument as given and every getter returns the stored field. Any parsing,
 * checking or cross-field consistency is therefore left to the code that fills or reads them.
 * Unset fields keep Java defaults: 0 for numbers, false for booleans, and null for strings and
 * nested objects.
 */
package com.bx.shopMall.model;

import java.io.Serializable;

/**
 * All three nested parts start as null after construction, so a reader must null-check
 * getGoods_sku_detail, getGoods_info and getShop_info before use. No serialVersionUID is declared
 * here or in the nested classes, so the runtime derives one from each class's structure. Adding,
 * removing or retyping a field changes that value, and bytes serialized before the change no
 * longer deserialize. No equals or hashCode is overridden, so two records with identical contents
 * compare as different objects.
 */
public class GoodsDetailModel implements Serializable {
    /**
     * Field names use snake_case, and the accessors keep that spelling after get/set. JavaBean
     * introspection therefore reports the property as goods_sku_detail, exactly matching the field
     * name, and renaming only one side breaks that match.
     */
    private GoodsDetailData goods_sku_detail;
    /**
     * Nothing links goods_info to goods_sku_detail or shop_info, so a model can hold any one part
     * without the others.
     */
    private GoodsInfoData goods_info;
    /**
     * This is distinct from ShopInfoData's own int field, which is also named shop_info; the two
     * share only the name.
     */
    private ShopInfoData shop_info;

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this record.
     */
    public GoodsDetailData getGoods_sku_detail() {
        return goods_sku_detail;
    }

    /**
     * Accepts null, which clears the SKU part, and does not check that the new part's goods_id
     * matches the one in goods_info.
     */
    public void setGoods_sku_detail(GoodsDetailData goods_sku_detail) {
        this.goods_sku_detail = goods_sku_detail;
    }

    public GoodsInfoData getGoods_info() {
        return goods_info;
    }

    /**
     * Replaces the whole goods_info object; the old and new objects are not merged.
     */
    public void setGoods_info(GoodsInfoData goods_info) {
        this.goods_info = goods_info;
    }

    public ShopInfoData getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoData shop_info) {
        this.shop_info = shop_info;
    }

    /**
     * Holds goods-level data, separate from any single SKU. Many names here also appear in
     * GoodsDetailData, including price, discount_price, goods_state, verify_state, max_buy,
     * min_buy, is_free_shipping and the category ids. The two copies are separate fields and no
     * code keeps them in step, so a reader must pick which one it wants.
     */
    public static class GoodsInfoData implements Serializable {

        /**
         * Int ids and counters default to 0 when never set, so through this class a stored 0
         * cannot be told apart from a value that was never set.
         */
        private int goods_id;
        private int goods_class;
        private int goods_attr_class;
        private int category_id;
        /**
         * category_id_1, category_id_2 and category_id_3 are independent ints, and no ordering or
         * parent-child check ties them to each other or to category_id.
         */
        private int category_id_1;
        private int category_id_2;
        private int category_id_3;
        private int brand_id;
        private int goods_state;
        private int verify_state;
        private int goods_stock;
        private int goods_stock_alarm;
        /**
         * is_free_shipping, is_recommand and is_new are stored as int rather than boolean, so
         * callers compare them against numbers. The setters accept any int, not only 0 and 1.
         */
        private int is_free_shipping;
        private int shipping_template;
        private int sort;
        private int supplier_id;
        private int sale_num;
        private int evaluate;
        /**
         * max_buy and min_buy are not checked against each other or against goods_stock, so the
         * setters accept a min_buy greater than max_buy, or negative values.
         */
        private int max_buy;
        private int min_buy;
        private int is_recommand;
        private int is_new;
        /**
         * Like the other price fields below, this is a String that callers must parse themselves;
         * it is null until set.
         */
        private String discount_price;
        private String goods_name;
        private int growth;
        /**
         * limit_buy is an int separate from max_buy and min_buy, and no code here relates the
         * three.
         */
        private int limit_buy;
        private String goods_class_name;
        private String goods_attr_name;
        private String category_name;
        private String brand_name;

        /**
         * goods_image and video_url hold whatever text they are given, with no URL or path check.
         */
        private String goods_image;
        /**
         * goods_content and introduction are unbounded Strings that are not trimmed, escaped or
         * length-limited here.
         */
        private String goods_content;

        /**
         * price, market_price and cost_price are Strings, so no arithmetic or rounding happens
         * here. Comparing them as strings gives text order, not numeric order: "10.00" sorts
         * before "9.00" because '1' comes before '9'.
         */
        private String price;
        private String market_price;
        private String cost_price;
        /**
         * The two *_format fields store any text unchanged; nothing here parses or validates their
         * structure.
         */
        private String goods_spec_format;
        private String goods_attr_format;
        private String introduction;
        private String keywords;
        private String unit;
        /**
         * commission_rate is also a String, so its scale and format are fixed only by whatever
         * code fills it.
         */
        private String commission_rate;
        private String video_url;
        /**
         * This is a single String rather than a list, so splitting it into separate ids is up to
         * the caller.
         */
        private String goods_shop_category_ids;
        private String level_name;
        private boolean can_buy;

        /**
         * The discount_price accessors come first even though the field is declared later; the
         * order of members has no effect on behavior.
         */
        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_class() {
            return goods_class;
        }

        public void setGoods_class(int goods_class) {
            this.goods_class = goods_class;
        }

        public int getGoods_attr_class() {
            return goods_attr_class;
        }

        public void setGoods_attr_class(int goods_attr_class) {
            this.goods_attr_class = goods_attr_class;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public int getCategory_id_1() {
            return category_id_1;
        }

        public void setCategory_id_1(int category_id_1) {
            this.category_id_1 = category_id_1;
        }

        public int getCategory_id_2() {
            return category_id_2;
        }

        public void setCategory_id_2(int category_id_2) {
            this.category_id_2 = category_id_2;
        }

        public int getCategory_id_3() {
            return category_id_3;
        }

        public void setCategory_id_3(int category_id_3) {
            this.category_id_3 = category_id_3;
        }

        public int getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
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

        public int getGoods_stock() {
            return goods_stock;
        }

        public void setGoods_stock(int goods_stock) {
            this.goods_stock = goods_stock;
        }

        public int getGoods_stock_alarm() {
            return goods_stock_alarm;
        }

        public void setGoods_stock_alarm(int goods_stock_alarm) {
            this.goods_stock_alarm = goods_stock_alarm;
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

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(int supplier_id) {
            this.supplier_id = supplier_id;
        }

        public int getSale_num() {
            return sale_num;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(int evaluate) {
            this.evaluate = evaluate;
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

        public int getIs_recommand() {
            return is_recommand;
        }

        public void setIs_recommand(int is_recommand) {
            this.is_recommand = is_recommand;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public int getGrowth() {
            return growth;
        }

        public void setGrowth(int growth) {
            this.growth = growth;
        }

        public int getLimit_buy() {
            return limit_buy;
        }

        public void setLimit_buy(int limit_buy) {
            this.limit_buy = limit_buy;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_class_name() {
            return goods_class_name;
        }

        public void setGoods_class_name(String goods_class_name) {
            this.goods_class_name = goods_class_name;
        }

        public String getGoods_attr_name() {
            return goods_attr_name;
        }

        public void setGoods_attr_name(String goods_attr_name) {
            this.goods_attr_name = goods_attr_name;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public void setGoods_content(String goods_content) {
            this.goods_content = goods_content;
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

        public String getGoods_spec_format() {
            return goods_spec_format;
        }

        public void setGoods_spec_format(String goods_spec_format) {
            this.goods_spec_format = goods_spec_format;
        }

        public String getGoods_attr_format() {
            return goods_attr_format;
        }

        public void setGoods_attr_format(String goods_attr_format) {
            this.goods_attr_format = goods_attr_format;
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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCommission_rate() {
            return commission_rate;
        }

        public void setCommission_rate(String commission_rate) {
            this.commission_rate = commission_rate;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getGoods_shop_category_ids() {
            return goods_shop_category_ids;
        }

        public void setGoods_shop_category_ids(String goods_shop_category_ids) {
            this.goods_shop_category_ids = goods_shop_category_ids;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        /**
         * The getter uses the is prefix because the field is a primitive boolean, so JavaBean
         * introspection exposes the property as can_buy; it is false until set. If the field
         * became a Boolean wrapper, introspection would no longer accept isCan_buy as the read
         * method and would expect getCan_buy.
         */
        public boolean isCan_buy() {
            return can_buy;
        }

        public void setCan_buy(boolean can_buy) {
            this.can_buy = can_buy;
        }
    }

    /**
     * Holds SKU-level data for one variant, plus the seckill fields and the city and province
     * fields. Several fields (is_skill, left_seconds, good_evaluate_rate, zk_price, selectSku) are
     * declared between accessors rather than in the top block, which does not affect behavior.
     */
    public static class GoodsDetailData implements Serializable{

        private int seckill_id;
        /**
         * id and sku_id are separate fields, and nothing here requires them to be equal.
         */
        private int id;
        private int sku_id;
        private int goods_id;
        private String sku_name;
        private String sku_spec_format;
        private String sku_image;
        /**
         * Like sku_image, sku_images is a single String, and nothing here splits it into parts.
         */
        private String sku_images;
        private String price;
        private String market_price;
        private String discount_price;
        private int promotion_type;
        private int verify_state;
        private int goods_state;
        private String unit;
        /**
         * stock, sale_num, collect_num, evaluate and click_num are ints, so a source value above
         * Integer.MAX_VALUE (2147483647) cannot be held here. Whatever fills these fields must
         * deal with such values first.
         */
        private int stock;
        private int    sale_num;
        private int    collect_num;
        private int    evaluate;
        private int    max_buy;
        private int    min_buy;
        /**
         * start_time, end_time and the seckill time fields are plain longs whose unit and time
         * zone this class does not fix. Nothing checks that a start comes before its end, and
         * unset times are 0.
         */
        private long   start_time;
        private long   end_time;
        /**
         * city_id and province_id sit beside city_name and province_name with no lookup between
         * them, so changing an id leaves the stored name as it was.
         */
        private int city_id;
        private int province_id;
        private long   seckill_start_time;
        private long   seckill_end_time;
        /**
         * seckill_start_time_show is separate from seckill_start_time; neither is derived from the
         * other here, so setting one leaves the other unchanged.
         */
        private long   seckill_start_time_show;
        private int    click_num;
        private String goods_content;
        private String goods_spec_format;
        private String goods_attr_format;
        private String introduction;
        private int is_free_shipping;
        private int is_virtual;
        /**
         * This site_id and the one in ShopInfoData are separate fields, and nothing checks that
         * the SKU's value matches the shop's.
         */
        private int site_id;
        private int category_id;
        private int category_id_1;
        private int category_id_2;
        private int category_id_3;
        private String video_url;
        private String category_name;
        private String city_name;
        private String province_name;
        /**
         * seckill_price is another String price; like price, market_price and discount_price, it
         * is not parsed or compared here.
         */
        private String seckill_price;

        public int getIs_skill() {
            return is_skill;
        }

        public void setIs_skill(int is_skill) {
            this.is_skill = is_skill;
        }

        /**
         * The explicit 0 equals the int default, so the initializer changes nothing at
         * construction. When an instance is rebuilt by Java deserialization, this class's
         * initializers do not run, and the value comes from the stream instead.
         */
        private int is_skill =0;
        public String getSeckill_price() {
            return seckill_price;
        }

        public void setSeckill_price(String seckill_price) {
            this.seckill_price = seckill_price;
        }

        public int getSeckill_id() {
            return seckill_id;
        }

        public void setSeckill_id(int seckill_id) {
            this.seckill_id = seckill_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getSeckill_start_time() {
            return seckill_start_time;
        }

        public void setSeckill_start_time(long seckill_start_time) {
            this.seckill_start_time = seckill_start_time;
        }

        public long getSeckill_end_time() {
            return seckill_end_time;
        }

        public void setSeckill_end_time(long seckill_end_time) {
            this.seckill_end_time = seckill_end_time;
        }

        /**
         * left_seconds is stored, not computed: nothing here derives it from seckill_end_time or
         * the current time. It keeps the value last set and does not count down on its own.
         */
        private long   left_seconds;

        public long getLeft_seconds() {
            return left_seconds;
        }

        public void setLeft_seconds(long left_seconds) {
            this.left_seconds = left_seconds;
        }

        /**
         * good_evaluate_rate is a double that defaults to 0.0, and no range is enforced on it.
         */
        public double getGood_evaluate_rate() {
            return good_evaluate_rate;
        }

        public void setGood_evaluate_rate(double good_evaluate_rate) {
            this.good_evaluate_rate = good_evaluate_rate;
        }

        private double good_evaluate_rate;
        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        /**
         * The city_name getter is separated from its setter by the zk_price members, but the pair
         * still forms an ordinary property.
         */
        public String getCity_name() {
            return city_name;
        }

        /**
         * 折扣后价格
         */
        private String zk_price;

        /**
         * Only stores zk_price; nothing here computes it from price or discount_price, so it can
         * disagree with them.
         */
        public String getZk_price() {
            return zk_price;
        }

        public void setZk_price(String zk_price) {
            this.zk_price = zk_price;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        /**
         * 选中的规格sku_name
         */
        private String selectSku;
        /**
         * selectSku is its own field beside sku_name, and setting one does not update the other.
         */
        public String getSelectSku() {
            return selectSku;
        }

        public void setSelectSku(String selectSku) {
            this.selectSku = selectSku;
        }

        /**
         * goods_id here and in GoodsInfoData are independent, and nothing keeps them equal.
         */
        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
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

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        /**
         * promotion_type is an int taken as given, and this class defines no constants for its
         * values.
         */
        public int getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_type(int promotion_type) {
            this.promotion_type = promotion_type;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        /**
         * stock is not checked against sale_num, min_buy or max_buy, and it can be set to a
         * negative value.
         */
        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getClick_num() {
            return click_num;
        }

        public void setClick_num(int click_num) {
            this.click_num = click_num;
        }

        public int getSale_num() {
            return sale_num;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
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

        /**
         * is_virtual and is_free_shipping are ints rather than booleans, following the same
         * convention as GoodsInfoData.
         */
        public int getIs_virtual() {
            return is_virtual;
        }

        public void setIs_virtual(int is_virtual) {
            this.is_virtual = is_virtual;
        }

        public int getIs_free_shipping() {
            return is_free_shipping;
        }

        public void setIs_free_shipping(int is_free_shipping) {
            this.is_free_shipping = is_free_shipping;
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

        public int getSite_id() {
            return site_id;
        }

        public void setSite_id(int site_id) {
            this.site_id = site_id;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public void setGoods_content(String goods_content) {
            this.goods_content = goods_content;
        }

        public String getGoods_spec_format() {
            return goods_spec_format;
        }

        public void setGoods_spec_format(String goods_spec_format) {
            this.goods_spec_format = goods_spec_format;
        }

        public String getGoods_attr_format() {
            return goods_attr_format;
        }

        public void setGoods_attr_format(String goods_attr_format) {
            this.goods_attr_format = goods_attr_format;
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

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(int evaluate) {
            this.evaluate = evaluate;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public int getCategory_id_1() {
            return category_id_1;
        }

        public void setCategory_id_1(int category_id_1) {
            this.category_id_1 = category_id_1;
        }

        public int getCategory_id_2() {
            return category_id_2;
        }

        public void setCategory_id_2(int category_id_2) {
            this.category_id_2 = category_id_2;
        }

        public int getCategory_id_3() {
            return category_id_3;
        }

        public void setCategory_id_3(int category_id_3) {
            this.category_id_3 = category_id_3;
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

        public long getSeckill_start_time_show() {
            return seckill_start_time_show;
        }

        public void setSeckill_start_time_show(long seckill_start_time_show) {
            this.seckill_start_time_show = seckill_start_time_show;
        }
    }

    /**
     * Holds shop-level data carried with the goods. shop_desccredit, shop_servicecredit and
     * shop_deliverycredit are Strings, so any numeric use needs parsing by the caller.
     */
    public static class ShopInfoData implements Serializable{

        private int site_id;
        private String site_name;
        private String logo;
        private String avatar;
        private String banner;
        private String seo_description;
        /**
         * The int flags from is_own through shop_baozhopen accept any int; nothing limits them to
         * 0 or 1.
         */
        private int is_own;
        private String shop_desccredit;
        private String shop_servicecredit;
        private int shop_qtian;
        /**
         * qq, ww, telephone, service_qq and service_wx are free Strings with no format check.
         */
        private String qq;
        private String ww;
        private String telephone;
        private String shop_baozhrmb;
        private int shop_baozh;
        private int shop_zhping;
        private int shop_erxiaoshi;
        private int shop_tuihuo;
        private int shop_shiyong;
        private int shop_shiti;
        private int shop_xiaoxie;
        private String shop_deliverycredit;
        private int shop_sales;
        private int shop_baozhopen;
        private int sub_num;
        /**
         * star_level is stored without any range check.
         */
        private int star_level;
        private String service_qq;
        private String service_wx;

        public String getService_qq() {
            return service_qq;
        }

        public void setService_qq(String service_qq) {
            this.service_qq = service_qq;
        }

        public String getService_wx() {
            return service_wx;
        }

        public void setService_wx(String service_wx) {
            this.service_wx = service_wx;
        }

        public int getStar_level() {
            return star_level;
        }

        public void setStar_level(int star_level) {
            this.star_level = star_level;
        }

        public int getSite_id() {
            return site_id;
        }

        public void setSite_id(int site_id) {
            this.site_id = site_id;
        }

        /**
         * Returns this class's own int shop_info, not a ShopInfoData, so
         * model.getShop_info().getShop_info() yields an int.
         */
        public int getShop_info() {
            return shop_info;
        }

        public void setShop_info(int shop_info) {
            this.shop_info = shop_info;
        }

        /**
         * This field is declared after its accessors; its position has no effect.
         */
        private int shop_info;
        public int getIs_own() {
            return is_own;
        }

        public void setIs_own(int is_own) {
            this.is_own = is_own;
        }

        public int getShop_baozh() {
            return shop_baozh;
        }

        public void setShop_baozh(int shop_baozh) {
            this.shop_baozh = shop_baozh;
        }

        public int getShop_baozhopen() {
            return shop_baozhopen;
        }

        public void setShop_baozhopen(int shop_baozhopen) {
            this.shop_baozhopen = shop_baozhopen;
        }

        public int getShop_qtian() {
            return shop_qtian;
        }

        public void setShop_qtian(int shop_qtian) {
            this.shop_qtian = shop_qtian;
        }

        public int getShop_zhping() {
            return shop_zhping;
        }

        public void setShop_zhping(int shop_zhping) {
            this.shop_zhping = shop_zhping;
        }

        public int getShop_erxiaoshi() {
            return shop_erxiaoshi;
        }

        public void setShop_erxiaoshi(int shop_erxiaoshi) {
            this.shop_erxiaoshi = shop_erxiaoshi;
        }

        public int getShop_tuihuo() {
            return shop_tuihuo;
        }

        public void setShop_tuihuo(int shop_tuihuo) {
            this.shop_tuihuo = shop_tuihuo;
        }

        public int getShop_shiyong() {
            return shop_shiyong;
        }

        public void setShop_shiyong(int shop_shiyong) {
            this.shop_shiyong = shop_shiyong;
        }

        public int getShop_shiti() {
            return shop_shiti;
        }

        public void setShop_shiti(int shop_shiti) {
            this.shop_shiti = shop_shiti;
        }

        public int getShop_xiaoxie() {
            return shop_xiaoxie;
        }

        public void setShop_xiaoxie(int shop_xiaoxie) {
            this.shop_xiaoxie = shop_xiaoxie;
        }

        public int getShop_sales() {
            return shop_sales;
        }

        public void setShop_sales(int shop_sales) {
            this.shop_sales = shop_sales;
        }

        public int getSub_num() {
            return sub_num;
        }

        public void setSub_num(int sub_num) {
            this.sub_num = sub_num;
        }

        public String getSite_name() {
            return site_name;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getSeo_description() {
            return seo_description;
        }

        public void setSeo_description(String seo_description) {
            this.seo_description = seo_description;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWw() {
            return ww;
        }

        public void setWw(String ww) {
            this.ww = ww;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getShop_desccredit() {
            return shop_desccredit;
        }

        public void setShop_desccredit(String shop_desccredit) {
            this.shop_desccredit = shop_desccredit;
        }

        public String getShop_servicecredit() {
            return shop_servicecredit;
        }

        public void setShop_servicecredit(String shop_servicecredit) {
            this.shop_servicecredit = shop_servicecredit;
        }

        public String getShop_deliverycredit() {
            return shop_deliverycredit;
        }

        public void setShop_deliverycredit(String shop_deliverycredit) {
            this.shop_deliverycredit = shop_deliverycredit;
        }

        /**
         * shop_baozhrmb is a String, while the similarly named shop_baozh and shop_baozhopen are
         * ints; the three are stored independently.
         */
        public String getShop_baozhrmb() {
            return shop_baozhrmb;
        }

        public void setShop_baozhrmb(String shop_baozhrmb) {
            this.shop_baozhrmb = shop_baozhrmb;
        }
    }
}
