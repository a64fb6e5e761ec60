/*
 * Shows one shop's home screen from the ShopInfoBean passed in the arguments. The header shows
 * background, avatar, name, star rating and follower count, and fades out as the app bar
 * collapses; below it four tabs page through child fragments that each receive the same bean.
 * Follow state is read from the server when the view is built, toggled by the follow icon, and
 * kept in isFollow. A successful follow or unfollow posts a sticky event that onEvent turns into
 * the icon and flag change. Search, back, shop detail and a drop-down menu route to other screens,
 * with login-gated menu items sent to the login action first.
 */
package com.bx.shopMall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bx.shopMall.R;
import com.bx.shopMall.activity.SearchActivity;
import com.bx.shopMall.activity.activity_l.BrowseLActivity;
import com.bx.shopMall.activity.activity_l.GoodsShopFavoritesActivity;
import com.bx.shopMall.adapter.ShopViewPagerAdapter;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.bean.ShopInfoBean;
import com.bx.shopMall.event.MassageEvent;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.util.DensityUtils;
import com.bx.shopMall.util.GlideUtil;
import com.bx.shopMall.webView.ShopMallWebviewActivity;
import com.example.zhouwei.library.CustomPopWindow;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.star.baselibrary.api.Constants;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.AppConfig;

import io.reactivex.disposables.Disposable;
import rx.functions.Action1;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the header, the tab pager and the click handlers. It also serves as the click listener for
 * the pop-up menu items, which is why it implements View.OnClickListener.
 */
public class ShopHomeFragment extends BaseFragment implements View.OnClickListener {
    TabLayout tabLayout;
    ViewPager shopViewPager;
    ImageView shopBgIv;
    RoundedImageView imgAvatar;
    TextView shopNameTv;
    RatingBar ratingBar;
    ImageView rightIv,backIv;
    TextView followTv;
    ImageView isFollowIv;
    private ShopInfoBean shopInfoBean;
    private ShopViewPagerAdapter shopViewPagerAdapter;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private EditText searchEt;
    private ShopSelectedFragment shopSelectedFragment;
    private ShopGoodsFragment shopGoodsFragment;
    private ShopNewGoodsFragment shopNewGoodsFragment;
    private ShopBuyerShowFragment shopBuyerShowFragment;
    private RelativeLayout rlSearch;
    private CustomPopWindow customPopWindow;
    AppBarLayout appBarLayout;
    LinearLayout llSearch;
    LinearLayout ll_info,layout_shop_detail;
    private View view_top;
    /**
     * Pixel span over which the info block fades. It is set once in initView, so it stays at
     * whatever was measured at that moment and is 0 before that.
     */
    private int infoHeight=0;

    @Override
    protected int initContentView() {
        return R.layout.fragment_shop_home;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        tabLayout=view.findViewById(R.id.tabLayout);
        shopViewPager=view.findViewById(R.id.shopViewPager);
        shopBgIv=view.findViewById(R.id.shopBgIv);
        imgAvatar=view.findViewById(R.id.imgAvatar);
        shopNameTv=view.findViewById(R.id.shopNameTv);
        ratingBar=view.findViewById(R.id.ratingBar);
        followTv=view.findViewById(R.id.followTv);
        isFollowIv=view.findViewById(R.id.isFollowIv);
        backIv=view.findViewById(R.id.backIv);
        searchEt=view.findViewById(R.id.searchEt);
        rlSearch = view.findViewById(R.id.rlSearch);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        llSearch = view.findViewById(R.id.llSearch);
        ll_info = view.findViewById(R.id.ll_info);
        view_top = view.findViewById(R.id.view_top);
        rightIv = view.findViewById(R.id.rightIv);
        layout_shop_detail = view.findViewById(R.id.layout_shop_detail);

        // openAndroidLStyle branches on API 21 and 19 itself, so on devices below 19 the window
        // flags are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            openAndroidLStyle();

        }
        // The bean may be absent. Then the header keeps its layout defaults, no follow query is
        // made, and the child fragments get a null bean in their arguments.
        shopInfoBean= (ShopInfoBean) getArguments().getSerializable("shopInfoBean");
        // Takes the second entry of the size reported for ll_info minus that of view_top. The
        // offset listener below divides by this value, so a measurement of 0 here would make the
        // alpha division meaningless.
        infoHeight = DensityUtils.INSTANCE.getViewSize(ll_info)[1] - DensityUtils.INSTANCE.getViewSize(view_top)[1] ;

