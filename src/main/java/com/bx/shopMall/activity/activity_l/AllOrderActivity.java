package com.bx.shopMall.activity.activity_l;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.ViewPageAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.fragment.fragment_l.OrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单：全部、待付款、待发货、待收货、待评价，extra "position" 选择初始页
 */
public class AllOrderActivity extends BaseActivity {
    /** order_status：空为全部，0 待付款，1 待发货，3 待收货，10 已完成待评价 */
    private static final String[] TYPES = {"", "0", "1", "3", "10"};
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价"};

    @Override
    protected int initContentView() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        List<Fragment> fragments = new ArrayList<>();
        for (String type : TYPES) {
            fragments.add(OrderFragment.newInstance(type));
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setOffscreenPageLimit(TYPES.length);
        viewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), fragments, Arrays.asList(TITLES)));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }
}
