// Stand-in for the NetEase IM UIKit one-to-one chat screen: it names the account; the UIKit's message list and input
// are not here.
package com.netease.nim.uikit.custom.session;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class P2PMessageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra(SessionHelper.EXTRA_ACCOUNT);
        setTitle(account);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText(account);
        setContentView(view);
    }
}
