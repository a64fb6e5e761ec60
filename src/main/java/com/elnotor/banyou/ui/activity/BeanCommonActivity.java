package com.elnotor.banyou.ui.activity;

import android.os.Bundle;

import com.elnotor.banyou.R;

import java.util.Map;

/**
 * 某类收益（type：video / live / other）的今日、本月收益与其结算明细
 */
public class BeanCommonActivity extends SettlementRecordsActivity {
    private String type = "";
    private String todayIncome = "";
    private String countIncome = "";

    @Override
    protected void parseInt(Bundle bundle) {
        if (bundle == null) return;
        type = bundle.getString("type", "");
        todayIncome = bundle.getString("todayIncome", "");
        countIncome = bundle.getString("countIncome", "");
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.bean_common_income, todayIncome, countIncome);
    }

    @Override
    protected void putParams(Map<String, Object> map) {
        map.put("type", type);
    }
}
