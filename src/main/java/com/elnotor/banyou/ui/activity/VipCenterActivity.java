/*
 * A membership screen. It shows the user's avatar, nickname, a membership icon and an expiry note,
 * along with a list of purchase options and a three-column grid of features. Each onResume loads
 * the data again. Tapping an option opens a confirmation dialog, and confirming calls buyVip. A
 * successful purchase updates the icon and the expiry text, saves both values as application
 * properties, and posts two EventBus events. A RechargeEvent opens a dialog that offers to go to
 * the wallet screen.
 */
package com.elnotor.banyou.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.BuyVipResponse;
import com.elnotor.banyou.entity.response.VipCenterResponse;
import com.elnotor.banyou.event.RechargeEvent;
import com.elnotor.banyou.event.UpdatePersonalInfoEvent;
import com.elnotor.banyou.event.VideoOpenVipEvent;
import com.elnotor.banyou.ui.adapter.VipcenterListAdapter;
import com.elnotor.banyou.ui.adapter.VipcenterRechargeAdapter;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.view.CommonDialog;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.elnotor.banyou.view.new_view.TitleBarClickListener;
import com.garderio.baseandroid.view.dialog.BaseDialog;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.IEventBus;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class VipCenterActivity extends BaseActivity implements VipcenterRechargeAdapter.OnRecyclerViewItemClickListener, IEventBus {

    @BindView(R.id.vip_avatar)
    ImageView mAvatar;
    @BindView(R.id.tb_bar)
    TitleBar mTbBar;
    @BindView(R.id.vip_name)
    TextView mVipName;
    @BindView(R.id.vip_iv)
    ImageView mVipIv;
    @BindView(R.id.tv_un_open)
    TextView mTvUnOpen;

    @BindView(R.id.recyclerview_pay)
    RecyclerView mRecyclerPay;
    @BindView(R.id.recyclerview_list)
    RecyclerView mRecyclerList;
    /**
     * Adapter for the purchase options. It reports taps back through onItemClick, with each
     * option's id and price.
     */
    private VipcenterRechargeAdapter vipcenterRechargeAdapter;
    /**
     * Replaced with the latest option list after each successful load.
     */
    private List<VipCenterResponse.VipsBean> vips; //会员类型
    private VipcenterListAdapter mVipsAdapter; //会员特色


    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_vipcenter;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isResetStatsBarColor() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        // Purchase options are shown in a vertical list, with this activity listening for item
        // clicks.
        mRecyclerPay.setLayoutManager(new LinearLayoutManager(mthis));
        vipcenterRechargeAdapter = new VipcenterRechargeAdapter(mthis);
        vipcenterRechargeAdapter.setOnRecyclerViewItemClickListener(this);
        mRecyclerPay.setAdapter(vipcenterRechargeAdapter);

        // Features are shown in a grid three columns wide.
        mVipsAdapter = new VipcenterListAdapter(this);
        mRecyclerList.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerList.setAdapter(mVipsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is made on every resume, not once in initData. Coming back to this screen
        // from another one therefore shows the current status and options.
        AppApiService.getInstance().vipCenter(null, new NetObserver<BaseResponse<VipCenterResponse>>(mthis, false) {
            @Override
            public void disposable(Disposable d) {
                // Registers the subscription with the base activity's composite disposable.
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<VipCenterResponse> response) {
                // Assumes the response carries data and a user object. A null in either place
                // throws when its getter is called.
                VipCenterResponse data = response.getData();
                VipCenterResponse.UserBean user = data.getUser();
                //头像 昵称
                GlideUtil.getInstance().loadRound(mthis,user.getAvatar(), mAvatar);
                mVipName.setText(user.getNickname());
                //vip图标
                String vip_status = user.getVip_status();
                // Only "1" shows the icon. "0", any other value, and null (which TextUtils.equals
                // handles) all hide it. For example, "2" hides the icon.
                if (TextUtils.equals(vip_status,"0")){
                    mVipIv.setVisibility(View.GONE);
                }else if (TextUtils.equals(vip_status,"1")){
                    mVipIv.setVisibility(View.VISIBLE);
                }else {
                    mVipIv.setVisibility(View.GONE);
                }
                //vip是否到期文字提醒
                String vip_expire_str = user.getVip_expire_str();
                // Whatever expiry text the server sends is shown unchanged, whether or not the
                // membership is active.
                mTvUnOpen.setText(vip_expire_str);

                //vip等级
                vips = data.getVips();
                // setNewData replaces the adapter's list, so repeated resumes do not pile up
                // duplicate options.
                vipcenterRechargeAdapter.setNewData(vips);

                List<VipCenterResponse.MenusBean> menus = data.getMenus();
                mVipsAdapter.setNewData(menus);


            }

            // A failed load leaves every view showing whatever it had before.
            @Override
            public void onError(int code, String msg) {

            }
        });


    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initListener() {
        super.initListener();
        // The right title-bar button opens the recharge record screen, passing type "buy" in the
        // bundle.
        mTbBar.setClickListener(new TitleBarClickListener() {
            @Override
            public void rightClick(@NotNull TextView view) {
                Bundle bundle = new Bundle();
                bundle.putString("type","buy");
                gotoActivity(RechargeRecordActivity.class,false,bundle);

            }
        });
    }


    /**
     * Only the id and price from the adapter are used. The tapped view is ignored.
     */
    @Override
    public void onItemClick(View view, String id,String price) {
        showTipDialog(price,id);
    }


    /**
     * Builds the dialog from the dialog_login_tip layout and fills tv_content with a question
     * asking whether to buy the given price. For example, a price of "30" produces a question
     * about buying 30.
     */
    private void showTipDialog(String price,String id) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_login_tip, null);
        TextView message = view.findViewById(R.id.tv_content);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView sure = view.findViewById(R.id.tv_sure);
        message.setText("确定要购买" + price + "吗？");

        VipCenterActivity activity = this;
        BaseDialog.Companion.getInstance()
                .isCancelable(true)
                .setLayoutView(view)
                .setWindow(0.8, 0)
                .setOnCancelClickListener(cancel)
                .setOnSureClickListener(sure, baseDialog -> {
                    baseDialog.dismiss();
                    activity.buyVip(id);

                })
                .showCenter();
    }

    /**
     * Sends a single-entry map, {"id": id}, to the buy endpoint.
     */
    private void buyVip(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        AppApiService.getInstance().buyVip(map, new NetObserver<BaseResponse<BuyVipResponse>>(mthis,false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<BuyVipResponse> response) {
                BuyVipResponse data = response.getData();
                String vip_status = data.getVip_status();
                String vip_expire_str = data.getVip_expire_str();
                mTvUnOpen.setText(vip_expire_str);
                // Uses the same status-to-icon rule as onResume, but works from the purchase
                // response rather than from a reload.
                if (TextUtils.equals(vip_status,"0")){
                    mVipIv.setVisibility(View.GONE);
                }else if (TextUtils.equals(vip_status,"1")){
                    mVipIv.setVisibility(View.VISIBLE);
                }else {
                    mVipIv.setVisibility(View.GONE);
                }
                // Saves the new status and expiry under the keys "vip_status" and "vip_expire".
                // Code outside this screen can then read them without asking the server again.
                MyApplication.getInstance().setProperty("vip_status",vip_status);
                MyApplication.getInstance().setProperty("vip_expire",vip_expire_str);

                // Lets other subscribers know about the purchase. The profile update event is
                // tagged with the string "buyvip".
                EventBus.getDefault().post(new VideoOpenVipEvent());
                EventBus.getDefault().post(new UpdatePersonalInfoEvent("buyvip"));
            }

            // A failed purchase leaves the screen unchanged and shows nothing.
            @Override
            public void onError(int code, String msg) {

            }
        });

    }

    /**
     * Handles a RechargeEvent by asking the user to top up because their diamonds are
     * insufficient. The positive button opens MyNewWalletActivity, and the negative button only
     * closes the dialog.
     */
    @Subscribe
    public void onEvent(RechargeEvent event) {
        CommonDialog commonDialog = new CommonDialog(mthis);
        commonDialog.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                gotoActivity(MyNewWalletActivity.class);
            }
        }).setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });

        // The tip and button texts are set after show() is called, through the dialog's public
        // view fields.
        commonDialog.show();
        commonDialog.mTvTips.setText("您的钻石不足，需要充值");
        commonDialog.mTxtSure.setText("确定");

    }
}
