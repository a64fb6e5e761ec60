package com.elnotor.banyou;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elnotor.banyou.application.MyApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** For the job tests: signs seed user 1 (小鹿) in at the stand-in server and waits for network answers. */
public final class JobSupport {
    private JobSupport() {
    }

    public static String token;

    /** Calls the stand-in server directly (as user 1 once signed in) and returns the answer's JSON text. */
    public static String call(String pathAndQuery) throws Exception {
        int port = StandInServer.start().port();
        String sep = pathAndQuery.contains("?") ? "&" : "?";
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + pathAndQuery
                + (token == null ? "" : sep + "access_token=" + token)).openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    public static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]+)\"?").matcher(json);
        if (!m.find()) throw new AssertionError("no " + name + " in " + json);
        return m.group(1);
    }

    public static void signIn() throws Exception {
        token = null;
        String body = call("/otherLogin?mobile=13800000001&password=123456");
        token = field(body, "access_token");
        Map<String, Object> user = new HashMap<>();
        user.put("user_id", "1");
        user.put("nickname", "小鹿");
        user.put("access_token", token);
        MyApplication.getInstance().saveUserInfo(user);
    }

    /** Signs the user of this phone in at the stand-in server and keeps the answer, as the app keeps a signed-in user. */
    public static void signIn(String phone, String password) throws Exception {
        token = null;
        JsonObject answer = JsonParser.parseString(call("/otherLogin?mobile=" + phone + "&password=" + password)).getAsJsonObject();
        if (answer.get("code").getAsInt() != 0) throw new AssertionError("sign-in refused: " + answer.get("msg").getAsString());
        token = answer.getAsJsonObject("data").get("access_token").getAsString();
        MyApplication.getInstance().saveUserInfo(answer.getAsJsonObject("data"));
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
