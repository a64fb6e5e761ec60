package com.elnotor.banyou.ui.activity;

import com.elnotor.banyou.event.DialogEvent;
import com.elnotor.banyou.ui.dynamic.activity.ConfessionChooseFriendActivity;
import com.shuyu.textutillib.model.UserModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The friend picker opened from the comment dialogs' "@": the chosen friend goes back to the open
 * dialog as a DialogEvent under the "tag" the dialog gave ("atnotify" or "clickat").
 */
public class AtFriendActivity extends ConfessionChooseFriendActivity {

    @Override
    protected void choose(ArrayList<UserModel> users) {
        EventBus.getDefault().post(new DialogEvent(getIntent().getStringExtra("tag"), users));
        finish();
    }
}
