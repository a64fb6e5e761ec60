package com.bx.shopMall.activity.activity_l;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.WebH5Activity;
import com.bx.shopMall.adapter.adapter_l.OfferHeadlinesAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.HomeNoticeBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠头条：公告列表，点击在网页中查看
 */
public class OfferHeadlinesActivity extends BaseActivity {
    private static final int PAGE_SIZE = 10;
    private OfferHeadlinesAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private View llNodata;
    private int page = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_offer_headlines;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("优惠头条");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        llNodata = findViewById(R.id.ll_nodata);
        refreshLayout = findViewById(R.id.refreshLayout);
        adapter = new OfferHeadlinesAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, WebH5Activity.class);
            intent.putExtra("flag", 1);
            intent.putExtra("listBean", adapter.getItem(position));
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(r -> {
            page = 1;
            initData();
        });
        refreshLayout.setOnLoadMoreListener(r -> initData());
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_size", PAGE_SIZE);
        AppApiService.getInstance().homeNotice(map).subscribe(new NetObserver<BaseResponse<HomeNoticeBean>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<HomeNoticeBean> response) {
                List<HomeNoticeBean.ListBean> list = response.getData() == null ? null : response.getData().getList();
                if (page == 1) adapter.setNewData(list);
                else if (list != null) adapter.addData(list);
                refreshLayout.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
                llNodata.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                page++;
                refreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void onError(int code, String message) {
                refreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }
}
