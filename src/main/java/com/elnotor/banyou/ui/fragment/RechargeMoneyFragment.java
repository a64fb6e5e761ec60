/*
 * Shows a grid of recharge amounts, the stored balance and a recharge button whose look depends on
 * both a chosen amount and the agreement checkbox. Data flows from getRechargeData into both the
 * list field and the adapter. Item clicks write the chosen id into selectId, and the button click
 * turns selectId into a payment through a dialog and PaymentHelper. The balance text is seeded
 * from the application's "bean" property in initView and replaced when a PayResultEvent arrives on
 * the main thread. Every resume issues a milletIndex request, and request subscriptions are handed
 * to the base class through addCompositeDisposable.
 */
package com.elnotor.banyou.ui.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseFragment;
import com.elnotor.banyou.entity.response.BeanIncomeResponse;
import com.elnotor.banyou.entity.response.MyBeanResponse;
import com.elnotor.banyou.event.PayResultEvent;
import com.elnotor.banyou.ui.activity.ConsumerDetailsActivity;
import com.elnotor.banyou.ui.activity.RechargeRecordActivity;
import com.elnotor.banyou.ui.adapter.RechargeMoneyAdapter;
import com.elnotor.banyou.utils.AppInitDataUtil;
import com.elnotor.banyou.utils.PaymentHelper;
import com.elnotor.banyou.view.PaymentDialog;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.widget.ShiftyTextview;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.star.baselibrary.base.BaseEvent;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.SizeUtils;
import com.star.baselibrary.widget.GridSpacingItemDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeMoneyFragment extends BaseFragment implements IEventBus {

    @BindView(R.id.cons_rechargeMoney)
    ConstraintLayout consRechargeMoney;
    @BindView(R.id.tv_record_recharge)
    TextView tvRecordRecharge;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.txt_recharge)
    TextView txtRecharge;
    @BindView(R.id.text_income)
    TextView textIncome;
    @BindView(R.id.text_money)
    ShiftyTextview textMoney;
    @BindView(R.id.text_consumerDetails)
    TextView text_consumerDetails;
    @BindView(R.id.img_bg)
    ImageView mImgBg;

    private RechargeMoneyAdapter moneyAdapter;
    /**
     * Id of the chosen amount, or empty when nothing is selected; both the button styling and the
     * recharge click treat empty as no amount chosen.
     */
    private String selectId = "";
    /**
     * Holds the same element objects that are handed to the adapter, so flipping a selection flag
     * here changes what the adapter draws once it is notified.
     */
    private List<MyBeanResponse.ListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_money;

    }

    @Override
    protected void initView() {
        // Created here before any request, so the item listener and getRechargeData never find it
        // null.
        list = new ArrayList<>();
        moneyAdapter = new RechargeMoneyAdapter();
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(9), getResources().getColor(R.color.white)));
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerview.setAdapter(moneyAdapter);
        // The income label is these two properties joined with no separator.
        String recharge_unit = MyApplication.getInstance().getProperty("app_recharge_unit");
        String balance_unit = MyApplication.getInstance().getProperty("app_balance_unit");
        textIncome.setText(recharge_unit + balance_unit);
        String bean = MyApplication.getInstance().getProperty("bean");
        // The initial balance comes from the cached application property; a PayResultEvent later
        // overwrites both the property and this view.
        textMoney.setNumberString(bean);
    }


    @Override
    protected void initClickListener() {
        super.initClickListener();
        moneyAdapter.setOnChildViewClick(new RechargeMoneyAdapter.OnChildViewClick() {
            @Override
            public void onClickItem(String id, int posistion, boolean isSlected) {
                // The id check below means a click is only acted on when its id still matches the
                // item at that position.
                if (list.size() >= posistion) {
                    if (list.get(posistion).getId().equals(id)) {
                        // Reset first, so when isSlected is false the loop clears every item and
                        // selectId stays empty. Example: with three items, clicking position 1
                        // with isSlected true marks only item 1 and sets selectId to its id; the
                        // same click with false leaves all three unmarked.
                        selectId = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (posistion == i && isSlected) {
                                list.get(i).setSeleted(true);
                                selectId = id;
                            } else {
                                list.get(i).setSeleted(false);
                            }
                        }
                        // The whole grid is redrawn because any item's flag may have changed.
                        moneyAdapter.notifyDataSetChanged();
                        // Like the checkbox listener below, this requires both a selected amount
                        // and the agreement to be ticked.
                        tvChongzhi.setTextColor(getResources().getColor(!checkbox.isChecked() || StringUtil.isEmpty(selectId) ? R.color.gray_8C8C8C : R.color.gray_F8F8F8));
                        tvChongzhi.setBackgroundResource(!checkbox.isChecked() || StringUtil.isEmpty(selectId) ? R.drawable.bg_i_know_light_style : R.drawable.bg_restart_do_style);
                    }
                }
            }
        });

        checkbox.setOnCheckedChangeListener((compoundButton, b) -> {
            // Mirrors the styling in the item listener, using the new checked state b instead of
            // reading the checkbox.
            tvChongzhi.setBackgroundResource(b && !StringUtil.isEmpty(selectId) ? R.drawable.bg_restart_do_style : R.drawable.bg_i_know_light_style);
            tvChongzhi.setTextColor(getResources().getColor(b && !StringUtil.isEmpty(selectId) ? R.color.gray_F8F8F8 : R.color.gray_8C8C8C));
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the amount grid when the fragment's data is initialised.
        getRechargeData();
    }

    private void getRechargeData() {
        Map<String, Object> map = new HashMap<>();
        // update_bean is sent as the string "0".
        map.put("update_bean", "0");
        AppApiService.getInstance().rechargeIndex(map, new NetObserver<BaseResponse<MyBeanResponse>>(mthis, false) {
            @Override
            public void disposable(Disposable disposable) {
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<MyBeanResponse> listBaseResponse) {
                MyBeanResponse data = listBaseResponse.getData();
                // Clearing before addAll replaces the amounts rather than appending, so repeated
                // loads do not duplicate them; selectId is left as it was.
                list.clear();
                list.addAll(data.getList());
                moneyAdapter.setNewData(data.getList());
                moneyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }


    @OnClick({R.id.text_consumerDetails, R.id.tv_record_recharge, R.id.tv_chongzhi, R.id.txt_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_consumerDetails:
                gotoActivity(ConsumerDetailsActivity.class);
                break;
            case R.id.tv_record_recharge:
                Bundle bundle = new Bundle();
                bundle.putString("type", "recharge");
                gotoActivity(RechargeRecordActivity.class, false, bundle);
                break;
            case R.id.tv_chongzhi:
                // The checks run in this order, so with neither condition met only the agreement
                // toast appears.
                if (!checkbox.isChecked()) {
                    MyToast.INSTANCE.show(getActivity(), "您未同意充值消费协议");
                    return;
                }
                if (selectId.equals("")) {
                    MyToast.INSTANCE.show(getActivity(), "请选择您要充值的金额");
                    return;
                }
                // Each payment choice dismisses the dialog before starting payment with the amount
                // selected at click time.
                PaymentDialog dialog = new PaymentDialog(mthis);
                dialog.setAliPay(view1 -> {
                    dialog.dismiss();
                    initPay(ALI_PAY, selectId);
                });
                dialog.setWxPay(view1 -> {
                    dialog.dismiss();
                    initPay(WX_PAY, selectId);
                });
                dialog.show();
                break;
            case R.id.txt_recharge:
                // Opens the recharge protocol target from AppInitDataUtil through JsToJumpUtil.
                JsToJumpUtil.getInstance().JsTo(AppInitDataUtil.Companion.getInstant().getRecProtocol(), mthis, "", false);
                break;
        }

    }

    /**
     * Channel codes chosen in the dialog; initPay passes 1 or 2 on to PaymentHelper to match.
     */
    private final int ALI_PAY = 1;
    private final int WX_PAY = 2;
    private PaymentHelper paymentHelper;

    /**
     * Builds a new PaymentHelper for each payment and stores it in the field that onDestroy reads;
     * a type other than ALI_PAY or WX_PAY creates the helper but starts nothing.
     */
    private void initPay(int type, String selectId) {
        paymentHelper = new PaymentHelper(getActivity());
        switch (type) {
            case ALI_PAY:
                paymentHelper.initPay(selectId,1);
                break;
            case WX_PAY:
                paymentHelper.initPay(selectId,2);
                break;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no payment has been started.
        if (paymentHelper != null) {
            paymentHelper.onDestroy();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        getInfo();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // MessageEvent flags are matched, but no flag currently triggers any action.
        if (event instanceof MessageEvent) {
            String flag = ((MessageEvent) event).flag;
            switch (flag) {
                case "chortcutCallback":
                    break;
            }
        } else if (event instanceof PayResultEvent) {
            String bean = ((PayResultEvent) event).getBean();
            // Stores the new balance so the next initView reads it, then shows it.
            MyApplication.getInstance().setProperty("bean", bean);
            textMoney.setText(bean);
        }
    }



    private void getInfo() {
        AppApiService.getInstance().milletIndex(null, new NetObserver<BaseResponse<BeanIncomeResponse>>(mthis, false) {
            @Override
            public void disposable(Disposable disposable) {
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<BeanIncomeResponse> networkMyBeanResponse) {
                BeanIncomeResponse data = networkMyBeanResponse.getData();
                // The response is only checked for null; nothing from it is displayed.
                if (data == null) return;
            }

            @Override
            public void onError(int code, String msg) {
                // Shows a fixed toast text and does not use code or msg.
                MyToast.INSTANCE.show(mthis, "获取米粒收益首页：error");
            }
        });

    }

}
