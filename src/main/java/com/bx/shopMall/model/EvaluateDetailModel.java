/*
 * Stores a flat set of values describing one evaluation entry, as a Serializable bean of private
 * fields with plain getters and setters. The fields cover the order and item, the text and media,
 * a second "again" block, the member, shop ratings and praise state. Nothing is validated or
 * derived here: each setter stores its argument as given, including null, and each getter returns
 * the stored value. Every int and long reads 0 and every String reads null until it is set.
 */
package com.bx.shopMall.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and copies serialized before the change can no longer be read back.
 */
public class EvaluateDetailModel implements Serializable {

    /**
     * Field names are snake_case and are kept as they are; a mapper that binds by field name would
     * stop filling any field that is renamed.
     */
    private int evaluate_id;
    private int order_id;
    private String order_no;
    private int order_goods_id;
    private int goods_id;
    private int site_id;
    private int sku_id;
    private String sku_name;
    /**
     * The price is held as a String, so callers must parse it before any arithmetic; a null or
     * non-numeric value fails at that parse, not here.
     */
    private String sku_price;
    private String sku_image;
    private String content;
    /**
     * This is one String, not a list; turning it into several images is left to the code that
     * reads it.
     */
    private String images;
    private String video;
    private String explain_first;
    private String member_name;
    private String member_headimg;
    private int member_id;
    private int is_anonymous; //是否匿名
    /**
     * A plain int with no range check, so any bound on scores has to be enforced by whoever calls
     * the setter.
     */
    private int scores;
    /**
     * The again_* fields, together with again_time and again_replay_time, form a second block that
     * stays at null or 0 when it is never filled.
     */
    private String again_content;
    private String again_images;
    private String again_explain;
    private int explain_type;
    /**
     * Flags such as is_show, is_anonymous and is_praised are ints rather than booleans, so their
     * meaning rests on the numeric values that callers agree on; each one defaults to 0.
     */
    private int is_show;
    /**
     * Times are raw longs with no unit or conversion applied here, and an unset time reads as 0.
     */
    private long create_time;
    private long again_time;
    private long again_replay_time;
    /**
     * Shop ratings are Strings, so comparing or averaging them needs parsing first.
     */
    private String shop_desccredit;
    private String shop_servicecredit;
    private String shop_deliverycredit;
    private String site_name;
    private String logo;  //网店图标
    /**
     * release_member_id is a String while member_id is an int, so comparing them needs a
     * conversion, e.g. String.valueOf(member_id).equals(release_member_id).
     */
    private String release_member_id;
    /**
     * praise_count and is_praised are stored independently, and nothing in this class keeps them
     * in step.
     */
    private int praise_count;

    private int is_praised;

    /**
     * video_cover_img is kept apart from video, so setting one leaves the other unchanged.
     */
    private String video_cover_img;

    private String level_pic;

    public String getRelease_member_id() {
        return release_member_id;
    }

    public void setRelease_member_id(String release_member_id) {
        this.release_member_id = release_member_id;
    }

    public long getAgain_time() {
        return again_time;
    }

    public void setAgain_time(long again_time) {
        this.again_time = again_time;
    }

    public int getEvaluate_id() {
        return evaluate_id;
    }

    public void setEvaluate_id(int evaluate_id) {
        this.evaluate_id = evaluate_id;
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

    public int getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(int order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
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

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getSku_price() {
        return sku_price;
    }

    public void setSku_price(String sku_price) {
        this.sku_price = sku_price;
    }

    public String getSku_image() {
        return sku_image;
    }

    public void setSku_image(String sku_image) {
        this.sku_image = sku_image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getExplain_first() {
        return explain_first;
    }

    public void setExplain_first(String explain_first) {
        this.explain_first = explain_first;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_headimg() {
        return member_headimg;
    }

    public void setMember_headimg(String member_headimg) {
        this.member_headimg = member_headimg;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    /**
     * Returns the raw int; whether any non-zero value or only a specific value means anonymous is
     * decided by callers.
     */
    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public int getScores() {
        return scores;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public String getAgain_content() {
        return again_content;
    }

    public void setAgain_content(String again_content) {
        this.again_content = again_content;
    }

    public String getAgain_images() {
        return again_images;
    }

    public void setAgain_images(String again_images) {
        this.again_images = again_images;
    }

    public String getAgain_explain() {
        return again_explain;
    }

    public void setAgain_explain(String again_explain) {
        this.again_explain = again_explain;
    }

    public int getExplain_type() {
        return explain_type;
    }

    public void setExplain_type(int explain_type) {
        this.explain_type = explain_type;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getAgain_replay_time() {
        return again_replay_time;
    }

    public void setAgain_replay_time(long again_replay_time) {
        this.again_replay_time = again_replay_time;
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

    public int getPraise_count() {
        return praise_count;
    }

    /**
     * Accepts any int, including a negative one, because no clamping is done here.
     */
    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getIs_praised() {
        return is_praised;
    }

    /**
     * Only the flag is stored; praise_count is not adjusted, so code that toggles a praise must
     * update both fields.
     */
    public void setIs_praised(int is_praised) {
        this.is_praised = is_praised;
    }

    public String getVideo_cover_img() {
        return video_cover_img;
    }

    public void setVideo_cover_img(String video_cover_img) {
        this.video_cover_img = video_cover_img;
    }

    public String getLevel_pic() {
        return level_pic;
    }

    public void setLevel_pic(String level_pic) {
        this.level_pic = level_pic;
    }
}
