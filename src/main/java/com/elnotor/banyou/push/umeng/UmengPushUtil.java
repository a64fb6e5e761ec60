/*
 * Registers the current user with the push agent held by the application object: addAlias tags the
 * device with "movie" and binds the user id as an alias of type "user_id", while deleteAlias
 * removes that same binding. Both read the id from the application at call time, so addAlias
 * belongs after the user is known and deleteAlias before it changes. Results arrive only through
 * callbacks that log them.
 */
package com.elnotor.banyou.push.umeng;

import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.utils.TLog;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

public class UmengPushUtil {


    private UmengPushUtil() {
    }

    /**
     * Lazy holder idiom: the single instance is created when the nested class is first loaded,
     * which happens on the first call here.
     */
    public static UmengPushUtil getInstance() {
        return ImageUtilsHolder.instance;
    }

    private static class ImageUtilsHolder {
        private static UmengPushUtil instance = new UmengPushUtil();
    }

    public void addAlias() {
        MyApplication.getInstance().mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                TLog.log("UmengPush", "getTagManager " + isSuccess + "\t msg=" + result.msg);


            }
        }, "movie");

        TLog.log("UmengPush", "user_id=" + MyApplication.getInstance().getUserIdString());
        MyApplication.getInstance().mPushAgent.addAlias(MyApplication.getInstance().getUserIdString(), "user_id", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                TLog.log("UmengPush", "addAlias " + isSuccess + "\t message=" + message);
            }
        });
    }

    public void deleteAlias() {
        MyApplication.getInstance().mPushAgent.deleteAlias(MyApplication.getInstance().getUserIdString(), "user_id", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                TLog.log("UmengPush", "deleteAlias " + isSuccess + "\t message=" + message);
            }
        });
    }
}
