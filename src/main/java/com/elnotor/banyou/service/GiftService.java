/*
 * Keeps a local table of large gift resources in step with the server and downloads the ones not
 * yet finished. Each start command fetches the list; dealWith inserts new gifts, deletes rows the
 * server no longer lists and queues downloads on the shared OkDownload instance, which onCreate
 * sets up with two core threads. When the queue drains, onAllTaskEnd rescans and retries until
 * nothing is pending or failures pass the retry limit. It then writes the isBigGiftDownFinish and
 * isBigGiftDownSuccess flags and posts "allDownloadFinish".
 */
package com.elnotor.banyou.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Patterns;

import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.config.Constants;
import com.elnotor.banyou.entity.response.GiftResourcesBean;
import com.elnotor.banyou.listener.ListDownloadListener;
import com.elnotor.db.GiftResources;
import com.elnotor.db.GiftResourcesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.AppConfig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftService extends Service implements XExecutor.OnAllTaskEndListener, XExecutor.OnTaskEndListener {
    private CompositeDisposable mDisposables;
    private GiftResourcesManager manager;
    //礼物下载相关
    private OkDownload okDownload;
    private String ver = "";
    /**
     * Counts retry rounds, not attempts per task: dealWith resets it to 0 and onAllTaskEnd adds
     * one each time it restarts anything.
     */
    private int downCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        manager = GiftResourcesManager.getInstance();
        okDownload = OkDownload.getInstance();
        // 设置文件保存地址
        okDownload.setFolder(Constants.getInstance().innerFilePath(getPackageName()) + File.separator + "ungift");

        // 初始化线程池核心数(同时只能下载2个gift.)
        okDownload.getThreadPool().setCorePoolSize(2);

        // 添加全部任务监听
        okDownload.addOnAllTaskEndListener(GiftService.this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command refetches the list, so starting the service again also resumes
        // unfinished downloads.
        loadGift();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 拉取大礼物资源
     */
    private void loadGift() {
        AppApiService.getInstance().getGiftResources(null, new NetObserver<GiftResourcesBean>(this, false) {
            @Override
            public void disposable(Disposable disposable) {
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(GiftResourcesBean data) {
                // Marks downloading as unfinished; dealWith sets it back to "1" only when there is
                // nothing to download. A failed request leaves the flags untouched.
                AppConfig.getAppConfig().set(GiftService.this, "isBigGiftDownFinish", "0");
                //处理礼物资源
                dealWith(data.getData());
            }

            @Override
            public void onError(int code, String msg) {
            }
        });

    }


    private void dealWith(List<GiftResourcesBean.DataBean> data) {
        List<GiftResources> serverResources = new ArrayList<>();//服务端返回的礼物，本地不在其中的需要删除掉
        for (GiftResourcesBean.DataBean giftResourcesBean : data) {
            if (!giftResourcesBean.getId().equals("97")) {//过滤id为97的礼物
                GiftResources res = new GiftResources(null, giftResourcesBean.getId(), giftResourcesBean.getFile(), giftResourcesBean.getSize(), 0);
                serverResources.add(res);
                // Existing rows are left alone, so a gift already marked finished keeps its status
                // and is not fetched again; only unknown ids are inserted.
                GiftResources unique = manager.unique(this, giftResourcesBean.getId());
                if (unique == null) {//新礼物任务添加
                    manager.addGiftResources(this, res);
                }
            }
        }
        //移除已经不在放在的礼物。
        List<GiftResources> orig = manager.queryGiftResourcesAll(this);
        // A local row survives only if some server entry has the same gift id; with n local and m
        // server rows this compares n times m pairs.
        for (GiftResources giftResources : orig) {
            boolean onServer = false;
            String id = giftResources.getGift_id();
            for (GiftResources serverRes:serverResources){
                if (serverRes.getGift_id().equals(id)){
                    onServer = true;
                }
            }
            if (!onServer){
                manager.deleteGiftResources(this, giftResources);
            }
        }


        // 开始下载,判断是否有任务，如果有任务执行未完成任务
        downCount = 0;
        boolean isDown=false;
        List<GiftResources> list = manager.queryGiftResourcesAll(this);
        for (GiftResources task:list){
            if (task.getStatus() != GiftResourcesManager.STATUS_FINISHED) {
                String url = task.getFile();
                // Rows with an empty or malformed file URL are skipped and never count as pending,
                // so they cannot hold back the finish flags.
                if (!TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()) {//文件链接不为空且格式有效
                    // The URL is the task key: an existing task is restarted, otherwise a new one
                    // is created that saves under the gift id as file name and reports to a
                    // listener for that URL.
                    if (okDownload.hasTask(url)) {
                        okDownload.getTask(url).restart();
                    } else {
                        // 开始下载
                        OkDownload.request(url, OkGo.<File>get(url))
                                .fileName(task.getGift_id())
                                .save()
                                .register(new ListDownloadListener(GiftService.this,url))
                                .start();
                    }
                    isDown = true;
                }
            }
        }
        if (!isDown){
            AppConfig.getAppConfig().set(this,"isBigGiftDownFinish","1");
            AppConfig.getAppConfig().set(this,"isBigGiftDownSuccess","1");
        }
    }

    @Override
    public void onAllTaskEnd() {
        System.out.println("=====================>礼物再次下载下载完");
        boolean isDown = false;
        boolean isFail = false;
        List<GiftResources> list = manager.queryGiftResourcesAll(this);
        for (GiftResources task : list) {
            if (task.getStatus() != GiftResourcesManager.STATUS_FINISHED) {
                String url = task.getFile();
                if (TextUtils.isEmpty(url) || !Patterns.WEB_URL.matcher(url).matches()) {
                    continue;
                }
                // A download that still fails after three retries is given up until the next start.
                if (okDownload.hasTask(url) && okDownload.getTask(url).progress.status == Progress.ERROR && downCount >= 3) {
                    isFail = true;
                    continue;
                }
                if (okDownload.hasTask(url)) {
                    okDownload.getTask(url).restart();
                } else {
                    // 开始下载
                    OkDownload.request(url, OkGo.<File>get(url))
                            .fileName(task.getGift_id())
                            .save()
                            .register(new ListDownloadListener(GiftService.this, url))
                            .start();
                }
                isDown = true;
            }
        }
        if (isDown) {
            // Trace: dealWith sets 0, and the first three drains restart failed tasks and raise
            // the count to 1, 2 and 3. On the fourth drain tasks in ERROR are skipped and marked
            // as failed, while unfinished tasks in any other state are still restarted whatever
            // the count.
            downCount++;
        } else {
            // Reached only when nothing was restarted; success is "0" if any task was given up as
            // failed.
            AppConfig.getAppConfig().set(this, "isBigGiftDownFinish", "1");
            AppConfig.getAppConfig().set(this, "isBigGiftDownSuccess", isFail ? "0" : "1");
            EventBus.getDefault().post(new MessageEvent("allDownloadFinish"));
        }
    }

    @Override
    public void onTaskEnd(Runnable runnable) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this service from the shared downloader and from every task's listener by its
        // tag, then disposes pending requests.
        okDownload.removeOnAllTaskEndListener(this);
        // 注销所有任务的下载监听
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(task.progress.tag);
        }
        cancelCompositeDisposable();
    }

    protected void addCompositeDisposable(Disposable disposable) {
        if (mDisposables==null){
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    protected void cancelCompositeDisposable(){
        if (mDisposables !=null){
            mDisposables.dispose();
            mDisposables.clear();
            // Nulled after disposal because a disposed CompositeDisposable disposes anything added
            // later at once; addCompositeDisposable then builds a new one.
            mDisposables = null;
        }
    }
}
