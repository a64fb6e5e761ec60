package com.bx.shopMall.activity.activity_l;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.ViewPageAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.PlatformCouponListLBean;
import com.bx.shopMall.bean.ShopCouponListLBean;
import com.bx.shopMall.fragment.fragment_l.CouponFragment;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的优惠券：平台券、店铺券两页；"管理"进入选择模式，可全选并删除所选的券
 */
public class CouponLActivity extends BaseActivity implements IEventBus {
    private TextView tvRight;
    private View llManage;
    private ImageView imgAllSelect;
    private ViewPager viewPager;
    private CouponFragment platformFragment;
    private CouponFragment shopFragment;
    private boolean manage;

    @Override
    protected int initContentView() {
        return R.layout.activity_coupon_l;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的优惠券");
        tvRight = findViewById(R.id.tv_right);
        llManage = findViewById(R.id.ll_manage);
        imgAllSelect = findViewById(R.id.img_all_select);
        viewPager = findViewById(R.id.view_pager);
        platformFragment = (CouponFragment) CouponFragment.newInstance("platform");
        shopFragment = (CouponFragment) CouponFragment.newInstance("shop");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(platformFragment);
        fragments.add(shopFragment);
        viewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), fragments, Arrays.asList("平台优惠券", "店铺优惠券")));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        setManage(false);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        tvRight.setOnClickListener(v -> setManage(!manage));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setManage(false);
            }
        });
        findViewById(R.id.ll_all_select).setOnClickListener(v -> {
            if (isPlatform()) {
                if (platformFragment.isAllPlateSelected()) platformFragment.getPlatformNoSelect();
                else platformFragment.getPlatformSelect();
                showAllSelect(platformFragment.isAllPlateSelected());
            } else {
                if (shopFragment.isAllShopSelected()) shopFragment.getShopNoSelect();
                else shopFragment.getShopSelect();
                showAllSelect(shopFragment.isAllShopSelected());
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(v -> deleteSelected());
    }

    private boolean isPlatform() {
        return viewPager.getCurrentItem() == 0;
    }

    private void setManage(boolean manage) {
        this.manage = manage;
        tvRight.setText(manage ? "完成" : "管理");
        llManage.setVisibility(manage ? View.VISIBLE : View.GONE);
        showAllSelect(false);
        if (platformFragment.platformCouponItemAdapter != null) {
            if (manage && isPlatform()) platformFragment.setPlatformVisiSelect();
            else {
                platformFragment.getPlatformNoSelect();
                platformFragment.setGonePlatformSelect();
            }
        }
        if (shopFragment.shopCouponItemAdapter != null) {
            if (manage && !isPlatform()) shopFragment.setShopVisiSelect();
            else {
                shopFragment.getShopNoSelect();
                shopFragment.setGoneShopSelect();
            }
        }
    }

    private void showAllSelect(boolean all) {
        imgAllSelect.setImageResource(all ? R.mipmap.icon_confirm_order_select : R.mipmap.icon_confirm_not_select);
    }

    private void deleteSelected() {
        StringBuilder ids = new StringBuilder();
        if (isPlatform()) {
            for (PlatformCouponListLBean.ListBean item : platformFragment.platformCouponItemAdapter.getData()) {
                if (item.isSelect()) ids.append(ids.length() > 0 ? "," : "").append(item.getPlatformcoupon_id());
            }
        } else {
            for (ShopCouponListLBean.ListBean item : shopFragment.shopCouponItemAdapter.getData()) {
                if (item.isSelect()) ids.append(ids.length() > 0 ? "," : "").append(item.getCoupon_id());
            }
        }
        if (ids.length() == 0) {
            ToastUtils.showShort("请选择要删除的优惠券");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        NetObserver<BaseResponse<String>> observer = new NetObserver<BaseResponse<String>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                ToastUtils.showShort("删除成功");
                setManage(false);
                if (isPlatform()) {
                    platformFragment.initPpage();
                    platformFragment.getUserplatformReceivedLists();
                } else {
                    shopFragment.initSpage();
                    shopFragment.getUserCouponReceivedLists();
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void disposable(Disposable d) {
            }
        };
        if (isPlatform()) {
            map.put("platformcoupon_id", ids.toString());
            AppApiService.getInstance().deleteReceivedCoupon(map, observer);
        } else {
            map.put("coupon_id", ids.toString());
            AppApiService.getInstance().deleteShopReceivedCoupon(map, observer);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("allSelectCallback".equals(event.flag)) {
            showAllSelect("platTrue".equals(event.data) || "shopTrue".equals(event.data));
        }
    }
}
