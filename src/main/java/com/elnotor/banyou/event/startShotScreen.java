package com.elnotor.banyou.event;

/** Asks the screen recording service to capture the screen. */
public class startShotScreen {
}
