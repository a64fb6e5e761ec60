package com.elnotor.banyou.event;

/** Asks the video detail page to reload (after a follow). */
public class RefreshVideoDetailEvent {
}
