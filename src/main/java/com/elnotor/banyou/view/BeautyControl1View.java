/*
 * A bottom control panel for live face beautification: eight seek bars for skin and face-shape
 * levels, an on/off switch, a reset action and a horizontal list of filters, whose choices are
 * forwarded to an OnFUControlListener. Each level is kept in NewBeautyParameterModel keyed by its
 * seek bar's view id, as a fraction equal to progress divided by 100. onChangeFaceBeautyLevel
 * reads that fraction back and routes it to the matching listener callback. Stored preferences
 * seed the model in initData and the bar positions in onFinishInflate, and a fixed default
 * replaces any stored value that reads 0. The inner adapter and the outer view share the selected
 * filter type and position, while the switch state decides whether bars are enabled and whether
 * filter taps are accepted.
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
 * The view consumes its own touches, inflates its layout into itself and wires every control in
 * the constructor, so the child views and listeners exist as soon as construction returns.
 */
@SuppressWarnings({"ALL", "AlibabaClassNamingShouldBeCamel"})
public class BeautyControl1View extends FrameLayout {
    
    // Index of the highlighted filter within the list named by mFilterTypeSelect; the adapter
    // reads and writes it directly.
    private int mFilterPositionSelect = 0;

    // List type of the current filter selection, where 1 picks mBeautyFilters and any other value
    // mFilters through getItems. It starts at 1 while the adapter shows type 0, so no row is
    // highlighted until one of the selection paths sets it to the shown type.
    private int mFilterTypeSelect = 1;

    private int WhoHeight = 0;
    private RecyclerView mFilterRecyclerView;

    // Type-0 and type-1 filters, loaded once in the constructor; getItems chooses between them.
    private List<Filter> mFilters;
    private List<Filter> mBeautyFilters;
    private FilterRecyclerAdapter mFilterRecyclerAdapter;
    private ValueAnimator mBottomLayoutAnimator;
    private ConstraintLayout mSkinBeautySelect;
    private ConstraintLayout mFaceShapeEnhance;
    
    private RadioGroup mBottomCheckGroup;
    private TextView mResetTv;
    private TextView tv_beauty, more;
    private ImageView img_cancel;
    private LinearLayout ll_cancel;
    private RelativeLayout meiyang;
    private ToggleButton mBeautySwitch;
    // Receiver of every level and filter change; while null, onChangeFaceBeautyLevel,
    // setFilterLevel and the adapter's selection paths skip forwarding.
    private OnFUControlListener mOnFUControlListener;
    // True while the beauty switch is off, because the switch listener stores the negation of the
    // checked state; filter taps are refused with a toast while it holds. It starts false because
    // the switch is checked before its listener is attached.
    private boolean isCheck = false;
    Context mContext;
    // Stores the listener only and does not replay current levels, so pushes made before this
    // call, such as those from onFinishInflate, were skipped if no listener was set then.
    public void setOnFUControlListener(@NonNull OnFUControlListener onFUControlListener) {
        mOnFUControlListener = onFUControlListener;
    }
    public BeautyControl1View(Context context) {
        this(context, null);
    }

