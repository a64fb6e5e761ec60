/*
 * Shows one shop's header (background logo, avatar, name, star rating and follower count), its
 * category list and a follow toggle, all built in initView from the "shopInfoBean" and
 * "shopClassifyBeans" arguments. Taps on a category, the search bar, the header and the menu
 * button each start another screen, and the shop's site_id is passed along when the shop is known.
 * The follow state starts with a server check in isFollowMe. followMe and cancelFollowShop only
 * post a sticky MassageEvent on success, and onEvent turns that event into the icon and the
 * isFollow flag that the next tap on the follow icon reads.
 */
package com.bx.shopMall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.bx.shopMall.activity.GoodsListActivity;
import com.bx.shopMall.activity.SearchActivity;
import com.bx.shopMall.activity.activity_l.BrowseLActivity;
import com.bx.shopMall.activity.activity_l.GoodsShopFavoritesActivity;
import com.bx.shopMall.adapter.ShopClassifyAdapter;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.bean.ShopClassifyBean;
import com.bx.shopMall.bean.ShopInfoBean;
import com.bx.shopMall.event.MassageEvent;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.view.decoration.UniversalItemDecoration;
import com.bx.shopMall.webView.ShopMallWebviewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.AppConfig;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 *  店铺分类页面
 */

public class ShopClassifyFragment extends BaseFragment implements View.OnClickListener{


    ImageView shopBgIv;
    RoundedImageView imgAvatar;
    TextView shopNameTv;
    RatingBar ratingBar;
    TextView followTv;
    ImageView isFollowIv;
    ImageView backIv;
    RecyclerView recyclerView;

    private RelativeLayout rlSearch;
    private EditText searchEt;
    private ShopClassifyAdapter shopClassifyAdapter;
    /**
     * Backing list handed to the adapter; setClassData refills it in place so the adapter keeps
     * seeing the same instance.
     */
    private List<ShopClassifyBean> shopClassMultiItemEntities = new ArrayList<>();
    /**
     * Category list from the arguments. The item click listener indexes it with the adapter
     * position, and the two line up because setClassData copies it into the adapter list in the
     * same order.
     */
    private List<ShopClassifyBean> shopClassifyBeans;

    ShopInfoBean shopInfoBean;
    LinearLayout layoutShopContent;

    /**
     * Starts false, so a tap on the follow icon before isFollowMe answers calls followMe. Only
     * isFollowMe and onEvent write it.
     */
    private boolean isFollow;//是否关注
    ImageView rightIv;
    /**
     * Set each time the menu is shown, and dismissed in onClick before any menu action runs.
     */
    private CustomPopWindow customPopWindow;
    /**
     * Reassigned at the start of every onClick, so no action or extra carries over from an earlier
     * menu tap.
     */
    private Intent intent = null;
    @Override
    protected int initContentView() {
        return R.layout.fragment_shop_classify;
    }

