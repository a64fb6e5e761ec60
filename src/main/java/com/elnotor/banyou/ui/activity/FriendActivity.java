package com.elnotor.banyou.ui.activity;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseActivity;

/**
 * 添加好友：搜索用户或从手机通讯录找好友
 */
public class FriendActivity extends BaseActivity {

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_friend;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_friend_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_friend_search).setOnClickListener(v -> startActivity(SearchFriendActivity.class));
        findViewById(R.id.tv_friend_contacts).setOnClickListener(v -> startActivity(MobilePhoneContactActivity.class));
    }
}
