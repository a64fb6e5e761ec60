package com.elnotor.banyou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.bean.LiveChannelBean;
import com.elnotor.banyou.utils.Util;
import com.star.baselibrary.entity.BaseResponse;

import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Live channel choice for the start-live screen. The title comes in as LIVE_TYPE. A tapped
 * channel goes back as LIVE_TYPE_EXTRA (its name) and LIVE_CHANNEL_ID: "parent>child" for a
 * second-level channel, the id alone for a top channel without children.
 */
public class LiveChannelActivity extends BaseActivity {

    private String title;
    private LinearLayout llChannelList;
    private TextView tvChannelEmpty;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_live_channel;
    }

    @Override
    protected void parseInt(Bundle bundle) {
        title = bundle == null ? null : bundle.getString(ReadyStartLiveActivity.LIVE_TYPE);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_channel_title)).setText(title == null ? getString(R.string.select_live_channel) : title);
        findViewById(R.id.iv_channel_back).setOnClickListener(v -> finish());
        llChannelList = findViewById(R.id.ll_channel_list);
        tvChannelEmpty = findViewById(R.id.tv_channel_empty);
    }

    @Override
    protected void initData() {
        AppApiService.getInstance().liveChannel(new HashMap<>(), new NetObserver<BaseResponse<List<LiveChannelBean>>>(mthis, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<List<LiveChannelBean>> response) {
                showChannels(response.getData());
            }

            @Override
            public void onError(int code, String errorMsg) {
                showChannels(null);
            }
        });
    }

    private void showChannels(List<LiveChannelBean> channels) {
        llChannelList.removeAllViews();
        tvChannelEmpty.setVisibility(channels == null || channels.isEmpty() ? View.VISIBLE : View.GONE);
        if (channels == null) return;
        for (LiveChannelBean channel : channels) {
            List<LiveChannelBean> children = channel.getChild();
            if (children == null || children.isEmpty()) {
                addRow(channel.getName(), channel.getId(), 0);
                continue;
            }
            // A top channel with children is a heading; only its children can be picked.
            addRow(channel.getName(), null, 0);
            for (LiveChannelBean child : children) {
                addRow(child.getName(), channel.getId() + ">" + child.getId(), 24);
            }
        }
    }

    private void addRow(String name, String channelId, int indentDp) {
        TextView row = new TextView(this);
        int pad = Util.dpToPx(this, 12);
        row.setPadding(pad + Util.dpToPx(this, indentDp), pad, pad, pad);
        row.setText(name);
        if (channelId != null) {
            row.setOnClickListener(v -> {
                Intent data = new Intent();
                data.putExtra(ReadyStartLiveActivity.LIVE_TYPE_EXTRA, name);
                data.putExtra(ReadyStartLiveActivity.LIVE_CHANNEL_ID, channelId);
                setResult(RESULT_OK, data);
                finish();
            });
        }
        llChannelList.addView(row);
    }
}
