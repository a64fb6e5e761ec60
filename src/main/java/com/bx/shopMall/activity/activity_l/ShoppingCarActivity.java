package com.bx.shopMall.activity.activity_l;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.ShopCarItemAdapter;
import com.bx.shopMall.adapter.adapter_l.ShopCarItemFailAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.ShopPriceEvenBean;
import com.bx.shopMall.bean.ShoppCarBean;
import com.bx.shopMall.event.MassageEvent;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车：勾选商品结算，改数量，编辑模式下删除所选；无库存的商品列为失效商品
 */
public class ShoppingCarActivity extends BaseActivity implements IEventBus {
    private ShopCarItemAdapter carAdapter;
    private ShopCarItemFailAdapter failAdapter;
    private TextView tvRight;
    private TextView tvTotal;
    private TextView tvSettle;
    private ImageView imgAllSelect;
    private View llNodata;
    private View tvFailTitle;
    private boolean edit;

    @Override
    protected int initContentView() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("购物车");
        tvRight = findViewById(R.id.tv_right);
        tvTotal = findViewById(R.id.tv_total);
        tvSettle = findViewById(R.id.tv_settle);
        imgAllSelect = findViewById(R.id.img_all_select);
        llNodata = findViewById(R.id.ll_nodata);
        tvFailTitle = findViewById(R.id.tv_fail_title);
        carAdapter = new ShopCarItemAdapter();
        failAdapter = new ShopCarItemFailAdapter();
        RecyclerView rvCart = findViewById(R.id.rv_cart);
        rvCart.setLayoutManager(new LinearLayoutManager(this));
        rvCart.setAdapter(carAdapter);
        RecyclerView rvFail = findViewById(R.id.rv_fail);
        rvFail.setLayoutManager(new LinearLayoutManager(this));
        rvFail.setAdapter(failAdapter);
        setEdit(false);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        tvRight.setOnClickListener(v -> setEdit(!edit));
        findViewById(R.id.ll_all_select).setOnClickListener(v -> {
            boolean all = !isAllSelected();
            for (ShoppCarBean bean : carAdapter.getData()) bean.setSelect(all);
            carAdapter.notifyDataSetChanged();
            updateTotal();
        });
        tvSettle.setOnClickListener(v -> {
            String ids = selectedIds();
            if (ids.isEmpty()) {
                ToastUtils.showShort("请选择商品");
            } else if (edit) {
                deleteGoods(ids);
            } else {
                Intent intent = new Intent(this, ConfirmOrderInformationLActivity.class);
                intent.putExtra("10X101", ids);
                startActivity(intent);
            }
        });
        carAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShoppCarBean bean = carAdapter.getItem(position);
            if (bean == null) return;
            int id = view.getId();
            if (id == R.id.img_select) {
                bean.setSelect(!bean.isSelect());
                carAdapter.notifyItemChanged(position);
                updateTotal();
            } else if (id == R.id.tv_add) {
                if (bean.getNum() >= bean.getStock() || (bean.getMax_buy() > 0 && bean.getNum() >= bean.getMax_buy())) {
                    ToastUtils.showShort(getString(R.string.toast_product_stock_num_less, bean.getStock() + ""));
                } else {
                    editNum(bean.getCart_id(), bean.getNum() + 1);
                }
            } else if (id == R.id.tv_less) {
                if (bean.getNum() > Math.max(1, bean.getMin_buy())) editNum(bean.getCart_id(), bean.getNum() - 1);
            }
        });
    }

    @Override
    protected void initData() {
        AppApiService.getInstance().getShoppingCartList(new HashMap<>(), new NetObserver<BaseResponse<List<ShoppCarBean>>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<List<ShoppCarBean>> response) {
                List<ShoppCarBean> valid = new ArrayList<>();
                List<ShoppCarBean> fail = new ArrayList<>();
                if (response.getData() != null) {
                    for (ShoppCarBean bean : response.getData()) {
                        (bean.getStock() > 0 ? valid : fail).add(bean);
                    }
                }
                carAdapter.setNewData(valid);
                failAdapter.setNewData(fail);
                tvFailTitle.setVisibility(fail.isEmpty() ? View.GONE : View.VISIBLE);
                llNodata.setVisibility(valid.isEmpty() && fail.isEmpty() ? View.VISIBLE : View.GONE);
                updateTotal();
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

    private void setEdit(boolean edit) {
        this.edit = edit;
        tvRight.setText(edit ? "完成" : "编辑");
        tvTotal.setVisibility(edit ? View.INVISIBLE : View.VISIBLE);
        updateTotal();
    }

    private boolean isAllSelected() {
        for (ShoppCarBean bean : carAdapter.getData()) {
            if (!bean.isSelect()) return false;
        }
        return !carAdapter.getData().isEmpty();
    }

    private String selectedIds() {
        StringBuilder ids = new StringBuilder();
        for (ShoppCarBean bean : carAdapter.getData()) {
            if (bean.isSelect()) ids.append(ids.length() > 0 ? "," : "").append(bean.getCart_id());
        }
        return ids.toString();
    }

    /** 合计所选商品的折扣价×数量 */
    private void updateTotal() {
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (ShoppCarBean bean : carAdapter.getData()) {
            if (!bean.isSelect()) continue;
            count += bean.getNum();
            try {
                total = total.add(new BigDecimal(bean.getDiscount_price()).multiply(new BigDecimal(bean.getNum())));
            } catch (RuntimeException ignored) {
            }
        }
        tvTotal.setText("合计：￥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        tvSettle.setText(edit ? "删除" : "结算(" + count + ")");
        imgAllSelect.setImageResource(isAllSelected() ? R.mipmap.icon_cart_shop_select : R.mipmap.icon_cart_shop_not);
    }

    private void editNum(int cartId, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("cart_id", cartId);
        map.put("num", num);
        AppApiService.getInstance().editCartInfo(map, new NetObserver<BaseResponse<String>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                for (int i = 0; i < carAdapter.getData().size(); i++) {
                    ShoppCarBean bean = carAdapter.getData().get(i);
                    if (bean.getCart_id() == cartId && bean.getNum() != num) {
                        bean.setNum(num);
                        carAdapter.notifyItemChanged(i);
                    }
                }
                updateTotal();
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

    private void deleteGoods(String ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("cart_id", ids);
        AppApiService.getInstance().deleteCartGoods(map, new NetObserver<BaseResponse<String>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                setEdit(false);
                initData();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("ChangedNumCallback".equals(event.flag) && event.obj instanceof ShopPriceEvenBean) {
            ShopPriceEvenBean bean = (ShopPriceEvenBean) event.obj;
            for (ShoppCarBean item : carAdapter.getData()) {
                if (item.getCart_id() == bean.getCart_id() && item.getNum() != bean.getNum()) {
                    editNum(bean.getCart_id(), bean.getNum());
                }
            }
        } else if (MassageEvent.UPDATED_SHOP_CAR.equals(event.flag)) {
            initData();
        }
    }
}
