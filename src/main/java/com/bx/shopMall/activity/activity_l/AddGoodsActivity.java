package com.bx.shopMall.activity.activity_l;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.EcommerceViewPagerAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.EcommerceRecommendShopTypeBean;
import com.bx.shopMall.fragment.fragment_l.FavoritesOrShopFragment;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.elnotor.banyou.ui.live.activity.AnchorPasteLinkActivity;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加橱窗商品：小店商品，或淘宝、拼多多、京东的分类精选；可搜索或粘贴商品链接
 */
public class AddGoodsActivity extends BaseActivity {
    private String type = "xd";
    private View shopContainer;
    private View ecommerceView;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_add_goods;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("添加商品");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("粘贴链接");
        tvRight.setOnClickListener(v -> startActivity(new Intent(this, AnchorPasteLinkActivity.class)));
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        shopContainer = findViewById(R.id.fl_shop);
        ecommerceView = findViewById(R.id.ll_ecommerce);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_shop, FavoritesOrShopFragment.newInstance("shop")).commit();
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            Intent intent = new Intent(this, ProductSearchLActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("shop_window_join", "xd".equals(type));
            startActivity(intent);
        });
        ((RadioGroup) findViewById(R.id.rg_platform)).setOnCheckedChangeListener((group, id) -> {
            type = id == R.id.rb_tb ? "tb" : id == R.id.rb_pdd ? "pdd" : id == R.id.rb_jd ? "jd" : "xd";
            boolean shop = "xd".equals(type);
            shopContainer.setVisibility(shop ? View.VISIBLE : View.GONE);
            ecommerceView.setVisibility(shop ? View.GONE : View.VISIBLE);
            if (!shop) loadCategories();
        });
    }

    /** 平台的商品分类，每类一页 */
    private void loadCategories() {
        String platform = type;
        Map<String, Object> map = new HashMap<>();
        map.put("type", platform);
        AppApiService.getInstance().getCateList(map, new NetObserver<BaseResponse<List<EcommerceRecommendShopTypeBean>>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<List<EcommerceRecommendShopTypeBean>> response) {
                if (!platform.equals(type)) return;
                viewPager.setAdapter(new EcommerceViewPagerAdapter(getSupportFragmentManager(), AddGoodsActivity.this, response.getData(), platform));
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }
}
