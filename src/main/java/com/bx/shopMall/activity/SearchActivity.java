/*
 * Lets a user pick or type a keyword and browse matching goods in a paged list that can switch
 * between one and two columns. Two panels take turns: the history panel shows stored keywords plus
 * server hot keywords, and the goods panel shows results; isCloseActivity records which one is
 * visible. A search goes through search(), which records the keyword locally when site_id is 0 and
 * then calls autoRefresh on the refresh layout. The refresh and load-more callbacks set page and
 * call loadGoodsData, whose response replaces or extends the goods list that every adapter
 * instance shares. Sort tabs change type, and setFiltrateWrods turns it into the sort, order and
 * is_recommand request values before refreshing.
 */
package com.bx.shopMall.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.SearchGoodsAdapter;
import com.bx.shopMall.adapter.SearchHistoryAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.GoodsListBean;
import com.bx.shopMall.model.HotKeywordModel;
import com.bx.shopMall.model.SearchHistoryModel;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.view.decoration.UniversalItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.dialog.MessageDialog;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.KeyboardUtils;
import com.star.baselibrary.util.SPGetDetailUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Handles the search box's editor actions and text changes and the refresh layout's callbacks
 * itself, so all three feed straight into search(), showHistory() and loadGoodsData().
 */
public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener,
        TextWatcher,
        OnRefreshLoadMoreListener {

    private ConstraintLayout clSearchBar;
    private ImageButton imgBtnBack;
    private TextView tvSearch;
    private EditText edtSearch;
    private LinearLayout llGoodsSearch;
    private TextView tvRecommendSearch;
    private TextView tvSaleNumSearch;
    private TextView tvPriceSearch;
    private ImageView imgSwitchSearch;
    private SmartRefreshLayout refreshLayoutSearch;
    private RecyclerView rvSearchSearch;
    private RecyclerView rvHistorySearch;
    /**
     * Replaced by a new instance each time the layout toggles; every instance is built over the
     * same goods list.
     */
    SearchGoodsAdapter searchGoodsAdapter = null;
    SearchHistoryAdapter searchHistoryAdapter = null;
    /**
     * Groups shown in the history panel: type 1 holds locally stored keywords and type 2 holds hot
     * keywords from the server.
     */
    List<SearchHistoryModel> historys = new ArrayList<>();
    List<GoodsListBean.ListBean> goods = new ArrayList<>();
    /**
     * 1-based page index: onRefresh resets it to 1, onLoadMore increments it, and a failed request
     * undoes the increment.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Null when the opening intent carries no keywords extra, until search() reads it again from
     * the box.
     */
    private String keywords = "";
    private boolean isSearch;
    /**
     * sort, order and is_recommand are request values derived from type by setFiltrateWrods;
     * recommend mode sends is_recommand 1 with empty sort and order.
     */
    private String sort = "";
    private String order = "";
    private int is_recommand = 1;
    /**
     * Current sort mode; a repeat tap on the sales or price tab flips that tab between ascending
     * and descending.
     */
    private SearchType type = SearchType.RECOMMEND;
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
    /**
     * layout_type holds one of these two values and says which layout manager and item layout are
     * installed.
     */
    private int LIST = 1, GRID = 2;
    private int layout_type = LIST;
    /**
     * Only one of these decorations is attached at a time; the layout toggle removes the other one
     * before adding its own.
     */
    UniversalItemDecoration listDecoration;
    UniversalItemDecoration gridDecoration;
    /**
     * 0 when the extra is missing. A positive value is sent as a request filter, and any non-zero
     * value makes search() skip both the empty-keyword check and history recording.
     */
    private int site_id;
    @Override
    protected int initContentView() {
        return R.layout.activity_search_shop;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar white with dark icons and gives clSearchBar a top margin equal to
        // the status bar height.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(clSearchBar)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        clSearchBar = findViewById(R.id.cl_searchBar);
        imgBtnBack = findViewById(R.id.imgBtnBack);
        tvSearch = findViewById(R.id.tvSearch);
        edtSearch = findViewById(R.id.edtSearch);
        llGoodsSearch = findViewById(R.id.ll_goods_search);
        tvRecommendSearch = findViewById(R.id.tv_recommend_search);
        tvSaleNumSearch = findViewById(R.id.tv_sale_num_search);
        tvPriceSearch = findViewById(R.id.tv_price_search);
        imgSwitchSearch = findViewById(R.id.img_switch_search);
        refreshLayoutSearch = findViewById(R.id.refreshLayout_search);
        rvSearchSearch = findViewById(R.id.rv_search_search);
        rvHistorySearch = findViewById(R.id.rv_history_search);
        edtSearch.setOnEditorActionListener(this);
        edtSearch.addTextChangedListener(this);
        isSearch = getIntent().getBooleanExtra("isSearch", false);
       site_id= getIntent().getIntExtra("site_id",0);
        // When opened with isSearch, the passed keyword goes into the box and is searched at once.
        if(isSearch){
           keywords= getIntent().getStringExtra("keywords");
           edtSearch.setText(keywords == null ? "" : keywords);
            // Runs before the history adapter exists, so search() must null-check
            // searchHistoryAdapter before notifying it.
            search();
        }
        refreshLayoutSearch.setOnRefreshLoadMoreListener(this);
        searchHistoryAdapter = new SearchHistoryAdapter(R.layout.item_serach_history, historys);
        rvHistorySearch.setLayoutManager(new LinearLayoutManager(this));
        rvHistorySearch.setAdapter(searchHistoryAdapter);
        // position picks the group (history or hot) and positionTag the keyword inside it; the box
        // is filled, the cursor moved to the end, and search() runs, which also stores the tapped
        // keyword when site_id is 0.
        searchHistoryAdapter.setListener(new SearchHistoryAdapter.SearchHistoryAdapterListener() {
            @Override
            public void itemClick(TagFlowLayout parent, int position, int positionTag) {
                edtSearch.setText(historys.get(position).getHistorys().get(positionTag));
                edtSearch.setSelection(historys.get(position).getHistorys().get(positionTag).length());
                keywords = edtSearch.getText().toString().trim();
                search();
            }
        });
        searchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // On confirm, the stored keywords are deleted and the group at index 0 is dropped
                // before the adapter refreshes; cancel does nothing.
                if(view.getId() == R.id.imgBtnDele){
                    MessageDialog.Builder builder = new MessageDialog.Builder(SearchActivity.this);
                    builder.setTitle("温馨提示")
                            .setMessage("确认删除全部历史记录？");
                    builder.setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            SPGetDetailUtil.deleteDatas();
                            historys.remove(0);
                            searchHistoryAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                    });
                    builder.show();
                }
            }
        });
        // Loads the stored group synchronously, then requests hot keywords, which are appended
        // when the response arrives.
        getHistory();
        searchGoodsAdapter = new SearchGoodsAdapter(R.layout.item_search_goods, goods);
        rvSearchSearch.setLayoutManager(new LinearLayoutManager(this));
        searchGoodsAdapter.bindToRecyclerView(rvSearchSearch);
        // The empty view is shown by the adapter whenever goods is empty.
        searchGoodsAdapter.setEmptyView(getEmptyView());
        searchGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the goods detail screen through an implicit intent action, passing the
                // sku_id of the tapped entry; position indexes the shared goods list.
                Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                intent.putExtra("sku_id", goods.get(position).getSku_id());
                startActivity(intent);
            }
        });
         // List mode spacing: each item gets a 10dp top offset and no side offsets.
         listDecoration = new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.top = getResources().getDimensionPixelSize(R.dimen.dp10);  //top边距
                return decoration;
            }
        };
        rvSearchSearch.addItemDecoration(listDecoration);
        onViewClicks();
    }

    private void onViewClicks() {
        // throttleFirst lets through the first tap in any 2-second window and drops the rest.
        RxView.clicks(tvSearch)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    search();
                });
        RxView.clicks(tvRecommendSearch)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // A tap on the already active recommend tab does nothing, so no duplicate
                    // request is sent.
                    if(type == SearchType.RECOMMEND){
                        return;
                    }
                    type = SearchType.RECOMMEND;
                    tvRecommendSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.color_FF2D52));
                    tvSaleNumSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.color_8C8C8C));
                    tvPriceSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.color_8C8C8C));
                    setFiltrateWrods();
                });
        RxView.clicks(tvSaleNumSearch)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    tvRecommendSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.color_8C8C8C));
                    tvSaleNumSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.color_FF2D52));
                    tvPriceSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.color_8C8C8C));
                    // From recommend or price mode the first tap gives ascending; each further tap
                    // alternates: asc, desc, asc.
                    if(type == SearchType.SALENUMASC){
                        type = SearchType.SALENUMDESC;
                    }else{
                        type = SearchType.SALENUMASC;
                    }
                    setFiltrateWrods();
                });
        RxView.clicks(tvPriceSearch)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    tvRecommendSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.color_8C8C8C));
                    tvSaleNumSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.color_8C8C8C));
                    tvPriceSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.color_FF2D52));
                    if(type == SearchType.PRICEASC){
                        type = SearchType.PRICEDESC;
                    }else{
                        type = SearchType.PRICEASC;
                    }
                    setFiltrateWrods();
                });
        imgBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(SearchActivity.this);
                // Back finishes the screen only while history is showing; from results it returns
                // to history and resets the sort mode instead.
                if(isCloseActivity){
                    finish();
                }else{
                    showHistory();
                }
            }
        });
        RxView.clicks(imgSwitchSearch)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Each toggle builds a fresh adapter and layout manager over the same goods
                    // list, so loaded results and the current page are kept.
                    if(layout_type == LIST) {
                        layout_type = GRID;
                        imgSwitchSearch.setImageResource(R.mipmap.icon_switch_portrait);
                        searchGoodsAdapter = new SearchGoodsAdapter(R.layout.item_search_grid_goods, goods);
                        rvSearchSearch.setLayoutManager(new GridLayoutManager(this,2));
                        searchGoodsAdapter.bindToRecyclerView(rvSearchSearch);
                        // A new adapter has no empty view or click listener of its own, so both
                        // are set again here.
                        searchGoodsAdapter.setEmptyView(getEmptyView());
                        searchGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                            Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                            intent.putExtra("sku_id", goods.get(position).getSku_id());
                            startActivity(intent);
                        });
                        // Removing the list decoration first keeps its 10dp top gap from stacking
                        // with the grid one.
                        if(listDecoration != null){
                            rvSearchSearch.removeItemDecoration(listDecoration);
                        }
                        gridDecoration = new UniversalItemDecoration() {
                            @Override
                            public Decoration getItemOffsets(int position) {
                                ColorDecoration decoration = new ColorDecoration();
                                decoration.top = getResources().getDimensionPixelSize(R.dimen.dp10);  //top边距
                                // With two columns, even positions are in the left column and odd
                                // ones in the right. Position 4 gets 12dp left and 4dp right;
                                // position 3 gets 4dp left and 12dp right, giving an 8dp gap
                                // between columns.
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
                        rvSearchSearch.addItemDecoration(gridDecoration);
                    }else{
                        layout_type = LIST;
                        imgSwitchSearch.setImageResource(R.mipmap.icon_switch_horizontal);
                        searchGoodsAdapter = new SearchGoodsAdapter(R.layout.item_search_goods, goods);
                        rvSearchSearch.setLayoutManager(new LinearLayoutManager(this));
                        searchGoodsAdapter.bindToRecyclerView(rvSearchSearch);
                        searchGoodsAdapter.setEmptyView(getEmptyView());
                        searchGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                                intent.putExtra("sku_id", goods.get(position).getSku_id());
                                startActivity(intent);
                            }
                        });
                        // Removes the grid decoration so grid side offsets do not remain on list
                        // rows.
                        if(gridDecoration != null){
                            rvSearchSearch.removeItemDecoration(gridDecoration);
                        }
                        // A new list decoration replaces the old reference, so the next toggle
                        // removes this instance.
                        listDecoration = new UniversalItemDecoration() {
                            @Override
                            public Decoration getItemOffsets(int position) {
                                ColorDecoration decoration = new ColorDecoration();
                                decoration.top = getResources().getDimensionPixelSize(R.dimen.dp10);  //top边距
                                return decoration;
                            }
                        };
                        rvSearchSearch.addItemDecoration(listDecoration);
                    }
                });
        // Redraws whichever adapter is installed when the listeners have been wired.
        searchGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates a new view on each call because a view can have only one parent, and each new
     * adapter needs its own empty view.
     */
    private View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.view_empty_search, null, false);
    }

    /**
     * Adds the type 1 group only when stored keywords exist; the adapter is notified later, by the
     * hot keyword response or by a search.
     */
    private void getHistory() {
        List<String> datas = SPGetDetailUtil.getDatas();
        if(datas != null && datas.size() != 0){
            SearchHistoryModel historyGroup = new SearchHistoryModel();
            historyGroup.setName("历史搜索");
            historyGroup.setType(1);
            historyGroup.setHistorys(datas);
            historys.add(historyGroup);
        }
        getHotKeyword();
    }

    private void getHotKeyword() {
        // On success, the hot group is appended after any history group; errors are ignored,
        // leaving only the local group.
        AppApiService.getInstance().getHotKeywords(new NetObserver<BaseResponse<HotKeywordModel>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<HotKeywordModel> data) {
                SearchHistoryModel hotGroup = new SearchHistoryModel();
                hotGroup.setName("搜索发现");
                hotGroup.setType(2);
                hotGroup.setHistorys(data.getData().getSearch_keywords());
                historys.add(hotGroup);
                searchHistoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Maps type to request values and arrow icons, then refreshes. For example, PRICEDESC gives
     * order "discount_price", sort "desc", is_recommand 0, a down arrow on price and the neutral
     * icon on sales.
     */
    private void setFiltrateWrods() {
        switch (type){
            case RECOMMEND:
                is_recommand = 1;
                sort = "";
                order = "";
                // Recommend mode puts the neutral icon on both sortable tabs.
                tvSaleNumSearch.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        getResources().getDrawable(R.mipmap.icon_normal_jggd),
                        null);
                tvPriceSearch.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        getResources().getDrawable(R.mipmap.icon_normal_jggd),
                        null);
                break;
            case SALENUMASC:
                is_recommand = 0;
                order = "sale_num";
                sort = "asc";
                tvPriceSearch.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        getResources().getDrawable(R.mipmap.icon_normal_jggd),
                        null);
                tvSaleNumSearch.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        getResources().getDrawable(R.mipmap.icon_normal_left),
                        null);
                break;
            case SALENUMDESC:
                is_recommand = 0;
                order = "sale_num";
                sort = "desc";
                tvPriceSearch.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        getResources().getDrawable(R.mipmap.icon_normal_jggd),
                        null);
                tvSaleNumSearch.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        getResources().getDrawable(R.mipmap.icon_normal_right),
                        null);
                break;
            case PRICEASC:
                is_recommand = 0;
                order = "discount_price";
                sort = "asc";
                tvSaleNumSearch.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        getResources().getDrawable(R.mipmap.icon_normal_jggd),
                        null);
                tvPriceSearch.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        getResources().getDrawable(R.mipmap.icon_normal_left),
                        null);
                break;
            case PRICEDESC:
                is_recommand = 0;
                order = "discount_price";
                sort = "desc";
                tvSaleNumSearch.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        getResources().getDrawable(R.mipmap.icon_normal_jggd),
                        null);
                tvPriceSearch.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        getResources().getDrawable(R.mipmap.icon_normal_right),
                        null);
                break;
            default:
                break;
        }
        // autoRefresh leads to onRefresh, so every sort change reloads from page 1.
        refreshLayoutSearch.autoRefresh();
    }

    private void loadGoodsData() {
        // Set before the request so back returns to history rather than closing, even if the
        // request fails.
        isCloseActivity  = false;
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("page_size",page_size);
        map.put("sort",sort);
        map.put("order",order);
        map.put("is_recommand",is_recommand);
        map.put("keyword",keywords);
        // site_id goes into the request only when positive; 0 means no site filter.
        if(site_id > 0){
            map.put("site_id",site_id);
        }
        Log.e("abccc",map.toString());
        AppApiService.getInstance().homeGoodsList(map, new NetObserver<BaseResponse<GoodsListBean>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<GoodsListBean> data) {
                // Page 1 replaces the list and later pages append; with page_size 10, a successful
                // page 3 grows 20 items to at most 30.
                if(page == 1){
                    goods.clear();
                }
                goods.addAll(data.getData().getList());
                searchGoodsAdapter.notifyDataSetChanged();
                showContent();
                // Both finish calls are made so whichever of refresh or load-more is running stops
                // its indicator.
                refreshLayoutSearch.finishLoadMore();
                refreshLayoutSearch.finishRefresh();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Undoing the increment makes the next load-more retry the same page; a failed
                // page 1 leaves goods as it was.
                if(page > 1){
                    page--;
                }
                refreshLayoutSearch.finishLoadMore();
                refreshLayoutSearch.finishRefresh();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action starts a search and is consumed; other actions return
        // false and keep their default handling.
        if(i == EditorInfo.IME_ACTION_SEARCH){
            search();
            return true;
        }
        return false;
    }

    /**
     * Hides the keyboard. When site_id is 0, a blank box aborts; otherwise the keyword is stored
     * and the history group is updated in place or created at index 0. Then results are shown,
     * keywords is read from the box, and a refresh loads page 1. With a non-zero site_id, a blank
     * box still searches with an empty keyword.
     */
    private void search() {
        KeyboardUtils.hideSoftInput(this);
        if(site_id == 0) {
            if (edtSearch.getText().toString().trim().length() == 0) {
                return;
            }
            SPGetDetailUtil.setDatas(edtSearch.getText().toString().trim());
            if (hasHistory()) {
                historys.get(0).setHistorys(SPGetDetailUtil.getDatas());
            } else {
                SearchHistoryModel historyGroup = new SearchHistoryModel();
                historyGroup.setName("历史搜索");
                historyGroup.setType(1);
                historyGroup.setHistorys(SPGetDetailUtil.getDatas());
                historys.add(0, historyGroup);
            }
            // Still null on the early call from initView, which runs before the adapter is built.
            if(searchHistoryAdapter != null){
                searchHistoryAdapter.notifyDataSetChanged();
            }
        }
        showContent();
        keywords = edtSearch.getText().toString().trim();
        refreshLayoutSearch.autoRefresh();
    }

    /**
     * Scans every group and reports whether any type 1 group exists; the list order does not
     * matter.
     */
    private boolean hasHistory(){
        boolean found = false;
        for (int i = 0; i < historys.size(); i++) {
           if(historys.get(i).getType() ==  1){
               found = true;
           }
        }
        return found;
    }

    /**
     * Clearing isCloseActivity makes the next back press return to history instead of finishing.
     */
    private void showContent() {
        isCloseActivity = false;
        llGoodsSearch.setVisibility(View.VISIBLE);
        rvHistorySearch.setVisibility(View.GONE);
    }

    /**
     * True while the history panel is visible, which is also the state at launch.
     */
    boolean isCloseActivity = true;
    /**
     * Resets the sort to recommend so the next search starts unsorted; goods itself is not cleared
     * here.
     */
    private void showHistory() {
        isCloseActivity = true;
        llGoodsSearch.setVisibility(View.GONE);
        rvHistorySearch.setVisibility(View.VISIBLE);
        sort = "";
        order = "";
        is_recommand = 1;
        type = SearchType.RECOMMEND;
        tvSaleNumSearch.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                getResources().getDrawable(R.mipmap.icon_normal_jggd),
                null);
        tvPriceSearch.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                getResources().getDrawable(R.mipmap.icon_normal_jggd),
                null);
        // Recommend is highlighted and the other tabs dimmed, matching the reset type.
        tvRecommendSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.color_FF2D52));
        tvSaleNumSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.color_8C8C8C));
        tvPriceSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.color_8C8C8C));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clearing the box returns to the history panel and empties goods, so the next results
        // start from an empty list.
        if(edtSearch.getText().toString().trim().length() == 0){
            showHistory();
            goods.clear();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; loadGoodsData's error branch steps it back.
        page ++;
        loadGoodsData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull or autoRefresh always restarts at page 1, and loadGoodsData then replaces the
        // whole list.
        page = 1;
        loadGoodsData();
    }
}
