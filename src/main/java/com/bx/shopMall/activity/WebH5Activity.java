/*
 * Shows either a remote page or an HTML fragment in a WebView under a title bar. initData binds
 * views, styles the status bar and reads the title; when flag is 1 it also takes a notice item's
 * content from the intent. It then configures the WebView and loads that content as a URL or as
 * inline HTML. The chrome client drives the progress bar and title, the back key walks web history
 * before closing, and onDestroy tears the WebView down.
 */
package com.bx.shopMall.activity;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.HomeNoticeBean;
import com.bx.shopMall.view.VivoWebView;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.Observer;

public class WebH5Activity extends BaseActivity {

    TextView tvTitle;
    ProgressBar webViewProgressBar;
    VivoWebView webView;
    TextView tvRight;
    private ImageButton imgBtnBack;
    private ConstraintLayout contentCl;
    private ConstraintLayout clTitbar;

    private String url = "";
    private String webViewTitle = "";
    private int flag;
    @Override
    protected int initContentView() {
        return R.layout.activity_web_h5;
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle = findViewById(R.id.tvTitle);
        webViewProgressBar = findViewById(R.id.webViewProgressBar);
        webView = findViewById(R.id.webView);
        contentCl = findViewById(R.id.contentCl);
        clTitbar = findViewById(R.id.cl_titbar);
        imgBtnBack = findViewById(R.id.imgBtnBack);
        // The status bar is white with dark icons, and titleBarMarginTop pushes the title bar
        // below it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(clTitbar)
                .navigationBarDarkIcon(true)
                .init();

        webViewTitle = getIntent().getStringExtra("webViewTitle");
        // flag defaults to 0 when the extra is absent, which skips the notice branch.
        flag = getIntent().getIntExtra("flag",0);
        if(flag==1){
            HomeNoticeBean.ListBean listBean = (HomeNoticeBean.ListBean) getIntent().getSerializableExtra("listBean");
            if(listBean!=null){
                url = listBean.getContent();
                // This fixed title replaces any title from the intent. Because webViewTitle is
                // then non-empty, the page's own title is never shown.
                webViewTitle="头条";
            }
        }

        //配置webView
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Cached resources are used even when stale; the network is used only when nothing is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setGeolocationEnabled(true);
        webView.requestFocus();
        // Content starting with "http" loads as a URL. Anything else, such as an HTML snippet from
        // a notice, is rendered as markup with a default font size of 36. url is set only when
        // flag is 1; otherwise it keeps its initial value and takes the second branch.
        if(url != null && url.startsWith("http")){
            webView.loadUrl(url);
        }else {
            settings.setDefaultFontSize(36);
            String data = url;
            // A notice with null content is rendered as an empty document rather than passing
            // null.
            if(url==null){
                data = "";
            }
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView, and returning true marks the navigation as
                // handled by the app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown again on each progress update, so it reappears for every new
                // load.
                if (webViewProgressBar != null) {
                    webViewProgressBar.setVisibility(View.VISIBLE);
                    webViewProgressBar.setProgress(newProgress);

                    // At 100 the bar is hidden and reset to 0, so the next load starts from empty.
                    if (newProgress == 100) {
                        webViewProgressBar.setVisibility(View.INVISIBLE);
                        webViewProgressBar.setProgress(0);
                    }
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title from the intent takes priority; the page's title is used only when none
                // was given.
                if (TextUtils.isEmpty(webViewTitle)) {
                    if (title != null && !TextUtils.isEmpty(title)) {
                        tvTitle.setText(title);
                    } else {
                        tvTitle.setText(webViewTitle);
                    }
                } else {
                    tvTitle.setText(webViewTitle);
                }
            }
        });

        viewClick();
    }

    private void viewClick(){
        RxView.clicks(imgBtnBack)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        finish();
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and closes the activity only when there
        // is nothing left to go back to.
        if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cache, history and form data are wiped, and the view is detached from its layout before
        // destroy() is called.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        contentCl.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
