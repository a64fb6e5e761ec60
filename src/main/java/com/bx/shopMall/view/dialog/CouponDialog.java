/*
 * A bottom-anchored dialog that lists a product's coupons and lets the user claim them. In
 * onCreate it builds the adapter with a header and a footer, then fetches up to 50 coupons for the
 * stored site and goods ids. The fetch splits them into unclaimed coupons (the main list) and
 * claimed ones (fetch_out 1, shown in a nested list in the footer), and then rebuilds the header
 * and footer. Tapping an unclaimed coupon either opens login or sends a claim request; a
 * successful claim fetches the list again. setId has to be called before the dialog is shown,
 * because the first fetch reads those ids.
 */
package com.bx.shopMall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.dialog.dialog_l.ShopSweetAlertDialog;
import com.bx.shopMall.model.GoodsCouponModel;
import com.bx.shopMall.model.GoodsManjianModel;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.util.DensityPxUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;
import com.star.baselibrary.util.TimeUtils;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponDialog extends Dialog {
    /**
     * Only the constructor taking a GoodsManjianModel sets this and manjianInfo; onCreate, both
     * fetches and the adapter read it.
     */
    Context mContext;
    RecyclerView rvCoupon;
    CouponAdapter couponAdapter = null;
    ImageView imgBack;
    TextView tvOk;
    /**
     * Unclaimed coupons and the main adapter's data; the fetch clears it and refills it in place,
     * so the adapter keeps the same list object.
     */
    List<GoodsCouponModel.GoodsCouponDataModel> list = new ArrayList<>();
    private ShopSweetAlertDialog sweetAlertDialog;
    /**
     * May be null, in which case the header hides both the reduction row and the commission row.
     */
    GoodsManjianModel manjianInfo;
    private int site_id;
    private String goodsId;
    private int num = 1;
    /**
     * Claimed coupons (fetch_out 1), shown by a separate adapter inside the footer.
     */
    List<GoodsCouponModel.GoodsCouponDataModel> receivedCoupon = new ArrayList<>();

    public CouponDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CouponDialog(@NonNull Context context, GoodsManjianModel manjianInfo) {
        super(context);
        this.mContext = context;
        this.manjianInfo = manjianInfo;
    }

    protected CouponDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Stores the ids the coupon fetch sends; if this is never called, site_id stays 0 and goodsId
     * stays null.
     */
    public void setId(int site_id, String goods_id) {
        this.site_id = site_id;
        this.goodsId = goods_id;
    }

    /**
     * Reloads both lists from the server; runs once in onCreate and again after each successful
     * claim.
     */
    private void refreshDateil() {
        getGoodsCouponList(site_id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        Window window = this.getWindow();
        // A transparent window background, full width, content height and bottom gravity make the
        // layout show as a sheet along the screen's bottom edge.
        window.setBackgroundDrawableResource(R.color.clearColor);
        window.setWindowAnimations(R.style.ServiceDialogStyle);//添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        imgBack = findViewById(R.id.imgBack);
        tvOk = findViewById(R.id.tvOk);
        rvCoupon = findViewById(R.id.rvCoupon);

        sweetAlertDialog = new ShopSweetAlertDialog(mContext);
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        couponAdapter = new CouponAdapter(R.layout.item_dialog_coupon, list);
        // The first header and footer are built while both lists are still empty, so both no-data
        // labels stay visible until the fetch returns.
        couponAdapter.addHeaderView(getHeaderView());
        couponAdapter.addFooterView(getFootView());
        rvCoupon.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With no stored user_id, an implicit intent with this action is started and no claim
            // is made.
            if (TextUtils.isEmpty(AppConfig.getAppConfig().getProperty(mContext, "user_id"))) {//未登陆跳转登录页面
                Intent intent = new Intent();
                intent.setAction("com.bingxin.loginactivity_lyg");
                mContext.startActivity(intent);
                return;
            } else {
                GoodsCouponModel.GoodsCouponDataModel discount = (GoodsCouponModel.GoodsCouponDataModel) adapter.getItem(position);
                // A coupon with fetch_out 1 is already claimed, so tapping it does nothing.
                if (discount.getFetch_out()==1){
                    return;
                }else {
                    sweetAlertDialog.isShowing();
                    // Claims by coupon_type_id; the click listener is on the main adapter only, so
                    // footer rows cannot be claimed.
                    receiveCoupoon(list.get(position).getCoupon_type_id());
                }
            }
        });
        refreshDateil();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Inflates a new header from the current state on each call. The no-data label shows when the
     * unclaimed list is empty. The reduction row shows the name of the first manjian entry. The
     * commission row shows only when commission_money parses above zero: "5.5" shows as "5.5元",
     * while "0" hides the row.
     */
    private View getHeaderView() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.header_coupon, null, false);
        TextView tvManjian = headView.findViewById(R.id.tvManjian);//满减
        TextView tvCommission = headView.findViewById(R.id.tvCommission);//每单提成
        TextView tv_no_data = headView.findViewById(R.id.tv_no_data);
        LinearLayout llReduction = headView.findViewById(R.id.llReduction);//满减
        LinearLayout llCommission = headView.findViewById(R.id.llCommission);//每单提成
        tv_no_data.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
        if (manjianInfo == null) {
            llReduction.setVisibility(View.GONE);
            llCommission.setVisibility(View.GONE);
        } else {
            if (manjianInfo != null && manjianInfo.getManjian_info() != null && manjianInfo.getManjian_info().size() > 0) {
                llReduction.setVisibility(View.VISIBLE);
                tvManjian.setText(manjianInfo.getManjian_info().get(0).getManjian_name());
            } else {
                llReduction.setVisibility(View.GONE);
            }
            if (manjianInfo != null && manjianInfo.getCommission_info() != null) {
                if (Float.valueOf(manjianInfo.getCommission_info().getCommission_money()) > 0) {
                    llCommission.setVisibility(View.VISIBLE);
                    tvCommission.setText(manjianInfo.getCommission_info().getCommission_money() + "元");
                } else {
                    llCommission.setVisibility(View.GONE);
                }
            } else {
                llCommission.setVisibility(View.GONE);
            }
        }
        return headView;
    }

    /**
     * Inflates a new footer holding its own vertical list over receivedCoupon, and shows its
     * no-data label when there are no claimed coupons.
     */
    private View getFootView() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.foot_coupon_view, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView tv_no_data = view.findViewById(R.id.tv_no_data);
        tv_no_data.setVisibility(receivedCoupon != null && receivedCoupon.size()>0?View.GONE:View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new CouponAdapter(R.layout.item_dialog_coupon, receivedCoupon));
        return view;
    }


    //获取优惠券列表
    private void getGoodsCouponList(int site_id) {
        Map<String, Object> map = new HashMap<>();
        // Asks only for the first page of 50, so no coupon past the 50th is ever listed.
        map.put("page", 1);
        map.put("page_size", 50);
        map.put("site_id", site_id);
        map.put("goods_id", goodsId);
        AppApiService.getInstance().getGoodsCouponList(map, new NetObserver<BaseResponse<GoodsCouponModel>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<GoodsCouponModel> response) {
                // The size is read before anything is cleared, so a null data or list throws here
                // and is caught with both lists unchanged; the adapter below is still rebuilt.
                try {
                    int size = response.getData().getList().size();
                    receivedCoupon.clear();
                    list.clear();
                    for (int i = 0; i < size; i++) {
                        GoodsCouponModel.GoodsCouponDataModel goodsCouponDataModel = response.getData().getList().get(i);
                        // Sorts each coupon by claim state: fetch_out 1 goes to the footer, and
                        // any other value goes to the main list.
                        if (goodsCouponDataModel.getFetch_out()==1){
                            receivedCoupon.add(goodsCouponDataModel);
                        }else {
                            list.add(goodsCouponDataModel);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The header and footer read the list sizes only when they are built, so both are
                // removed and rebuilt. For example, after a claim the coupon leaves the main list,
                // appears in the footer, and the no-data labels update.
                couponAdapter.removeAllFooterView();
                couponAdapter.removeAllHeaderView();
                couponAdapter.setNewData(list);
                couponAdapter.addFooterView(getFootView());
                couponAdapter.addHeaderView(getHeaderView());
                couponAdapter.notifyDataSetChanged();
                if (sweetAlertDialog.isShowing()) {
                    CouponDialog.this.dismiss();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (sweetAlertDialog.isShowing()) {
                    CouponDialog.this.dismiss();
                }
            }

            @Override
            public void disposable(Disposable disposable) {

            }
        });
    }

    //领取优惠券
    private void receiveCoupoon(int coupon_type_id) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("coupon_type_id", coupon_type_id);
        // The claim request sends only the coupon type id; the user is not passed from here.
        AppApiService.getInstance().receiveCoupon(objectMap, new NetObserver<BaseResponse<String>>(mContext, true) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // On success a toast is shown and the list is fetched again, which moves the
                // claimed coupon into the footer.
                ToastUtils.showLong(R.string.toast_get_youhuijuan_success);
                refreshDateil();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the server's message is shown as a toast, and both lists are left as
                // they were.
                ToastUtils.showLong(msg);
            }

            @Override
            public void disposable(Disposable disposable) {

            }
        });
    }

    /**
     * Binds one coupon row; both the main list and the footer's nested list use it.
     */
    public class CouponAdapter extends BaseQuickAdapter<GoodsCouponModel.GoodsCouponDataModel, BaseViewHolder> {
        public CouponAdapter(int layoutResId, @Nullable List<GoodsCouponModel.GoodsCouponDataModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsCouponModel.GoodsCouponDataModel item) {

            ConstraintLayout clCoupon = helper.getView(R.id.clCoupon);

            String type = item.getType();
            TextView tvMoney = helper.getView(R.id.tvMoney);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvMoney.getLayoutParams();
            // In this library, setGone(id, true) makes the unit view visible. A "reward" coupon
            // shows its money through "#.#", so "20.50" displays as "20.5" and "20.00" as "20",
            // with a 30dp left margin.
            if ("reward".equals(type)) {
                helper.setGone(R.id.tv_unit, true);
                NumberFormat nf = new DecimalFormat("#.#");
                helper.setText(R.id.tvMoney, nf.format(Float.parseFloat(item.getMoney())));
                layoutParams.leftMargin = DensityPxUtils.dp2px(mContext, 30f);//margin
                tvMoney.setLayoutParams(layoutParams);
            } else if ("discount".equals(type)) {
                helper.setGone(R.id.tv_unit, false);
                NumberFormat nf = new DecimalFormat("#.#");
                helper.setText(R.id.tvMoney, mContext.getString(R.string.goods_juan_zhe, nf.format(Float.parseFloat(item.getDiscount()))));
                layoutParams.leftMargin = DensityPxUtils.dp2px(mContext, 10f);//margin
                tvMoney.setLayoutParams(layoutParams);
            }
            helper.setText(R.id.tvLimit, item.getCoupon_name());
            // end_time is in seconds; multiplying by 1000L gives milliseconds in long arithmetic,
            // so a value such as 1700000000 does not overflow int.
            helper.setText(R.id.tvDate, mContext.getString(R.string.goods_youhuijuan_end_date)+ TimeUtils.millis2String(item.getEnd_time() * 1000L));

            // Both branches set the background and all four text colours, so a recycled row never
            // keeps the colours of its previous coupon: grey for claimed coupons, red for
            // unclaimed ones.
            if (item.getFetch_out()==1){
                clCoupon.setBackgroundResource(R.mipmap.icon_coupon_received_finish);
                helper.setTextColor(R.id.tv_unit, mContext.getResources().getColor(R.color.color_8C8C8C));
                helper.setTextColor(R.id.tvMoney, mContext.getResources().getColor(R.color.color_8C8C8C));
                helper.setTextColor(R.id.tvLimit, mContext.getResources().getColor(R.color.color_8C8C8C));
                helper.setTextColor(R.id.tvDate, mContext.getResources().getColor(R.color.color_8C8C8C));
            }else {
                clCoupon.setBackgroundResource(R.mipmap.icon_coupon_receive);
                helper.setTextColor(R.id.tv_unit, mContext.getResources().getColor(R.color.color_FF2D52));
                helper.setTextColor(R.id.tvMoney, mContext.getResources().getColor(R.color.color_FF2D52));
                helper.setTextColor(R.id.tvLimit, mContext.getResources().getColor(R.color.color_FF2D52));
                helper.setTextColor(R.id.tvDate, mContext.getResources().getColor(R.color.color_FF2D52));
            }
        }

    }

}
