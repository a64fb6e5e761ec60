package com.bx.shopMall.activity.activity_l;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.AddImageShopAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.base.ShopBaseAdapter;
import com.bx.shopMall.entity.OrderTypeItemLBean;
import com.bx.shopMall.entity.UploadImgVideoBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.upload.UpdateTopicActivity;
import com.bx.shopMall.util.GlideUtil;
import com.google.gson.Gson;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价订单商品（"goodsDetail"）；"isReview" 为 true 时是已评价商品的追加评价。
 * 首次评价可带图片或视频：最后一格（空）打开 UpdateTopicActivity 选取，提交时逐个上传后随评价一起提交
 */
public class EvaluationGoodsLActivity extends BaseActivity {
    private static final int PICK_MEDIA = 100;
    private static final int MAX_MEDIA = 6;
    private OrderTypeItemLBean.ListBean.OrderGoodsBean goods;
    private boolean isReview;
    private EditText etContent;
    private RatingBar ratingBar;
    private AddImageShopAdapter mediaAdapter;
    /** 已选的本地文件，末尾一个空串是添加格 */
    private final List<String> media = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private final List<String> videos = new ArrayList<>();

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
        RecyclerView rvMedia = findViewById(R.id.rv_media);
        rvMedia.setVisibility(isReview ? View.GONE : View.VISIBLE);
        rvMedia.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mediaAdapter = new AddImageShopAdapter();
        mediaAdapter.setEqualParts(4);
        mediaAdapter.setTotalSpacing(48f);
        media.add("");
        mediaAdapter.addList(media);
        mediaAdapter.setOnItemClickListener(new ShopBaseAdapter.OnClickListener() {
            @Override
            public void onClick(int p, int id) {
                if (id == R.id.img_close_shop) {
                    media.remove(p);
                    if (!media.contains("")) media.add("");
                    mediaAdapter.addList(media);
                } else if (TextUtils.isEmpty(media.get(p))) {
                    startActivityForResult(new Intent(EvaluationGoodsLActivity.this, UpdateTopicActivity.class)
                            .putExtra("selectImgSize", media.size() - 1), PICK_MEDIA);
                }
            }
        });
        rvMedia.setAdapter(mediaAdapter);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_MEDIA || data == null) return;
        List<String> picked = resultCode == 20001 ? data.getStringArrayListExtra(UpdateTopicActivity.INTENT_KEY_MULTI_PIC_LIST)
                : resultCode == 10001 ? data.getStringArrayListExtra(UpdateTopicActivity.VIDEO_EDITER_PATH) : null;
        if (picked == null) return;
        media.remove("");
        for (String path : picked) if (media.size() < MAX_MEDIA && !media.contains(path)) media.add(path);
        if (media.size() < MAX_MEDIA) media.add("");
        mediaAdapter.addList(media);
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
        images.clear();
        videos.clear();
        upload(0, content);
    }

    /** 依次上传第 index 个及之后的文件，全部上传后提交评价 */
    private void upload(int index, String content) {
        if (index >= media.size() || isReview) {
            send(content);
            return;
        }
        String path = media.get(index);
        if (TextUtils.isEmpty(path)) {
            upload(index + 1, content);
            return;
        }
        boolean video = path.endsWith("mp4");
        File file = new File(path);
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse(video ? "video/mp4" : "image/jpeg"), file));
        NetObserver<BaseResponse<UploadImgVideoBean>> observer = new NetObserver<BaseResponse<UploadImgVideoBean>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<UploadImgVideoBean> response) {
                (video ? videos : images).add(response.getData().getUrl());
                upload(index + 1, content);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void disposable(Disposable d) {
            }
        };
        if (video) AppApiService.getInstance().evaluatevideo(parts, observer);
        else AppApiService.getInstance().evaluateimg(parts, observer);
    }

    private void send(String content) {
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
            item.put("images", TextUtils.join(",", images));
            item.put("video", TextUtils.join(",", videos));
            map.put("goods_evaluate", new Gson().toJson(Collections.singletonList(item)));
            AppApiService.getInstance().addEvaluate(map, observer);
        }
    }
}
