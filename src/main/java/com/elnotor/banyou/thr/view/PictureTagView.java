/*
 * Shows a goods tag on either the left or the right side, with a store icon, store name and goods
 * name, or a hint when no goods is bound. The constructor inflates the layout, caches the child
 * views and applies the direction, and tapping the animation view flips it. Visibility is
 * recomputed from two pieces of state, the direction and whether the goods id is empty, and only
 * the current side's views are made visible. inputSetTag binds one goods bean to both sides.
 */
package com.elnotor.banyou.thr.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.elnotor.banyou.R;
import com.elnotor.banyou.utils.GlideUtil;
import com.star.baselibrary.base.PrefsHelper;
import com.star.baselibrary.entity.SearchShopBean;
import com.star.baselibrary.util.intface.ObserverManager;

/**
 * 商品标签布局
 */

public class PictureTagView extends RelativeLayout implements View.OnClickListener {

    private static final int ViewHeight = 50;
    private static final int ViewWidth = 80;
    private Context context;
    private View layoutInflater;
    private Direction direction = Direction.Right;
    private ImageView imgStoreLeftIcon;
    private ImageView imgStoreRightIcon;
    private TextView tvStoreLeftName;
    private TextView tvStoreRightName;
    private ConstraintLayout layoutLeft;
    private ConstraintLayout layoutRight;
    private TextView tvRightGoodsName;
    private TextView tvLeftGoodsName;
    private TextView tvLeftHint;
    private TextView tvRightHint;
    private View viewLeftLine;
    private View viewRightLine;
    private PrefsHelper oPrefsHelper;
    //商品id
    private String goodsID = "";
    private LottieAnimationView lvLottieAnimation;
    private ClickListener.CheckInterface checkInterface;

    /**
     * Maps Left to 0 and Right to 1.
     */
    public int getDirection() {
        return direction == Direction.Left ? 0 : 1;
    }
    /**
     * Starts as an empty bean so setClick can run before any goods is bound; inputSetTag replaces
     * it.
     */
    public SearchShopBean.ListBean goodsBean = new SearchShopBean.ListBean();
    /**
     * Expects a SearchShopBean.ListBean, otherwise the cast throws ClassCastException. Both sides
     * get the same image and names, so a later flip shows the same goods without rebinding; the
     * hint is shown only if the id text is empty.
     */
    public void inputSetTag(Object postTagBean) {
        goodsBean = (SearchShopBean.ListBean) postTagBean;
        goodsID = goodsBean.getGoods_id() + "";
        hintVisible(TextUtils.isEmpty(goodsID));
        GlideUtil.getInstance().loadRoundImage(context, goodsBean.getSku_image(), imgStoreLeftIcon,3);
        tvStoreLeftName.setText(goodsBean.getSite_name());
        tvLeftGoodsName.setText(goodsBean.getSku_name());
        GlideUtil.getInstance().loadRoundImage(context, goodsBean.getSku_image(), imgStoreRightIcon,3);
        tvStoreRightName.setText(goodsBean.getSite_name());
        tvRightGoodsName.setText(goodsBean.getSku_name());
        // A new local PrefsHelper from the view's own context is used here, not the field created
        // in the constructor.
        PrefsHelper oPrefsHelper = new PrefsHelper(this.getContext());

        oPrefsHelper.haveNullTag(0);
    }

    /**
     * Shows the hint when data is non-empty; for example setStatus(Normal) passes "Normal", so the
     * hint appears and the current side's goods details hide.
     */
    private void inputTag(String data) {
        hintVisible(!TextUtils.isEmpty(data));
    }

    /**
     * initViews must run first because every visibility call dereferences the cached child views;
     * init then applies the direction again.
     */
    public PictureTagView(Context context, Direction direction) {
        super(context);
        this.context = context;
        this.direction = direction;
        oPrefsHelper = new PrefsHelper(context);
        initViews();
        init();
    }

    @Override
    public void onClick(View view) {
        // Only taps on the animation view are handled: the direction flips and visibility is
        // recomputed for the new side.
        switch (view.getId()) {
            case R.id.lv_lottie_animation:
                if (direction == Direction.Left) {
                    direction = Direction.Right;
                } else {
                    direction = Direction.Left;
                }
                directionChange();
                break;
        }
    }

