// Stand-in for Tencent LiteAV demo (com.tencent.liteav.demo.ugccommon.TCVideoJoinChooseActivity): the video-joining
// picker needs the UGC editor engine, which is not here, so the screen closes at once.
package com.tencent.liteav.demo.ugccommon;

import android.app.Activity;
import android.os.Bundle;

public class TCVideoJoinChooseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
