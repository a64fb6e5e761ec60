package com.bx.shopMall.jobs;

import com.elnotor.banyou.StandInServer;
import com.star.baselibrary.util.SPUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the stand-in server and signs in seed user 1 (小鹿), storing the token where the shop reads it. */
final class ShopLogin {
    private ShopLogin() {
    }

    static String signIn() throws Exception {
        int port = StandInServer.start().port();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/accountLogin")
                .openConnection(Proxy.NO_PROXY);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write("mobile=13800000001&password=123456".getBytes(StandardCharsets.UTF_8));
        }
        String body;
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            body = s.hasNext() ? s.next() : "";
        }
        Matcher m = Pattern.compile("\"access_token\"\\s*:\\s*\"([^\"]+)\"").matcher(body);
        if (!m.find()) throw new AssertionError("login failed: " + body);
        SPUtils.getInstance().put("access_token", m.group(1));
        return m.group(1);
    }
}
