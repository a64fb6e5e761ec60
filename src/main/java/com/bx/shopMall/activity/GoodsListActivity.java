/*
 * Shows a paged, sortable list of mall goods filtered by the category and site passed in the
 * launching Intent, and opens a goods detail screen when an item is tapped. initData binds the
 * views, reads the extras, and wires the pull-to-refresh, sort and layout-switch controls. Every
 * reload goes through loadGoodsData, which builds the request from the shared page, sort, order
 * and filter fields and appends the results to the goods list. The sort taps change type, then
 * setFiltrateWrods turns type into request fields and arrow icons and starts a refresh. The
 * list/grid switch swaps the adapter, layout manager and item spacing over that same goods list.
 */
package com.bx.shopMall.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.SearchGoodsAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.GoodsListBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.view.decoration.UniversalItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observer;

/**
 * 商城搜索页
 */
public class GoodsListActivity extends BaseActivity {


    /**
     * View references are filled by findViewById at the start of initData, so they are null until
     * it runs.
     */
    SmartRefreshLayout smartRl;
    RecyclerView recyclerView;
    ImageButton imgBtnBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvPrice;
    LinearLayout llGoods;
    TextView tvRecommend;
    TextView tvSaleNum;
    ImageView imgSwitch;
    View layoutSwitch;
    ConstraintLayout clTitlebar;

    /**
     * Page to request next; set back to 1 by onRefresh and increased only after a full page
     * arrives.
     */
    private int page = 1;
    private int pageSize = 10;
    private boolean isRefresh = true;
    /**
     * Field name sent to the server for ordering; setFiltrateWrods sets it, and it stays empty for
     * the recommended order.
     */
    private String sort = "";
    private String order = "";
    private SearchGoodsAdapter searchGoodsAdapter = null;
    /**
     * Backing list shared by every adapter this screen creates, so loaded items survive a
     * list/grid switch without a new request.
     */
    List<GoodsListBean.ListBean> goods = new ArrayList<>();
    /**
     * Current sort state; the click handlers read and change it before calling setFiltrateWrods.
     */
    private SearchType type = SearchType.RECOMMEND;

    //列表样式默认显示列表
    private int LIST = 1;
    private int GRID = 2;
    /**
     * Holds LIST or GRID and decides which way the switch button flips the layout.
     */
    private int layout_type = LIST;
    private String keyword = "";//搜索关键词
    private String category_id;

    private boolean isSort = false;//为 true 时按 category_id 查询并附带 category_level 参数，否则按 shop_category_id 查询

    UniversalItemDecoration listDecoration;
    UniversalItemDecoration gridDecoration;

    /**
     * One value per sort state the header buttons can select; setFiltrateWrods maps each to
     * request fields and icons.
     */
    private enum SearchType {
        RECOMMEND("推荐"),
        SALENUMASC("销量升序"),
        SALENUMDESC("销量降序"),
        PRICEASC("价格升序"),
        PRICEDESC("销量降序");

        private String name;

        SearchType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    private String title ;
    private int site_id;
    private String category_level;

