package com.elnotor.banyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.elnotor.banyou.server.ApiServer;

import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Starts the stand-in API server once per JVM and sends the app's hosts to it: the hosts stay as
 * the code writes them, the JVM's HTTP proxy setting (honoured by OkHttp and HttpURLConnection)
 * points them at this machine; HTTPS hosts (Qiniu's) reach the Qiniu stand-in through its proxy and trust store.
 */
public final class StandInServer {
    private static ApiServer server;

    private StandInServer() {
    }

    public static synchronized ApiServer start() {
        if (server == null) {
            try {
                server = ApiServer.start(Integer.getInteger("standin.port", 0));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // As on a device, the process has a handler for uncaught exceptions (the JVM has none): the IM SDK's
            // handler (NIMClient.init) passes each one on to the handler it found, and throws when there is none.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        }
        // A test class of another sandbox (its own class loader: @GraphicsMode, @Config) has a server of its own;
        // the JVM's proxy settings follow the server of the test running now.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // the address of the stand-in IM server (NetEase's cannot be had), which the IM UIKit's stand-in chat reads
        System.setProperty("nim.server", "http://127.0.0.1:" + server.port() + "/nimserver");
        // HTTPS (the Qiniu SDK's hosts) goes through the Qiniu stand-in's proxy, whose certificate its trust store holds
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.qiniu.proxyPort()));
        System.setProperty("javax.net.ssl.trustStore", server.qiniu.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", server.qiniu.trustStorePassword());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // and the JVM's default HTTPS (HttpsURLConnection: Glide's pictures) trusts that certificate too
        try (InputStream in = new FileInputStream(server.qiniu.trustStore())) {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(in, server.qiniu.trustStorePassword().toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, tmf.getTrustManagers(), null);
            SSLContext.setDefault(tls);
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // As on a device, a service the app binds is known by its name when it is let go (the IM SDK reads it then)
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, "com.netease.nimlib.service.NimService"), null);
        return server;
    }
}
