/*
 * Shows a shop's home page as one RecyclerView in a two-column grid. Rows are built in a fixed
 * order: a coupon row, one full-width row per recommended item, a divider row, then the goods
 * grid. Pull-to-refresh runs three requests in parallel and rebuilds the whole list. Load-more and
 * any sort change only re-request the goods list, using the current page, mSort and mOrder fields.
 * Sort tabs appear both as a floating bar in this fragment and as views held by the adapter, and
 * each handler updates both sets so they stay in step.
 */
package com.bx.shopMall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.ShopSelectedAdapter;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.bean.GoodsListBean;
import com.bx.shopMall.bean.HomeRecommendBean;
import com.bx.shopMall.bean.ShopCouponListBean;
import com.bx.shopMall.bean.ShopDataBean;
import com.bx.shopMall.bean.ShopInfoBean;
import com.bx.shopMall.bean.ShopSelectorMultiItemEntity;
import com.bx.shopMall.event.MassageEvent;
import com.bx.shopMall.interfaces.OnOtherNavListener;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.view.decoration.UniversalItemDecoration;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.api.Constants;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ShopSelectedFragment extends BaseFragment {

    private SmartRefreshLayout smartRl;
    private RecyclerView       recyclerView;
    /**
     * Backing list handed to the adapter. Every change here is followed by notifyDataSetChanged,
     * and the span lookup and decoration read it by adapter position, so positions must match it
     * exactly.
     */
    private List<ShopSelectorMultiItemEntity> shopSelectorMultiItemEntities = new ArrayList<>();
    /**
     * Recommended items from the last full refresh. It is kept the same size as the
     * TYPE_SELECT_GOODS rows, because the decoration and the scroll listener use its size to
     * locate the divider row and the first goods cell.
     */
    private List<HomeRecommendBean.ListBean>  recommendBeanList             = new ArrayList<>();
    /**
     * Copy of the last non-empty coupon response; an empty response leaves the previous contents
     * in place.
     */
    private List<ShopCouponListBean> couponList = new ArrayList<>();
    private ShopSelectedAdapter shopSelectedAdapter;
    /**
     * Number of rows in front of the goods grid, that is the coupon row, the recommended rows and
     * the divider row; setHomeData sets it. Its parity picks which goods positions form the left
     * column.
     */
    private int                 evenuateCount = 2;
    private ShopInfoBean       shopInfoBean;

    /**
     * Sort direction sent as "sort", either "desc" or "asc". It is kept so that load-more pages
     * use the same sort as the page before.
     */
    private String mSort = "desc";

    /**
     * Order key sent as "order": empty for the recommended tab, otherwise "sale_num",
     * "create_time" or "discount_price".
     */
    private String mOrder = "";
    /**
     * True until the first initView pass finishes, so listeners, the adapter and the layout
     * manager are set up only once on this instance.
     */
    private boolean isLoad = true;
    /**
     * Toggle state for the sales and price tabs. When the flag is true, the next tap sorts
     * descending and clears the flag; the tap after that sorts ascending and sets it again.
     */
    boolean isSale = true;
    boolean isPrice = true;
    private LinearLayout shopTab;
    private TextView tv_recommend_search;
    private TextView tv_sale_num_search;
    private TextView tvNewGoods;
    private TextView tv_price_search;
    private View ll_nodata;

    @Override
    protected int initContentView() {
        return R.layout.fragment_shop_selected;
    }

    @Override
    public void initView(View view) {
        // Finds the views, then on the first pass wires refresh and load-more, the grid layout,
        // item spacing, the adapter callback and the scroll listener. The four tab click bindings
        // at the end are made on every call.
        super.initView(view);
        smartRl = mView.findViewById(R.id.smartRl);
        recyclerView = mView.findViewById(R.id.recyclerView);
        shopTab = mView.findViewById(R.id.shopTab);
        tv_recommend_search = mView.findViewById(R.id.tv_recommend_search);
        tv_sale_num_search = mView.findViewById(R.id.tv_sale_num_search);
        tvNewGoods = mView.findViewById(R.id.tvNewGoods);
        tv_price_search = mView.findViewById(R.id.tv_price_search);
        ll_nodata = mView.findViewById(R.id.ll_nodata);
        if (isLoad) {
            // Every request reads site_id from this bean, so both refresh callbacks below do
            // nothing when the argument is missing.
            shopInfoBean = (ShopInfoBean) getArguments().getSerializable("shopInfoBean");
            smartRl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    if (shopInfoBean != null) {
                        page++;
                        isRefresh = false;
                        loadRecommendList(mSort,mOrder);
                    }
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (shopInfoBean != null) {
                        page = 1;
                        isRefresh = true;
                        loadData();
                    }
                }
            });
            smartRl.autoRefresh();
            shopSelectedAdapter = new ShopSelectedAdapter(shopSelectorMultiItemEntities);
            recyclerView.setAdapter(shopSelectedAdapter);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            // The coupon, recommended and divider rows span both columns and each goods cell takes
            // one; any other type falls through with span 0.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int res = 0;
                    switch (shopSelectorMultiItemEntities.get(position).getItemType()) {
                        case ShopSelectorMultiItemEntity.TYPE_COUPON:
                            res = 2;
                            break;
                        case ShopSelectorMultiItemEntity.TYPE_SELECT_GOODS:
                            res = 2;
                            break;
                        case ShopSelectorMultiItemEntity.TYPE_NAV:
                            res = 2;
                            break;
                        case ShopSelectorMultiItemEntity.TYPE_GOODS:
                            res = 1;
                            break;
                    }
                    return res;
                }
            });
            recyclerView.addItemDecoration(new UniversalItemDecoration() {
                @Override
                public Decoration getItemOffsets(int position) {
                    ColorDecoration decoration = new ColorDecoration();


                    ShopSelectorMultiItemEntity entity = shopSelectorMultiItemEntities.get(position);
                    switch (entity.getItemType()) {
                        case ShopSelectorMultiItemEntity.TYPE_COUPON:
                            break;
                        case ShopSelectorMultiItemEntity.TYPE_SELECT_GOODS:
                            decoration.top = getResources().getDimensionPixelOffset(R.dimen.dp10);
                            // The coupon row is at 0 and recommended rows at 1 to n, so a position
                            // equal to the list size is the last recommended row. With 3 items,
                            // position 3 gets the extra bottom gap.
                            if (position == recommendBeanList.size()) {
                                decoration.bottom = getResources().getDimensionPixelOffset(R.dimen.dp10);
                            }
                            break;
                        case ShopSelectorMultiItemEntity.TYPE_NAV:
                            break;
                        case ShopSelectorMultiItemEntity.TYPE_GOODS:

                            decoration.bottom = getResources().getDimensionPixelOffset(R.dimen.dp10);
                            decoration.top = getResources().getDimensionPixelOffset(R.dimen.dp6);


                            // shift the column parity when the item count before the grid is odd
                            if (
                                    ((evenuateCount + 10) % 2) == 0
                            ) {
                                // Even evenuateCount: for example, coupon, 3 recommended and
                                // divider make 6 rows, so the first goods cell is at 6. Even
                                // positions are then the left column and get the wider left
                                // gutter.
                                if (position % 2 == 0) {
                                    //left
                                    decoration.left = getResources().getDimensionPixelSize(R.dimen.dp8);
                                    //right
                                    decoration.right = getResources().getDimensionPixelSize(R.dimen.dp4);
                                } else {
                                    //left
                                    decoration.left = getResources().getDimensionPixelSize(R.dimen.dp4);
                                    //right
                                    decoration.right = getResources().getDimensionPixelSize(R.dimen.dp8);
                                }
                            } else {
                                // Odd evenuateCount: for example, 5 leading rows put the first
                                // goods cell at 5, and (5 + 1) % 2 == 0 marks it as the left
                                // column.
                                if ((position + 1) % 2 == 0) {
                                    //left
                                    decoration.left = getResources().getDimensionPixelSize(R.dimen.dp8);
                                    //right
                                    decoration.right = getResources().getDimensionPixelSize(R.dimen.dp4);
                                } else {
                                    //left
                                    decoration.left = getResources().getDimensionPixelSize(R.dimen.dp4);
                                    //right
                                    decoration.right = getResources().getDimensionPixelSize(R.dimen.dp8);
                                }
                            }

                            break;
                    }
                    return decoration;
                }


            });
            recyclerView.setLayoutManager(layoutManager);
            // The adapter's own sort bar reports the order key and direction through this
            // callback, in that argument order. Both values are stored so that later load-more
            // pages keep them, and the goods list restarts at page 1. Tab colours are not touched
            // here.
            shopSelectedAdapter.setOnOtherNavListener(new OnOtherNavListener() {
                @Override
                public void otherListener(String order, String sort) {
                    isRefresh = true;
                    page = 1;
                    mSort = sort;
                    mOrder = order;
                    loadRecommendList(sort,order);
                }
            });
            // Cleared only after all one-time setup above, so a later initView call on this
            // instance skips straight to the click bindings.
            isLoad = false;


            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // On each scroll, posts a sticky event whose message depends on whether the
                    // list has left its first row, so a subscriber sees the latest state even if
                    // it registers later. The floating tab bar is then shown or hidden.
                    super.onScrolled(recyclerView, dx, dy);
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    Log.e("sss",layoutManager.findFirstVisibleItemPosition()+"");
                    if (layoutManager.findFirstVisibleItemPosition()>=1){
                        MassageEvent massageEvent = new MassageEvent<>();
                        massageEvent.setMsg("ShopSelected");
                        EventBus.getDefault().postSticky(massageEvent);
                    }else {
                        MassageEvent massageEvent = new MassageEvent<>();
                        massageEvent.setMsg("ShopSelectedFragment");
                        EventBus.getDefault().postSticky(massageEvent);
                    }
                    int visibleItemCount = 1;

                    // The tab bar shows only once the first visible row is past the coupon row,
                    // every recommended item and the divider row. For example, with coupons and 3
                    // recommended items the rows are coupon 0, recommended 1 to 3 and divider 4,
                    // so the tab appears when position 5 (the first goods cell) is at the top.
                    // The coupon row is always present, even when couponList is empty.
                    if (layoutManager.findFirstVisibleItemPosition() >= visibleItemCount + recommendBeanList.size() + 1) {
                        Log.e("sss","show");
                        shopTab.setVisibility(View.VISIBLE);
                    } else {
                        Log.e("sss","hide");
                        shopTab.setVisibility(View.GONE);
                    }
                }
            });
        }
        // throttleFirst passes only the first click in each two-second window, so rapid taps
        // cannot start several page-1 reloads.
        RxView.clicks(tv_recommend_search).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
             resommend();
        });
        RxView.clicks(tv_sale_num_search).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            sale();
        });
        RxView.clicks(tvNewGoods).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
           newGoods();
        });
        RxView.clicks(tv_price_search).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            price();
        });
    }
    /**
     * Toggles the price sort: the first tap sorts by "discount_price" descending with the
     * right-pointing arrow, and the next tap sorts ascending with the left arrow. The sales arrow
     * goes back to neutral, but isSale keeps its state.
     */
    private void price() {
        if (isPrice) {
            mSort = "desc";
            tv_sale_num_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
            tv_price_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_right), null);
            shopSelectedAdapter.tv_sale_num_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
            shopSelectedAdapter.tv_price_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_right), null);
            isPrice = false;
        } else {
            mSort = "asc";
            tv_sale_num_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
            tv_price_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_left), null);
            shopSelectedAdapter.tv_sale_num_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
            shopSelectedAdapter.tv_price_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_left), null);
            isPrice = true;
        }
        // Sets page 1 with isRefresh true, so loadRecommendList replaces the goods rows instead of
        // appending to them.
        mOrder = "discount_price";
        isRefresh = true;
        page = 1;
        tv_recommend_search.setTextColor(getActivity().getResources().getColor(R.color.black28));
        tv_sale_num_search.setTextColor(getActivity().getResources().getColor(R.color.black28));
        tvNewGoods.setTextColor(getActivity().getResources().getColor(R.color.black28));
        // The active tab is drawn in the highlight colour and the other three in the normal
        // colour, in the floating bar and in the adapter's bar alike.
        tv_price_search.setTextColor(getActivity().getResources().getColor(R.color.color_FF2D52));

        shopSelectedAdapter.tv_recommend_search.setTextColor(getActivity().getResources().getColor(R.color.black28));
        shopSelectedAdapter.tv_sale_num_search.setTextColor(getActivity().getResources().getColor(R.color.black28));
        shopSelectedAdapter.tvNewGoods.setTextColor(getActivity().getResources().getColor(R.color.black28));
        shopSelectedAdapter.tv_price_search.setTextColor(getActivity().getResources().getColor(R.color.color_FF2D52));

        loadRecommendList(mSort,mOrder);
    }

    /**
     * Sorts by "create_time" descending with no toggle. Both direction arrows are reset, and the
     * goods list restarts at page 1.
     */
    private void newGoods() {
        mSort = "desc";
        mOrder = "create_time";
        isRefresh = true;
        page = 1;
        //给textVew字体颜色
        tv_recommend_search.setTextColor(getActivity().getResources().getColor(R.color.black28));
        tv_sale_num_search.setTextColor(getActivity().getResources().getColor(R.color.black28));
        tvNewGoods.setTextColor(getActivity().getResources().getColor(R.color.color_FF2D52));
        tv_price_search.setTextColor(getActivity().getResources().getColor(R.color.black28));

        shopSelectedAdapter.tv_recommend_search.setTextColor(getActivity().getResources().getColor(R.color.black28));
        shopSelectedAdapter.tv_sale_num_search.setTextColor(getActivity().getResources().getColor(R.color.black28));
        shopSelectedAdapter.tvNewGoods.setTextColor(getActivity().getResources().getColor(R.color.color_FF2D52));
        shopSelectedAdapter.tv_price_search.setTextColor(getActivity().getResources().getColor(R.color.black28));

        tv_sale_num_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
        tv_price_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
        shopSelectedAdapter.tv_sale_num_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
        shopSelectedAdapter.tv_price_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
        loadRecommendList(mSort,mOrder);
    }

    /**
     * Same toggle pattern as price() for the "sale_num" order: descending on one tap and ascending
     * on the next. The price arrow goes back to neutral, but isPrice keeps its state.
     */
    private void sale() {
        if (isSale) {
            mSort = "desc";
            isSale = false;
            tv_price_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
            tv_sale_num_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_right), null);
            shopSelectedAdapter.tv_price_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
            shopSelectedAdapter.tv_sale_num_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_right), null);
        } else {
            isSale = true;
            mSort = "asc";
            tv_price_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
            tv_sale_num_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_left), null);
            shopSelectedAdapter.tv_price_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
            shopSelectedAdapter.tv_sale_num_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_left), null);

        }
        mOrder = "sale_num";
        isRefresh = true;
        page = 1;
        tv_recommend_search.setTextColor(getActivity().getResources().getColor(R.color.black28));
        tv_sale_num_search.setTextColor(getActivity().getResources().getColor(R.color.color_FF2D52));
        tvNewGoods.setTextColor(getActivity().getResources().getColor(R.color.black28));
        tv_price_search.setTextColor(getActivity().getResources().getColor(R.color.black28));


        shopSelectedAdapter.tv_recommend_search.setTextColor(getActivity().getResources().getColor(R.color.black28));
        shopSelectedAdapter.tv_sale_num_search.setTextColor(getActivity().getResources().getColor(R.color.color_FF2D52));
        shopSelectedAdapter.tvNewGoods.setTextColor(getActivity().getResources().getColor(R.color.black28));
        shopSelectedAdapter.tv_price_search.setTextColor(getActivity().getResources().getColor(R.color.black28));
        loadRecommendList(mSort,mOrder);
    }

    /**
     * Goes back to the recommended default: an empty order key sorted descending, both arrows
     * neutral, and the goods list restarted at page 1.
     */
    private void resommend() {
        mSort = "desc";
        mOrder = "";
        isRefresh = true;
        page = 1;

        tv_sale_num_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
        tv_price_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
        shopSelectedAdapter.tv_sale_num_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
        shopSelectedAdapter.tv_price_search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);

        tv_recommend_search.setTextColor(getActivity().getResources().getColor(R.color.color_FF2D52));
        tv_sale_num_search.setTextColor(getActivity().getResources().getColor(R.color.black28));
        tvNewGoods.setTextColor(getActivity().getResources().getColor(R.color.black28));
        tv_price_search.setTextColor(getActivity().getResources().getColor(R.color.black28));

        shopSelectedAdapter.tv_recommend_search.setTextColor(getActivity().getResources().getColor(R.color.color_FF2D52));
        shopSelectedAdapter.tv_sale_num_search.setTextColor(getActivity().getResources().getColor(R.color.black28));
        shopSelectedAdapter.tvNewGoods.setTextColor(getActivity().getResources().getColor(R.color.black28));
        shopSelectedAdapter.tv_price_search.setTextColor(getActivity().getResources().getColor(R.color.black28));
        loadRecommendList(mSort,mOrder);
    }

    /**
     * Claims one coupon type by its coupon_type_id. Any non-null response counts as success: it
     * shows a toast and reloads the coupon row so the new state appears. Errors only show the
     * server message, or an empty toast when the message is null.
     */
    private void receiveCoupon(ShopCouponListBean shopCouponListBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("coupon_type_id", shopCouponListBean.getCoupon_type_id());
        AppApiService.getInstance().receiveCoupon(map, new NetObserver<BaseResponse<String>>(getActivity(),true) {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                if (stringBaseResponse != null) {
                        Toast.makeText(context, R.string.toast_get_youhuijuan_success , Toast.LENGTH_SHORT).show();
                        loadCouponList();
                }
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message == null ? "" : message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Re-requests the coupon list and replaces only the coupon row, leaving the recommended rows
     * and goods rows untouched.
     */
    private void loadCouponList() {
        Map<String, Object> map = new HashMap<>();
        // Always asks for the first coupon page, the same page that loadData shows.
        map.put("page", 1);
        map.put("page_size", size);
        map.put("site_id", shopInfoBean.getSite_id());
        AppApiService.getInstance().shopCouponList(map, new NetObserver<BaseResponse<List<ShopCouponListBean>>>(getActivity(),true) {


            @Override
            public void onSuccess(BaseResponse<List<ShopCouponListBean>> listBaseResponse) {
                if (listBaseResponse != null) {
                    List<ShopCouponListBean> list = listBaseResponse.getData();
                    // Drops the old coupon entry and inserts the new one at index 0, keeping the
                    // coupon row first, which the decoration and the scroll offsets depend on. The
                    // data is used whatever the response code is.
                    removeCouponData();
                    ShopSelectorMultiItemEntity shopRecommendBean = new ShopSelectorMultiItemEntity();
                    shopRecommendBean.setShopCouponListBean(list);
                    shopRecommendBean.setType(ShopSelectorMultiItemEntity.TYPE_COUPON);
                    shopSelectorMultiItemEntities.add(0, shopRecommendBean);
                    shopSelectedAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.e("", "");
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Removes every entry whose item type is 1.
     */
    void removeCouponData() {
        for (Iterator<ShopSelectorMultiItemEntity> iterator = shopSelectorMultiItemEntities.iterator(); iterator.hasNext(); ) {
            ShopSelectorMultiItemEntity shopSelectorMultiItemEntity = iterator.next();
            if (shopSelectorMultiItemEntity.getItemType() == 1) {
                iterator.remove();
                shopSelectorMultiItemEntities.remove(shopSelectorMultiItemEntity);
            }
        }
    }

    /**
     * Removes every entry whose item type is 4.
     */
    void removeRecommendData() {
        for (Iterator<ShopSelectorMultiItemEntity> iterator = shopSelectorMultiItemEntities.iterator(); iterator.hasNext(); ) {
            ShopSelectorMultiItemEntity shopSelectorMultiItemEntity = iterator.next();
            if (shopSelectorMultiItemEntity.getItemType() == 4) {
                iterator.remove();
                shopSelectorMultiItemEntities.remove(shopSelectorMultiItemEntity);
            }
        }
    }

    /**
     * Requests one page of goods using the given sort and order. On a refresh with a non-empty
     * result, type-4 entries are removed first and the new goods are then appended at the end.
     * When the result is empty, the rows already shown stay as they are.
     */
    private void loadRecommendList(String sMort,String mOrder) {
        Map<String, Object> map = new HashMap<>();
        map.put("site_id", shopInfoBean.getSite_id());
        map.put("sort", sMort);
        map.put("order", mOrder);
        map.put("page", page);
        map.put("page_size", size);
        AppApiService.getInstance().homeGoodsList(map, new NetObserver<BaseResponse<GoodsListBean>>(getContext(),true) {

            @Override
            public void onSuccess(BaseResponse<GoodsListBean> goodsListBeanBaseResponse) {
                // A non-zero code skips both the list change and notifyDataSetChanged;
                // finishRefresh still runs, so the spinner always stops.
                if (goodsListBeanBaseResponse!=null&&goodsListBeanBaseResponse.getCode()==0){
                    GoodsListBean goodsListBean = goodsListBeanBaseResponse.getData();
                    if (goodsListBean!=null&&goodsListBean.getList()!=null&&goodsListBean.getList().size()>0){
                        if (isRefresh){
                            removeRecommendData();
                        }
                        List<GoodsListBean.ListBean> listBeans = goodsListBean.getList();
                        for (Iterator<GoodsListBean.ListBean> iterator = listBeans.iterator(); iterator.hasNext(); ) {
                            GoodsListBean.ListBean listBean = iterator.next();
                            ShopSelectorMultiItemEntity shopRecommendBean = new ShopSelectorMultiItemEntity();
                            shopRecommendBean.setGoodsListBean(listBean);
                            shopRecommendBean.setType(ShopSelectorMultiItemEntity.TYPE_GOODS);
                            shopSelectorMultiItemEntities.add(shopRecommendBean);
                        }
                    }
                    shopSelectedAdapter.notifyDataSetChanged();
                }

                finishRefresh();
            }

            @Override
            public void onError(int code, String message) {

                finishRefresh();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Full reload: builds the coupon, recommended and goods requests with the current page, sort
     * and order. It then zips them so the three results arrive together as one ShopDataBean.
     */
    private void loadData() {
        Map<String, Object> couponParams = new HashMap<>();
        couponParams.put("page", page);
        couponParams.put("page_size", size);
        couponParams.put("site_id", shopInfoBean.getSite_id());
        Observable<BaseResponse<List<ShopCouponListBean>>> shopCouponListBeanBaseResponse = AppApiService.getInstance().shopCouponList(couponParams);
        Map<String, Object> recommentParams = new HashMap<>();
        recommentParams.put("page", page);
        recommentParams.put("page_size", size);
        recommentParams.put("is_recommand", 1);
        recommentParams.put("site_id", shopInfoBean.getSite_id());
        Observable<BaseResponse<HomeRecommendBean>> homeRecommendBeanBaseResponse = AppApiService.getInstance().homeRecommendGoods(recommentParams);

        Map<String, Object> map = new HashMap<>();
        map.put("site_id", shopInfoBean.getSite_id());
        map.put("sort", mSort);
        map.put("order", mOrder);
        map.put("page", page);
        map.put("page_size", size);
        Observable<BaseResponse<GoodsListBean>> observable = AppApiService.getInstance().homeGoodsList(map);
        // zip emits only after all three requests reply. If any of them fails, the error consumer
        // runs instead and the rows stay as they were. The subscription is stored in the inherited
        // disposable field.
        disposable = Observable.zip(shopCouponListBeanBaseResponse, homeRecommendBeanBaseResponse, observable,
                new Function3<BaseResponse<List<ShopCouponListBean>>, BaseResponse<HomeRecommendBean>, BaseResponse<GoodsListBean>, ShopDataBean>() {
                    @Override
                    public ShopDataBean apply(BaseResponse<List<ShopCouponListBean>> listBaseResponse,
                                              BaseResponse<HomeRecommendBean> homeRecommendBeanBaseResponse,
                                              BaseResponse<GoodsListBean> listBaseResponse2) throws Exception {
                        ShopDataBean shopDataBean = new ShopDataBean();
                        // Runs on the io scheduler before observeOn, so only the responses are
                        // collected here. couponList and recommendBeanList are filled on the main
                        // thread in the consumer below.
                        List<ShopCouponListBean> finalListBean = listBaseResponse.getData();
                        shopDataBean.setCouponListBeans(finalListBean);
                        HomeRecommendBean homeRecommendBean = homeRecommendBeanBaseResponse.getData();
                        shopDataBean.setHomeRecommendBean(homeRecommendBean);

                        GoodsListBean goodsListBean = listBaseResponse2.getData();
                        shopDataBean.setGoodsListBean(goodsListBean);
                        return shopDataBean;
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShopDataBean>() {


                    @Override
                    public void accept(ShopDataBean shopDataBean) throws Exception {
                        // couponList is replaced only when the new data is non-empty.
                        // recommendBeanList always follows the recommended rows being built.
                        List<ShopCouponListBean> finalListBean = shopDataBean.getCouponListBeans();
                        if (finalListBean != null && finalListBean.size() > 0) {
                            couponList.clear();
                            couponList.addAll(finalListBean);
                        }
                        HomeRecommendBean homeRecommendBean = shopDataBean.getHomeRecommendBean();
                        recommendBeanList.clear();
                        if (homeRecommendBean != null && homeRecommendBean.getList() != null) {
                            recommendBeanList.addAll(homeRecommendBean.getList());
                        }
                        // The whole row list is rebuilt from scratch, so the positions the
                        // decoration and scroll listener rely on always match recommendBeanList as
                        // just filled.
                        shopSelectorMultiItemEntities.clear();
                        setHomeData(shopDataBean);
                        shopSelectedAdapter.notifyDataSetChanged();
                        finishRefresh();
                    }
                }, new Consumer<Throwable>() {
                    // On failure only the refresh state and the empty view are updated; the lists
                    // are left untouched.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        finishRefresh();
                    }
                });
    }


    @SuppressLint("NewApi")
    @Override
    protected void onEvent(MassageEvent<?> event) {
        super.onEvent(event);
        if (event.getMsg().equals("ShopSelectedAdapter")) {
            // Claiming a coupon needs a logged-in user; with an empty user id, the activity for
            // that intent action is started and nothing is claimed.
            if (TextUtils.isEmpty(Constants.getUserId())) {
                startActivity(new Intent("com.bingxin.loginactivity_lyg"));
                return;
            }
            ShopCouponListBean listBean = (ShopCouponListBean) event.getData();
            if (listBean != null) {
                receiveCoupon(listBean);
            }
        }
        if (event.getMsg().equals("tv_recommend_search")) {
            resommend();
        }
        if (event.getMsg().equals("tv_sale_num_search")) {
            sale();
        }
        if (event.getMsg().equals("tvNewGoods")) {
            newGoods();
        }
        if (event.getMsg().equals("tv_price_search")) {
            price();
        }
    }

    /**
     * Called on every network result, success or failure. It shows the empty view when the adapter
     * has no rows and the list otherwise, then stops the refresh and load-more animations.
     */
    private void finishRefresh(){
        if (shopSelectedAdapter!=null&&shopSelectedAdapter.getData()!=null&&shopSelectedAdapter.getData().size()>0){
            ll_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            ll_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        if (smartRl != null) {
            smartRl.finishRefresh();
            smartRl.finishLoadMore();
        }
    }





    /**
     * Appends rows to the already-cleared list in display order. The coupon row is added even when
     * the coupon data is null, then one row per recommended item and then the divider. For
     * example, 2 recommended items fill positions 0 to 3, evenuateCount becomes 4 and goods start
     * at position 4.
     */
    private void setHomeData(ShopDataBean shopDataBean) {
        ShopSelectorMultiItemEntity couponEntity = new ShopSelectorMultiItemEntity();
        couponEntity.setShopCouponListBean(shopDataBean.getCouponListBeans());
        couponEntity.setType(ShopSelectorMultiItemEntity.TYPE_COUPON);
        shopSelectorMultiItemEntities.add(couponEntity);
        List<HomeRecommendBean.ListBean> recommendBeans = shopDataBean.getHomeRecommendBean() != null && shopDataBean.getHomeRecommendBean().getList() != null
                ? shopDataBean.getHomeRecommendBean().getList() : new ArrayList<HomeRecommendBean.ListBean>();
        for (Iterator<HomeRecommendBean.ListBean> iterator = recommendBeans.iterator(); iterator.hasNext(); ) {
            HomeRecommendBean.ListBean recommendBean = iterator.next();
            ShopSelectorMultiItemEntity shopRecommendBean = new ShopSelectorMultiItemEntity();
            shopRecommendBean.setListBean(recommendBean);
            shopRecommendBean.setType(ShopSelectorMultiItemEntity.TYPE_SELECT_GOODS);
            shopSelectorMultiItemEntities.add(shopRecommendBean);
        }

        //猜你喜欢分割线推荐
        ShopSelectorMultiItemEntity recommendTop = new ShopSelectorMultiItemEntity();
        recommendTop.setType(ShopSelectorMultiItemEntity.TYPE_NAV);
        shopSelectorMultiItemEntities.add(recommendTop);
        // Taken after the divider and before any goods, so it counts exactly the rows in front of
        // the grid, which is the value the goods-column parity check needs.
        evenuateCount = shopSelectorMultiItemEntities.size();
        List<GoodsListBean.ListBean> list = shopDataBean.getGoodsListBean() != null && shopDataBean.getGoodsListBean().getList() != null
                ? shopDataBean.getGoodsListBean().getList() : new ArrayList<GoodsListBean.ListBean>();

        // A null goods list or list body is treated as empty, so the grid is simply left without
        // cells.
        for (Iterator<GoodsListBean.ListBean> iterator = list.iterator(); iterator.hasNext(); ) {
            GoodsListBean.ListBean listBean = iterator.next();
            ShopSelectorMultiItemEntity entity = new ShopSelectorMultiItemEntity();
            entity.setGoodsListBean(listBean);
            entity.setType(ShopSelectorMultiItemEntity.TYPE_GOODS);
            shopSelectorMultiItemEntities.add(entity);
        }

    }


}
