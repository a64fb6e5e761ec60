/*
 * Lets the user withdraw one of three balances to a payout account; the balance is chosen by the
 * applyType intent extra (0 balance, 1 distribution, 2 live). initData starts separate requests
 * for the saved accounts, the fee rate for that type and the withdrawable amount. Their callbacks
 * fill shared fields (defuBean, transfer_type, rate or distributionRate, distributionWithdraw,
 * userMoney), which the amount watcher and the withdraw button read later. The account card opens
 * a dialog that leads to account screens, and onResume reloads the default account when the user
 * comes back. Withdraw checks the entry and the account, then posts to the endpoint for the type
 * and closes the screen on success.
 */
package com.bx.shopMall.activity.activity_l;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.base.BaseNewDialog;
import com.bx.shopMall.base.TitleBar;
import com.bx.shopMall.bean.DistributionConfigBean;
import com.bx.shopMall.bean.MyShopUserInfoBean;
import com.bx.shopMall.bean.WithdrawAccountListBean;
import com.bx.shopMall.bean.balanceConfigurationLBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.gyf.barlibrary.ImmersionBar;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;
import com.star.baselibrary.util.MyToast;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so that the account card and the withdraw button both go through
 * onClick, which branches on the view id.
 */
public class WithdrawLActivity extends BaseActivity implements View.OnClickListener {
    TitleBar tbBar;
    CardView cvMethod;
    ImageView imgAccountAvatar;
    TextView tvAccount;
    TextView tvZh;
    TextView tvPhone;
    ImageView imgRight;
    TextView tvWithdrawCash;
    EditText etNum;
    TextView tvAmountAccount;
    TextView tvAmountAccountNum;
    TextView tvWithdraw;
    TextView tvHandlingFee;
    //用户可提现的金额
    String userMoney = "";
    //提现的费率
    Double rate = 0.00;
    /**
     * Percentage fee for types 1 and 2, so 0.6 means 0.6% of the amount. getDistributionConfig or
     * getLiveYongjinConfig sets it; until one of them succeeds it stays 0.00 and no fee is
     * deducted.
     */
    Double distributionRate = 0.00;
    //是否已经添加了默认账号
    boolean isCanDefu = false;
    /**
     * Set to true by iniAccount as soon as the account list has any entry, and never set back to
     * false. For type 0, onClick uses it to choose between the account dialog and first fetching
     * the allowed transfer types.
     */
    boolean isHaveAccount = false;
    //提现的数量
    String applyMoney = "";

    /**
     * The account that goApply sends. It is either the list entry marked is_default 1 or, after
     * the balance option is picked, a new bean that holds only the mobile number. onClick refuses
     * to apply while it is null.
     */
    WithdrawAccountListBean defuBean;
    String transfer_type = "";  //默认类型  支付宝alipay 微信wechatpay 银行卡bank 余额balance
    String mobile = "";
    int applyType = 0;  // 0 余额提现 1分销提现  2 直播提现
    String moneyNum;
    /**
     * Minimum amount checked in onClick. Only the type 1 and type 2 config calls set it, so for
     * type 0 it stays 0.00 and any positive amount passes.
     */
    Double distributionWithdraw = 0.00;

    @Override
    protected int initContentView() {
        return R.layout.activity_withdrawal_l;
    }

