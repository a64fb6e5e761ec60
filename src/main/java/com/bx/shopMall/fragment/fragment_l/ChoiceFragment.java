/*
 * Builds a one-column list for a shop live screen from three independent requests: live rooms,
 * goods being explained and banners. Each success handler stores its payload in a field and
 * increments the shared counter, and the handler that brings it to exactly 3 calls setDetail.
 * setDetail rebuilds the details list that the adapter was built on and notifies the adapter. The
 * list always starts with one banner row and one explain row, then one row per live room or a
 * single live-room placeholder. Rows therefore exist even when a source returned nothing.
 */
package com.bx.shopMall.fragment.fragment_l;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.ChoiceAdapter;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.bean.ExplainingGoodsListBean;
import com.bx.shopMall.bean.HomeBannerBean;
import com.bx.shopMall.bean.ShopLiveListBean;
import com.bx.shopMall.model.ShopLiveMultiItemEntity;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.util.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout llNodata;
    private ImageView imgNodata;
    private TextView tvDataType;

    private ChoiceAdapter choiceAdapter;
    /**
     * Scratch reference that setDetail reuses for each row it creates; after a rebuild it only
     * points at the last row added.
     */
    private ShopLiveMultiItemEntity shopLiveMultiItemEntity;
    /**
     * Number of requests that have succeeded since initData last reset it. setDetail runs only
     * when it reaches exactly 3, and onError handlers leave it unchanged.
     */
    private int count = 0;
    private List<HomeBannerBean> homeBannerBeans = new ArrayList<>();

    /**
     * Backing list given to ChoiceAdapter in initView. It is cleared and refilled in place so the
     * adapter keeps reading the same list object.
     */
    private List<ShopLiveMultiItemEntity> details = new ArrayList<>();

    private List<ExplainingGoodsListBean> explainingGoodsListBeans = new ArrayList<>();

    /**
     * Starts as an empty bean rather than null; its list is then null, so setDetail uses the
     * single live-room placeholder until real data arrives.
     */
    private ShopLiveListBean shopLiveListBean = new ShopLiveListBean();

    @Override
    protected int initContentView() {
        return R.layout.fragment_choice;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        refreshLayout=(SmartRefreshLayout)view.findViewById(R.id.refreshLayout);
        recyclerView=(RecyclerView)view.findViewById(R.id.recyclerView);
        llNodata=(LinearLayout) view.findViewById(R.id.ll_nodata);
        imgNodata=(ImageView) view.findViewById(R.id.img_nodata);
        tvDataType=(TextView) view.findViewById(R.id.tv_data_type);

        // The adapter must be built on details before the decoration and span lookup below,
        // because both index details by adapter position.
        choiceAdapter = new ChoiceAdapter(details);

        // Every item type falls to the default branch, so each row gets the same ColorDecoration.
        // details.get(position) assumes details matches what the adapter shows.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                UniversalItemDecoration.ColorDecoration decoration = new UniversalItemDecoration.ColorDecoration();
                //根据返回的itemType来设置decoration
                switch (details.get(position).getItemType()) {
                    default:
                        return decoration;
                }
            }


        });
        recyclerView.setAdapter(choiceAdapter);
        // With one column and a span of 1 for every type, each row takes the full width.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (details.get(position).getItemType()) {
                    default:
                        return 1;
                }
            }
        });
        recyclerView.setLayoutManager(manager);
    }


    @Override
    protected void initData() {
        super.initData();
        // Reset before firing the requests so that a repeated initData waits for three fresh
        // successes instead of counting on from an earlier round.
        count = 0;
        // The three calls run concurrently and may finish in any order; the counter, not the call
        // order, decides when setDetail runs.
        getLiveRoomList();
        getExplainGoods();
        homeBanner();
    }

    /**
     * Example: 2 banners, no explain goods and 3 live rooms give 5 rows: a banner row holding both
     * banners, an explain row with no goods, then 3 live-room rows.
     */
    private void setDetail(){
        details.clear();
        // A banner row is added in both branches; without banners it carries only its type and no
        // banner list.
        if(homeBannerBeans.size() > 0){
            shopLiveMultiItemEntity = new ShopLiveMultiItemEntity();
            shopLiveMultiItemEntity.setHomeBannerBeans(homeBannerBeans);
            shopLiveMultiItemEntity.setType(ShopLiveMultiItemEntity.TYPE_BANANER);
            details.add(shopLiveMultiItemEntity);
        }else {
            shopLiveMultiItemEntity = new ShopLiveMultiItemEntity();
            shopLiveMultiItemEntity.setType(ShopLiveMultiItemEntity.TYPE_BANANER);
            details.add(shopLiveMultiItemEntity);
        }
        if(explainingGoodsListBeans.size() > 0){
            shopLiveMultiItemEntity = new ShopLiveMultiItemEntity();
            shopLiveMultiItemEntity.setExplainingGoodsListBeans(explainingGoodsListBeans);
            shopLiveMultiItemEntity.setType(ShopLiveMultiItemEntity.TYPE_EXPLAIN);
            details.add(shopLiveMultiItemEntity);
        }else {
            shopLiveMultiItemEntity = new ShopLiveMultiItemEntity();
            shopLiveMultiItemEntity.setType(ShopLiveMultiItemEntity.TYPE_EXPLAIN);
            details.add(shopLiveMultiItemEntity);
        }

        // A null bean, a null list and an empty list all lead to exactly one live-room row with no
        // ListBean set.
        if(shopLiveListBean != null && shopLiveListBean.getList() != null){
            if(shopLiveListBean.getList().size() > 0){
                for (ShopLiveListBean.ListBean listBean : shopLiveListBean.getList()) {
                    shopLiveMultiItemEntity = new ShopLiveMultiItemEntity();
                    shopLiveMultiItemEntity.setListBean(listBean);
                    shopLiveMultiItemEntity.setType(ShopLiveMultiItemEntity.TYPE_LIVEROOM);
                    details.add(shopLiveMultiItemEntity);
                }
            }else {
                shopLiveMultiItemEntity = new ShopLiveMultiItemEntity();
                shopLiveMultiItemEntity.setType(ShopLiveMultiItemEntity.TYPE_LIVEROOM);
                details.add(shopLiveMultiItemEntity);
            }
        }else {
            shopLiveMultiItemEntity = new ShopLiveMultiItemEntity();
            shopLiveMultiItemEntity.setType(ShopLiveMultiItemEntity.TYPE_LIVEROOM);
            details.add(shopLiveMultiItemEntity);
        }
        // Full refresh because the whole list was cleared and rebuilt.
        choiceAdapter.notifyDataSetChanged();

    }


    private void getLiveRoomList() {
        // Sent with no parameters.
        HashMap<String, Object> map = new HashMap<>();
        AppApiService.getInstance().getLiveRoomList(map,new NetObserver<BaseResponse<ShopLiveListBean>>(getContext(),false) {

            @Override
            public void onSuccess(BaseResponse<ShopLiveListBean> baseResponse) {
                // May be null if the response has no data; setDetail checks for that before
                // reading the list.
                shopLiveListBean = baseResponse.getData();
                count++;
                if(count == 3){
                    setDetail();
                }
            }

            @Override
            public void disposable(Disposable d) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private void getExplainGoods() {
        HashMap<String, Object> map = new HashMap<>();
        AppApiService.getInstance().getExplainGoods(map,new NetObserver<BaseResponse<List<ExplainingGoodsListBean>>>(getContext(),false) {

            @Override
            public void onSuccess(BaseResponse<List<ExplainingGoodsListBean>> baseResponse) {
                // Copied into a new ArrayList, so later changes to the response's list do not
                // reach the stored list.
                explainingGoodsListBeans = new ArrayList<>(baseResponse.getData());
                count++;
                if(count == 3){
                    setDetail();
                }
            }

            @Override
            public void disposable(Disposable d) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private void homeBanner() {
        Map<String, Object> map = new HashMap<>();
        // Unlike the other two requests, which send empty maps, this one carries a fixed keyword
        // value.
        map.put("keyword", "SHOP_LIVEAUTOPLAY");
        AppApiService.getInstance().homeBanner(map, new NetObserver<BaseResponse<List<HomeBannerBean>>>(getContext(), false) {

            @Override
            public void onSuccess(BaseResponse<List<HomeBannerBean>> baseResponse) {
                // Same pattern as the other two handlers: store, count, and build the rows only on
                // the third success.
                homeBannerBeans = new ArrayList<>(baseResponse.getData());
                count++;
                if(count == 3){
                    setDetail();
                }
            }

            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }


}
