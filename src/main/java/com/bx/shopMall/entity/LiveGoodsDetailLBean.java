/*
 * Holds the detail of one goods SKU as shown in a live context, paired with the shop that sells
 * it, as two nested beans that the outer class only stores and returns. GoodsSkuDetailBean carries
 * the SKU's ids, category ids, prices, stock, purchase limits, time window and media strings.
 * ShopInfoBean carries the shop's name, images and site id. Unlike the other beans in this
 * package, neither the outer class nor its nested classes implements Serializable, so passing one
 * through Java serialization fails with NotSerializableException.
 */
package com.bx.shopMall.entity;

public class LiveGoodsDetailLBean {

    /**
     * Both parts start null and are set separately, so a bean may hold a SKU with no shop or a
     * shop with no SKU; readers must null-check each.
     */
    private GoodsSkuDetailBean goods_sku_detail;
    private ShopInfoBean shop_info;

    public GoodsSkuDetailBean getGoods_sku_detail() {
        return goods_sku_detail;
    }

    public void setGoods_sku_detail(GoodsSkuDetailBean goods_sku_detail) {
        this.goods_sku_detail = goods_sku_detail;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoBean shop_info) {
        this.shop_info = shop_info;
    }

    /**
     * Static nested class, so it can be created without an outer LiveGoodsDetailLBean; its field
     * names and types match NewSkuGoodsDetailBean wherever the two share a field.
     */
    public static class GoodsSkuDetailBean {

        /**
         * Kept as a String, like the price and percent fields below, so any sum or comparison
         * needs parsing first, for example Double.parseDouble("12.50") gives 12.5.
         */
        private String anchor_make_money;
        /**
         * Four category ids are stored side by side; nothing in the class requires category_id to
         * equal any of the three numbered levels.
         */
        private int category_id;
        private int category_id_1;
        private int category_id_2;
        private int category_id_3;
        /**
         * The name is stored apart from the ids and is not looked up from them.
         */
        private String category_name;
        private int click_num;
        private int collect_num;
        /**
         * Prices are Strings, so comparing them as text gives wrong orders, for example "9.00"
         * sorts after "10.00"; parse before comparing.
         */
        private String discount_price;
        /**
         * The start and end times are plain ints; nothing checks that start_time comes before
         * end_time, and both read 0 until set.
         */
        private int end_time;
        /**
         * The two evaluate counts are separate ints and no rule ties one to the other.
         */
        private int evaluate;
        private int evaluate_haoping;
        /**
         * The format fields hold their content as single Strings; any inner structure must be
         * parsed by the reader.
         */
        private String goods_attr_format;
        private String goods_content;
        private int goods_id;
        /**
         * Goods-level images, sku_image and sku_images are three separate Strings, none derived
         * from another.
         */
        private String goods_sku_imgs;
        private String goods_spec_format;
        private int goods_state;
        /**
         * An int rather than a boolean, so any value can be stored; a reader has to choose which
         * numbers count as set.
         */
        private int has_collect;
        private String introduction;
        private int is_free_shipping;
        /**
         * Another int flag with no range check; it reads 0 until set.
         */
        private int is_inlivewindow;
        private int is_virtual;
        /**
         * A String like the prices, so it must be parsed before any calculation that uses it.
         */
        private String live_commission_percent;
        private String market_price;
        /**
         * No check ties the two limits together, so a bean can hold min_buy greater than max_buy,
         * or 0 for either.
         */
        private int max_buy;
        private int min_buy;
        /**
         * price, market_price and discount_price are stored independently; no getter picks or
         * computes the one to charge.
         */
        private String price;
        private int promotion_type;
        private int sale_num;
        private int site_id;
        /**
         * An int here but a String in ConfirmOrderInformationTwoBean, so a conversion is needed
         * when passing it on.
         */
        private int sku_id;
        private String sku_image;
        private String sku_images;
        /**
         * The SKU name and the introduction are separate Strings.
         */
        private String sku_name;
        private String sku_spec_format;
        private int start_time;
        /**
         * Stock is stored as given and is not reduced by any method here; it reads 0 until set.
         */
        private int stock;
        private String unit;
        private int verify_state;
        /**
         * The video URL is kept as a plain String with no format check.
         */
        private String video_url;

        /**
         * The accessors come in a different order from the field declarations, but each one still
         * reads or writes only its own field.
         */
        public int getIs_inlivewindow() {
            return is_inlivewindow;
        }

        public void setIs_inlivewindow(int is_inlivewindow) {
            this.is_inlivewindow = is_inlivewindow;
        }

        public int getHas_collect() {
            return has_collect;
        }

        public void setHas_collect(int has_collect) {
            this.has_collect = has_collect;
        }

        public String getAnchor_make_money() {
            return anchor_make_money;
        }

        public void setAnchor_make_money(String anchor_make_money) {
            this.anchor_make_money = anchor_make_money;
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

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getClick_num() {
            return click_num;
        }

        public void setClick_num(int click_num) {
            this.click_num = click_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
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

        public int getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(int evaluate) {
            this.evaluate = evaluate;
        }

        public int getEvaluate_haoping() {
            return evaluate_haoping;
        }

        public void setEvaluate_haoping(int evaluate_haoping) {
            this.evaluate_haoping = evaluate_haoping;
        }

        public String getGoods_attr_format() {
            return goods_attr_format;
        }

        public void setGoods_attr_format(String goods_attr_format) {
            this.goods_attr_format = goods_attr_format;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public void setGoods_content(String goods_content) {
            this.goods_content = goods_content;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_sku_imgs() {
            return goods_sku_imgs;
        }

        public void setGoods_sku_imgs(String goods_sku_imgs) {
            this.goods_sku_imgs = goods_sku_imgs;
        }

        public String getGoods_spec_format() {
            return goods_spec_format;
        }

        public void setGoods_spec_format(String goods_spec_format) {
            this.goods_spec_format = goods_spec_format;
        }

        public int getGoods_state() {
            return goods_state;
        }

        public void setGoods_state(int goods_state) {
            this.goods_state = goods_state;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getIs_free_shipping() {
            return is_free_shipping;
        }

        public void setIs_free_shipping(int is_free_shipping) {
            this.is_free_shipping = is_free_shipping;
        }

        public int getIs_virtual() {
            return is_virtual;
        }

        public void setIs_virtual(int is_virtual) {
            this.is_virtual = is_virtual;
        }

        public String getLive_commission_percent() {
            return live_commission_percent;
        }

        public void setLive_commission_percent(String live_commission_percent) {
            this.live_commission_percent = live_commission_percent;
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

        public int getMin_buy() {
            return min_buy;
        }

        public void setMin_buy(int min_buy) {
            this.min_buy = min_buy;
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

        public int getSale_num() {
            return sale_num;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }

        public int getSite_id() {
            return site_id;
        }

        public void setSite_id(int site_id) {
            this.site_id = site_id;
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

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }

    /**
     * Static nested class holding the selling shop; its fields read null or 0 until set.
     */
    public static class ShopInfoBean {

        private String avatar;
        private int is_own;
        private String logo;
        /**
         * The same name as GoodsSkuDetailBean.site_id, but the two are separate fields and nothing
         * keeps them equal.
         */
        private int site_id;
        private String site_name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_own() {
            return is_own;
        }

        public void setIs_own(int is_own) {
            this.is_own = is_own;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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
    }
}
