package com.elnotor.banyou.utils;

import java.util.ArrayDeque;
import java.util.Queue;

/** The gifts of a live room waiting for their animation, shown one after another. */
public class GiftUtil {
    private static final GiftUtil instance = new GiftUtil();
    private final Queue<Object> pending = new ArrayDeque<>();

    public static GiftUtil getInstance() {
        return instance;
    }

    public void add(Object gift) {
        pending.add(gift);
    }

    /** The next gift to show, or null. */
    public Object next() {
        return pending.poll();
    }

    /** Leaving the room drops the gifts not shown yet. */
    public void onGiftClear() {
        pending.clear();
    }
}
