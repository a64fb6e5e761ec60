/*
 * Timer task that, on each run, posts to the UI thread to show the owner's formatted count,
 * starting at zero.
 */
package com.elnotor.banyou.ui.activity;

import java.util.TimerTask;

class TimerTickTask extends TimerTask {
    final ShowLiveFragmentBase owner;
    int cnt=0;
    TimerTickTask(ShowLiveFragmentBase showLiveFragment) {
        owner=showLiveFragment;
    }
    @Override
    public void run() {
        owner.getActivity().runOnUiThread(() -> {
            if(owner.mTvTimer!=null){
                // cnt advances only when the view exists.
                owner.mTvTimer.setText(owner.getStringTime(cnt++));
            }
        });
    }
}
