// Stand-in for the NetEase IM UIKit session helper (com.netease.nim.uikit.custom.session.SessionHelper): opens the
// one-to-one chat screen with an account.
package com.netease.nim.uikit.custom.session;

import android.content.Context;
import android.content.Intent;

public class SessionHelper {
    static final String EXTRA_ACCOUNT = "account";

    public static void startP2PSession(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class).putExtra(EXTRA_ACCOUNT, account);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
