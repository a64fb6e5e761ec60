/*
 * Hosts the mall home screen: initView fills the fragment list with a single HomeMallFragment,
 * then attaches a pager adapter that serves pages straight from that list.
 */
package com.bx.shopMall.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.bx.shopMall.R;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.fragment.HomeMallFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 用 ViewPager 承载商城首页 Fragment
 */
public class MainActivity extends BaseActivity {


    private ViewPager viewPager;
    /**
     * Pages served by the adapter, indexed by pager position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentTransaction mFragmentTransaction;
    private MenuItem menuItem;
    private HomeMallFragment homeMallFragment;

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // addFragments must run before setupViewPager so that getCount already sees the page when
        // the adapter is attached.
        viewPager = (ViewPager) findViewById(R.id.view_pager_1);

        addFragments();
        setupViewPager();

    }

    private void addFragments() {
        // Index 0 makes the home fragment the first page.
        fragmentList.add(0, new HomeMallFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupViewPager() {
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page count follows the list size, which is 1 here.
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(final int position) {
            return fragmentList.get(position);
        }

        @Override
        //不销毁页面，已创建的 Fragment 保持不变
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
        }
    }
}
