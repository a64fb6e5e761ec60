package com.elnotor.banyou.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.ui.other.entity.SettlementLogBean;
import com.star.baselibrary.entity.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 结算记录（settlementMilletLogs），下拉刷新，滑到底加载下一页
 */
public class SettlementRecordsActivity extends BaseActivity {
    protected final List<SettlementLogBean> data = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;
    private TextView tvEmpty;
    private boolean loading;
    private int page = 1;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_msg_list;
    }

    protected CharSequence getTitleText() {
        return getString(R.string.settlement_records_title);
    }

    protected void putParams(Map<String, Object> map) {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_msg_list_title)).setText(getTitleText());
        findViewById(R.id.iv_msg_list_back).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_msg_list_empty);
        refreshLayout = findViewById(R.id.srl_msg_list);
        refreshLayout.setOnRefreshListener(() -> load(true));
        RecyclerView recyclerView = findViewById(R.id.rv_msg_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) load(false);
            }
        });
    }

    @Override
    protected void initData() {
        load(true);
    }

    private void load(boolean refresh) {
        if (loading) return;
        loading = true;
        if (refresh) page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        putParams(map);
        AppApiService.getInstance().settlementMilletLogs(map, new NetObserver<BaseResponse<List<SettlementLogBean>>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<List<SettlementLogBean>> response) {
                if (refresh) data.clear();
                List<SettlementLogBean> list = response.getData();
                if (list != null && !list.isEmpty()) {
                    data.addAll(list);
                    page++;
                }
                finishLoad();
            }

            @Override
            public void onError(int code, String errorMsg) {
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
        refreshLayout.setRefreshing(false);
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_list, parent, false);
            view.findViewById(R.id.iv_msg_avatar).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SettlementLogBean bean = data.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_msg_title)).setText(bean.getTitle() + "  " + bean.getTotal());
            ((TextView) holder.itemView.findViewById(R.id.tv_msg_content)).setText(bean.getDescr());
            ((TextView) holder.itemView.findViewById(R.id.tv_msg_time)).setText(bean.getCreate_time());
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    };
}
