/*
 * Binds a four-type list for a shop page: a horizontal coupon strip, featured goods cards, a sort
 * navigation bar and goods list rows. The constructor maps each type to its own layout. Picking a
 * coupon or clicking a nav view posts a sticky EventBus MassageEvent whose msg names its source.
 * Tapping a goods card starts a detail screen with the sku id. initTabLayoutData builds a four-tab
 * sort bar that turns each pick into an order field and a direction for onOtherNavListener. The
 * order and sort fields are shared by all tab callbacks, and priceSort and saleSort make repeated
 * picks alternate between descending and ascending.
 */
package com.bx.shopMall.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bx.shopMall.R;
import com.bx.shopMall.adapter.adapter_l.ShopCouponListItemAdapter;
import com.bx.shopMall.bean.GoodsListBean;
import com.bx.shopMall.bean.HomeRecommendBean;
import com.bx.shopMall.bean.ShopCouponListBean;
import com.bx.shopMall.bean.ShopSelectorMultiItemEntity;
import com.bx.shopMall.event.MassageEvent;
import com.bx.shopMall.interfaces.OnOtherNavListener;
import com.bx.shopMall.interfaces.OnShopSelectedListener;
import com.bx.shopMall.util.StringUtils;
import com.bx.shopMall.view.decoration.UniversalItemDecoration;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaozhiguang.views.TagTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 精选界面的适配器
 */
public class ShopSelectedAdapter extends BaseMultiItemQuickAdapter<ShopSelectorMultiItemEntity, BaseViewHolder> {

    /**
     * When true, the next pick of the price tab sorts "desc" and sets the flag to false, and the
     * pick after that sorts "asc" and sets it back to true. Selecting the price tab and
     * reselecting it both flip this same flag.
     */
    private boolean priceSort = true;
    /**
     * Works the same way for the sales tab, but only tab selection flips it, because the reselect
     * handler reacts to the price tab alone.
     */
    private boolean saleSort = true;
    /**
     * Both flags are adapter-wide and are never reset. The work they once guarded is now guarded
     * per view through a view tag, so it runs once per view holder.
     */
    private boolean isFirst;
    private boolean isLoad;

