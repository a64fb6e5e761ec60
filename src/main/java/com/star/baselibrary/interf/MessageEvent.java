package com.star.baselibrary.interf;

import com.star.baselibrary.base.BaseEvent;

/**
 * An EventBus message named by flag, with an optional text (data) or object (obj).
 */
public class MessageEvent extends BaseEvent {
    public String flag;
    public String data;
    public Object obj;

    public MessageEvent(String flag) {
        this.flag = flag;
    }

    public MessageEvent(String flag, String data) {
        this.flag = flag;
        this.data = data;
    }

    public MessageEvent(String flag, Object obj) {
        this.flag = flag;
        this.obj = obj;
    }
}