    @Override
    protected void initView() {
        super.initView();
        tbBar = findViewById(R.id.tb_bar);
        cvMethod = findViewById(R.id.cv_method);
        imgAccountAvatar = findViewById(R.id.img_account_avatar);
        tvAccount = findViewById(R.id.tv_account);
        tvZh = findViewById(R.id.tv_zh);
        tvPhone = findViewById(R.id.tv_phone);
        imgRight = findViewById(R.id.img_right);
        tvWithdrawCash = findViewById(R.id.tv_withdraw_cash);
        etNum = findViewById(R.id.et_num);
        tvAmountAccount = findViewById(R.id.tv_amount_account);
        tvAmountAccountNum = findViewById(R.id.tv_amount_account_num);
        tvWithdraw = findViewById(R.id.tv_withdraw);
        tvHandlingFee = findViewById(R.id.tv_handling_fee);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(tbBar)
                .navigationBarDarkIcon(true)
                .init();

        // The stored "phone" value. It is shown and put into defuBean when the balance option is
        // picked in the dialog.
        mobile = AppConfig.getAppConfig().get(this, "phone");
        // A missing extra gives 0 (balance). A value outside 0 to 2 leaves the label unset, starts
        // no fee request and makes goApply send nothing.
        applyType = getIntent().getIntExtra("applyType", 0);
        moneyNum = getIntent().getStringExtra("moneyNum");

        cvMethod.setOnClickListener(this);
        tvWithdraw.setOnClickListener(this);

        if (applyType == 0) {
            tvWithdrawCash.setText(R.string.goods_title_tixian_yue);
        } else if (applyType == 1) {
            tvWithdrawCash.setText(R.string.goods_title_yongjin);
        } else if (applyType == 2) {
            tvWithdrawCash.setText(R.string.goods_title_shouyi);
        }

        // Changing s inside afterTextChanged runs this watcher again on the changed text, so each
        // deletion below is checked again before any fee is shown.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int begin, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int begin, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    String initStr = s.toString();
                    //第一位不能为0
                    if ((initStr.length() == 1 && "0".equals(initStr)) || initStr.contains(".") && 1 == initStr.length()) {
                        s.delete(0, 1);
                    }
                    //只允许输入两位小数
                    String r = s.toString();
                    if (r.contains(".")) {
                        String[] split = r.split("\\.");
                        if (split.length > 1) {
                            String substring = split[1];
                            if (substring.length() > 2) {
                                // Removes the last character, so typing "12.345" leaves "12.34".
                                s.delete(r.length() - 1, r.length());
                            }
                        }
                    }
                    //金额有用户余额限制
                    String edit = s.toString();
                    if (TextUtils.isEmpty(edit))
                        return;

                    // Skipped while userMoney is still empty. If the entry exceeds it, the last digit is
                    // removed: with userMoney "100", typing "1000" becomes "100".
                    if (!TextUtils.isEmpty(userMoney) && Double.parseDouble(edit) > Double.parseDouble(userMoney)) {
                        s.delete(s.length() - 1, s.length());
                        MyToast.show(WithdrawLActivity.this, getString(R.string.toast_tixian_jine_max, userMoney));
                    }
                    String del = s.toString();

                    // The limit deletion can empty the field, for example with userMoney "0" and
                    // an entry of "5", so the code stops here before parsing.
                    if (TextUtils.isEmpty(del))
                        return;

                    double delAfter = 0.00;
                    // The fee is a percentage taken off the amount. With amount 200 and rate 0.6:
                    // 200 - 2 × 0.6 = 198.8.
                    double amount = Double.parseDouble(del);
                    // Only types 0 to 2 compute a fee; any other type keeps delAfter at 0.00 and
                    // leaves the fee label unchanged.
                    if (applyType == 0) {
                        //提现到余额中
                        delAfter = amount - (amount / 100) * rate;
                        tvHandlingFee.setText(getString(R.string.toast_tixian_shouxufei_temp, rate + "%"));
                    } else if (applyType == 1) {
                        delAfter = amount - (amount / 100) * distributionRate;
                        tvHandlingFee.setText(getString(R.string.toast_tixian_shouxufei_temp, distributionRate + "%"));
                    } else if (applyType == 2) {
                        delAfter = amount - (amount / 100) * distributionRate;
                        tvHandlingFee.setText(getString(R.string.toast_tixian_shouxufei_temp, distributionRate + "%"));
                    }

                    // Cuts off, never rounds up, to two decimals. With amount 10.01 and rate 0.6:
                    // 10.01 - 0.06006 = 9.94994, which shows as 9.94.
                    BigDecimal bigDecimal = BigDecimal.valueOf(delAfter).setScale(2, RoundingMode.DOWN);
                    // When the withdrawable amount is zero, the screen always shows ￥0.00,
                    // whatever the computed figure is.
                    if (!TextUtils.isEmpty(userMoney) && Double.parseDouble(userMoney) == 0.00) {
                        tvAmountAccountNum.setText("￥0.00");
                    } else {
                        tvAmountAccountNum.setText("￥" + bigDecimal);
                    }
                    // Keeps the after-fee figure as a string; goApply sends the typed etNum text,
                    // not this value.
                    applyMoney = bigDecimal + "";
                    tvHandlingFee.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the field hides the fee line and resets the shown amount to zero.
                    tvHandlingFee.setVisibility(View.GONE);
                    tvAmountAccountNum.setText("￥0.00");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The account, fee and balance requests do not wait on each other. Until they return, rate
        // stays 0.00 and userMoney stays empty, so the watcher shows no fee and applies no upper
        // limit.
        super.initData();
        //绑定账号
        iniAccount();
        //提现手续费
        if (applyType == 0) {
            //提现到余额 账号
            iniConfig();
        } else if (applyType == 1) {
            //分销提现手续费
            getDistributionConfig();
        } else if (applyType == 2) {
            //直播提现手续费
            getLiveYongjinConfig();
        }

        //获取当前可提现金额
        getUserMoney();

    }

