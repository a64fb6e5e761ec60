package com.bx.shopMall.activity.activity_l;

import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.ShippingAddressLAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.ShippingAddressItemLBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址。从确认订单进入（无 ChangeFrom）时选中即设为默认地址，从订单详情进入（"order"）时改订单的收货地址，
 * 两者都以结果码 1201 返回；从"我的"进入（"myInfo"）只管理地址。
 */
public class ShippingAddressLActivity extends BaseActivity {
    private ShippingAddressLAdapter adapter;
    private View llNodata;
    private String changeFrom;
    private int orderId;

    @Override
    protected int initContentView() {
        return R.layout.activity_shipping_address_l;
    }

    @Override
    protected void initView() {
        changeFrom = getIntent().getStringExtra("ChangeFrom");
        orderId = getIntent().getIntExtra("orderId", 0);
        ((TextView) findViewById(R.id.tv_title)).setText("收货地址");
        llNodata = findViewById(R.id.ll_nodata);
        adapter = new ShippingAddressLAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_add_address).setOnClickListener(v -> showEditDialog(null));
        adapter.setOnItemChildClickListener((a, view, position) -> showEditDialog(adapter.getItem(position)));
        adapter.setOnItemClickListener((a, view, position) -> {
            ShippingAddressItemLBean.ListBean item = adapter.getItem(position);
            if (item == null || "myInfo".equals(changeFrom)) return;
            Map<String, Object> map = new HashMap<>();
            if ("order".equals(changeFrom)) {
                map.put("order_id", orderId);
                map.put("member_address_id", item.getId());
                AppApiService.getInstance().editDeliveryAddress(map, resultObserver(true));
            } else {
                map.put("id", item.getId());
                AppApiService.getInstance().setDefault(map, resultObserver(true));
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("page_size", 100);
        AppApiService.getInstance().getAddressLists(map, new NetObserver<BaseResponse<ShippingAddressItemLBean>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<ShippingAddressItemLBean> response) {
                ShippingAddressItemLBean data = response.getData();
                adapter.setNewData(data == null ? null : data.getList());
                llNodata.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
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

    /** 成功后：选址则带 1201 返回，否则刷新列表 */
    private NetObserver<BaseResponse<String>> resultObserver(boolean finishWithResult) {
        return new NetObserver<BaseResponse<String>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (finishWithResult) {
                    setResult(1201);
                    finish();
                } else {
                    initData();
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void disposable(Disposable d) {
            }
        };
    }

    /** 新增（item 为 null）或编辑、删除一个地址 */
    private void showEditDialog(ShippingAddressItemLBean.ListBean item) {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText etName = field(form, "收货人", item == null ? null : item.getName());
        EditText etMobile = field(form, "手机号码", item == null ? null : item.getMobile());
        EditText etRegion = field(form, "所在地区", item == null ? null : item.getFull_address());
        EditText etAddress = field(form, "详细地址", item == null ? null : item.getAddress());
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(item == null ? "新增收货地址" : "编辑收货地址")
                .setView(form)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (d, w) -> {
                    String name = etName.getText().toString().trim();
                    String mobile = etMobile.getText().toString().trim();
                    String region = etRegion.getText().toString().trim();
                    String address = etAddress.getText().toString().trim();
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(region) || TextUtils.isEmpty(address)) {
                        ToastUtils.showShort(R.string.toast_please_write_address);
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", name);
                    map.put("mobile", mobile);
                    map.put("full_address", region);
                    map.put("address", address);
                    if (item == null) {
                        map.put("is_default", adapter.getData().isEmpty() ? 1 : 0);
                        AppApiService.getInstance().addAdress(map, resultObserver(false));
                    } else {
                        map.put("id", item.getId());
                        map.put("is_default", item.getIs_default());
                        AppApiService.getInstance().editAdress(map, resultObserver(false));
                    }
                });
        if (item != null) {
            builder.setNeutralButton("删除", (d, w) -> {
                Map<String, Object> map = new HashMap<>();
                map.put("id", item.getId());
                AppApiService.getInstance().deleteAdress(map, resultObserver(false));
            });
        }
        builder.show();
    }

    private EditText field(LinearLayout form, String hint, String text) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setText(text);
        form.addView(editText);
        return editText;
    }
}