    public BeautyControl1View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // The filter lists are loaded before initView creates the adapter that reads them, and the
    // layout is inflated before initView looks up its child views.
    public BeautyControl1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Returning true consumes any touch that reaches this view itself, so taps on empty panel
        // areas stop here instead of passing to views behind it.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mBeautyFilters = FilterEnum.getFiltersByFilterType(1);
        mFilters = FilterEnum.getFiltersByFilterType(0);
        LayoutInflater.from(mContext).inflate(R.layout.layout_beauty_control1, this);
        initView();
    }

    // Chooses which sections show: 1 shows only the filter list, 2 only the meiyang block, and any
    // other value both. Cases 1 and 2 also hide img_cancel, while the default case leaves it as it
    // was.
    public void setWhoGone(int i){
        switch (i){
            case 1:
                mFilterRecyclerView.setVisibility(VISIBLE);
                meiyang.setVisibility(GONE);
                img_cancel.setVisibility(GONE);
                break;
            case 2:
                mFilterRecyclerView.setVisibility(GONE);
                meiyang.setVisibility(VISIBLE);
                img_cancel.setVisibility(GONE);
                break;
            default:
                mFilterRecyclerView.setVisibility(VISIBLE);
                meiyang.setVisibility(VISIBLE);
                break;
        }
    }
    // Top bar first, then both seek bar groups, then the filter list, with initData last; the
    // reset handler refers to the seek bar fields, which are all assigned by the time it can run.
    private void initView() {
        initViewTopRadio();
        initViewSkinBeauty();
        initViewenhance();
        initViewFilterRecycler();
        initData();
        // Reset opens a CommonDialog; only its positive button changes any state, and the negative
        // button just dismisses it.
        mResetTv.setOnClickListener(v -> {
            CommonDialog dialog=new CommonDialog(mContext);
            // These setProgress calls are programmatic, so the listeners' fromUser guard ignores
            // them, and onReset then moves every bar again to its own default; the bars end at 60,
            // 60, 60, 30, 30, 50, 50 and 20 rather than 50.
            dialog.setPositiveButton(v1 -> {
                mBeautyMeiBaiSeekBar.setProgress(50);
                mBeautyBoxBlurSeekBar.setProgress(50);
                mBeautyThingningSeekBar.setProgress(50);
                mBeautyEnlargeSeekBar.setProgress(50);

                mBeautyRuddySeekBar.setProgress(50);
                mBeautyintensitychinSeekBar.setProgress(50);
                mBeautyForeHeadSeekBar.setProgress(50);
                mBeautyintensityNoseSeekBar.setProgress(50);
                onReset();
                dialog.dismiss();
            }).setNegativeButton(v12->dialog.dismiss());
            dialog.show();
            dialog.mTvTips.setText("清除该调节项，还原到系统默认值？");
            dialog.mTxtSure.setText("确定");
        });
    }

    // Seeds the model with each stored level before any bar is touched, treating a stored 0 as
    // unset. For example a stored 0.45 for the white level is kept, while 0 becomes 0.6. Defaults
    // are 0.6 for white, blur and thin face, 0.3 for big eye and ruddy, 0.5 for chin and forehead
    // and 0.2 for nose.
    private void initData() {
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_white,SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_white") == 0f ? 0.6f : SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_white"));
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_buffing,SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_blur") == 0f ? 0.6f : SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_blur"));
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_thin_face,SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_thin_face") == 0f ? 0.6f : SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_thin_face"));
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_big_eye,SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_big_eye") == 0f ? 0.3f :SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_big_eye"));

        NewBeautyParameterModel.setValueByLive(R.id.beauty_ruddy_seek_bar_new,SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_ruddy") == 0f ? 0.3f :SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_ruddy"));
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_chin_seek_bar, SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_chin")== 0f ? 0.5f : SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_chin"));
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_forehead_seek_bar, SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_forehead") == 0f ? 0.5f : SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_forehead"));
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_nose_seek_bar, SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_nose")== 0f ? 0.2f :SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_nose"));
    }

    /** 2.面部美化*/
    SeekBar mBeautyMeiBaiSeekBar;
    SeekBar mBeautyBoxBlurSeekBar;
    SeekBar mBeautyThingningSeekBar;
    SeekBar mBeautyEnlargeSeekBar;

    // Binds the four skin bars; each listener converts the bar position to a fraction, stores it
    // under the bar's id and pushes it out at once.
    private void initViewSkinBeauty() {
        mSkinBeautySelect = findViewById(R.id.skin_beauty_select_block_new);
        mBeautyMeiBaiSeekBar = findViewById(R.id.beauty_box_white);
        mBeautyBoxBlurSeekBar = findViewById(R.id.beauty_box_buffing);
        mBeautyThingningSeekBar = findViewById(R.id.beauty_box_thin_face);
        mBeautyEnlargeSeekBar = findViewById(R.id.beauty_box_big_eye);

        mBeautyMeiBaiSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @RequiresApi(api = 26)
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags go through; programmatic setProgress calls from reset and
                // onFinishInflate return here, so they neither touch the model nor notify the
                // listener.
                if (!fromUser) {
                    return;
                }
                // Offsets by the bar's minimum before dividing: with min 0, progress 60 gives 0.6.
                // getMin needs API 26, which is why each callback carries that annotation.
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
            @RequiresApi(api = 26)
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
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
            @RequiresApi(api = 26)
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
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
            @RequiresApi(api = 26)
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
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

    SeekBar mBeautyRuddySeekBar;
    SeekBar mBeautyintensitychinSeekBar;
    SeekBar mBeautyForeHeadSeekBar;
    SeekBar mBeautyintensityNoseSeekBar;

    // Binds the four face-shape bars; each listener follows the skin-bar pattern, storing the
    // progress fraction under its own bar id and forwarding it through onChangeFaceBeautyLevel.
    private void initViewenhance() {
        mFaceShapeEnhance = findViewById(R.id.face_shape_enhance_new);
        mBeautyRuddySeekBar = findViewById(R.id.beauty_ruddy_seek_bar_new);
        mBeautyintensitychinSeekBar = findViewById(R.id.beauty_box_chin_seek_bar);
        mBeautyForeHeadSeekBar = findViewById(R.id.beauty_box_forehead_seek_bar);
        mBeautyintensityNoseSeekBar = findViewById(R.id.beauty_box_nose_seek_bar);

        // 下巴，额头，鼻子 开始-->
        mBeautyRuddySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @RequiresApi(api = 26)
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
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
            @RequiresApi(api = 26)
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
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
            @RequiresApi(api = 26)
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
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
            @RequiresApi(api = 26)
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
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

    // Moves all eight bars to their defaults and writes the matching fractions into the model, so
    // progress 60 pairs with 0.6. The update helpers then push every level out, because the
    // programmatic setProgress calls trigger nothing. The reset dialog and switching beauty off
    // both call this.
    final void onReset() {
        mBeautyMeiBaiSeekBar.setProgress(60);
        mBeautyBoxBlurSeekBar.setProgress(60);
        mBeautyThingningSeekBar.setProgress(60);
        mBeautyEnlargeSeekBar.setProgress(30);
        mBeautyRuddySeekBar.setProgress(30);
        mBeautyintensitychinSeekBar.setProgress(50);
        mBeautyForeHeadSeekBar.setProgress(50);
        mBeautyintensityNoseSeekBar.setProgress(20);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_white, 0.6f);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_buffing, 0.6f);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_thin_face, 0.6f);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_big_eye, 0.3f);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_ruddy_seek_bar_new, 0.3f);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_chin_seek_bar, 0.5f);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_forehead_seek_bar, 0.5f);
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_nose_seek_bar, 0.2f);
        updateViewSkinBeauty();
        updateViewFaceShape();
        // Reselects position 0 of the list the adapter currently shows and sends that filter name
        // to the listener.
        mFilterRecyclerAdapter.onReset(0);
    }

    /**
     * 上部分的美颜美型各选项卡
     */
    private void initViewTopRadio() {
        // Besides binding the header views, this starts the height animation from 49 dp to 260 dp,
        // which begins during construction.
        tv_beauty = findViewById(R.id.tv_beauty);
        more = findViewById(R.id.more);
        img_cancel = findViewById(R.id.img_camcel);
        ll_cancel = findViewById(R.id.ll_cancel);
        mBeautySwitch = findViewById(R.id.beauty_switch);
        mResetTv = findViewById(R.id.reset_tv);
        //底部动画
        changeBottomLayoutAnimator(SizeUtils.dp2px(49),SizeUtils.dp2px(260));
        // Switches to the expanded view: the header text changes, the filter list hides and the
        // face-shape block shows.
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_beauty.setText("全部设置");
                tv_beauty.setTextColor(Color.parseColor("#282828"));
                tv_beauty.setTextSize(14);
                more.setVisibility(GONE);
                ll_cancel.setVisibility(VISIBLE);
                mFilterRecyclerView.setVisibility(GONE);
                mFaceShapeEnhance.setVisibility(VISIBLE);
            }
        });
        // Undoes the expanded view and switches the adapter to the type-1 list, so the filters
        // offered afterwards come from mBeautyFilters.
        ll_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_beauty.setText("美颜");
                tv_beauty.setTextColor(Color.parseColor("#282828"));
                tv_beauty.setTextSize(14);
                more.setVisibility(VISIBLE);
                ll_cancel.setVisibility(GONE);
                mFilterRecyclerView.setVisibility(VISIBLE);
                mFaceShapeEnhance.setVisibility(GONE);

                mFilterRecyclerAdapter.setFilterType(1);
            }
        });
        // Checked before the listener is attached, so this initial state does not fire it.
        mBeautySwitch.setChecked(true);
        // Turning the switch off disables all bars, blocks filter taps and resets levels and
        // filter to defaults. Turning it back on only re-enables them and leaves the current
        // values in place.
        mBeautySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.isCheck =  !isChecked;
            enable(isCheck);
            mFilterRecyclerAdapter.setCheck(isCheck);
            // The reset happens only on the off transition.
            if(!isChecked){
                onReset();
            }
        });
    }


    /** true 禁用所有调节条，false 启用*/
    private void enable(boolean enable) {
        if (enable) {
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
     * 滤镜
     */
    private void initViewFilterRecycler() {
        meiyang = findViewById(R.id.meiyang);

        // A horizontal list whose contents depend on the adapter's filterType, which starts at 0.
        mFilterRecyclerView = findViewById(R.id.filter_recycle_view);
        mFilterRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFilterRecyclerAdapter = new FilterRecyclerAdapter();
        mFilterRecyclerView.setAdapter(mFilterRecyclerAdapter);
        // The cast relies on RecyclerView's default item animator, which is a SimpleItemAnimator.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) mFilterRecyclerView.getItemAnimator();
        // 取消item刷新时的渐变闪烁效果
        simpleItemAnimator.setSupportsChangeAnimations(false);
    }

    
    // Animates this view's height from start to end pixels over 150 ms, first ending any run still
    // in progress so two animators do not write the height at once.
    private void changeBottomLayoutAnimator(int start, int end) {
        if (mBottomLayoutAnimator != null && mBottomLayoutAnimator.isRunning()) {
            mBottomLayoutAnimator.end();
        }
        mBottomLayoutAnimator = ValueAnimator.ofInt(start, end).setDuration(150);
        mBottomLayoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // Frames that arrive before the view has layout params, for example before it is
                // attached to a parent, are skipped.
                if (layoutParams == null) return;
                layoutParams.height = h;
                setLayoutParams(layoutParams);
                if (mOnBottomAnimatorChangeListener != null) {
                    // Fraction of the way from start to end: with start 100 and end 400, h 250
                    // gives 0.5. The value runs from 0 to 1 in either direction, so when start >
                    // end the listener gets 1 − fraction, falling from 1 to 0.
                    float fraction = (h - start) * 1.0f / (end - start);
                    mOnBottomAnimatorChangeListener.onBottomAnimatorChangeListener(start > end ? 1.f - fraction : fraction);
                }
            }
        });


        mBottomLayoutAnimator.start();
    }

    // Runs when this view is itself inflated from XML, after the constructor. Each bar moves to
    // its stored level times 100, with the same zero-means-default rule as initData, so 0.6 gives
    // progress 60. The int cast truncates, so 0.299 would give 29.
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 2.美肤
        mBeautyMeiBaiSeekBar.setProgress((int)((SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_white") == 0f ? 0.6f : SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_white")) * 100));
        mBeautyBoxBlurSeekBar.setProgress((int)((SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_blur") == 0f ? 0.6f : SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_blur")) * 100));
        mBeautyThingningSeekBar.setProgress((int)((SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_thin_face") == 0f ? 0.6f : SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_thin_face")) * 100));
        mBeautyEnlargeSeekBar.setProgress((int)((SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_big_eye") == 0f ? 0.3f : SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_big_eye")) * 100));

        // 3.美型
        mBeautyRuddySeekBar.setProgress((int)((SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_ruddy") == 0f ? 0.3f : SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_ruddy")) * 100));
        mBeautyintensitychinSeekBar.setProgress((int)((SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_chin")== 0f ? 0.5f : SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_chin")) * 100));
        mBeautyForeHeadSeekBar.setProgress((int)((SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_forehead")  == 0f ? 0.5f : SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_forehead")) * 100));
        mBeautyintensityNoseSeekBar.setProgress((int)((SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_nose")== 0f ? 0.2f : SharedPreUtil.getInsatance().getFloat(getContext(),"beauty_nose")) * 100));


        // Pushes all eight model levels through onChangeFaceBeautyLevel, then aligns the adapter's
        // selection with NewBeautyParameterModel.sFilterName.
        updateViewSkinBeauty();
        updateViewFaceShape();
        updateViewFilterRecycler();
    }

    // Only updates the shared selection fields; neither the adapter nor the listener is notified
    // here.
    private void updateViewFilterRecycler() {
        mFilterRecyclerAdapter.setFilter(NewBeautyParameterModel.sFilterName);
    }

    /**
     * 更新皮肤美化
     */
    private void updateViewSkinBeauty() {
        onChangeFaceBeautyLevel(R.id.beauty_box_white);
        onChangeFaceBeautyLevel(R.id.beauty_box_buffing);
        onChangeFaceBeautyLevel(R.id.beauty_box_thin_face);
        onChangeFaceBeautyLevel(R.id.beauty_box_big_eye);
    }

    /**
     * 更新人脸形状
     */
    private void updateViewFaceShape() {
        onChangeFaceBeautyLevel(R.id.beauty_ruddy_seek_bar_new);
        onChangeFaceBeautyLevel(R.id.beauty_box_chin_seek_bar);
        onChangeFaceBeautyLevel(R.id.beauty_box_forehead_seek_bar);
        onChangeFaceBeautyLevel(R.id.beauty_box_nose_seek_bar);
    }

    // Reads the level from the model by the same id that stored it and calls the callback for that
    // control. Ids outside the eight, and -1, do nothing, as does a null listener.
    private void onChangeFaceBeautyLevel(int id) {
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
            Log.d("BeautyControl1View", "value=" + value);
            mOnFUControlListener.onRedLevelSelected(value);
        } else if (id == R.id.beauty_box_chin_seek_bar) {
            mOnFUControlListener.onIntensityChinSelected(NewBeautyParameterModel.getValueByLive(id));
        } else if (id == R.id.beauty_box_forehead_seek_bar) {
            mOnFUControlListener.onIntensityForeheadSelected(NewBeautyParameterModel.getValueByLive(id));
        } else if (id == R.id.beauty_box_nose_seek_bar) {
            mOnFUControlListener.onIntensityNoseSelected(NewBeautyParameterModel.getValueByLive(id));
        }
    }

    //获取对于滤镜的透明度
    public float getFilterLevel(String FilterName) {
        // Looks up "FilterLevel_" plus the name and falls back to 1.0 when nothing is stored. For
        // a name X with no entry, this stores 1.0 under "FilterLevel_X" and notifies the listener,
        // so even a read sends the level on.
        Float filterLevel = NewBeautyParameterModel.sFilterLevel.get("FilterLevel_" + FilterName);
        if (filterLevel == null){
            filterLevel = 1.0f;
        }

        setFilterLevel(FilterName, filterLevel);
        return filterLevel;
    }

    // Saves the level in the shared map before notifying, so later reads see it even when no
    // listener is set.
    public void setFilterLevel(String FilterName, float value) {
        NewBeautyParameterModel.sFilterLevel.put("FilterLevel_" + FilterName, value);
        if (mOnFUControlListener != null) mOnFUControlListener.onFilterLevelSelected(value);
    }


    // Shows one list at a time, chosen by filterType, and highlights the row whose position and
    // type both match the outer selection fields.
    class FilterRecyclerAdapter extends RecyclerView.Adapter<FilterRecyclerAdapter.HomeRecyclerHolder> {

        /**
         * Type of the list being shown; it starts at 0, so mFilters is listed until setFilterType
         * changes it.
         */
        int filterType;

        /**
         * Selects the given position in the shown list, marks that list's type as the selection's
         * type, then rebinds every row. The position must exist in the shown list for the lookup
         * below.
         */
        public void onReset(int filterPositionSelect) {
            mFilterPositionSelect = filterPositionSelect;
            mFilterTypeSelect = filterType;
            notifyDataSetChanged();
            if (mOnFUControlListener != null) {
                // Picks from the list currently shown, which is now also the list named by
                // mFilterTypeSelect.
                NewBeautyParameterModel.sFilterName = getItems(filterType).get(mFilterPositionSelect);
                mOnFUControlListener.onFilterNameSelected(NewBeautyParameterModel.sFilterName);
            }
        }
        /**
         * Writes the same outer isCheck field the switch listener has already set.
         */
        public void setCheck(boolean isCheck){
            BeautyControl1View.this.isCheck = isCheck;
        }
        @Override
        public HomeRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HomeRecyclerHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_beauty_control_recycler, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final HomeRecyclerHolder holder, final int position) {
            // The list is fetched at bind time and captured by the click handler below.
            final List<Filter> items = getItems(filterType);
            holder.filterImg.setImageResource(items.get(position).resId());
            holder.filterName.setText(items.get(position).description());

            // Both checks are needed because positions repeat across the two lists: position 2 of
            // the type-0 list must not light up when the selection is position 2 of type 1.
            if (mFilterPositionSelect == position && filterType == mFilterTypeSelect) {
                holder.filterImg.setBackgroundResource(R.drawable.control_filter_select);
                holder.filterName.setTextColor(getResources().getColor(R.color.red_FF2D52));
            } else {
                holder.filterImg.setBackgroundResource(0);

                holder.filterName.setTextColor(getResources().getColor(R.color.text_normal_color));
            }

            // A tap while the switch is off only shows a toast. Otherwise it records the position
            // and the shown list's type, rebinds all rows so the old highlight clears, and sends
            // the filter to the listener.
            holder.itemView.setOnClickListener(view -> {
                if(isCheck ){
                    MyToast.INSTANCE.show(holder.itemView.getContext(),"请打开美颜按钮");
                }else{
                    mFilterPositionSelect = position;

                    mFilterTypeSelect = filterType;

                    notifyDataSetChanged();
                    if (mOnFUControlListener != null) {
                        NewBeautyParameterModel.sFilterName = items.get(mFilterPositionSelect);
                        mOnFUControlListener.onFilterNameSelected(NewBeautyParameterModel.sFilterName);
                    }
                }

            });
        }

        @Override
        public int getItemCount() {
            return getItems(filterType).size();
        }

        /**
         * Changes which list is shown and rebinds; the selection fields stay as they are, so a
         * highlight appears only if the selection belongs to the new type.
         */
        public void setFilterType(int filterType) {
            this.filterType = filterType;
            notifyDataSetChanged();
        }

        /**
         * Applies the level to the selected filter rather than the shown list, looking it up by
         * the selection type and position.
         */
        public void setFilterLevels(float progress) {
            setFilterLevel(getItems(mFilterTypeSelect).get(mFilterPositionSelect).filterName(), progress);
        }
        /**
         * Takes the type and position from the given filter; indexOf gives -1 when the list does
         * not hold it, which matches no row.
         */
        public void setFilter(Filter filter) {
            mFilterTypeSelect = filter.filterType();
            mFilterPositionSelect = getItems(mFilterTypeSelect).indexOf(filter);
        }

        /**
         * Type 1 maps to mBeautyFilters; 0 and any other value map to mFilters.
         */
        public List<Filter> getItems(int type) {
            switch (type) {
                case 1:
                    return mBeautyFilters;
                case 0:
                    return mFilters;
                default:
                    return mFilters;
            }
        }

        /**
         * Caches the image and label views of one filter row.
         */
        class HomeRecyclerHolder extends RecyclerView.ViewHolder {
            ImageView filterImg;
            TextView filterName;

            public HomeRecyclerHolder(View itemView) {
                super(itemView);
                filterImg = itemView.findViewById(R.id.control_recycler_img);
                filterName = itemView.findViewById(R.id.control_recycler_text);
            }
        }
    }

    // Receives the panel's height animation progress as a fraction from 0 to 1.
    public interface OnBottomAnimatorChangeListener {
        void onBottomAnimatorChangeListener(float rate);
    }

    // Read by the height animator on each frame; while null, only the height changes.
    private OnBottomAnimatorChangeListener mOnBottomAnimatorChangeListener;

}
