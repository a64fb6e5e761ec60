/*
 * Builds the mall home screen: a row of category tabs over a pager of category pages, a search
 * entry, a category-screen button, a message button, and a dropdown that jumps to a category. When
 * the fragment first becomes visible it requests the categories and puts a local "精选" entry at the
 * front. From the shared titles list it then rebuilds the pager adapter and the tab custom views,
 * and the dropdown is rebuilt lazily on its next tap. Tab selection restyles the tab text, and a
 * dropdown pick moves the pager one index past its own position. Banner events posted with the
 * message "HomeAdapter" replace the header background image.
 */
package com.bx.shopMall.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bx.shopMall.R;
import com.bx.shopMall.activity.ClassifyActivity;
import com.bx.shopMall.activity.SearchActivity;
import com.bx.shopMall.adapter.HomeViewPagerAdapter;
import com.bx.shopMall.bean.HomeBannerBean;
import com.bx.shopMall.bean.HomeCategoryBean;
import com.bx.shopMall.dialog.dialog_l.PopMenuMore;
import com.bx.shopMall.event.MassageEvent;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.star.baselibrary.base.LazyLoadBaseFragment;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.util.AppConfig;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class HomeMallFragment extends LazyLoadBaseFragment implements IEventBus {
    /**
     * 列表分类
     **/
    TabLayout homeTabLayout;
    /**
     * VP列表
     **/
    ViewPager homeViewPageView;
    /**
     * Category list shared by the pager adapter, the tabs and the dropdown; after each successful
     * load, index 0 is the local "精选" entry.
     */
    private List<HomeCategoryBean> titles = new ArrayList<>();
    /**
     * 分类适配器
     **/
    private HomeViewPagerAdapter homeViewPagerAdapter;
    /**
     * 分类按钮
     **/
    ImageView homeLeftIv;
    /**
     * 信息按钮
     **/
    ImageView homeRightIv;
    /**
     * 搜索
     **/
    TextView tvSearch;
    /**
     * 状态栏
     **/
    View viewStatusBar;
    ImageView classifyIv;
    View bgView;

    /**
     * Recreated on each message-button tap, carrying only an action string.
     */
    private Intent intent = null;

    /**
     * Built on the first dropdown tap after each category load and reset to null by loadCategory,
     * so the next tap rebuilds it from the new titles.
     */
    private PopMenuMore popMenuMore;


    /**
     * Copy of titles without the leading "精选" entry. It is filled when the popup is built, which
     * happens again after each reload of titles.
     */
    private List<HomeCategoryBean> popupTitles = new ArrayList<>();
    /**
     * Dropdown arrow state, 0 for down and 1 for up; being static, it is shared by every instance
     * of this fragment.
     */
    private static int isOpen;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_mall;
    }

    @Override
    protected void initCreateView(View view) {
        // Views are found first because the status bar sizing, the click wiring and the listeners
        // below all dereference these fields; categories are not requested here.
        findView(view);
        setStatusBarViewHeight();
        clickView();
        // Opens the message screen when a user_id property is stored, otherwise the login screen;
        // both are started by intent action rather than by class.
        homeRightIv.setOnClickListener(v -> {
            intent = new Intent();
            String userId = AppConfig.getAppConfig().getProperty(getContext(), "user_id");
            if (!TextUtils.isEmpty(userId)) {
                intent.setAction("com.bingxin.newMassageActivity_lyg");
                startActivity(intent);
            } else {
                intent.setAction("com.bingxin.loginactivity_lyg");
                startActivity(intent);
            }
        });

        //搜索
        tvSearch.setOnClickListener(view1 -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
        });

        // Tabs carry a custom view with a homeTabItemView text: selection makes it bold at 16,
        // unselection normal at 14, both white. Tabs without a custom view are skipped, which is
        // the case until loadCategory attaches one.
        homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.homeTabItemView);
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv.setTextSize(16);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setText(tab.getText());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.homeTabItemView);
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv.setTextSize(14);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setText(tab.getText());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    public void onFragmentFirstVisible() {
        // Categories are requested from this callback rather than at view creation, and each call
        // starts a fresh request.
        super.onFragmentFirstVisible();
        loadCategory();
    }

    private void findView(View view) {
        homeTabLayout = view.findViewById(R.id.homeTabLayout);
        homeViewPageView = view.findViewById(R.id.homeViewPageView);
        homeLeftIv = view.findViewById(R.id.homeLeftIv);
        homeRightIv = view.findViewById(R.id.homeRightIv);
        tvSearch = view.findViewById(R.id.tvSearch);
        viewStatusBar = view.findViewById(R.id.viewStatusBar);
        classifyIv = view.findViewById(R.id.classifyIv);
        bgView = view.findViewById(R.id.bgView);
    }

    /**
     * 状态栏高度
     */
    void setStatusBarViewHeight() {
        // The cast requires the placeholder's parent to be a RelativeLayout; giving it the status
        // bar height keeps the header content below the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(getActivity());
        viewStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * 改变背景
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MassageEvent<?> event) {
        //HomeAdapter
        if (event.getMsg().equals("HomeAdapter")) {
            // Only the "HomeAdapter" message is handled, and its data must be a HomeBannerBean; a
            // null banner is ignored.
            HomeBannerBean bannerBean = (HomeBannerBean) event.getData();
            if (bannerBean != null) {
                // The background_pic address is decoded as a bitmap and set on bgView when ready;
                // a later event simply replaces the background.
                Glide.with(this).asBitmap().load(bannerBean.getBackground_pic())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                //背景图片
                                BitmapDrawable drawable = new BitmapDrawable(resource);
                                bgView.setBackground(drawable);
                            }
                        });
            }
        }
    }

    /**
     * throttleFirst passes the first tap and drops further taps for 2 seconds, so a quick double
     * tap opens the category screen, or toggles the dropdown, only once; stream errors are
     * ignored.
     */
    private void clickView() {
        //分类页面
        RxView.clicks(homeLeftIv).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        Intent intent = new Intent(getActivity(), ClassifyActivity.class);
                        startActivity(intent);
                    }
                });


        //列表分类弹窗
        RxView.clicks(classifyIv).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The popup and its item list are built on first use after each category
                        // load. Removing index 0 drops "精选",
                        // so popup position p corresponds to page p + 1.
                        if (popMenuMore == null) {
                            popMenuMore = new PopMenuMore(getContext());
                            popupTitles.clear();
                            popupTitles.addAll(titles);
                            // The size check keeps an empty titles list (a tap before any load)
                            // from failing on remove(0); the popup is then built with no items and
                            // stays cached until the next successful load.
                            if (popupTitles.size() > 0)
                                popupTitles.remove(0);
                            popMenuMore.addItem(popupTitles);
                        }
                        // Flips the arrow between up and down on each tap, while the dismiss
                        // listener below forces it back to down whenever the popup reports
                        // dismissal.
                        if (isOpen == 0) {
                            classifyIv.setImageResource(R.mipmap.icon_b2b2c_top);
                            isOpen = 1;
                        } else {
                            classifyIv.setImageResource(R.mipmap.icon_b2b2c_down);
                            isOpen = 0;
                        }

                        //关闭监听
                        popMenuMore.setDismissSelectedListener(new PopMenuMore.OnDismissSelectedListener() {
                            @Override
                            public void dismissListener() {
                                classifyIv.setImageResource(R.mipmap.icon_b2b2c_down);
                                isOpen = 0;
                            }
                        });
                        //显示
                        popMenuMore.showAsDropDown(homeTabLayout);
                        popMenuMore.setOnItemSelectedListener(new PopMenuMore.OnItemSelectedListener() {
                            @Override
                            public void selected(View view, HomeCategoryBean titleBean, int position) {
                                // Example: titles [精选, A, B] give popup items [A, B], so picking B
                                // at position 1 shows page 2; the linked tab follows the pager,
                                // and its listener restyles it.
                                homeViewPageView.setCurrentItem(position + 1,false);
                            }
                        });
                    }
                });
    }

    /**
     * 获取首页商品分类
     */
    private void loadCategory() {
        // No request parameters are sent; failures reach onError, which ignores them and leaves
        // the previous tabs in place.
        HashMap<String, Object> map = new HashMap<>();
        AppApiService.getInstance().homeGoodsCategory(map, new NetObserver<BaseResponse<List<HomeCategoryBean>>>(getContext(), false) {
            @Override
            public void onSuccess(BaseResponse<List<HomeCategoryBean>> response) {
                // An empty or missing list leaves titles, the adapter and the popup untouched.
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    titles.clear();
                    titles.addAll(response.getData());
                    // The prepended bean has only a name set, so page 0 is built from a category
                    // with no other fields filled.
                    HomeCategoryBean bean = new HomeCategoryBean();
                    bean.setCategory_name("精选");
                    titles.add(0, bean);
                    popMenuMore = null;
                    // The adapter wraps the same titles list. The pager is linked first, so
                    // setting the adapter afterwards creates one tab per title, which the loop
                    // below then styles.
                    homeViewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), getContext(), titles);
                    homeTabLayout.setupWithViewPager(homeViewPageView);
                    homeViewPageView.setAdapter(homeViewPagerAdapter);
                    for (int i = 0; i < titles.size(); i++) {
                        TabLayout.Tab tab = homeTabLayout.getTabAt(i);
                        if (tab != null) {
                            tab.setCustomView(R.layout.home_tab_layout_view);
                            if (tab.getCustomView() != null) {
                                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.homeTabItemView);
                                // Tab 0 is already selected when the tabs are created, before its
                                // custom view exists, so the listener skipped it; its bold 16
                                // style is therefore applied here by hand.
                                if (i == 0) {
                                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    tv.setTextSize(16);
                                    tv.setTextColor(getResources().getColor(R.color.white));
                                }
                                tv.setText(titles.get(i).getCategory_name());
                            }
                        }
                    }
                }
            }

            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onError(int code, String message) {

            }
        }); //end net
    }


}
