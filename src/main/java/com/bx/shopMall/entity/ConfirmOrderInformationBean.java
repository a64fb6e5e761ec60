package com.bx.shopMall.entity;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderInformationBean implements Serializable {

    private double delivery_money;
    private double goods_money;
    private int goods_num;
    private MemberAddressBean member_address;
    private MemberAccountBean member_account;
    private double order_money;
    private double pay_money;
    private List<PlatformCouponListBean> platform_coupon_list;
    private double platform_coupon_money;
    private List<ShopGoodsListAppBean> shop_goods_list_app;

    public double getDelivery_money() {
        return delivery_money;
    }

    public void setDelivery_money(double delivery_money) {
        this.delivery_money = delivery_money;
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

    public MemberAddressBean getMember_address() {
        return member_address;
    }

    public void setMember_address(MemberAddressBean member_address) {
        this.member_address = member_address;
    }

    public MemberAccountBean getMember_account() {
        return member_account;
    }

    public void setMember_account(MemberAccountBean member_account) {
        this.member_account = member_account;
    }

    public double getOrder_money() {
        return order_money;
    }

    public void setOrder_money(double order_money) {
        this.order_money = order_money;
    }

    public double getPay_money() {
        return pay_money;
    }

    public void setPay_money(double pay_money) {
        this.pay_money = pay_money;
    }

    public List<PlatformCouponListBean> getPlatform_coupon_list() {
        return platform_coupon_list;
    }

    public double getPlatform_coupon_money() {
        return platform_coupon_money;
    }

    public void setPlatform_coupon_money(double platform_coupon_money) {
        this.platform_coupon_money = platform_coupon_money;
    }

    public List<ShopGoodsListAppBean> getShop_goods_list_app() {
        return shop_goods_list_app;
    }

    public void setShop_goods_list_app(List<ShopGoodsListAppBean> shop_goods_list_app) {
        this.shop_goods_list_app = shop_goods_list_app;
    }

    public static class MemberAddressBean implements Serializable {

        private String address;
        private String full_address;
        private String mobile;
        private String name;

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
    }

    public static class MemberAccountBean implements Serializable {
    }

    public static class PlatformCouponListBean implements Serializable {

        private double money;
        private int platformcoupon_id;
        private String platformcoupon_name;
        private boolean click;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getPlatformcoupon_id() {
            return platformcoupon_id;
        }

        public void setPlatformcoupon_id(int platformcoupon_id) {
            this.platformcoupon_id = platformcoupon_id;
        }

        public String getPlatformcoupon_name() {
            return platformcoupon_name;
        }

        public void setPlatformcoupon_name(String platformcoupon_name) {
            this.platformcoupon_name = platformcoupon_name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }

    public static class ShopGoodsListAppBean implements Serializable {

        private List<CouponListBeanX> coupon_list;
        private double coupon_money;
        private ExpressConfig express_config;
        private List<ExpressTypeBeanX> express_type;
        private List<GoodsListBeanXX> goods_list;
        private int goods_num;
        private List<LimitPurchaseAppBeanXX> limit_purchase_app;
        private List<ManjianRuleListBeanX> manjian_rule_list;
        private double promotion_money;
        private int site_id;
        private String site_name;
        private String total_vip_deduct_money;
        private String user_message;

        public List<CouponListBeanX> getCoupon_list() {
            return coupon_list;
        }

        public double getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(double coupon_money) {
            this.coupon_money = coupon_money;
        }

        public ExpressConfig getExpress_config() {
            return express_config;
        }

        public List<ExpressTypeBeanX> getExpress_type() {
            return express_type;
        }

        public List<GoodsListBeanXX> getGoods_list() {
            return goods_list;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public List<LimitPurchaseAppBeanXX> getLimit_purchase_app() {
            return limit_purchase_app;
        }

        public List<ManjianRuleListBeanX> getManjian_rule_list() {
            return manjian_rule_list;
        }

        public double getPromotion_money() {
            return promotion_money;
        }

        public void setPromotion_money(double promotion_money) {
            this.promotion_money = promotion_money;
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

        public String getTotal_vip_deduct_money() {
            return total_vip_deduct_money;
        }

        public void setTotal_vip_deduct_money(String total_vip_deduct_money) {
            this.total_vip_deduct_money = total_vip_deduct_money;
        }

        public String getUser_message() {
            return user_message;
        }

        public void setUser_message(String user_message) {
            this.user_message = user_message;
        }

        public static class CouponListBeanX implements Serializable {

            private int coupon_id;
            private String money;
            private boolean click;

            public int getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }

        public static class ExpressTypeBeanX implements Serializable {

            private String title;
            private boolean click;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }

        public static class GoodsListBeanXX implements Serializable {

            private String goods_spec_format;
            private int num;
            private double price;
            private String sku_image;
            private String sku_name;
            private int stock;

            public String getGoods_spec_format() {
                return goods_spec_format;
            }

            public void setGoods_spec_format(String goods_spec_format) {
                this.goods_spec_format = goods_spec_format;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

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

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }
        }

        public static class LimitPurchaseAppBeanXX implements Serializable {

            private int max_buy;
            private int min_buy;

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
        }

        public static class ManjianRuleListBeanX implements Serializable {
        }

        public static class ExpressConfig implements Serializable {

            private String config_desc;

            public String getConfig_desc() {
                return config_desc;
            }
        }
    }
}
