package com.elnotor.banyou.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseFragment;
import com.elnotor.banyou.entity.response.VideoInfo;
import com.elnotor.banyou.utils.GlideUtil;
import com.star.baselibrary.entity.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 用户的作品（视频）列表，三列网格，滑到底加载下一页
 */
public class ProductionFragment extends BaseFragment {
    public String userId = "";
    private int pageSize = 12;
    private final List<VideoInfo> data = new ArrayList<>();
    private TextView tvEmpty;
    private boolean loading;
    private int requestSeq;

    public static ProductionFragment newInstance(int pageSize, String userId, boolean isMine) {
        return withArguments(new ProductionFragment(), pageSize, userId);
    }

    protected static <F extends ProductionFragment> F withArguments(F fragment, int pageSize, String userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageSize", pageSize);
        bundle.putString("user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void managerArguments(Bundle bundle) {
        if (bundle == null) return;
        pageSize = bundle.getInt("pageSize", pageSize);
        userId = bundle.getString("user_id", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_video_list;
    }

    @Override
    protected void initView() {
        tvEmpty = rootView.findViewById(R.id.tv_user_videos_empty);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_user_videos);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) load(data.size());
            }
        });
    }

    @Override
    protected void initData() {
        updateUserData(userId);
    }

    public void updateUserData(String userId) {
        this.userId = userId == null ? "" : userId;
        loading = false;
        if (rootView != null) load(0);
    }

    protected void request(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> observer) {
        AppApiService.getInstance().getUserVideo(map, observer);
    }

    private void load(int offset) {
        if (loading || getActivity() == null) return;
        loading = true;
        final int seq = ++requestSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("offset", offset);
        map.put("length", pageSize);
        request(map, new NetObserver<BaseResponse<List<VideoInfo>>>(getActivity(), false) {
            @Override
            public void onSuccess(BaseResponse<List<VideoInfo>> response) {
                if (seq != requestSeq) return;
                if (offset == 0) data.clear();
                if (response.getData() != null) data.addAll(response.getData());
                finishLoad();
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (seq != requestSeq) return;
                finishLoad();
            }

            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }
        });
    }

    private void finishLoad() {
        loading = false;
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_video, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoInfo video = data.get(position);
            View item = holder.itemView;
            GlideUtil.getInstance().loadUrlNoDefaultImg(item.getContext(), video.getCover_url(), (ImageView) item.findViewById(R.id.iv_home_video_cover));
            ((TextView) item.findViewById(R.id.tv_home_video_nick)).setText(video.getZan_sum());
            ((TextView) item.findViewById(R.id.tv_home_video_title)).setText(video.getDescribe());
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    };
}
