// Stand-in for Sobot customer service (com.sobot.chat.api.model.Information): who opens the chat.
package com.sobot.chat.api.model;

import java.io.Serializable;

public class Information implements Serializable {
    private String app_key, partnerid, uname, face, tel;

    public void setApp_key(String v) { app_key = v; }
    public void setPartnerid(String v) { partnerid = v; }
    public void setUname(String v) { uname = v; }
    public void setFace(String v) { face = v; }
    public void setTel(String v) { tel = v; }
}
