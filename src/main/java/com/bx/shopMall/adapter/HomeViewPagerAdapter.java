package com.bx.shopMall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bx.shopMall.bean.HomeCategoryBean;
import com.bx.shopMall.fragment.HomeFragment;
import com.bx.shopMall.fragment.OtherFragment;

import java.util.List;

/**
 * 商城首页分类：第0页"精选"为HomeFragment，其余每个分类一个OtherFragment
 */
public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<HomeCategoryBean> mTitles;

    public HomeViewPagerAdapter(FragmentManager fm, Context context, List<HomeCategoryBean> titles) {
        super(fm);
        mContext = context;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new HomeFragment();
        }
        Fragment fragment = new OtherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("categoryBean", mTitles.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position).getCategory_name();
    }
}
