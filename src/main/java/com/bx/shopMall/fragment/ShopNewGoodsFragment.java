/*
 * Lists a shop's newly added goods grouped by day, in a two-column grid with pull-to-refresh and
 * load-more. initView sets everything up once, then autoRefresh triggers the first page request.
 * Each response is flattened into one list: a day entry that spans the full row, followed by that
 * day's goods, one per column. Refresh replaces the list, load-more appends to it, and a failed
 * load-more rolls the page number back. finishRefresh then switches between the list and the empty
 * view and stops both loading indicators.
 */
package com.bx.shopMall.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.ShopNewGoodsAdapter;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.bean.ShopInfoBean;
import com.bx.shopMall.bean.ShopNewGoodsBean;
import com.bx.shopMall.bean.ShopNewGoodsMultiItemEntity;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.view.decoration.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopNewGoodsFragment extends BaseFragment {
    /**
     * Limits the setup block to the first initView call on this instance. It is cleared only after
     * autoRefresh has been started.
     */
    private boolean isLoad = true;
    private SmartRefreshLayout smartRl;
    private RecyclerView recyclerView;
    private List<ShopNewGoodsMultiItemEntity> dayListBeans = new ArrayList<>();
    private ShopNewGoodsAdapter shopNewGoodsAdapter;
    private ShopInfoBean shopInfoBean;
    /**
     * Used only in the column-parity test of the decoration. An odd value adds 1 before the
     * modulo: for span index 0 that gives (0+1)%2 = 1, so the left column would get 8 left and 12
     * right, swapping the margins.
     */
    private int evenuateCount = 2;
    private View ll_nodata;

    @Override
    protected int initContentView() {
        return R.layout.fragment_shop_new_goods;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        smartRl = (SmartRefreshLayout) mView.findViewById(R.id.smartRl);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        ll_nodata = mView.findViewById(R.id.ll_nodata);

        if(isLoad){
            // The bean comes from the arguments that ShopHomeFragment shares with all four tabs.
            // loadGoodsData reads its site_id on every request.
            shopInfoBean= (ShopInfoBean) getArguments().getSerializable("shopInfoBean");
            shopNewGoodsAdapter = new ShopNewGoodsAdapter(dayListBeans);
            recyclerView.setAdapter(shopNewGoodsAdapter);
            // The manager is created before the decoration so the decoration can read its span
            // lookup. The lookup itself is attached later, but before the first layout.
            final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            //颜色分割线
            recyclerView.addItemDecoration(new UniversalItemDecoration() {
                @Override
                public Decoration getItemOffsets(int position) {
                    ColorDecoration decoration = new ColorDecoration();
                    // Only entries of item type 2 get offsets, so day entries sit flush without
                    // margins.
                    if (dayListBeans.get(position).getItemType() == 2) {
                        decoration.bottom = getResources().getDimensionPixelSize(R.dimen.dp8);
                        decoration.top = getResources().getDimensionPixelSize(R.dimen.dp8);
                        // With evenuateCount at 2 the added term is 0, so the left column (span
                        // index 0) gets 12 left and 8 right, and the right column gets 8 left and
                        // 12 right. The span index ignores header rows.
                        if ((manager.getSpanSizeLookup().getSpanIndex(position, 2) + ((evenuateCount + 10) % 2 == 0 ? 0 : 1)) % 2 == 0) {//偶数
                            decoration.left = getResources().getDimensionPixelSize(R.dimen.dp12);
                            decoration.right = getResources().getDimensionPixelSize(R.dimen.dp8);
                        } else {//奇数
                            decoration.left = getResources().getDimensionPixelSize(R.dimen.dp8);
                            decoration.right = getResources().getDimensionPixelSize(R.dimen.dp12);
                        }
                    }
                    return decoration;
                }
            });

            // Day entries take both columns, making each day a full-width heading, and goods take
            // one column. Any other type returns a span of 0.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int span = 0;
                    switch (dayListBeans.get(position).getItemType()) {
                        case ShopNewGoodsMultiItemEntity.TYPE_DAY:
                            span = 2;
                            break;
                        case ShopNewGoodsMultiItemEntity.TYPE_GOODS:
                            span = 1;
                            break;
                    }
                    return span;
                }
            });
            recyclerView.setLayoutManager(manager);


            smartRl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Load-more moves to the next page and appends. If the request fails, onError
                    // steps page back: if page 3 fails it returns to 2, so the next load-more asks
                    // for 3 again.
                    page=page+1;
                    isRefresh=false;
                    loadGoodsData();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    isRefresh=true;
                    loadGoodsData();
                }
            });

            // autoRefresh fires onRefresh, so the first request always asks for page 1 with
            // isRefresh true.
            smartRl.autoRefresh();

            isLoad = false;
        }


    }


    private void loadGoodsData() {
        Map<String, Object> map = new HashMap<>();
        // page, size and isRefresh are inherited fields, shared by both listener callbacks and the
        // response handler.
        map.put("page", page);
        map.put("page_size", size);
        map.put("site_id", shopInfoBean.getSite_id());

        AppApiService.getInstance().shopNewGoods(map, new NetObserver<BaseResponse<ShopNewGoodsBean>>(getActivity(), true) {
            @Override
            public void onSuccess(BaseResponse<ShopNewGoodsBean> response) {
                if (response != null) {
                    // The list is cleared only when the response arrives, so old items stay
                    // visible while a refresh is loading.
                    if (isRefresh) {
                        dayListBeans.clear();
                    }
                    if (response != null) {
                        setNewGoodsData(response.getData());
                    }
                }
                // The adapter is notified and loading is ended even when the response is null,
                // which keeps the indicators from spinning.
                shopNewGoodsAdapter.notifyDataSetChanged();
                finishRefresh();
            }

            @Override
            public void onError(int e, String error) {
                Log.e("", "");
                // Only a failed load-more rolls the page back. A failed refresh keeps page at 1.
                if (!isRefresh && page > 1) {
                    page = page - 1;
                }
                finishRefresh();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    // 每天一个标题项(类型1)，其后是当天的商品项(类型2)
    private void setNewGoodsData(ShopNewGoodsBean data) {
        // The days are flattened in server order, so each day entry is followed directly by its
        // goods. The span lookup and decoration rely on this ordering to place headings and
        // columns.
        List<ShopNewGoodsBean.DayListBean> day_list = data.getDay_list();

        for (ShopNewGoodsBean.DayListBean day_list_bean:day_list){
            ShopNewGoodsMultiItemEntity multiItemEntity = new ShopNewGoodsMultiItemEntity();
            multiItemEntity.setDayListBean(day_list_bean);
            multiItemEntity.setType(ShopNewGoodsMultiItemEntity.TYPE_DAY);
            dayListBeans.add(multiItemEntity);
            List<ShopNewGoodsBean.DayListBean.GoodListBean> good_list = day_list_bean.getGood_list();
            for (ShopNewGoodsBean.DayListBean.GoodListBean good_list_bean : good_list){
                ShopNewGoodsMultiItemEntity goodsEntity = new ShopNewGoodsMultiItemEntity();
                goodsEntity.setGoodListBean(good_list_bean);
                goodsEntity.setType(ShopNewGoodsMultiItemEntity.TYPE_GOODS);
                dayListBeans.add(goodsEntity);
            }
        }
    }

    /**
     * Shows the empty view whenever the adapter reports no items, including after a failed first
     * load. Both finishRefresh and finishLoadMore are called because either gesture may have
     * started this request.
     */
    private void finishRefresh() {
        if(shopNewGoodsAdapter!=null && shopNewGoodsAdapter.getData()!=null&&shopNewGoodsAdapter.getData().size()>0){
            ll_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            ll_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        if(smartRl!=null){
            smartRl.finishRefresh();
            smartRl.finishLoadMore();
        }
    }
}
