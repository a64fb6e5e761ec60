package com.bx.shopMall.fragment.fragment_l;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.EditToAddWindowActivity;
import com.bx.shopMall.adapter.adapter_l.EcommerecRecommendItemLAdapter;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.bean.MyCollectGoodsBean;
import com.bx.shopMall.entity.EcommerceTypeItemBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电商精选的一个分类（"cate_id"，平台 "type"）：推荐商品，可加入购物袋、添加到橱窗
 */
public class EcommerecRecommendItemFragment extends BaseFragment {
    private static final int PAGE_SIZE = 10;
    private SmartRefreshLayout smartRl;
    private View llNodata;
    private EcommerecRecommendItemLAdapter adapter;
    private int cateId;
    private String type;
    private int goodsPage = 1;

    @Override
    protected int initContentView() {
        return R.layout.fragment_ecommerec_recommend_item;
    }

    @Override
    protected boolean isAllowImmersive() {
        return false;
    }

    @Override
    public void initView(View view) {
        cateId = getArguments() == null ? 0 : (Integer) getArguments().getSerializable("cate_id");
        type = getArguments() == null ? null : (String) getArguments().getSerializable("type");
        smartRl = view.findViewById(R.id.smartRl);
        llNodata = view.findViewById(R.id.ll_nodata);
        adapter = new EcommerecRecommendItemLAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        smartRl.setOnRefreshListener(r -> {
            goodsPage = 1;
            initData();
        });
        smartRl.setOnLoadMoreListener(r -> initData());
        adapter.setOnItemChildClickListener((a, v, position) -> {
            EcommerceTypeItemBean.ListBean item = adapter.getItem(position);
            if (item == null) return;
            if (v.getId() == R.id.img_start) {
                collect(item, position);
            } else if (v.getId() == R.id.tv_add_window && item.getIs_add() != 1) {
                MyCollectGoodsBean.ListBean bean = new MyCollectGoodsBean.ListBean();
                bean.setAnchor_make_money(item.getCommission());
                bean.setDiscount_price(item.getPrice());
                bean.setGoods_id(item.getGoods_id());
                bean.setSku_id(item.getGoods_id());
                bean.setSale_num(item.getVolume() + "");
                bean.setShop_type(item.getShop_type());
                bean.setSku_image(item.getImg());
                bean.setSku_name(item.getTitle());
                Intent intent = new Intent(getContext(), EditToAddWindowActivity.class);
                intent.putExtra("GoodsDetail", bean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("cate_id", cateId);
        map.put("type", type);
        map.put("page", goodsPage);
        map.put("page_size", PAGE_SIZE);
        AppApiService.getInstance().getRecommandGoodsList(map, new NetObserver<BaseResponse<EcommerceTypeItemBean>>(getContext(), false) {
            @Override
            public void onSuccess(BaseResponse<EcommerceTypeItemBean> response) {
                List<EcommerceTypeItemBean.ListBean> list = response.getData() == null ? null : response.getData().getList();
                if (goodsPage == 1) adapter.setNewData(list);
                else if (list != null) adapter.addData(list);
                smartRl.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
                llNodata.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                goodsPage++;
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

    /** 加入或移出购物袋 */
    private void collect(EcommerceTypeItemBean.ListBean item, int position) {
        boolean collected = item.getIs_collect() != 0;
        Map<String, Object> map = new HashMap<>();
        map.put(collected ? "ids" : "goods_id", item.getGoods_id());
        map.put("shop_type", item.getShop_type());
        NetObserver<BaseResponse<String>> observer = new NetObserver<BaseResponse<String>>(getContext(), false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                item.setIs_collect(collected ? 0 : 1);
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
        if (collected) AppApiService.getInstance().removeBagGood(map, observer);
        else AppApiService.getInstance().addToBag(map, observer);
    }
}
