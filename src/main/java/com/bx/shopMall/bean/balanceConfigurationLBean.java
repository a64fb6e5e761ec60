/*
 * Groups three configuration sections, for recharge cards, recharge and withdrawal, as nested
 * static classes held by one outer object. Each section has its own is_use int. The outer getters
 * return null for any section that was never set, so a caller must null-check before reading
 * is_use. Rates, minimums and text are Strings with no parsing here.
 */
package com.bx.shopMall.bean;

public class balanceConfigurationLBean {

    /**
     * The three section fields are independent, and any of them may be absent while the others are
     * set.
     */
    private RechargeCardConfigBean recharge_card_config;
    private RechargeConfigBean recharge_config;
    private WithdrawConfigBean withdraw_config;

    public WithdrawConfigBean getWithdraw_config() {
        return withdraw_config;
    }

    public void setWithdraw_config(WithdrawConfigBean withdraw_config) {
        this.withdraw_config = withdraw_config;
    }

    public RechargeConfigBean getRecharge_config() {
        return recharge_config;
    }

    public void setRecharge_config(RechargeConfigBean recharge_config) {
        this.recharge_config = recharge_config;
    }

    public RechargeCardConfigBean getRecharge_card_config() {
        return recharge_card_config;
    }

    public void setRecharge_card_config(RechargeCardConfigBean recharge_card_config) {
        this.recharge_card_config = recharge_card_config;
    }

    /**
     * The nested classes are static, so each can be created on its own without an outer instance,
     * for example new balanceConfigurationLBean.WithdrawConfigBean().
     */
    public static class RechargeCardConfigBean {

        private int is_use;

        public int getIs_use() {
            return is_use;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }
    }

    public static class RechargeConfigBean {

        /**
         * credits_rate and growth_rate are Strings, so a caller doing arithmetic with them must
         * parse them first and handle null.
         */
        private String credits_rate;
        private String growth_rate;
        /**
         * content is free text returned exactly as set.
         */
        private String content;
        private int is_use;

        public String getCredits_rate() {
            return credits_rate;
        }

        public void setCredits_rate(String credits_rate) {
            this.credits_rate = credits_rate;
        }

        public String getGrowth_rate() {
            return growth_rate;
        }

        public void setGrowth_rate(String growth_rate) {
            this.growth_rate = growth_rate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_use() {
            return is_use;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }
    }

    public static class WithdrawConfigBean {

        /**
         * is_auto_audit, is_auto_transfer and is_use are ints that read 0 when unset. This class
         * never compares them to anything.
         */
        private int is_auto_audit;
        /**
         * rate is held as a String, so applying it to an amount needs parsing by the caller.
         */
        private String rate;
        private String transfer_type;
        private int is_auto_transfer;
        /**
         * min is text, so comparing an amount against it needs a numeric parse first. As strings,
         * "100" sorts before "20".
         */
        private String min;
        private String content;
        private int is_use;

        public int getIs_auto_audit() {
            return is_auto_audit;
        }

        public void setIs_auto_audit(int is_auto_audit) {
            this.is_auto_audit = is_auto_audit;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getTransfer_type() {
            return transfer_type;
        }

        public void setTransfer_type(String transfer_type) {
            this.transfer_type = transfer_type;
        }

        public int getIs_auto_transfer() {
            return is_auto_transfer;
        }

        public void setIs_auto_transfer(int is_auto_transfer) {
            this.is_auto_transfer = is_auto_transfer;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_use() {
            return is_use;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }
    }
}
