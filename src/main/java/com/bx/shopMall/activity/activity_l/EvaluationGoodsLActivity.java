package com.bx.shopMall.activity.activity_l;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.entity.OrderTypeItemLBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.util.GlideUtil;
import com.google.gson.Gson;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 评价订单商品（"goodsDetail"）；"isReview" 为 true 时是已评价商品的追加评价
 */
public class EvaluationGoodsLActivity extends BaseActivity {
    private OrderTypeItemLBean.ListBean.OrderGoodsBean goods;
    private boolean isReview;
    private EditText etContent;
    private RatingBar ratingBar;

    @Override
    protected int initContentView() {
        return R.layout.activity_evaluation_goods_l;
    }

    @Override
    protected void initView() {
        Serializable extra = getIntent().getSerializableExtra("goodsDetail");
        goods = extra instanceof OrderTypeItemLBean.ListBean.OrderGoodsBean ? (OrderTypeItemLBean.ListBean.OrderGoodsBean) extra : null;
        isReview = getIntent().getBooleanExtra("isReview", false);
        ((TextView) findViewById(R.id.tv_title)).setText(isReview ? "追加评价" : "评价晒单");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        etContent = findViewById(R.id.et_content);
        ratingBar = findViewById(R.id.rating_bar);
        ratingBar.setVisibility(isReview ? View.GONE : View.VISIBLE);
        if (goods != null) {
            ((TextView) findViewById(R.id.tv_goods_name)).setText(goods.getSku_name());
            ((TextView) findViewById(R.id.tv_goods_price)).setText("￥" + goods.getPrice());
            GlideUtil.getInstance().loadWebpDefaultCorner(this, goods.getSku_image(), (ImageView) findViewById(R.id.img_goods));
        }
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        if (goods == null) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入评价内容");
            return;
        }
        Map<String, Object> item = new HashMap<>();
        item.put("order_goods_id", goods.getOrder_goods_id());
        item.put("goods_id", goods.getGoods_id());
        item.put("sku_id", goods.getSku_id());
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", goods.getOrder_id());
        map.put("order_no", goods.getOrder_no());
        map.put("site_id", goods.getSite_id());
        NetObserver<BaseResponse> observer = new NetObserver<BaseResponse>(this, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtils.showShort("评价成功");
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
        if (isReview) {
            item.put("again_content", content);
            map.put("goods_evaluate", new Gson().toJson(Collections.singletonList(item)));
            AppApiService.getInstance().appendEvaluate(map, observer);
        } else {
            item.put("content", content);
            item.put("scores", Math.round(ratingBar.getRating()));
            item.put("sku_name", goods.getSku_name());
            item.put("sku_price", goods.getPrice());
            item.put("sku_image", goods.getSku_image());
            map.put("goods_evaluate", new Gson().toJson(Collections.singletonList(item)));
            AppApiService.getInstance().addEvaluate(map, observer);
        }
    }
}
