/*
 * Runs a product search screen over one of two sources, chosen by the "type" intent extra: shop
 * goods when it is "xd", otherwise an e-commerce search whose platform letter is derived from that
 * type. Before a search it shows saved history and hot keywords as wrapping chips. Submitting,
 * tapping a chip or paging hides those panels and fills a paged SmartRefreshLayout list. Each
 * source keeps its own page counter, which text changes and pull-to-refresh reset to 1 and each
 * successful page advances. Item taps open detail screens by intent; child taps toggle favourites
 * through the API or open EditToAddWindowActivity with a copied bean.
 */
package com.bx.shopMall.activity.activity_l;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.AllGoodsLAdapter;
import com.bx.shopMall.adapter.adapter_l.ProductSearchLAdapter;
import com.bx.shopMall.adapter.adapter_l.SuperSearchGoodsLAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.base.TitleBar;
import com.bx.shopMall.bean.LiveCollectGoodsBean;
import com.bx.shopMall.bean.MyCollectGoodsBean;
import com.bx.shopMall.entity.EcommerceKeyWordsBean;
import com.bx.shopMall.entity.HotKeyWordsBean;
import com.bx.shopMall.entity.SuperSearchBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.util.SPUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.dialog.MessageDialog;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.KeyboardUtils;
import com.star.baselibrary.util.SPGetDetailUtil;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the click listener for the search button, the cancel icon and the clear-history
 * icon only; onClick tells them apart by view id.
 */
public class ProductSearchLActivity extends BaseActivity implements View.OnClickListener {

    TitleBar tbBar;
    EditText etSearch;
    TextView tvSearch;
    ConstraintLayout clHistorySearch;
    TextView tvHistorySearch;
    ImageView imgClose;
    //搜索记录
    RecyclerView recyclerViewHistorySearch;
    ProductSearchLAdapter historySearchAdapter;
    /**
     * History strings loaded by iniHistorySearch. They are replaced on each load and emptied in
     * place when the user confirms deleting all history.
     */
    List<String> searchDetails = new ArrayList<>();
    //大家都在搜
    ConstraintLayout clSearchFound;
    TextView tvSearchFound;
    RecyclerView recyclerViewSearchFound;
    ProductSearchLAdapter searchFoundAdapter;

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout llNodata;
    ImageView imgNodata;
    TextView tvDataType;
    AllGoodsLAdapter allGoodsLAdapter;

    /**
     * Read from the "shop_window_join" extra, default false. When true the e-commerce adapter is
     * never created, so e-commerce search, its item clicks and its favourite taps all stay
     * inactive.
     */
    boolean isShopWindowJoin = false;
    /**
     * Shop item most recently tapped through a child view. It is set before the favourite and
     * add-to-window handlers read it.
     */
    LiveCollectGoodsBean.ListBean selectBean;

    ImageView searchCancel;

    /**
     * Next page to request for shop search. It starts at 1 and grows by one after each successful
     * response, and is set back to 1 by any text change, the cancel icon and pull-to-refresh.
     */
    int page = 1;
    /**
     * Next page to request for e-commerce search, kept apart from page so the two paths do not
     * disturb each other; it is reset at the same points.
     */
    int Epage = 1;
    /**
     * Page size sent by both search requests.
     */
    int page_size = 10;
    /**
     * Platform letter sent as "type" in e-commerce search and as "shop_type" in the bag calls; set
     * from the intent type in initView.
     */
    String newType = "B";

    @Override
    protected int initContentView() {
        return R.layout.activity_product_search_l;
    }

    //xd 小店搜索
    //其他为电商的搜索
    String type = "xd";
    /**
     * Results adapter for e-commerce search. It is null in shop-window mode, which is why
     * getSuperSearchDetail and initListener check it before use.
     */
    SuperSearchGoodsLAdapter superSearchGoodsLAdapter;

