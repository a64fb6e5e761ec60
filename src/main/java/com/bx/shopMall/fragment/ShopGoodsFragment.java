/*
 * Shows a shop's goods in a pull-to-refresh, paged list that the user can switch between a
 * single-column list and a two-column grid. initView reads the shop from the fragment arguments,
 * builds the tab bar and the list adapter, and starts an automatic refresh. Refresh and load-more
 * set the page and refresh flag and call loadGoodsData, which sends page, page_size, site_id, sort
 * and order to the goods list service. Both adapters are built on the same listBeans list, so one
 * fetch feeds whichever layout is showing. Tabs pick the sort and order values and reload from
 * page one, and finishRefresh switches between the list and the empty view and stops the refresh
 * and load-more indicators.
 */
package com.bx.shopMall.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.ShopGoodsAdapter;
import com.bx.shopMall.adapter.ShopGoodsVerAdapter;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.bean.GoodsListBean;
import com.bx.shopMall.bean.ShopInfoBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.util.UniversalItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that expects a Serializable ShopInfoBean under the "shopInfoBean" argument;
 * getArguments() is dereferenced without a check, so it must be created with arguments set.
 */
public class ShopGoodsFragment extends BaseFragment {

    /**
     * Both decorations are kept as fields so the layout toggle can remove the current one before
     * adding the other; otherwise their offsets would stack on each item.
     */
    UniversalItemDecoration gridDecoration;
    UniversalItemDecoration listDecoration;
    TabLayout tabLayout;
    RecyclerView recyclerView;
    ImageView viewIv;
    private ShopGoodsAdapter shopGoodsAdapter;

    private ShopGoodsVerAdapter shopGoodsVerAdapter;
    SmartRefreshLayout smartRl;

    /**
     * The tab index picks the order value in onTabSelected: 0 sends an empty order, 1 "sale_num",
     * 2 "create_time" and 3, the price tab, "discount_price".
     */
    private String[] mTitles = {"推荐","销量","新品","价格"};
    /**
     * Backing list shared by both adapters; loadGoodsData clears or appends to it and then
     * notifies the adapters.
     */
    List<GoodsListBean.ListBean> listBeans = new ArrayList<>();
    private ShopInfoBean shopInfoBean;
    /** 0：横版 1：竖版*/
    private int currentMode = 0;
    /**
     * Sent as the "sort" parameter, either "asc" or "desc"; order is sent as the field name to
     * sort by.
     */
    private String sort="desc";//asc升序 desc降序,
    private String order="";
    /**
     * When true, the next selection of the price tab sorts descending; each selection or
     * reselection of that tab flips it.
     */
    private boolean priceSort = true;
    private int evenuateCount =2;
    /**
     * Set false at the end of the first setup, so a later initView call on this instance only
     * looks up views again and skips adapter, listener and refresh setup.
     */
    private boolean isLoad = true;
    /**
     * Empty-state view, shown by finishRefresh when the active adapter has no items.
     */
    View view_no_data;


