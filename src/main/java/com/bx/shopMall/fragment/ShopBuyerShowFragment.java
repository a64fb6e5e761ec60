package com.bx.shopMall.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.ShopBuyerShowAdapter;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.bean.BuyerShowBean;
import com.bx.shopMall.bean.ShopInfoBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺买家秀：本店商品的评价晒图，可点赞
 */
public class ShopBuyerShowFragment extends BaseFragment {
    private static final int PAGE_SIZE = 10;
    private SmartRefreshLayout smartRl;
    private View llNodata;
    private ShopBuyerShowAdapter adapter;
    private List<BuyerShowBean.ListBean> shows = new ArrayList<>();
    private ShopInfoBean shopInfoBean;
    private int showPage = 1;

    @Override
    protected int initContentView() {
        return R.layout.fragment_shop_buyer_show;
    }

    @Override
    protected boolean isAllowImmersive() {
        return false;
    }

    @Override
    public void initView(View view) {
        shopInfoBean = getArguments() == null ? null : (ShopInfoBean) getArguments().getSerializable("shopInfoBean");
        smartRl = view.findViewById(R.id.smartRl);
        llNodata = view.findViewById(R.id.ll_nodata);
        adapter = new ShopBuyerShowAdapter(R.layout.fragment_shop_buyer_show_item, shows);
        adapter.setOnBuyerShowPraisedListener(this::praise);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        smartRl.setOnRefreshListener(r -> {
            showPage = 1;
            initData();
        });
        smartRl.setOnLoadMoreListener(r -> initData());
    }

    @Override
    protected void initData() {
        if (shopInfoBean == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("site_id", shopInfoBean.getSite_id());
        map.put("page", showPage);
        map.put("page_size", PAGE_SIZE);
        AppApiService.getInstance().shopBuyerShow(map, new NetObserver<BaseResponse<BuyerShowBean>>(getContext(), false) {
            @Override
            public void onSuccess(BaseResponse<BuyerShowBean> response) {
                List<BuyerShowBean.ListBean> list = response.getData() == null ? null : response.getData().getList();
                if (showPage == 1) shows.clear();
                if (list != null) shows.addAll(list);
                adapter.notifyDataSetChanged();
                smartRl.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
                llNodata.setVisibility(shows.isEmpty() ? View.VISIBLE : View.GONE);
                showPage++;
                smartRl.closeHeaderOrFooter();
            }

            @Override
            public void onError(int code, String message) {
                smartRl.closeHeaderOrFooter();
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }

    private void praise(int position) {
        if (position < 0 || position >= shows.size()) return;
        BuyerShowBean.ListBean item = shows.get(position);
        boolean praised = item.getIs_praised() == 1;
        Map<String, Object> map = new HashMap<>();
        map.put("evaluate_id", item.getEvaluate_id());
        NetObserver<BaseResponse> observer = new NetObserver<BaseResponse>(getContext(), false) {
            @Override
            public void onSuccess(BaseResponse response) {
                item.setIs_praised(praised ? 0 : 1);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void disposable(Disposable d) {
            }
        };
        if (praised) AppApiService.getInstance().cancelPraise(map, observer);
        else AppApiService.getInstance().addPraise(map, observer);
    }
}
