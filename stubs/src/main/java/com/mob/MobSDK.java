// Stand-in for MobSDK (com.mob.MobSDK): keeps the user's privacy-policy answer.
package com.mob;

import com.mob.secverify.OperationCallback;

public class MobSDK {
    private static volatile boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) callback.onComplete(null);
    }
}
