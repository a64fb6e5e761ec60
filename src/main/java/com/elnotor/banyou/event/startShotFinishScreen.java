package com.elnotor.banyou.event;

/** The capture asked by startShotScreen ended; state is false when it failed. */
public class startShotFinishScreen {
    private final boolean state;

    public startShotFinishScreen(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }
}
