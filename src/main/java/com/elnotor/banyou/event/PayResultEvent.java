package com.elnotor.banyou.event;

import com.star.baselibrary.base.BaseEvent;

/** The result of a recharge; bean is the new balance to show. */
public class PayResultEvent extends BaseEvent {
    private final String bean;

    public PayResultEvent(String bean) {
        this.bean = bean;
    }

    public String getBean() {
        return bean;
    }
}
