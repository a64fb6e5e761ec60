// Stand-in for Sobot customer service (com.sobot.chat.server.SobotSessionServer): the service that keeps the chat
// session; without a chat server it has nothing to keep and stops.
package com.sobot.chat.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SobotSessionServer extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
