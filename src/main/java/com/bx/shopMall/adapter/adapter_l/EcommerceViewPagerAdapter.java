/*
 * Feeds a ViewPager with one recommendation fragment per category and takes the tab titles from
 * the same list. Each fragment receives its category id and the type string given to the
 * constructor as arguments. Because destroyItem does nothing, pages that scroll away stay with the
 * fragment manager.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bx.shopMall.bean.EcommerceRecommendShopTypeBean;
import com.bx.shopMall.fragment.fragment_l.EcommerecRecommendItemFragment;

import java.util.List;

/***
 * description 商铺中精选Adapter
 */
public class EcommerceViewPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<EcommerceRecommendShopTypeBean>mTitle;
    /**
     * Type string copied into every page's arguments under "type".
     */
    private String typss;
    public EcommerceViewPagerAdapter(@NonNull FragmentManager fm, Context mContext, List<EcommerceRecommendShopTypeBean>mTitle,String typss) {
        super(fm);
        this.mContext=mContext;
        this.mTitle=mTitle;
        this.typss=typss;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when it has no fragment for this position yet, so a
        // page's arguments are fixed when it is first created.
        Fragment fragment=new EcommerecRecommendItemFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("cate_id",mTitle.get(position).getCate_id());
        bundle.putSerializable("type",typss);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return mTitle == null?0:mTitle.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position).getName();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Delegates unchanged; the superclass reuses an already existing fragment for the
        // position.
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are kept attached instead of being destroyed
    }
}
