/*
 * Shows one product's detail page as a two-column RecyclerView list, with a top bar that fades in,
 * section tabs, and a bottom bar for cart, buy, store and customer-service actions. initView reads
 * the sku, the seckill id and the seckill flag from the Intent, binds the views, sets up the list
 * and tabs, then fetches either the normal or the seckill detail. When that detail succeeds it
 * starts four more requests. The shared counter canNotifyAdapter reaches five only after the
 * detail and all four have answered, and only then does setData fill mDatas and set up the bottom
 * bar. Scrolling drives the top bar's alpha and the selected tab, and tapping a tab jumps to a
 * list position that depends on the evaluation count. The cart and buy actions read selection
 * fields that setData and the specification dialog write.
 */
package com.bx.shopMall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.BrowseLActivity;
import com.bx.shopMall.activity.activity_l.ConfirmOrderInformationLActivity;
import com.bx.shopMall.activity.activity_l.ContactCustomerServiceActivity;
import com.bx.shopMall.activity.activity_l.GoodsShopFavoritesActivity;
import com.bx.shopMall.activity.activity_l.ShoppingCarActivity;
import com.bx.shopMall.adapter.GoodsDetailAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.HomeRecommendBean;
import com.bx.shopMall.bean.VIPInfoBean;
import com.bx.shopMall.model.GoodsDetailModel;
import com.bx.shopMall.model.GoodsEvaluateModel;
import com.bx.shopMall.model.GoodsManjianModel;
import com.bx.shopMall.model.GoodsMultiItemEntity;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.util.MyToast;
import com.bx.shopMall.util.ShopCarAnimManager;
import com.bx.shopMall.util.UniversalItemDecoration;
import com.bx.shopMall.view.dialog.CouponDialog;
import com.bx.shopMall.view.dialog.ServiceDialog;
import com.bx.shopMall.view.dialog.SpecificationsDialog;
import com.bx.shopMall.webView.ShopMallWebviewActivity;
import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.star.baselibrary.api.Constants;
import com.star.baselibrary.bean.CustomerInforBean;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.AppConfig;
import com.star.baselibrary.util.ShopMallLogic;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener for the more-menu popup items wired in showPopopWindow. The
 * bottom-bar buttons use throttled RxView streams instead, and the tab titles use their own
 * anonymous listeners.
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView rvGoods;
    MagicIndicator tabs;
    View viewStatusBar;
    View viewStatusBar1;
    LinearLayout mTopBar;
    ImageButton ibBack;
    public ImageButton ibRight;
    ImageButton ibMore;
    RelativeLayout titleBar;
    TextView tvShopCar;
    TextView tvAddShopCar;
    TextView tvBuy;
    TextView tvStore;
    TextView tvNowBuy; //立刻购买
    TextView tvCustomer;
    TextView tvMillkill; //秒杀提示
    TextView tvProductPower;//会员商品权限提示
    RelativeLayout rlShopCar;
    TextView tvCount;
    /**
     * Tracks and animates the selected tab index. Both the scroll tracking in changeTabPosition
     * and the tab taps call handlePageSelected on it.
     */
    FragmentContainerHelper fragmentContainerHelper;
    /**
     * setData makes this bar visible once every response has been received.
     */
    View bottomView;
    /**
     * Start point of the flying add-to-cart animation in addCar; it ends on tvShopCar.
     */
    View view;
    GoodsDetailAdapter goodsDetailAdapter = null;
    /**
     * Customer-service info cached after the first successful fetch in getKefuInfor and reused on
     * later taps. It stays null while fetches fail.
     */
    private CustomerInforBean customerInforBean;

    /**
     * Set by setData from the detail model. The store and customer-service buttons return without
     * doing anything while it is still null.
     */
    GoodsDetailModel.ShopInfoData shopInfoData = null;

    boolean isCart = false;


    /**
     * Backing rows shared by the adapter, the item decoration and the span lookup. Their order is
     * types 1 to 4, one type 5 per evaluation, types 6 to 9, then one type 16 per recommended
     * product. That order fixes every position the tab logic scrolls to or measures.
     */
    List<GoodsMultiItemEntity> mDatas = new ArrayList<>();
    /**
     * A single Intent field that each navigation path reassigns just before it starts an activity.
     */
    Intent intent = null;


    /**
     * True while the top bar is not fully transparent (alpha above 0.0001). Tab taps are ignored
     * while it is false.
     */
    boolean isSelect = false;
    boolean isClick = false;
    GoodsDetailModel.GoodsDetailData goodsDetailData; //详情
    /**
     * Status-bar height plus 55dp of title bar, in pixels. A section counts as reached once its
     * top is at or above this line, and tab jumps place rows just below it.
     */
    int offsetHeight = 0;
    /**
     * Distance that row 0 must scroll for the top bar to fade from transparent to opaque: 200dp
     * minus offsetHeight.
     */
    int scrollHeight = 0;
    /**
     * Number of evaluation rows that setData inserted. It stays 0 when the evaluation list is
     * null, and every position after the evaluations shifts by this amount.
     */
    int evenuateCount = 0;
    /**
     * Sku and quantity sent by addCar and by the order screen. Both are -1 until setData, the
     * specification dialog or the add-cart button sets them.
     */
    int selectSkuId = -1;
    int selectNum = -1;
    private int skillId;
    /**
     * The specification dialog's onSelect reads this to choose between adding to the cart and
     * going to order confirmation. The button that opened the dialog sets it first.
     */
    private int type = 1; //1---加购  2立即购买
    /**
     * Shop site id sent with add-to-cart. It stays -1 until setData or the direct add-cart path
     * sets it.
     */
    private int siteId = -1;
    /**
     * Value of the comfrom bundle extra, forwarded only to the normal detail request.
     */
    private String comFrom = "";

    public GoodsDetailModel goodsDetailModel;
    GoodsManjianModel goodsManjianModel;
    GoodsEvaluateModel goodsEvaluateModel;
    HomeRecommendBean homeRecommendBean;
    VIPInfoBean vipInfoBean;
    /**
     * Collection flag from checkCollect. "0" means not collected, and a failed check falls back to
     * "0".
     */
    String collect = "0";

    ShopCarAnimManager shopCarAnimManager;
    /**
     * Anchor id and live flag stored by setAnchorId and forwarded to order confirmation.
     */
    String anchorId = "";
    int is_live = 0;

    /**
     * Tab titles from a string array. Tap handling maps index 0 to the top, 1 and 2 to fixed rows,
     * and any higher index to the last anchor row.
     */
    String[] titles;
    /**
     * Counts answered requests: one for the detail, plus one each for the discount, evaluation,
     * recommendation and collection calls. setData runs when the count equals exactly five. The
     * counter only grows, so setData runs at most once.
     */
    private int canNotifyAdapter = 0;

    /**
     * Sku from the launching Intent, 0 when the extra is absent. The normal detail request and the
     * customer-service request both send it.
     */
    public int sku_id;

    @Override
    protected int initContentView() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Sizes both status-bar spacer views to the real status-bar height so the header content
     * starts below it. The casts require both spacers to sit directly in LinearLayout parents.
     */
    void setStatusBarViewHeight(){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)viewStatusBar.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)viewStatusBar1.getLayoutParams();
        layoutParams1.height = ImmersionBar.getStatusBarHeight(this);
        viewStatusBar1.setLayoutParams(layoutParams1);
    }


    /**
     * Stores the values the buy flows put into the order-confirmation Intent. The tvBuy path
     * forwards both; the specification dialog forwards only the anchor id.
     */
    public void setAnchorId(String anchorId, int is_live) {
        this.anchorId = anchorId;
        this.is_live = is_live;
    }


    @Override
    protected void initBundle(Bundle bundle) {
        // A missing key yields the empty-string default rather than null.
        comFrom = bundle.getString("comfrom", "");
    }


    @Override
    protected void initView() {
        super.initView();

        // The titles must be loaded before initTabs builds the navigator, because getCount and
        // getTitleView read this array.
        titles = getResources().getStringArray(R.array.goods_detail_array);
        sku_id = getIntent().getIntExtra("sku_id", 0);
        skillId = getIntent().getIntExtra("skill_id", 0);
        // The extras are read before findView because findView uses goodsSkill to decide which
        // bottom buttons show. goodsSkill is -1 when the extra is absent.
        goodsSkill = getIntent().getIntExtra("skillGoods", -1); //商品秒杀来的
        findView();



        // Example at screen density 3 with a 72 px status bar: offsetHeight = 165 + 72 = 237 px,
        // and scrollHeight = 600 - 237 = 363 px.
        offsetHeight = UIUtil.dip2px(this, 55) + ImmersionBar.getStatusBarHeight(this);
        scrollHeight = UIUtil.dip2px(this, 200) - offsetHeight;
        setStatusBarViewHeight();
        // Created over mDatas, which is still empty here; setData appends the rows later and
        // notifies the adapter.
        goodsDetailAdapter = new GoodsDetailAdapter(mDatas);


        // Spacing per row type. This callback looks rows up in mDatas by position, so the list and
        // the adapter must stay in step.
        rvGoods.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                // Types 1, 3, 6 and 7 get a 10dp gap below. Types 4, 5, 8 and 9, and any type not
                // listed, keep the decoration's default offsets.
                switch (mDatas.get(position).getItemType()) {
                    case 1:
                    case 6:
                    case 7:
                    case 3:
                        decoration.bottom = getResources().getDimensionPixelSize(R.dimen.dp10);
                        break;
                    case 5:

                        break;
                    case 16:
                        decoration.bottom = getResources().getDimensionPixelSize(R.dimen.dp8);
                        int index = position;
                        //evenuateCount为商品评论数量，按其奇偶决定推荐商品的左右间距
                        if ((evenuateCount + 10) % 2 != 0)
                            index += 1;
                        // Every row before the recommendations spans both columns, so the first
                        // recommended item sits at position 8 + evenuateCount in the left column.
                        // The parity shift makes that item, and every second one after it, get
                        // 12dp on the left and 4dp on the right. Example with 3 evaluations:
                        // position 11 becomes index 12, which is even, so it gets left spacing;
                        // position 12 becomes 13, which is odd, so it gets right spacing.
                        if (index % 2 == 0) {
                            decoration.left = getResources().getDimensionPixelSize(R.dimen.dp12);
                            decoration.right = getResources().getDimensionPixelSize(R.dimen.dp4);
                        } else {
                            decoration.left = getResources().getDimensionPixelSize(R.dimen.dp4);
                            decoration.right = getResources().getDimensionPixelSize(R.dimen.dp12);
                        }
                        break;
                    case 2:
                        try {
                            // Type 2 is the discount row. It gets no gap when there is no discount
                            // model or when that model is visible, and a 10dp gap when the model
                            // exists but is hidden. Any exception is printed and leaves the bottom
                            // offset at its default.
                            if (mDatas.get(position).getManjianInfo() == null) {
                                decoration.bottom = getResources().getDimensionPixelSize(R.dimen.dp0);
                            } else {
                                if (mDatas.get(position).getManjianInfo().isVisible()) {
                                    decoration.bottom = getResources().getDimensionPixelSize(R.dimen.dp0);
                                } else {
                                    decoration.bottom = getResources().getDimensionPixelSize(R.dimen.dp10);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                return decoration;
            }
        });
        rvGoods.setAdapter(goodsDetailAdapter);

        // Two spans per line. Row types 1 to 9 fill both spans, recommended products (type 16)
        // take one span each so they pair up, and any other type gets span 0.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = mDatas.get(position).getItemType();
                int itemCount = 0;
                switch (itemViewType) {
                    case 1:
                    case 2:
                    case 7:
                    case 4:
                    case 5:
                    case 6:
                    case 3:
                    case 8:
                    case 9:
                        itemCount = 2;
                        break;
                    case 16:
                        itemCount = 1;
                        break;
                }
                return itemCount;
            }
        });
        rvGoods.setLayoutManager(manager);

        // The tabs must exist before any scroll event, because changeTabPosition calls
        // fragmentContainerHelper.
        initTabs();
        // goodsSkill equals 1 only when the launching Intent marks the page as a seckill item. Any
        // other value, including the default -1, loads the normal detail.
        if (goodsSkill == 1) {
            getSkillGoodsDetail();
        } else {
            productDetail();
        }
        // This request is not counted by canNotifyAdapter. The first row therefore gets whatever
        // vipInfoBean holds when setData runs, which is null if this answer has not arrived yet.
        getVIPInfo();
    }

    /**
     * Seckill flag from the skillGoods extra. A value of 1 changes the detail request, the bottom
     * buttons, the sku id sent to ordering, and the buy-permission check.
     */
    private int goodsSkill;


    /*
     *
     * 产品详情
     * */
    private void productDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("sku_id", sku_id);
        map.put("comfrom", comFrom);
        // The four follow-up requests all read goods_sku_detail from goodsDetailModel, so the
        // model must be stored before they start. On error the counter never moves and no
        // follow-up starts, so the page shows only the toast.
        AppApiService.getInstance().productDetail(map, new NetObserver<BaseResponse<GoodsDetailModel>>(this, false) {

            @Override
            public void disposable(Disposable d) {
                Log.e("", "");
            }

            @Override
            public void onSuccess(BaseResponse<GoodsDetailModel> response) {
                goodsDetailModel = response.getData();
                getGoodsManJian();
                getGoodsEvaluate();
                getRecommendGoods();
                getIsCollect();
                // The same check appears in every callback because any of the five answers may be
                // the last to arrive, and whichever one brings the count to five triggers setData.
                canNotifyAdapter++;
                if (canNotifyAdapter == 5) {
                    setData(goodsDetailModel, goodsManjianModel, goodsEvaluateModel, homeRecommendBean, collect);
                }
            }

            @Override
            public void onError(int code, String msg) {
                MyToast.show(GoodsDetailActivity.this, msg);
            }
        });
    }


    /**
     * 获取秒杀商品详情
     */
    private void getSkillGoodsDetail() {
        Map<String, Object> map = new HashMap<>();
        // The seckill detail is requested by the seckill id from the Intent, not by sku_id.
        map.put("id", skillId);
        AppApiService.getInstance().getSkillDetail(map,
                new NetObserver<BaseResponse<GoodsDetailModel>>(this, false) {
                    @Override
                    public void onSuccess(BaseResponse<GoodsDetailModel> response) {
                        goodsDetailModel = response.getData();
                        // Flags the sku detail as a seckill item before the list rows share it.
                        goodsDetailModel.getGoods_sku_detail().setIs_skill(1);
                        getGoodsManJian();
                        getGoodsEvaluate();
                        getRecommendGoods();
                        getIsCollect();
                        canNotifyAdapter++;
                        if (canNotifyAdapter == 5) {
                            setData(goodsDetailModel, goodsManjianModel, goodsEvaluateModel, homeRecommendBean, collect);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        MyToast.show(GoodsDetailActivity.this, msg);
                    }

                    @Override
                    public void disposable(Disposable d) {

                    }
                });
    }

    @Override
    protected void initListener() {
        setListener();


        // Row taps. A recommended product (type 16) opens another detail page through an implicit
        // action with its own sku_id. The discount row (type 2) opens a new coupon dialog for this
        // shop and goods. Other row types ignore taps.
        goodsDetailAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (mDatas.get(position).getItemType() == 16) {
                intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                intent.putExtra("sku_id", mDatas.get(position).getRecommendBean().getSku_id());
                startActivity(intent);
            } else if (mDatas.get(position).getItemType() == 2) {
                couponDialog = new CouponDialog(GoodsDetailActivity.this, goodsManjianModel);
                couponDialog.setId(goodsDetailModel.getGoods_sku_detail().getSite_id(), goodsDetailModel.getGoods_sku_detail().getGoods_id() + "");
                couponDialog.show();
            }
        }));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the page comes back to the foreground, so items added
        // on other screens are counted.
        getShopCount();

    }

    private void setListener() {
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager may be null before setup. Each scroll event first updates the
                // header fade, then the selected tab.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) return;
                changeAlpha(layoutManager);
                changeTabPosition(layoutManager);
            }
        });

        goodsDetailAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            // Stored before anything else so the collect callbacks can write the new flag and
            // count into the tapped row.
            selectDetail = goodsDetailAdapter.getItem(position);
            int viewID = view.getId();
            if (viewID == R.id.tvSubNum || viewID == R.id.tvSubNumTwo) {
                // An empty user_id property means no one is logged in. In that case the login
                // screen opens through an implicit action and no request is sent.
                if (TextUtils.isEmpty((AppConfig.getAppConfig().getProperty(GoodsDetailActivity.this, "user_id")))) {
                    intent = new Intent();
                    intent.setAction("com.bingxin.loginactivity_lyg");
                    startActivity(intent);
                } else {
                    // A collect flag of "0" adds the product to the collection, and any other
                    // value removes it. The goods and sku ids come from the tapped row, and its
                    // position is used for the refresh.
                    if (mDatas.get(position).getIsCollect().equals("0")) {
                        addCollect(mDatas.get(position).getGoods_sku_detail().getGoods_id(), mDatas.get(position).getGoods_sku_detail().getSku_id(), position);
                    } else
                        deleteCollect(mDatas.get(position).getGoods_sku_detail().getGoods_id(), mDatas.get(position).getGoods_sku_detail().getSku_id(), position);
                }
            }

            // Opens the full evaluation list for this goods and site.
            if (viewID == R.id.tvAll) {
                startActivity(new Intent(this, EvaluateActivity.class).putExtra("goods_id", mDatas.get(position).getGoods_sku_detail()
                        .getGoods_id()).putExtra("site_id", mDatas.get(position).getGoods_sku_detail().getSite_id()));
            }

            if (viewID == R.id.clService) {
                // Shows the service dialog built from the tapped row's shop info.
                new ServiceDialog(this, mDatas.get(position).getShop_info()).show();
            }

            if (viewID == R.id.tvSpecifications) {
                showSpecificationsDialog();
            }

            if (viewID == R.id.tv_now_buy) {
                // This child button opens the membership page in the in-app web view.
                intent = new Intent(this, ShopMallWebviewActivity.class);
                intent.putExtra("url", "http://shop.example/h5/#/memberpages/member/index/index");
                intent.putExtra("from", "user_info");
                intent.putExtra("webType", "memberpages");
                startActivity(intent);
            }
        }));
    }


    /**
     * 获取购物车数量
     */
    void getShopCount() {
        // Badge rules: an empty answer or "0" hides the badge, any other answer is shown as text,
        // and a failed request hides it. Both callbacks return early while tvCount is not bound.
        AppApiService.getInstance().getShopCount(new HashMap<>(), new NetObserver<BaseResponse<String>>(this, false) {
            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (tvCount == null) {
                    return;
                }
                if (TextUtils.isEmpty(response.getData())) {
                    tvCount.setVisibility(View.GONE);
                } else {
                    if (Integer.parseInt(response.getData()) == 0) {
                        tvCount.setVisibility(View.GONE);
                    } else {
                        tvCount.setVisibility(View.VISIBLE);
                        tvCount.setText(response.getData());
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {
                if (tvCount == null) {
                    return;
                }
                tvCount.setVisibility(View.GONE);

            }
        });
    }


    /**
     * Stores the next-level VIP info, which setData copies into the first row. Errors are only
     * logged and leave vipInfoBean as it was.
     */
    private void getVIPInfo() {
        AppApiService.getInstance().getNextLevelInfo(new HashMap<>(), new NetObserver<BaseResponse<VIPInfoBean>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<com.bx.shopMall.bean.VIPInfoBean> response) {
                vipInfoBean = response.getData();
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("NextLevelInfo", "------>" + msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }


    /**
     * 收藏商品接口
     */
    void addCollect(int goodsId, int skuId, int pos) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("goods_id", goodsId);
        maps.put("sku_id", skuId);
        // Sends both the goods id and the sku id. A failure only shows the server message.
        AppApiService.getInstance().addGoodsCollect(maps, new NetObserver<BaseResponse<String>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                ToastUtils.showLong(R.string.toast_add_collection_success);
                // Updates the row held in selectDetail rather than looking it up by pos, so
                // selectDetail must still be the tapped row when the answer arrives.
                selectDetail.setIsCollect("1");
                int collect = selectDetail.getGoods_sku_detail().getCollect_num();
                // Example: a count of 5 becomes 6. A negative count is left unchanged.
                if (collect >= 0) {
                    collect = collect + 1;
                }
                selectDetail.getGoods_sku_detail().setCollect_num(collect);
                goodsDetailAdapter.notifyItemChanged(pos);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }


    /**
     * 取消收藏商品接口
     */
    void deleteCollect(int goodsId, int skuId, int pos) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("goods_id", goodsId);
        // The removal request carries only the goods id. A failure toasts a fixed prefix followed
        // by the server message.
        AppApiService.getInstance().getGoodsDetaildeleteCollect(maps, new NetObserver<BaseResponse<String>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                ToastUtils.showLong(R.string.toast_cancel_collection_success);
                selectDetail.setIsCollect("0");
                int collect = selectDetail.getGoods_sku_detail().getCollect_num();
                // Decrements only when the count is above zero. Example: 1 becomes 0, and a count
                // of 0 stays 0, so the count never goes negative.
                if (collect > 0) {
                    collect = collect - 1;
                }
                selectDetail.getGoods_sku_detail().setCollect_num(collect);
                goodsDetailAdapter.notifyItemChanged(pos);

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(getString(R.string.toast_cancel_collection_failed) + msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }


    /**
     * Created on the first call and reused afterwards, so it keeps the goodsDetailData it was
     * built with.
     */
    SpecificationsDialog specificationsDialog = null;

    /**
     * 展示样式弹窗
     */
    void showSpecificationsDialog() {
        // Must run after setData, because it reads the stock and goods state from goodsDetailData.
        if (specificationsDialog == null) {
            specificationsDialog = new SpecificationsDialog(this, goodsDetailData);
            specificationsDialog.setGoodsStatus(goodsDetailData.getStock(), goodsDetailData.getGoods_state());
            specificationsDialog.setSpecificationsDialogListener(new SpecificationsDialog.SpecificationsDialogListener() {
                @Override
                public void countChange(int number) {
                    // Quantity changes inside the dialog are only logged; the chosen quantity
                    // arrives through onSelect.
                    Log.e("countChange", "----count=--->" + number);
                }

                @Override
                public void ok(int skuId, String msg) {

                }

                @Override
                public void onClicked(int code) {

                }

                @Override
                public void onSelect(int skuId, int selectNum) {
                    if (TextUtils.isEmpty((AppConfig.getAppConfig().getProperty(GoodsDetailActivity.this, "user_id")))) {
                        intent = new Intent();
                        intent.setAction("com.bingxin.loginactivity_lyg");
                        startActivity(intent);
                    } else {
                        selectSkuId = skuId;
                        GoodsDetailActivity.this.selectNum = selectNum;
                        goodsDetailAdapter.notifyItemChanged(2);
                        // Type 1 adds the chosen sku to the cart. Otherwise, a normal product that
                        // names a member level the user cannot buy is refused with a toast.
                        // Everything else goes to order confirmation, which receives the seckill
                        // id instead of the sku for seckill items.
                        if (type == 1) {
                            addCar();
                        } else if (goodsSkill != 1 && !TextUtils.isEmpty(goodsDetailModel.getGoods_info().getLevel_name()) && !goodsDetailModel.getGoods_info().isCan_buy()) {
                            ToastUtils.showLong(R.string.toast_product_no_power_buy);
                        } else {
                            intent = new Intent(GoodsDetailActivity.this, ConfirmOrderInformationLActivity.class);
                            intent.putExtra("selectSkuId", goodsSkill == 1 ? skillId : selectSkuId);
                            intent.putExtra("selectNum", selectNum);
                            intent.putExtra("anchorId", anchorId);
                            intent.putExtra("skillGoods", goodsSkill == 1);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
        specificationsDialog.show();

    }


    /**
     * Picks the tab from three anchor rows measured against offsetHeight: position 3 (the type 4
     * row), 6 + evenuateCount (type 8) and 7 + evenuateCount (type 9). Anchors that are not laid
     * out return null and are skipped. Later checks override earlier ones, so the lowest laid-out
     * anchor decides. Example with 2 evaluations: once row 9's top reaches offsetHeight, tab 3 is
     * selected.
     */
    void changeTabPosition(GridLayoutManager layoutManager) {
        View view3 = layoutManager.findViewByPosition(3);


        if (view3 != null) {
            if (view3.getTop() <= offsetHeight) {//基本信息
                fragmentContainerHelper.handlePageSelected(1);
            } else {

                fragmentContainerHelper.handlePageSelected(0);

            }
        }
        View iewEvaluate = layoutManager.findViewByPosition(6 + evenuateCount);
        if (iewEvaluate != null) {
            if (iewEvaluate.getTop() <= offsetHeight) {//累计评价
                fragmentContainerHelper.handlePageSelected(2);
            } else {
                fragmentContainerHelper.handlePageSelected(1);

            }


        }

        View iewMore = layoutManager.findViewByPosition(7 + evenuateCount);
        if (iewMore != null) {
            if (iewMore.getTop() <= offsetHeight) {//详情评价
                fragmentContainerHelper.handlePageSelected(3);
            }
        }

    }

    /**
     * Alpha stays 1 when row 0 has scrolled out of view. While row 0 is visible, alpha is the
     * scrolled distance divided by scrollHeight; beyond scrollHeight it stays 1 and the icons are
     * left as they are. Example with scrollHeight 363: 100 px gives alpha of about 0.28 and the
     * inav_ icons, while 200 px gives about 0.55 and the nav_ icons because 200 is at least 181.5.
     */
    void changeAlpha(GridLayoutManager layoutManager) {
        int scrollDistance = scrollDistance(layoutManager);
        float alpha = 1;
        if (scrollDistance != -1) {//当前位置为0，居顶
            if (scrollDistance <= scrollHeight) {
                alpha = scrollDistance / (float) scrollHeight;
                if (scrollDistance >= scrollHeight / 2d) {//导航标题栏
                    ibBack.setImageResource(R.mipmap.nav_icon_back_shop);
                    ibRight.setImageResource(R.mipmap.nav_icon_return_blank);
                    ibMore.setImageResource(R.mipmap.nav_icon_return_blank1);
                } else {
                    ibBack.setImageResource(R.mipmap.inav_icon_return_shop);
                    ibRight.setImageResource(R.mipmap.inav_icon_share_shop);
                    ibMore.setImageResource(R.mipmap.inav_icon_more_shop);

                }
            }
        }
        mTopBar.setAlpha(alpha);
        // Tab taps are enabled only once the bar has any visible opacity.
        isSelect = !(alpha <= 0.0001);
    }

    /**
     * method desc：获取滚动头部需要滚动的距离
     *
     * @param layoutManager
     * @return
     */
    int scrollDistance(GridLayoutManager layoutManager) {
        // Measures only while row 0 is the first visible row. The result is then the negated top
        // of that row, so a top of -120 gives 120. The first term is zero because the position is
        // 0 here. Any other first row returns -1, which changeAlpha treats as fully scrolled.
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstItemPosition != 0) {
            return -1;//如果第一项不可见，滑动距离超出最大值
        }
        View firstVisiableChildView = layoutManager.findViewByPosition(firstItemPosition);
        int itemHeight = firstVisiableChildView.getHeight();
        return (firstItemPosition) * itemHeight - firstVisiableChildView.getTop();
    }


    private void initTabs() {

        // The helper animates the indicator and tracks the selected index. attachMagicIndicator
        // links it to the tabs view.
        fragmentContainerHelper = new FragmentContainerHelper(tabs);
        fragmentContainerHelper.attachMagicIndicator(tabs);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title array yields no tabs.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setPadding(UIUtil.dip2px(GoodsDetailActivity.this, 5), 0, UIUtil.dip2px(GoodsDetailActivity.this, 5), 0);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(GoodsDetailActivity.this, R.color.color_8C8C8C));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(GoodsDetailActivity.this, R.color.black28));
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps work only while the top bar is visible. Tab 0 jumps to the top with
                        // the bar transparent. Tab 1 jumps to row 3, tab 2 to row 6 +
                        // evenuateCount, and any later index to row 7 + evenuateCount. Each of
                        // those targets is placed offsetHeight below the list top so it clears the
                        // bar.
                        if (isSelect) {
                            fragmentContainerHelper.handlePageSelected(index);
                            isClick = true;
                            GridLayoutManager layoutManager = (GridLayoutManager) rvGoods.getLayoutManager();
                            if (layoutManager == null) return;
                            int offset = offsetHeight;
                            if (index == 0) {
                                mTopBar.setAlpha(0f);
                                ibBack.setImageResource(R.mipmap.inav_icon_return_shop);
                                ibRight.setImageResource(R.mipmap.inav_icon_share_shop);
                                ibMore.setImageResource(R.mipmap.inav_icon_more_shop);
                                layoutManager.scrollToPositionWithOffset(0, 0);

                            } else if (index == 1) {
                                mTopBar.setAlpha(1f);
                                ibBack.setImageResource(R.mipmap.nav_icon_back);
                                ibRight.setImageResource(R.mipmap.nav_icon_return_blank);
                                ibMore.setImageResource(R.mipmap.nav_icon_return_blank1);
                                layoutManager.scrollToPositionWithOffset(3, offset);
                            } else if (index == 2) {
                                mTopBar.setAlpha(1f);
                                ibBack.setImageResource(R.mipmap.nav_icon_back);
                                ibRight.setImageResource(R.mipmap.nav_icon_return_blank);
                                ibMore.setImageResource(R.mipmap.nav_icon_return_blank1);
                                layoutManager.scrollToPositionWithOffset(6 + evenuateCount, offset);
                            } else {
                                mTopBar.setAlpha(1f);
                                ibBack.setImageResource(R.mipmap.nav_icon_back);
                                ibRight.setImageResource(R.mipmap.nav_icon_return_blank);
                                ibMore.setImageResource(R.mipmap.nav_icon_return_blank1);
                                layoutManager.scrollToPositionWithOffset(7 + evenuateCount, offset);
                            }
                            // Halts any fling still running so it does not carry the list away
                            // from the jump target.
                            rvGoods.stopScroll();
                            isClick = false;
                        }
                    }
                });
                return simplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Draws a 2dp underline with rounded ends, as wide as the selected title's
                // content.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(ContextCompat.getColor(GoodsDetailActivity.this, R.color.color_FF2D52));
                return indicator;
            }
        });

        tabs.setNavigator(commonNavigator);
    }


    private void findView() {
        rvGoods = findViewById(R.id.rvGoods);
        tabs = findViewById(R.id.tabs);
        viewStatusBar = findViewById(R.id.viewStatusBar);
        viewStatusBar1 = findViewById(R.id.viewStatusBar1);
        mTopBar = findViewById(R.id.mTopBar);
        ibBack = findViewById(R.id.ibBack);
        ibRight = findViewById(R.id.ibRight);
        ibMore = findViewById(R.id.ibMore);
        titleBar = findViewById(R.id.titleBar);
        tvShopCar = findViewById(R.id.tvShopCar);
        tvAddShopCar = findViewById(R.id.tvAddShopCar);
        tvBuy = findViewById(R.id.tvBuy);
        tvStore = findViewById(R.id.tvStore);
        tvNowBuy = findViewById(R.id.tv_now_buy);
        rlShopCar = findViewById(R.id.rl_shop_car);
        tvCount = findViewById(R.id.tv_count);
        view = findViewById(R.id.view);
        tvCustomer = findViewById(R.id.tvCustomer);
        bottomView = findViewById(R.id.bottomView);
        tvMillkill = findViewById(R.id.tvMillkill);
        tvProductPower = findViewById(R.id.tvProductPower);

        // The seckill layout shows only the now-buy button. The cart and buy buttons are removed,
        // and the cart entry is hidden but keeps its space. Normal products hide now-buy. setData
        // adjusts these again once data arrives.
        if (goodsSkill == 1) {
            tvAddShopCar.setVisibility(View.GONE);
            tvBuy.setVisibility(View.GONE);
            rlShopCar.setVisibility(View.INVISIBLE);
            tvNowBuy.setVisibility(View.VISIBLE);
        } else {
            tvNowBuy.setVisibility(View.GONE);
        }

        // Every bottom-bar button uses RxView clicks with throttleFirst, so only the first tap in
        // any 2-second window is handled.
        RxView.clicks(tvShopCar)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (TextUtils.isEmpty((AppConfig.getAppConfig().getProperty(GoodsDetailActivity.this, "user_id")))) {
                        intent = new Intent();
                        intent.setAction("com.bingxin.loginactivity_lyg");
                        startActivity(intent);
                    } else {
                        startActivity(ShoppingCarActivity.class);
                    }
                });


        RxView.clicks(ibMore)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    showPopopWindow();
                });


        RxView.clicks(ibBack)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    finish();
                });

        RxView.clicks(tvAddShopCar)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (TextUtils.isEmpty((AppConfig.getAppConfig().getProperty(GoodsDetailActivity.this, "user_id")))) {
                        intent = new Intent();
                        intent.setAction("com.bingxin.loginactivity_lyg");
                        startActivity(intent);
                    } else {
                        isCart = true;
                        // A non-empty spec format means the user must pick a sku first. Otherwise
                        // the current sku and site are added directly with min_buy, or with 1 when
                        // min_buy is 0.
                        if (!goodsDetailData.getGoods_spec_format().equals("")) {
                            type = 1;
                            showSpecificationsDialog(); //展示规格弹窗
                        } else {
                            //直接加购
                            siteId = goodsDetailData.getSite_id();
                            selectSkuId = goodsDetailData.getSku_id();


                            if (goodsDetailData.getMin_buy() == 0) {
                                selectNum = 1;
                            } else {
                                selectNum = goodsDetailData.getMin_buy();
                            }
                            addCar();
                        }
                    }
                });

        RxView.clicks(tvBuy)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (TextUtils.isEmpty((AppConfig.getAppConfig().getProperty(GoodsDetailActivity.this, "user_id")))) {
                        intent = new Intent();
                        intent.setAction("com.bingxin.loginactivity_lyg");
                        startActivity(intent);
                    } else {
                        if (!"".equals(goodsDetailData.getGoods_spec_format())) {
                            type = 2;
                            showSpecificationsDialog();//展示规格弹窗
                        } else {

                            //判断会员是否有这个权限
                            boolean vipflag;
                            // vipflag is false only when the product names a member level and
                            // can_buy is false. An empty level name always allows buying.
                            vipflag = !TextUtils.isEmpty(goodsDetailModel.getGoods_info().getLevel_name()) && !goodsDetailModel.getGoods_info().isCan_buy() ? false : true;
                            if (vipflag) {
                                intent = new Intent(this, ConfirmOrderInformationLActivity.class);
                                intent.putExtra("selectSkuId", selectSkuId); //将当前的sku_id传递过去
                                intent.putExtra("anchorId", anchorId);
                                intent.putExtra("islive", is_live);
                                // A min_buy of 0 is sent as 1; any other value is sent unchanged.
                                // Example: 0 becomes 1, and 3 stays 3.
                                if (goodsDetailData.getMin_buy() == 0) {
                                    intent.putExtra("selectNum", 1);
                                } else {
                                    intent.putExtra("selectNum", goodsDetailData.getMin_buy());
                                }

                                startActivity(intent);
                            } else {
                                ToastUtils.showLong(R.string.toast_product_no_power_buy);
                            }
                        }
                    }
                });

        RxView.clicks(tvNowBuy)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (TextUtils.isEmpty((AppConfig.getAppConfig().getProperty(GoodsDetailActivity.this, "user_id")))) {
                        intent = new Intent();
                        intent.setAction("com.bingxin.loginactivity_lyg");
                        startActivity(intent);
                    } else {
                        // Seckill products with specs still go through the dialog, which then
                        // sends the seckill id in its own onSelect path.
                        if (!"".equals(goodsDetailData.getGoods_spec_format())) {
                            type = 2;
                            showSpecificationsDialog();//展示规格弹窗
                        } else {
                            intent = new Intent(this, ConfirmOrderInformationLActivity.class);
                            intent.putExtra("selectSkuId", skillId); //秒杀商品传秒杀id
                            intent.putExtra("skillGoods", goodsSkill == 1);
                            if (goodsDetailData.getMin_buy() == 0) {
                                intent.putExtra("selectNum", 1);
                            } else {
                                intent.putExtra("selectNum", goodsDetailData.getMin_buy());
                            }

                            startActivity(intent);
                        }
                    }
                });

        // Opens the shop page with its site id converted to a string. Requires login, and does
        // nothing until setData has set shopInfoData.
        RxView.clicks(tvStore)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (TextUtils.isEmpty((AppConfig.getAppConfig().getProperty(GoodsDetailActivity.this, "user_id")))) {
                        intent = new Intent();
                        intent.setAction("com.bingxin.loginactivity_lyg");
                        startActivity(intent);
                    } else {
                        if (shopInfoData == null) {
                            return;
                        }
                        intent = new Intent(this, ShopActivity.class);
                        intent.putExtra("site_id", shopInfoData.getSite_id() + "");
                        startActivity(intent);
                    }
                });

        // Unlike the store button, this path has no login check; it only needs shopInfoData.
        RxView.clicks(tvCustomer)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    //调起客服
                    if (shopInfoData == null) {
                        return;
                    }
                    getKefuInfor();
                });
    }

    /**
     * Works in two steps. The first call fetches customer-service info for this shop and sku,
     * caches it, and calls itself again, which takes the else branch. kefu_type 1 opens the
     * contact screen after copying the response's two contact fields into shopInfoData. Type 3
     * opens the IM link in the web view. Types 2 and 4 go to the shared ShopMallLogic callback,
     * and other values do nothing. A failed fetch is ignored, so the next tap tries again.
     */
    private void getKefuInfor() {
        if (customerInforBean == null) {
            Map map = new HashMap<>();
            map.put("site_id", "" + shopInfoData.getSite_id());
            map.put("sku_id", "" + sku_id);
            AppApiService.getInstance().kefuIndex(map, new NetObserver<BaseResponse<CustomerInforBean>>(this, true) {
                @Override
                public void disposable(Disposable d) {

                }

                @Override
                public void onSuccess(BaseResponse<CustomerInforBean> response) {
                    customerInforBean = response.getData();
                    getKefuInfor();
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } else {
            String kefu_type = customerInforBean.getKefu_type();
            if ("1".equals(kefu_type)) {
                Intent intent = new Intent(this, ContactCustomerServiceActivity.class);
                shopInfoData.setService_qq(customerInforBean.getQq());
                shopInfoData.setService_wx(customerInforBean.getWechat());
                intent.putExtra("shopInfoData", shopInfoData);
                startActivity(intent);
            } else if ("3".equals(kefu_type)) {
                Intent intent = new Intent();
                intent.setClass(this, ShopMallWebviewActivity.class);
                intent.putExtra("url", customerInforBean.getIm_link());
                intent.putExtra("from", "user_info");
                intent.putExtra("webType", "help");
                startActivity(intent);
            } else if ("2".equals(kefu_type) || "4".equals(kefu_type)) {
                ShopMallLogic.getInstance().getCallback().shopService(customerInforBean);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the adapter's countdown timers and releases GSY video players, but only when the
        // adapter was created.
        super.onDestroy();
        if (goodsDetailAdapter != null) {
            goodsDetailAdapter.cancelCountDownTimer();
            GSYVideoManager.releaseAllVideos();
        }
    }

    /**
     * Posts the current siteId, selectSkuId and selectNum, whichever of setData, the specification
     * dialog or the add-cart button set them last.
     */
    void addCar() {

        Map<String, Object> maps = new HashMap<>();
        maps.put("site_id", siteId);
        maps.put("sku_id", selectSkuId);
        maps.put("num", selectNum);
        AppApiService.getInstance().addCart(maps, new NetObserver<BaseResponse<Integer>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<Integer> response) {
                // The success toast requires code 0, but the badge refresh, the animation and the
                // event post run on every success callback.
                if (response.getCode() == 0) {
                    ToastUtils.showLong(R.string.toast_add_car_success);
                }


                getShopCount();
                // Flies the sku image from view to the cart button.
                shopCarAnimManager = new ShopCarAnimManager.Builder()
                        .with(GoodsDetailActivity.this)
                        .animModule(ShopCarAnimManager.AnimModule.BIG_CIRCLE)
                        .startView(view)
                        .endView(tvShopCar)
                        .listener(new ShopCarAnimManager.AnimListener() {
                            @Override
                            public void setAnimBegin(ShopCarAnimManager shopCarAnimManager) {

                            }

                            @Override
                            public void setAnimEnd(ShopCarAnimManager shopCarAnimManager) {
                                // When the image lands, the cart button bounces in from a 20 px
                                // offset on both axes back to its place over 700 ms.
                                TranslateAnimation animation = new TranslateAnimation(20, 0, 20, 0);
                                animation.setInterpolator(new BounceInterpolator());
                                animation.setDuration(700);
                                tvShopCar.startAnimation(animation);
                            }
                        })
                        .imageUrl(goodsDetailModel.getGoods_sku_detail().getSku_image())
                        .build();
                shopCarAnimManager.startAnim();


                //通知刷新购物数量
                EventBus.getDefault().post(new MessageEvent("AddGoodsToCar"));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }


    /**
     * 获取满减活动
     */
    void getGoodsManJian() {
        // Uses the goods, site and sku ids from the stored detail, so it must not start before
        // goodsDetailModel is set.
        Map<String, Object> maps = new HashMap<>();
        maps.put("goods_id", goodsDetailModel.getGoods_sku_detail().getGoods_id());
        maps.put("site_id", goodsDetailModel.getGoods_sku_detail().getSite_id());
        maps.put("sku_id", goodsDetailModel.getGoods_sku_detail().getSku_id());
        AppApiService.getInstance().getGoodsManjian(maps, new NetObserver<BaseResponse<GoodsManjianModel>>(this, false) {
            @Override
            public void disposable(Disposable d) {
            }

            @Override
            public void onSuccess(BaseResponse<GoodsManjianModel> response) {
                goodsManjianModel = response.getData();
                canNotifyAdapter++;
                if (canNotifyAdapter == 5) {
                    setData(goodsDetailModel, goodsManjianModel, goodsEvaluateModel, homeRecommendBean, collect);
                }

            }

            @Override
            public void onError(int code, String msg) {
                // An error stores an empty model instead of null. The counter still reaches five,
                // and setData passes a real object to the discount row.
                goodsManjianModel = new GoodsManjianModel();
                canNotifyAdapter++;
                if (canNotifyAdapter == 5) {
                    setData(goodsDetailModel, goodsManjianModel, goodsEvaluateModel, homeRecommendBean, collect);
                }
            }
        });
    }

    void getGoodsEvaluate() {
        // Requests evaluations for this goods and site with the fixed arguments shown and the
        // current token. The size of the returned list becomes evenuateCount in setData.
        AppApiService.getInstance().getEvaluateLists(
                1,
                2,
                goodsDetailModel.getGoods_sku_detail().getGoods_id(),
                Constants.getToken(),
                goodsDetailModel.getGoods_sku_detail().getSite_id(), 0,
                new NetObserver<BaseResponse<GoodsEvaluateModel>>(this, false) {
                    @Override
                    public void disposable(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<GoodsEvaluateModel> response) {
                        goodsEvaluateModel = response.getData();

                        canNotifyAdapter++;
                        if (canNotifyAdapter == 5) {
                            setData(goodsDetailModel, goodsManjianModel, goodsEvaluateModel, homeRecommendBean, collect);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failure counts as answered with an empty model and also shows the
                        // message. The empty model's null list adds no evaluation rows.
                        goodsEvaluateModel = new GoodsEvaluateModel();
                        canNotifyAdapter++;
                        if (canNotifyAdapter == 5) {
                            setData(goodsDetailModel, goodsManjianModel, goodsEvaluateModel, homeRecommendBean, collect);
                        }
                        ToastUtils.showLong(msg);
                    }
                });
    }

    public void getRecommendGoods() {
        // Requests recommended products for this shop's site with fixed arguments. Each item in
        // the returned list becomes a half-width type 16 row.
        AppApiService.getInstance().getRecommendGoods(
                0,
                1,
                goodsDetailModel.getGoods_sku_detail().getSite_id(),
                1,
                10,
                new NetObserver<BaseResponse<HomeRecommendBean>>(this, false) {
                    @Override
                    public void disposable(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeRecommendBean> response) {
                        homeRecommendBean = response.getData();
                        canNotifyAdapter++;
                        if (canNotifyAdapter == 5) {
                            setData(goodsDetailModel, goodsManjianModel, goodsEvaluateModel, homeRecommendBean, collect);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // An error stores an empty bean, whose list setData checks for null before
                        // adding any recommended rows.
                        homeRecommendBean = new HomeRecommendBean();
                        canNotifyAdapter++;
                        if (canNotifyAdapter == 5) {
                            setData(goodsDetailModel, goodsManjianModel, goodsEvaluateModel, homeRecommendBean, collect);
                        }
                    }
                });
    }

    void getIsCollect() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("goods_id", goodsDetailModel.getGoods_sku_detail().getGoods_id());
        // The answer string goes into collect and decides whether tapping the collect button adds
        // or removes.
        AppApiService.getInstance().checkCollect(maps, new NetObserver<BaseResponse<String>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                collect = response.getData();
                canNotifyAdapter++;
                if (canNotifyAdapter == 5) {
                    setData(goodsDetailModel, goodsManjianModel, goodsEvaluateModel, homeRecommendBean, collect);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed check is treated as not collected, and still counts toward the five
                // answers.
                collect = "0";
                canNotifyAdapter++;
                if (canNotifyAdapter == 5) {
                    setData(goodsDetailModel, goodsManjianModel, goodsEvaluateModel, homeRecommendBean, collect);
                }
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Runs once, when all five answers are in. It sets up the bottom bar first, then resets the
     * order selection defaults, then appends every row in a fixed order and notifies the adapter
     * once.
     */
    void setData(GoodsDetailModel goodsDetailModel, GoodsManjianModel goodsManjianModel, GoodsEvaluateModel goodsEvaluateModel, HomeRecommendBean homeRecommendBean, String collect) {

        GoodsDetailModel.GoodsInfoData goodsInfoData = goodsDetailModel.getGoods_info();
        goodsDetailData = goodsDetailModel.getGoods_sku_detail();


        shopInfoData = goodsDetailModel.getShop_info();

        // Zero stock overrides every other state: only a grey, unclickable sold-out button
        // remains. Goods state 0 is checked next and also hides the store and customer-service
        // buttons.
        if (goodsDetailData.getStock() == 0) {//已抢光
            tvNowBuy.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.GONE);
            rlShopCar.setVisibility(View.GONE);
            tvAddShopCar.setVisibility(View.GONE);
            tvNowBuy.setBackgroundResource(R.drawable.background_f5f9fc_r22);
            tvNowBuy.setTextColor(getResources().getColor(R.color.color_8C8C8C));
            tvNowBuy.setText(R.string.goods_product_sell_finish);
            tvNowBuy.setClickable(false);
        } else if (goodsDetailData.getGoods_state() == 0) {//0已下架
            tvNowBuy.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.GONE);
            tvAddShopCar.setVisibility(View.GONE);
            tvNowBuy.setBackgroundResource(R.drawable.background_f5f9fc_r22);
            tvNowBuy.setTextColor(getResources().getColor(R.color.color_8C8C8C));
            tvNowBuy.setText(R.string.goods_product_no_sell);

            rlShopCar.setVisibility(View.GONE);
            tvStore.setVisibility(View.GONE);
            tvCustomer.setVisibility(View.GONE);
            tvNowBuy.setClickable(false);
        } else { //判断是否为秒杀商品，是秒杀商品时判断秒杀时间是否倒计时结束
            if (goodsSkill == 1) {
                // A positive left_seconds keeps the buy button active and hides the tip. Otherwise
                // the button is greyed and the tip shows the start time, converting seconds to the
                // milliseconds Date expects. Example: 60 becomes 60000.
                if (goodsDetailData.getLeft_seconds() > 0) {
                    tvNowBuy.setTextColor(getResources().getColor(R.color.whiteF8));
                    tvNowBuy.setBackgroundResource(R.drawable.shape_buy_bg);
                    tvNowBuy.setClickable(true);
                    tvMillkill.setVisibility(View.GONE);
                } else {
                    tvNowBuy.setTextColor(getResources().getColor(R.color.color_8C8C8C));
                    tvNowBuy.setBackgroundResource(R.drawable.shape_buy_gray_bg);
                    tvNowBuy.setClickable(false);
                    tvMillkill.setVisibility(View.VISIBLE);

                    SimpleDateFormat format = new SimpleDateFormat(getString(R.string.goods_product_mill_skill_date));
                    tvMillkill.setText(getString(R.string.goods_open_buy_one, "" + format.format(new Date(goodsDetailData.getSeckill_start_time_show() * 1000L))));
                }

                tvAddShopCar.setVisibility(View.GONE);
                tvNowBuy.setVisibility(View.VISIBLE);
                tvBuy.setVisibility(View.GONE);
            } else {
                tvAddShopCar.setVisibility(View.VISIBLE);
                tvNowBuy.setVisibility(View.GONE);
                tvBuy.setVisibility(View.VISIBLE);
                //判断会员是否有这个权限
                String levelname = goodsInfoData.getLevel_name();

                // The permission tip appears only when a level name is set and can_buy is false,
                // and the tip names that level.
                if (!TextUtils.isEmpty(levelname)) {
                    if (!goodsInfoData.isCan_buy()) {
                        tvProductPower.setVisibility(View.VISIBLE);
                        tvProductPower.setText(getString(R.string.goods_open_buy_need_power, levelname));
                    } else {
                        tvProductPower.setVisibility(View.GONE);
                    }
                } else {
                    tvProductPower.setVisibility(View.GONE);
                }
            }

            // Sellable products, seckill or normal, show the store, customer-service and cart
            // entries.
            tvCustomer.setVisibility(View.VISIBLE);
            tvStore.setVisibility(View.VISIBLE);

            rlShopCar.setVisibility(View.VISIBLE);
        }


        bottomView.setVisibility(View.VISIBLE);

        // Resets the order selection to this sku, its site and min_buy. A min_buy of 0 is stored
        // as 0 here, while the direct buy paths substitute 1.
        selectSkuId = goodsDetailData.getSku_id();
        selectNum = goodsDetailData.getMin_buy();
        siteId = goodsDetailData.getSite_id();

        // Row 0, type 1: the header row carrying the goods info, sku, shop, collect flag and VIP
        // info.
        GoodsMultiItemEntity goodsMultiItemEntity = new GoodsMultiItemEntity();
        goodsMultiItemEntity.setGoods_info(goodsInfoData);
        goodsMultiItemEntity.setGoods_sku_detail(goodsDetailData);
        goodsMultiItemEntity.setShop_info(goodsDetailModel.getShop_info());
        goodsMultiItemEntity.setIsCollect(collect);
        goodsMultiItemEntity.setVipInfoBean(vipInfoBean);
        goodsMultiItemEntity.setType(1);
        mDatas.add(goodsMultiItemEntity);

        // Row 1, type 2: the discount row, which opens the coupon dialog and has its own spacing
        // rule.
        GoodsMultiItemEntity goodsMultiItemEntity2 = new GoodsMultiItemEntity();
        goodsMultiItemEntity2.setManjianInfo(goodsManjianModel);
        goodsMultiItemEntity2.setGoods_sku_detail(goodsDetailData);
        goodsMultiItemEntity2.setType(2);
        mDatas.add(goodsMultiItemEntity2);

        // Row 2, type 3: the row the specification dialog refreshes after a selection.
        GoodsMultiItemEntity goodsMultiItemEntity3 = new GoodsMultiItemEntity();
        goodsMultiItemEntity3.setGoods_sku_detail(goodsDetailData);
        goodsMultiItemEntity3.setGoods_info(goodsInfoData);
        goodsMultiItemEntity3.setShop_info(goodsDetailModel.getShop_info());
        goodsMultiItemEntity3.setType(3);
        mDatas.add(goodsMultiItemEntity3);

        // Row 3, type 4: the anchor for tab 1.
        GoodsMultiItemEntity goodsMultiItemEntity4 = new GoodsMultiItemEntity();
        goodsMultiItemEntity4.setGoods_sku_detail(goodsDetailData);
        goodsMultiItemEntity4.setType(4);
        mDatas.add(goodsMultiItemEntity4);


        // A null list adds no rows and leaves evenuateCount at 0, so the later anchors start at
        // rows 6 and 7.
        if (goodsEvaluateModel.getList() != null) {
            evenuateCount = goodsEvaluateModel.getList().size();
            for (int i = 0; i < goodsEvaluateModel.getList().size(); i++) {
                GoodsMultiItemEntity goodsMultiItemEntity5 = new GoodsMultiItemEntity();
                goodsMultiItemEntity5.setEvaluateModel(goodsEvaluateModel.getList().get(i));
                goodsMultiItemEntity5.setType(5);
                mDatas.add(goodsMultiItemEntity5);
            }
        }

        GoodsMultiItemEntity goodsMultiItemEntity6 = new GoodsMultiItemEntity();
        goodsMultiItemEntity6.setGoods_sku_detail(goodsDetailData);
        // hasEvaluate is true only for a non-null model with a non-empty list.
        goodsMultiItemEntity6.setHasEvaluate(goodsEvaluateModel == null ? false : (goodsEvaluateModel.getList() == null ? false : (goodsEvaluateModel.getList().size() == 0 ? false : true)));//判断此商品是否有评价
        goodsMultiItemEntity6.setType(6);
        mDatas.add(goodsMultiItemEntity6);


        GoodsMultiItemEntity goodsMultiItemEntity7 = new GoodsMultiItemEntity();
        goodsMultiItemEntity7.setShop_info(goodsDetailModel.getShop_info());
        goodsMultiItemEntity7.setStoreRecommend(homeRecommendBean);
        goodsMultiItemEntity7.setType(7);
        mDatas.add(goodsMultiItemEntity7);


        // Type 8 sits at row 6 + evenuateCount and is the anchor for tab 2.
        GoodsMultiItemEntity goodsMultiItemEntity8 = new GoodsMultiItemEntity();
        goodsMultiItemEntity8.setGoods_info(goodsInfoData);
        goodsMultiItemEntity8.setType(8);
        mDatas.add(goodsMultiItemEntity8);


        // Type 9 carries no data; it sits at row 7 + evenuateCount and is the anchor for the last
        // tab.
        GoodsMultiItemEntity goodsMultiItemEntity9 = new GoodsMultiItemEntity();
        goodsMultiItemEntity9.setType(9);
        mDatas.add(goodsMultiItemEntity9);

        if (homeRecommendBean.getList() != null)
            for (int k = 0; k < homeRecommendBean.getList().size(); k++) {
                GoodsMultiItemEntity goodsMultiItemEntity16 = new GoodsMultiItemEntity();
                goodsMultiItemEntity16.setRecommendBean(homeRecommendBean.getList().get(k));
                goodsMultiItemEntity16.setType(16);
                mDatas.add(goodsMultiItemEntity16);
            }


        // A single full refresh, since every row was appended in this call.
        goodsDetailAdapter.notifyDataSetChanged();

    }

    /**
     * Holds the most recent popup so onClick can dismiss it before navigating.
     */
    CustomPopWindow customPopWindow;

    /**
     * 显示更多菜单弹窗
     */
    private void showPopopWindow() {

        // Builds a new popup on each call, wires its five items to onClick, and shows it 20 px
        // below ibRight.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
        contentView.findViewById(R.id.menuMessage).setOnClickListener(this);
        contentView.findViewById(R.id.menuHome).setOnClickListener(this);
        contentView.findViewById(R.id.menuSearch).setOnClickListener(this);
        contentView.findViewById(R.id.menuGuanzhu).setOnClickListener(this);
        contentView.findViewById(R.id.menuZuji).setOnClickListener(this);

        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .create()
                .showAsDropDown(ibRight, 0, 20);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Lets the Jzvd player handle Back first; the page closes only when the player does not
        // consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases Jzvd players whenever the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onClick(View view) {
        // A fresh Intent is created first so the action-based branches start clean, and the popup
        // is dismissed before any navigation.
        intent = new Intent();
        if (customPopWindow != null) {
            customPopWindow.dissmiss();
        }
        int viewID = view.getId();
        if (viewID == R.id.menuMessage) { //消息
            if (TextUtils.isEmpty((AppConfig.getAppConfig().getProperty(GoodsDetailActivity.this, "user_id")))) {
                intent.setAction("com.bingxin.loginactivity_lyg");
                startActivity(intent);
            } else {
                intent.setAction("com.bingxin.newMassageActivity_lyg");
                startActivity(intent);
            }
        } else if (viewID == R.id.menuHome) { //首页
            // Home posts an EventBus message and closes this page instead of starting a new
            // screen.
            EventBus.getDefault().post(new MessageEvent("CouponCallback", "GoShop"));
            finish();
        } else if (viewID == R.id.menuSearch) { //搜索
            startActivity(SearchActivity.class);
        } else if (viewID == R.id.menuGuanzhu) {//已关注
            if (TextUtils.isEmpty((AppConfig.getAppConfig().getProperty(GoodsDetailActivity.this, "user_id")))) {
                intent.setAction("com.bingxin.loginactivity_lyg");
                startActivity(intent);
            } else {
                startActivity(GoodsShopFavoritesActivity.class);
            }
        } else if (viewID == R.id.menuZuji) {//我的足记
            if (TextUtils.isEmpty((AppConfig.getAppConfig().getProperty(GoodsDetailActivity.this, "user_id")))) {
                intent.setAction("com.bingxin.loginactivity_lyg");
                startActivity(intent);
            } else {
                startActivity(BrowseLActivity.class);
            }
        }
    }

    /**
     * Replaced by a new dialog on each tap of the discount row.
     */
    CouponDialog couponDialog = null;
    /**
     * Row last touched by a child click. The collect callbacks write their results into it.
     */
    GoodsMultiItemEntity selectDetail;
}
