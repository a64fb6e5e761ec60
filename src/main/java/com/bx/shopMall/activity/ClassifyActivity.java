package com.bx.shopMall.activity;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.ClassifyLeftAdapter;
import com.bx.shopMall.adapter.OtherMenuAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.HomeCategoryBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.chad.library.adapter.base.BaseViewHolder;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全部分类：左侧一级分类，右侧所选分类的子分类（点击进入商品列表）
 */
public class ClassifyActivity extends BaseActivity {
    private ClassifyLeftAdapter leftAdapter;
    private OtherMenuAdapter menuAdapter;
    private List<HomeCategoryBean> categories = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("全部分类");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        leftAdapter = new ClassifyLeftAdapter(R.layout.activity_classify_left_item, categories) {
            @Override
            protected void convert(BaseViewHolder helper, HomeCategoryBean item) {
                boolean selected = helper.getAdapterPosition() == mSelectPosition;
                helper.setText(R.id.tv_name, item.getCategory_name());
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(selected ? R.color.color_FF2D52 : R.color.black));
                helper.itemView.setBackgroundColor(selected ? Color.WHITE : 0xFFF5F5F5);
            }
        };
        RecyclerView rvLeft = findViewById(R.id.rv_left);
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener((adapter, view, position) -> select(position));

        menuAdapter = new OtherMenuAdapter(this);
        RecyclerView rvRight = findViewById(R.id.rv_right);
        rvRight.setLayoutManager(new GridLayoutManager(this, 3));
        rvRight.setAdapter(menuAdapter);
    }

    private void select(int position) {
        leftAdapter.mSelectPosition = position;
        leftAdapter.notifyDataSetChanged();
        List<HomeCategoryBean.ChildListBean> children = categories.get(position).getChild_list();
        menuAdapter.setNewData(children == null ? new ArrayList<>() : new ArrayList<>(children));
    }

    @Override
    protected void initData() {
        AppApiService.getInstance().homeGoodsCategory(new HashMap<>(), new NetObserver<BaseResponse<List<HomeCategoryBean>>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<List<HomeCategoryBean>> response) {
                if (response.getData() == null || response.getData().isEmpty()) return;
                categories.clear();
                categories.addAll(response.getData());
                select(0);
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }
}
