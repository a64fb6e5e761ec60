/*
 * Shows one shop as a pager of fragments driven by a bottom navigation bar. initData wires the
 * pager and the bar, then reads site_id and an optional category list from the intent. It starts
 * the customer-service request alongside one of two shop requests: shop info alone when categories
 * were passed in, or shop info zipped with categories otherwise. Both paths rebuild the shared
 * fragments list and inflate the matching menu. customerInforBean and currentShopInfo are shared
 * by the callbacks, so the contact fields reach the shop info in either arrival order, and the
 * contact tab's action depends on the returned kefu type.
 */
package com.bx.shopMall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.FragmentAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.ShopBean;
import com.bx.shopMall.bean.ShopClassifyBean;
import com.bx.shopMall.bean.ShopInfoBean;
import com.bx.shopMall.fragment.ShopClassifyFragment;
import com.bx.shopMall.fragment.ShopContactCustomerServiceFragment;
import com.bx.shopMall.fragment.ShopHomeFragment;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.webView.ShopMallWebviewActivity;
import com.star.baselibrary.bean.CustomerInforBean;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.ShopMallLogic;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺主页
 */
public class ShopActivity extends BaseActivity {

    ViewPager viewPager;
    BottomNavigationView bottomNavigationView;
    ConstraintLayout shopContentCl;

    /**
     * Backing list for the pager adapter. initFragment and initFragment2 clear and refill it in
     * place and never reassign it, so the adapter shows the new pages once notifyDataSetChanged is
     * called.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Each of the three fragments is created only while its field is null, so its arguments are
     * set by the first build that creates it.
     */
    private ShopHomeFragment shopHomeFragment;
    private ShopClassifyFragment shopClassifyFragment;
    private ShopContactCustomerServiceFragment shopContactCustomerServiceFragment;
    private FragmentAdapter fragmentAdapter;
    /**
     * Category list passed in through the intent. When it is non-null, only shop info is fetched,
     * and its size decides whether a category page exists.
     */
    private List<ShopClassifyBean> model;
    private String site_id;

    /**
     * Customer-service info from kefuIndex. It stays null until that request succeeds, and the
     * navigation handlers treat null as IM chat.
     */
    private CustomerInforBean customerInforBean;
    /**
     * Shop info last handed to the fragments, kept so a customer-service response that arrives
     * later can still set its QQ and WeChat fields.
     */
    private ShopInfoBean currentShopInfo;

    @Override
    protected int initContentView() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initData() {
        super.initData();
        shopContentCl = findViewById(R.id.shopContentCl);
        bottomNavigationView = findViewById(R.id.bnv_bottom_activity);
        viewPager = findViewById(R.id.viewPager);

        // The adapter starts over an empty list; pages appear only after a shop response rebuilds
        // it.
        fragmentAdapter = new FragmentAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);

        initBottomNavView();

        // site_id is the only request parameter for all three network calls.
        site_id = getIntent().getStringExtra("site_id");
        model = (List<ShopClassifyBean>) getIntent().getSerializableExtra("model");

