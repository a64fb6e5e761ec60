package com.elnotor.banyou.event;

import com.star.baselibrary.base.BaseEvent;

/** Asks the main screen to show the Home tab. */
public class SkipRecommendFragment extends BaseEvent {
}
