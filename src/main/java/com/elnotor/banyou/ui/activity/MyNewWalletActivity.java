package com.elnotor.banyou.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.entity.response.User;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.ui.fragment.RechargeMoneyFragment;
import com.elnotor.banyou.ui.other.fragment.CommissionSettlementFragment;

import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.tillusory.tiui.adapter.ViewPageAdapter;

/**
 * 我的钱包：充值 + 佣金结算
 */
public class MyNewWalletActivity extends BaseActivity {

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_tab_pager;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tab_pager_title)).setText(R.string.wallet_title);
        findViewById(R.id.iv_tab_pager_back).setOnClickListener(v -> finish());
    }

    /** The recharge tab shows the "bean" property: the user's info is fetched and stored first, then the tabs open. */
    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", MyApplication.getInstance().getUserId_2());
        AppApiService.getInstance().getUserInfo(map, new NetObserver<BaseResponse<User>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<User> response) {
                MyApplication.getInstance().saveUserInfo(response.getData());
                showTabs();
            }

            @Override
            public void onError(int code, String msg) {
                showTabs();
            }

            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }
        });
    }

    private void showTabs() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RechargeMoneyFragment());
        fragments.add(new CommissionSettlementFragment());
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.wallet_recharge));
        titles.add(getString(R.string.wallet_settlement));
        ViewPager pager = findViewById(R.id.vp_tab_pager);
        pager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.tl_tab_pager)).setupWithViewPager(pager);
    }
}
