package com.elnotor.banyou.listener;

import android.content.Context;

import com.elnotor.banyou.utils.TLog;
import com.elnotor.db.GiftResources;
import com.elnotor.db.GiftResourcesManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/** Follows the download of one gift file (tag = its URL); a finished file marks the gift's record finished. */
public class ListDownloadListener extends DownloadListener {
    private final Context context;

    public ListDownloadListener(Context context, String url) {
        super(url);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onStart(Progress progress) {
    }

    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void onError(Progress progress) {
        TLog.error("gift download failed: " + progress.url);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        GiftResourcesManager manager = GiftResourcesManager.getInstance();
        GiftResources gift = manager.unique(context, progress.fileName);
        if (gift == null) return;
        gift.setStatus(GiftResourcesManager.STATUS_FINISHED);
        manager.updateGiftResources(context, gift);
    }

    @Override
    public void onRemove(Progress progress) {
    }
}