    @Override
    protected int initContentView() {
        // Layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initData() {
        super.initData();
        smartRl = findViewById(R.id.smartRl);
        recyclerView = findViewById(R.id.recyclerView);
        imgBtnBack = findViewById(R.id.imgBtnBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        tvPrice = findViewById(R.id.tvPrice);
        llGoods = findViewById(R.id.llGoods);
        tvRecommend = findViewById(R.id.tvRecommend);
        tvSaleNum = findViewById(R.id.tvSaleNum);
        imgSwitch = findViewById(R.id.imgSwitch);
        layoutSwitch = findViewById(R.id.layout_switch);
        clTitlebar = findViewById(R.id.cl_titlebar);

        // All filters come from the launching Intent; a missing site_id becomes 0, and
        // loadGoodsData then leaves it out of the request.
        title = getIntent().getStringExtra("title");
        category_id =getIntent().getStringExtra("category_id");
        category_level =getIntent().getStringExtra("category_level");
        isSort = getIntent().getBooleanExtra("isSort",false);
        site_id = getIntent().getIntExtra("site_id",0);

        // Dark status-bar text on a white bar, with the title bar moved down below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(clTitlebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        tvRight.setVisibility(View.GONE);
        // Uses the default list title when the extra is missing or empty.
        tvTitle.setText((title == null || title.equals(""))?getString(R.string.goods_product_list_title):title);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        //下拉刷新，上拉加载
        smartRl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                loadGoodsData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                loadGoodsData();
            }
        });
        //自动刷新
        smartRl.autoRefresh();
        // List mode is the starting layout, so the adapter starts with the single-column item
        // layout and a linear manager.
        searchGoodsAdapter = new SearchGoodsAdapter(R.layout.item_search_goods, goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchGoodsAdapter.bindToRecyclerView(recyclerView);
        searchGoodsAdapter.setEmptyView(getEmptyView());
        searchGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen by an implicit action string and passes the tapped
                // item's sku_id; position indexes the shared goods list.
                Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                intent.putExtra("sku_id",goods.get(position).getSku_id());
                startActivity(intent);
            }
        });

        // List mode spacing: a 10dp gap above every item and no side insets.
        listDecoration = new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.top =getResources().getDimensionPixelSize(R.dimen.dp10);
                return decoration;
            }
        };
        recyclerView.addItemDecoration(listDecoration);
        // throttleFirst passes only the first tap in each 2-second window, so a double tap cannot
        // call finish twice.
        RxView.clicks(imgBtnBack).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        finish();
                    }
                });
        //推荐
        RxView.clicks(tvRecommend).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unused -> {
                    // Tapping an already active recommended order does nothing, which avoids a
                    // needless reload.
                    if (type == SearchType.RECOMMEND) {
                        return;
                    }

                    type = SearchType.RECOMMEND;
                    tvRecommend.setTextColor(ContextCompat.getColor(GoodsListActivity.this, R.color.color_FF2D52));
                    tvSaleNum.setTextColor(ContextCompat.getColor(GoodsListActivity.this, R.color.color_8C8C8C));
                    tvPrice.setTextColor(ContextCompat.getColor(GoodsListActivity.this, R.color.color_8C8C8C));

                    setFiltrateWrods();
                });
        //销量
        RxView.clicks(tvSaleNum).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unused -> {
                    tvRecommend.setTextColor(ContextCompat.getColor(GoodsListActivity.this, R.color.color_8C8C8C));
                    tvSaleNum.setTextColor(ContextCompat.getColor(GoodsListActivity.this, R.color.color_FF2D52));
                    tvPrice.setTextColor(ContextCompat.getColor(GoodsListActivity.this, R.color.color_8C8C8C));
                    // Taps toggle the order: the first tap on sales, or any tap after another
                    // sort, gives ascending; the next gives descending, then ascending again.
                    if (type == SearchType.SALENUMASC) {
                        type = SearchType.SALENUMDESC;

                    } else {
                        type = SearchType.SALENUMASC;
                    }

                    setFiltrateWrods();
                });
        //价格
        RxView.clicks(tvPrice).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unused -> {
                    tvRecommend.setTextColor(ContextCompat.getColor(GoodsListActivity.this, R.color.color_8C8C8C));
                    tvSaleNum.setTextColor(ContextCompat.getColor(GoodsListActivity.this, R.color.color_8C8C8C));
                    tvPrice.setTextColor(ContextCompat.getColor(GoodsListActivity.this, R.color.color_FF2D52));
                    // Same toggle as sales: the first tap gives ascending price, a repeat tap
                    // gives descending.
                    if (type == SearchType.PRICEASC) {
                        type = SearchType.PRICEDESC;

                    } else {
                        type = SearchType.PRICEASC;
                    }
                    setFiltrateWrods();
                });

        //切换样式
        layoutSwitch.setOnClickListener(v -> {

        // The item layout is fixed when the adapter is built, so switching modes creates a new
        // adapter over the same goods list and binds it again.
        if(layout_type == LIST){
            layout_type = GRID;
            imgSwitch.setImageResource(R.mipmap.icon_switch_portrait);
            searchGoodsAdapter = new SearchGoodsAdapter(R.layout.item_search_grid_goods, goods);
            recyclerView.setLayoutManager(new GridLayoutManager(GoodsListActivity.this,2));
            searchGoodsAdapter.bindToRecyclerView(recyclerView);
            searchGoodsAdapter.setEmptyView(getEmptyView());
            searchGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                intent.putExtra("sku_id",goods.get(position).getSku_id());
                startActivity(intent);
            });
            // The old decoration is removed before the new one is added, otherwise both sets of
            // offsets would stack.
            if(listDecoration!=null) recyclerView.removeItemDecoration(listDecoration);
            gridDecoration = new UniversalItemDecoration() {
                @Override
                public Decoration getItemOffsets(int position) {
                    ColorDecoration decoration = new ColorDecoration();
                    decoration.top =getResources().getDimensionPixelSize(R.dimen.dp10);

                    // Two columns: even positions form the left column and odd ones the right, so
                    // each outer edge gets 12dp and each inner edge 4dp; position 3, for example,
                    // gets 4dp left and 12dp right.
                    if(position%2==0){
                        decoration.left =getResources().getDimensionPixelSize(R.dimen.dp12);
                        decoration.right =getResources().getDimensionPixelSize(R.dimen.dp4);
                    }else {
                        decoration.right =getResources().getDimensionPixelSize(R.dimen.dp12);
                        decoration.left =getResources().getDimensionPixelSize(R.dimen.dp4);
                    }
                    return decoration;
                }
            };

            recyclerView.addItemDecoration(gridDecoration);
        }else {
            layout_type = LIST;
            imgSwitch.setImageResource(R.mipmap.icon_switch_horizontal);
            searchGoodsAdapter = new SearchGoodsAdapter(R.layout.item_search_goods, goods);
            recyclerView.setLayoutManager(new LinearLayoutManager(GoodsListActivity.this));
            searchGoodsAdapter.bindToRecyclerView(recyclerView);
            searchGoodsAdapter.setEmptyView(getEmptyView());
            searchGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                    intent.putExtra("sku_id",goods.get(position).getSku_id());
                    startActivity(intent);
                }
            });
            // Leaving grid mode removes the grid spacing before the list spacing is added again.
            if(gridDecoration!=null) recyclerView.removeItemDecoration(gridDecoration);
            listDecoration = new UniversalItemDecoration() {
                @Override
                public Decoration getItemOffsets(int position) {
                    ColorDecoration decoration = new ColorDecoration();
                    decoration.top =getResources().getDimensionPixelSize(R.dimen.dp10);
                    return decoration;
                }
            };


            recyclerView.addItemDecoration(listDecoration);
        }

        });
    }

    private View getEmptyView() {
        // A new empty view is inflated for each call because a View can have only one parent, so
        // each adapter needs its own.
        return LayoutInflater.from(this).inflate(R.layout.view_empty_search, null, false);
    }

    //获取商品数据
    private void loadGoodsData() {
        // Builds the request from the current state; keyword, category_id and site_id are sent
        // only when non-empty or positive.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("page_size", pageSize);
        paramsMap.put("sort", order);
        paramsMap.put("order", sort);
        if (keyword != null && !keyword.equals("")) {
            paramsMap.put("keyword", keyword);
        }
        if (category_id != null && !category_id.equals("")) {
            paramsMap.put(isSort ? "category_id" : "shop_category_id", category_id);
        }
        if (site_id > 0) {
            paramsMap.put("site_id", site_id);
        }
        // category_level is sent only in category mode, and is put in even if the extra was
        // absent.
        if(isSort){
            paramsMap.put("category_level",category_level);
        }
        AppApiService.getInstance().homeGoodsList(paramsMap, new NetObserver<BaseResponse<GoodsListBean>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<GoodsListBean> data) {
                // Page 1 means a refresh, so old items are dropped before the new ones are
                // appended.
                if (page == 1) {
                    goods.clear();
                }
                List<GoodsListBean.ListBean> currentList = data.getData().getList();
                goods.addAll(currentList);
                searchGoodsAdapter.notifyDataSetChanged();
                finishSmartRl();

                // A full page is taken to mean more may exist: with pageSize 10, receiving 10
                // items moves page from 1 to 2 and keeps load more on, while receiving 4 turns
                // load more off and leaves page unchanged.
                if (currentList.size() == pageSize) {
                    page++;
                    smartRl.setEnableLoadMore(true);
                } else {
                    smartRl.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure only the spinners stop; page and goods stay as they were, so the next
                // attempt asks for the same page.
                finishSmartRl();
            }

            @Override
            public void disposable(Disposable disposable) {
            }
        });
    }

    /**
     * 刷新控件状态
     */
    private void finishSmartRl() {
        // Both are finished because this method cannot tell whether a refresh or a load more is
        // pending.
        if (smartRl != null) {
            smartRl.finishLoadMore();
            smartRl.finishRefresh();
        }
    }

    //设置搜索排序类型
    private void setFiltrateWrods() {
        // Sets the sort field and direction sent by loadGoodsData and shows the arrow icon for the
        // active button while resetting the other one to its neutral icon.
        switch (type) {
            case RECOMMEND: //推荐
                sort = "";
                order = "";
                tvSaleNum.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);

                break;
            case SALENUMASC: //销量升序
                sort = "sale_num";
                order = "asc";
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
                tvSaleNum.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_left), null);

                break;
            case SALENUMDESC: // 销量降序
                sort = "sale_num";
                order = "desc";
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
                tvSaleNum.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_right), null);


                break;
            case PRICEASC: // 价格升序
                sort = "discount_price";
                order = "asc";
                tvSaleNum.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_left), null);

                break;
            case PRICEDESC:// 价格降序
                sort = "discount_price";
                order = "desc";
                tvSaleNum.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_jggd), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_normal_right), null);

                break;
        }
        // Starts a refresh, which resets page to 1 and reloads the list with the new order.
        smartRl.autoRefresh(); // 主动刷新
    }

}
