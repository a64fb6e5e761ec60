/*
 * Hosts a shop web page in an AgentWeb view and exposes a JavaScript bridge so the page can read
 * the token, order id, site id and rule type, open native goods, coupon and withdraw screens, or
 * close itself with a result code for the caller. initView reads the launch extras and picks the
 * status bar and toolbar style from webType or from. It also sets needLoginFlag, which getToken
 * later checks. When the page asks for a file, the chrome client keeps its callback and takePhoto
 * starts a gallery-or-camera chooser with request code 99. onActivityResult passes that result to
 * chooseAbove, which sends one Uri, or null, back to the page and clears the callback.
 */
package com.bx.shopMall.webView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.CouponLActivity;
import com.bx.shopMall.activity.activity_l.WithdrawLActivity;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.util.BarHeightUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.star.baselibrary.api.Constants;
import com.star.baselibrary.util.AppConfig;
import com.star.baselibrary.util.ToastUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class ShopMallWebviewActivity extends BaseActivity {

    private LinearLayout linearLayout;
    private View viewIndexTop;
    private Toolbar toolbar;
    private String url;
    private String title;
    /**
     * initView overwrites this with getStringExtra, which can be null; every check uses
     * "x".equals(from), so a null value just matches nothing.
     */
    private String from = "";
    /**
     * Stays -1 when the launcher passes no orderId; getOrderId returns it to the page unchanged.
     */
    private int orderId = -1;
    private String webType = "";
    /**
     * The 0 here never reaches the page, because initView replaces it with -1 when the ruleType
     * extra is absent.
     */
    private int ruleType = 0;
    /**
     * Stays true unless webType is memberpages, fenxiao or qianggou; getToken only redirects to
     * login while it is true.
     */
    private boolean needLoginFlag = true;
    private String moneyNum;
    private WebView webView;
    private AgentWeb mAgentWeb;
    /**
     * Result code that putAddressInfo returns to the launching screen.
     */
    public static int ADDRESS = 1001;
    /**
     * Set by onShowFileChooser and consumed and cleared by chooseAbove, so only one file request
     * is pending at a time.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Camera output file from the latest takePhoto call; chooseAbove falls back to it and
     * updatePhotos scans it.
     */
    Uri imageUri;
    private String instance_id;

    @Override
    protected int initContentView() {
        return R.layout.activity_webview;
    }


    @Override
    protected void initView() {
        super.initView();
        linearLayout = findViewById(R.id.linearLayout);
        viewIndexTop = findViewById(R.id.view_index_top);
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.webView);
        BarHeightUtil.INSTANCE.getSet().invoke(viewIndexTop);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        from = getIntent().getStringExtra("from");
        webType = getIntent().getStringExtra("webType");
        moneyNum = getIntent().getStringExtra("moneyNum");
        orderId = getIntent().getIntExtra("orderId", -1);
        ruleType = getIntent().getIntExtra("ruleType", -1);
        instance_id = AppConfig.getAppConfig().getProperty(this, "instance_id");
        Log.e("agreeruleIndex", "--------->" + ruleType);
        //替换状态栏颜色
        if (webType != null) {
            if (webType.equals("memberpages")) {
                needLoginFlag = false;
                ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.black).navigationBarDarkIcon(false).init();
            }
            if (webType.equals("fenxiao")) {
                needLoginFlag = false;
                // Stored in the inherited immersionBar field rather than used inline like the
                // other branches.
                immersionBar = ImmersionBar.with(this);
                immersionBar.statusBarDarkFont(false).init();
                toolbar.setBackgroundResource(R.drawable.shop_bg_titlie_bar);
                viewIndexTop.setBackgroundResource(R.drawable.shop_bg_titlie_bar);
            }
            if (webType.equals("qianggou")) {
                needLoginFlag = false;
                immersionBar = ImmersionBar.with(this);
                immersionBar.statusBarDarkFont(false).init();
                toolbar.setBackgroundResource(R.drawable.shop_qg_bg_titlie_bar);
                viewIndexTop.setBackgroundResource(R.drawable.shop_qg_bg_titlie_bar);
            }
            if (webType.equals("help")) {
                ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).navigationBarDarkIcon(true).init();
            }
        } else {
            // The dpkf caller gets light status text on a fixed color; every other caller without
            // a webType gets dark icons on white.
            if ("dpkf".equals(from)) {
                ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor("#FF3064").navigationBarDarkIcon(true).init();
            } else {
                ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).navigationBarDarkIcon(true).init();
            }

        }
    }

    @Override
    protected void initData() {
        super.initData();
        // go(url) starts loading as soon as the instance is built, so the settings and the bridge
        // below are applied after the load has been requested.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 。
                .useDefaultIndicator(Color.parseColor("#FF2D52"), 2)//设置加载进度条颜色
                .setAgentWebWebSettings(getSettings())
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("dsbrowser_android");//设置ua
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);//设置 JavaScript 支持模式
        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(false);//允许加载网络图片
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        // Pages call the @JavascriptInterface methods of AndroidInterface through this name;
        // methods without the annotation stay hidden from JavaScript.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("WebViewJavascriptBridge", new AndroidInterface(mAgentWeb, this));

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    //自定义 WebSettings
    public IAgentWebSettings getSettings() {
        // Keeps the default AgentWeb settings and only records the AgentWeb instance it gets bound
        // to.
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }
        };
    }

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Shows the alert text as a toast, then lets the default handling deal with the
            // JsResult.
            ToastUtils.showLong(message, url, result, view);
            return super.onJsAlert(view, url, message, result);
        }

        private void openFileChooser(ValueCallback<Uri> uploadMsg) {
            Log.e("WangJ", "运行方法 openFileChooser-1");
            mUploadCallbackBelow = uploadMsg;
            // 调用上传图片的方法
            takePhoto();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.e("WangJ", "运行方法 onShowFileChooser");
            // Returning true commits the app to answering filePathCallback; chooseAbove does that
            // once, even with null, so the page can open the chooser again.
            mUploadCallbackAboveL = filePathCallback;
            takePhoto();
            return true;
        }
    };

    /**
     * WebView calls these methods on its JavaScript thread, not the main thread, so each one reads
     * the activity's fields as they are at call time.
     */
    public class AndroidInterface {
        private AgentWeb agent;
        private Context context;

        public AndroidInterface(AgentWeb agent, Context context) {
            this.agent = agent;
            this.context = context;
        }

        @JavascriptInterface
        public String getToken() {
            String userId = Constants.getUserId();
            Log.e("getToken", "--------->" + "获取token" + userId);
            // Redirects to login and closes this page only when no user id is stored and this page
            // type needs login; the token is still returned in both cases.
            if (TextUtils.isEmpty(userId) && needLoginFlag) {
                startActivity(new Intent("com.bingxin.loginactivity_lyg"));
                finish();
            }
            return Constants.getToken();
        }

        @JavascriptInterface
        public void goGoodsDetail(String sku_id) {
            Log.e("goGoodsDetail", "--------->" + sku_id);
            Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
            // sku_id must be a decimal integer string, otherwise Integer.valueOf throws and no
            // screen opens.
            intent.putExtra("sku_id", Integer.valueOf(sku_id));
            startActivity(intent);
        }

        @JavascriptInterface
        public void getfinish() {
            Log.e("getfinish", ".........");
            // from qrdd returns result 10 and ddxq returns 11; any other caller gets no explicit
            // result before finish.
            if ("qrdd".equals(from)) {
                setResult(10, new Intent());
            }
            if ("ddxq".equals(from)) {
                setResult(11, new Intent());
            }
            finish();
        }

        @JavascriptInterface
        public int getOrderId() {
            Log.e("getOrderId", ".........js选择地址返回" + orderId);
            return orderId;
        }

        @JavascriptInterface
        public void putAddressInfo() {
            Log.e("putAddressInfo", ".........js选择地址返回");
            setResult(ADDRESS, new Intent());
            finish();
        }

        @JavascriptInterface
        public String getSiteid() {
            Log.e("instance_id", ".........js选择地址返回" + instance_id);
            return instance_id;
        }

        @JavascriptInterface
        public void goToWithdraw(String data) {
            Log.e("instance_id", ".........js选择地址返回" + data);
            // Any value other than commission_withdraw opens withdraw with applyType 2; both paths
            // pass the moneyNum launch extra and close this page.
            if (data.equals("commission_withdraw")) {
                Intent intent = new Intent(ShopMallWebviewActivity.this, WithdrawLActivity.class);
                intent.putExtra("applyType", 1);
                intent.putExtra("moneyNum", moneyNum);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(ShopMallWebviewActivity.this, WithdrawLActivity.class);
                intent.putExtra("applyType", 2);
                intent.putExtra("moneyNum", moneyNum);
                startActivity(intent);
                finish();
            }

        }

        @JavascriptInterface
        public int agreeruleIndex() {
            Log.e("agreeruleIndex", "--------->" + ruleType);
            return ruleType;
        }

        @JavascriptInterface
        public void goSeckillGoodsDetail(int skill_id) {
            Log.e("goSeckillGoodsDetail", "--------->" + skill_id);
            Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
            // skillGoods set to 1 tells the goods screen that skill_id refers to a seckill item,
            // unlike the sku_id used by goGoodsDetail.
            intent.putExtra("skill_id", Integer.valueOf(skill_id));
            intent.putExtra("skillGoods", 1);
            startActivity(intent);
        }

        @JavascriptInterface
        public void goMyCoupon(String sku_id) {
            Log.e("goMyCoupon", "--------->" + sku_id);
            // The sku_id argument is only logged; the coupon screen opens with no extras.
            startActivity(CouponLActivity.class);
        }

        @JavascriptInterface
        public String getOrderGoodsId() {
            // Always returns an empty string to the page.
            return "";
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the chooser started by takePhoto, with code 99, is handled here.
        if (requestCode == 99) {
            chooseAbove(resultCode, data);
        }
    }


    // 调用系统相机和图库
    private void takePhoto() {
        // The hh pattern is a 12-hour hour, so a capture at 14:05:09 gives
        // IMG_yyyyMMdd_020509.jpg, the same name as one at 02:05:09 that day; same-second captures
        // share a file.
        String mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_PICTURES + File.separator
                + "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        imageUri = Uri.fromFile(new File(mTempPhotoPath));
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // The gallery pick is the main choice, and the camera intent is added as an extra initial
        // option under the same code 99.
        Intent chooserIntent = Intent.createChooser(pickIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takeIntent});

        startActivityForResult(chooserIntent, 99);
    }

    private void chooseAbove(int resultCode, Intent data) {
        Log.e("WangJ", "返回调用方法--chooseAbove");
        // Example: a gallery pick returns data with getData set, so that Uri is sent. A camera
        // capture with EXTRA_OUTPUT usually returns no data or a null getData, so imageUri is
        // sent. A cancel sends null.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {

                Uri result = data.getData();
                if (result != null) {
                    Uri uris[] = new Uri[]{result};
                    for (Uri uri : uris) {
                        Log.e("WangJ", "系统返回URI：" + uri.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(uris);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }

            } else {
                Log.e("WangJ", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }

        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Cleared so a later result cannot reach a callback the page has already been given.
        mUploadCallbackAboveL = null;

    }


    private void updatePhotos() {

        // 该广播即使多发（即选取照片成功时也发送）有可能产生问题

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        // Scans the camera target so the new photo shows up in the media store.
        intent.setData(imageUri);

        sendBroadcast(intent);

    }


}