    protected void initViews() {
        layoutInflater = LayoutInflater.from(context).inflate(R.layout.picturetagview, this, true);
        imgStoreLeftIcon = findViewById(R.id.img_store_left_icon);
        imgStoreRightIcon = findViewById(R.id.img_store_right_icon);
        tvStoreLeftName = findViewById(R.id.tv_store_left_name);
        tvStoreRightName = findViewById(R.id.tv_store_right_name);
        layoutLeft = findViewById(R.id.layoutLeft);
        layoutRight = findViewById(R.id.layoutRight);
        tvRightGoodsName = findViewById(R.id.tv_right_goods_name);
        tvLeftGoodsName = findViewById(R.id.tv_left_goods_name);
        tvLeftHint = findViewById(R.id.tv_left_hint);
        tvRightHint = findViewById(R.id.tv_right_hint);
        viewLeftLine = findViewById(R.id.view_left_line);
        viewRightLine = findViewById(R.id.view_right_line);
        lvLottieAnimation = findViewById(R.id.lv_lottie_animation);

        directionChange();

        lvLottieAnimation.setOnClickListener(this);
    }

    protected void init() {
        directionChange();
    }

    public String getGoodIds() {
        return goodsID;
    }

    public void setStatus(Status status) {
        switch (status) {
            case Normal:
                inputTag("Normal");
                break;
            case Edit:
                break;
        }
    }

    /**
     * Publishes the bound goods id with event code 1025 and no payload to observers registered
     * with ObserverManager.
     */
    public void setClick() {
        ObserverManager.getInstance().notifyObserver(1025, goodsBean.getGoods_id() + "", null);
    }

    /**
     * Both directions lead to updateUiVisible(true). hintVisible must come after it, because
     * updateUiVisible turns the current side's details on and hintVisible turns them off again
     * when no goods id is set.
     */
    private void directionChange() {
        switch (direction) {
            case Right:
            case Left:
                updateUiVisible(true);
                break;
            default:
                updateUiVisible(false);
                break;
        }
        hintVisible(TextUtils.isEmpty(goodsID));
    }


    /**
     * The left layout and line show only for Left, the right ones only for Right, and visible
     * false hides all four.
     */
    private void updateUiVisible(boolean visible) {
        layoutLeft.setVisibility((direction == Direction.Left && visible) ? View.VISIBLE : View.GONE);
        viewLeftLine.setVisibility((direction == Direction.Left && visible) ? View.VISIBLE : View.GONE);
        layoutRight.setVisibility((direction == Direction.Right && visible) ? View.VISIBLE : View.GONE);
        viewRightLine.setVisibility((direction == Direction.Right && visible) ? View.VISIBLE : View.GONE);
        updateUiChildViewVisible(true);
    }

    /**
     * Hint and goods details are mutually exclusive on the current side. Example: direction Left
     * with hintVisible true gives tvLeftHint VISIBLE, the left icon and names GONE, and every
     * right view GONE.
     */
    private void hintVisible(boolean hintVisible) {
        updateUiChildViewVisible(!hintVisible);
        tvRightHint.setVisibility((direction == Direction.Right && hintVisible) ? View.VISIBLE : View.GONE);
        tvLeftHint.setVisibility((direction == Direction.Left && hintVisible) ? View.VISIBLE : View.GONE);
    }

    private void updateUiChildViewVisible(boolean visible) {
        tvStoreRightName.setVisibility((direction == Direction.Right && visible) ? View.VISIBLE : View.GONE);
        tvRightGoodsName.setVisibility((direction == Direction.Right && visible) ? View.VISIBLE : View.GONE);
        imgStoreRightIcon.setVisibility((direction == Direction.Right && visible) ? View.VISIBLE : View.GONE);
        tvStoreLeftName.setVisibility((direction == Direction.Left && visible) ? View.VISIBLE : View.GONE);
        tvLeftGoodsName.setVisibility((direction == Direction.Left && visible) ? View.VISIBLE : View.GONE);
        imgStoreLeftIcon.setVisibility((direction == Direction.Left && visible) ? View.VISIBLE : View.GONE);

    }

    public void setCheckInterface(ClickListener.CheckInterface listener) {
        this.checkInterface = listener;
    }

    /**
     * Runs on every layout pass, so the parent is asked again each time the view is laid out.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //使父控件不要拦截子控件的触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    public static int getViewHeight() {
        return ViewHeight;
    }

    public static int getViewWidth() {
        return ViewWidth;
    }

    public enum Direction {
        Left,
        Right
    }

    public enum Status {
        Normal,
        Edit
    }
}