        // This runs alongside the shop request. Its contact fields are copied into the shop info
        // whichever response arrives first.
        getKefuInfor();
        // A category list from the intent skips the category request and uses the list directly in
        // initFragment2.
        if (model != null) {
            loadShopInfo();
        } else {
            loadShopInfoAndClassify();
        }

    }


    private void getKefuInfor() {
        Map<String, Object> map = new HashMap<>();
        map.put("site_id", site_id);

        AppApiService.getInstance().kefuIndex(map, new NetObserver<BaseResponse<CustomerInforBean>>(ShopActivity.this, true) {
            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseResponse<CustomerInforBean> response) {
                customerInforBean = response.getData();
                // This only patches the shop info if it has already arrived. Otherwise
                // initFragment or initFragment2 copies these fields when it does.
                if (customerInforBean != null && currentShopInfo != null) {
                    currentShopInfo.setService_qq(customerInforBean.getQq());
                    currentShopInfo.setService_wx(customerInforBean.getWechat());
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    private void loadShopInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("site_id", site_id);
        AppApiService.getInstance().shopInfoNew(map, new NetObserver<BaseResponse<ShopInfoBean>>(ShopActivity.this, true) {
            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseResponse<ShopInfoBean> voBaseResponse) {
                ShopInfoBean shopInfoBean = voBaseResponse.getData();
                // A null payload leaves the page list as it was, but the adapter is still
                // notified.
                if (shopInfoBean != null) {
                    initFragment2(shopInfoBean);
                }

                fragmentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    private void loadShopInfoAndClassify() {


        Map<String, Object> map = new HashMap<>();
        map.put("site_id", site_id);

        // zip waits for both responses and emits one ShopBean pairing them. If either request
        // errors, the error consumer receives it and no pages are built.
        Observable.zip(
                AppApiService.getInstance().shopInfo(map),
                AppApiService.getInstance().shopClassify(map),
                new BiFunction<BaseResponse<ShopInfoBean>, BaseResponse<List<ShopClassifyBean>>, ShopBean>() {
                    @Override
                    public ShopBean apply(BaseResponse<ShopInfoBean> shopInfoBeanBaseResponse, BaseResponse<List<ShopClassifyBean>> voBaseResponse) throws Exception {
                        ShopBean shopBean = new ShopBean();
                        shopBean.setShopInfoBean(shopInfoBeanBaseResponse.getData());
                        shopBean.setShopClassifyBeans(voBaseResponse.getData());
                        return shopBean;
                    }
                }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ShopBean>() {
                    @Override
                    public void accept(ShopBean shopBean) throws Exception {
                        if (shopBean != null) {
                            initFragment(shopBean);
                        }
                        fragmentAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * @param shopBean 店铺信息 / 分类
     */
    private void initFragment(ShopBean shopBean) {
        // Clearing first keeps a repeated call from appending duplicate pages.
        fragments.clear();

        ShopInfoBean shopInfoBean = shopBean.getShopInfoBean();
        currentShopInfo = shopInfoBean;

        if (customerInforBean != null && shopInfoBean != null) {
            shopInfoBean.setService_qq(customerInforBean.getQq());
            shopInfoBean.setService_wx(customerInforBean.getWechat());
        }

        // One Bundle is given as arguments to all three fragments. The category list is put into
        // it only when it is non-empty.
        Bundle bundle = new Bundle();
        bundle.putSerializable("shopInfoBean", shopInfoBean);
        if (shopHomeFragment == null) {
            shopHomeFragment = new ShopHomeFragment();
            shopHomeFragment.setArguments(bundle);
        }

        if (shopContactCustomerServiceFragment == null) {
            shopContactCustomerServiceFragment = new ShopContactCustomerServiceFragment();
            shopContactCustomerServiceFragment.setArguments(bundle);
        }

        //有分类
        if (shopBean.getShopClassifyBeans() != null && shopBean.getShopClassifyBeans().size() > 0) {
            bundle.putSerializable("shopClassifyBeans", (Serializable) shopBean.getShopClassifyBeans());
            if (shopClassifyFragment == null) {
                shopClassifyFragment = new ShopClassifyFragment();
                shopClassifyFragment.setArguments(bundle);
            }
        }

        // Page order mirrors the menu. With categories, for example a list of 3, the pages are
        // home, categories and contact, and bottom_view is inflated. With a null or empty list
        // they are home and contact, and bottom_view2 is used.
        fragments.add(0, shopHomeFragment);

        //有分类
        if (shopBean.getShopClassifyBeans() != null && shopBean.getShopClassifyBeans().size() > 0) {
            fragments.add(1, shopClassifyFragment);
            fragments.add(2, shopContactCustomerServiceFragment);
            bottomNavigationView.inflateMenu(R.menu.bottom_view);
        } else {
            fragments.add(1, shopContactCustomerServiceFragment);
            bottomNavigationView.inflateMenu(R.menu.bottom_view2);
        }
    }


    /**
     * @param shopInfoBean 店铺信息
     */
    private void initFragment2(ShopInfoBean shopInfoBean) {
        // Same build as initFragment, except that the category decision comes from the intent's
        // model instead of a response.
        fragments.clear();
        currentShopInfo = shopInfoBean;
        // shopInfoBean needs no null check here because loadShopInfo calls this only with non-null
        // data.
        if (customerInforBean != null) {
            shopInfoBean.setService_qq(customerInforBean.getQq());
            shopInfoBean.setService_wx(customerInforBean.getWechat());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("shopInfoBean", shopInfoBean);
        if (shopHomeFragment == null) {
            shopHomeFragment = new ShopHomeFragment();
            shopHomeFragment.setArguments(bundle);
        }

        if (shopContactCustomerServiceFragment == null) {
            shopContactCustomerServiceFragment = new ShopContactCustomerServiceFragment();
            shopContactCustomerServiceFragment.setArguments(bundle);
        }

        //有分类
        if (model != null && model.size() > 0) {
            bundle.putSerializable("shopClassifyBeans", (Serializable) model);
            if (shopClassifyFragment == null) {
                shopClassifyFragment = new ShopClassifyFragment();
                shopClassifyFragment.setArguments(bundle);
            }
        }

        fragments.add(0, shopHomeFragment);

        //有分类
        if (model != null && model.size() > 0) {
            fragments.add(1, shopClassifyFragment);
            fragments.add(2, shopContactCustomerServiceFragment);
            bottomNavigationView.inflateMenu(R.menu.bottom_view);
        } else {
            fragments.add(1, shopContactCustomerServiceFragment);
            bottomNavigationView.inflateMenu(R.menu.bottom_view2);
        }
    }

    private void initBottomNavView() {
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Tab ids map to fixed pager indices 0, 1 and 2.
                int itemId = item.getItemId();
                if (itemId == R.id.shopHome) {
                    viewPager.setCurrentItem(0);
                } else if (itemId == R.id.shopClassify) {
                    viewPager.setCurrentItem(1);
                } else if (itemId == R.id.shopService) {
                    if (customerInforBean == null) {//如果接口没有返回数据,就一直显示IM聊天
                        viewPager.setCurrentItem(2);
                    } else {//如果接口返回数据,按kefu_type显示
                        String kefuType = customerInforBean.getKefu_type();
                        if ("1".equals(kefuType)) {//IM聊天
                            viewPager.setCurrentItem(2);
                        } else if ("3".equals(kefuType)) {//h5页面
                            Intent intent = new Intent();
                            intent.setClass(ShopActivity.this, ShopMallWebviewActivity.class);
                            // Opens ShopMallWebviewActivity with the link from the
                            // customer-service response and fixed from and webType extras.
                            intent.putExtra("url", customerInforBean.getIm_link());
                            intent.putExtra("from", "user_info");
                            intent.putExtra("webType", "help");
                            startActivity(intent);
                        } else if ("2".equals(kefuType) || "4".equals(kefuType)) {//交给外部回调处理
                            // Types 2 and 4 pass the whole customer-service bean to the callback
                            // registered on ShopMallLogic, and the pager does not move.
                            ShopMallLogic.getInstance().getCallback().shopService(customerInforBean);
                        }
                    }
                }
                // Returning false keeps the bar from checking the item itself. onPageSelected sets
                // the checked state when the pager actually moves, so a tab that opens a web page
                // or calls the callback never shows as selected.
                return false;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On page 2, the third tab is checked only when that tab would show the pager page
                // itself: kefu info missing or of type 1. Every other page always syncs its tab.
                if (position == 2) {
                    if (customerInforBean == null || "1".equals(customerInforBean.getKefu_type())) {
                        bottomNavigationView.getMenu().getItem(position).setChecked(true);
                    }
                } else {
                    bottomNavigationView.getMenu().getItem(position).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
