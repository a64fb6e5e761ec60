package com.elnotor.banyou.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.ui.fragment.RechargeMoneyFragment;
import com.elnotor.banyou.ui.other.fragment.CommissionSettlementFragment;

import java.util.ArrayList;
import java.util.List;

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
