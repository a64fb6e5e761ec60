/*
 * Shows a bottom-anchored dialog where the user picks a product specification combination and a
 * quantity. onCreate parses the spec groups from the goods detail JSON, builds the list adapter
 * with a quantity footer, and fills the header (selected spec names, price, stock, image) through
 * iniSkuView. Picking a spec value asks the API for that SKU, copies the answer into the shared
 * goodsDetailData and redraws through iniSkuView. The confirm button hands the current sku id and
 * count to the listener unless the goods are sold out or off shelf. setGoodsStatus has to be
 * called before the dialog is first shown, because onCreate and the footer read the values it
 * stores.
 */
package com.bx.shopMall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.SpecificationsAdapter;
import com.bx.shopMall.entity.NewSkuGoodsDetailBean;
import com.bx.shopMall.model.GoodsDetailModel;
import com.bx.shopMall.model.GoodsSkuModel;
import com.bx.shopMall.model.SkuInfoModel;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.util.GlideUtil;
import com.bx.shopMall.view.CountSelectView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecificationsDialog extends Dialog {

    Context mContext;
    TextView tvOk;
    RecyclerView rvSKU;
    public SpecificationsAdapter specificationsAdapter = null;
    List<GoodsSkuModel> skuModels = new ArrayList<>();
    TextView tvSKU;
    TextView tvPrice;
    TextView tvInventory;
    ImageView imgGoods;
    ImageView imgBack;
    SkuInfoModel skuInfoModel;
    /**
     * Both start at -1, meaning not set. Only an exact 0 switches the dialog into its sold-out or
     * off-shelf state.
     */
    int stockNum = -1;
    int goodsState = -1;

    CountSelectView countView;

    public interface SpecificationsDialogListener {
        void onClicked(int position);

        void ok(int skuIndex, String str);

        void countChange(int count);

        void onSelect(int id, int count);
    }

    private SpecificationsDialogListener specificationsDialogListener = null;
    private Gson gson = new Gson();
    /**
     * A blank default, so later reads do not hit null when the constructor without goods data is
     * used.
     */
    private GoodsDetailModel.GoodsDetailData goodsDetailData = new GoodsDetailModel.GoodsDetailData();
    private List<GoodsSkuModel.GoodsSkuValueModel> newGoodsSkuModels = new ArrayList<>();
    int skuid;
    /**
     * Holds the sku id to report on confirm. iniSkuView copies it from goodsDetailData, and it
     * stays -1 only until then.
     */
    private int selectSku = -1;

    public SpecificationsDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public SpecificationsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SpecificationsDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The passed object is kept and not copied, so each SKU fetch writes into this same instance.
     */
    public SpecificationsDialog(@NonNull Context context, GoodsDetailModel.GoodsDetailData extra) {
        super(context);
        mContext = context;
        goodsDetailData = extra;
    }

    public void setSpecificationsDialogListener(SpecificationsDialogListener specificationsDialogListener) {
        this.specificationsDialogListener = specificationsDialogListener;
    }

    public void setData(SkuInfoModel skuInfoModel) {
        this.skuInfoModel = skuInfoModel;
    }

    /**
     * Store these before show(), since onCreate and getFooterView read them once when the views
     * are built.
     */
    public void setGoodsStatus(int stockNum, int goodsState) {
        this.stockNum = stockNum;
        this.goodsState = goodsState;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_specifications);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.clearColor);
        window.setWindowAnimations(R.style.ServiceDialogStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        // Gson returns null here for null or empty JSON, and that case hides the selected-spec
        // text below.
        skuModels = new Gson().fromJson(goodsDetailData.getGoods_spec_format(),
                new TypeToken<List<GoodsSkuModel>>() {
                }.getType());
        tvOk = findViewById(R.id.tvOk);
        rvSKU = findViewById(R.id.rvSKU);
        tvSKU = findViewById(R.id.tvSKU);
        tvPrice = findViewById(R.id.tvPrice);
        tvInventory = findViewById(R.id.tvInventory);
        imgGoods = findViewById(R.id.imgGoods);
        imgBack = findViewById(R.id.imgBack);
        if (stockNum == 0) {
            tvOk.setText(R.string.goods_product_sell_finish_1);
            tvOk.setBackgroundResource(R.drawable.background_f5f9fc_r22);
            tvOk.setTextColor(getContext().getResources().getColor(R.color.color_8C8C8C));
        }
        // Runs after the stock check, so when both values are 0 the off-shelf text and styling
        // win.
        if (goodsState == 0) {
            tvOk.setText(R.string.goods_product_off_shelf);
            tvOk.setBackgroundResource(R.drawable.background_f5f9fc_r22);
            tvOk.setTextColor(getContext().getResources().getColor(R.color.color_8C8C8C));
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Every group's select index is set to -1 before the adapter displays the groups.
        if (null != skuModels) {
            if (skuModels.size() > 0) {
                for (GoodsSkuModel model : skuModels) {
                    model.setSelectIndex(-1);
                }
            }
        } else {
            tvSKU.setVisibility(View.GONE);
        }

        rvSKU.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter has to exist before iniSkuView runs, because iniSkuView ends by handing the
        // parsed groups to it.
        specificationsAdapter = new SpecificationsAdapter();
        // getFooterView also creates countView, which the confirm button reads later.
        specificationsAdapter.addFooterView(getFooterView());
        rvSKU.setAdapter(specificationsAdapter);
        iniSkuView();
        specificationsAdapter.setSpecificationsListener(new SpecificationsAdapter.SpecificationsListener() {
            @Override
            public void onClicked(int position) {

            }

            @Override
            public void onSelected(int index, int ind) {
                // A negative value index sends no request. Otherwise the sku id comes from value
                // ind of group index; for example, index 1 and ind 2 take the third value of the
                // second group.
                if (ind > -1) {
                    getSkuGoodsDetail(skuModels.get(index).getValue().get(ind).getSku_id());
                }
            }
        });
        specificationsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When sold out or off shelf, a tap does nothing.
                if (stockNum == 0 || goodsState == 0) {

                } else {
                    // selectSku only stays -1 when the goods data carried no sku id; otherwise
                    // iniSkuView has already filled it.
                    if (selectSku == -1) {
                        ToastUtils.showLong(R.string.goods_selected_product_specifications1);
                    } else {
                        // The dialog stays open if no listener was set.
                        if (specificationsDialogListener != null) {
                            specificationsDialogListener.onSelect(selectSku, countView.getCount());
                            dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds all SKU-dependent views from goodsDetailData. It runs once from onCreate and again
     * after each successful SKU fetch, which is why it re-parses the JSON each time instead of
     * keeping earlier results.
     */
    private void iniSkuView() {
        selectSku = goodsDetailData.getSku_id();
        skuModels = gson.fromJson(goodsDetailData.getGoods_spec_format(),
                new TypeToken<List<GoodsSkuModel>>() {
                }.getType());
        if (null != skuModels) {
            if (skuModels.size() > 0) {
                for (GoodsSkuModel model : skuModels) {
                    model.setSelectIndex(-1);
                }
            }
        } else {
            tvSKU.setVisibility(View.GONE);
        }
        // The old list is emptied and then replaced by a fresh parse of the sku's own spec values.
        if (newGoodsSkuModels != null) {
            newGoodsSkuModels.clear();
        }
        newGoodsSkuModels = gson.fromJson(goodsDetailData.getSku_spec_format(),
                new TypeToken<List<GoodsSkuModel.GoodsSkuValueModel>>() {
                }.getType());
        // For example, values "Red" and "XL" give the selected-label text followed by "  Red  XL
        // ", with two spaces after each name.
        String txtSpecifications = mContext.getString(R.string.goods_yijing_selected) + "  ";
        if (newGoodsSkuModels != null) {
            for (GoodsSkuModel.GoodsSkuValueModel goodsSkuValueModel : newGoodsSkuModels) {
                txtSpecifications += goodsSkuValueModel.getSpec_value_name() + "  ";
            }
        }
        tvSKU.setText(txtSpecifications);

        // With no discount price the seckill price is shown instead. Either value is turned into
        // text before being formatted into the money string.
        if (goodsDetailData.getDiscount_price() == null) {
            tvPrice.setText(mContext.getString(R.string.goods_product_money, goodsDetailData.getSeckill_price() + ""));
        } else {
            tvPrice.setText(mContext.getString(R.string.goods_product_money, goodsDetailData.getDiscount_price() + ""));
        }

        // Stock and unit are joined as text, so a stock of 12 with unit "pcs" shows "12pcs" in the
        // stock string.
        tvInventory.setText(mContext.getString(R.string.goods_stock_num, goodsDetailData.getStock() + goodsDetailData.getUnit()));
        // The SKU image is loaded with 5-unit rounded corners.
        GlideUtil.getInstance().loadWebpCustomCorner(mContext, goodsDetailData.getSku_image(), imgGoods, 5.0F);

        // Hands the re-parsed groups to the adapter, which redraws the list.
        specificationsAdapter.setNewData(skuModels);
    }


    /**
     * Builds the quantity footer. It reads stockNum at creation time, so a later setGoodsStatus
     * does not reach the counter.
     */
    private View getFooterView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.footer_goods_specifications, null, false);
        countView = view.findViewById(R.id.countView);
        // The counter is bounded by the goods' minimum and maximum buy counts and by stockNum.
        countView.setMinMaxNum(goodsDetailData.getMin_buy(), goodsDetailData.getMax_buy());
        countView.setStockNum(stockNum);
        countView.setListener(new CountSelectView.CountSelectViewListener() {
            @Override
            public void countChange(int count) {
                // Each count change is forwarded to the listener right away; onSelect later
                // reports the final count.
                if (specificationsDialogListener != null) {
                    specificationsDialogListener.countChange(count);
                }
            }
        });
        return view;
    }

    /**
     * Fetches basic info for one sku id and, on success, updates the dialog in place.
     */
    private void getSkuGoodsDetail(int sku_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("sku_id", sku_id);
        // The false argument is passed to NetObserver together with the context.
        AppApiService.getInstance().getGoodSkuBasicInfoNew(params, new NetObserver<BaseResponse<NewSkuGoodsDetailBean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<NewSkuGoodsDetailBean> goodsSkuBean) {
                // Only code 0 with non-null data changes anything; other responses leave the
                // dialog as it was.
                if (goodsSkuBean.getCode() == 0) {
                    if (goodsSkuBean.getData() != null) {
                        goodsDetailData.setGoods_spec_format(goodsSkuBean.getData().getGoods_spec_format());
                        goodsDetailData.setSku_spec_format(goodsSkuBean.getData().getSku_spec_format());
                        goodsDetailData.setDiscount_price(goodsSkuBean.getData().getDiscount_price());
                        goodsDetailData.setStock(goodsSkuBean.getData().getStock());
                        goodsDetailData.setSku_image(goodsSkuBean.getData().getSku_image());
                        // Copying the new sku id means iniSkuView moves selectSku to the chosen
                        // combination.
                        goodsDetailData.setSku_id(goodsSkuBean.getData().getSku_id());
                        iniSkuView();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Failures are only logged, and the previous selection stays on screen.
                Log.e("getGoodSkuBasicInfo", "---------->" + msg);
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }

}
