package com.elnotor.banyou.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseFragment;
import com.elnotor.banyou.ui.live.entity.ProfessClassfyListBean;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * One tab of ConfessionRecommendActivity: the recommended confession texts of one category. A tap
 * answers the screen with result code 1111 and the text as "confession", which
 * ConfessionWallReleaseActivity puts into its text field.
 */
public class ConfessionRecommendItemFragment extends BaseFragment {

    /** The category's value, as ConfessionRecommendActivity passes it. */
    private String id;
    private final BaseQuickAdapter<ProfessClassfyListBean.ListBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<ProfessClassfyListBean.ListBean, BaseViewHolder>(R.layout.item_confession_recommend) {
                @Override
                protected void convert(BaseViewHolder helper, ProfessClassfyListBean.ListBean item) {
                    helper.setText(R.id.tv_confession_recommend, item.getContent() == null ? "" : item.getContent());
                }
            };

    public static ConfessionRecommendItemFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ConfessionRecommendItemFragment fragment = new ConfessionRecommendItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confession_recommend_item;
    }

    @Override
    protected void managerArguments(Bundle bundle) {
        if (bundle != null) {
            id = bundle.getString("id");
        }
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.rc_confession_recommend);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            ProfessClassfyListBean.ListBean item = adapter.getItem(position);
            Activity activity = getActivity();
            if (item == null || activity == null || TextUtils.isEmpty(item.getContent())) {
                return;
            }
            activity.setResult(1111, new Intent().putExtra("confession", item.getContent()));
            activity.finish();
        });
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppConfig.getAppConfig().getToken(getContext()));
        map.put("type", id);
        AppApiService.getInstance().getProfessClassfyList(map, new NetObserver<BaseResponse<ProfessClassfyListBean>>(getContext(), false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<ProfessClassfyListBean> response) {
                if (response.getData() != null && response.getData().getList() != null) {
                    adapter.setNewData(response.getData().getList());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getActivity() != null) {
                    MyToast.INSTANCE.show(getActivity(), msg);
                }
            }
        });
    }
}
