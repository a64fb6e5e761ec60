package com.elnotor.banyou.ui.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseActivity;

/**
 * 引导页: shown once after install (SplashActivity); the last page's button opens MainActivity.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        super.initView();
        final String[] pages = getResources().getStringArray(R.array.guide_pages);
        final TextView tvEnter = findViewById(R.id.tv_guide_enter);
        ViewPager vpGuide = findViewById(R.id.vp_guide);
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setGravity(Gravity.CENTER);
                page.setTextSize(24);
                page.setText(pages[position]);
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvEnter.setVisibility(position == pages.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        tvEnter.setVisibility(pages.length == 1 ? View.VISIBLE : View.GONE);
        tvEnter.setOnClickListener(v -> {
            startActivity(new Intent().setClassName(this, "com.elnotor.banyou.ui.activity.MainActivity"));
            finish();
        });
    }
}