    @Override
    public void initView(View mRootView) {
        super.initView(mRootView);
        shopBgIv = (ImageView) mRootView.findViewById(R.id.shopBgIv);
        imgAvatar = (RoundedImageView) mRootView.findViewById(R.id.imgAvatar);
        shopNameTv = (TextView) mRootView.findViewById(R.id.shopNameTv);
        ratingBar = (RatingBar) mRootView.findViewById(R.id.ratingBar);
        followTv = (TextView) mRootView.findViewById(R.id.followTv);
        isFollowIv = (ImageView) mRootView.findViewById(R.id.isFollowIv);
        backIv = (ImageView) mRootView.findViewById(R.id.backIv);
        recyclerView = (RecyclerView)mRootView.findViewById(R.id.recyclerView);
        rlSearch = (RelativeLayout) mRootView.findViewById(R.id.rlSearch);
        searchEt = (EditText) mRootView.findViewById(R.id.searchEt);
        layoutShopContent = (LinearLayout) mRootView.findViewById(R.id.layout_shop_detail);
        rightIv = (ImageView) mRootView.findViewById(R.id.rightIv);


        // Either key may be missing from the bundle, so each value is null-checked before use, but
        // the bundle itself must be set when the fragment is created.
        shopInfoBean  = (ShopInfoBean)getArguments().getSerializable("shopInfoBean");
        shopClassifyBeans = (List<ShopClassifyBean>) getArguments().getSerializable("shopClassifyBeans");

        // Fills the adapter list before the adapter is built below, so the first layout already
        // shows the categories.
        if (shopClassifyBeans != null) {
            setClassData(shopClassifyBeans);

        }

        if (shopInfoBean != null) {
            Glide.with(getActivity())
                    .load(shopInfoBean.getLogo())
                    .apply(new RequestOptions().centerCrop().dontAnimate().
                            placeholder(R.mipmap.icon_placeholder_shop_class).error(R.mipmap.icon_placeholder_shop_class))
                    .into(shopBgIv);//店铺背景

            Glide.with(getActivity()).load(shopInfoBean.getAvatar())//店铺头像
                    .into(imgAvatar);

            shopNameTv.setText(shopInfoBean.getSite_name());
            ratingBar.setRating(shopInfoBean.getStar_level());
            // The follower count is turned into a string and passed as the format argument of the
            // goods_shop_follow resource.
            followTv.setText(getString(R.string.goods_shop_follow, "" + shopInfoBean.getSub_num()));//关注人数
            // Only called here, after the null check, because the request reads site_id from
            // shopInfoBean.
            isFollowMe();
        }

        shopClassifyAdapter = new ShopClassifyAdapter(R.layout.shop_classify_title_view, shopClassMultiItemEntities);
        if (shopInfoBean != null) {
            // Passes the shop's site_id to the adapter only when the shop is known; otherwise the
            // adapter keeps whatever value it starts with.
            shopClassifyAdapter.setSiteId(shopInfoBean.getSite_id());
        }

        recyclerView.setAdapter(shopClassifyAdapter);
        shopClassifyAdapter.notifyDataSetChanged();//notify一下

        // Every position gets the same top offset of 16, the first item included.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // 每项顶部留出 16 的间距
                ColorDecoration decoration = new ColorDecoration();
                decoration.top = 16;
                return decoration;
            }
        });

        // 设置布局管理器
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        // The span count of 1 makes the grid a single-column list.
        recyclerView.setLayoutManager(manager);

        shopClassifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                ShopClassifyBean bean = shopClassifyBeans.get(i);
                //顶级
                if (view.getId() == R.id.topRl) {
                    Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                    intent.putExtra("title", bean.getCategory_name());
                    // category_id is sent as a string, so id 12 becomes "12".
                    intent.putExtra("category_id", "" + bean.getCategory_id());
                    if (shopInfoBean != null) {
                        intent.putExtra("site_id", shopInfoBean.getSite_id());
                    }
                    startActivity(intent);
                }
            }
        });


        //快捷方式中返回按钮
        RxView.clicks(backIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // throttleFirst passes the first tap and drops any further taps for the next 2
            // seconds, so a double tap finishes or opens only once. The same holds for every click
            // stream below.
            getActivity().finish();
        });

        RxView.clicks(rightIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            showPopopWindow();

        });

        //搜索框
        RxView.clicks(rlSearch).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent intent1 = new Intent(getActivity(), SearchActivity.class);
            intent1.putExtra("isSearch", true);
            // Opens search with an empty keyword, limited to this shop when site_id is known.
            intent1.putExtra("keywords", "");
            if (shopInfoBean != null) {
                intent1.putExtra("site_id", shopInfoBean.getSite_id());
            }
            startActivity(intent1);
        });

            //搜索框
            RxView.clicks(searchEt).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                // The edit text opens the same search screen as its container instead of taking
                // input here.
                Intent intent1 = new Intent(getActivity(), SearchActivity.class);
                intent1.putExtra("isSearch", true);
                intent1.putExtra("keywords", "");
                if (shopInfoBean != null) {
                    intent1.putExtra("site_id", shopInfoBean.getSite_id());
                }
                startActivity(intent1);
            });

        //是否关注
        RxView.clicks(isFollowIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Without a shop there is no site_id to send, so the tap is ignored.
            if (shopInfoBean == null)
                return;
            // isFollow picks the request: true sends cancelFollowShop, false sends followMe.
            if (isFollow) {
                cancelFollowShop();
            } else {
                followMe();
            }

        });
        //店铺信息
        RxView.clicks(imgAvatar).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            jumpShopDetail();

        });
        //整个店铺布局点击跳转
        RxView.clicks(layoutShopContent).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            jumpShopDetail();
        });

    }

    /**
     * Shared by the avatar and the whole header, so both open the same page.
     */
    private void jumpShopDetail() {
        if(shopInfoBean == null)
            return;
        int site_id = shopInfoBean.getSite_id();
        // Opens the shop introduction web page with the numeric site_id appended as the last query
        // value.
        startActivity(new Intent(getActivity(), ShopMallWebviewActivity.class).putExtra("url","http://mall.example/h5/#/otherpages/shop/introduce/introduce?site_id="+site_id));
    }

    private void showPopopWindow(){
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu, null);
        // Every menu entry uses this fragment as its click listener, so onClick handles all five.
        contentView.findViewById(R.id.menuMessage).setOnClickListener(this);
        contentView.findViewById(R.id.menuHome).setOnClickListener(this);
        contentView.findViewById(R.id.menuSearch).setOnClickListener(this);
        contentView.findViewById(R.id.menuGuanzhu).setOnClickListener(this);
        contentView.findViewById(R.id.menuZuji).setOnClickListener(this);

        // Drops the menu below rightIv with a vertical offset of 20 and no horizontal offset.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView).create().showAsDropDown(rightIv,0,20);
    }

    /**
     * Asks the server whether the current user follows this shop.
     */
    private void isFollowMe() {
        Map map = new HashMap();
        map.put("site_id", shopInfoBean.getSite_id());
        AppApiService.getInstance().isFollowShop(map, new NetObserver<BaseResponse<String>>(getActivity(), true) {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        // Data "1" shows the followed icon and sets isFollow. Any other value with
                        // code 0 shows the follow icon and clears it, and a nonzero code changes
                        // nothing.
                        if (bean.getData().equals("1")) {
                            isFollowIv.setImageResource(R.mipmap.icon_shop_followed);//已关注
                            isFollow = true;
                        } else {
                            isFollowIv.setImageResource(R.mipmap.icon_shop_attention);//关注
                            isFollow = false;
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("", "");
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    //关注商家
    private void followMe() {
        Map map = new HashMap();
        map.put("site_id", shopInfoBean.getSite_id());
        AppApiService.getInstance().businessFollow(map, new NetObserver<BaseResponse<String>>(getActivity(), true) {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        // Shows the server message, then leaves the icon and isFollow to onEvent
                        // rather than changing them here.
                        Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        MassageEvent event = new MassageEvent();
                        event.setMsg("ShopClassifyFragment");
                        event.setData("followSuccess");
                        // Posted sticky with msg "ShopClassifyFragment" and data "followSuccess",
                        // which onEvent matches to show the followed state.
                        EventBus.getDefault().postSticky(event);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }


    //EventBus监听处理
    @SuppressLint("NewApi")
    @Override
    protected void onEvent(MassageEvent<?> event) {
        super.onEvent(event);
        // Only events addressed to this class by msg are handled. The data string then selects
        // followed or not followed, and any other data leaves the state unchanged.
        if (event.getMsg().equals("ShopClassifyFragment")) {
            String selected = (String) event.getData();
            if ("cancelFollowSuccess".equals(selected)) {
                isFollowIv.setImageResource(R.mipmap.icon_shop_attention);//关注
                isFollow = false;
            } else if ("followSuccess".equals(selected)) {
                isFollowIv.setImageResource(R.mipmap.icon_shop_followed);//取消关注
                isFollow = true;
            }
        }
    }

    //取消关注店铺
    private void cancelFollowShop() {
        Map map = new HashMap();
        map.put("site_id", shopInfoBean.getSite_id());
        AppApiService.getInstance().cancelFollowShop(map, new NetObserver<BaseResponse<String>>(getActivity(), true) {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        MassageEvent event = new MassageEvent();
                        event.setMsg("ShopClassifyFragment");
                        event.setData("cancelFollowSuccess");
                        // Pairs with the "cancelFollowSuccess" branch in onEvent, which clears
                        // isFollow and restores the follow icon.
                        EventBus.getDefault().postSticky(event);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        intent = new Intent();
        // The menu is dismissed first so it does not stay open over the next screen or after
        // finish.
        if(customPopWindow != null) customPopWindow.dissmiss();
        int id = v.getId();
        if (id == R.id.menuMessage) {
            // An empty stored user_id means no signed-in user, so the login action is started
            // instead and the requested screen is skipped. The same check guards the favorites and
            // browsing-history entries.
            if (TextUtils.isEmpty(AppConfig.getAppConfig().getProperty(getContext(), "user_id"))) {
                intent.setAction("com.bingxin.loginactivity_lyg");
                startActivity(intent);
                return;
            }
            intent.setAction("com.bingxin.newMassageActivity_lyg");
            startActivity(intent);
        } else if (id == R.id.menuHome) {/*跳转*/
            // Posts a non-sticky event before finishing the host activity, so only subscribers
            // registered at this moment receive it.
            EventBus.getDefault().post(new MessageEvent("CouponCallback", "GoShop"));
            getActivity().finish();
        } else if (id == R.id.menuSearch) {/*搜索*/
            startActivity(SearchActivity.class);
        } else if (id == R.id.menuGuanzhu) {/*跳转*/
            if (TextUtils.isEmpty(AppConfig.getAppConfig().getProperty(getContext(), "user_id"))) {
                intent.setAction("com.bingxin.loginactivity_lyg");
                startActivity(intent);
                return;
            }
            startActivity(GoodsShopFavoritesActivity.class);
        } else if (id == R.id.menuZuji) {/*跳转*/
            if (TextUtils.isEmpty(AppConfig.getAppConfig().getProperty(getContext(), "user_id"))) {
                intent.setAction("com.bingxin.loginactivity_lyg");
                startActivity(intent);
                return;
            }
            startActivity(BrowseLActivity.class);
        }
    }

    private void loadClassifyData() {
        Map map = new HashMap();
        map.put("site_id", shopInfoBean.getSite_id());
    }


    /**
     * 设置推荐商品分类数据
     *
     * @param classData
     */
    private void setClassData(List<ShopClassifyBean> classData) {

        // Clears before adding, so a second call replaces the categories instead of appending
        // duplicates.
        shopClassMultiItemEntities.clear();
        shopClassMultiItemEntities.addAll(classData);
    }


}
