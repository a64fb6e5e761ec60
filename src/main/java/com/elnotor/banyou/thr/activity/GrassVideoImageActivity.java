/*
 * Hosts two fragment pages in a ViewPager with a pair of bottom tabs that switch between them:
 * ResourcesFragment at index 0 and TakeVideoImageFragment at index 1. Opens on page 1. Both tab
 * clicks and swipes restyle the tabs: the selected tab is white and the other gray. The indicator
 * line shows only on page 0, and the bottom bar background is opaque on page 0 and transparent on
 * page 1. The public methods let other code close the screen, switch the page or change the bottom
 * bar.
 */
package com.elnotor.banyou.thr.activity;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.thr.fragment.ResourcesFragment;
import com.elnotor.banyou.thr.fragment.TakeVideoImageFragment;
import com.elnotor.banyou.ui.set.util.SystemStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class GrassVideoImageActivity extends BaseActivity implements View.OnClickListener {

    private View line_view;
    private TextView photo_album;
    private TextView shooting;
    private LinearLayout bottom_btn;
    private ViewPager viewPager;
    private FragmentTransaction mFragmentTransaction;
    private ResourcesFragment homeMallFragment;
    private TakeVideoImageFragment takeVideoImageFragment;
    /**
     * The position of each fragment in this list is its page index. The adapter reads its count
     * and items straight from the list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MenuItem menuItem;

    @Override
    protected int getInflaterLayout() {
        SystemStatusBarUtil.INSTANCE.systemUpdateBarColor(this, R.color.vw_BgToolBar,false);
        return R.layout.activity_grass_video_image;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.grass_view_pager);
        photo_album = findViewById(R.id.photo_album);
        shooting = findViewById(R.id.shooting);
        bottom_btn = (LinearLayout) findViewById(R.id.bottom_btn);
        line_view = findViewById(R.id.line_view);
        photo_album.setOnClickListener(this);
        shooting.setOnClickListener(this);

        // Fragments must be added before the adapter is set, because getCount reads this list. The
        // listener is attached before moving to page 1 so that onPageSelected applies the page-1
        // styling at start.
        addFragments();
        setupViewPager();
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setCurrentItem(1);

        // Window.setNavigationBarColor exists only from API 21 (Lollipop), so older devices keep
        // their default bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
    }

    public void closeActivity() {
        finish();
    }

    public void jumpFr(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * The first flag shows or hides the bar. The second makes its background fully transparent
     * (alpha 0) when true and opaque (alpha 255) when false. This assumes bottom_btn has a
     * background drawable.
     */
    public void BottomStatus(boolean visible, boolean bool) {
        if (visible) {
            bottom_btn.setVisibility(View.VISIBLE);
        } else {
            bottom_btn.setVisibility(View.GONE);
        }
        if (bool) {
            bottom_btn.getBackground().setAlpha(0);
        } else {
            bottom_btn.getBackground().setAlpha(255);
        }
    }

    // 添加Fragment
    private void addFragments() {
        ResourcesFragment resourcesFragment = new ResourcesFragment();
        TakeVideoImageFragment videoImageFragment = new TakeVideoImageFragment();
        fragmentList.add(0,resourcesFragment);
        fragmentList.add(1,videoImageFragment);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Settings are chained on the base class's ImmersionBar and applied by the final init
        // call.
        mImmersionBar.fitsSystemWindows(true, R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true, 0.3f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Tab clicks set only the text colors and the indicator. The bottom bar alpha changes in
        // onPageSelected, which runs only when setCurrentItem actually changes the page.
        switch (v.getId()) {
            case R.id.photo_album:
                shooting.setTextColor(getResources().getColor(R.color.gray));
                photo_album.setTextColor(getResources().getColor(R.color.white));
                viewPager.setCurrentItem(0);
                line_view.setVisibility(View.VISIBLE);
                break;
            case R.id.shooting:
                photo_album.setTextColor(getResources().getColor(R.color.gray));
                shooting.setTextColor(getResources().getColor(R.color.white));
                viewPager.setCurrentItem(1);
                line_view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only indices 0 and 1 are handled, matching the two fragments added in addFragments.
            switch (position) {
                case 0:
                    shooting.setTextColor(getResources().getColor(R.color.gray));
                    photo_album.setTextColor(getResources().getColor(R.color.white));
                    bottom_btn.getBackground().setAlpha(255);
                    line_view.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    photo_album.setTextColor(getResources().getColor(R.color.gray));
                    shooting.setTextColor(getResources().getColor(R.color.white));
                    bottom_btn.getBackground().setAlpha(0);
                    line_view.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void setupViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    /**
     * getItem returns the instances already built in fragmentList, so each page keeps one fragment
     * object for the adapter's lifetime.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * Without a call to super, pages that leave the offscreen range are not detached by
         * FragmentPagerAdapter, so both fragments stay attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
