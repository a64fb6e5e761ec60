/*
 * Supplies one ChoiceFragment page per ShopLiveBean and uses the bean's name as the tab title.
 * Each page gets a new fragment with empty arguments, so pages differ only by position.
 * destroyItem is overridden to do nothing, so pages that scroll out of view are kept instead of
 * removed.
 */
package com.bx.shopMall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bx.shopMall.bean.ShopLiveBean;
import com.bx.shopMall.fragment.fragment_l.ChoiceFragment;

import java.util.List;

public class ShopLiveViewPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private List<ShopLiveBean> mTitle;

    public ShopLiveViewPagerAdapter(FragmentManager fm, Context context, List<ShopLiveBean> title) {
        super(fm);
        mContext = context;
        mTitle = title;
    }

    @Override
    public Fragment getItem(int i) {
        Bundle args = new Bundle();
        // The position is not put into args, so the fragment is given nothing that tells it which
        // tab it represents.
        ChoiceFragment currentFragment = new ChoiceFragment();
        currentFragment.setArguments(args);
        return currentFragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages; getPageTitle reads the list directly, with no such check.
        return mTitle == null ? 0 : mTitle.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return mTitle.get(i).getName();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * Because super is not called, FragmentPagerAdapter never detaches the fragment, and every
     * page that has been visited stays attached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不销毁页面
    }
}
