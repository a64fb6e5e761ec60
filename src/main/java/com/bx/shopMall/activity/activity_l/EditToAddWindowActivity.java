package com.bx.shopMall.activity.activity_l;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.GoodsSortItemAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.MyCollectGoodsBean;
import com.bx.shopMall.entity.GoodsSortBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.util.GlideUtil;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 把商品（"GoodsDetail"）加入直播橱窗：可改短标题、选橱窗分类。小店商品（shop_type "Z"）与电商商品走不同接口
 */
public class EditToAddWindowActivity extends BaseActivity {
    private MyCollectGoodsBean.ListBean goods;
    private GoodsSortItemAdapter sortAdapter;
    private EditText etShortTitle;

    @Override
    protected int initContentView() {
        return R.layout.activity_edit_to_add_window;
    }

    @Override
    protected void initView() {
        goods = (MyCollectGoodsBean.ListBean) getIntent().getSerializableExtra("GoodsDetail");
        ((TextView) findViewById(R.id.tv_title)).setText("添加到橱窗");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        etShortTitle = findViewById(R.id.et_short_title);
        if (goods != null) {
            ((TextView) findViewById(R.id.tv_goods_name)).setText(goods.getSku_name());
            ((TextView) findViewById(R.id.tv_goods_price)).setText("￥" + goods.getDiscount_price());
            ((TextView) findViewById(R.id.tv_commission)).setText("赚￥" + goods.getAnchor_make_money());
            etShortTitle.setText(goods.getShort_title());
            GlideUtil.getInstance().loadWebpDefaultCorner(this, goods.getSku_image(), (ImageView) findViewById(R.id.img_goods));
        }
        sortAdapter = new GoodsSortItemAdapter();
        RecyclerView rvSort = findViewById(R.id.rv_sort);
        rvSort.setLayoutManager(new LinearLayoutManager(this));
        rvSort.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener((a, view, position) -> select(position));
        sortAdapter.setOnItemChildClickListener((a, view, position) -> select(position));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> addToWindow());
    }

    private void select(int position) {
        for (int i = 0; i < sortAdapter.getData().size(); i++) {
            sortAdapter.getData().get(i).setSelect(i == position);
        }
        sortAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        AppApiService.getInstance().getGoodsSortList(new HashMap<>(), new NetObserver<BaseResponse<List<GoodsSortBean>>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<List<GoodsSortBean>> response) {
                sortAdapter.setNewData(response.getData());
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }

    private void addToWindow() {
        if (goods == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goods.getGoods_id());
        map.put("sku_id", goods.getSku_id());
        map.put("site_id", goods.getSite_id());
        map.put("shop_type", goods.getShop_type());
        map.put("short_title", etShortTitle.getText().toString().trim());
        for (GoodsSortBean sort : sortAdapter.getData()) {
            if (sort.isSelect()) map.put("cate_id", sort.getCate_id());
        }
        if ("Z".equals(goods.getShop_type())) {
            AppApiService.getInstance().addGoodsToShopWindow(map, addedObserver());
        } else {
            AppApiService.getInstance().addToWindow(map, addedObserver());
        }
    }

    private <T> NetObserver<BaseResponse<T>> addedObserver() {
        return new NetObserver<BaseResponse<T>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<T> response) {
                ToastUtils.showShort("已添加到橱窗");
                finish();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void disposable(Disposable d) {
            }
        };
    }
}
