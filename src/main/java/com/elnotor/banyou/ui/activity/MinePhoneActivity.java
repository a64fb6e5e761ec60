package com.elnotor.banyou.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.utils.StringUtils;

/** 我的手机号: the phone number the account is bound to, its middle four digits hidden. */
public class MinePhoneActivity extends BaseActivity {
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_mine_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        tvPhoneNum.setText(StringUtils.getInsatance().phoneFormation(MyApplication.getInstance().getPhone()));
    }
}
