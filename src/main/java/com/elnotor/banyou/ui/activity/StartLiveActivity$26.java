package com.elnotor.banyou.ui.activity;

class StartLiveActivity$26 implements Runnable {
    final StartLiveActivity activity;

    StartLiveActivity$26(StartLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dismisses only a showing dialog. Exceptions from dismiss are printed, and the field is
        // not cleared if dismiss throws.
        if (null != activity.pkMatchAlertDialog && activity.pkMatchAlertDialog.isShowing()) {
            try {
                activity.pkMatchAlertDialog.dismiss();
                activity.pkMatchAlertDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
