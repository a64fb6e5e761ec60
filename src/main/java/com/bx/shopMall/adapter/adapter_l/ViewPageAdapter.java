/*
 * Supplies a ViewPager with fragments from a list held by reference, with tab titles from an
 * optional parallel list of strings.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPageAdapter extends FragmentPagerAdapter {
    private List<android.support.v4.app.Fragment> mListFragment;
    private List<String> tabList ;
    public ViewPageAdapter(FragmentManager fm,List<android.support.v4.app.Fragment> mListFragment,List<String> tabList) {
        super(fm);
        this.mListFragment=mListFragment;
        this.tabList=tabList;
    }
    public ViewPageAdapter(FragmentManager fm,List<android.support.v4.app.Fragment> mListFragment) {
        super(fm);
        this.mListFragment=mListFragment;
    }
    @Override
    public android.support.v4.app.Fragment getItem(int position) {

        // A null or empty list yields a fresh blank Fragment; otherwise position indexes the list
        // directly.
        return mListFragment==null||mListFragment.size()==0?new android.support.v4.app.Fragment():mListFragment.get(position);
    }

    @Override
    public int getCount() {

        // The page count is the list size, or 0 when the list is null or empty.
        return mListFragment==null||mListFragment.size()==0?0:mListFragment.size();
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles (the two-argument constructor, or an empty list), the base PagerAdapter
        // title is used, which is null. Otherwise tabList needs an entry for every fragment
        // position, or get throws.
        return tabList == null || tabList.size() == 0 ? super.getPageTitle(position) : tabList.get(position);//这里获取到的title就是fragment页面的title，要显示到tab上。
    }
}
