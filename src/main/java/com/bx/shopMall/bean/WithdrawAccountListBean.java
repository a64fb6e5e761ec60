package com.bx.shopMall.bean;

import java.io.Serializable;

public class WithdrawAccountListBean implements Serializable {

    private String account;
    private int account_type;
    private String bankname;
    private String card_name;
    private int is_default;
    private String mobile;
    private String name;
    private int id;

    public String getAccount() {
        return account;
    }

    public int getAccount_type() {
        return account_type;
    }

    public String getBankname() {
        return bankname;
    }

    public String getCard_name() {
        return card_name;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
