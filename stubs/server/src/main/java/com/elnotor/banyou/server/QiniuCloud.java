// Stand-in for Qiniu's cloud storage (its zone query host, upload hosts and bucket domains), which the served Qiniu SDK calls over HTTPS.
package com.elnotor.banyou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Qiniu's cloud for the buckets of qiniu_buckets (bucket, access_key, secret_key, up_host, domain): the zone query
 * (/v2/query?ak=&bucket=) names the bucket's up_host; a form upload there (key, token, file) is kept when the token
 * is one that /getQiniuToken signed with the bucket's secret key for that key and is not past its deadline; the
 * kept file is served at domain/key. HTTPS reaches it through an HTTP CONNECT proxy (proxyPort()) whose
 * certificate, made when it starts, names the zone query host and the buckets' hosts; trustStore() holds it.
 */
public class QiniuCloud {
    /** The zone query host that the SDK asks first when no zone is configured. */
    static final String ZONE_HOST = "uc.qbox.me";

    final ApiServer server;
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> hosts = new LinkedHashSet<>();
    final HttpServer http;
    final ServerSocket proxy;
    final SSLContext tls;
    final Path trustStore;
    final String password;

    QiniuCloud(ApiServer server) throws IOException {
        this.server = server;
        Path dir = Files.createTempDirectory("standin-qiniu");
        password = server.newToken();
        hosts.add(ZONE_HOST);
        for (JsonObject b : server.live("qiniu_buckets")) {
            hosts.add(b.get("up_host").getAsString());
            hosts.add(host(b.get("domain").getAsString()));
        }
        try {
            tls = certificate(dir);
        } catch (Exception e) {
            throw new IOException("no certificate for the Qiniu stand-in", e);
        }
        trustStore = dir.resolve("trust.p12");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        proxy = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::accept, "qiniu-proxy");
        accept.setDaemon(true);
        accept.start();
    }

    /** The port of the HTTPS proxy (for https.proxyPort). */
    public int proxyPort() {
        return proxy.getLocalPort();
    }

    /** The PKCS12 trust store that holds the stand-in's certificate (for javax.net.ssl.trustStore). */
    public String trustStore() {
        return trustStore.toString();
    }

    public String trustStorePassword() {
        return password;
    }

    /** A key pair whose certificate names the hosts (made by the JDK's keytool), and the trust store of that certificate. */
    SSLContext certificate(Path dir) throws Exception {
        Path keys = dir.resolve("keys.p12");
        StringBuilder san = new StringBuilder("SAN=");
        for (String h : hosts) san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "qiniu",
                "-keyalg", "EC", "-validity", "30", "-dname", "CN=Qiniu stand-in", "-ext", san.toString(),
                "-keystore", keys.toString(), "-storetype", "PKCS12", "-storepass", password).redirectErrorStream(true).start();
        String out = new String(ApiServer.readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool: " + out);
        KeyStore ks = KeyStore.getInstance("PKCS12"), trust = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys.toFile())) {
            ks.load(in, password.toCharArray());
        }
        trust.load(null, null);
        trust.setCertificateEntry("qiniu", ks.getCertificate("qiniu"));
        try (OutputStream o = new FileOutputStream(dir.resolve("trust.p12").toFile())) {
            trust.store(o, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, password.toCharArray());
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(kmf.getKeyManagers(), null, null);
        return c;
    }

    /** CONNECT host:port, then TLS as that host, then the request goes to the cloud's HTTP server. */
    void accept() {
        while (!proxy.isClosed()) {
            try {
                Socket s = proxy.accept();
                Thread t = new Thread(() -> tunnel(s), "qiniu-tunnel");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    void tunnel(Socket s) {
        try (Socket client = s) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.write(b);
            }
            String[] line = head.toString("ISO-8859-1").split("\r\n")[0].split(" ");
            if (!line[0].equals("CONNECT") || !hosts.contains(line[1].replaceAll(":\\d+$", ""))) {
                // only Qiniu's hosts are here
                client.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            client.getOutputStream().flush();
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, "127.0.0.1", client.getPort(), true);
            secure.setUseClientMode(false);
            try (Socket plain = new Socket("127.0.0.1", http.getAddress().getPort())) {
                Thread back = new Thread(() -> pump(plain, secure), "qiniu-tunnel-back");
                back.setDaemon(true);
                back.start();
                pump(secure, plain);
                back.join();
            }
        } catch (IOException | InterruptedException ignored) {
            // the client went away
        }
    }

    static void pump(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            try {
                to.close();
                from.close();
            } catch (IOException ignored) {
                // closed already
            }
        }
    }

    void handle(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = new HashMap<>();
        ApiServer.parseForm(ex.getRequestURI().getRawQuery(), p);
        synchronized (server) {
            if (path.equals("/v2/query")) {
                JsonObject b = bucket("access_key", p.get("ak"));
                if (b == null || !b.get("bucket").getAsString().equals(p.get("bucket"))) {
                    answer(ex, 631, error("存储空间不存在"));
                    return;
                }
                JsonObject up = new JsonObject(), zone = new JsonObject();
                for (String kind : new String[]{"acc", "src", "old_acc", "old_src"}) {
                    JsonObject hosts = new JsonObject();
                    JsonArray main = new JsonArray();
                    main.add(b.get("up_host").getAsString());
                    hosts.add("main", main);
                    up.add(kind, hosts);
                }
                zone.addProperty("ttl", 86400);
                zone.add("up", up);
                answer(ex, 200, zone);
            } else if (ex.getRequestMethod().equals("POST")) {
                upload(ex, host);
            } else {
                byte[] file = null;
                for (JsonObject b : server.live("qiniu_buckets")) {
                    if (host(b.get("domain").getAsString()).equals(host)) file = files.get(b.get("bucket").getAsString() + ":" + path.substring(1));
                }
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
                try (OutputStream out = ex.getResponseBody()) {
                    if (file != null) out.write(file);
                }
            }
        }
    }

    /** A form upload: kept under bucket:key when the token is the bucket's, signed for that key and not expired. */
    void upload(HttpExchange ex, String host) throws IOException {
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ApiServer.readAll(ex.getRequestBody());
        if (type.startsWith("multipart/")) ApiServer.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p, parts);
        String[] token = p.getOrDefault("token", "").split(":");
        JsonObject b = token.length == 3 ? bucket("access_key", token[0]) : null;
        if (b == null || !b.get("up_host").getAsString().equals(host) || !sign(b, token[2]).equals(token[1])) {
            answer(ex, 401, error("上传凭证无效"));
            return;
        }
        JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        String key = p.get("key");
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            answer(ex, 401, error("上传凭证已过期"));
        } else if (key == null || !policy.get("scope").getAsString().equals(b.get("bucket").getAsString() + ":" + key)) {
            answer(ex, 403, error("文件名与上传凭证不符"));
        } else if (parts.size() != 1) {
            answer(ex, 400, error("没有文件"));
        } else {
            byte[] file = parts.values().iterator().next();
            files.put(b.get("bucket").getAsString() + ":" + key, file);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
            answer(ex, 200, o);
        }
    }

    /** A new upload token for key in the bucket, valid for an hour: access_key:sign:policy as Qiniu makes it. */
    String token(JsonObject bucket, String key) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket.get("bucket").getAsString() + ":" + key);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        return bucket.get("access_key").getAsString() + ":" + sign(bucket, encoded) + ":" + encoded;
    }

    static String sign(JsonObject bucket, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(bucket.get("secret_key").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject bucket(String field, String value) {
        for (JsonObject b : server.live("qiniu_buckets")) if (b.get(field).getAsString().equals(value)) return b;
        return null;
    }

    static String host(String url) {
        return url.replaceFirst("^\\w+://", "").replaceAll("[:/].*$", "");
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    static void answer(HttpExchange ex, int status, JsonObject o) throws IOException {
        byte[] body = o.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
