/*
 * Provides a bottom panel for live face beautification: eight SeekBars set smoothing, whitening
 * and face-shape levels, and a horizontal list picks a filter, with each change forwarded to an
 * OnFUControlListener. Each level lives in the static NewBeautyParameterModel, keyed by its
 * SeekBar's view id, and a progress value maps to a level by dividing by 100. The constructor
 * seeds the model from SharedPreUtil, and onFinishInflate copies those values onto the bars. User
 * drags write the model first and then push it. The beauty switch, the reset dialog and onReset
 * all bring the bars, the model and the filter selection back to fixed defaults together.
 */
package com.elnotor.banyou.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elnotor.banyou.R;
import com.elnotor.banyou.utils.NewBeautyParameterModel;
import com.elnotor.banyou.utils.SharedPreUtil;
import com.elnotor.banyou.view.new_view.MyToast;
import com.faceunity.OnFUControlListener;
import com.faceunity.entity.Filter;
import com.faceunity.utils.FilterEnum;
import com.star.baselibrary.util.SizeUtils;

import java.util.List;

/**
 * A FrameLayout that inflates layout_beauty_control1 into itself and drives the filter adapter
 * through fields shared with it.
 */
public class BeautyControl2View extends FrameLayout {

    /**
     * Index of the selected filter within the list that mFilterTypeSelect picks; the adapter reads
     * and writes it.
     */
    private int mFilterPositionSelect = 0;
    /**
     * Filter type of the selection (0 or 1, as mapped in getItems); a row is highlighted only when
     * both this and the position match.
     */
    private int mFilterTypeSelect = 1;
    /**
     * True while the beauty switch is off; filter taps are then refused with a toast.
     */
    private boolean isCheck = false;
    private RadioGroup mBottomCheckGroup;//顶部选择
    private ConstraintLayout mSkinBeautySelect;//美肤界面
    private ConstraintLayout mFaceShapeEnhance;//增强界面
    private RecyclerView mFilterRecyclerView;//滤镜界面

    private ValueAnimator mBottomLayoutAnimator;//底部动画
    private FilterRecyclerAdapter mFilterRecyclerAdapter;
    private TextView mResetTv;


    /**
     * Receives every level and filter change; while it is null, changes are still stored in
     * NewBeautyParameterModel but reach no one.
     */
    private OnFUControlListener mOnFUControlListener;
    private ToggleButton mBeautySwitch;

    /**
     * Only stores the listener; current model values are not replayed, so the listener hears a
     * level only on its next change or reset.
     */
    public void setOnFUControlListener(@NonNull OnFUControlListener mOnFUControlListener) {
        this.mOnFUControlListener = mOnFUControlListener;
    }

    /**
     * Filters of type 0, returned by getItems for type 0 and for any unknown type.
     */
    private List<Filter> mFilters;
    private List<Filter> mBeautyFilters; //滤镜集合
    private OnBottomAnimatorChangeListener mOnBottomAnimatorChangeListener;//动画监听
    private TextView tv_beauty;
    private TextView more;
    private ImageView img_cancel;
    private LinearLayout ll_cancel;
    private RelativeLayout meiyang;
    private int WhoHeight=0;
    public BeautyControl2View(Context context) {
        this(context, null);
    }

    public BeautyControl2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    Context mContext;

