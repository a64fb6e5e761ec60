/*
 * Feeds a ViewPager a fixed list of fragments with matching titles, and through getTabView builds
 * a tab view for any position. getCount uses the title list, so the fragment list must be at least
 * as long as the title list.
 */
package com.bx.shopMall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bx.shopMall.R;

import java.util.List;

public class ShopViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    private List<String> mTitle;
    private Context mContext;
    public ShopViewPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> mTitle) {
        super(fm);
        mContext = context;
        mFragmentList = fragmentList;
        this.mTitle = mTitle;
    }


    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // If the fragment list is shorter than the title list, getItem throws
        // IndexOutOfBoundsException for the extra positions.
        return mTitle.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * Holds only the TextView from the most recent getTabView call.
     */
    public TextView textView;
    public View getTabView(int position) {
        // The view is inflated with a null parent, so the root's layout parameters are not applied
        // until a container attaches it.
        View v = LayoutInflater.from(mContext).inflate(R.layout.home_tab_layout_view, null);
        textView = (TextView) v.findViewById(R.id.homeTabItemView);
        textView.setText(mTitle.get(position));
        return v;
    }
}
