/*
 * Holds a set of withdrawal and transfer settings, every one stored as a String, including values
 * named as rates, fee limits, days and flags; the class only stores and returns them.
 */
package com.bx.shopMall.bean;

public class DistributionConfigBean {

    /**
     * No field is converted or validated here, so a caller needing a number must parse the String
     * and handle null or malformed text itself.
     */
    private String withdraw;
    private String withdraw_rate;
    /**
     * min_no_fee and max_no_fee are separate Strings; nothing checks that the first is not above
     * the second.
     */
    private String min_no_fee;
    private String max_no_fee;
    private String withdraw_status;
    private String settlement_day;
    private String withdraw_type;
    private String transfer_type;
    private String is_use;
    /**
     * Named like a flag but held as a String, so a test against it compares text, not a boolean.
     */
    private String is_auto_transfer;

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getWithdraw_rate() {
        return withdraw_rate;
    }

    public void setWithdraw_rate(String withdraw_rate) {
        this.withdraw_rate = withdraw_rate;
    }

    public String getMin_no_fee() {
        return min_no_fee;
    }

    public void setMin_no_fee(String min_no_fee) {
        this.min_no_fee = min_no_fee;
    }

    public String getMax_no_fee() {
        return max_no_fee;
    }

    public void setMax_no_fee(String max_no_fee) {
        this.max_no_fee = max_no_fee;
    }

    public String getWithdraw_status() {
        return withdraw_status;
    }

    public void setWithdraw_status(String withdraw_status) {
        this.withdraw_status = withdraw_status;
    }

    public String getSettlement_day() {
        return settlement_day;
    }

    public void setSettlement_day(String settlement_day) {
        this.settlement_day = settlement_day;
    }

    public String getWithdraw_type() {
        return withdraw_type;
    }

    public void setWithdraw_type(String withdraw_type) {
        this.withdraw_type = withdraw_type;
    }

    public String getTransfer_type() {
        return transfer_type;
    }

    public void setTransfer_type(String transfer_type) {
        this.transfer_type = transfer_type;
    }

    public String getIs_use() {
        return is_use;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }

    public String getIs_auto_transfer() {
        return is_auto_transfer;
    }

    public void setIs_auto_transfer(String is_auto_transfer) {
        this.is_auto_transfer = is_auto_transfer;
    }
}
