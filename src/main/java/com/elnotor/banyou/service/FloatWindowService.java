/*
 * Shows a floating window that keeps playing a room's live stream. On creation the service reads
 * the saved jump link, room JSON and a type flag from preferences, parses the room, inflates the
 * window view and starts playback of the room's pull address through the shared video manager.
 * Tapping the window opens the jump link, rewriting its room_id first when it does not match the
 * parsed room. The close button stops the service, and onDestroy dismisses the window and releases
 * the player.
 */
package com.elnotor.banyou.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.entity.response.bean.EnterRoomBean;
import com.elnotor.banyou.event.MassageEvent;
import com.elnotor.banyou.utils.GsonUtils;
import com.elnotor.banyou.utils.TXVideoManager;
import com.shuyu.gsyvideoplayer.utils.floatUtil.FloatingWindow;
import com.star.baselibrary.base.PrefsHelper;
import com.star.baselibrary.util.AppConfig;
import com.star.baselibrary.util.SPUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FloatWindowService extends Service {
    private String TAG = "FloatWindowService";

    private FloatingWindow mFloatingWindow;
    private TXCloudVideoView videoView;
    /**
     * Parsed from the saved JSON; initFloatView needs it for both the stream address and the room
     * id checked when the window is tapped.
     */
    private EnterRoomBean enterRoom;
    private String json;
    private String jump;
    /**
     * Flips on every tap of the speaker button; it starts false while the icon shows the muted
     * image.
     */
    private boolean isMute = false;

    /**
     * Inflated once and reused, so a repeated initFloatView call rebinds listeners on the same
     * view instead of creating another.
     */
    private View view = null;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCreate() {
        Log.i("Mira", "onCreate - Thread ID = " + Thread.currentThread().getId());
        super.onCreate();
        // Any failure while reading preferences or building the window is caught and printed, so
        // the service still finishes creating.
        try {
            onFLoatDate();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void onFLoatDate() {

        Map<String, String> prefs = new PrefsHelper(getApplicationContext()).getPreferences();
        jump = prefs.get("jump");
        json = prefs.get("json");
        String type = prefs.get("type");
        // The window is shown only when type is not "false" and both json and jump are non-empty;
        // enterRoom must be parsed before showFloatingWindow because initFloatView dereferences
        // it.
        if (type.equals("false")) {
            Log.e(TAG, "no FloatWindow need show.");
        } else {
            if (!json.isEmpty() && !jump.isEmpty()) {
                enterRoom = GsonUtils.getInsatance().jsonTobean(json, EnterRoomBean.class);
                showFloatingWindow();

            } else {
                Log.e(TAG, "json or jump is null.");
            }
        }
    }

    private void showFloatingWindow() {
        if (mFloatingWindow == null) {
            mFloatingWindow = new FloatingWindow();
        }
        View view = initFloatView();
        view.setBackgroundResource(R.drawable.smart_windows_back);
        mFloatingWindow.showFloatingWindowView(FloatWindowService.this, view);
    }

    private View initFloatView() {
        if (view == null) {
            view = View.inflate(this, R.layout.view_floating_window, null);
        }

        FloatWindowService service = FloatWindowService.this;
        // If the dialog flag is already set the service just stops; otherwise a SHOW_WINDOW_DIALOG
        // event is posted first. Either way stopService leads to onDestroy, which dismisses the
        // window and releases the player.
        view.findViewById(R.id.close_floating_view).setOnClickListener((v) -> {
            Boolean isDialogOpenWindow = SPUtils.getInstance().getBoolean("isDialogOpenWindow", false);
            if (isDialogOpenWindow) {
                service.stopService(new Intent(service.getApplicationContext(), FloatWindowService.class));
            } else {
                MassageEvent event = new MassageEvent();
                event.setMsg("SHOW_WINDOW_DIALOG");
                EventBus.getDefault().post(event);
                service.stopService(new Intent(service.getApplicationContext(), FloatWindowService.class));
            }
        });
        ImageView view_floating = (ImageView) view.findViewById(R.id.back_floating_view);
        view_floating.setImageResource(R.mipmap.icon_speaker_mute_down);
        // First tap: isMute is false, so videoPlayMute(false) runs and the sound-on icon appears,
        // then isMute becomes true; the next tap reverses both.
        view_floating.setOnClickListener((v) -> {
            if (isMute) {
                TXVideoManager.Companion.getInstance().videoPlayMute(true);
                view_floating.setImageResource(R.mipmap.icon_speaker_mute_down);
            } else {
                TXVideoManager.Companion.getInstance().videoPlayMute(false);
                view_floating.setImageResource(R.mipmap.icon_video_sound_on);
            }
            isMute = !isMute;
        });

        videoView = (TXCloudVideoView) view.findViewById(R.id.video_floating_view);
        view.setOnClickListener((v) -> {
            Log.e(TAG, "jump info: " + jump + "  ,  json : " + json);
            // If jump has no room_id, or its room_id ends with the current room's id, jump is used
            // as is; otherwise its room_id is rewritten first.
            String jumpRoomId = readValueFromUrlStrByParamName(jump, "room_id");
            // Example: a jump room_id of "1234" with a current room id of "34" passes endsWith and
            // is used unchanged, while "9999" is rewritten to room_id=34 by onReplace.
            if (jumpRoomId == null || jumpRoomId.endsWith(enterRoom.getRoom().getRoom_id())) {
                JsToJumpUtil.getInstance().JsTo(jump, MyApplication.getInstance().getApplicationContext(), "", false);
            } else {
                Log.e(TAG, "取值错误！");
                String newJump = onReplace(jump, enterRoom.getRoom().getRoom_id());
                JsToJumpUtil.getInstance().JsTo(newJump, MyApplication.getInstance().getApplicationContext(), "", false);
            }
        });
        // Playback starts as soon as the view is built; the last argument is true only when the
        // room's video type is exactly "1".
        TXVideoManager.Companion.getInstance().initPlay(videoView, enterRoom.getRoom().getPull(), "1".equals(enterRoom.getRoomTypeVideo()));
        return view;
    }

    /**
     * Keeps everything before "room_id", inserts the new id, then appends what follows the old
     * value. Example: "p?a=1&room_id=1234&b=2" with "5678" gives
     * "p?a=1&room_id=5678&b=2". Returns null when either input is empty.
     */
    private String onReplace(String jump, String room_id) {
        if (!jump.isEmpty() && !room_id.isEmpty()) {
            String value = readValueFromUrlStrByParamName(jump, "room_id");
            System.out.println(value);

            // The caller reaches this only when jump has a room_id, so value is non-null. The tail
            // starts at the first "room_id" plus the 8-character key plus the old value's length:
            // in the javadoc example 6 + 8 + 4 = 18, which is the "&" before b=2.
            int firstIndex = jump.indexOf("room_id");
            String head = jump.substring(0, firstIndex);
            System.out.println(head);
            String rest = jump.substring(firstIndex + "room_id=".length() + value.length());
            String end = "";
            // parts holds only rest, so the loop leaves end equal to rest.
            List<String> parts = new ArrayList<>();
            parts.add(rest);
            System.out.println(parts);
            for (int i = 0; i < parts.size(); i++) {
                System.out.println(parts.get(i));
                end = end+parts.get(i);
            }
            String replace = head + "room_id=" + room_id + end;
            System.out.println(replace);
            return replace;
        }else {
            Log.d(TAG, "onReplace: jump or room_id is null. ");
        }

        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.i("Mira", "onStartCommand - startId = " + startId + ", Thread ID = " + Thread.currentThread().getId());
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        Log.i("Mira", "onBind - Thread ID = " + Thread.currentThread().getId());
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        Log.i("Mira", "onDestroy - Thread ID = " + Thread.currentThread().getId());
        super.onDestroy();
        // Cleanup runs only if a window was created; when onCreate skipped showing one there is
        // nothing to dismiss or release.
        if (mFloatingWindow != null) {
            mFloatingWindow.dismiss();
            onCloseFloating();
        }
    }

    private void onCloseFloating() {
        TXVideoManager.Companion.getInstance().destroy();
        if (videoView != null) {
            videoView.onDestroy();
        }
        AppConfig.floatWindowPlay = false;
    }

    //传入的String格式排列：a=1&b=2&c=3.....的字符创，直接获取这个参数名paramName的值
    public static String readValueFromUrlStrByParamName(String urlStr, String paramName){
        // Example: "p?a=1&room_id=1234&b=2" with "room_id" drops everything up to the first "?",
        // splits into "a=1", "room_id=1234" and "b=2", and returns "1234", the part after the
        // 8-character prefix. The first matching pair wins; empty input or no match gives null,
        // and "room_id=" alone gives an empty string.
        if(urlStr == null || urlStr.length()<=0)
            return null;
        //如果传入的字符串带有?,则截取?后面的字符串
        int bIndex = urlStr.indexOf("?");
        if(bIndex>=0)
            urlStr = urlStr.substring(bIndex+1);

        String[] keyValues = urlStr.split("&");
        String startStr = paramName + "=";
        int len = startStr.length();
        for(String kvStr : keyValues)
            if(kvStr.indexOf(startStr) == 0)
                return kvStr.substring(len);

        return null;
    }
}
