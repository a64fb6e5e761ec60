/*
 * Shows an app-update prompt built from an AppUpdateBean.AppUpdate and, on confirm, either
 * downloads the new APK with OkDownload, opens a web link through a browser chooser, or just
 * closes. The download path goes through checkAndUpdate for the storage permission, then
 * startCommit for the network, fast-click and Wi-Fi checks, optionally a mobile-data confirmation
 * dialog, then startDownApk, which toggles between pausing and starting the task built in
 * initDownTask. Download callbacks update the confirm button text and the mIsDowning and
 * mIsCompelte flags, and a finished file goes to AppUtils.installApp. destroy removes the task
 * when the owner goes away.
 */
package com.elnotor.banyou.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.entity.response.AppUpdateBean;
import com.elnotor.banyou.utils.AppInitDataUtil;
import com.elnotor.banyou.utils.Util;
import com.elnotor.banyou.view.new_view.MyToast;
import com.garderio.baseandroid.view.dialog.BaseDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.shuyu.gsyvideoplayer.listener.OnCallBackResult;
import com.star.baselibrary.dialog.MessageDialog;
import com.star.baselibrary.util.AppUtils;
import com.star.baselibrary.util.DeviceUtils;
import com.star.baselibrary.util.LogUtils;
import com.star.baselibrary.util.ToastUtils;

import java.io.File;

public class UpdateDialog implements XExecutor.OnAllTaskEndListener {

    /**
     * Tag under which the download task is registered and its listener is keyed.
     */
    public static String UPDATE_TAG = "app_update";

    @BindView(R.id.versionchecklib_version_dialog_commit)
    Button mVersionchecklibVersionDialogCommit;
    @BindView(R.id.soft_context)
    TextView soft_context;
    @BindView(R.id.soft_version_num)
    TextView soft_version_num;
    @BindView(R.id.img_cancel)
    ImageView img_cancel;

    /**
     * Set once the user accepts downloading on mobile data; afterwards startCommit skips the Wi-Fi
     * check for this instance.
     */
    private boolean mIsChooseNoWIFI;

    /**
     * True when update_type is 1; only then is the close icon shown and able to dismiss the
     * dialog.
     */
    private boolean isNotMust;

    private AppCompatActivity mActivity;

    private String mApkUrl;

    private String mVersionCode;

    private String mVsersionName;
    //跳转链接
    private String mWebUrl;

    /**
     * True from onStart until onError, onFinish or a pause; startDownApk reads it to choose
     * between pausing and starting.
     */
    private boolean mIsDowning;

    /**
     * Set after a finished download; startDownApk then relabels the button as install before
     * starting a new task.
     */
    private boolean mIsCompelte;

