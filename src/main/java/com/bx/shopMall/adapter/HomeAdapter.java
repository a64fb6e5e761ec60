/*
 * Binds the home screen's mixed list: the constructor maps each HomeMultiItemEntity type to a
 * layout, and convert switches on the item's type to fill a banner carousel, a scrolling notice
 * strip, a paged category grid, a combined flash-sale, hot-goods and image-block section, or a
 * recommended-goods card. The banner branch stores its pager in the public mViewPager field and
 * publishes the current banner as a sticky EventBus message. The notice branch refills the shared
 * views list on each bind. initViewPager splits category entries into grid pages and binds a page
 * indicator to them. When a flash-sale countdown ends, the adapter calls the listener given to
 * setCountdownEndListener, so that listener has to be set before any countdown can finish.
 */
package com.bx.shopMall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.OfferHeadlinesActivity;
import com.bx.shopMall.bean.HomeBannerBean;
import com.bx.shopMall.bean.HomeClassifyNavBean;
import com.bx.shopMall.bean.HomeHotGoodsBean;
import com.bx.shopMall.bean.HomeMultiItemEntity;
import com.bx.shopMall.bean.HomeNoticeBean;
import com.bx.shopMall.bean.HomeRecommendBean;
import com.bx.shopMall.bean.HomeRubikBean;
import com.bx.shopMall.bean.HomeSecKillBean;
import com.bx.shopMall.event.MassageEvent;
import com.bx.shopMall.interfaces.OnLoopViewPagerListener;
import com.bx.shopMall.util.DensityUtils;
import com.bx.shopMall.util.GlideUtil;
import com.bx.shopMall.util.ShopJumpToActivityUtil;
import com.bx.shopMall.view.LoopViewPager;
import com.bx.shopMall.view.UPMarqueeView;
import com.bx.shopMall.view.decoration.UniversalItemDecoration;
import com.bx.shopMall.webView.ShopMallWebviewActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaozhiguang.views.TagTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    private OnCountdownEndListener countdownEndListener; //秒杀倒计时结束回调监听
    private List<String> noticeTitles = new ArrayList<>(); //要显示的广告名称
    /**
     * Row views for the notice marquee. One list instance is shared by every notice bind: it is
     * cleared and refilled, then handed to UPMarqueeView each time.
     */
    private List<View> views = new ArrayList<>();
    private ShopJumpToActivityUtil shopJumpToActivityUtil = new ShopJumpToActivityUtil();
    /**
     * Set to the pager of whichever banner row was bound last. It stays null until a banner row
     * has been bound.
     */
    public LoopViewPager mViewPager;

    /**
     * Each registered type is paired with the layout that rows of that type inflate. The data list
     * goes to the base adapter unchanged.
     */
    public HomeAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(HomeMultiItemEntity.TYPE_BANNER, R.layout.home_banner_view);
        addItemType(HomeMultiItemEntity.TYPE_NOTICE, R.layout.home_notice_view);
        addItemType(HomeMultiItemEntity.TYPE_CLASSIFY_NAV, R.layout.home_classify_view_pager_view);
        addItemType(HomeMultiItemEntity.TYPE_SEC_KILL, R.layout.home_activity_view);
        // TYPE_RECOMMEND_TITLE has a layout but no case in convert, so its row shows only the
        // layout's own static content.
        addItemType(HomeMultiItemEntity.TYPE_RECOMMEND_TITLE, R.layout.recommend_title_view);
        addItemType(HomeMultiItemEntity.TYPE_RECOMMEND, R.layout.home_recommend_item_view);
        noticeTitles.clear();
    }

    /**
     * Views come from a recycled holder, so any visibility or size one branch sets must also be
     * reset on the other path. If it is not, a reused row keeps the previous item's state. In
     * BaseViewHolder, setGone(id, true) shows a view and setGone(id, false) hides it.
     */
    @RequiresApi(api = 21)
    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        switch (item.getItemType()) {
            case HomeMultiItemEntity.TYPE_BANNER:
                //banner
                final List<HomeBannerBean> bannerBeans = item.getHomeBannerBeans();
                // Kept in the field as well, so code outside the adapter can reach the pager, for
                // example to control looping.
                mViewPager = helper.getView(R.id.viewpager);
                // Without this, the neighbouring pages drawn past the pager's bounds by the
                // negative margin below would be clipped away.
                mViewPager.setClipChildren(false); //允许两侧页面显示在ViewPager范围外
                DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
                // A negative margin makes adjacent pages overlap, so the edges of the previous and
                // next banners peek in. On a 1080 px wide screen the margin is -180 px.
                mViewPager.setPageMargin(-displayMetrics.widthPixels / 6);//设置page间间距，自行根据需求设置
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
                // The pager spans the full screen width, and its height follows the 160:333 ratio
                // minus 40dp. For 1080 px at density 3 that gives 1080*160/333 = 518 (integer
                // division), minus 120, so 398 px. Multiplying before dividing keeps integer
                // precision.
                layoutParams1.width = (int) DensityUtils.INSTANCE.getWidthInPx(mContext);
                //高宽比例=333:160
                layoutParams1.height = layoutParams1.width * 160 / 333 - DensityUtils.INSTANCE.dip2px(mContext, 40);
                mViewPager.setLayoutParams(layoutParams1);
                // A new banner adapter is created on every bind of this row, so the pager always
                // shows the current bean list.
                mViewPager.setAdapter(new HomeBannerAdapter(mContext, bannerBeans));
                // The true flag draws pages in reverse order. Only scaleY changes, so side pages
                // shrink in height but keep their width.
                mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {

                    //当前页放大倍数
                    float scale = 0.9f;

                    /**
                     * 对页面滚动过程中进行动画
                     * @param view     在滚动过程中与当前页面进行动画的页面
                     * @param position 页面之前的关系
                     *        role case:  0 <= position <= 1f  (当前页和右侧的page)
                     *        role case: -1f < position <  0   (当前页和左侧的page)
                     */
                    @Override
                    public void transformPage(View view, float position) {
                        // Right-hand side: position 0 gives 0.9 + 0.1*1 = 1.0 (full height), 0.5
                        // gives 0.95, and 1 gives 0.9.
                        if (position >= 0 && position <= 1f){
                            view.setScaleY((scale + (1 - scale) * (1 - position)));
                        } else if (position > -1f && position < 0) { //从左向右拖，由大变小
                            // Left-hand side: position -0.5 gives 1 + 0.1*(-0.5) = 0.95. Any page
                            // beyond one page away is held at 0.9 by the else branch.
                            view.setScaleY(1 + (1 - scale) * position);
                        }else view.setScaleY(scale);
                    }
                });

                // 开启自动轮播
                mViewPager.autoLoop(true);
                // On each page change, the reported position is used directly as an index into
                // this bind's bannerBeans. The bean at that index is wrapped in an event tagged
                // "HomeAdapter".
                mViewPager.setOnLoopViewPagerListener(new OnLoopViewPagerListener() {
                    @Override
                    public void onPageListener(int position) {
                        HomeBannerBean bannerBean = bannerBeans.get(position);
                        MassageEvent<Object> massageEvent = new MassageEvent<>();
                        massageEvent.setMsg("HomeAdapter");
                        massageEvent.setData(bannerBean);
                        // A sticky post keeps the latest event of this class in EventBus. A
                        // subscriber that registers later still receives the most recently shown
                        // banner.
                        EventBus.getDefault().postSticky(massageEvent);
                    }
                });
                break;
            case HomeMultiItemEntity.TYPE_NOTICE:
                List<HomeNoticeBean.ListBean> listBeans = item.getHomeNoticeBeans();
                // With a null or empty list nothing is touched here, so the marquee keeps whatever
                // rows it had before.
                if(listBeans!=null && listBeans.size()>0) {
                    views.clear();
                    UPMarqueeView upMarqueeView = helper.getView(R.id.upMarqueeView);
                    for (int i = 0; i < listBeans.size(); i++) {
                        // Rows are inflated with no parent. UPMarqueeView receives them as
                        // detached views through setViews.
                        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.widget_scroll_text_layout, null);
                        final HomeNoticeBean.ListBean listBean = listBeans.get(i);
                        TextView tv_banner1 = relativeLayout.findViewById(R.id.tv_banner1);
                        tv_banner1.setText(listBean.getTitle());
                        // Every notice title opens the same headlines activity with no extras,
                        // whichever notice was tapped.
                        tv_banner1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, OfferHeadlinesActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        views.add(relativeLayout);
                    }
                    upMarqueeView.setViews(views);
                }
                break;
            case HomeMultiItemEntity.TYPE_CLASSIFY_NAV:
                List<HomeClassifyNavBean.ListBean> navBeans = item.getHomeClassifyList();
                ViewPager viewPager = helper.getView(R.id.view_pager);
                MagicIndicator magicIndicator = helper.getView(R.id.magicIndicator);
                // The pager shows only when there is at least one category. The indicator shows
                // only above 10 entries, the capacity of one 2-row by 5-column page. For example,
                // 11 entries make two pages and show the indicator, while 10 make one page and
                // hide it.
                if (navBeans != null && navBeans.size() > 0) {
                    viewPager.setVisibility(View.VISIBLE);
                    if (navBeans.size() > 10) {
                        magicIndicator.setVisibility(View.VISIBLE);
                    } else {
                        magicIndicator.setVisibility(View.GONE);
                    }
                    // Two rows by five columns per page. The pager is fully rebuilt on every bind.
                    initViewPager(navBeans, 2, 5, viewPager, magicIndicator);
                } else {
                    viewPager.setVisibility(View.GONE);
                    magicIndicator.setVisibility(View.GONE);
                }
                break;
            // This row holds three independent blocks (flash sale, hot goods and image tiles), and
            // each block is shown or hidden by its own data.
            case HomeMultiItemEntity.TYPE_SEC_KILL:
                //秒杀
                final HomeSecKillBean skillBean = item.getHomeSecKillBeans();
                LinearLayout homeSaleLl = helper.itemView.findViewById(R.id.homeSaleLl);
                View saleLineView = helper.itemView.findViewById(R.id.saleLineView);
                RecyclerView skillRv = helper.getView(R.id.killRecyclerView);
                TextView tvKillMore = helper.itemView.findViewById(R.id.tv_kill_more);
                ImageView img_one = helper.itemView.findViewById(R.id.img_one);
                ImageView img_two = helper.itemView.findViewById(R.id.img_two);
                ImageView img_three = helper.itemView.findViewById(R.id.img_three);
                ImageView img_four = helper.itemView.findViewById(R.id.img_four);
                View view_lin1 = helper.itemView.findViewById(R.id.view_lin1);
                View view_lin2 = helper.itemView.findViewById(R.id.view_lin2);
                View view_lin3 = helper.itemView.findViewById(R.id.view_lin3);
                View view_lin4 = helper.itemView.findViewById(R.id.view_lin4);
                // A missing flash-sale bean hides the whole sale block, including its "more" link.
                if (skillBean == null) {
                    helper.setGone(R.id.saleView, false);
                } else {
                    helper.setGone(R.id.saleView, true);
                    // A bean with no goods list keeps the sale block itself visible but hides its
                    // header row, separator and list.
                    if (skillBean.getGoods_list() != null) {
                        homeSaleLl.setVisibility(View.VISIBLE);
                        saleLineView.setVisibility(View.VISIBLE);
                        skillRv.setVisibility(View.VISIBLE);
                        helper.setText(R.id.killNameTv, skillBean.getName());
                        // A new item adapter is built on every bind, so the horizontal list always
                        // reflects the current goods.
                        SecKillItemAdapter secKillItemAdapter = new SecKillItemAdapter(R.layout.home_flash_sale_item_view, skillBean.getGoods_list());
                        skillRv.setAdapter(secKillItemAdapter);
                        skillRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        // The holder's RecyclerView is reused across binds. This check adds the 6
                        // px right offset only once; without it, each rebind would stack another
                        // decoration and widen the gaps.
                        if (skillRv.getItemDecorationCount() == 0) {
                            skillRv.addItemDecoration(new UniversalItemDecoration() {
                                @Override
                                public Decoration getItemOffsets(int position) {
                                    ColorDecoration decoration = new ColorDecoration();
                                    decoration.right = 6;
                                    return decoration;
                                }
                            });
                        }
                        //秒杀时间倒计时
                        CountdownView countdownView = helper.getView(R.id.countDownView);
                        // The remaining time comes in seconds and the view takes milliseconds, so
                        // 90 seconds starts a 90000 ms countdown. Zero or negative hides the timer
                        // and shows tvSkillGoods instead.
                        long l = skillBean.getLeft_seconds();
                        if (l > 0) {
                            helper.setGone(R.id.tvSkillGoods, false);
                            countdownView.setVisibility(View.VISIBLE);
                            countdownView.start(l * 1000L);
                            // The end callback calls countdownEndListener without a null check,
                            // which is why the listener has to be registered before the countdown
                            // reaches zero.
                            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView cv) {
                                    countdownEndListener.CountdownEnd();
                                }
                            });
                        } else {
                            helper.setGone(R.id.tvSkillGoods, true);
                            countdownView.setVisibility(View.GONE);
                        }
                        // A tap opens the goods detail screen through an implicit action string.
                        // It passes the tapped goods' id as skill_id and skillGoods=1, reading the
                        // bean's list at click time by adapter position.
                        secKillItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                                intent.putExtra("skill_id", skillBean.getGoods_list().get(position).getId());
                                intent.putExtra("skillGoods", 1);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        homeSaleLl.setVisibility(View.GONE);
                        saleLineView.setVisibility(View.GONE);
                        skillRv.setVisibility(View.GONE);
                    }
                    // The "more" link is wired only when a flash-sale bean exists. It opens the
                    // web view activity on the flash-sale list page, with from and webType extras
                    // telling that screen how it was opened.
                    tvKillMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ShopMallWebviewActivity.class);
                            intent.putExtra("url", "http://shop.mall.example/h5/#/promotionpages/seckill/list/list");
                            intent.putExtra("from", "user_info");
                            intent.putExtra("webType", "qianggou");
                            mContext.startActivity(intent);
                        }
                    });
                }

                //热销
                HomeHotGoodsBean hotGoodsBean = item.getHomeHotGoodsBean();
                // The hot block hides when the bean or its inner list is null. When the bean is
                // present, getGoods_list() must itself be non-null, because it is dereferenced
                // before the null check on the inner list.
                if (hotGoodsBean == null || hotGoodsBean.getGoods_list().getList() == null) {
                    helper.setGone(R.id.hotView, false);
                } else {
                    helper.setGone(R.id.hotView, true);
                    TextView tvHotMore = helper.itemView.findViewById(R.id.tv_hot_more);
                    // The block title comes from the topic info, so getInfo() must be non-null
                    // when the list is present.
                    helper.setText(R.id.hotNameTv, hotGoodsBean.getInfo().getTopic_name());
                    RecyclerView hotRv = helper.getView(R.id.hotRecyclerView);
                    // The hot list reuses the flash-sale item layout but is bound by its own
                    // adapter.
                    HotGoodsAdapter hotGoodsAdapter = new HotGoodsAdapter(R.layout.home_flash_sale_item_view, hotGoodsBean.getGoods_list().getList());
                    hotRv.setAdapter(hotGoodsAdapter);
                    hotRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    // Same guard as the flash-sale list, but with a 12 px right gap between hot
                    // items.
                    if (hotRv.getItemDecorationCount() == 0) {
                        hotRv.addItemDecoration(new UniversalItemDecoration() {
                            @Override
                            public Decoration getItemOffsets(int position) {
                                ColorDecoration decoration = new ColorDecoration();
                                decoration.right = 12;
                                return decoration;
                            }
                        });
                    }
                    // Hot items open the detail screen with only a sku_id extra and no flash-sale
                    // flag.
                    hotGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                            intent.putExtra("sku_id",hotGoodsBean.getGoods_list().getList().get(position).getSku_id());
                            mContext.startActivity(intent);
                        }
                    });
                    // Opens the web view on the hot-style page, using the same extra keys as the
                    // flash-sale "more" link but a different webType.
                    tvHotMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ShopMallWebviewActivity.class);
                            intent.putExtra("url", "http://shop.mall.example/h5/#/promotionpages/hotStyle/hotStyle");
                            intent.putExtra("from", "user_info");
                            intent.putExtra("webType", "memberpages");
                            mContext.startActivity(intent);
                        }
                    });
                }
                // This decides the separator's final state and overrides any visibility set
                // earlier in the flash-sale block. It shows only when the hot block is absent and
                // a flash-sale bean exists. With both blocks present, with neither, or with hot
                // goods only, it is hidden.
                if (hotGoodsBean == null || hotGoodsBean.getGoods_list().getList() == null) {
                    if (skillBean == null) {
                        helper.setGone(R.id.saleLineView, false);
                    } else {
                        helper.setGone(R.id.saleLineView, true);
                    }

                } else {
                    helper.setGone(R.id.saleLineView, false);
                }

                // The image-tile block shows whenever a bean exists. After that, the number of
                // child entries picks one of four tile layouts.
                HomeRubikBean homeRubikBean = item.getHomeRubikBean();
                if (homeRubikBean == null) {
                    helper.setGone(R.id.rubit, false);
                }else {
                    helper.setGone(R.id.rubit, true);
                    Context context = helper.itemView.getContext();
                    // The child list is read again through the item, so getMagic_bar() must be
                    // non-null whenever the bean is present.
                    List<HomeRubikBean.MagicBarBean.ChildBean> childBeans  = item.getHomeRubikBean().getMagic_bar().getChild();
                    ViewGroup.LayoutParams imgOneParams = img_one.getLayoutParams();
                    ViewGroup.LayoutParams imgTowParams = img_two.getLayoutParams();

                    ViewGroup.LayoutParams imgThreeParams = img_three.getLayoutParams();
                    ViewGroup.LayoutParams imgFourParams = img_four.getLayoutParams();

                    // All four tiles and their divider lines are reset to visible first. The count
                    // branches below then hide the unused ones, so a recycled row that hid tiles
                    // earlier gets them back.
                    img_one.setVisibility(View.VISIBLE);
                    view_lin1.setVisibility(View.VISIBLE);
                    img_two.setVisibility(View.VISIBLE);
                    view_lin2.setVisibility(View.VISIBLE);
                    img_three.setVisibility(View.VISIBLE);
                    view_lin3.setVisibility(View.VISIBLE);
                    img_four.setVisibility(View.VISIBLE);
                    view_lin4.setVisibility(View.VISIBLE);
                    // Registers the tiles as child-click targets. Taps are delivered to the
                    // adapter's item-child click listener, which is set outside this class.
                    helper.addOnClickListener(R.id.img_one);
                    helper.addOnClickListener(R.id.img_two);
                    helper.addOnClickListener(R.id.img_three);
                    helper.addOnClickListener(R.id.img_four);
                    // A null child list leaves the block shown with the previous sizes and images,
                    // an empty list hides it, and more than four entries match no size branch.
                    if(childBeans!=null){
                        if(childBeans.size()>0){
                            // With four entries and a 1080 px screen at density 3, the first tile
                            // is a square of (1080-66)/2 = 507 px, the second is 507 by 253, and
                            // the third and fourth are squares of (1080-72)/4 = 252 px. Each width
                            // is computed as an integer and then halved or quartered with integer
                            // division.
                            if(childBeans.size()==4){
                                //第一张图
                                imgOneParams.width = (int) (DensityUtils.INSTANCE.getWidthInPx(context) - DensityUtils.INSTANCE.dip2px(context, 22)) / 2;
                                imgOneParams.height = imgOneParams.width;
                                img_one.setLayoutParams(imgOneParams);
                                //第二张图
                                imgTowParams.width = (int) (DensityUtils.INSTANCE.getWidthInPx(context) - DensityUtils.INSTANCE.dip2px(context, 22))/2;
                                imgTowParams.height = imgTowParams.width / 2;
                                img_two.setLayoutParams(imgTowParams);
                                //第三张图
                                imgThreeParams.width = (int) (DensityUtils.INSTANCE.getWidthInPx(context) - DensityUtils.INSTANCE.dip2px(context, 24))/4;
                                imgThreeParams.height = imgThreeParams.width;
                                img_three.setLayoutParams(imgThreeParams);
                                //第四张图
                                imgFourParams.width = (int) (DensityUtils.INSTANCE.getWidthInPx(context) - DensityUtils.INSTANCE.dip2px(context, 24))/4;
                                imgFourParams.height = imgFourParams.width;
                                img_four.setLayoutParams(imgFourParams);
                                // 加载图片
                                GlideUtil.getInstance().loadWebpCustomCorner(context, childBeans.get(0).getImage_url(), img_one, 5);
                                GlideUtil.getInstance().loadWebpCustomCorner(context, childBeans.get(1).getImage_url(), img_two, 5);
                                GlideUtil.getInstance().loadWebpCustomCorner(context, childBeans.get(2).getImage_url(), img_three, 5);
                                GlideUtil.getInstance().loadWebpCustomCorner(context, childBeans.get(3).getImage_url(), img_four, 5);
                            }else if(childBeans.size()==3){
                                //第一张图
                                imgOneParams.width = (int) (DensityUtils.INSTANCE.getWidthInPx(context) - DensityUtils.INSTANCE.dip2px(context, 22)) / 2;
                                imgOneParams.height = imgOneParams.width;
                                img_one.setLayoutParams(imgOneParams);
                                //第二张图
                                imgTowParams.width = (int) (DensityUtils.INSTANCE.getWidthInPx(context) - DensityUtils.INSTANCE.dip2px(context, 22))/2;
                                imgTowParams.height = imgTowParams.width / 2;
                                img_two.setLayoutParams(imgTowParams);
                                //第三张图
                                imgThreeParams.width = (int) (DensityUtils.INSTANCE.getWidthInPx(context) - DensityUtils.INSTANCE.dip2px(context, 22))/2;
                                imgThreeParams.height = imgThreeParams.width / 2;
                                img_three.setLayoutParams(imgThreeParams);
                                // 加载图片
                                GlideUtil.getInstance().loadWebpCustomCorner(context, childBeans.get(0).getImage_url(), img_one, 5);
                                GlideUtil.getInstance().loadWebpCustomCorner(context, childBeans.get(1).getImage_url(), img_two, 5);
                                GlideUtil.getInstance().loadWebpCustomCorner(context, childBeans.get(2).getImage_url(), img_three, 5);

                                // With three entries, the first tile is the 507 px square and the
                                // second and third are both 507 by 253 half-height tiles. Only the
                                // fourth tile and its line are hidden.
                                img_four.setVisibility(View.GONE);
                                view_lin4.setVisibility(View.GONE);
                            }else if(childBeans.size()==2){
                                //第一张图
                                imgOneParams.width = (int) (DensityUtils.INSTANCE.getWidthInPx(context) - DensityUtils.INSTANCE.dip2px(context, 22)) / 2;
                                imgOneParams.height = imgOneParams.width ;
                                img_one.setLayoutParams(imgOneParams);
                                //第二张图
                                imgTowParams.width = (int) (DensityUtils.INSTANCE.getWidthInPx(context) - DensityUtils.INSTANCE.dip2px(context, 22))/2;
                                imgTowParams.height = imgTowParams.width;
                                img_two.setLayoutParams(imgTowParams);
                                // 加载图片
                                GlideUtil.getInstance().loadWebpCustomCorner(context, childBeans.get(0).getImage_url(), img_one, 5);
                                GlideUtil.getInstance().loadWebpCustomCorner(context, childBeans.get(1).getImage_url(), img_two, 5);
                                // With two entries both tiles are equal squares of (screen width -
                                // 22dp)/2, and the third and fourth tiles with their lines are
                                // hidden.
                                img_three.setVisibility(View.GONE);
                                view_lin3.setVisibility(View.GONE);
                                img_four.setVisibility(View.GONE);
                                view_lin4.setVisibility(View.GONE);
                            }else if(childBeans.size()==1){
                                //第一张图
                                imgOneParams.width = (int) (DensityUtils.INSTANCE.getWidthInPx(context) - DensityUtils.INSTANCE.dip2px(context, 22));
                                imgOneParams.height = imgOneParams.width ;
                                img_one.setLayoutParams(imgOneParams);
                                // 加载图片
                                GlideUtil.getInstance().loadWebpCustomCorner(context, childBeans.get(0).getImage_url(), img_one, 5);
                                // A single entry becomes one square spanning the screen width
                                // minus 22dp (1014 px in the 1080 px example), with the other
                                // three tiles and lines hidden.
                                img_two.setVisibility(View.GONE);
                                view_lin2.setVisibility(View.GONE);
                                img_three.setVisibility(View.GONE);
                                view_lin3.setVisibility(View.GONE);
                                img_four.setVisibility(View.GONE);
                                view_lin4.setVisibility(View.GONE);
                            }
                        }else {
                            // An empty child list hides the whole image-tile block, even though it
                            // was shown just above.
                            helper.setGone(R.id.rubit, false);
                        }
                    }
                }
                break;
            // Each recommended card is half of the screen width minus 31dp, so two cards share a
            // row. On a 1080 px screen at density 3 that is (1080-93)/2 = 493 px.
            case HomeMultiItemEntity.TYPE_RECOMMEND:
                ConstraintLayout cl_all_view = helper.getView(R.id.cl_all_view);
                ViewGroup.LayoutParams allParams = cl_all_view.getLayoutParams();
                allParams.width = (int) ((DensityUtils.INSTANCE.getWidthInPx(mContext)-DensityUtils.INSTANCE.dip2px(mContext, 31))/2);
                cl_all_view.setLayoutParams(allParams);
                //推荐商品
                final HomeRecommendBean.ListBean recommendListBean = item.getRecommendListBean();
                if (recommendListBean != null) {
                    RoundedImageView imgGoods = helper.getView(R.id.imgGoods);
                    // Center-cropped with animation off. The same placeholder icon is shown while
                    // loading and when loading fails.
                    Glide.with(mContext).load(recommendListBean.getSku_image()).apply(new RequestOptions()
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(R.mipmap.icon_placeholder_shop)
                            .error(R.mipmap.icon_placeholder_shop))
                            .into(imgGoods);
                    TagTextView goodsNameTv = helper.getView(R.id.goodsNameTv);

                    // Only one tag image is shown, chosen in priority order: own-brand first, then
                    // recommended, then new. A resource of 0 means no flag is set, and the plain
                    // name is shown.
                    int resource = 0;
                    if (recommendListBean.getIs_own() == 1) { //为1为自营类型
                        resource = R.mipmap.image_xd;
                    } else if (recommendListBean.getIs_recommand() == 1) { //是否推荐，1为推荐
                        resource = R.mipmap.image_tj;
                    } else if (recommendListBean.getIs_new() == 1) { //是否新品，1为新品
                        resource = R.mipmap.image_xp;
                    }
                    if (resource == 0) {
                        goodsNameTv.setText(recommendListBean.getGoods_name());
                    } else {
                        // The two leading spaces separate the tag image from the goods name.
                        goodsNameTv.setTagImageStart(mContext, resource, "  " + recommendListBean.getGoods_name(), 28, 14);
                    }
                    helper.setText(R.id.homePriceTv, recommendListBean.getPrice());
                    // The market price string is parsed as a float, so it must be numeric: a null
                    // or non-numeric value throws. A value such as "0.00" parses to zero and hides
                    // the struck-out original price.
                    if (Float.valueOf(recommendListBean.getMarket_price()) > 0){
                        helper.setGone(R.id.tvOriginalPrice, true);
                        helper.setText(R.id.tvOriginalPrice, "¥" + recommendListBean.getMarket_price());
                    }else helper.setGone(R.id.tvOriginalPrice, false);

                    // A stock of exactly 0 shows the sold-out badge; any other value hides it.
                    if (recommendListBean.getStock() == 0){
                        helper.setGone(R.id.img_sold_out, true);
                    }else helper.setGone(R.id.img_sold_out, false);
                    // The whole card opens the goods detail screen through the implicit action
                    // string, passing this card's sku_id.
                    helper.getView(R.id.recommendCl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                            intent.putExtra("sku_id",recommendListBean.getSku_id());
                            mContext.startActivity(intent);
                        }
                    });
                    TextView tv_fill_send = helper.getView(R.id.tvCoupon);
                    // Only the first coupon is shown. Each ".00" is stripped from the amounts, and
                    // empty amounts become "0". For example, at_least "99.00" and money "10.00"
                    // become "99" and "10" in the formatted string, while "99.50" is left
                    // unchanged.
                    if (recommendListBean.getCoupon_list() != null && recommendListBean.getCoupon_list().size() > 0) {
                        HomeRecommendBean.ListBean.CouponListBean couponBean = recommendListBean.getCoupon_list().get(0);
                        String newMoney = couponBean.getMoney();
                        String newAtLeast = TextUtils.isEmpty(couponBean.getAt_least()) ? "0" : couponBean.getAt_least().replace(".00", "");
                        newMoney = TextUtils.isEmpty(newMoney) ? "0" : newMoney.replace(".00", "");
                        tv_fill_send.setText(mContext.getString(R.string.goods_man_jian_discount, newAtLeast, newMoney));
                        tv_fill_send.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the coupon line's space in the card
                        // when there is no coupon.
                        tv_fill_send.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化ViewPager
     *
     * @param datas   分类数据
     * @param spanRow 每页行数
     * @param spanCol 每页列数
     */

    private void initViewPager(final List<HomeClassifyNavBean.ListBean> datas, int spanRow, int spanCol, ViewPager viewPager, MagicIndicator magicIndicator) {
        // The page count rounds up: 13 entries with a page size of 10 give 13/10 = 1 plus one
        // extra page for the remainder of 3, so 2 pages. Exactly 10 entries give a single page.
        int pageSize = spanCol * spanRow;
        final int curPagerCount = datas.size() / pageSize + (datas.size() % pageSize > 0 ? 1 : 0);
        final ArrayList<RecyclerView> mPagerViews = new ArrayList<>();
        for (int i = 0; i < curPagerCount; i++) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCol));
            // Each page takes the slice [i*pageSize, (i+1)*pageSize), with the end capped at the
            // list size. Page 1 of 13 entries covers indices 10 to 13.
            int curIndex = i * pageSize;
            int curEnd = (i + 1) * pageSize;
            if (curEnd > datas.size()) {
                curEnd = datas.size();
            }
            // The slice is copied into a new ArrayList, so each page's adapter holds its own list
            // instead of a view into datas.
            List<HomeClassifyNavBean.ListBean> beens = new ArrayList<>(datas.subList(curIndex, curEnd));
            MainMenuAdapter adapter = new MainMenuAdapter(mContext);
            adapter.setNewData(beens);
            recyclerView.setAdapter(adapter);
            // Each grid cell gets a 28 px bottom offset drawn in the transparent color, which acts
            // as plain spacing between rows.
            recyclerView.addItemDecoration(new UniversalItemDecoration() {
                @Override
                public Decoration getItemOffsets(int position) {
                    ColorDecoration decoration = new ColorDecoration();
                    decoration.bottom = 28;
                    decoration.decorationColor = mContext.getResources().getColor(R.color.transparent);
                    return decoration;
                }
            });
            mPagerViews.add(recyclerView);
        }
        viewPager.setAdapter(new MenuViewPagerAdapter(mPagerViews));

        // The pager gets a new LinearLayout.LayoutParams with full width and a fixed height. Once
        // there are more than spanCol (5) entries, the height is 80dp per row times spanRow
        // (160dp), even on a partly filled last page.
        int Dp80 = UIUtil.dip2px(mContext, 80.0);

        //超过一行时高度为每行80dp乘以行数，否则为80dp
        if (datas.size() > spanCol) {
            viewPager.setLayoutParams(new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, Dp80 * spanRow));
        } else {
            viewPager.setLayoutParams(new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, Dp80));
        }

        // Keeping pageCount-1 pages offscreen keeps every grid page alive while swiping. With one
        // page the value is 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(curPagerCount - 1);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the indicator slots evenly across the navigator's width instead of
        // sizing them by title.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return curPagerCount;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Title views are empty placeholders, so the navigator shows only the line
                // indicator and no text.
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                // 线宽为66dp按页数平分
                indicator.setLineWidth(UIUtil.dip2px(context, 66 / curPagerCount));
                indicator.setRoundRadius(UIUtil.dip2px(context, 8));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(3.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_c7c7c7));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding connects the pager's scroll and selection callbacks to the indicator, so the
        // line follows the current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    //秒杀商品倒计时结束回调监听
    public void setCountdownEndListener(OnCountdownEndListener listener) {
        // Only one listener is held, and a new call replaces the previous one. Every running
        // flash-sale countdown in any bound row calls this same listener when it ends.
        countdownEndListener = listener;
    }

    /**
     * Implemented by the screen hosting the adapter. It is called once each time a bound
     * flash-sale countdown reaches zero.
     */
    public interface OnCountdownEndListener {
        void CountdownEnd();
    }


}
