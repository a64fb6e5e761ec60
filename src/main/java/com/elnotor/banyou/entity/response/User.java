package com.elnotor.banyou.entity.response;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {

    private String access_token;
    private String avatar;
    private String birthday;
    private int city_id;
    private String city_name;
    private String cover;
    private int district_id;
    private String district_name;
    private String fans_num_str;
    private String follow_num_str;
    private String gender;
    private String height;
    private String impression;
    private String invite_code;
    private String isComplete;
    private String is_follow;
    private int level;
    private String like_num_str;
    private String need_phone;
    private String nickname;
    private String phone;
    private List<String> photo_wall_image;
    private int province_id;
    private String province_name;
    private int shop_id;
    /** The user's own mall site ("instance_id"); sign-in stores it under that name, and the shop screens read it back. */
    private String instance_id;
    private String sign;
    private int taoke_shop;
    private String unregistered;
    private String user_id;
    private String voice_sign;
    private String voice_time;
    private String weight;
    private String is_black;
    private String fenxiao_condition;
    private int hasfenxiao;
    /** "1" for an anchor; saveUserInfo keeps it for MyApplication.isAnchor(). */
    private String is_anchor;
    /** The user's coins; saveUserInfo stores it as the "bean" property the wallet's recharge tab shows. */
    private String bean;

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCover() {
        return cover;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getFans_num_str() {
        return fans_num_str;
    }

    public String getFollow_num_str() {
        return follow_num_str;
    }

    public String getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getImpression() {
        return impression;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public int getLevel() {
        return level;
    }

    public String getLike_num_str() {
        return like_num_str;
    }

    public String getNeed_phone() {
        return need_phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getPhoto_wall_image() {
        return photo_wall_image;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getSign() {
        return sign;
    }

    public int getTaoke_shop() {
        return taoke_shop;
    }

    public String getUnregistered() {
        return unregistered;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVoice_sign() {
        return voice_sign;
    }

    public String getVoice_time() {
        return voice_time;
    }

    public String getWeight() {
        return weight;
    }

    public String getIs_black() {
        return is_black;
    }

    public String getFenxiao_condition() {
        return fenxiao_condition;
    }

    public int getHasfenxiao() {
        return hasfenxiao;
    }
}