    public UpdateDialog(AppCompatActivity mActivity, AppUpdateBean.AppUpdate appUpdate, OnCallBackResult mOnCallBackResult) {
        this.mActivity = mActivity;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_update_new, null);
        ButterKnife.bind(this, view);
        try {
            // "1" makes the update optional and any other number forced; a non-numeric value
            // throws, skipping the rest of this block so dialog stays null.
            isNotMust = Integer.valueOf(appUpdate.getUpdate_type()) == 1 ? true : false;
            mVsersionName = appUpdate.getAppv();
            mVersionCode = appUpdate.getCode();
            mApkUrl = appUpdate.getDownload_url();
            soft_version_num.setText(appUpdate.getAppv());
            soft_context.setText(appUpdate.getUpdate_info());
            mWebUrl = appUpdate.getUrl();
            dialog = UploadChildDialog.INSTANCE.show(view, isNotMust);
            if (img_cancel != null) {
                img_cancel.setVisibility(isNotMust ? View.VISIBLE : View.GONE);
            }
            if (dialog != null) {
                // Runs on every dismissal, whether from the close icon, the web jump or a plain
                // close, so the caller is told once the prompt goes away.
                dialog.setOnDismissListener(dialog -> {
                    if (mOnCallBackResult != null) {
                        mOnCallBackResult.result();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned in the constructor; it stays null if setup threw earlier, which show and onClick
     * check for.
     */
    private Dialog dialog;

    @OnClick({R.id.versionchecklib_version_dialog_commit, R.id.img_cancel})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.versionchecklib_version_dialog_commit) {
            // The APK url takes precedence: with both urls set only the download path runs, and
            // the dialog stays open to show progress.
            if (!TextUtils.isEmpty(mApkUrl)) {
                checkAndUpdate();
            } else if (!TextUtils.isEmpty(mWebUrl)) {
                if (mActivity == null) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(mWebUrl);
                intent.setData(content_url);
                // createChooser shows the app picker even when a default browser is set.
                mActivity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } else if (i == R.id.img_cancel) {
            // On a forced update the close icon is hidden, and even a tap on it leaves the dialog
            // open.
            if (isNotMust) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            //不更新操作
            MyApplication.getInstance().setProperty("noUpVersionCode", mVersionCode);
        }
    }

    /**
     * Static, so the fast-click window is shared by every UpdateDialog.
     */
    private static long lastClickTime;

    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms

    /**
     * Offline, this only shows a toast; online, a tap within MIN_DELAY_TIME of the previous one is
     * dropped.
     */
    private void startCommit() {
        if (Util.checkNetwork(mActivity)) {
            if (!isFastClick()) {
                if (mIsChooseNoWIFI) {
                    startDownApk();
                } else {
                    // Compared with the string "wifi" from DeviceUtils.getAPNType; any other value
                    // leads to the mobile-data prompt.
                    if (TextUtils.equals(DeviceUtils.getAPNType(mActivity), "wifi")) {
                        startDownApk();
                    } else {
                        showChooseDownDialog();
                    }
                }
            }
        } else {
            MyToast.INSTANCE.show(mActivity, "世界上最遥远的距离就是你想进" + AppInitDataUtil.Companion.getInstant().getAppPrefixName() + ",却没网");
        }
    }

    private void checkAndUpdate() {
        // Below API 23 permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < 23) {//安卓6.0以下不需要动态权限
            startCommit();
            return;
        }
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//已授权状态
            startCommit();
        } else {
            // Request code 8 is delivered to the activity's permission result callback; this class
            // does not resume the download from there.
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 8);
        }
    }

    private void showChooseDownDialog() {
        new MessageDialog.Builder(mActivity)
                .setTitle("")
                .setMessage("当前为非WIFI环境,确定继续下载？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Remembered so later taps go straight to startDownApk without asking
                        // again.
                        mIsChooseNoWIFI = true;
                        startDownApk();
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }


                })
                .show();
    }

    private DownloadTask mDownloadTask;

    private void startDownApk() {
        // A tap while downloading pauses and saves the task so it can be resumed, and the label
        // switches to the paused text.
        if (mIsDowning) {
            if (mDownloadTask != null) {
                mDownloadTask.pause();
                mDownloadTask.save();
            }
            mIsDowning = false;
            mVersionchecklibVersionDialogCommit.setText("暂停中");
        } else {
            if (mIsCompelte) {
                mVersionchecklibVersionDialogCommit.setText("立即安装");
            }
            try {
                // Nulling the task first makes initDownTask take its creation branch rather than
                // its remove branch.
                mDownloadTask = null;
                initDownTask();
                if (mDownloadTask != null) {
                    mDownloadTask.save();
                    mDownloadTask.start();
                }
            } catch (Exception e) {
                // On failure the creation is retried once; an exception from this second attempt
                // propagates to the caller.
                mDownloadTask = null;
                initDownTask();
                if (mDownloadTask != null) {
                    mDownloadTask.save();
                    mDownloadTask.start();
                }
            }
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void initDownTask() {
        // Only urls beginning with "http" pass, which covers https too; otherwise a toast is shown
        // and mDownloadTask is left unchanged.
        if (TextUtils.isEmpty(mApkUrl) || !mApkUrl.startsWith("http")) {
            ToastUtils.showShort("下载地址错误");
            return;
        }
        GetRequest getRequest = OkGo.get(mApkUrl);
        // With a task already present it is removed and not replaced, which is why startDownApk
        // nulls the field before calling.
        if (mDownloadTask != null) {
            mDownloadTask.remove();
        } else {
            final String filePath = Environment.getExternalStorageDirectory().getPath() + "/doushu/update/";
            // The request is saved before folder, priority, listener and file name are set;
            // Integer.MAX_VALUE puts it ahead of other queued tasks, and the name is the app name
            // plus the version name plus ".apk", so version 2.1.0 gives app name + "2.1.0.apk".
            mDownloadTask = OkDownload.request(UPDATE_TAG, getRequest).save()
                    .folder(filePath)
                    .priority(Integer.MAX_VALUE)
                    .register(new DownloadListener(UPDATE_TAG) {

                        @Override
                        public void onStart(Progress progress) {
                            mIsDowning = true;
                            LogUtils.wTag("进度==", "开始下载");
                        }

                        @Override
                        public void onProgress(Progress progress) {
                            float fraction = progress.fraction;
                            // fraction runs from 0 to 1, so 0.457 becomes 45 because the int cast
                            // truncates.
                            int progressNum = (int) (fraction * 100);
                            mVersionchecklibVersionDialogCommit.setText("玩命下载中..." + progressNum + "%");
                        }

                        @Override
                        public void onError(Progress progress) {
                            mVersionchecklibVersionDialogCommit.setText("下载错误,点击重试");
                            mIsDowning = false;
                            LogUtils.wTag("进度==", "下载错误");
                        }

                        @Override
                        public void onFinish(File file, Progress progress) {
                            // Install starts before the flags change, and the last line dismisses
                            // the BaseDialog singleton from the imported base library rather than
                            // this class's dialog field.
                            AppUtils.installApp(file);
                            mIsCompelte = true;
                            mIsDowning = false;
                            mVersionchecklibVersionDialogCommit.setText("立即安装");
                            BaseDialog.Companion.getInstance().dismiss();
                        }

                        @Override
                        public void onRemove(Progress progress) {

                        }
                    })
                    .fileName(mActivity.getResources().getString(R.string.app_name) + mVsersionName + ".apk");
        }
    }

    /**
     * True when called within 1000 ms of the previous call, and the time is stored either way, so
     * calls at 5000, 5600 and 6200 ms return false, true, true.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = true;
        if ((time - lastClickTime) < MIN_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        lastClickTime = time;
        return flag;
    }

    /**
     * Required by XExecutor.OnAllTaskEndListener; nothing happens when all tasks end.
     */
    @Override
    public void onAllTaskEnd() {

    }

    public void destroy() {
        // Removes the task from OkDownload; the true argument also asks for its file to be
        // deleted.
        if (mDownloadTask != null) {
            mDownloadTask.remove(true);
            mDownloadTask.remove();
        }
    }
}
