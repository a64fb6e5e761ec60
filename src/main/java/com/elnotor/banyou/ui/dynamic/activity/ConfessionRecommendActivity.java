/*
 * Shows one tab per classification item passed in the intent extra "data". Each tab is backed by a
 * ConfessionRecommendItemFragment built from that item's value. initView builds parallel title and
 * id lists in list order and creates one fragment per id. It then hands the fragments to a
 * FragmentPagerAdapter, which the TabLayout mirrors through setupWithViewPager. Each tab's default
 * view is then replaced by a custom layout that shows the same title. The title, id and fragment
 * lists must keep equal length and order, because the adapter reads all three by the same
 * position.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.ui.fragment.ConfessionRecommendItemFragment;
import com.elnotor.banyou.ui.live.entity.ProfessClassfyBean;
import com.elnotor.banyou.view.new_view.TitleBar;

import java.util.ArrayList;
import java.util.List;

//推荐墙页面
public class ConfessionRecommendActivity extends BaseActivity {
    @BindView(R.id.tb_bar)
    TitleBar tbBar;
    @BindView(R.id.xt_confession)
    TabLayout xtConfession;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<ProfessClassfyBean> classfyBeanList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private List<CharSequence> title = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(false).init();
    }

    @Override
    protected void initView() {
        super.initView();
        classfyBeanList.clear();
        // The cast assumes the extra holds a List of ProfessClassfyBean, and this assignment
        // replaces the list that was just cleared.
        classfyBeanList= (List<ProfessClassfyBean>) getIntent().getSerializableExtra("data");
        title.clear();
        mFragments.clear();
        ids.clear();
        for (int i=0;i<classfyBeanList.size();i++){
            title.add(classfyBeanList.get(i).getName());
            // Each value is turned into a String because the fragment factory takes the id in that
            // form.
            ids.add(String.valueOf(classfyBeanList.get(i).getValue()));
        }
        // Index i in ids matches index i in classfyBeanList, so fragment i is paired with title i.
        for (int i=0;i<classfyBeanList.size();i++){
            mFragments.add(ConfessionRecommendItemFragment.newInstance(ids.get(i)));
        }
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return title.get(position);
            }
        };
        viewpager.setAdapter(mAdapter);
        xtConfession.setupWithViewPager(viewpager);
        // Selects the first tab explicitly, and the size check skips this when the extra held no
        // items.
        if (xtConfession.getTabCount() > 0) xtConfession.getTabAt(0).select();
        // Custom tab views are set only after setupWithViewPager, because that call rebuilds the
        // tabs from the adapter and would drop views set earlier.
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab tabAt = xtConfession.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.xtab_item);
                // The custom layout replaces the tab's default title text, so tv_xtab has to be
                // given the title again.
                TextView tv_xtab=tabAt.getCustomView().findViewById(R.id.tv_xtab);
                tv_xtab.setText(title.get(i));
            }
        }
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_confession_wall_recommend;
    }
}
