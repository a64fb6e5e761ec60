package com.elnotor.banyou.event;

import com.star.baselibrary.base.BaseEvent;

/** Asks the main screen to show the Live tab. */
public class SkipLiveFrament extends BaseEvent {
}