    /**
     * The Subscription returned by each RxView subscribe call is not kept, and that dropped return
     * value is what the CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    @SuppressWarnings("rawtypes")
    @Override
    protected void convert(BaseViewHolder helper, ShopSelectorMultiItemEntity item) {
        // Each case looks up views in the layout that the constructor registered for that item
        // type, so a view id used here must exist in that layout.
        switch (item.getItemType()) {
            //横批可以滑动的布局控件
            case ShopSelectorMultiItemEntity.TYPE_COUPON: {
                // When the entity has no coupon list, the row is left as it was last bound.
                List<ShopCouponListBean> shopCouponListBean = item.getShopCouponListBean();
                if (shopCouponListBean != null) {
                    RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                    // A new child adapter is built on every bind and replaces the old one, so the
                    // strip always shows the current entity's coupons.
                    ShopCouponListItemAdapter adapter = new ShopCouponListItemAdapter(R.layout.shop_coupon_item_child_view, shopCouponListBean);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setAdapter(adapter);
                    // Decorations pile up on a RecyclerView, so adding one on every bind would add
                    // another 10dp gap each rebind. A tag on the RecyclerView marks that it
                    // already has the gap.
                    if (recyclerView.getTag(R.id.recyclerView) == null) {
                        recyclerView.addItemDecoration(new UniversalItemDecoration() {
                            @Override
                            public Decoration getItemOffsets(int position) {
                                ColorDecoration decoration = new ColorDecoration();
                                // Each coupon item gets only a right offset of R.dimen.dp10,
                                // converted to pixels, which spaces the items apart horizontally.
                                decoration.right = mContext.getResources().getDimensionPixelOffset(R.dimen.dp10);
                                return decoration;
                            }
                        });
                        recyclerView.setTag(R.id.recyclerView, Boolean.TRUE);
                        isLoad = true;
                    }
                    // The listener is set on the new child adapter, so each bind wires up its own
                    // callback.
                    adapter.setShopSelectedListener(new OnShopSelectedListener() {
                        @Override
                        public void onSelected(ShopCouponListBean bean) {
                            // The event is sticky, so EventBus keeps the latest MassageEvent and
                            // hands it to a subscriber that registers after the post. The receiver
                            // tells this coupon pick apart from the nav clicks by the msg
                            // "ShopSelectedAdapter".
                            MassageEvent<ShopCouponListBean> event = new MassageEvent<>();
                            event.setMsg("ShopSelectedAdapter");
                            event.setData(bean);
                            //用EventBus 发送粘性消息
                            EventBus.getDefault().postSticky(event);
                        }
                    });
                }
                break;
            }
            //流式布局控件
            case ShopSelectorMultiItemEntity.TYPE_SELECT_GOODS: {
                final HomeRecommendBean.ListBean listBean = item.getListBean();
                if (listBean != null) {
                    RoundedImageView goodImageView = helper.getView(R.id.goodImg);
                    // The same icon is used as placeholder and error image, so a failed load looks
                    // like one that is still loading. Appending "" makes a String, and a null URL
                    // becomes the text "null".
                    Glide.with(mContext).load(listBean.getSku_image() + "").apply(new RequestOptions().centerCrop().dontAnimate()
                            .placeholder(R.mipmap.icon_placeholder_shop).error(R.mipmap.icon_placeholder_shop)).into(goodImageView);
                    // Concatenating with "" turns each value into text, and a null field is shown
                    // as "null".
                    helper.setText(R.id.goodsNameTv, listBean.getGoods_name() + "");
                    helper.setText(R.id.goodsDescTv, listBean.getIntroduction() + "");
                    helper.setText(R.id.goodsPriceTv, listBean.getDiscount_price() + "");
                    helper.setText(R.id.goodsEvaluateNumTv, listBean.getEvaluate() + "条评论");
                    helper.setText(R.id.goodsHighPraiseRateTv, "好评" + listBean.getGood_evaluate_rate() + "%");
                    ConstraintLayout contentCl = helper.getView(R.id.contentCl);
                    // The click listener is set again on every bind so that it captures the
                    // current listBean. Without this, a recycled card would open the previous
                    // item's sku.
                    contentCl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The detail screen is reached through an implicit intent with a fixed
                            // action. If no installed activity declares that action, startActivity
                            // throws ActivityNotFoundException.
                            Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                            intent.putExtra("sku_id", listBean.getSku_id());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            }
            //导航区域布局
            case ShopSelectorMultiItemEntity.TYPE_NAV:
                // The four sort views are kept in public fields and wired once per view holder,
                // marked by a tag on the recommend view.
                if (helper.getView(R.id.tv_recommend_search).getTag(R.id.tv_recommend_search) == null) {
                    // These public fields are overwritten each time a new nav view holder is
                    // wired, so they point at the views of the holder wired last.
                    tv_recommend_search = helper.getView(R.id.tv_recommend_search);
                    tv_sale_num_search = helper.getView(R.id.tv_sale_num_search);
                    tvNewGoods = helper.getView(R.id.tvNewGoods);
                    tv_price_search = helper.getView(R.id.tv_price_search);
                    // throttleFirst lets the first click through and drops any further clicks on
                    // that view for the next 2 seconds. Each click that gets through posts a
                    // sticky MassageEvent whose msg is the view's name.
                    RxView.clicks(tv_recommend_search)
                            .throttleFirst(2, TimeUnit.SECONDS)
                            .subscribe(event -> {
                                MassageEvent<String> massageEvent = new MassageEvent<>();
                                massageEvent.setMsg("tv_recommend_search");
                                EventBus.getDefault().postSticky(massageEvent);
                            });
                    RxView.clicks(tv_sale_num_search)
                            .throttleFirst(2, TimeUnit.SECONDS)
                            .subscribe(click -> {
                                MassageEvent<String> event = new MassageEvent<>();
                                event.setMsg("tv_sale_num_search");
                                EventBus.getDefault().postSticky(event);
                            });
                    RxView.clicks(tvNewGoods)
                            .throttleFirst(2, TimeUnit.SECONDS)
                            .subscribe(click -> {
                                MassageEvent<String> event = new MassageEvent<>();
                                event.setMsg("tvNewGoods");
                                EventBus.getDefault().postSticky(event);
                            });
                    RxView.clicks(tv_price_search)
                            .throttleFirst(2, TimeUnit.SECONDS)
                            .subscribe(click -> {
                                MassageEvent<String> event = new MassageEvent<>();
                                event.setMsg("tv_price_search");
                                EventBus.getDefault().postSticky(event);
                            });
                    // The tag is set only after all four views are wired, so later binds of this
                    // holder skip the block. Without it, each rebind would add another
                    // subscription and one click would post duplicate events.
                    tv_recommend_search.setTag(R.id.tv_recommend_search, Boolean.TRUE);
                    isFirst = true;
                }


                break;
            //商品信息列表布局
            case ShopSelectorMultiItemEntity.TYPE_GOODS: {
                final GoodsListBean.ListBean goodListBean = item.getGoodsListBean();
                if (goodListBean != null) {
                    // Zero means no badge. The chain gives precedence to is_own, then
                    // is_recommand, then is_new, so a row with is_own 1 and is_new 1 gets
                    // image_xd.
                    int rcommend = 0;
                    RoundedImageView goodImageView = helper.getView(R.id.goodImg);
                    Glide.with(mContext).load(goodListBean.getSku_image()).apply(new RequestOptions().centerCrop().dontAnimate()
                            .placeholder(R.mipmap.icon_placeholder_shop).error(R.mipmap.icon_placeholder_shop)).into(goodImageView);
                    TagTextView goodsNameTextView = helper.getView(R.id.goodsNameTv);
                    if (goodListBean.getIs_own() == 1) {
                        rcommend = R.mipmap.image_xd;
                    } else if (goodListBean.getIs_recommand() == 1) {
                        rcommend = R.mipmap.image_tj;
                    } else if (goodListBean.getIs_new()==1) {
                        rcommend = R.mipmap.image_xp;
                    }
                    if (rcommend == 0) {
                        goodsNameTextView.setText(goodListBean.getGoods_name());
                    } else {
                        // The badge is drawn before the name, and two leading spaces keep the text
                        // apart from it.
                        goodsNameTextView.setTagImageStart(mContext, rcommend, "  " + goodListBean.getGoods_name(), 31, 16);
                    }
                    helper.setText(R.id.homePriceTv, goodListBean.getPrice());
                    helper.setText(R.id.saleNumTv, "已售" + goodListBean.getSale_num());
                    TextView couponTextView = helper.getView(R.id.tvCoupon);
                    // Only the first coupon of the list is shown, with both amounts run through
                    // StringUtils.String2Int. INVISIBLE rather than GONE keeps the label's space,
                    // so rows with and without a coupon keep the same layout.
                    if (goodListBean.getCoupon_list() != null && goodListBean.getCoupon_list().size() > 0) {
                        couponTextView.setText("满" + StringUtils.String2Int(goodListBean.getCoupon_list().get(0).getAt_least()) + "元减" + StringUtils.String2Int(goodListBean.getCoupon_list().get(0).getMoney()) + "元");
                        couponTextView.setVisibility(View.VISIBLE);
                    } else {
                        couponTextView.setVisibility(View.INVISIBLE);
                    }
                    LinearLayout layout = helper.getView(R.id.recommendLl);
                    // As with the featured card, the listener is set again on every bind so that
                    // it captures this row's sku id.
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                            intent.putExtra("sku_id", goodListBean.getSku_id());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * Each entity's getItemType value picks one of the four layouts registered here, and convert
     * switches on those same constants.
     */
    public ShopSelectedAdapter(List<ShopSelectorMultiItemEntity> data) {
        super(data);
        addItemType(ShopSelectorMultiItemEntity.TYPE_COUPON, R.layout.shop_coupon_item_view);
        addItemType(ShopSelectorMultiItemEntity.TYPE_SELECT_GOODS, R.layout.shop_coupon_select_item_view);
        addItemType(ShopSelectorMultiItemEntity.TYPE_NAV, R.layout.shop_coupon_select_nav_view);
        addItemType(ShopSelectorMultiItemEntity.TYPE_GOODS, R.layout.home_classify_goods_list_item_view);
    }

