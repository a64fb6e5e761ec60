/*
 * Renders a mixed shop listing with four row kinds: a paged grid of category shortcuts with a page
 * indicator, a three-tab sort bar, goods cards, and an empty-result image. convert chooses the
 * work by item type. The category row calls initViewPager, which splits the categories into pages
 * of ten, each a RecyclerView grid backed by OtherMenuAdapter. The sort bar is built by
 * initTabLayoutData when its TabLayout is still empty. Its listener keeps the sort direction flags
 * and the current order and sort strings in this adapter's fields, and reports each change through
 * onOtherNavListener, which must be set before the user touches the tabs.
 */
package com.bx.shopMall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bx.shopMall.R;
import com.bx.shopMall.bean.GoodsListBean;
import com.bx.shopMall.bean.HomeCategoryBean;
import com.bx.shopMall.bean.OtherDataMultiItemEntity;
import com.bx.shopMall.interfaces.OnOtherNavListener;
import com.bx.shopMall.util.DensityUtils;
import com.bx.shopMall.util.StringUtils;
import com.bx.shopMall.view.decoration.UniversalItemDecoration;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaozhiguang.views.TagTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

public class OtherAdapter extends BaseMultiItemQuickAdapter<OtherDataMultiItemEntity, BaseViewHolder> {

    /**
     * Receives (order, sort) whenever the sort tabs change; the tab callbacks call it without a
     * null check.
     */
    public OnOtherNavListener onOtherNavListener;

    /**
     * Tab positions 0, 1 and 2 index these titles and are the cases the tab listener switches on:
     * overall, sales and price.
     */
    private String[] mTitles = new String[]{"综合", "销量", "价格"};

    /**
     * True means the next tap on the price tab sorts ascending; each tap flips it, and leaving the
     * tab resets it to true.
     */
    private boolean priceSort = true;
    /**
     * Same toggle rule as priceSort, for the sales tab at position 1.
     */
    boolean saleSort = true;
    /**
     * Last order and sort values sent to the listener; both are empty strings for the overall tab.
     */
    String order = "";
    String sort = "";
    /**
     * Set once the tab row has been built.
     */
    private boolean isFirst;

