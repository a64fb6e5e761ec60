package com.elnotor.banyou.thr.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.entity.SearchShopBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 搜索商品 to tag a grass post ("type" picture_tag or video_tag): the goods matching the keyword;
 * the tapped one goes back as result 120 with "goods".
 */
public class SearchInterfaceActivity extends BaseActivity {
    private EditText etSearch;
    private final BaseQuickAdapter<SearchShopBean.ListBean, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<SearchShopBean.ListBean, BaseViewHolder>(R.layout.item_grass_text) {
                @Override
                protected void convert(BaseViewHolder helper, SearchShopBean.ListBean item) {
                    helper.setText(R.id.tv_name, item.getSku_name());
                }
            };

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_search_interface;
    }

    @Override
    protected void initView() {
        super.initView();
        etSearch = findViewById(R.id.et_search);
        RecyclerView list = findViewById(R.id.rc_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            setResult(120, new Intent().putExtra("goods", mAdapter.getData().get(position)));
            finish();
        });
        search();
    }

    private void search() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", etSearch.getText().toString().trim());
        map.put("type", getIntent().getStringExtra("type"));
        AppApiService.getInstance().searchShopList(map, new NetObserver<BaseResponse<SearchShopBean>>(this, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<SearchShopBean> result) {
                mAdapter.setNewData(result.getData() == null ? null : result.getData().getList());
            }

            @Override
            public void onError(int code, String message) {
                MyToast.INSTANCE.show(SearchInterfaceActivity.this, message);
            }
        });
    }
}