    /**
     * The array order sets the tab positions, and the position switch relies on it: 0 recommend, 1
     * sales, 2 new, 3 price.
     */
    private String[] mTitles = {"推荐", "销量", "新品", "价格"};

    /**
     * Every tab gets a custom view. Only the first tab starts styled as selected (bold and
     * highlighted), and only the last tab, price, shows the arrow image.
     */
    private void initTabLayoutData(TabLayout tabLayout) {
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.tab_item);
            if (i == 0) {
                TextView tabNameTv = tab.getCustomView().findViewById(R.id.tabNameTv);
                tabNameTv.setSelected(true);
                tabNameTv.getPaint().setFakeBoldText(true);
                tabNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF3065));
            }
            ImageView tabImage = tab.getCustomView().findViewById(R.id.tabImageIv);
            if (i == mTitles.length - 1) {
                tabImage.setVisibility(View.VISIBLE);
            } else {
                tabImage.setVisibility(View.GONE);
            }
            TextView tabNameTv = (TextView) tab.getCustomView().findViewById(R.id.tabNameTv);
            tabNameTv.setText(mTitles[i]);
            tabLayout.addTab(tab);
        }

        // Selecting a tab highlights it, works out order and sort from its position, and reports
        // them through onOtherNavListener.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabNameTv = (TextView) tab.getCustomView().findViewById(R.id.tabNameTv);
                tabNameTv.getPaint().setFakeBoldText(true);
                tabNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF3065));
                //这个来判断哪一个导航
                switch (tab.getPosition()) {
                    // Recommend sends "desc" with an empty order field. New sends ("create_time",
                    // "desc").
                    case 0:
                        sort = "desc";
                        order = "";
                        break;
                    // Sales alternates direction: with saleSort true the first pick sends
                    // ("sale_num", "desc") and clears the flag, and the next pick sends
                    // ("sale_num", "asc").
                    case 1:
                        if (saleSort){
                            sort = "desc";
                            saleSort = false;
                        }else{
                            sort = "asc";
                            saleSort = true;
                        }
                        order =  "sale_num";
                        break;
                    case 2:
                        sort = "desc";
                        order =  "create_time";
                        break;
                    // Price alternates direction in the same way through priceSort, with
                    // "discount_price" as the order field.
                    case 3:
                        if (priceSort){
                            sort = "desc";
                            priceSort = false;
                        }else{
                            sort = "asc";
                            priceSort = true;
                        }
                        order =  "discount_price";
                        break;
                }
                // The callback is called without a null check, so setOnOtherNavListener must run
                // before any tab is picked, or this throws a NullPointerException.
                onOtherNavListener.otherListener(order, sort);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabNameTv = (TextView) tab.getCustomView().findViewById(R.id.tabNameTv);
                // Unselecting only restores the text color.
                tabNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.black28));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                // Only the price tab reacts to a second tap. It flips the direction, swaps the
                // arrow icon (icon_normal_left for "desc", icon_normal_right for "asc") and
                // reports the new order and sort. For example, with priceSort false a reselect
                // sends ("discount_price", "asc") and sets the flag back to true.
                if (tab.getPosition() == 3) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        TextView tabNameTv = view.findViewById(R.id.tabNameTv);
                        tabNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF3065));
                        ImageView imageView = view.findViewById(R.id.tabImageIv);
                        if (priceSort) {
                            sort = "desc";
                            imageView.setImageResource(R.mipmap.icon_normal_left);
                            priceSort = false;
                        } else {
                            imageView.setImageResource(R.mipmap.icon_normal_right);
                            sort = "asc";
                            priceSort = true;
                        }
                        order = "discount_price";
                        onOtherNavListener.otherListener(order, sort);
                    }
                }
            }
        });
    }

    public void setOnOtherNavListener(OnOtherNavListener onOtherNavListener){
        this.onOtherNavListener = onOtherNavListener;
    }

    public OnOtherNavListener onOtherNavListener;

    String order = "";  //排序方式
    String sort = ""; //排序升降
    /**
     * These fields are filled when a TYPE_NAV row is bound and are null before that.
     */
    public TextView tv_recommend_search, tv_sale_num_search, tvNewGoods, tv_price_search;

}
