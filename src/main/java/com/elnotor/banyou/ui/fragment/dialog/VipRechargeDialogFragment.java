/*
 * Shows a full-width dialog at the bottom of the screen where the user picks a VIP package from a
 * three-column grid. The choice is handed to the rest of the app through EventBus. The grid is
 * first filled from a cached "vipList" JSON string in AppConfig, then getData fetches the same VIP
 * centre data and replaces it on success. Both paths preselect the first package into vipId and
 * show either the VIP expiry or a not-opened notice. Views are unbound in onDestroyView, and any
 * added subscriptions are cancelled in onDestroy.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.base.RecyclerBaseAdapter;
import com.elnotor.banyou.entity.response.VipCenterResponse;
import com.elnotor.banyou.ui.adapter.VipRechargeAdapter;
import com.elnotor.banyou.utils.AppInitDataUtil;
import com.elnotor.banyou.utils.DimensUtil;
import com.elnotor.banyou.utils.GsonUtils;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.widget.SpaceItemDecoration;
import com.google.gson.Gson;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.AppConfig;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * VIP充值对话框
 */
public class VipRechargeDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rlv_recharge)
    RecyclerView rlvRecharge;
    @BindView(R.id.tv_gold_balance)
    TextView tvGoldBalance;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    Unbinder unbinder;
    private VipRechargeAdapter rechargeAdapter;
    /**
     * "0" means no package is chosen; tv_pay refuses to proceed while vipId holds it, and a list
     * item click or a non-empty list replaces it.
     */
    private String vipId = "0";

    /**
     * The content view is bound before initView because initView uses the bound fields; BOTTOM
     * gravity with MATCH_PARENT width makes a bottom sheet, and a touch outside it does not
     * dismiss it.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_vip_recharge, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog_gift);
        unbinder = ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        initView(dialog);
        return dialog;
    }

    /**
     * Cached data is loaded first so the grid is not empty while the request runs; getData then
     * overwrites it.
     */
    private void initView(Dialog mDialog) {
        rechargeAdapter = new VipRechargeAdapter(getActivity());
        rlvRecharge.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // 8 dp of spacing between cells, converted to pixels for the screen density.
        rlvRecharge.addItemDecoration(new SpaceItemDecoration(DimensUtil.getInsatance().dp2px(getActivity(), 8.0F)));
        rlvRecharge.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The tapped item's id is stored for tv_pay and its position is passed to the
                // adapter for marking; position indexes the adapter's current list.
                VipCenterResponse.VipsBean item = rechargeAdapter.getItem(position);
                vipId = item.getId();
                rechargeAdapter.setSelect(position);
            }
        });

        tvTelephone.setText(AppInitDataUtil.Companion.getInstant().getTelephone());

        String vipList = AppConfig.getAppConfig().get(getActivity(), "vipList");

        // The cache is parsed only when present and accepted by checkIsObjSuccess; its "data"
        // member holds the VipCenterResponse JSON.
        if (vipList != null && GsonUtils.getInsatance().checkIsObjSuccess(vipList, getActivity())) {
            try {
                JSONObject jsonObject = new JSONObject(vipList);
                String data = jsonObject.getString("data");
                VipCenterResponse vipCenterResponse = new Gson().fromJson(data, VipCenterResponse.class);
                List<VipCenterResponse.VipsBean> vipsBeans = vipCenterResponse.getVips();
                // With an empty list vipId keeps "0", so pay shows a toast until getData supplies
                // packages.
                if (vipsBeans.size() > 0) {
                    vipId = vipsBeans.get(0).getId();
                }
                rechargeAdapter.addList(vipsBeans);
                rechargeAdapter.notifyDataSetChanged();

                VipCenterResponse.UserBean userBean = vipCenterResponse.getUser();
                // Only a vip_status of exactly "1" counts as active; any other value shows the
                // not-opened text.
                if (userBean.getVip_status().equals("1")) {
                    tvGoldBalance.setText("VIP有效期：" + userBean.getVip_expire_str());
                } else {
                    tvGoldBalance.setText("VIP未开通");
                }

            } catch (JSONException e) {
                // Only JSONException is caught, for example when "data" is missing; the cached
                // path is then skipped and getData still runs.
                e.printStackTrace();
            }
        }

        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateDialog never ran, so unbind is skipped then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_close_vip, R.id.tv_pay, R.id.tv_telephone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_vip:

                // Close posts "vipCancel" with an empty payload before dismissing, so listeners
                // learn the dialog ended without a purchase.
                EventBus.getDefault().post(new MessageEvent("vipCancel", ""));
                dismiss();
                break;

            case R.id.tv_pay:

                // Example: after a tap on the second package, vipId holds that package's id, so
                // pay posts "vipRecharge" with it and dismisses; with no packages loaded vipId
                // stays "0" and only the toast appears.
                if (!vipId.equals("0")) {
                    EventBus.getDefault().post(new MessageEvent("vipRecharge", vipId));
                    dismiss();
                } else {
                    MyToast.INSTANCE.show(getActivity(), "请选择充值金额或支付方式");
                }
                break;

            case R.id.tv_telephone:

                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; an empty number does nothing.
                if (!tvTelephone.getText().toString().isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvTelephone.getText()));
                    startActivity(intent);
                }
                break;
        }
    }


    private void getData() {
        AppApiService.getInstance().vipCenter(null, new NetObserver<BaseResponse<VipCenterResponse>>(getActivity(), false) {
            @Override
            public void disposable(Disposable d) {
                // The request's Disposable goes to addCompositeDisposable from the base class
                // rather than to compositeSubscription below.
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<VipCenterResponse> vipCenterResponseBaseResponse) {
                // Clearing first makes the server list replace the cached entries rather than
                // follow them; vipId is reset to the first server package, overriding any
                // selection made while the request ran.
                rechargeAdapter.getList().clear();
                VipCenterResponse vipCenterResponse = vipCenterResponseBaseResponse.getData();
                List<VipCenterResponse.VipsBean> vipsBeans = vipCenterResponse.getVips();
                if (vipsBeans.size() > 0) {
                    vipId = vipsBeans.get(0).getId();
                }
                rechargeAdapter.addList(vipsBeans);
                rechargeAdapter.notifyDataSetChanged();

                VipCenterResponse.UserBean userBean = vipCenterResponse.getUser();
                if (userBean.getVip_status().equals("1")) {
                    tvGoldBalance.setText("VIP有效期：" + userBean.getVip_expire_str());
                } else {
                    tvGoldBalance.setText("VIP未开通");
                }
            }

            // Errors are ignored, leaving the cached list and its status text on screen.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }


    /**
     * Created lazily by addSubscription, so it stays null when nothing is added; onDestroy checks
     * for that.
     */
    private CompositeSubscription compositeSubscription;

    protected void addSubscription(Subscription subscription) {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unsubscribing, the field is set to null, so a later addSubscription would start a
        // fresh CompositeSubscription.
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
            compositeSubscription = null;
        }
    }
}
