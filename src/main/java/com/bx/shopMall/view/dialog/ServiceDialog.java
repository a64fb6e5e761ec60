/*
 * A bottom-anchored dialog that lists a shop's service guarantees. In onCreate it turns six flags
 * on the shop info into text labels, shows them in a vertical list with a gap below each row, and
 * closes when the back icon or the confirm text is tapped.
 */
package com.bx.shopMall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.model.GoodsDetailModel;
import com.bx.shopMall.util.UniversalItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ServiceDialog extends Dialog {
    Context mContext;
    RecyclerView rvService;
    ServiceAdapter serviceAdapter = null;
    List<String> mDatas = new ArrayList<>();
    ImageView imgBack;
    TextView tvOk;
    /**
     * Read in onCreate; only the second constructor sets it and mContext.
     */
    GoodsDetailModel.ShopInfoData shopInfoData;

    public ServiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ServiceDialog(@NonNull Context context, GoodsDetailModel.ShopInfoData shopInfoData) {
        super(context);
        this.mContext = context;
        this.shopInfoData = shopInfoData;
    }

    protected ServiceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service);
        Window window = this.getWindow();
        // A transparent background, full width, content height and bottom gravity make the dialog
        // appear as a sheet at the bottom of the screen.
        window.setBackgroundDrawableResource(R.color.clearColor);
        window.setWindowAnimations(R.style.ServiceDialogStyle);//添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        rvService = findViewById(R.id.rvService);
        imgBack = findViewById(R.id.imgBack);
        tvOk = findViewById(R.id.tvOk);
        // Cleared first so that running this again does not add each label a second time to the
        // same list.
        mDatas.clear();
        // Each flag adds its label only when it equals 1, always in this fixed order. For example,
        // if only the 7-day return and physical-verification flags are 1, the list shows those two
        // rows.
        if (shopInfoData.getShop_zhping() == 1) {
            mDatas.add("正品保障");
        }
        if (shopInfoData.getShop_qtian() == 1) {
            mDatas.add("7天退换");
        }
        if (shopInfoData.getShop_erxiaoshi() == 1) {
            mDatas.add("两小时发货");
        }
        if (shopInfoData.getShop_tuihuo() == 1) {
            mDatas.add("退货承诺");
        }
        if (shopInfoData.getShop_shiti() == 1) {
            mDatas.add("实体验证");
        }
        if (shopInfoData.getShop_xiaoxie() == 1) {
            mDatas.add("消协保证");
        }
        rvService.setLayoutManager(new LinearLayoutManager(mContext));
        serviceAdapter = new ServiceAdapter(R.layout.item_dialog_service, mDatas);
        // Every row, including the last, gets a bottom offset of the dp12 dimension in pixels.
        rvService.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                //每项底部的间距
                decoration.bottom = ServiceDialog.this.mContext.getResources().getDimensionPixelSize(R.dimen.dp12);
                return decoration;
            }
        });
        rvService.setAdapter(serviceAdapter);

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
     * Puts each label string into the row's tvTitle; the rows have no click handling.
     */
    public class ServiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ServiceAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvTitle, item);
        }
    }

}
