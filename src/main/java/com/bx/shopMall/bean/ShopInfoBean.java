/*
 * Holds one shop's data as private fields, each with a getter and setter that only reads or writes
 * that one field, with no validation, conversion or computation. Values stay exactly as last set.
 * Until set, int fields read 0 and String fields read null. Every field is a String or a
 * primitive, so Java serialization of an instance needs nothing beyond the Serializable marker.
 */
package com.bx.shopMall.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that id, and bytes written under the earlier shape then fail to read
 * back with InvalidClassException.
 */
public class ShopInfoBean implements Serializable{

    /**
     * site_id and website_id are separate ints with independent setters, and nothing here keeps
     * them consistent with each other.
     */
    private int site_id;
    private String site_name;
    /**
     * shop_status is a bare int, so the bean accepts any value and gives none of them a meaning.
     */
    private int shop_status;
    private int website_id;
    /**
     * start_time, like expire_time and workingtime, is an int stored as given. The bean applies no
     * unit, range or ordering between these times.
     */
    private int start_time;
    /**
     * logo, avatar and banner are plain Strings. The bean neither checks their format nor loads
     * anything from them.
     */
    private String logo;
    private String avatar;
    private String banner;
    private String seo_description;
    /**
     * The fields from qq through telephone are Strings kept verbatim, with no trimming or format
     * check.
     */
    private String qq;
    private String ww;
    private String telephone;
    /**
     * The three credit values are text, not numbers. A caller that compares or averages them must
     * parse each one first and handle null when one was never set.
     */
    private String shop_desccredit;
    private String shop_servicecredit;
    private String shop_deliverycredit;
    private int workingtime;
    /**
     * Most fields from here to shop_xiaoxie are ints that read 0 when never set, so a reader
     * cannot tell an unset value from an explicit 0.
     */
    private int shop_baozh;
    private int shop_baozhopen;
    /**
     * shop_baozhrmb is the one String among these int fields, so it reads null rather than 0 when
     * unset.
     */
    private String shop_baozhrmb;
    private int shop_qtian;
    private int shop_zhping;
    private int shop_erxiaoshi;
    private int shop_tuihuo;
    private int shop_shiyong;
    private int shop_shiti;
    private int shop_xiaoxie;
    /**
     * shop_free_time is kept as a String, even though the neighbouring time values are ints.
     */
    private String shop_free_time;
    private int shop_sales;
    private String shop_adv;
    /**
     * work_week is a single String. Any per-day split must be done by the caller.
     */
    private String work_week;
    private String address;
    /**
     * address and full_address are stored independently, and neither is built from the other or
     * from longitude and latitude.
     */
    private String full_address;
    /**
     * longitude and latitude are Strings. A caller needing numbers must use something like
     * Double.parseDouble, which throws NumberFormatException on non-numeric text and
     * NullPointerException when the field was never set.
     */
    private String longitude;
    private String latitude;
    private int sub_num;
    /**
     * is_own is an int, not a boolean, so a caller must pick which values count as true. An unset
     * bean reads 0.
     */
    private int is_own;
    private String level_name;
    private String category_name;
    private String service_qq;
    private String service_wx;
    /**
     * star_level is stored as any int. Nothing clamps it to a range of stars.
     */
    private int star_level;
    private int expire_time;
    /**
     * brand_list is one String, not a List, so a caller needing separate items must split it.
     */
    private String brand_list;
    /**
     * The licence and certificate fields hold whatever text they are given, with no check for
     * emptiness or format.
     */
    private String business_licence;
    private String tax_registration_certificate;
    private String h5_url;

    /**
     * Returns the stored id directly. A result of 0 means either never set or explicitly set to 0.
     */
    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    /**
     * The getters and setters do not follow field order, but each still touches only its own
     * field.
     */
    public int getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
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

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getShop_status() {
        return shop_status;
    }

    public void setShop_status(int shop_status) {
        this.shop_status = shop_status;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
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

    public int getWorkingtime() {
        return workingtime;
    }

    public void setWorkingtime(int workingtime) {
        this.workingtime = workingtime;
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

    public String getShop_baozhrmb() {
        return shop_baozhrmb;
    }

    public void setShop_baozhrmb(String shop_baozhrmb) {
        this.shop_baozhrmb = shop_baozhrmb;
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

    public String getShop_free_time() {
        return shop_free_time;
    }

    public void setShop_free_time(String shop_free_time) {
        this.shop_free_time = shop_free_time;
    }

    public int getShop_sales() {
        return shop_sales;
    }

    public void setShop_sales(int shop_sales) {
        this.shop_sales = shop_sales;
    }

    public String getShop_adv() {
        return shop_adv;
    }

    public void setShop_adv(String shop_adv) {
        this.shop_adv = shop_adv;
    }

    public String getWork_week() {
        return work_week;
    }

    public void setWork_week(String work_week) {
        this.work_week = work_week;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFull_address() {
        return full_address;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getSub_num() {
        return sub_num;
    }

    public void setSub_num(int sub_num) {
        this.sub_num = sub_num;
    }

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

    public String getBrand_list() {
        return brand_list;
    }

    public void setBrand_list(String brand_list) {
        this.brand_list = brand_list;
    }

    public String getBusiness_licence() {
        return business_licence;
    }

    public void setBusiness_licence(String business_licence) {
        this.business_licence = business_licence;
    }

    public String getTax_registration_certificate() {
        return tax_registration_certificate;
    }

    public void setTax_registration_certificate(String tax_registration_certificate) {
        this.tax_registration_certificate = tax_registration_certificate;
    }

    /**
     * Returns the stored string unchanged. Null means it was never set.
     */
    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }
}