    /**
     * 提现到余额  到账弹框
     */
    private void showWithdrawMethodDialog() {
        // The activity is captured here because the click lambdas start new screens from it.
        WithdrawLActivity activity = WithdrawLActivity.this;
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_withdrawal_other_l, null);
        TextView tvOther = contentView.findViewById(R.id.tv_other);  //到账开店账号
        TextView tvYe = contentView.findViewById(R.id.tv_ye);     //余额
        // For type 0 only the shop-account option is offered; the balance option is shown only for
        // types 1 and 2.
        if (applyType==0){
            tvYe.setVisibility(View.GONE);
        }
        BaseNewDialog.Companion.getInstance()
                .isCancelable(true)
                .setWindow(0.9, 0.4)
                .setLayoutView(contentView)
                .setOnClickListener(tvOther, (view1, baseNewDialog) -> {
                    // Opens WithdrawMethodLActivity with isShopAccount set. When the user returns,
                    // onResume calls iniAccount to reload the default account.
                    Bundle extras = new Bundle();
                    extras.putBoolean("isShopAccount", true);
                    activity.startActivity(WithdrawMethodLActivity.class, extras);
                    baseNewDialog.dismiss();
                })
                .setOnClickListener(tvYe, (view12, baseNewDialog) -> {
                    // Fills the account card with the card icon, the balance label and the stored
                    // phone number.
                    imgAccountAvatar.setVisibility(View.VISIBLE);
                    tvZh.setVisibility(View.VISIBLE);
                    tvPhone.setVisibility(View.VISIBLE);
                    imgAccountAvatar.setImageResource(R.mipmap.icon_withdraw_card);
                    tvPhone.setText(mobile);
                    tvAccount.setText(R.string.goods_yu_e);
                    baseNewDialog.dismiss();
                    // Picking the balance creates an account bean with only the mobile set.
                    // goApply also reads the name, bank name and account from it, and nothing here
                    // sets those. Setting isCanDefu and transfer_type "balance" is enough to pass
                    // the checks in onClick.
                    defuBean = new WithdrawAccountListBean();
                    defuBean.setMobile(mobile);
                    isCanDefu = true;
                    transfer_type = "balance";
                }).showCenter();

    }

    /**
     * 申请提现
     */
    private void goApply() {
        // Needs defuBean to be non-null; onClick makes sure of that before calling. The amount
        // sent is the raw typed text.
        Map<String, Object> body = new HashMap<>();
        body.put("apply_money", etNum.getText().toString());
        body.put("transfer_type", transfer_type);
        body.put("realname", defuBean.getName());
        body.put("bank_name", defuBean.getBankname());
        body.put("account_number", defuBean.getAccount());
        body.put("mobile", defuBean.getMobile());

        // Each type posts to its own endpoint. On success it shows a toast and finishes the
        // activity; on failure it shows the server message and stays open.
        if (applyType == 1) {
            //分销提现
            AppApiService.getInstance().goFenxiaoApply(body, new NetObserver<BaseResponse<String>>(WithdrawLActivity.this, false) {

                @Override
                public void disposable(Disposable disposable) {
                }

                @Override
                public void onError(int code, String errorMsg) {
                    ToastUtils.showLong(errorMsg);
                }

                @Override
                public void onSuccess(BaseResponse<String> baseResponse) {
                    ToastUtils.showLong(R.string.toast_apply_tixian_success);
                    finish();
                }
            });
        } else if (applyType == 0) {
            //提现到余额
            AppApiService.getInstance().goApply(body, new NetObserver<BaseResponse<String>>(WithdrawLActivity.this, false) {

                @Override
                public void disposable(Disposable disposable) {
                }

                @Override
                public void onError(int code, String errorMsg) {
                    ToastUtils.showLong(errorMsg);
                }

                @Override
                public void onSuccess(BaseResponse<String> baseResponse) {
                    ToastUtils.showLong(R.string.toast_apply_tixian_success);
                    finish();
                }
            });
        } else if (applyType == 2) {
            //直播提现
            AppApiService.getInstance().goLiveApply(body, new NetObserver<BaseResponse<String>>(WithdrawLActivity.this, false) {

                @Override
                public void disposable(Disposable disposable) {
                }

                @Override
                public void onError(int code, String errorMsg) {
                    ToastUtils.showLong(errorMsg);
                }

                @Override
                public void onSuccess(BaseResponse<String> baseResponse) {
                    ToastUtils.showLong(R.string.toast_apply_tixian_success);
                    finish();
                }
            });
        }
    }

    /**
     * 直播佣金手续费
     */
    void getLiveYongjinConfig() {
        // Live withdrawals use getWithdrawConfig but fill the same two fields as
        // getDistributionConfig, so the watcher and onClick treat types 1 and 2 the same way.
        AppApiService.getInstance().getWithdrawConfig(new NetObserver<BaseResponse<DistributionConfigBean>>(WithdrawLActivity.this, false) {

            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("佣金提现手续费", "------>" + errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<DistributionConfigBean> baseResponse) {
                Log.e("佣金提现手续费", "------>" + baseResponse.getData().getWithdraw_rate());
                distributionRate = Double.valueOf(baseResponse.getData().getWithdraw_rate());
                distributionWithdraw = Double.valueOf(baseResponse.getData().getWithdraw());
            }
        });
    }

    /**
     * Used for type 0 only. On success it shows the fee label at once and sets rate. Errors are
     * ignored, so rate stays 0.00.
     */
    private void iniConfig() {
        AppApiService.getInstance().balanceConfiguration(new HashMap<>(), new NetObserver<BaseResponse<balanceConfigurationLBean>>(this, false) {
            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onError(int code, String errorMsg) {
            }

            @Override
            public void onSuccess(BaseResponse<balanceConfigurationLBean> data) {
                // The label is filled before the user types anything; the watcher rewrites it with
                // each edit.
                tvHandlingFee.setText(getString(R.string.toast_tixian_shouxufei_temp, data.getData().getWithdraw_config().getRate() + "%"));
                rate = Double.valueOf(data.getData().getWithdraw_config().getRate());
            }
        });
    }


    /**
     * 分销提现手续费
     */
    void getDistributionConfig() {
        // Sets the fee rate and the minimum amount for distribution withdrawals. A failure is only
        // logged, so both stay 0.00.
        AppApiService.getInstance().getDistributionConfig(new NetObserver<BaseResponse<DistributionConfigBean>>(WithdrawLActivity.this, false) {

            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("佣金提现手续费", "------>" + errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<DistributionConfigBean> baseResponse) {
                Log.e("佣金提现手续费", "------>" + baseResponse.getData().getWithdraw_rate());
                distributionRate = Double.valueOf(baseResponse.getData().getWithdraw_rate());
                distributionWithdraw = Double.valueOf(baseResponse.getData().getWithdraw());
            }
        });
    }

    /**
     * 根据提现类型 获取对应的可提现金额
     */
    private void getUserMoney() {
        // Reads the shop user info and keeps only the amount for the current type. That amount
        // becomes the watcher's upper limit and the field's hint.
        AppApiService.getInstance().getShopUserInfo(new HashMap<>(), new NetObserver<BaseResponse<MyShopUserInfoBean>>(WithdrawLActivity.this, false) {
            @Override
            public void disposable(Disposable disposable) {
            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("getShopUserInfo", "---------->" + errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<MyShopUserInfoBean> baseResponse) {
                Log.e("getShopUserInfo", "---------->" + baseResponse.getData());
                // Each type reads a different field: balance_money, fenxiao_account or
                // anchor_income. For any other type userMoney stays empty and no limit applies.
                if (applyType == 0) {
                    //提现到余额
                    userMoney = baseResponse.getData().getBalance_money();
                    etNum.setHint(getString(R.string.goods_max_tixian_money, baseResponse.getData().getBalance_money()));
                } else if (applyType == 1) {
                    //分销提现
                    userMoney = baseResponse.getData().getFenxiao_account();
                    etNum.setHint(getString(R.string.goods_max_tixian_money, baseResponse.getData().getFenxiao_account()));
                } else if (applyType == 2) {
                    //主播提现
                    userMoney = baseResponse.getData().getAnchor_income();    // 佣金金额
                    etNum.setHint(getString(R.string.goods_max_tixian_money, baseResponse.getData().getAnchor_income()));   // 佣金金额
                }
            }
        });
    }

    /**
     * 初始化账号
     */
    private void iniAccount() {
        // Runs from initData and again in onResume, so an account added on another screen shows
        // here after the user returns.
        AppApiService.getInstance().getAccountList(new HashMap<>(), new NetObserver<BaseResponse<List<WithdrawAccountListBean>>>(this, false) {
            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("getAccountList", "------------>" + errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<WithdrawAccountListBean>> data) {
                // A null list leaves every earlier value unchanged, including a balance choice
                // made in the dialog.
                if (data.getData() == null)
                    return;

                if (data.getData().size() > 0) {
                    // Every entry marks isHaveAccount. If several entries have is_default 1, each
                    // one overwrites the last, so the final one wins.
                    for (WithdrawAccountListBean bean : data.getData()) {
                        //账号已经有了
                        isHaveAccount = true;
                        if (bean.getIs_default() == 1) {
                            //只显示 已点击默认账号的
                            isCanDefu = true;
                            defuBean = bean;
                            // The icon is first hidden and a prompt is shown; a known account type
                            // then puts the icon and details back.
                            imgAccountAvatar.setVisibility(View.GONE);
                            tvAccount.setText(R.string.goods_please_selected_tixian_account);
                            // Account type 0 maps to "alipay" and shows the account number, type 1
                            // maps to "wechatpay" and shows the mobile, and type 2 maps to "bank"
                            // and shows the account number.
                            if (bean.getAccount_type() == 0) {
                                transfer_type = "alipay";
                                imgAccountAvatar.setVisibility(View.VISIBLE);
                                tvZh.setVisibility(View.VISIBLE);
                                tvPhone.setVisibility(View.VISIBLE);
                                tvAccount.setText(bean.getCard_name());
                                imgAccountAvatar.setImageResource(R.mipmap.icon_live_pay_zfb);
                                tvPhone.setText(bean.getAccount());
                            } else if (bean.getAccount_type() == 1) {
                                transfer_type = "wechatpay";
                                imgAccountAvatar.setVisibility(View.VISIBLE);
                                tvZh.setVisibility(View.VISIBLE);
                                tvPhone.setVisibility(View.VISIBLE);
                                tvPhone.setText(bean.getMobile());
                                imgAccountAvatar.setImageResource(R.mipmap.icon_live_pay_wx);
                                tvAccount.setText(bean.getCard_name());
                            } else if (bean.getAccount_type() == 2) {
                                transfer_type = "bank";
                                imgAccountAvatar.setVisibility(View.VISIBLE);
                                tvZh.setVisibility(View.VISIBLE);
                                tvPhone.setVisibility(View.VISIBLE);
                                imgAccountAvatar.setImageResource(R.mipmap.icon_withdraw_card);
                                tvAccount.setText(bean.getCard_name());
                                tvPhone.setText(bean.getAccount());
                            } else {
                                // An unknown account type shows only the card name and leaves
                                // transfer_type as it was before.
                                tvAccount.setText(bean.getCard_name());
                            }
                        }
                    }
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the default account, so a choice made on another screen replaces what this card
        // shows.
        iniAccount();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Withdraw needs a non-empty amount, a chosen account, and an amount not below
        // distributionWithdraw, checked in that order.
        if (id == R.id.tv_withdraw) {
            //提现
            if (TextUtils.isEmpty(etNum.getText().toString())) {
                MyToast.show(this, getString(R.string.toast_please_input_tixian_jine));
                return;
            }

            // isCanDefu alone is not enough, because defuBean is also checked for null before the
            // amount is parsed.
            if (isCanDefu) {
                if (defuBean != null) {
                    try {
                        Double amount = Double.parseDouble(etNum.getText().toString());
                        //判断是否大于 提现金额
                        if (amount < distributionWithdraw) {
                            ToastUtils.showShort(getString(R.string.toast_tixian_jie_than_money, distributionWithdraw + ""));
                            return;
                        }
                        goApply();
                    } catch (Exception e) {
                        // A parse failure is only printed, so no request is sent and no message is
                        // shown.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort(R.string.toast_please_selected_default_account);
                }
            } else {
                ToastUtils.showShort(R.string.toast_please_selected_default_account);
            }
        } else if (id == R.id.cv_method) {
            //选择提现账号
            if (applyType == 0) {
                //提现到余额
                if (isHaveAccount) {
                    // For type 0 with an existing account, the plain dialog is shown, which offers
                    // only the shop-account option.
                    showWithdrawMethodDialog();
                } else {
                    // For type 0 with no account yet, the allowed transfer types are fetched first
                    // and then the type-picker dialog is shown.
                    createConfig();
                }
            } else {
                // Types 1 and 2 always get the dialog that also offers the balance.
                showWithdrawMethodDialog();
            }
        }
    }

    /**
     * 获取提现账号种类
     */
    private void createConfig() {
        // Reuses the balance configuration request, but reads only its comma-separated
        // transfer_type list. A failure shows a toast.
        AppApiService.getInstance().balanceConfiguration(new HashMap<>(), new NetObserver<BaseResponse<balanceConfigurationLBean>>(this, false) {
            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.showLong(R.string.toast_tixian_account_class_failed);
            }

            @Override
            public void onSuccess(BaseResponse<balanceConfigurationLBean> data) {

                // A null list shows a toast and opens no dialog.
                if (data.getData().getWithdraw_config().getTransfer_type() != null) {
                    // For example, "alipay,bank" gives two entries, so the alipay and bank options
                    // are made visible.
                    String[] split = data.getData().getWithdraw_config().getTransfer_type().split(",");
                    showWithdrawMethodDialog(split);
                } else {
                    ToastUtils.showLong(R.string.toast_tixian_account_class_is_null);
                }
            }
        });
    }

    /**
     * 选择提现账号种类
     */
    private void showWithdrawMethodDialog(String[] split) {
        WithdrawLActivity activity = WithdrawLActivity.this;
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_withdrawal_method_l, null);
        TextView tvZfb = contentView.findViewById(R.id.tv_zfb);    //支付宝方式
        TextView tvWx = contentView.findViewById(R.id.tv_wx);      //微信方式
        TextView tvBank = contentView.findViewById(R.id.tv_bank);   //银行卡方式
        TextView tvYe = contentView.findViewById(R.id.tv_ye);     //余额
        if (split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                // Entries must match exactly, so a value with a surrounding space turns on no
                // option.
                if (split[i].equals("wechatpay")) {
                    tvWx.setVisibility(View.VISIBLE);
                }
                if (split[i].equals("alipay")) {
                    tvZfb.setVisibility(View.VISIBLE);
                }
                if (split[i].equals("bank")) {
                    tvBank.setVisibility(View.VISIBLE);
                }
            }
        }
        BaseNewDialog.Companion.getInstance()
                .isCancelable(true)
                .setWindow(0.9, 0.4)
                .setLayoutView(contentView)
                .setOnClickListener(tvZfb, (view1, baseNewDialog) -> {
                    Intent intent = new Intent();
                    intent.putExtra("pay_type", "alipay");
                    intent.putExtra("isShopAccount", true);
                    // Starts the account-binding screen by an intent action rather than by class,
                    // passing the pay type and the shop-account flag.
                    intent.setAction("com.bingxin.BindWithdrawAccountActivity_lyg");
                    activity.startActivity(intent);
                    baseNewDialog.dismiss();
                })
                .setOnClickListener(tvWx, (view12, baseNewDialog) -> {
                    // The wechat option calls the callback registered in AppConfig, if one is set;
                    // without one it only closes the dialog.
                    if (AppConfig.getAppConfig().getOnOpenWeChatResult() != null) {
                        AppConfig.getAppConfig().getOnOpenWeChatResult().open();
                    }
                    baseNewDialog.dismiss();
                }).setOnClickListener(tvBank, (view3, baseNewDialog) -> {
                    // Opens AddBankLActivity; the new card is picked up by iniAccount in onResume.
                    activity.startActivity(AddBankLActivity.class);
                    baseNewDialog.dismiss();
                }).setOnClickListener(tvYe, (view13, baseNewDialog) -> {

                }).showCenter();
    }


}