    /**
     * Registers one layout per row type, so the base adapter inflates the matching view for each
     * item's getItemType.
     */
    public OtherAdapter(List<OtherDataMultiItemEntity> data) {
        super(data);
        addItemType(OtherDataMultiItemEntity.TYPE_NAV, R.layout.other_item_nav_view);
        addItemType(OtherDataMultiItemEntity.TYPE_TAB, R.layout.other_item_tab_view);
        addItemType(OtherDataMultiItemEntity.TYPE_RECOMMEND, R.layout.home_recommend_item_view);
        addItemType(OtherDataMultiItemEntity.TYPE_NODATA, R.layout.view_empty_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherDataMultiItemEntity item) {
        switch (item.getItemType()) {
            case OtherDataMultiItemEntity.TYPE_NAV:
                ConstraintLayout contentCl = helper.getView(R.id.contentCl);
                ViewPager viewPager = helper.getView(R.id.view_pager);
                MagicIndicator magicIndicator = helper.getView(R.id.magicIndicator);
                // A null or empty category list hides the whole category block instead of building
                // an empty pager.
                if (item.getHomeCategoryBeans() != null && item.getHomeCategoryBeans().size() > 0) {
                    contentCl.setVisibility(View.VISIBLE);
                    // Two rows of five columns give ten categories per page.
                    initViewPager(item.getHomeCategoryBeans(), 2, 5, viewPager, magicIndicator);
                    // Ten or fewer categories fit on one page, so the page indicator is hidden.
                    if (item.getHomeCategoryBeans().size() <= 10) {
                        magicIndicator.setVisibility(View.GONE);
                    } else {
                        CircleNavigator circleNavigator = new CircleNavigator(mContext);
                        if (item == null || item.getHomeCategoryBeans() == null) {
                            circleNavigator.setCircleCount(0);
                        } else {
                            // one circle per page of 10 items, counting a partial last page
                            circleNavigator.setCircleCount((item.getHomeCategoryBeans().size() + 9) / 10);
                        }
                        circleNavigator.setCircleColor(Color.RED);
                        // Replaces the line navigator that initViewPager just attached, so lists
                        // longer than one page show dots; for example, 23 categories give 3
                        // circles.
                        magicIndicator.setNavigator(circleNavigator);
                        ViewPagerHelper.bind(magicIndicator, viewPager);
                        magicIndicator.setVisibility(View.VISIBLE);
                    }

                } else {
                    contentCl.setVisibility(View.GONE);
                }
                break;
            case OtherDataMultiItemEntity.TYPE_TAB:
                TabLayout tabLayout = helper.getView(R.id.tabLayout);
                // The tab row's state lives in this adapter's fields, not in the item, so it is
                // built only when this row's TabLayout has no tabs yet.
                if (tabLayout.getTabCount() == 0) {
                    initTabLayoutData(tabLayout);
                    isFirst = true;
                }
                break;
            case OtherDataMultiItemEntity.TYPE_RECOMMEND:
                // When this is null, only the card width below is applied.
                GoodsListBean.ListBean result = item.getGoodsListBean();

                ConstraintLayout cl_all_view = helper.getView(R.id.cl_all_view);
                ViewGroup.LayoutParams layoutParams = cl_all_view.getLayoutParams();
                // The card width is half of the screen width left after 31 dp is taken off; for
                // example, a 1080 px screen at density 3 gives (1080 - 93) / 2 = 493 px.
                int height = (int) (DensityUtils.INSTANCE.getWidthInPx(mContext) - DensityUtils.INSTANCE.dip2px(mContext, 31)) / 2;
                layoutParams.width = height;
                cl_all_view.setLayoutParams(layoutParams);
                if (result != null) {
                    RoundedImageView imgGoods = helper.getView(R.id.imgGoods);
                    Glide.with(mContext)
                            .load(result.getSku_image())
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .dontAnimate()
                                    .placeholder(R.mipmap.icon_placeholder_shop)
                                    .error(R.mipmap.icon_placeholder_shop))
                            .into(imgGoods);
                    TagTextView goodsNameTv = helper.getView(R.id.goodsNameTv);

                    // At most one badge is drawn, chosen in this order: is_own first, then
                    // is_recommand, then is_new. A resId of 0 means no badge, and the name is set
                    // as plain text.
                    int resId = 0;
                    if (result.getIs_own() == 1) {
                        resId = R.mipmap.image_xd;
                    } else if (result.getIs_recommand() == 1) {
                        resId = R.mipmap.image_tj;
                    } else if (result.getIs_new() == 1) {
                        resId = R.mipmap.image_xp;
                    }
                    if (resId == 0) {
                        goodsNameTv.setText(result.getGoods_name());
                    } else {
                        // The two leading spaces put a gap between the badge image and the name.
                        goodsNameTv.setTagImageStart(mContext, resId, "  " + result.getGoods_name(), 28, 14);
                    }
                    helper.setText(R.id.homePriceTv, result.getPrice());
                    // A market price of zero or below hides the original-price text.
                    if (result.getMarket_price() <= 0) {
                        helper.setVisible(R.id.tvOriginalPrice, false);
                    } else {
                        helper.setVisible(R.id.tvOriginalPrice, true);
                        helper.setText(R.id.tvOriginalPrice, "¥" + result.getMarket_price());
                    }
                    // The sold-out image is shown only when stock is exactly 0; setGone with true
                    // makes the view visible.
                    if (result.getStock() == 0) {
                        helper.setGone(R.id.img_sold_out, true);
                    } else {
                        helper.setGone(R.id.img_sold_out, false);
                    }
                    // Only rows at adapter positions 2 and 3 show this view.
                    helper.getView(R.id.view_top_index).setVisibility(helper.getAdapterPosition() == 2 || helper.getAdapterPosition() == 3 ? View.VISIBLE : View.GONE);
                    // Tapping the card starts an activity through an implicit action string and
                    // passes only sku_id.
                    helper.getView(R.id.recommendCl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                            intent.putExtra("sku_id", result.getSku_id());
                            mContext.startActivity(intent);
                        }
                    });
                    TextView tvCoupon = helper.getView(R.id.tvCoupon);
                    if (result.getCoupon_list() != null && result.getCoupon_list().size() > 0) {
                        // Only the first coupon is shown; its threshold and amount are converted
                        // to ints before the "spend X, take Y off" text is built.
                        int String2Int1 = StringUtils.String2Int(result.getCoupon_list().get(0).getAt_least());
                        int String2Int2 = StringUtils.String2Int(result.getCoupon_list().get(0).getMoney());
                        tvCoupon.setText("满" + String2Int1 + "元减" + String2Int2 + "元");
                        tvCoupon.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the space the coupon text takes, unlike GONE.
                        tvCoupon.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case OtherDataMultiItemEntity.TYPE_NODATA:
                GoodsListBean.ListBean result2 = item.getGoodsListBean();
                ImageView imgEmpty = helper.getView(R.id.imgEmpty);
                // The empty image is shown only when this row carries no goods bean.
                if (result2 == null) {
                    imgEmpty.setVisibility(View.VISIBLE);
                } else {
                    imgEmpty.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Splits the categories into pages of rows × maxColumn, gives each page its own grid
     * RecyclerView with an OtherMenuAdapter, and binds a line indicator to the pager. convert
     * calls it only with a non-empty list, so pageSize is at least 1.
     */
    private void initViewPager(final List<HomeCategoryBean.ChildListBean> classifyItemBeans, int rows, int maxColumn, ViewPager viewPager, MagicIndicator magicIndicator) {
        //保存ViewPage 条目
        final ArrayList<RecyclerView> recyclerViews = new ArrayList<>();
        //每页容量
        int pageCapacity = rows * maxColumn;
        //计算要展示的页数
        int pageSize = classifyItemBeans.size() / pageCapacity;
        // Rounds up for a partial last page: 23 items with a capacity of 10 give 23 / 10 = 2 with
        // remainder 3, so 3 pages.
        if (classifyItemBeans.size() % pageCapacity > 0) {
            pageSize++;
        }

        for (int pageIndex = 0; pageIndex < pageSize; pageIndex++) {
            //每页都要new一个RecyclerView
            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, maxColumn));
            //截取每一页的数据
            int begin = pageIndex * pageCapacity;
            int end = begin + pageCapacity;
            // The last page is clipped to the end of the list; for page 2 of 23 items, begin is 20
            // and end 30 becomes 23.
            if (end > classifyItemBeans.size()) {
                end = classifyItemBeans.size();
            }
            // The sublist is copied into an ArrayList because setNewData takes that type.
            ArrayList<HomeCategoryBean.ChildListBean> classifyBeans = new ArrayList<>(classifyItemBeans.subList(begin, end));
            OtherMenuAdapter menuAdapter = new OtherMenuAdapter(mContext);
            menuAdapter.setNewData(classifyBeans);
            recyclerView.setAdapter(menuAdapter);
            // Gives every cell the same transparent bottom offset of 28, whatever its position.
            recyclerView.addItemDecoration(new UniversalItemDecoration() {
                @Override
                public Decoration getItemOffsets(int position) {
                    ColorDecoration decoration = new ColorDecoration();
                    decoration.bottom = 28;
                    decoration.decorationColor = mContext.getResources().getColor(R.color.transparent);
                    return decoration;
                }
            });
            recyclerViews.add(recyclerView);
        }
        MenuViewPagerAdapter viewPagerAdapter = new MenuViewPagerAdapter(recyclerViews);
        viewPager.setAdapter(viewPagerAdapter);
        int dip2px = UIUtil.dip2px(mContext, 80);
        // More than maxColumn items need a second row, so the pager is rows × 80 dp tall: 7 items
        // give 160 dp, 4 items give 80 dp.
        int height = classifyItemBeans.size() > maxColumn ? dip2px * rows : dip2px;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        viewPager.setLayoutParams(lp);
        // Keeps every other page attached so swiping does not rebuild them; a single page gives a
        // limit of 0.
        viewPager.setOffscreenPageLimit(pageSize - 1);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the indicator slots across the navigator width instead of scrolling
        // them.
        commonNavigator.setAdjustMode(true);
        final int finalPageSize = pageSize;
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return finalPageSize;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Title views are empty placeholders; only the line indicator is drawn.
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 8));
                // Integer division shares 66 dp among the pages: 2 pages give 33 dp, 3 pages give
                // 22 dp.
                indicator.setLineWidth(UIUtil.dip2px(context, 66 / finalPageSize));
                indicator.setRoundRadius(UIUtil.dip2px(context, 8));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(3.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_FF3065));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // convert can run again for the same row, and ViewPagerHelper.bind adds a page-change
        // listener each time, so earlier listeners are cleared first to keep them from piling up.
        viewPager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Adds one custom tab per title, gives the first one its selected look by hand, and installs
     * the listener that turns tab taps into (order, sort) pairs for onOtherNavListener.
     */
    private void initTabLayoutData(TabLayout tabLayout) {
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab mTab = tabLayout.newTab();
            mTab.setCustomView(R.layout.tab_item_other_view);
            // The sort arrow is hidden on the overall tab and shown on sales and price.
            ImageView tabImage = mTab.getCustomView().findViewById(R.id.tabImageIv);
            if (i == 0) {
                TextView tabNameTv = mTab.getCustomView().findViewById(R.id.tabNameTv);
                tabNameTv.setSelected(true);
                tabNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF3065));
                tabImage.setVisibility(View.GONE);
            } else {
                tabImage.setVisibility(View.VISIBLE);
            }
            TextView tabNameTv = mTab.getCustomView().findViewById(R.id.tabNameTv);
            tabNameTv.setText(mTitles[i]);
            tabLayout.addTab(mTab);
        }
        // The listener is added after the tabs, so the automatic selection of the first added tab
        // fires no callback and sends no request.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Leaving a tab resets its text colour; for sales or price it also resets the
                // arrow and the toggle flag, so coming back always starts ascending.
                View mCustomView = tab.getCustomView();
                TextView mTabTextView = mCustomView.findViewById(R.id.tabNameTv);
                mTabTextView.setTextColor(ContextCompat.getColor(mContext,R.color.black28));
                if (tab.getPosition() == 2) {
                    ImageView tabImage = mCustomView.findViewById(R.id.tabImageIv);
                    tabImage.setImageResource(R.mipmap.icon_normal_jggd);
                    priceSort = true;
                }
                if(tab.getPosition() == 1){
                    ImageView tabImage = mCustomView.findViewById(R.id.tabImageIv);
                    tabImage.setImageResource(R.mipmap.icon_normal_jggd);
                    saleSort = true;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the active sales or price tab again flips the direction and reports it;
                // reselecting the overall tab does nothing. For price: the first tap sends asc,
                // the second desc, the third asc again.
                if (tab.getPosition() == 2) {
                    View mCustomView = tab.getCustomView();
                    if (mCustomView != null) {
                        TextView mTabTextView = mCustomView.findViewById(R.id.tabNameTv);
                        mTabTextView.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF3065));
                        ImageView tabImage = mCustomView.findViewById(R.id.tabImageIv);
                        if (priceSort) {
                            sort = "asc";
                            tabImage.setImageResource(R.mipmap.icon_normal_left);
                            priceSort = false;
                        } else {
                            tabImage.setImageResource(R.mipmap.icon_normal_right);
                            sort = "desc";
                            priceSort = true;
                        }
                        order = "discount_price";
                        onOtherNavListener.otherListener(order, sort);
                    }
                }
                if (tab.getPosition() == 1) {
                    View mCustomView = tab.getCustomView();
                    if (mCustomView != null) {
                        TextView mTabTextView = mCustomView.findViewById(R.id.tabNameTv);
                        mTabTextView.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF3065));
                        ImageView tabImage = mCustomView.findViewById(R.id.tabImageIv);
                        if (saleSort) {
                            sort = "asc";
                            tabImage.setImageResource(R.mipmap.icon_normal_left);
                            saleSort = false;
                        } else {
                            tabImage.setImageResource(R.mipmap.icon_normal_right);
                            sort = "desc";
                            saleSort = true;
                        }
                        order = "sale_num";
                        onOtherNavListener.otherListener(order, sort);
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab applies its sort and always reports it, including the empty pair
                // for the overall tab. Because onTabUnselected reset the flag, switching to sales
                // or price sends asc first.
                View mCustomView = tab.getCustomView();
                TextView mTabTextView = mCustomView.findViewById(R.id.tabNameTv);
                mTabTextView.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF3065));
                ImageView tabImage = mCustomView.findViewById(R.id.tabImageIv);
                switch (tab.getPosition()) {
                    case 0: {
                        //综合排序
                        sort = "";
                        order = "";
                        break;
                    }
                    case 1: {
                        //销量排序
                        if (saleSort) {
                            sort = "asc";
                            tabImage.setImageResource(R.mipmap.icon_normal_left);
                            saleSort = false;
                        } else {
                            tabImage.setImageResource(R.mipmap.icon_normal_right);
                            sort = "desc";
                            saleSort = true;
                        }
                        order = "sale_num";
                        break;
                    }
                    case 2: {
                        //价格排序
                        if (priceSort) {
                            sort = "asc";
                            tabImage.setImageResource(R.mipmap.icon_normal_left);
                            priceSort = false;
                        } else {
                            tabImage.setImageResource(R.mipmap.icon_normal_right);
                            sort = "desc";
                            priceSort = true;
                        }
                        order = "discount_price";
                        break;
                    }
                }
                onOtherNavListener.otherListener(order, sort);
            }
        });
    }

    public void setOnOtherNavListener(OnOtherNavListener onOtherNavListener) {
        this.onOtherNavListener = onOtherNavListener;
    }
}
