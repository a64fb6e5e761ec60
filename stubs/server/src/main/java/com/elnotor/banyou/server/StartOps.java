// Stand-in server, the start part (login, main screen, web pages): its operations of routes.txt, the web pages of the
// seed's pages rows (the app's h5 addresses) and the placeholder pictures of its pictures rows (the splash ad).
package com.elnotor.banyou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

final class StartOps {
    StartOps(ApiServer server) {
        // liked: the videos (posts with a video_url) that the user user_id names liked (likes rows by fcmid)
        server.ops.put("liked", (r, p, uid, rows, files, origin) -> {
            String who = p.getOrDefault("user_id", "").isEmpty() ? String.valueOf(uid) : p.get("user_id");
            Set<String> liked = new HashSet<>();
            for (JsonObject like : server.live("likes")) if (ApiServer.owned(like, Integer.valueOf(who)) && like.has("fcmid")) liked.add(like.get("fcmid").getAsString());
            JsonArray out = new JsonArray();
            for (JsonObject post : rows) {
                String id = post.has("fcmid") ? post.get("fcmid").getAsString() : post.get(server.keys.get("posts")).getAsString();
                if (post.has("video_url") && liked.contains(id)) out.add(post);
            }
            return out;
        });
        // bindphone: with the code sent to the phone, the signed-in user's phone becomes it (not another user's)
        server.ops.put("bindphone", (r, p, uid, rows, files, origin) -> {
            String phone = ApiServer.phone(p), sent = server.smsCodes.get(phone);
            if (sent == null || !sent.equals(p.get("code"))) throw new ApiServer.Fail(ApiServer.FAIL, "验证码错误");
            for (JsonObject u : rows) if (u.has("mobile") && u.get("mobile").getAsString().equals(phone)) throw new ApiServer.Fail(ApiServer.FAIL, "该手机号已注册");
            JsonObject me = server.user(String.valueOf(uid));
            me.addProperty("mobile", phone);
            JsonObject answer = me.deepCopy();
            answer.remove("password");
            answer.addProperty("access_token", p.get("access_token"));
            return answer;
        });
        server.http.createContext("/h5/", ex -> {
            for (JsonObject page : server.live("pages")) {
                if (!page.get("path").getAsString().equals(ex.getRequestURI().getPath())) continue;
                byte[] html = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.get("title").getAsString()
                        + "</title></head><body><h1>" + page.get("title").getAsString() + "</h1><p>" + page.get("text").getAsString()
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, html.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(html);
                }
                return;
            }
            ApiServer.send(ex, 404, new byte[0]);
        });
        for (JsonObject picture : server.live("pictures")) {
            BufferedImage image = new BufferedImage(picture.get("width").getAsInt(), picture.get("height").getAsInt(), BufferedImage.TYPE_INT_RGB);
            Color fill = Color.decode(picture.get("color").getAsString());
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, fill.getRGB());
            }
            try {
                ImageIO.write(image, "png", server.uploads.resolve(picture.get("name").getAsString()).toFile());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
