package com.elnotor.banyou.utils;

import android.app.Activity;

import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Umeng share: sends a web page or an image to one platform and tells the user how it ended. A
 * finished share is reported to the server with the share key of the content and the platform
 * code the caller gives ("wx", "friends", "qq", "qzone").
 */
public class UMengUtil {

    public static void sharePlatform(Activity activity, SHARE_MEDIA platform, BaseMediaObject media,
                                     String shareKey, String type) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA p) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA p) {
                        MyToast.INSTANCE.show(activity, "分享成功");
                        reportShare(activity, shareKey, type);
                    }

                    @Override
                    public void onError(SHARE_MEDIA p, Throwable t) {
                        MyToast.INSTANCE.show(activity, "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA p) {
                        MyToast.INSTANCE.show(activity, "分享已取消");
                    }
                })
                .share();
    }

    private static void reportShare(Activity activity, String shareKey, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("share_key", shareKey == null ? "" : shareKey);
        params.put("type", type);
        AppApiService.getInstance().shareResult2(params, new NetObserver<BaseResponse>(activity, false) {
            @Override
            public void disposable(Disposable d) {
            }

            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });
    }
}
