/*
 * Shows a shop's customer-service QQ and WeChat numbers and its logo, and lets the user copy
 * either number to the clipboard. The data comes from the serializable
 * GoodsDetailModel.ShopInfoData passed in the Intent under "shopInfoData". A missing number is
 * shown as the placeholder text "暂未填写", and the copy handlers compare the displayed text with that
 * placeholder so they can skip copying. Every click, including back, is throttled so only the
 * first tap in each two-second window is handled.
 */
package com.bx.shopMall.activity.activity_l;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bx.shopMall.R;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.model.GoodsDetailModel;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.concurrent.TimeUnit;

/**
 * 类的功能描述:联系客服-界面(商城专属客服)
 */
public class ContactCustomerServiceActivity extends BaseActivity {
    private ImageView backIv;
    private TextView exclusiveServiceTv;
    private RelativeLayout qqRl;
    private ImageView qqIv;
    private TextView qqNumTv;
    private ImageView qqCopyIv;
    private RelativeLayout weChatRl;
    private ImageView weChatIv;
    private TextView weChatNumTv;
    private ImageView weChatCopyIv;
    private RoundedImageView shopLogoIv;

    private ClipboardManager cm = null;
    private GoodsDetailModel.ShopInfoData shopInfoData;

    @Override
    protected int initContentView() {
        return R.layout.fragment_contact_customer_service;
    }

    @Override
    protected void initView() {
        super.initView();
        backIv = findViewById(R.id.backIv);
        exclusiveServiceTv = findViewById(R.id.exclusiveServiceTv);
        qqRl = findViewById(R.id.qqRl);
        qqIv = findViewById(R.id.qqIv);
        qqNumTv = findViewById(R.id.qqNumTv);
        qqCopyIv = findViewById(R.id.qqCopyIv);
        weChatRl = findViewById(R.id.weChatRl);
        weChatIv = findViewById(R.id.weChatIv);
        weChatNumTv = findViewById(R.id.weChatNumTv);
        weChatCopyIv = findViewById(R.id.weChatCopyIv);
        shopLogoIv = findViewById(R.id.shopLogoIv);

        // If the extra is absent, the number views keep whatever text the layout gives them and no
        // logo is loaded.
        shopInfoData = (GoodsDetailModel.ShopInfoData) getIntent().getSerializableExtra("shopInfoData");
        if(shopInfoData != null){
            qqNumTv.setText(TextUtils.isEmpty(shopInfoData.getService_qq()) ? "暂未填写":shopInfoData.getService_qq());
            weChatNumTv.setText(TextUtils.isEmpty(shopInfoData.getService_wx())?"暂未填写":shopInfoData.getService_wx());

            // The logo is center-cropped without animation. The shop-class placeholder image shows
            // while the logo loads and also when loading fails.
            Glide.with(this)
                    .load(shopInfoData.getLogo())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(R.mipmap.icon_placeholder_shop_class)
                            .error(R.mipmap.icon_placeholder_shop_class))
                    .into(shopLogoIv);
        }

        //复制QQ号
        RxView.clicks(qqCopyIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            // The copy handler checks and copies the displayed text rather than shopInfoData, so
            // the placeholder string never reaches the clipboard.
            if("暂未填写".equals(qqNumTv.getText().toString())){
                return;
            }
            cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(qqNumTv.getText().toString());
            Toast.makeText(ContactCustomerServiceActivity.this, "复制成功!", Toast.LENGTH_SHORT).show();
            return;
        });

        //复制微信号
        RxView.clicks(weChatCopyIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            if("暂未填写".equals(weChatNumTv.getText().toString())){
                return;
            }
            // Copies exactly what the view shows, then confirms with a short toast.
            cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(weChatNumTv.getText().toString());
            Toast.makeText(ContactCustomerServiceActivity.this, "复制成功!", Toast.LENGTH_SHORT).show();
            return;
        });

        // 点击返回
        RxView.clicks(backIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            finish();
            return;
        });
    }
}