    @Override
    protected int initContentView() {
        return R.layout.fragment_shop_goods;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
            tabLayout = view.findViewById(R.id.tabLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            viewIv = view.findViewById(R.id.viewIv);
            smartRl = view.findViewById(R.id.smartRl);
            view_no_data = view.findViewById(R.id.ll_nodata);
            if (isLoad) {
                shopInfoBean = (ShopInfoBean) getArguments().getSerializable("shopInfoBean");
                // Tabs are only built when none exist yet, so a repeated call does not add a
                // second set of four.
                if (tabLayout.getTabCount() == 0) {
                    initTabLayoutData();
                }
                shopGoodsAdapter = new ShopGoodsAdapter(R.layout.shop_goods_item_view, listBeans);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(shopGoodsAdapter);

                // List mode gives every item a top offset from the dp10 dimension and no side
                // offsets.
                listDecoration = new UniversalItemDecoration() {
                    public Decoration getItemOffsets(int position) {
                        ColorDecoration decoration = new ColorDecoration();
                        decoration.top = getResources().getDimensionPixelSize(R.dimen.dp10);
                        return decoration;
                    }
                };

                recyclerView.addItemDecoration(listDecoration);

                // Looks up the tapped goods in listBeans by adapter position and opens the detail
                // screen through an implicit intent action, passing the item's sku_id.
                shopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GoodsListBean.ListBean listBean = listBeans.get(position);
                        if (listBean != null) {
                            Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                            intent.putExtra("sku_id", listBean.getSku_id());
                            startActivity(intent);
                        }
                    }
                });
                // Load-more moves to the next page and appends; refresh goes back to page 1 and
                // replaces the list. Both do nothing while shopInfoBean is null, because
                // loadGoodsData reads its site id.
                smartRl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        if (shopInfoBean != null) {
                            page += 1;
                            isRefresh = false;
                            loadGoodsData();
                        }
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        if (shopInfoBean != null) {
                            page = 1;
                            isRefresh = true;
                            loadGoodsData();
                        }
                    }
                });

                // Fires onRefresh, which performs the first load of page 1.
                smartRl.autoRefresh();

                // Toggle between list (mode 0) and two-column grid (mode 1)
                viewIv.setOnClickListener(view1 -> {
                    // Mode 0 switches to the grid. The vertical adapter is created on the first
                    // switch and reused later, still over the same listBeans.
                    if (currentMode == 0) {
                        viewIv.setImageResource(R.mipmap.icon_switch_portrait);
                        if (shopGoodsVerAdapter == null) {
                            shopGoodsVerAdapter = new ShopGoodsVerAdapter(R.layout.home_classify_goods_list_item_view, listBeans);
                        }
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        recyclerView.setAdapter(shopGoodsVerAdapter);
                        // The list decoration is removed before the grid one is added so the two
                        // sets of offsets do not combine.
                        if (listDecoration != null)
                            recyclerView.removeItemDecoration(listDecoration);
                        gridDecoration = new UniversalItemDecoration() {
                            public Decoration getItemOffsets(int position) {
                                ColorDecoration decoration = new ColorDecoration();
                                decoration.top = getResources().getDimensionPixelSize(R.dimen.dp8);
                                // Even positions sit in the left column and get the wide dp12
                                // offset on the outer left and dp4 on the inner right; odd
                                // positions mirror that. For example, position 3 is in the right
                                // column and gets left dp4 and right dp12, leaving dp4 plus dp4
                                // between the columns.
                                if (position % 2 == 0) {
                                    decoration.left = getResources().getDimensionPixelSize(R.dimen.dp12);
                                    decoration.right = getResources().getDimensionPixelSize(R.dimen.dp4);
                                } else {
                                    decoration.right = getResources().getDimensionPixelSize(R.dimen.dp12);
                                    decoration.left = getResources().getDimensionPixelSize(R.dimen.dp4);
                                }
                                return decoration;
                            }
                        };
                        recyclerView.addItemDecoration(gridDecoration);
                        shopGoodsVerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                GoodsListBean.ListBean listBean = listBeans.get(position);
                                if (listBean != null) {
                                    Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                                    intent.putExtra("sku_id", listBean.getSku_id());
                                    startActivity(intent);
                                }
                            }
                        });
                        // The mode flag is updated last; finishRefresh reads it to decide which
                        // adapter's data counts as empty.
                        shopGoodsVerAdapter.notifyDataSetChanged();
                        currentMode = 1;
                    } else {
                        // Back to list mode: the same list adapter instance is reattached with a
                        // linear layout manager instead of being rebuilt.
                        viewIv.setImageResource(R.mipmap.icon_switch_horizontal);
                        shopGoodsAdapter.reBuildLayout(R.layout.shop_goods_item_view, false);
                        shopGoodsAdapter.notifyDataSetChanged();
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerView.setAdapter(shopGoodsAdapter);
                        // The grid decoration is removed and a new list decoration is added, the
                        // reverse of the grid switch.
                        if (gridDecoration != null)
                            recyclerView.removeItemDecoration(gridDecoration);
                        listDecoration = new UniversalItemDecoration() {
                            public Decoration getItemOffsets(int position) {
                                ColorDecoration decoration = new ColorDecoration();
                                decoration.top = getResources().getDimensionPixelSize(R.dimen.dp10);
                                return decoration;
                            }
                        };
                        recyclerView.addItemDecoration(listDecoration);
                        shopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                GoodsListBean.ListBean listBean = listBeans.get(position);
                                if (listBean != null) {
                                    Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                                    intent.putExtra("sku_id", listBean.getSku_id());
                                    startActivity(intent);
                                }
                            }
                        });
                        currentMode = 0;
                    }
                });
                isLoad = false;
            }

    }
    /**
     * 加载产品列表
     */
    private void loadGoodsData() {
        // Builds the query from the paging fields, the shop's site id and the sort and order
        // chosen by the tabs.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_size", size);
        map.put("site_id", shopInfoBean.getSite_id());
        map.put("sort", sort);
        map.put("order", order);
        AppApiService.getInstance().homeGoodsList(map, new NetObserver<BaseResponse<GoodsListBean>>(getActivity(),true) {
            @Override
            public void onSuccess(BaseResponse<GoodsListBean> baseBean) {
                if (baseBean != null) {
                    // Only a refresh clears the list; load-more appends, so page 2's items land
                    // after page 1's.
                    if (isRefresh)
                        listBeans.clear();
                    listBeans.addAll(baseBean.getData().getList());
                }
                // Both adapters are notified because they share listBeans, which keeps the hidden
                // layout current for the next toggle.
                shopGoodsAdapter.notifyDataSetChanged();
                if (shopGoodsVerAdapter != null) {
                    shopGoodsVerAdapter.notifyDataSetChanged();
                }
                finishRefresh();
            }

            @Override
            public void onError(int error_code, String msg) {
                Log.e("", "");
                // A failed request still ends the refresh and load-more indicators and updates the
                // empty view from the data already held.
                finishRefresh();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }
    /**
     * 布局tab
     */
    private void initTabLayoutData() {
        // Each tab uses the tab_item layout. The first tab starts with the selected colour and
        // fake-bold text, and only the last, price tab shows the arrow icon.
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.tab_item);

            if (i == 0) {
                TextView tabNameTv = tab.getCustomView().findViewById(R.id.tabNameTv);
                tabNameTv.setSelected(true);
                tabNameTv.getPaint().setFakeBoldText(true);
                tabNameTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FF3065));
            }
            ImageView tabImageIv = tab.getCustomView().findViewById(R.id.tabImageIv);
            if(i== mTitles.length-1){
                tabImageIv.setVisibility(View.VISIBLE);
                tabImageIv.setImageResource(R.mipmap.icon_normal_jggd);
            }else{
                tabImageIv.setVisibility(View.GONE);
            }


            ((TextView) tab.getCustomView().findViewById(R.id.tabNameTv)).setText(mTitles[i]);
            tabLayout.addTab(tab);
        }
        // Handles tab changes; every branch that loads resets to page 1 with isRefresh set, so
        // results replace the list instead of appending.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tabNameTv = customView.findViewById(R.id.tabNameTv);
                tabNameTv.getPaint().setFakeBoldText(true);
                tabNameTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FF3065));
                ImageView tabImageIv = customView.findViewById(R.id.tabImageIv);
                page=1;
                isRefresh=true;
                switch (tab.getPosition()) {
                    case 0:
                        sort = "desc";
                        order = "";
                        break;
                    case 1:
                        sort = "desc";
                        order = "sale_num";
                        break;
                    case 2:
                        sort = "desc";
                        order = "create_time";
                        break;
                    case 3:
                        // With priceSort starting true, the first selection of the price tab sorts
                        // descending and sets it false; a reselection then sorts ascending and
                        // sets it back to true. Leaving the tab keeps the flag, so returning
                        // continues from the last direction.
                        if(priceSort){
                            sort = "desc";
                            priceSort=false;
                            tabImageIv.setImageResource(R.mipmap.icon_normal_right);
                        }else{
                            sort = "asc";
                            priceSort=true;
                            tabImageIv.setImageResource(R.mipmap.icon_normal_left);
                        }
                        order = "discount_price";
                        break;
                    default:
                        break;
                }
                loadGoodsData();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected text colour and, for the price tab, the neutral arrow
                // icon. Fake-bold is set on selection but not cleared here.
                View customView = tab.getCustomView();
                TextView tabNameTv = customView.findViewById(R.id.tabNameTv);
                tabNameTv.setTextColor(ContextCompat.getColor(getContext(),R.color.black28));
                if(tab.getPosition()==3){
                    ImageView tabImageIv =  customView.findViewById(R.id.tabImageIv);
                    tabImageIv.setImageResource(R.mipmap.icon_normal_jggd);
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only reselecting the price tab does anything: it flips the price direction and
                // reloads page 1. Reselecting the other tabs does nothing.
                if(tab.getPosition()==3){
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tabNameTv = customView.findViewById(R.id.tabNameTv);
                        tabNameTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FF3065));
                        ImageView tabImageIv = customView.findViewById(R.id.tabImageIv);
                        if(priceSort){
                            sort = "desc";
                            tabImageIv.setImageResource(R.mipmap.icon_normal_right);
                            priceSort=false;
                        }else{
                            tabImageIv.setImageResource(R.mipmap.icon_normal_left);
                            sort = "asc";
                            priceSort=true;
                        }
                        order = "discount_price";
                        page=1;
                        isRefresh=true;
                        loadGoodsData();
                    }
                }
            }
        });
    }


    /**
     * Checks the adapter for the current mode: it shows the list when that adapter has items and
     * the empty view otherwise.
     */
    private void finishRefresh() {
        if (currentMode == 1 && shopGoodsVerAdapter != null && shopGoodsVerAdapter.getData() != null && shopGoodsVerAdapter.getData().size() > 0) {
            view_no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (currentMode == 0 && shopGoodsAdapter != null && shopGoodsAdapter.getData() != null && shopGoodsAdapter.getData().size() > 0) {
            view_no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            view_no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Ends both the refresh and the load-more animation, because the caller may have come from
        // either gesture.
        if (smartRl != null) {
            smartRl.finishRefresh();
            smartRl.finishLoadMore();
        }


    }

}
