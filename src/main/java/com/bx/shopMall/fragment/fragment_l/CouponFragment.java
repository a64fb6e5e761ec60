/*
 * Shows one paged list of the user's received coupons, either platform coupons or shop coupons
 * depending on the "type" argument. It also lets the host screen turn on a multi-select mode.
 * Pull-to-refresh resets that type's page counter and reloads, while load-more requests the page
 * counter's current value, which a success advances only after a full page arrives. Each coupon
 * bean carries its own visible and selected flags. Tapping a row or its check mark toggles
 * selection, recounts, and posts an allSelectCallback event saying whether every loaded coupon is
 * now selected. Public methods let the host show or hide check marks and select or clear
 * everything, and pages loaded while select mode is on take the current state.
 */
package com.bx.shopMall.fragment.fragment_l;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.ShopActivity;
import com.bx.shopMall.adapter.adapter_l.PlatformCouponItemAdapter;
import com.bx.shopMall.adapter.adapter_l.ShopCouponItemAdapter;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.bean.PlatformCouponListLBean;
import com.bx.shopMall.bean.ShopCouponListLBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.MessageEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CouponFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout llNodata;
    /**
     * Both adapters are created in initView, but only the one matching couponType is attached to
     * the RecyclerView.
     */
    public PlatformCouponItemAdapter platformCouponItemAdapter;
    public ShopCouponItemAdapter shopCouponItemAdapter;

    /**
     * 1-based page numbers sent in the next shop and platform requests. Each advances by one only
     * after a response with exactly page_size items.
     */
    private int Spage = 1;
    private int Ppage = 1;
    /**
     * A page of exactly this many items enables load-more; any shorter page disables it.
     */
    private int page_size = 10;

    /**
     * Read from the arguments in onCreate. "platform" selects the platform list, and any other
     * value selects the shop list.
     */
    public String couponType;
    /**
     * True while check marks are shown (select mode). Pages loaded in this mode are marked visible
     * on arrival.
     */
    private boolean shopSelect =false;
    private boolean platSelect =false;

    /**
     * True when every loaded coupon of that kind is selected. In select mode, newly loaded pages
     * then arrive selected so the flag stays accurate.
     */
    private boolean shopAllSelect =false;
    private boolean platAllSelect =false;
    public CouponFragment() {
    }

    /**
     * onCreate reads the "type" argument and later code calls equals on it, so the fragment must
     * be created with that argument set, as this factory does.
     */
    public static Fragment newInstance(String type) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lets the host restart shop paging from page 1 before calling getUserCouponReceivedLists, so
     * that call replaces the list instead of appending to it.
     */
    public void initSpage(){
        Spage = 1;
    }

    public void initPpage(){
        Ppage = 1;
    }

    /**
     * Lets the host read the all-selected state, for example to show its own select-all control.
     */
    public boolean isAllShopSelected(){
        return shopAllSelect;
    }

    public boolean isAllPlateSelected(){
        return platAllSelect;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        couponType = getArguments().getString("type");
    }

    @Override
    protected int initContentView() {
        // The layout must contain refreshLayout, recyclerView and ll_nodata, which initView looks
        // up.
        return R.layout.fragment_order;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        refreshLayout=(SmartRefreshLayout)mView.findViewById(R.id.refreshLayout);
        recyclerView=(RecyclerView)mView.findViewById(R.id.recyclerView);
        llNodata=(LinearLayout) mView.findViewById(R.id.ll_nodata);
        platformCouponItemAdapter = new PlatformCouponItemAdapter();
        shopCouponItemAdapter = new ShopCouponItemAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // couponType must be non-null here; it is set in onCreate before the view is built.
        if(couponType.equals("platform")){
            recyclerView.setAdapter(platformCouponItemAdapter);
        }else {
            recyclerView.setAdapter(shopCouponItemAdapter);
        }
    }

    @Override
    protected boolean isAllowImmersive() {
        return false;
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Refresh resets the page to 1 so the success handler replaces the adapter data. Load-more
        // sends the page number already advanced by the last full page.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if(couponType.equals("platform")){
                Ppage = 1;
                getUserplatformReceivedLists();
            }else {
                Spage = 1;
                getUserCouponReceivedLists();
            }
        }).setOnLoadMoreListener(refreshlayout -> {
            if(couponType.equals("platform")){
                getUserplatformReceivedLists();
            }else {
                getUserCouponReceivedLists();
            }
        });

        // The adapters are created in initView, so these listeners are installed as long as
        // initView ran first.
        if(platformCouponItemAdapter != null){
            platformCouponItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PlatformCouponListLBean.ListBean listBean = platformCouponItemAdapter.getItem(position);
                    // A tap on the row body toggles selection only while check marks are shown. A
                    // tap on the check mark itself, handled in the child listener, toggles even
                    // when they are not.
                    if (listBean.isVisibility()) {
                        if(listBean.isSelect()){
                            listBean.setSelect(false);
                        }else {
                            listBean.setSelect(true);
                        }
                        platformCouponItemAdapter.notifyDataSetChanged();
                        // Recount over all loaded items. Example: 10 loaded with 9 selected;
                        // selecting the last gives selectnum 10, equal to size 10, so
                        // platAllSelect becomes true and "platTrue" is posted. Unselecting one
                        // then gives 9 and posts "platFalse".
                        int selectnum = 0;
                        for (PlatformCouponListLBean.ListBean item : platformCouponItemAdapter.getData()) {
                            if(item.isSelect()){
                                selectnum++;
                            }
                        }

                        if(platformCouponItemAdapter.getData().size() == selectnum){
                            platAllSelect = true;
                            EventBus.getDefault().post(new MessageEvent("allSelectCallback","platTrue"));
                        }else {
                            platAllSelect = false;
                            EventBus.getDefault().post(new MessageEvent("allSelectCallback","platFalse"));
                        }
                    }
                }
            });
            platformCouponItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    PlatformCouponListLBean.ListBean listBean = platformCouponItemAdapter.getItem(position);
                    if(view.getId() == R.id.img_select){
                        if(listBean.isSelect()){
                            listBean.setSelect(false);
                        }else {
                            listBean.setSelect(true);
                        }
                        platformCouponItemAdapter.notifyDataSetChanged();
                        int selectnum = 0;
                        for (PlatformCouponListLBean.ListBean listBean2 :platformCouponItemAdapter.getData()) {
                            if(listBean2.isSelect()){
                                selectnum++;
                            }
                        }
                        if(platformCouponItemAdapter.getData().size() == selectnum){
                            platAllSelect = true;
                            EventBus.getDefault().post(new MessageEvent("allSelectCallback","platTrue"));
                        }else {
                            platAllSelect = false;
                            EventBus.getDefault().post(new MessageEvent("allSelectCallback","platFalse"));
                        }
                    }else if(view.getId() == R.id.tv_use_coupon){
                        EventBus.getDefault().post(new MessageEvent("CouponCallback","GoShop"));
                        getActivity().finish();
                    }
                }
            });
        }

        if(shopCouponItemAdapter != null){
            shopCouponItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ShopCouponListLBean.ListBean listBean = shopCouponItemAdapter.getItem(position);
                    if (listBean.isVisibility()) {
                        if(listBean.isSelect()){
                            listBean.setSelect(false);
                        }else {
                            listBean.setSelect(true);
                        }
                        shopCouponItemAdapter.notifyDataSetChanged();
                        int selectnum = 0;
                        for (ShopCouponListLBean.ListBean lBean : shopCouponItemAdapter.getData()) {
                            if(lBean.isSelect()){
                                selectnum++;
                            }
                        }

                        if(shopCouponItemAdapter.getData().size() == selectnum){
                            shopAllSelect = true;
                            EventBus.getDefault().post(new MessageEvent("allSelectCallback","shopTrue"));
                        }else {
                            shopAllSelect = false;
                            // Listeners must match these payload strings exactly: shop uses
                            // "shopTrue" and "shopfalse", and platform uses "platTrue" and
                            // "platFalse".
                            EventBus.getDefault().post(new MessageEvent("allSelectCallback","shopfalse"));
                        }
                    }
                }
            });
            shopCouponItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ShopCouponListLBean.ListBean listBean = shopCouponItemAdapter.getItem(position);
                    if(view.getId() == R.id.img_select){
                        if(listBean.isSelect()){
                            listBean.setSelect(false);
                        }else {
                            listBean.setSelect(true);
                        }
                        shopCouponItemAdapter.notifyDataSetChanged();
                        int selectnum = 0;
                        for (ShopCouponListLBean.ListBean isBean :shopCouponItemAdapter.getData()) {
                            if(isBean.isSelect()){
                                selectnum++;
                            }
                        }
                        if(shopCouponItemAdapter.getData().size() == selectnum){
                            shopAllSelect = true;
                            EventBus.getDefault().post(new MessageEvent("allSelectCallback","shopTrue"));
                        }else {
                            shopAllSelect = false;
                            EventBus.getDefault().post(new MessageEvent("allSelectCallback","shopfalse"));
                        }
                    }else if(view.getId() == R.id.tv_use_coupon){
                        // Opens ShopActivity for the shop coupon's site, passing site_id as a
                        // string extra; the fragment stays open.
                        Intent intent = new Intent(getContext(), ShopActivity.class);
                        intent.putExtra("site_id", listBean.getSite_id() + "");
                        getContext().startActivity(intent);
                    }
                }
            });
        }

    }

