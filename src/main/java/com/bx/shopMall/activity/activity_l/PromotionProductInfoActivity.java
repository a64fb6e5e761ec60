package com.bx.shopMall.activity.activity_l;

import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.MyCollectGoodsBean;
import com.bx.shopMall.model.GoodsDetailModel;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.util.GlideUtil;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 小店推广商品信息（"skuId"、"goodsId"）：查看商品详情或添加到橱窗
 */
public class PromotionProductInfoActivity extends BaseActivity {
    private int skuId;
    private int goodsId;
    private GoodsDetailModel.GoodsDetailData detail;

    @Override
    protected int initContentView() {
        return R.layout.activity_promotion_product_info;
    }

    @Override
    protected void initView() {
        skuId = getIntent().getIntExtra("skuId", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        ((TextView) findViewById(R.id.tv_title)).setText("商品信息");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_goods_detail).setOnClickListener(v -> {
            Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
            intent.putExtra("sku_id", skuId);
            startActivity(intent);
        });
        findViewById(R.id.tv_add_window).setOnClickListener(v -> {
            if (detail == null) return;
            MyCollectGoodsBean.ListBean bean = new MyCollectGoodsBean.ListBean();
            bean.setGoods_id(goodsId + "");
            bean.setSku_id(skuId + "");
            bean.setSite_id(detail.getSite_id());
            bean.setSku_name(detail.getSku_name());
            bean.setSku_image(detail.getSku_image());
            bean.setDiscount_price(detail.getDiscount_price());
            bean.setStock(detail.getStock());
            bean.setSale_num(detail.getSale_num() + "");
            bean.setShop_type("Z");
            Intent intent = new Intent(this, EditToAddWindowActivity.class);
            intent.putExtra("GoodsDetail", bean);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("sku_id", skuId);
        AppApiService.getInstance().productDetail(map, new NetObserver<BaseResponse<GoodsDetailModel>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<GoodsDetailModel> response) {
                if (response.getData() == null || response.getData().getGoods_sku_detail() == null) return;
                detail = response.getData().getGoods_sku_detail();
                ((TextView) findViewById(R.id.tv_goods_name)).setText(detail.getSku_name());
                ((TextView) findViewById(R.id.tv_goods_price)).setText("￥" + detail.getDiscount_price());
                ((TextView) findViewById(R.id.tv_commission)).setText("已售" + detail.getSale_num());
                if (detail.getGoods_content() != null) {
                    ((TextView) findViewById(R.id.tv_goods_content)).setText(Html.fromHtml(detail.getGoods_content()));
                }
                GlideUtil.getInstance().loadWebpDefaultCorner(PromotionProductInfoActivity.this, detail.getSku_image(), (ImageView) findViewById(R.id.img_goods));
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }
}
