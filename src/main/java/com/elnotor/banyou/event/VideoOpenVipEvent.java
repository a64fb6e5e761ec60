package com.elnotor.banyou.event;

/** VIP was bought: a video paused for VIP can play. */
public class VideoOpenVipEvent {
}
