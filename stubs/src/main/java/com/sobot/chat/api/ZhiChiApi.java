// Stand-in for Sobot customer service (com.sobot.chat.api.ZhiChiApi): the chat channel's state; there is no server
// here, so the channel never connects.
package com.sobot.chat.api;

public class ZhiChiApi {
    private boolean wanted;

    /** Asks for the channel again; it stays offline without a server. */
    public void reconnectChannel() {
        wanted = true;
    }

    public void disconnChannel() {
        wanted = false;
    }
}
