package com.elnotor.banyou.event;

import com.star.baselibrary.base.BaseEvent;

/** The blacklist state of the shown user changed; str is "1" when blacked. */
public class UpdateBlackListTxtEvent extends BaseEvent {
    public String str;

    public UpdateBlackListTxtEvent(String str) {
        this.str = str;
    }
}
