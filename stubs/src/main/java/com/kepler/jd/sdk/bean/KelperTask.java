// Stand-in for JD Kepler (com.kepler.jd.sdk.bean.KelperTask): a pending open request that can be cancelled.
package com.kepler.jd.sdk.bean;

public class KelperTask {
    private volatile boolean cancel;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCancel() {
        return cancel;
    }
}
