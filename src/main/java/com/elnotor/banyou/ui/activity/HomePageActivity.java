package com.elnotor.banyou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity;

/**
 * 旧的用户主页入口：把 user_id（数字或字符串）转成字符串，交给 OtherUserInformationActivity
 */
public class HomePageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        Object userId = extras.get("user_id");
        extras.putString("user_id", userId == null ? "" : String.valueOf(userId));
        startActivity(new Intent(this, OtherUserInformationActivity.class).putExtras(extras));
        finish();
    }
}
