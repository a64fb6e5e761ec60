package com.elnotor.banyou.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseActivity;
import com.just.agentweb.AgentWeb;

/**
 * 网页: shows the "url" extra (JsToJumpUtil http(s) links, shop applications); the "title" extra
 * heads the page, else the page's own title.
 */
public class AgnetWebViewActivity extends BaseActivity {
    private AgentWeb mAgentWeb;
    private TextView tvTitle;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_agnet_web_view;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle = findViewById(R.id.tv_web_title);
        findViewById(R.id.iv_web_back).setOnClickListener(v -> finish());
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((FrameLayout) findViewById(R.id.fl_web), new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor("#FF2D52"), 2)
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String pageTitle) {
                        if (TextUtils.isEmpty(title)) {
                            tvTitle.setText(pageTitle);
                        }
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
    }
}
