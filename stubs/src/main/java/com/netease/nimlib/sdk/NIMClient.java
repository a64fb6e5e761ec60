// Stand-in for NetEase IM SDK (com.netease.nimlib:basesdk): init takes the app key from the manifest's meta-data
// com.netease.nim.appKey, as the SDK does; the signed-in account's texts go to NetEase's IM server API
// (api.netease.im, over HTTP, which the JVM's proxy setting sends to the stand-in server). Callbacks come on the main
// thread; a call with no account signed in fails with code 1000.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

public class NIMClient {
    private static final String SERVER = "http://api.netease.im/nimserver";
    private static String appKey;
    private static LoginInfo login;

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        String key = options == null ? null : options.appKey;
        if (key == null) {
            Bundle meta;
            try {
                meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            if (meta == null) throw new IllegalStateException("metaData is null");
            key = meta.getString("com.netease.nim.appKey");
        }
        if (key == null) throw new IllegalStateException("appKey is null");
        appKey = key;
        login = info;
    }

    public static <T> T getService(Class<T> type) {
        Object service;
        if (type == AuthService.class) {
            service = new AuthService() {
                @Override
                public AbortableFuture<LoginInfo> login(LoginInfo info) {
                    return new Call<>(() -> {
                        if (appKey == null) throw new Failure(1000);
                        login = info;
                        return info;
                    });
                }

                @Override
                public void logout() {
                    login = null;
                }
            };
        } else if (type == MsgService.class) {
            service = new MsgService() {
                @Override
                public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
                    return new Call<>(() -> {
                        post("/msg/sendMsg.action", "to", message.getSessionId(), "body", message.getContent());
                        return null;
                    });
                }

                @Override
                public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit) {
                    return new Call<>(() -> {
                        JSONArray rows = (JSONArray) post("/history/querySessionMsg.action", "to", account);
                        List<IMMessage> out = new ArrayList<>();
                        for (int i = (int) offset; i < Math.min(rows.length(), offset + limit); i++) {
                            JSONObject m = rows.getJSONObject(i);
                            out.add(com.netease.nimlib.sdk.msg.MessageBuilder.createTextMessage(account, sessionType, m.getString("body"), m.getString("from"), m.getLong("time")));
                        }
                        return out;
                    });
                }
            };
        } else if (type == UserService.class) {
            service = (UserService) fields -> new Call<Void>(() -> {
                if (login == null) throw new Failure(1000);
                return null;
            });
        } else {
            throw new IllegalArgumentException("no such service " + type.getName());
        }
        return type.cast(service);
    }

    /** The signed-in account, or null. */
    public static String account() {
        return login == null ? null : login.getAccount();
    }

    /** Calls the IM server API as the signed-in account; answers its data, or fails with its code. */
    private static Object post(String path, String... fields) throws Exception {
        if (login == null) throw new Failure(1000);
        StringBuilder form = new StringBuilder("appKey=" + URLEncoder.encode(appKey, "UTF-8"));
        form.append("&accid=").append(URLEncoder.encode(login.getAccount(), "UTF-8")).append("&token=").append(URLEncoder.encode(login.getToken(), "UTF-8"));
        for (int i = 0; i < fields.length; i += 2) form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        JSONObject answer;
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            answer = new JSONObject(s.useDelimiter("\\A").next());
        }
        if (answer.getInt("code") != 0) throw new Failure(answer.getInt("code"));
        return answer.get("data");
    }

    /** A call the server refused, with its code. */
    private static final class Failure extends Exception {
        final int code;

        Failure(int code) {
            this.code = code;
        }
    }

    /** Runs work on its own thread and hands the result to the callback on the main thread. */
    private static final class Call<T> implements AbortableFuture<T> {
        private final Handler main = new Handler(Looper.getMainLooper());
        private RequestCallback<T> callback;
        private Runnable result;

        Call(Callable<T> work) {
            new Thread(() -> {
                Runnable r;
                try {
                    T value = work.call();
                    r = () -> callback.onSuccess(value);
                } catch (Failure f) {
                    r = () -> callback.onFailed(f.code);
                } catch (Exception e) {
                    r = () -> callback.onException(e);
                }
                done(r);
            }, "nim-call").start();
        }

        private synchronized void done(Runnable r) {
            result = r;
            if (callback != null) main.post(r);
        }

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            if (result != null) main.post(result);
        }

        @Override
        public boolean abort() {
            return false;
        }
    }
}