    @Override
    protected void initView() {
        super.initView();
        tbBar = findViewById(R.id.tb_bar);
        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        clHistorySearch = findViewById(R.id.cl_history_search);
        tvHistorySearch = findViewById(R.id.tv_history_search);
        imgClose = findViewById(R.id.img_close);
        recyclerViewHistorySearch = findViewById(R.id.recyclerView_history_search);
        clSearchFound = findViewById(R.id.cl_search_found);
        tvSearchFound = findViewById(R.id.tv_search_found);
        recyclerViewSearchFound = findViewById(R.id.recyclerView_search_found);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        llNodata = findViewById(R.id.ll_nodata);
        imgNodata = findViewById(R.id.img_nodata);
        tvDataType = findViewById(R.id.tv_data_type);

        searchCancel = findViewById(R.id.search_cancel);

        // Overwrites the field default with the caller's extra, so every later type.equals("xd")
        // check depends on what the caller passed.
        type = getIntent().getStringExtra("type");
        isShopWindowJoin = getIntent().getBooleanExtra("shop_window_join", false);
        // Maps the caller's type to a platform letter. "pdd" gives "P" and "jd" gives "J"; "tb",
        // "xd" and any other value fall to the default and give "B".
        switch (type) {
            case "tb":
            default:
                newType = "B";
                break;
            case "pdd":
                newType = "P";
                break;
            case "jd":
                newType = "J";
                break;
        }

        //沉浸式设置
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(tbBar)
                .navigationBarDarkIcon(true)
                .init();

        // The empty-state view stays hidden until a search response, or a failed one, shows it.
        llNodata.setVisibility(View.GONE);

        tvSearch.setOnClickListener(this);
        searchCancel.setOnClickListener(this);
        imgClose.setOnClickListener(this);

        // History chips flow left to right and wrap onto new lines, so keywords of different
        // lengths pack into rows.
        FlexboxLayoutManager historyLayoutManager = new FlexboxLayoutManager(this);
        //设置主轴排列方式
        historyLayoutManager.setFlexDirection(FlexDirection.ROW);
        historyLayoutManager.setFlexWrap(FlexWrap.WRAP);
        historyLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewHistorySearch.setLayoutManager(historyLayoutManager);

        // Hot-keyword chips use the same wrapping row layout as the history chips.
        FlexboxLayoutManager searchFoundLayoutManager = new FlexboxLayoutManager(this);
        //设置主轴排列方式
        searchFoundLayoutManager.setFlexDirection(FlexDirection.ROW);
        searchFoundLayoutManager.setFlexWrap(FlexWrap.WRAP);
        searchFoundLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewSearchFound.setLayoutManager(searchFoundLayoutManager);

        // Results show as a vertical list. allGoodsLAdapter is attached first, and the block below
        // swaps in the e-commerce adapter where it applies.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        allGoodsLAdapter = new AllGoodsLAdapter();
        recyclerView.setAdapter(allGoodsLAdapter);

        historySearchAdapter = new ProductSearchLAdapter();
        recyclerViewHistorySearch.setAdapter(historySearchAdapter);

        searchFoundAdapter = new ProductSearchLAdapter();
        recyclerViewSearchFound.setAdapter(searchFoundAdapter);


        // Outside shop-window mode, for e-commerce types, the e-commerce adapter replaces
        // allGoodsLAdapter on the list.
        // In shop-window mode superSearchGoodsLAdapter stays null, and every use of it checks for
        // null first.
        if (!isShopWindowJoin) {
            //电商的搜索数据
            superSearchGoodsLAdapter = new SuperSearchGoodsLAdapter();
            // For "xd" the shop adapter stays attached even though the e-commerce adapter exists.
            if (!type.equals("xd")) {
                recyclerView.setAdapter(superSearchGoodsLAdapter);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // History comes from local storage and fills at once; the hot-keyword panel then loads
        // from the source that matches type.
        iniHistorySearch();

        //大家都在搜索
        if (type.equals("xd")) {
            getShopKeywordDetail();
        } else {
            getEcommerceKeyWordsDetail();
        }
    }

    /**
     * Reloads history from SPGetDetailUtil into the chip adapter. An empty list hides the history
     * panel; a null result leaves both the panel and the adapter unchanged. This method never
     * shows the panel again; the text watcher does that when the field is cleared.
     */
    void iniHistorySearch() {
        searchDetails = SPGetDetailUtil.getDatas();
        if (searchDetails != null) {
            if (searchDetails.size() > 0) {
                historySearchAdapter.setNewData(searchDetails);
            } else {
                clHistorySearch.setVisibility(View.GONE);
            }
        }
    }

    //获取电商的搜索关键字
    private void getEcommerceKeyWordsDetail() {
        // Loads e-commerce hot keywords without a loading dialog (the false flag) and sends empty
        // parameters. Failures are only logged, so the panel keeps whatever it held.
        AppApiService.getInstance().getEcommerceHotKeywords(new HashMap<>(), new NetObserver<BaseResponse<List<EcommerceKeyWordsBean>>>(ProductSearchLActivity.this, false) {
            @Override
            public void onSuccess(BaseResponse<List<EcommerceKeyWordsBean>> baseResponse) {
                Log.e("Ecommerce", "---------->" + baseResponse);
                // The chip adapter takes plain strings, so each bean is reduced to its keyword:
                // three beans give a three-string list in response order.
                List<String> stringList = new ArrayList<>();
                for (EcommerceKeyWordsBean ecommerceKeyWordsBean : baseResponse.getData()) {
                    stringList.add(ecommerceKeyWordsBean.getKeyword());
                }
                searchFoundAdapter.setNewData(stringList);
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("Ecommerce", "---------->" + msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    //获取小店的搜索关键字
    private void getShopKeywordDetail() {
        // Loads shop hot keywords. This response already carries a string list, so it goes
        // straight to the chip adapter with no mapping.
        AppApiService.getInstance().getHotKeywords(new HashMap<>(), new NetObserver<BaseResponse<HotKeyWordsBean>>(ProductSearchLActivity.this, false) {
            @Override
            public void onSuccess(BaseResponse<HotKeyWordsBean> baseResponse) {
                Log.e("getHotKeywords", "---------->" + baseResponse);
                searchFoundAdapter.setNewData(baseResponse.getData().getSearch_keywords());
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("getHotKeywords", "---------->" + msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Adds a shop item to favourites. On code 0 it sets the captured item's has_collect to 1 and
     * redraws only that row by position. A non-zero code changes nothing; transport errors show
     * the server message.
     */
    void addCollectGoods(String goods_id, int sku_id, int site_id, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goods_id);
        params.put("sku_id", sku_id);
        params.put("site_id", site_id);
        final LiveCollectGoodsBean.ListBean bean = selectBean;
        AppApiService.getInstance().addCollect(params, new NetObserver<BaseResponse<String>>(ProductSearchLActivity.this, false) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (baseResponse.getCode() == 0) {
                    ToastUtils.showLong("添加收藏成功！");
                    // The item tapped for this request is captured before it is sent.
                    bean.setHas_collect(1);
                    allGoodsLAdapter.notifyItemChanged(position);
                }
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
     * Requests one page of shop goods for the keyword, using the current page counter. Callers
     * reset page to 1 beforehand for a fresh search, and load-more calls it without a reset to
     * fetch the next page.
     */
    void getSearchDetail(String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("page_size", page_size);
        AppApiService.getInstance().getCollectGoodsLists(params, new NetObserver<BaseResponse<LiveCollectGoodsBean>>(ProductSearchLActivity.this, false) {
            @Override
            public void onSuccess(BaseResponse<LiveCollectGoodsBean> baseResponse) {
                Log.e("CollectGoods", "---------->" + baseResponse);
                // The panels switch to the result view on any success callback, before the
                // response code is checked.
                clHistorySearch.setVisibility(View.GONE);
                clSearchFound.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                if (baseResponse.getCode() == 0) {
                    // Paging example: page 1 returns 10 items; they are added, then setNewData
                    // puts them in as the whole list, so older results go and page becomes 2.
                    // Load-more then adds page 2's items after them, giving 20 rows.
                    allGoodsLAdapter.addData(baseResponse.getData().getList());
                    if (page == 1) {
                        allGoodsLAdapter.setNewData(baseResponse.getData().getList());
                    }
                    page++;
                    // Stops whichever refresh or load-more animation started this request.
                    refreshLayout.closeHeaderOrFooter();
                    // The empty state follows the adapter's total rows, not this page, so an empty
                    // later page keeps the rows already shown.
                    if (allGoodsLAdapter.getData().size() == 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("CollectGoods", "---------->" + msg);
                // On failure the list keeps its rows and page is not advanced, so the next
                // load-more asks for the same page again.
                refreshLayout.closeHeaderOrFooter();
                if (allGoodsLAdapter.getData().size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /*顶部点击事件*/
    @Override
    public void onClick(@NonNull View v) {
        // The search button rejects only an exactly empty field, so text made only of spaces
        // passes the check. The untrimmed text is searched and the trimmed text is saved to
        // history.
        if (v.getId() == R.id.tv_search) {
            //搜索
            if (etSearch.getText().toString().equals("")) {
                ToastUtils.showLong("请输入搜索内容");
                return;
            }
            // page and Epage are not reset here but by the text watcher on each edit, so a new
            // keyword starts at page 1; tapping again with unchanged text asks for the following
            // page.
            if (type.equals("xd")) {
                getSearchDetail(etSearch.getText().toString());
            } else {
                getSuperSearchDetail(etSearch.getText().toString());
            }
            KeyboardUtils.hideSoftInput(ProductSearchLActivity.this);
            SPGetDetailUtil.setDatas(etSearch.getText().toString().trim());
        } else if (v.getId() == R.id.search_cancel) {
            // Setting empty text fires the watcher, which restores the history and hot-keyword
            // panels and hides the results.
            etSearch.setText("");
            page = 1;
            Epage = 1;
            iniHistorySearch();
        } else if (v.getId() == R.id.img_close) {
            // Deletes all history only after the user confirms in the dialog; cancelling does
            // nothing.
            MessageDialog.Builder builder = new MessageDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("确认删除全部历史记录？");
            builder.setListener(new MessageDialog.OnListener() {

                @Override
                public void onConfirm(Dialog dialog) {
                    // Clears stored history and the in-memory list, then refreshes the chips and
                    // hides the now-empty panel.
                    SPUtils.clearHistory();
                    searchDetails.clear();
                    historySearchAdapter.notifyDataSetChanged();
                    clHistorySearch.setVisibility(View.GONE);
                }

                @Override
                public void onCancel(Dialog dialog) {

                }
            });
            builder.show();
        }
    }

    /**
     * Adds an e-commerce item to the bag. On code 0 the captured item's add_bag becomes 1 and its
     * row is redrawn; on error a failure toast shows with the server message.
     */
    void addECollectGoods(String goods_id, String shop_type, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goods_id);
        params.put("shop_type", shop_type);
        final SuperSearchBean bean = superSearchBean;
        AppApiService.getInstance().addToBag(params, new NetObserver<BaseResponse<String>>(ProductSearchLActivity.this, false) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                Log.e("addToBag", "---------->" + baseResponse);
                if (baseResponse.getCode() == 0) {
                    ToastUtils.showLong("添加收藏成功！");
                    // The item tapped for this request is captured before it is sent.
                    bean.setAdd_bag(1);
                    superSearchGoodsLAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("addToBag", "---------->" + msg);
                ToastUtils.showLong("添加收藏失败！" + msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Removes an e-commerce item from the bag. The item's goods id goes in the "ids" parameter and
     * newType in "shop_type".
     */
    void deleteECollect(String ids, String shop_type, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        params.put("shop_type", shop_type);
        final SuperSearchBean bean = superSearchBean;
        AppApiService.getInstance().removeBagGood(params, new NetObserver<BaseResponse<String>>(ProductSearchLActivity.this, false) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                Log.e("removeBagGood", "---------->" + baseResponse);
                ToastUtils.showLong("取消收藏成功！");
                // Unlike the add path, this clears the flag on any successful response without
                // checking the code. The item is the one tapped for this request.
                bean.setAdd_bag(0);
                superSearchGoodsLAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("removeBagGood", "---------->" + msg);
                ToastUtils.showLong("取消收藏失败！" + msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Removes a shop item from favourites. On code 0 it sets has_collect to 0 and redraws the row
     * at position.
     */
    void deleteCollect(String goods_id, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goods_id);
        AppApiService.getInstance().deleteCollect(params, new NetObserver<BaseResponse<String>>(ProductSearchLActivity.this, false) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (baseResponse.getCode() == 0) {
                    ToastUtils.showLong("取消收藏成功！");
                    // selectBean is read when the response arrives, not when the request is sent,
                    // so it holds whichever item the user tapped last.
                    selectBean.setHas_collect(0);
                    allGoodsLAdapter.notifyItemChanged(position);
                }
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

    @Override
    protected void initListener() {
        super.initListener();

        // Pull-to-refresh and load-more both search again with the current field text, choosing
        // the source by type.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the counter as it is, so it requests the page after the last
                // successful one.
                if (type.equals("xd")) {
                    getSearchDetail(etSearch.getText().toString());
                } else {
                    getSuperSearchDetail(etSearch.getText().toString());
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets only the counter of the active source to 1, so the reload
                // replaces the list.
                if (type.equals("xd")) {
                    page = 1;
                    getSearchDetail(etSearch.getText().toString());
                } else {
                    Epage = 1;
                    getSuperSearchDetail(etSearch.getText().toString());
                }
            }
        });

        // Only afterTextChanged acts. It keeps the panels, cancel icon and search-button colour in
        // step with whether the field is empty.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field means back to the home view: history and hot keywords shown,
                // results hidden, cancel icon hidden, search text greyed, history reloaded.
                if (s.length() == 0) {
                    clHistorySearch.setVisibility(View.VISIBLE);
                    clSearchFound.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    searchCancel.setVisibility(View.GONE);
                    tvSearch.setTextColor(getResources().getColor(R.color.color_8C8C8C));
                    iniHistorySearch();
                }
                // Any text shows the cancel icon and highlights the search button.
                if (s.length() > 0) {
                    searchCancel.setVisibility(View.VISIBLE);
                    tvSearch.setTextColor(getResources().getColor(R.color.color_FF2D52));
                }
                // Every edit, including setText calls from chip taps, resets both counters so the
                // next search begins at page 1.
                page = 1;
                Epage = 1;
            }
        });

        //电商商品搜索
        if (superSearchGoodsLAdapter != null) {
            // An e-commerce row opens the goods detail screen through an implicit intent action.
            // If the item is null the intent still starts, with only "GoodsFrom" set.
            superSearchGoodsLAdapter.setOnItemClickListener((adapter, view, position) -> {
                SuperSearchBean model = superSearchGoodsLAdapter.getItem(position);
                Intent intent = new Intent();
                if (model != null) {
                    intent.putExtra("GoodsId", model.getGoods_id());
                    intent.putExtra("GoodsType", model.getShop_type());
                }
                intent.putExtra("GoodsFrom", "ecommerec");
                intent.setAction("com.bingxin.LiveProductDetailActivity_lyg");
                startActivity(intent);
            });
        }

        //小店商品搜索
        allGoodsLAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A shop row opens the goods detail screen through its action, passing only the item's
            // sku_id; a null item starts it with no extras.
            LiveCollectGoodsBean.ListBean model = allGoodsLAdapter.getItem(position);
            Intent intent;
            intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
            if (model != null) {
                intent.putExtra("sku_id", model.getSku_id());
            }
            startActivity(intent);
        });

        //小店收藏及添加橱窗
        allGoodsLAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped item is stored in selectBean first, because the favourite calls and their
            // callbacks read it from there.
            selectBean = allGoodsLAdapter.getItem(position);
            // The star toggles on has_collect: 0 adds to favourites, any other value removes.
            if (view.getId() == R.id.img_start) {
                if (selectBean.getHas_collect() == 0) {
                    addCollectGoods(selectBean.getGoods_id(), selectBean.getSku_id(), selectBean.getSite_id(), position);
                } else {
                    deleteCollect(selectBean.getGoods_id(), position);
                }
            } else if (view.getId() == R.id.tv_add_window) {
                // An item already in the live window (is_inlivewindow == 1) does nothing when
                // tapped.
                if (selectBean.getIs_inlivewindow() == 1) {

                } else {
                    // Copies the shop item into the bean type EditToAddWindowActivity expects.
                    // sale_num and sku_id are turned into strings by appending an empty string.
                    MyCollectGoodsBean.ListBean listBean = new MyCollectGoodsBean.ListBean();
                    listBean.setAnchor_make_money(selectBean.getAnchor_make_money());
                    listBean.setDiscount_price(selectBean.getDiscount_price());
                    listBean.setGoods_id(selectBean.getGoods_id());
                    listBean.setIs_inlivewindow(selectBean.getIs_inlivewindow());
                    listBean.setSale_num(selectBean.getSale_num() + "");
                    listBean.setSite_id(selectBean.getSite_id());
                    listBean.setSku_id(selectBean.getSku_id() + "");
                    listBean.setSku_image(selectBean.getSku_image());
                    listBean.setSku_name(selectBean.getSku_name());
                    listBean.setStock(selectBean.getStock());
                    Intent intent = new Intent(ProductSearchLActivity.this, EditToAddWindowActivity.class);
                    intent.putExtra("GoodsDetail", listBean);
                    startActivity(intent);
                }
            }
        });

        //电商收藏及添加橱窗
        if (superSearchGoodsLAdapter != null) {
            // Same child-click routing as the shop list, but it stores the item in superSearchBean
            // for the bag callbacks and uses add_bag and add_window as the flags.
            superSearchGoodsLAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                superSearchBean = superSearchGoodsLAdapter.getItem(position);
                if (view.getId() == R.id.img_start) {
                    // Bag calls send newType as shop_type, not the item's own shop_type.
                    if (superSearchBean.getAdd_bag() == 0) {
                        addECollectGoods(superSearchBean.getGoods_id(), newType, position);
                    } else {
                        deleteECollect(superSearchBean.getGoods_id(), newType, position);
                    }
                } else if (view.getId() == R.id.tv_add_window) {
                    if (superSearchBean.getAdd_window() == 1) {
                    } else {
                        // Maps e-commerce fields onto the window bean: commission becomes
                        // anchor_make_money, volume becomes sale_num, goods_id also fills sku_id,
                        // and site_id and stock are fixed at 0.
                        MyCollectGoodsBean.ListBean listBean = new MyCollectGoodsBean.ListBean();
                        listBean.setAnchor_make_money(superSearchBean.getCommission());
                        listBean.setDiscount_price(superSearchBean.getDiscount_price());
                        listBean.setGoods_id(superSearchBean.getGoods_id());
                        listBean.setIs_inlivewindow(superSearchBean.getAdd_window());
                        listBean.setSale_num(superSearchBean.getVolume());
                        listBean.setSite_id(0);
                        listBean.setSku_id(superSearchBean.getGoods_id() + "");
                        listBean.setShop_type(superSearchBean.getShop_type());
                        listBean.setSku_image(superSearchBean.getImg());
                        listBean.setSku_name(superSearchBean.getTitle());
                        listBean.setStock(0);
                        listBean.setShort_title(superSearchBean.getShort_title());
                        Intent intent = new Intent(ProductSearchLActivity.this, EditToAddWindowActivity.class);
                        intent.putExtra("GoodsDetail", listBean);
                        startActivity(intent);
                    }
                }
            });
        }

        //点击搜索记录
        historySearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Putting the chip text in the field fires the watcher, which resets the counters
            // before the search runs; the chip's own text is searched, not the field.
            String detail = historySearchAdapter.getItem(position);
            etSearch.setText(detail);
            KeyboardUtils.hideSoftInput(ProductSearchLActivity.this);
            if (type.equals("xd")) {
                getSearchDetail(detail);
            } else {
                getSuperSearchDetail(detail);
            }
        });

        //点击大家在搜索
        searchFoundAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Hot-keyword chips behave like history chips: fill the field, hide the keyboard,
            // search the chosen source. Neither chip tap saves the keyword to history.
            String detail = searchFoundAdapter.getItem(position);
            etSearch.setText(detail);
            KeyboardUtils.hideSoftInput(ProductSearchLActivity.this);
            if (type.equals("xd")) {
                getSearchDetail(detail);
            } else {
                getSuperSearchDetail(detail);
            }
        });
    }

    /**
     * Requests one page of e-commerce results for the keyword, using newType and Epage. It returns
     * without a request when the adapter was not created, so shop-window mode never runs an
     * e-commerce search.
     */
    void getSuperSearchDetail(String keyword) {
        if (superSearchGoodsLAdapter == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("type", newType);
        params.put("page", Epage);
        params.put("page_size", page_size);
        AppApiService.getInstance().getSuperSearch(params, new NetObserver<BaseResponse<List<SuperSearchBean>>>(ProductSearchLActivity.this, false) {
            @Override
            public void onSuccess(BaseResponse<List<SuperSearchBean>> baseResponse) {
                Log.e("getSuperSearch", "---------->" + baseResponse);
                clHistorySearch.setVisibility(View.GONE);
                clSearchFound.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // The empty state is hidden on any success response before the code is checked;
                // the block below shows it again only when the list ends up with no rows.
                llNodata.setVisibility(View.GONE);
                if (baseResponse.getCode() == 0) {
                    // Same paging as the shop search: on Epage 1, setNewData makes the first page
                    // the whole list; later pages are appended and Epage advances by one.
                    superSearchGoodsLAdapter.addData(baseResponse.getData());
                    if (Epage == 1) {
                        superSearchGoodsLAdapter.setNewData(baseResponse.getData());
                    }
                    Epage++;
                    refreshLayout.closeHeaderOrFooter();
                    if (superSearchGoodsLAdapter.getData().size() == 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("getSuperSearch", "---------->" + msg);
                // As in shop search, a failure keeps the shown rows and Epage, and toggles the
                // empty state from the adapter's current size.
                refreshLayout.closeHeaderOrFooter();
                if (superSearchGoodsLAdapter.getData().size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    //电商的搜索数据
    SuperSearchBean superSearchBean;

}
