package com.elnotor.banyou.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.utils.AppManager;
import com.elnotor.banyou.utils.ResetStatsBarColorManage;
import com.gyf.barlibrary.ImmersionBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.star.baselibrary.interf.IEventBus;

import butterknife.ButterKnife;
import permissions.dispatcher.PermissionUtils;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens. onCreate reads the extras (parseInt), runs initBase, sets the layout
 * of getInflaterLayout, binds ButterKnife, sets up the status bar, wraps layoutLoadService in a
 * LoadService when asked, registers an IEventBus screen on EventBus (until onDestroy), then calls
 * initView, initListener and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final long CLICK_INTERVAL = 1000;

    public BaseActivity mthis;
    protected ImmersionBar mImmersionBar;
    protected LoadService loadService;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mthis = this;
        AppManager.getInstance().addActivity(this);
        parseInt(getIntent().getExtras());
        initBase();
        if (isFinishing()) return;
        if (getInflaterLayout() != 0) setContentView(getInflaterLayout());
        unbinder = ButterKnife.bind(this);
        if (isResetStatsBarColor()) ResetStatsBarColorManage.INSTANCE.systemVersion(this);
        if (isImmersionBarEnabled()) initImmersionBar();
        if (isInitLoadService()) {
            View target = layoutLoadService();
            if (target != null) loadService = LoadSir.getDefault().register(target, v -> loadData());
        }
        if (this instanceof IEventBus && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initView();
        initListener();
        initData();
    }

    protected abstract int getInflaterLayout();

    /** The extras the screen was started with (may be null). */
    protected void parseInt(Bundle bundle) {
    }

    /** Runs before the layout is set; a screen may finish here. */
    protected void initBase() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /** Runs when the screen is closed by swiping it away. */
    protected void initSwipeBackView() {
    }

    /** Loads the screen's data; also run when a LoadService state page is tapped. */
    protected void loadData() {
    }

    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /** True: a white status bar with dark icons (see ResetStatsBarColorManage). */
    public boolean isResetStatsBarColor() {
        return false;
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    protected boolean isInitLoadService() {
        return false;
    }

    /** The view that load states cover; by default the whole content. */
    protected View layoutLoadService() {
        return findViewById(android.R.id.content) == null ? null : ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    public void systemUpdateBarColor(int colorRes, boolean darkFont) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** The app has no swipe-back layout; screens call this to keep it off. */
    public void setSwipeBackEnable(boolean enable) {
    }

    public String getUserID() {
        return MyApplication.getInstance().getUserId();
    }

    /** False when called again within a second of the last accepted click. */
    public boolean isSureClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL) return false;
        lastClickTime = now;
        return true;
    }

    /** Messages sent through a MyHandler of this screen arrive here, on the main thread. */
    protected void handleMessage(Message msg) {
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A main-thread handler that passes each message to its screen's handleMessage. It holds the
     * screen weakly and drops messages once the screen is gone or finishing.
     */
    public static class MyHandler<T extends BaseActivity> extends Handler {
        private final WeakReference<T> activity;

        public MyHandler(T activity) {
            super(Looper.getMainLooper());
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            T target = activity.get();
            if (target != null && !target.isFinishing()) target.handleMessage(msg);
        }
    }

    public void addCompositeDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void showDialog(String message, boolean cancelable) {
        if (isFinishing()) return;
        if (progressDialog == null) progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> cls, int requestCode) {
        startActivity(cls, null, requestCode);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, false);
    }

    /** Opens cls, finishing this screen when finish is true. */
    public void gotoActivity(Class<?> cls, boolean finish) {
        gotoActivity(cls, finish, null);
    }

    public void gotoActivity(Class<?> cls, boolean finish, Bundle bundle) {
        startActivity(cls, bundle);
        if (finish) finish();
    }

    /** Opens cls for a result with requestCode. */
    public void gotoActivity(Class<?> cls, int requestCode) {
        startActivity(cls, requestCode);
    }

    public void gotoActivity(Class<?> cls, boolean finish, Bundle bundle, int requestCode) {
        startActivity(cls, bundle, requestCode);
        if (finish) finish();
    }

    /** Opens cls for a result with requestCode, passing bundle. */
    public void gotoActivity(Class<?> cls, int requestCode, Bundle bundle) {
        startActivity(cls, bundle, requestCode);
    }

    /** Opens cls with one string extra. */
    public void gotoActivity(Class<?> cls, String key, String value) {
        startActivity(new Intent(this, cls).putExtra(key, value));
    }

    /** The signed-in user's token, "" when signed out. */
    public String getAccessToken() {
        return MyApplication.getInstance().getAccessToken();
    }

    /** Asks for the storage permissions the home feed needs, when they are not granted yet. */
    public void requestPermissionAciton() {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionUtils.hasSelfPermissions(this, storage)) ActivityCompat.requestPermissions(this, storage, 0);
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        compositeDisposable.clear();
        if (unbinder != null) unbinder.unbind();
        if (mImmersionBar != null) mImmersionBar.destroy();
        AppManager.getInstance().removeActivity(this);
        if (this instanceof IEventBus) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