        // 折叠时按剩余高度渐隐店铺信息
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset runs from 0 down to minus the scroll range, so visibleHeight is how much of the
                // info block is still showing. With infoHeight 220 and offset -110, visibleHeight is 110 and
                // alpha is 0.5.
                int visibleHeight = infoHeight - Math.abs(i);
                if(visibleHeight<20){
                    ll_info.setVisibility(View.INVISIBLE);

                }else{
                    // Float division keeps a fractional alpha. visibleHeight is at least 20 here and at most
                    // infoHeight, so alpha stays above 0 and at most 1.
                    ll_info.setAlpha(Float.valueOf(visibleHeight) / Float.valueOf(infoHeight));
                    ll_info.setVisibility(View.VISIBLE);
                }
            }
        });


        // All header loading and the follow-state query depend on the bean, so isFollow stays
        // false when it is missing.
        if (shopInfoBean != null) {
            // The background uses the shop logo with center crop and the same placeholder for
            // loading and error. The avatar goes through GlideUtil with its own default image.
            Glide.with(getActivity())
                    .load(shopInfoBean.getLogo())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .dontAnimate()
                            //占位符 也就是加载过程中显示的图片
                            .placeholder(R.mipmap.icon_placeholder_shop_class)
                            .error(R.mipmap.icon_placeholder_shop_class)
                    )
                    .into(shopBgIv);
            GlideUtil.getInstance().loadRoundUrlNoDefaultImg(getActivity(), shopInfoBean.getAvatar(), imgAvatar, R.mipmap.default_shopping);
            shopNameTv.setText(shopInfoBean.getSite_name());
            ratingBar.setRating(shopInfoBean.getStar_level());
            // The follower count is concatenated into a string and formatted into the
            // goods_shop_follow resource text.
            followTv.setText(getString(R.string.goods_shop_follow, shopInfoBean.getSub_num() + ""));
            // The follow query runs asynchronously, so the icon may briefly show its layout
            // default until the response arrives.
            isFollowMe();
        }
        initTitles();
        initFragments();
        // The adapter gets mFragments and mTitles together. Index i of each list pairs a page with
        // its tab title, so both lists must keep the same order and the same length of four.
        shopViewPagerAdapter = new ShopViewPagerAdapter(getChildFragmentManager(), getContext(), mFragments, mTitles);
        shopViewPager.setAdapter(shopViewPagerAdapter);
        // The tabs are built from the adapter's pages, so the pager must have its adapter before
        // this call.
        tabLayout.setupWithViewPager(shopViewPager);

        // throttleFirst lets the first tap through and drops further taps for two seconds. This
        // keeps double taps from finishing twice, opening two screens or sending two follow
        // requests. Every click binding below uses the same rule.
        RxView.clicks(backIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                getActivity().finish();
            }

        });
        RxView.clicks(rightIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                showPopopWindow();
            }

        });

        RxView.clicks(isFollowIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                // Without a user id the login screen is opened through an implicit action and no
                // request is sent. This check reads Constants.getUserId, while the menu handlers
                // read the user_id property from AppConfig.
                if(TextUtils.isEmpty(Constants.getUserId())){
                    startActivity(new Intent("com.bingxin.loginactivity_lyg"));
                    return;
                }
                // The toggle follows the last known isFollow. That flag changes only in isFollowMe
                // and onEvent, so two quick taps after the throttle window can repeat the same
                // request if the event has not yet arrived.
                if (isFollow) {
                    cancelFollowShop();
                } else {
                    followMe();
                }

            }

        });
        RxView.clicks(rlSearch).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                //点击搜索栏
                Intent intent= new Intent(getActivity(),SearchActivity.class);
                // Opens search in search mode with empty keywords. site_id is added only when the
                // bean exists.
                intent.putExtra("isSearch",true);
                intent.putExtra("keywords","");
                if (shopInfoBean != null) {
                    intent.putExtra("site_id",shopInfoBean.getSite_id());
                }
                startActivity(intent);
            }
        });

        // Same intent as the rlSearch handler, for taps that land on the text field itself.
        RxView.clicks(searchEt).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                //点击搜索栏
                Intent intent= new Intent(getActivity(),SearchActivity.class);
                intent.putExtra("isSearch",true);
                intent.putExtra("keywords","");
                if (shopInfoBean != null) {
                    intent.putExtra("site_id",shopInfoBean.getSite_id());
                }
                startActivity(intent);
            }
        });



        //点击头像
        RxView.clicks(imgAvatar).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                jumpShopDetail();
            }
        });


        //点击商铺详细区域
        RxView.clicks(layout_shop_detail).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                jumpShopDetail();


            }
        });


    }

    /**
     * Opens the shop introduction page in the in-app web view, passing site_id as a query
     * parameter. Nothing happens when no bean was passed.
     */
    private void jumpShopDetail() {
        if (shopInfoBean == null) return;

        int site_id = shopInfoBean.getSite_id();
        startActivity(new Intent(getActivity(), ShopMallWebviewActivity.class).putExtra("url", "http://store.example/h5/#/otherpages/shop/introduce/introduce?site_id=" + site_id));

    }


    /**
     * Reacts to three message names and ignores any other. The message is expected to be non-null
     * because equals is called on it.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onEvent(MassageEvent<?> event) {
        super.onEvent(event);
        String msg = event.getMsg();

        if (msg.equals("ShopSelected")) {
            // The background is switched between a solid color and transparent depending on which
            // of the two page messages arrives.
            shopViewPager.setBackground(getResources().getDrawable(R.color.color_F5F9FC));
        } else if(msg.equals("ShopSelectedFragment")) {
            shopViewPager.setBackground(getResources().getDrawable(R.color.transparent));
        }else if(msg.equals("ShopClassifyFragment")){
            // For this message the payload must be a String, or the cast throws. Data values other
            // than the two handled ones leave the icon and isFollow unchanged.
            String data= (String) event.getData();
            if("cancelFollowSuccess".equals(data)){
                isFollowIv.setImageResource(R.mipmap.icon_shop_attention);
                isFollow=false;
            }else if("followSuccess".equals(data)) {
                isFollowIv.setImageResource(R.mipmap.icon_shop_followed);
                isFollow=true;
            }
        }

    }

    /**
     * Does nothing without a shopInfoBean. Only code 0 counts as success, and other codes end silently.
     */
    private void followMe() {
        if (shopInfoBean == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("site_id", shopInfoBean.getSite_id());
        // The request body holds only site_id. The NetObserver's onSuccess, onError and disposable
        // callbacks drive the outcome.
        AppApiService.getInstance().businessFollow(map, new NetObserver<BaseResponse<String>>(getActivity(), true) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if(response!=null && response.getCode()==0){
                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                    //发消息同步关注状态
                    MassageEvent<Object> objectMassageEvent = new MassageEvent<>();
                    objectMassageEvent.setMsg("ShopClassifyFragment");
                    objectMassageEvent.setData("followSuccess");
                    // postSticky keeps the last event of this class on the bus, so a subscriber
                    // that registers later still receives the newest follow state. A later
                    // unfollow replaces it.
                    EventBus.getDefault().postSticky(objectMassageEvent);
                }
            }

            @Override
            public void onError(int e, String error) {
                // A failed request only shows a toast, so isFollow and the icon keep their
                // previous state.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Mirrors followMe against the cancel endpoint and posts cancelFollowSuccess on code 0. It
     * expects shopInfoBean to be set, and the only caller is the follow-icon handler.
     */
    private void cancelFollowShop() {
        Map<String, Object> map = new HashMap<>();
        map.put("site_id", shopInfoBean.getSite_id());
        AppApiService.getInstance().cancelFollowShop(map, new NetObserver<BaseResponse<String>>(getActivity(), true) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if(response!=null && response.getCode()==0){
                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                    //发消息同步关注状态
                    MassageEvent<Object> objectMassageEvent = new MassageEvent<>();
                    objectMassageEvent.setMsg("ShopClassifyFragment");
                    objectMassageEvent.setData("cancelFollowSuccess");
                    EventBus.getDefault().postSticky(objectMassageEvent);
                }
            }

            @Override
            public void onError(int e, String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    boolean isFollow;

    /**
     * Queries whether the current user follows this shop. Data equal to "1" means followed, and
     * any other string means not followed. It is called only from initView, inside the bean check.
     */
    private void isFollowMe() {
        Map<String, Object> map = new HashMap<>();
        map.put("site_id", shopInfoBean.getSite_id());
        AppApiService.getInstance().isFollowShop(map, new NetObserver<BaseResponse<String>>(getActivity(), true) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response != null) {
                    if (response.getData().equals("1")) {
                        isFollowIv.setImageResource(R.mipmap.icon_shop_followed);
                        isFollow = true;
                    } else {
                        isFollowIv.setImageResource(R.mipmap.icon_shop_attention);
                        isFollow = false;
                    }
                }
            }

            @Override
            public void onError(int e, String error) {
                // Errors are swallowed, so isFollow keeps its default of false and the icon keeps
                // its layout image.
                Log.e("", "");
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Each child is created only once, and all of them share one Bundle holding the bean. A child
     * that already exists keeps its earlier arguments.
     */
    private void initFragments() {
        Bundle arg=new Bundle();
        arg.putSerializable("shopInfoBean",shopInfoBean);
        if (shopSelectedFragment == null) {
            shopSelectedFragment = new ShopSelectedFragment();
            shopSelectedFragment.setArguments(arg);
        }
        if (shopGoodsFragment == null) {
            shopGoodsFragment = new ShopGoodsFragment();
            shopGoodsFragment.setArguments(arg);
        }
        if (shopNewGoodsFragment == null) {
            shopNewGoodsFragment = new ShopNewGoodsFragment();
            shopNewGoodsFragment.setArguments(arg);
        }
        if (shopBuyerShowFragment == null) {
            shopBuyerShowFragment = new ShopBuyerShowFragment();
            shopBuyerShowFragment.setArguments(arg);
        }
        // The list is cleared and then filled at fixed indexes 0 to 3, matching the title order in
        // initTitles. This keeps a second call from adding duplicates.
        mFragments.clear();
        mFragments.add(0, shopSelectedFragment);
        mFragments.add(1, shopGoodsFragment);
        mFragments.add(2, shopNewGoodsFragment);
        mFragments.add(3, shopBuyerShowFragment);
    }

    /**
     * 添加标题
     */
    private void initTitles() {
        // Clearing first keeps the list at exactly four titles even when the method runs again.
        // The count must match the fragment count.
        mTitles.clear();
        mTitles.add("精选");
        mTitles.add("商品");
        mTitles.add("上新");
        mTitles.add("买家秀");
    }


    //===========透明状态栏========================


    public void openAndroidLStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Android 版本在5.0以上的才支持透明状态栏
            // setStatusBarColor takes effect only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
            // and FLAG_TRANSLUCENT_STATUS is not. That is why the translucent flag is cleared
            // before the color is set.
            Window window = getActivity().getWindow();
            //clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            //add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            //finally change the color
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //此处设置透明并允许出现假的状态栏
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 获取状态栏的高度
     */
    public int getStatusBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object dimens = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resourceId = Integer.parseInt(field.get(dimens).toString());
            return getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将dp值转换为px值，保证尺寸大小不变
     */
    public static int dpToPx(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



    /**
     * A fresh Intent is assigned on every menu click, so no action carries over between clicks.
     */
    private Intent intent=null;

    /**
     * Inflates the menu and routes all five items to onClick. The window shows under rightIv,
     * shifted 20 px down. Each call builds a new window and overwrites customPopWindow.
     */
    private void showPopopWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu, null);
        contentView.findViewById(R.id.menuMessage).setOnClickListener(this);
        contentView.findViewById(R.id.menuHome).setOnClickListener(this);
        contentView.findViewById(R.id.menuSearch).setOnClickListener(this);
        contentView.findViewById(R.id.menuGuanzhu).setOnClickListener(this);
        contentView.findViewById(R.id.menuZuji).setOnClickListener(this);
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext()).setView(contentView).create().showAsDropDown(rightIv, 0, 20);
    }

    @Override
    public void onClick(View v) {
        // The pop-up is dismissed before routing, so it never stays open over the screen that is
        // launched next.
        intent = new Intent();
        if(customPopWindow != null){
            customPopWindow.dissmiss();
        }
        int id = v.getId();
        if (id == R.id.menuMessage) {
            // The message, favorites and history items all check the user_id property first and
            // send a user without an id to the login action.
            if (TextUtils.isEmpty(AppConfig.getAppConfig().getProperty(getContext(), "user_id"))){
                intent.setAction("com.bingxin.loginactivity_lyg");
                startActivity(intent);
            }else {
                intent.setAction("com.bingxin.newMassageActivity_lyg");
                startActivity(intent);
            }
        } else if (id == R.id.menuHome) {

            // Posts a plain, non-sticky event before finishing the activity, so only subscribers
            // that are registered at that moment receive it.
            EventBus.getDefault().post(new MessageEvent("CouponCallback", "GoShop"));

            getActivity().finish();
        } else if (id == R.id.menuSearch) {
            startActivity(SearchActivity.class);
        } else if (id == R.id.menuGuanzhu) {
            if (TextUtils.isEmpty(AppConfig.getAppConfig().getProperty(getContext(), "user_id"))){
                intent.setAction("com.bingxin.loginactivity_lyg");
                startActivity(intent);
            }else {
                startActivity(GoodsShopFavoritesActivity.class);
            }
        } else if (id == R.id.menuZuji) {
            if (TextUtils.isEmpty(AppConfig.getAppConfig().getProperty(getContext(), "user_id"))){
                intent.setAction("com.bingxin.loginactivity_lyg");
                startActivity(intent);
            }else {
                startActivity(BrowseLActivity.class);
            }
        }
    }
}
