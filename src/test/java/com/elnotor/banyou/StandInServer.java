package com.elnotor.banyou;

import com.elnotor.banyou.server.ApiServer;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Starts the stand-in API server once per JVM and sends the app's hosts to it: the hosts stay as
 * the code writes them, the JVM's HTTP proxy setting (honoured by OkHttp and HttpURLConnection)
 * points them at this machine.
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
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }
}