//    管理视图状态
    public void setPlatformVisiSelect(){
        // Shows check marks on every loaded coupon without changing selection. Setting platSelect
        // makes pages loaded later show them too.
        if(platformCouponItemAdapter.getData() == null){
            return;
        }
        for (PlatformCouponListLBean.ListBean item: platformCouponItemAdapter.getData()) {
            item.setVisibility(true);
        }
        platSelect = true;
        platformCouponItemAdapter.notifyDataSetChanged();
    }

    /**
     * Shop counterpart of setPlatformVisiSelect: marks every loaded shop coupon visible and enters
     * shop select mode.
     */
    public void setShopVisiSelect(){
        if(shopCouponItemAdapter.getData() == null){
            return;
        }
        for (ShopCouponListLBean.ListBean item: shopCouponItemAdapter.getData()) {
            item.setVisibility(true);
        }
        shopSelect = true;
        shopCouponItemAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the check marks and clears every selection and the all-selected state.
     */
    public void setGonePlatformSelect(){
        if(platformCouponItemAdapter.getData() == null){
            return;
        }
        for (PlatformCouponListLBean.ListBean item: platformCouponItemAdapter.getData()) {
            item.setVisibility(false);
            item.setSelect(false);
        }
        platSelect = false;
        platAllSelect = false;
        platformCouponItemAdapter.notifyDataSetChanged();
    }

    /**
     * Shop counterpart of setGonePlatformSelect. Leaving select mode also means later pages load
     * without check marks or selection.
     */
    public void setGoneShopSelect(){
        if(shopCouponItemAdapter.getData() == null){
            return;
        }
        for (ShopCouponListLBean.ListBean item: shopCouponItemAdapter.getData()) {
            item.setVisibility(false);
            item.setSelect(false);
        }
        shopSelect = false;
        shopAllSelect = false;
        shopCouponItemAdapter.notifyDataSetChanged();
    }

    /**
     * Selects every loaded shop coupon and sets shopAllSelect. Later pages arrive selected only
     * while select mode (shopSelect) is on.
     */
    public void getShopSelect(){
        if(shopCouponItemAdapter.getData() == null){
            return;
        }
        for (ShopCouponListLBean.ListBean item: shopCouponItemAdapter.getData()) {
            item.setSelect(true);
        }
        shopAllSelect = true;
        shopCouponItemAdapter.notifyDataSetChanged();
    }

    /**
     * Platform counterpart of getShopSelect.
     */
    public void getPlatformSelect(){
        if(platformCouponItemAdapter.getData() == null){
            return;
        }
        for (PlatformCouponListLBean.ListBean item: platformCouponItemAdapter.getData()) {
            item.setSelect(true);
        }
        platAllSelect = true;
        platformCouponItemAdapter.notifyDataSetChanged();
    }

    /**
     * Clears every shop selection but keeps the check marks shown; select mode is unchanged.
     */
    public void getShopNoSelect(){
        if(shopCouponItemAdapter.getData() == null){
            return;
        }
        for (ShopCouponListLBean.ListBean item: shopCouponItemAdapter.getData()) {
            item.setSelect(false);
        }
        shopAllSelect = false;
        shopCouponItemAdapter.notifyDataSetChanged();
    }

    /**
     * Platform counterpart of getShopNoSelect.
     */
    public void getPlatformNoSelect(){
        if(platformCouponItemAdapter.getData() == null){
            return;
        }
        for (PlatformCouponListLBean.ListBean item: platformCouponItemAdapter.getData()) {
            item.setSelect(false);
        }
        platAllSelect = false;
        platformCouponItemAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
        // The first page loads with the page counter at its starting value of 1, so the success
        // handler replaces the adapter data.
        if(couponType.equals("platform")){
            getUserplatformReceivedLists();
        }else {
            getUserCouponReceivedLists();
        }

    }

    /**
     * Requests page Spage of shop coupons with page_size items and an empty state value.
     */
    public void getUserCouponReceivedLists() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", Spage);
        map.put("page_size", page_size);
        map.put("state", "");
        AppApiService.getInstance().getUserCouponReceivedLists(map,new NetObserver<BaseResponse<ShopCouponListLBean>>(getContext(),false) {
            @Override
            public void onSuccess(BaseResponse<ShopCouponListLBean> baseResponse) {

                // In select mode, incoming items copy the current visibility and all-selected
                // state. If all were selected and the page is empty, the flag is cleared and
                // "shopfalse" is posted, whether or not select mode is on.
                if(baseResponse.getData() .getList() != null){
                    int datasize =  baseResponse.getData().getList().size();
                    if(shopSelect){
                        for (ShopCouponListLBean.ListBean listBean :  baseResponse.getData().getList()) {
                            listBean.setVisibility(true);
                            if(shopAllSelect){
                                listBean.setSelect(true);
                            }else  {
                                listBean.setSelect(false);
                            }
                        }
                    }

                    if(shopAllSelect && datasize <= 0){
                        EventBus.getDefault().post(new MessageEvent("allSelectCallback","shopfalse"));
                        shopAllSelect = false;
                    }
                }

                // A null list only closes the header or footer; the adapter, page counter and
                // load-more setting stay as they were.
                if (baseResponse.getData().getList() == null) {
                    refreshLayout.closeHeaderOrFooter();
                    return;
                }
                // Every page is appended first. For page 1, setNewData then replaces the whole
                // adapter data with this page, so the adapter ends with exactly the first page.
                shopCouponItemAdapter.addData(baseResponse.getData().getList());
                if (Spage == 1) {
                    shopCouponItemAdapter.setNewData(baseResponse.getData().getList());
                    if(baseResponse.getData().getList().size() == 0){
                        llNodata.setVisibility(View.VISIBLE);
                    }
                    else {
                        llNodata.setVisibility(View.GONE);
                    }
                }
                // Example with page_size 10: a page of 10 moves Spage from 1 to 2 and keeps
                // load-more on. A page of 7 leaves Spage unchanged and turns load-more off.
                if (baseResponse.getData().getList().size() == page_size) {
                    Spage++;
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                refreshLayout.closeHeaderOrFooter();
            }
            @Override
            public void disposable(Disposable d) {
            }
            @Override
            public void onError(int code, String msg) {
                // An error only stops the refresh or load-more animation. Page and data stay as
                // they were, so the next load-more asks for the same page again.
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }

    /**
     * Platform counterpart of getUserCouponReceivedLists, paged by Ppage.
     */
    public void getUserplatformReceivedLists() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", Ppage);
        map.put("page_size", page_size);
        map.put("state", "");
        AppApiService.getInstance().getUserplatformReceivedLists(map,new NetObserver<BaseResponse<PlatformCouponListLBean>>(getContext(),false) {
            @Override
            public void onSuccess(BaseResponse<PlatformCouponListLBean> baseResponse) {
                // Here the whole block, including the empty-page check, runs only in select mode.
                // The shop handler checks an empty page even outside select mode.
                if(baseResponse.getData() .getList() != null && platSelect){
                    int datasize =  baseResponse.getData().getList().size();
                    for (PlatformCouponListLBean.ListBean listBean :  baseResponse.getData().getList()) {
                        listBean.setVisibility(true);
                        if(platAllSelect){
                            listBean.setSelect(true);
                        }else  {
                            listBean.setSelect(false);
                        }
                    }
                    if(platAllSelect && datasize <= 0){
                        EventBus.getDefault().post(new MessageEvent("allSelectCallback","platFalse"));
                        platAllSelect = false;
                    }
                }

                if (baseResponse.getData().getList() == null) {
                    refreshLayout.closeHeaderOrFooter();
                    return;
                }
                // Page 1 replaces the adapter data and toggles the no-data view; later pages are
                // appended.
                if (Ppage == 1) {
                    platformCouponItemAdapter.setNewData(baseResponse.getData().getList());
                    if(baseResponse.getData().getList().size() == 0){
                        llNodata.setVisibility(View.VISIBLE);
                    }
                    else {
                        llNodata.setVisibility(View.GONE);
                    }
                }else {
                    platformCouponItemAdapter.addData(baseResponse.getData().getList());
                }

                if (baseResponse.getData().getList().size() == page_size) {
                    Ppage++;
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Closes whichever of the refresh header or load-more footer started this request.
                refreshLayout.closeHeaderOrFooter();

            }
            @Override
            public void disposable(Disposable d) {
            }
            @Override
            public void onError(int code, String msg) {
                refreshLayout.closeHeaderOrFooter();
            }
        });

    }

}
