package com.bx.shopMall.dialog.dialog_l;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bx.shopMall.adapter.adapter_l.PlatformCouponListLAdapter;
import com.bx.shopMall.dialog.ShopDialogFragment;
import com.bx.shopMall.entity.ConfirmOrderInformationBean;
import com.bx.shopMall.entity.CouponListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The sheets of the order confirmation, by argument "type": 1 the shop's delivery, 2 the shop's
 * coupons (of shop "siteId"), 3 the platform coupons. Both coupon lists end with a "do not use"
 * choice, reported as coupon id -1. Choosing closes the sheet.
 */
public class OrderOperationLDialog extends ShopDialogFragment {
    private onOrderOperationListener orderOperationListener;

    public interface onOrderOperationListener {
        void onShopCouponDialogListener(int couponId, String couponMoney, int siteId);

        void onPlatformCouponListener(int couponId);
    }

    public void setOrderOperationListener(onOrderOperationListener listener) {
        this.orderOperationListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        int type = args.getInt("type");
        int siteId = args.getInt("siteId", -1);
        CouponListBean datas = (CouponListBean) args.getSerializable("datas");
        LinearLayout root = panel(inflater.getContext());
        if (type == 3) {
            root.addView(row(inflater.getContext(), "平台优惠券", true));
            List<ConfirmOrderInformationBean.PlatformCouponListBean> coupons = new ArrayList<>();
            if (datas != null && datas.getPlatformCouponListBean() != null) coupons.addAll(datas.getPlatformCouponListBean());
            ConfirmOrderInformationBean.PlatformCouponListBean none = new ConfirmOrderInformationBean.PlatformCouponListBean();
            none.setPlatformcoupon_id(-1);
            none.setPlatformcoupon_name("不使用优惠券");
            coupons.add(none);
            RecyclerView list = new RecyclerView(inflater.getContext());
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            PlatformCouponListLAdapter adapter = new PlatformCouponListLAdapter();
            adapter.setNewData(coupons);
            adapter.setOnItemClickListener((a, v, position) -> {
                dismiss();
                if (orderOperationListener != null) {
                    orderOperationListener.onPlatformCouponListener(coupons.get(position).getPlatformcoupon_id());
                }
            });
            list.setAdapter(adapter);
            root.addView(list);
        } else if (type == 2) {
            root.addView(row(inflater.getContext(), "店铺优惠券", true));
            if (datas != null && datas.getCouponListBean() != null) {
                for (ConfirmOrderInformationBean.ShopGoodsListAppBean.CouponListBeanX c : datas.getCouponListBean()) {
                    View item = row(inflater.getContext(), "优惠 " + c.getMoney() + " 元", false);
                    item.setOnClickListener(v -> chooseShopCoupon(c.getCoupon_id(), c.getMoney(), siteId));
                    root.addView(item);
                }
            }
            View none = row(inflater.getContext(), "不使用优惠券", false);
            none.setOnClickListener(v -> chooseShopCoupon(-1, "", siteId));
            root.addView(none);
        } else {
            root.addView(row(inflater.getContext(), "配送方式", true));
            View express = row(inflater.getContext(), "快递配送", false);
            express.setOnClickListener(v -> dismiss());
            root.addView(express);
        }
        return root;
    }

    private void chooseShopCoupon(int couponId, String money, int siteId) {
        dismiss();
        if (orderOperationListener != null) orderOperationListener.onShopCouponDialogListener(couponId, money, siteId);
    }
}