    /**
     * Type 1 shows only the filter list, type 2 only the meiyang block, and both also hide
     * img_cancel; any other type shows both and leaves img_cancel as it was.
     */
    public void setWhoGone(int type) {
        switch (type){
            case 1:
             mFilterRecyclerView.setVisibility(View.VISIBLE);
             meiyang.setVisibility(View.GONE);
             img_cancel.setVisibility(View.GONE);
             break;
            case 2:
                mFilterRecyclerView.setVisibility(View.GONE);
                meiyang.setVisibility(View.VISIBLE);
                img_cancel.setVisibility(View.GONE);
                break;
            default:
                mFilterRecyclerView.setVisibility(View.VISIBLE);
                meiyang.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The filter lists are loaded before the layout is inflated and before the adapter is created,
     * because the adapter's item count reads them.
     */
    public BeautyControl2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        //防止触摸穿透
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mBeautyFilters = FilterEnum.getFiltersByFilterType(1);
        mFilters = FilterEnum.getFiltersByFilterType(0);
        // Inflates with this view as parent, so the findViewById calls in initView search the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_beauty_control1, this);
        initView();
    }

    /**
     * Order matters: initViewTopRadio fetches mResetTv used below, and its listeners call
     * mFilterRecyclerAdapter only when clicked, after initViewFilterRecycler has created it.
     * initData runs last, once the bars exist.
     */
    private void initView() {
        initViewTopRadio();//顶部选择

        initViewSkinBeauty();//美肤
        initViewenhance();//增强

        initViewFilterRecycler();//滤镜

        initData();
        // Asks for confirmation before resetting; only the positive button changes any value.
        mResetTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonDialog mDialog = new CommonDialog(mContext);
                // The bars are set to 50 and then onReset sets them to their defaults and updates
                // the model; setProgress from code reports fromUser as false, so these calls write
                // nothing into the model.
                mDialog.setPositiveButton(v1 -> {
                    mBeautyMeiBaiSeekBar.setProgress(50);
                    mBeautyBoxBlurSeekBar.setProgress(50);
                    mBeautyThingningSeekBar.setProgress(50);
                    mBeautyEnlargeSeekBar.setProgress(50);
                    mBeautyRuddySeekBar.setProgress(50);
                    mBeautyintensitychinSeekBar.setProgress(50);
                    mBeautyForeHeadSeekBar.setProgress(50);
                    mBeautyintensityNoseSeekBar.setProgress(50);
                    onReset();
                    mDialog.dismiss();
                }).setNegativeButton(v1 -> {mDialog.dismiss();});
                mDialog.show();
                mDialog.mTvTips.setText("清除该调节项，还原到系统默认值？");
                mDialog.mTxtSure.setText("确定");
            }
        });



    }

    /**
     * Seeds the model from saved preferences; a stored 0 counts as unset and is replaced by a
     * default, e.g. a missing "beauty_white" gives 0.6 and a stored 0.45 stays 0.45. The defaults
     * match the ones in onReset.
     */
    private void initData(){
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_white,SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_white")==0?0.6f:SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_white"));
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_buffing,SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_blur")==0?0.6f:SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_blur"));
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_thin_face,SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_thin_face")==0?0.6f:SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_thin_face"));
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_big_eye,SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_big_eye")==0?0.3f:SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_big_eye"));
        NewBeautyParameterModel.setValueByLive(R.id.beauty_ruddy_seek_bar_new,SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_ruddy")==0?0.3f:SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_ruddy"));
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_chin_seek_bar,SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_chin")==0?0.5f:SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_chin"));
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_forehead_seek_bar,SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_forehead")==0?0.5f:SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_forehead"));
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_nose_seek_bar,SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_nose")==0?0.2f:SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_nose"));
    }


    /**
     * Wires the four skin bars; each bar's view id is both the model key and the selector in
     * onChangeFaceBeautyLevel.
     */
    private void initViewSkinBeauty() {
        mSkinBeautySelect = findViewById(R.id.skin_beauty_select_block_new);

        mBeautyMeiBaiSeekBar = findViewById(R.id.beauty_box_white);
        mBeautyBoxBlurSeekBar = findViewById(R.id.beauty_box_buffing);
        mBeautyThingningSeekBar = findViewById(R.id.beauty_box_thin_face);
        mBeautyEnlargeSeekBar = findViewById(R.id.beauty_box_big_eye);

        mBeautyMeiBaiSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @RequiresApi(api = 26)
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignores programmatic changes, so setProgress calls in reset and restore code do
                // not overwrite the model with a rounded value.
                if (!fromUser) return;
                // Level = (progress - min) / 100; with min 0, progress 45 gives 0.45. getMin needs
                // API 26, hence the annotation.
                NewBeautyParameterModel.setValueByLive(R.id.beauty_box_white, (progress - seekBar.getMin()) * 1.0f / 100);
                onChangeFaceBeautyLevel(R.id.beauty_box_white);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mBeautyBoxBlurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @RequiresApi(api = 26)
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                NewBeautyParameterModel.setValueByLive(R.id.beauty_box_buffing, (progress - seekBar.getMin()) * 1.0f / 100);
                onChangeFaceBeautyLevel(R.id.beauty_box_buffing);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBeautyThingningSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @RequiresApi(api = 26)
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                NewBeautyParameterModel.setValueByLive(R.id.beauty_box_thin_face, (progress - seekBar.getMin()) * 1.0f / 100);
                onChangeFaceBeautyLevel(R.id.beauty_box_thin_face);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBeautyEnlargeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @RequiresApi(api = 26)
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                NewBeautyParameterModel.setValueByLive(R.id.beauty_box_big_eye, (progress - seekBar.getMin()) * 1.0f / 100);
                onChangeFaceBeautyLevel(R.id.beauty_box_big_eye);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Same pattern as initViewSkinBeauty for the four enhance bars: drag, store the level under
     * the bar id, then push it.
     */
    private void initViewenhance() {
        mFaceShapeEnhance = findViewById(R.id.face_shape_enhance_new);
        mBeautyRuddySeekBar = findViewById(R.id.beauty_ruddy_seek_bar_new);
        mBeautyintensitychinSeekBar = findViewById(R.id.beauty_box_chin_seek_bar);
        mBeautyForeHeadSeekBar = findViewById(R.id.beauty_box_forehead_seek_bar);
        mBeautyintensityNoseSeekBar = findViewById(R.id.beauty_box_nose_seek_bar);

        mBeautyRuddySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @RequiresApi(api = 26)
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                NewBeautyParameterModel.setValueByLive(R.id.beauty_ruddy_seek_bar_new, (progress - seekBar.getMin()) * 1.0f / 100);
                onChangeFaceBeautyLevel(R.id.beauty_ruddy_seek_bar_new);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mBeautyintensitychinSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @RequiresApi(api = 26)
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                NewBeautyParameterModel.setValueByLive(R.id.beauty_box_chin_seek_bar, (progress - seekBar.getMin()) * 1.0f / 100);
                onChangeFaceBeautyLevel(R.id.beauty_box_chin_seek_bar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mBeautyForeHeadSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @RequiresApi(api = 26)
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                NewBeautyParameterModel.setValueByLive(R.id.beauty_box_forehead_seek_bar, (progress - seekBar.getMin()) * 1.0f / 100);
                onChangeFaceBeautyLevel(R.id.beauty_box_forehead_seek_bar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mBeautyintensityNoseSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @RequiresApi(api = 26)
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                NewBeautyParameterModel.setValueByLive(R.id.beauty_box_nose_seek_bar, (progress - seekBar.getMin()) * 1.0f / 100);
                onChangeFaceBeautyLevel(R.id.beauty_box_nose_seek_bar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * 恢复默认
     */
    final void onReset() {

        // Progress values equal the model defaults times 100, e.g. 0.6 gives 60 and 0.2 gives 20.
        mBeautyMeiBaiSeekBar.setProgress(60);
        mBeautyBoxBlurSeekBar.setProgress(60);
        mBeautyThingningSeekBar.setProgress(60);
        mBeautyEnlargeSeekBar.setProgress(30);
        mBeautyRuddySeekBar.setProgress(30);
        mBeautyintensitychinSeekBar.setProgress(50);
        mBeautyForeHeadSeekBar.setProgress(50);
        mBeautyintensityNoseSeekBar.setProgress(20);
        // Set explicitly because the setProgress calls above are not from the user, so the bar
        // listeners skip them.
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_white, 0.6f);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_buffing, 0.6f);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_thin_face, 0.6f);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_big_eye, 0.3f);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_ruddy_seek_bar_new, 0.3f);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_chin_seek_bar, 0.5f);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_forehead_seek_bar, 0.5f);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_nose_seek_bar, 0.2f);
        // Pushes all eight restored levels to the listener; this does nothing while no listener is
        // set.
        updateViewSkinBeauty();
        updateViewFaceShape();
        // Selects the first filter of the list the adapter shows now; this needs that list to be
        // non-empty.
        mFilterRecyclerAdapter.onReset(0);
    }


    /**
     * Sets up the header: the expand animation, the "more" and cancel toggles, and the beauty
     * on/off switch.
     */
    private void initViewTopRadio() {
        tv_beauty = findViewById(R.id.tv_beauty);
        more = findViewById(R.id.more);
        img_cancel = findViewById(R.id.img_camcel);
        ll_cancel = findViewById(R.id.ll_cancel);
        mBeautySwitch = findViewById(R.id.beauty_switch);
        mResetTv = findViewById(R.id.reset_tv);
        // Starts at construction, growing the panel from 49dp to 200dp; frames before layout
        // params exist are skipped.
        changeBottomLayoutAnimator(SizeUtils.dp2px(49.0f),SizeUtils.dp2px(200.0f));

        // Enters the full-settings view: the filter list is hidden and the enhance block shown in
        // its place.
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_beauty.setText("全部设置");
                tv_beauty.setTextColor(Color.parseColor("#282828"));
                tv_beauty.setTextSize(14);
                more.setVisibility(View.GONE);
                ll_cancel.setVisibility(View.VISIBLE);
                mFilterRecyclerView.setVisibility(View.GONE);
                mFaceShapeEnhance.setVisibility(View.VISIBLE);
            }
        });

        // Leaves the full-settings view and switches the adapter to filter type 1, which also
        // rebinds the list.
        ll_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_beauty.setText("美颜");
                tv_beauty.setTextColor(Color.parseColor("#282828"));
                tv_beauty.setTextSize(14);
                more.setVisibility(View.VISIBLE);
                ll_cancel.setVisibility(View.GONE);
                mFilterRecyclerView.setVisibility(View.VISIBLE);
                mFaceShapeEnhance.setVisibility(View.GONE);
                mFilterRecyclerAdapter.setFilterType(1);
            }
        });
        // Checked before the listener is attached, so this initial state fires no callback.
        mBeautySwitch.setChecked(true);
        mBeautySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Inverted on purpose: switching off makes isCheck true, which disables the bars and
            // blocks filter taps.
            isCheck = !isChecked;
            enable(isCheck);
            mFilterRecyclerAdapter.setCheck(isCheck);
            // Turning beauty off restores the defaults; turning it back on only re-enables the
            // controls and leaves the levels at those defaults.
            if (!isChecked) {
                onReset();
            }
        });
    }

    /**
     * A true argument disables all eight bars and false enables them; filter taps are gated
     * separately through isCheck.
     */
    private void enable(boolean isDis) {
        if (isDis) {
            mBeautyMeiBaiSeekBar.setEnabled(false);
            mBeautyBoxBlurSeekBar.setEnabled(false);
            mBeautyThingningSeekBar.setEnabled(false);
            mBeautyEnlargeSeekBar.setEnabled(false);
            mBeautyRuddySeekBar.setEnabled(false);
            mBeautyintensitychinSeekBar.setEnabled(false);
            mBeautyForeHeadSeekBar.setEnabled(false);
            mBeautyintensityNoseSeekBar.setEnabled(false);
        } else {
            mBeautyMeiBaiSeekBar.setEnabled(true);
            mBeautyBoxBlurSeekBar.setEnabled(true);
            mBeautyThingningSeekBar.setEnabled(true);
            mBeautyEnlargeSeekBar.setEnabled(true);
            mBeautyRuddySeekBar.setEnabled(true);
            mBeautyintensitychinSeekBar.setEnabled(true);
            mBeautyForeHeadSeekBar.setEnabled(true);
            mBeautyintensityNoseSeekBar.setEnabled(true);
        }
    }


    /**
     * Each bar's progress divided by 100 is its level, and its view id keys both
     * NewBeautyParameterModel and onChangeFaceBeautyLevel.
     */
    SeekBar mBeautyMeiBaiSeekBar, mBeautyBoxBlurSeekBar, mBeautyThingningSeekBar, mBeautyEnlargeSeekBar;
    SeekBar mBeautyRuddySeekBar, mBeautyintensitychinSeekBar, mBeautyForeHeadSeekBar, mBeautyintensityNoseSeekBar;


    /**
     * The adapter's filterType starts at Java's default 0, so the list shows the type-0 filters
     * until setFilterType is called.
     */
    private void initViewFilterRecycler() {
        meiyang = findViewById(R.id.meiyang);
        mFilterRecyclerView = findViewById(R.id.filter_recycle_view);
        // Horizontal row; with change animations off, a notifyDataSetChanged after a tap redraws
        // rows in place without a cross-fade.
        mFilterRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFilterRecyclerAdapter = new FilterRecyclerAdapter();
        mFilterRecyclerView.setAdapter(mFilterRecyclerAdapter);
        ((SimpleItemAnimator) mFilterRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


    }


    /**
     * 改变高度动画
     */
    private void changeBottomLayoutAnimator(int startHeight, int endHeight) {
        // end() jumps the running animation to its final height, so the new one starts from a
        // settled size.
        if (mBottomLayoutAnimator != null && mBottomLayoutAnimator.isRunning()) {
            mBottomLayoutAnimator.end();
        }
        // Animates the view's own height in pixels over 150 ms; the start and end values come from
        // the caller.
        mBottomLayoutAnimator = ValueAnimator.ofInt(startHeight, endHeight).setDuration(150);
        mBottomLayoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int integer = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // Before the view is attached to a parent it has no layout params, so these frames
                // are skipped.
                if (layoutParams == null) return;
                layoutParams.height = integer;
                setLayoutParams(layoutParams);
                if (mOnBottomAnimatorChangeListener != null) {
                    // Fraction of the way from start to end, e.g. start 100, end 400, height 250
                    // gives 0.5.
                    float value = (integer - startHeight) * 1.0f / (endHeight - startHeight);
                    // Growing reports the fraction as-is (0 to 1); shrinking reports 1 minus it,
                    // e.g. 400 to 100 at height 325 gives 1 - 0.25 = 0.75, so the rate falls
                    // toward 0.
                    mOnBottomAnimatorChangeListener.onBottomAnimatorChangeListener(startHeight > endHeight ? 1 - value : value);
                }
            }
        });
        mBottomLayoutAnimator.start();
    }


    /**
     * Runs once inflation is finished: it copies stored levels onto the bars, using the same
     * zero-means-default rule as initData, and then pushes the levels and the current filter. The
     * pushes reach the listener only if one is already set.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        //美肤
        mBeautyMeiBaiSeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_white")==0?0.6f:SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_white")) * 100));
        // Level times 100 is cast to int, which truncates toward zero; 0.6 gives progress 60.
        mBeautyBoxBlurSeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_blur")==0?0.6f:SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_blur"))* 100));
        mBeautyThingningSeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_thin_face")==0?0.6f:SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_thin_face"))* 100));
        mBeautyEnlargeSeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_big_eye")==0?0.3f:SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_big_eye"))* 100));

        //增强
        mBeautyRuddySeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_ruddy")==0?0.3f:SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_ruddy")) * 100));
        mBeautyintensitychinSeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_chin")==0?0.5f:SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_chin")) * 100));
        mBeautyForeHeadSeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_forehead")==0?0.5f:SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_forehead")) * 100));
        mBeautyintensityNoseSeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_nose")==0?0.2f:SharedPreUtil.getInsatance().getFloat(getContext(),
                "beauty_nose")) * 100));

        // Re-sends what the model holds rather than the bar positions; both agree because initData
        // used the same values.
        updateViewSkinBeauty();
        updateViewFaceShape();
        updateViewFilterRecycler();
    }

    /**
     * Marks the model's current filter as selected in the adapter; it does not rebind rows that
     * are already shown.
     */
    private void updateViewFilterRecycler() {
        mFilterRecyclerAdapter.setFilter(NewBeautyParameterModel.sFilterName);
    }

    /**
     * Pushes the four skin levels from the model; updateViewFaceShape does the same for the four
     * enhance levels.
     */
    private void updateViewSkinBeauty() {
        onChangeFaceBeautyLevel(R.id.beauty_box_white);
        onChangeFaceBeautyLevel(R.id.beauty_box_buffing);
        onChangeFaceBeautyLevel(R.id.beauty_box_thin_face);
        onChangeFaceBeautyLevel(R.id.beauty_box_big_eye);


    }

    private void updateViewFaceShape() {
        onChangeFaceBeautyLevel(R.id.beauty_ruddy_seek_bar_new);
        onChangeFaceBeautyLevel(R.id.beauty_box_chin_seek_bar);
        onChangeFaceBeautyLevel(R.id.beauty_box_forehead_seek_bar);
        onChangeFaceBeautyLevel(R.id.beauty_box_nose_seek_bar);

    }

    /**
     * Looks up the model value stored under the given bar id and calls the matching listener
     * method; an id with no branch is ignored.
     */
    private void onChangeFaceBeautyLevel(int id) {
        // -1 is ignored outright; a null listener makes the call a no-op.
        if (id == -1) return;
        if (mOnFUControlListener == null) return;
        if (id == R.id.beauty_box_white) {
            mOnFUControlListener.onColorLevelSelected(NewBeautyParameterModel.getValueByLive(id));
        } else if (id == R.id.beauty_box_buffing) {
            mOnFUControlListener.onBlurLevelSelected(NewBeautyParameterModel.getValueByLive(id));
        } else if (id == R.id.beauty_box_thin_face) {
            mOnFUControlListener.onCheekThinningSelected(NewBeautyParameterModel.getValueByLive(id));
        } else if (id == R.id.beauty_box_big_eye) {
            mOnFUControlListener.onEyeEnlargeSelected(NewBeautyParameterModel.getValueByLive(id));
        } else if (id == R.id.beauty_ruddy_seek_bar_new) {
            float value = NewBeautyParameterModel.getValueByLive(id);
            Log.d("dev","value="+value);
            mOnFUControlListener.onRedLevelSelected(value);
        } else if (id == R.id.beauty_box_chin_seek_bar) {
            mOnFUControlListener.onIntensityChinSelected(NewBeautyParameterModel.getValueByLive(id));
        } else if (id == R.id.beauty_box_forehead_seek_bar) {
            mOnFUControlListener.onIntensityForeheadSelected(NewBeautyParameterModel.getValueByLive(id));
        } else if (id == R.id.beauty_box_nose_seek_bar) {
            mOnFUControlListener.onIntensityNoseSelected(NewBeautyParameterModel.getValueByLive(id));
        }
    }


    /**
     * For a name with no entry the level defaults to 1.0. Either way the value is written back and
     * sent to the listener, so a lookup also applies the level.
     */
    public float getFilterLevel(String filterName) {
        Float value = NewBeautyParameterModel.sFilterLevel.get("FilterLevel_" + filterName);
        if (value == null) {
            value = 1f;
        }
        setFilterLevel(filterName, value);
        return value;
    }

    /**
     * Rows show the list chosen by filterType; the selection lives in the outer fields, so it
     * survives switching lists and is highlighted only in its own list.
     */
    class FilterRecyclerAdapter extends RecyclerView.Adapter<FilterRecyclerAdapter.HomeRecyclerHolder> {
        /**
         * Which list (0 or 1) the rows show; it is changed through setFilterType.
         */
        int filterType;

        /**
         * Selects the given position in the shown list and rebinds; the model's filter name is
         * updated only when a listener is set.
         */
        public void onReset(int position) {
            mFilterPositionSelect = position;
            mFilterTypeSelect = filterType;

            notifyDataSetChanged();
            if (mOnFUControlListener != null) {
                NewBeautyParameterModel.sFilterName = getItems(filterType).get(mFilterPositionSelect);
                mOnFUControlListener.onFilterNameSelected(NewBeautyParameterModel.sFilterName);
            }
        }

        /**
         * Writes the outer isCheck that row clicks read; the switch listener already assigns it
         * before calling this.
         */
        public void setCheck(boolean ischeck) {
            isCheck = ischeck;
        }

        class HomeRecyclerHolder extends RecyclerView.ViewHolder {

            ImageView filterImg;
            TextView filterName;

            public HomeRecyclerHolder(View itemView) {
                super(itemView);
                filterImg = itemView.findViewById(R.id.control_recycler_img);
                filterName = itemView.findViewById(R.id.control_recycler_text);
            }
        }

        @Override
        public HomeRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HomeRecyclerHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_beauty_control_recycler, parent, false));
        }

        /**
         * Binding marks the row that matches both the selected position and the selected type; all
         * other rows get their plain background and text color.
         */
        @Override
        public void onBindViewHolder(@NonNull HomeRecyclerHolder holder, int position) {
            List<Filter> items = getItems(filterType);
            holder.filterImg.setImageResource(items.get(position).resId());
            holder.filterName.setText(items.get(position).description());

            if (mFilterPositionSelect == position && filterType == mFilterTypeSelect) {
                holder.filterImg.setBackgroundResource(R.drawable.control_filter_select);
                holder.filterName.setTextColor(getResources().getColor(R.color.red_FF2D52));
            } else {
                holder.filterImg.setBackgroundResource(0);
                holder.filterName.setTextColor(getResources().getColor(R.color.text_normal_color));
            }

            // The click uses the position and list captured at bind time; this holds because every
            // selection change rebinds all rows.
            holder.itemView.setOnClickListener(v -> {
                if (isCheck) {
                    MyToast.INSTANCE.show(holder.itemView.getContext(),"请打开美颜按钮");
                } else {
                    // Records both position and type so the same index in the other list is not
                    // highlighted.
                    mFilterPositionSelect = position;
                    mFilterTypeSelect = filterType;

                    // Rebinds every row so the old highlight clears and the new one appears.
                    notifyDataSetChanged();
                    if (mOnFUControlListener != null) {
                        NewBeautyParameterModel.sFilterName = items.get(mFilterPositionSelect);
                        mOnFUControlListener.onFilterNameSelected(NewBeautyParameterModel.sFilterName);
                    }
                }
            });
        }

        /**
         * Follows the list for the current filterType, so setFilterType must be followed by a
         * rebind, which it does.
         */
        @Override
        public int getItemCount() {
            return getItems(filterType).size();
        }

        /**
         * Changing the type swaps the whole list, hence the full rebind.
         */
        public void setFilterType(int filterType) {
            this.filterType = filterType;
            notifyDataSetChanged();
        }

        /**
         * 设置滤镜强度
         */
        public void setFilterLevels(float level) {
            // Applies to the selected filter, found through mFilterTypeSelect, which may differ
            // from the list shown; needs a valid selection index.
            setFilterLevel(getItems(mFilterTypeSelect).get(mFilterPositionSelect).filterName(), level);
        }

        /**
         * indexOf gives -1 when the filter is not in its type's list, and then no row is
         * highlighted.
         */
        public void setFilter(Filter filter) {
            mFilterTypeSelect = filter.filterType();
            mFilterPositionSelect = getItems(mFilterTypeSelect).indexOf(filter);
        }

        /**
         * Type 0 maps to mFilters and 1 to mBeautyFilters; any other value also gives mFilters.
         */
        public List<Filter> getItems(int filterType) {
            switch (filterType) {
                case 0:
                    return mFilters;
                case 1:
                    return mBeautyFilters;
                default:
                    return mFilters;
            }
        }
    }

    /**
     * Stores the level under "FilterLevel_" plus the name even without a listener, so
     * getFilterLevel finds it later.
     */
    public void setFilterLevel(String filterName, float level) {
        NewBeautyParameterModel.sFilterLevel.put("FilterLevel_" + filterName, level);
        if (mOnFUControlListener != null) {
            mOnFUControlListener.onFilterLevelSelected(level);
        }
    }


    /**
     * Notified on each height frame with how far the panel is expanded: 0 for collapsed, 1 for
     * fully expanded.
     */
    public interface OnBottomAnimatorChangeListener {

        void onBottomAnimatorChangeListener(float showRate);
    }

}
