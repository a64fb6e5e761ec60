/*
 * Shows a shop's customer-service QQ and WeChat numbers and its logo from the "shopInfoBean"
 * argument, and lets the user copy either number or leave with the back button. When a number is
 * empty the placeholder text is shown instead, and because the copy buttons read the text views,
 * that placeholder is what gets copied.
 */
package com.bx.shopMall.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bx.shopMall.R;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.bean.ShopInfoBean;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.concurrent.TimeUnit;

/**
 * 联系客服
 */

public class ShopContactCustomerServiceFragment extends BaseFragment {

    ImageView qqCopyIv;
    TextView qqNumTv;
    ImageView weChatCopyIv;
    TextView weChatNumTv;
    ImageView backIv;
    RoundedImageView shopLogoIv;
    private ShopInfoBean shopInfoBean;

    /**
     * Looked up again on every copy tap rather than once in initView.
     */
    private ClipboardManager cm = null;
    @Override
    protected int initContentView() {
        return R.layout.fragment_contact_customer_service;
    }

    @Override
    public void initView(View mRootView) {
        super.initView(mRootView);

        qqCopyIv = (ImageView) mRootView.findViewById(R.id.qqCopyIv);
        qqNumTv = (TextView) mRootView.findViewById(R.id.qqNumTv);
        weChatCopyIv = (ImageView) mRootView.findViewById(R.id.weChatCopyIv);
        weChatNumTv = (TextView) mRootView.findViewById(R.id.weChatNumTv);
        backIv = (ImageView) mRootView.findViewById(R.id.backIv);
        shopLogoIv = (RoundedImageView) mRootView.findViewById(R.id.shopLogoIv);

        // Without this argument the number fields and logo keep their layout defaults, but the
        // copy and back buttons still work.
        shopInfoBean = (ShopInfoBean) getArguments().getSerializable("shopInfoBean");

        if (shopInfoBean != null) {
            // A null or empty QQ number shows the fixed "暂未填写" text instead.
            qqNumTv.setText(TextUtils.isEmpty(shopInfoBean.getService_qq())?"暂未填写":shopInfoBean.getService_qq());
            weChatNumTv.setText(TextUtils.isEmpty(shopInfoBean.getService_wx())?"暂未填写":shopInfoBean.getService_wx());


            Glide.with(getContext())
                    .load(shopInfoBean.getLogo())
                    .apply(new RequestOptions().centerCrop().dontAnimate().
                            placeholder(R.mipmap.icon_placeholder_shop_class).error(R.mipmap.icon_placeholder_shop_class))
                    .into(shopLogoIv);

        }



        //复制QQ号
        RxView.clicks(qqCopyIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {

            // 得到剪贴板管理器
            cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the displayed text, so a shop without a QQ number puts the placeholder on the
            // clipboard.
            cm.setText(qqNumTv.getText());
            Toast.makeText(getContext(),"复制成功!",Toast.LENGTH_SHORT).show();
        });


        // Works like the QQ copy above but for the WeChat field; both accept one tap per 2
        // seconds.
        RxView.clicks(weChatCopyIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {

                    // 得到剪贴板管理器
                    cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(weChatNumTv.getText());
                    Toast.makeText(getContext(),"复制成功!",Toast.LENGTH_SHORT).show();
                });


        //快捷方式中返回按钮
        RxView.clicks(backIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Finishes the whole host activity, not just this fragment.
            getActivity().finish();
        });
    }
}
