package com.bx.shopMall.activity.activity_l;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.ViewPageAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.fragment.fragment_l.FavoritesOrShopFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品收藏与小店商品两页
 */
public class GoodsShopFavoritesActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_goods_shop_favorites;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的收藏");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FavoritesOrShopFragment.newInstance("collect"));
        fragments.add(FavoritesOrShopFragment.newInstance("shop"));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), fragments, Arrays.asList("收藏商品", "小店商品")));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
