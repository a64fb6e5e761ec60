/*
 * Runs a panel of beauty controls. Eight seek bars cover skin and face shape, and a horizontal
 * list picks a filter. A seek bar's progress of 0–100 becomes a level of 0.0–1.0. That level is
 * stored in NewBeautyParameterModel under the seek bar's id, read back by onChangeFaceBeautyLevel
 * and passed to the OnFUControlListener. Saved levels come from SharedPreUtil, where a stored 0
 * counts as unset and is replaced by a fixed default. The filter selection lives in two outer
 * fields shared with the inner adapter. Levels reach the SDK only once setOnFUControlListener has
 * been called; before that, every push returns early.
 */
package com.elnotor.banyou.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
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
import com.elnotor.banyou.utils.DensityUtils;
import com.elnotor.banyou.utils.NewBeautyParameterModel;
import com.elnotor.banyou.utils.SharedPreUtil;
import com.elnotor.banyou.view.new_view.MyToast;
import com.faceunity.OnFUControlListener;
import com.faceunity.entity.Filter;
import com.faceunity.utils.FilterEnum;
import com.star.baselibrary.util.SizeUtils;

import java.util.List;

/**
 * Works as a FrameLayout that fills itself from layout_beauty_control. The switch flag isCheck and
 * the filter selection fields are read and written by both this view and its inner
 * FilterRecyclerAdapter.
 */
public class BeautyControlView extends FrameLayout {

    /**
     * Starts checked; turning it off disables every seek bar, blocks filter taps and restores the
     * default levels.
     */
    private ToggleButton mBeautySwitch;//美颜开关
    private RadioGroup mBottomCheckGroup;//底部RadioGroup开关容器
    private ConstraintLayout mSkinBeautySelect;//美肤
    private ConstraintLayout mFaceShapeEnhance;//美型增强
    private RecyclerView mFilterRecyclerView;
    /**
     * Replaced on every call to changeBottomLayoutAnimator; a running one is ended first, so two
     * animations never set the height at the same time.
     */
    private ValueAnimator mBottomLayoutAnimator;//布局底部Tab开关的Showing and hiding Animator

    private FilterRecyclerAdapter mFilterRecyclerAdapter;

    /**
     * Index of the selected filter within the list chosen by mFilterTypeSelect; 0 with type 1
     * selects the first entry of the type-1 list, which the adapter shows at start.
     */
    private int mFilterPositionSelect = 0;
    /**
     * List type of the selection: 1 selects mBeautyFilters, and any other value selects mFilters
     * (see getItems).
     */
    private int mFilterTypeSelect = 1;

    private TextView tv_beauty, more,mResetTv;
    private ImageView img_cancel;
    private LinearLayout ll_cancel;

    private View layout_dialog;


    /**
     * Told after a tap on layout_dialog has hidden this panel.
     */
    private OnUpdateTabUIListener onUpdateTabUIListener;

    public interface OnUpdateTabUIListener{
        void onTabUI();
    }

    public void setOnUpdateTabUIListener(OnUpdateTabUIListener onUpdateTabUIListener){
        this.onUpdateTabUIListener = onUpdateTabUIListener;
    }

    Context mContext;


    public BeautyControlView(Context context) {
        this(context, null);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The filter lists are loaded before inflation and initView, because the adapter built in
     * initView reads them for its item count.
     */
    public BeautyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;


      // Returning true takes every touch that reaches this view, so taps on empty parts of the
      // panel do not pass through to views behind it.
      setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mBeautyFilters = FilterEnum.getFiltersByFilterType(1);//美颜filter数据
        mFilters = FilterEnum.getFiltersByFilterType(0);//滤镜filter数据

        // Inflating with this view as root places the layout's children directly inside it, so
        // initView can find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.layout_beauty_control, this);

        initView();
    }

    /**
     * SDK调用层接口动作回调对象
     */
    private OnFUControlListener mOnFUControlListener;

    public void setOnFUControlListener(@NonNull OnFUControlListener onFUControlListener) {
        mOnFUControlListener = onFUControlListener;
    }


    /**
     * Case 1 shows only the filter list and hides meiyang and the cancel image. Case 2 shows all
     * three. Any other value shows the list and meiyang and leaves the cancel image as it was.
     */
    public void setWhoGone(int who){
        switch (who) {
            case 1:
                mFilterRecyclerView.setVisibility(VISIBLE);
                meiyang.setVisibility(GONE);

                img_cancel.setVisibility(GONE);
                break;
            case 2:
                mFilterRecyclerView.setVisibility(VISIBLE);
                meiyang.setVisibility(VISIBLE);

                img_cancel.setVisibility(VISIBLE);
                break;
            default:
                mFilterRecyclerView.setVisibility(VISIBLE);
                meiyang.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * initViewTopRadio must run first because it finds mResetTv, which is used below. Its
     * listeners use mFilterRecyclerAdapter only when they fire, after initViewFilterRecycler has
     * created it. initData runs after all seek bars exist.
     */
    private void initView() {
        initViewTopRadio();//顶部RadioGroup
        initViewSkinBeauty();//美肤
        initViewenhance();//美型增益
        initViewFilterRecycler();//滤镜列表
        initData();

        mResetTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming the dialog first sets every seek bar to 50, then onReset moves them
                // to the defaults and pushes those levels. The bars therefore end at the defaults,
                // not at 50.
                final CommonDialog dialog = new CommonDialog(mContext);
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
                }).setNegativeButton(v12 -> {
                    dialog.dismiss();
                });
                dialog.show();
                // The texts are set after show(), so the dialog's views exist by the time they are
                // written.
                dialog.mTvTips.setText("清除该调节项，还原到系统默认值？");
                dialog.mTxtSure.setText("确定");
            }
        });
    }

    /**
     * Loads the saved levels into the model without touching the seek bars; onFinishInflate sets
     * the bars from the same keys. A stored 0 cannot be told apart from a missing value, so a
     * saved 0 comes back as the default; for example, beauty_white = 0 gives 0.6f.
     */
    private void initData() {
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_white, SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_white") == 0 ? 0.6f : SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_white"));// 美白
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_buffing, SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_blur") == 0 ? 0.6f : SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_blur"));// 磨皮
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_thin_face, SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_thin_face") != 0 ? SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_thin_face") : 0.60f);// 瘦脸
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_big_eye, SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_big_eye") == 0 ? 0.3f : SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_big_eye"));// 大眼
        NewBeautyParameterModel.setValueByLive(R.id.beauty_ruddy_seek_bar_new, SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_ruddy") != 0 ? SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_ruddy") : 0.30f);// 红晕
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_chin_seek_bar, SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_chin") == 0 ? 0.50f : SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_chin"));// 下巴
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_forehead_seek_bar, SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_forehead") != 0 ? SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_forehead") : 0.50f);// 额头
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_nose_seek_bar, SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_nose") == 0 ? 0.20f : SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_nose"));// 鼻子
    }

    /**
     * Skin seek bars; their progress is read as hundredths of the level sent to the SDK.
     */
    SeekBar mBeautyMeiBaiSeekBar;//美肤美白seekBar
    SeekBar mBeautyBoxBlurSeekBar;//美肤磨皮seekBar
    SeekBar mBeautyThingningSeekBar;//美肤瘦脸seekBar
    SeekBar mBeautyEnlargeSeekBar;//美肤大眼seekBar

    /**
     * Each listener follows the same steps: it stores progress/100 in the model under the bar's
     * own id, then pushes that id's level through onChangeFaceBeautyLevel.
     */
    private void initViewSkinBeauty() {
        mSkinBeautySelect = (ConstraintLayout) findViewById(R.id.skin_beauty_select_block_new);
        mBeautyMeiBaiSeekBar = (SeekBar) findViewById(R.id.beauty_box_white);//美白
        mBeautyBoxBlurSeekBar = (SeekBar) findViewById(R.id.beauty_box_buffing);//磨皮
        mBeautyThingningSeekBar = (SeekBar) findViewById(R.id.beauty_box_thin_face);//瘦脸
        mBeautyEnlargeSeekBar = (SeekBar) findViewById(R.id.beauty_box_big_eye);//大眼


        mBeautyMeiBaiSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set from code (reset, onFinishInflate) reports fromUser false and stops
                // here; those paths write the model and push the levels themselves.
                if (!fromUser) {
                    return;
                }
                // For example, progress 45 is stored as 0.45f for the whitening id.
                NewBeautyParameterModel.setValueByLive(R.id.beauty_box_white, ((float) progress * 1.0f / 100.0f));//美白

                onChangeFaceBeautyLevel(R.id.beauty_box_white);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        mBeautyBoxBlurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                NewBeautyParameterModel.setValueByLive(R.id.beauty_box_buffing, ((float) progress * 1.0f / 100.0f));//磨皮

                onChangeFaceBeautyLevel(R.id.beauty_box_buffing);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        mBeautyThingningSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                NewBeautyParameterModel.setValueByLive(R.id.beauty_box_thin_face, ((float) progress * 1.0f / 100.0f));//瘦脸

                onChangeFaceBeautyLevel(R.id.beauty_box_thin_face);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        mBeautyEnlargeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                NewBeautyParameterModel.setValueByLive(R.id.beauty_box_big_eye, ((float) progress * 1.0f / 100.0f));//大眼

                onChangeFaceBeautyLevel(R.id.beauty_box_big_eye);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }

    /**
     * Face-shape seek bars, shown in mFaceShapeEnhance; they use the same 0–100 to 0.0–1.0 mapping
     * as the skin bars.
     */
    SeekBar mBeautyRuddySeekBar;//面部增益红晕seekBar
    SeekBar mBeautyintensitychinSeekBar;//面部增益下巴seekBar
    SeekBar mBeautyForeHeadSeekBar;//面部增益额头seekBar
    SeekBar mBeautyintensityNoseSeekBar;  //面部增益鼻子

    /**
     * Mirrors initViewSkinBeauty for the four face-shape bars; each listener stores its level
     * under its own seek bar id.
     */
    private void initViewenhance() {
        mFaceShapeEnhance = (ConstraintLayout) findViewById(R.id.face_shape_enhance_new);
        mBeautyRuddySeekBar = (SeekBar) findViewById(R.id.beauty_ruddy_seek_bar_new);//红晕
        mBeautyintensitychinSeekBar = (SeekBar) findViewById(R.id.beauty_box_chin_seek_bar);//下巴
        mBeautyForeHeadSeekBar = (SeekBar) findViewById(R.id.beauty_box_forehead_seek_bar);//额头
        mBeautyintensityNoseSeekBar = (SeekBar) findViewById(R.id.beauty_box_nose_seek_bar);//鼻子


        mBeautyRuddySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                NewBeautyParameterModel.setValueByLive(R.id.beauty_ruddy_seek_bar_new, ((float) progress * 1.0f / 100.0f));//增益红晕

                onChangeFaceBeautyLevel(R.id.beauty_ruddy_seek_bar_new);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        mBeautyintensitychinSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                NewBeautyParameterModel.setValueByLive(R.id.beauty_box_chin_seek_bar, ((float) progress * 1.0f / 100.0f));//增益下巴

                onChangeFaceBeautyLevel(R.id.beauty_box_chin_seek_bar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        mBeautyForeHeadSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                NewBeautyParameterModel.setValueByLive(R.id.beauty_box_forehead_seek_bar, ((float) progress * 1.0f / 100.0f));//增益额头

                onChangeFaceBeautyLevel(R.id.beauty_box_forehead_seek_bar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        mBeautyintensityNoseSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                NewBeautyParameterModel.setValueByLive(R.id.beauty_box_nose_seek_bar, ((float) progress * 1.0f / 100.0f));//增益鼻子

                onChangeFaceBeautyLevel(R.id.beauty_box_nose_seek_bar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }

    /**
     * Restores the defaults in three steps: the seek bar positions, the model values, then a push
     * of all eight levels and a reset of the filter selection. The defaults match the fallbacks
     * used in initData.
     */
    final void onReset() {
        // setProgress here reports fromUser false, so the listeners do nothing and the model must
        // be written below.
        mBeautyMeiBaiSeekBar.setProgress(60);//正常的初始值是60
        mBeautyBoxBlurSeekBar.setProgress(60);//正常的初始值是60
        mBeautyThingningSeekBar.setProgress(60);//正常的初始值是60
        mBeautyEnlargeSeekBar.setProgress(30);
        mBeautyRuddySeekBar.setProgress(30);
        mBeautyintensitychinSeekBar.setProgress(50);
        mBeautyForeHeadSeekBar.setProgress(50);
        mBeautyintensityNoseSeekBar.setProgress(20);

        // Each model value equals the bar position divided by 100; for example, progress 30
        // matches 0.3f.
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_white, 0.60f);// 美白
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_buffing, 0.60f);// 磨皮
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_thin_face, 0.60f);// 瘦脸
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_big_eye, 0.3f);// 大眼
        NewBeautyParameterModel.setValueByLive(R.id.beauty_ruddy_seek_bar_new, 0.3f);// 红晕
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_chin_seek_bar, 0.5f);// 下巴
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_forehead_seek_bar, 0.5f);// 额头
        NewBeautyParameterModel.setValueByLive(R.id.beauty_box_nose_seek_bar, 0.2f); // 鼻子

        // These calls send the new levels to the SDK; they do nothing if no control listener has
        // been set yet.
        updateViewSkinBeauty();
        updateViewFaceShape();

        // The selection goes to the first filter of the list the adapter shows now.
        mFilterRecyclerAdapter.onReset(0);
    }

    /**
     * Container whose visibility setWhoGone switches together with the filter list.
     */
    private RelativeLayout meiyang;

    /**
     * Finds the header views and wires the tab-style switching between the filter list and the
     * full settings, plus the beauty switch and the outside-tap dismiss.
     */
    private void initViewTopRadio() {
        tv_beauty = (TextView) findViewById(R.id.tv_beauty);
        more = (TextView) findViewById(R.id.more);
        img_cancel = (ImageView) findViewById(R.id.img_camcel);
        ll_cancel = (LinearLayout) findViewById(R.id.ll_cancel);
        layout_dialog = findViewById(R.id.layout_dialog);

        // An empty click listener makes this item clickable, so taps on it are consumed and do not
        // reach the parent views.
        findViewById(com.tencent.liteav.demo.videoediter.R.id.layout_item).setOnClickListener(view -> { });


        mBeautySwitch = (ToggleButton) findViewById(R.id.beauty_switch);
        mResetTv = (TextView) findViewById(R.id.reset_tv);
        // Animates this view's height from 49dp up to the screen height in pixels.
        changeBottomLayoutAnimator(SizeUtils.dp2px(49f), (int) DensityUtils.INSTANCE.getHeightInPx(getContext()));

        // Switches to the full settings: the title changes, the filter list hides and the
        // face-shape block shows.
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_beauty.setText("全部设置");
                tv_beauty.setTextColor(Color.parseColor("#282828"));
                tv_beauty.setTextSize(14);
                more.setVisibility(GONE);
                ll_cancel.setVisibility(VISIBLE);

                mFilterRecyclerView.setVisibility(GONE);
                mFaceShapeEnhance.setVisibility(VISIBLE);
            }
        });

        // Goes back to the filter list and sets the adapter to type 1, the same type it is given
        // at start.
        ll_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_beauty.setText("美颜");
                tv_beauty.setTextColor(Color.parseColor("#282828"));
                tv_beauty.setTextSize(14);
                more.setVisibility(VISIBLE);
                ll_cancel.setVisibility(GONE);

                mFilterRecyclerView.setVisibility(VISIBLE);
                mFaceShapeEnhance.setVisibility(GONE);

                // setFilterType also refreshes the list, so highlights are redrawn for the type-1
                // list.
                mFilterRecyclerAdapter.setFilterType(1);
            }
        });

        // Checked before the listener is attached, so no change callback runs during setup.
        mBeautySwitch.setChecked(true);
        mBeautySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isCheck is true when the switch is off; the seek bars and the adapter's tap check
            // both follow that flag.
            isCheck = !isChecked;
            enable(isCheck);
            mFilterRecyclerAdapter.setCheck(isCheck);
            // Only turning the switch off resets the levels; turning it back on just enables the
            // controls again.
            if (!isChecked) onReset();
        });

        // Hides the whole panel, then lets the host update its tabs.
        layout_dialog.setOnClickListener(view -> {
            this.setVisibility(View.GONE);
            if(onUpdateTabUIListener != null){onUpdateTabUIListener.onTabUI();}
        });
    }

    /**
     * isCheck true, meaning beauty is switched off, disables all eight bars; false enables them.
     * The stored levels are not changed here.
     */
    private void enable(boolean isCheck) {
        if (isCheck) {
            mBeautyMeiBaiSeekBar.setEnabled(false);//美白
            mBeautyBoxBlurSeekBar.setEnabled(false);//磨皮
            mBeautyThingningSeekBar.setEnabled(false);//瘦脸
            mBeautyEnlargeSeekBar.setEnabled(false);//大眼
            mBeautyRuddySeekBar.setEnabled(false);//红润
            mBeautyintensitychinSeekBar.setEnabled(false);//下巴
            mBeautyForeHeadSeekBar.setEnabled(false);//额头
            mBeautyintensityNoseSeekBar.setEnabled(false);//鼻子
        }else {//seekbar可操作
            mBeautyMeiBaiSeekBar.setEnabled(true);//美白
            mBeautyBoxBlurSeekBar.setEnabled(true);//磨皮
            mBeautyThingningSeekBar.setEnabled(true);//瘦脸
            mBeautyEnlargeSeekBar.setEnabled(true);//大眼
            mBeautyRuddySeekBar.setEnabled(true);//红润
            mBeautyintensitychinSeekBar.setEnabled(true);//下巴
            mBeautyForeHeadSeekBar.setEnabled(true);//额头
            mBeautyintensityNoseSeekBar.setEnabled(true);//鼻子
        }
    }

    /**
     * Sets up the filter list as a horizontal, non-reversed row that starts on the type-1 filters.
     */
    private void initViewFilterRecycler() {
        meiyang = (RelativeLayout) findViewById(R.id.meiyang);
        mFilterRecyclerView = (RecyclerView) findViewById(R.id.filter_recycle_view);
        mFilterRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFilterRecyclerAdapter = new FilterRecyclerAdapter();
        mFilterRecyclerAdapter.setFilterType(1);
        mFilterRecyclerView.setAdapter(mFilterRecyclerAdapter);
        ((SimpleItemAnimator) mFilterRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//取消局部刷新动画
    }

    /**
     * 变换底部布局的大小变化动画
     *
     * @param startHeight   开始高度
     * @param endHeight     结束高度
     */
    private void changeBottomLayoutAnimator(int startHeight, int endHeight) {
        // Ending a running animation jumps it to its final height before the new one starts from
        // startHeight.
        if (mBottomLayoutAnimator != null && mBottomLayoutAnimator.isRunning()) {
            mBottomLayoutAnimator.end();
        }
        // Runs for 150 ms from startHeight to endHeight, and each frame sets this view's height.
        mBottomLayoutAnimator = ValueAnimator.ofInt(startHeight, endHeight)
                .setDuration(150);
        mBottomLayoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // Frames that arrive while the view has no layout params are skipped, and no
                // height is set for them.
                if(layoutParams==null){return;}
                layoutParams.height = value;
                setLayoutParams(layoutParams);
                if (mOnBottomAnimatorChangeListener != null) {
                    // The rate is the share of the change done so far. For 100→500 at value 300,
                    // the rate is 200/400 = 0.5. When shrinking, the result is flipped: for
                    // 500→100 at value 400, the rate is (-100)/(-400) = 0.25, and 0.75 is
                    // reported.
                    float precent = ((value - startHeight) * 1.0f) / ((endHeight - startHeight) * 1.0f);
                    mOnBottomAnimatorChangeListener.onBottomAnimatorChangeListener(startHeight > endHeight ? (1.0f - precent) : precent);
                }
            }
        });
        mBottomLayoutAnimator.start();
    }

    /**
     * 底部布局变化监听
     */
    private OnBottomAnimatorChangeListener mOnBottomAnimatorChangeListener;

    /**
     * 切换底部开关布局变化监听比例
     *
     * 回调参数  buttom布局变化比例
     */

    public interface OnBottomAnimatorChangeListener {
        /**
         * rate runs from 0 to 1 while the animation moves from its start height to its end height.
         */
        void onBottomAnimatorChangeListener(float rate);
    }

    /**
     * Runs when this view is itself inflated from XML, after the constructor has already found
     * every child view. It moves each bar to its saved level ×100, or to the default when the
     * saved level is 0; for example, 0.5 gives progress 50.
     */
    @Override
    protected void onFinishInflate() {            //Inflate View完毕之后，自动调用的方法，类似于OnCreate()
        super.onFinishInflate();
        mBeautyMeiBaiSeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_white") == 0 ? 0.6f : SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_white")) * 100));// 美白
        mBeautyBoxBlurSeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_blur") == 0 ? 0.6f : SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_blur")) * 100));// 磨皮
        mBeautyThingningSeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_thin_face") != 0 ? SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_thin_face") : 0.60f) * 100));// 瘦脸
        mBeautyEnlargeSeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_big_eye") == 0 ? 0.3f : SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_big_eye")) * 100));// 大眼
        mBeautyRuddySeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_ruddy") != 0 ? SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_ruddy") : 0.30f) * 100));// 红晕
        mBeautyintensitychinSeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_chin") == 0 ? 0.50f : SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_chin")) * 100));// 下巴
        mBeautyForeHeadSeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_forehead") != 0 ? SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_forehead") : 0.50f) * 100));// 额头
        mBeautyintensityNoseSeekBar.setProgress((int) ((SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_nose") == 0 ? 0.20f : SharedPreUtil.getInsatance().getFloat(getContext(), "beauty_nose")) * 100));// 鼻子

        // Pushes the current model levels and matches the filter selection to the model's filter.
        // The levels reach the SDK only if a control listener is already set.
        updateViewSkinBeauty();
        updateViewFaceShape();
        updateViewFilterRecycler();
    }

    /**
     * Filter lists from FilterEnum: the first is type 1 and the second is type 0. getItems chooses
     * between them.
     */
    private List<Filter> mBeautyFilters,mFilters;

    /**
     * Moves the selection fields to NewBeautyParameterModel.sFilterName without refreshing the
     * list.
     */
    private void updateViewFilterRecycler() {//滤镜UI更新
        mFilterRecyclerAdapter.setFilter(NewBeautyParameterModel.sFilterName);
    }

    /**
     * 美肤UI更新
     */
    private void updateViewSkinBeauty() {//美肤界面UI更新

        // Sends the four skin levels held in the model; the seek bars are not read here.
        onChangeFaceBeautyLevel(R.id.beauty_box_white);//美白
        onChangeFaceBeautyLevel(R.id.beauty_box_buffing);//磨皮
        onChangeFaceBeautyLevel(R.id.beauty_box_thin_face);//瘦脸
        onChangeFaceBeautyLevel(R.id.beauty_box_big_eye);//大眼
    }

    /**
     * 美型UI更新
     */
    private void updateViewFaceShape() {
        // Sends the four face-shape levels held in the model.
        onChangeFaceBeautyLevel(R.id.beauty_ruddy_seek_bar_new);//红晕
        onChangeFaceBeautyLevel(R.id.beauty_box_chin_seek_bar);//下巴
        onChangeFaceBeautyLevel(R.id.beauty_box_forehead_seek_bar);//额头
        onChangeFaceBeautyLevel(R.id.beauty_box_nose_seek_bar);//鼻子
    }

    /**
     * Reads the model value stored under the given seek bar id and sends it to the matching SDK
     * callback. It returns early for -1 or when no listener is set, and ignores any id that
     * matches no branch.
     */
    private void onChangeFaceBeautyLevel(int id) {
        if(id == -1){
            return;
        }
        if (mOnFUControlListener == null) {
            return;
        }
        if (id == R.id.beauty_box_white) {//美白
            mOnFUControlListener.onColorLevelSelected(NewBeautyParameterModel.getValueByLive(id));
        } else if (id == R.id.beauty_box_buffing) {//磨皮
            mOnFUControlListener.onBlurLevelSelected(NewBeautyParameterModel.getValueByLive(id));
        } else if (id == R.id.beauty_box_thin_face) {//瘦脸
            mOnFUControlListener.onCheekThinningSelected(NewBeautyParameterModel.getValueByLive(id));
        } else if (id == R.id.beauty_box_big_eye) {//大眼
            mOnFUControlListener.onEyeEnlargeSelected(NewBeautyParameterModel.getValueByLive(id));
        } else if (id == R.id.beauty_ruddy_seek_bar_new) {//红晕
            float value = NewBeautyParameterModel.getValueByLive(id);
            // Only the blush level is logged before it is sent.
            Log.d("beauty","value="+value);
            mOnFUControlListener.onRedLevelSelected(value);
        } else if (id == R.id.beauty_box_chin_seek_bar) {//下巴
            mOnFUControlListener.onIntensityChinSelected(NewBeautyParameterModel.getValueByLive(id));
        } else if (id == R.id.beauty_box_forehead_seek_bar) {//额头
            mOnFUControlListener.onIntensityForeheadSelected(NewBeautyParameterModel.getValueByLive(id));
        } else if (id == R.id.beauty_box_nose_seek_bar) {//鼻子
            mOnFUControlListener.onIntensityNoseSelected(NewBeautyParameterModel.getValueByLive(id));
        }
    }

    // 装滤镜列表数据
    class FilterRecyclerAdapter extends RecyclerView.Adapter<FilterRecyclerAdapter.HomeRecyclerHolder> {

        /**
         * Chooses which list is shown: 1 is the type-1 list, and any other value is the type-0
         * list.
         */
        int filterType;

        @Override
        public HomeRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            HomeRecyclerHolder homeRecyclerHolder = new HomeRecyclerHolder(LayoutInflater
                    .from(mContext).inflate(R.layout.layout_beauty_control_recycler, parent, false));
            return homeRecyclerHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull HomeRecyclerHolder holder, final int position) {
            // The list and position are captured when the row is bound; the click handler below
            // uses this same list.
            List<Filter> filters = getItems(filterType);
            final int id_position = holder.getAdapterPosition();
            holder.filterImg.setImageResource(filters.get(id_position).resId());
            holder.filterName.setText(filters.get(id_position).description());

            // A row is highlighted only when both its index and the shown list type match the
            // stored selection. The same index in the other list stays plain.
            if (mFilterPositionSelect == id_position && filterType == mFilterTypeSelect) {
                holder.filterImg.setBackgroundResource(R.drawable.control_filter_select);
                holder.filterName.setTextColor(getResources().getColor(R.color.red_FF2D52));
            } else {
                holder.filterImg.setBackgroundResource(0);
                holder.filterName.setTextColor(getResources().getColor(R.color.text_normal_color));
            }

            // A tap selects this row, redraws every row so only one highlight remains, and sends
            // the chosen Filter to the SDK.
            holder.itemView.setOnClickListener(view -> {
                // isCheck true means the beauty switch is off; taps then show a prompt and the
                // selection does not change.
                if (getBeautyControlView().isCheck) {
                    MyToast.INSTANCE.show(holder.itemView.getContext(), "请打开美颜按钮");
                    return;
                }
                getBeautyControlView().mFilterPositionSelect = id_position;  // mfilterPositionSelect是选择的下标
                getBeautyControlView().mFilterTypeSelect = filterType;
                notifyDataSetChanged();

                // Without a control listener, the highlight moves but the model's filter and the
                // SDK are not updated.
                if (getBeautyControlView().mOnFUControlListener != null) {
                    NewBeautyParameterModel.sFilterName = filters.get(getBeautyControlView().mFilterPositionSelect);
                    getBeautyControlView().mOnFUControlListener.onFilterNameSelected(NewBeautyParameterModel.sFilterName);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The size of whichever list filterType chooses; switching type changes the row count.
            return getItems(filterType).size();
        }

        /**
         * Changes only which list is shown; the stored selection stays the same, so a highlight
         * appears only where the type matches.
         */
        public void setFilterType(int type) {
            filterType = type;
            notifyDataSetChanged();
        }

        public void setFilterLevels(float level) {
           // Looks up the selected filter's name in the selected list type, which may differ from
           // the list shown, and stores the level under that name.
           setFilterLevel(getItems(mFilterTypeSelect).get(mFilterPositionSelect).filterName(), level);
        }

        /**
         * Selects the index in the list now shown, redraws the rows, and, if a listener is set,
         * stores and sends that Filter.
         */
        public void onReset(int index) {//默认的滤镜索引
            mFilterPositionSelect = index;
            mFilterTypeSelect = filterType;
            notifyDataSetChanged();
            if (mOnFUControlListener != null) {
                NewBeautyParameterModel.sFilterName = getItems(filterType).get(mFilterPositionSelect);
                mOnFUControlListener.onFilterNameSelected(NewBeautyParameterModel.sFilterName);
            }
        }

        /**
         * filterType() picks the list to search. If the filter is not found, indexOf gives -1, and
         * then no row's index matches, so nothing is highlighted.
         */
        public void setFilter(Filter filter) {
            mFilterTypeSelect = filter.filterType();
            mFilterPositionSelect = getItems(mFilterTypeSelect).indexOf(filter);
        }

        /**
         * Writes the outer isCheck field, the same one the switch listener sets; the value is the
         * same as the one already stored there.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }


        /**
         * Any type other than 1, 0 included, falls back to the type-0 list.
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
         * Outer view, used to reach the shared selection fields and the control listener from the
         * click handler.
         */
        private BeautyControlView getBeautyControlView() {
            return BeautyControlView.this;
        }

        class HomeRecyclerHolder extends RecyclerView.ViewHolder {

            ImageView filterImg;
            TextView filterName;

            public HomeRecyclerHolder(View itemView) {
                super(itemView);
                filterImg = (ImageView) itemView.findViewById(R.id.control_recycler_img);
                filterName = (TextView) itemView.findViewById(R.id.control_recycler_text);
            }
        }
    }

    /**
     * Levels are kept in a shared map under "FilterLevel_" plus the filter name; a missing entry
     * reads as 1.0.
     */
    public float getFilterLevel(String filterName) {
        Float f = NewBeautyParameterModel.sFilterLevel.get("FilterLevel_" + filterName);
        if (f == null) {
            f = 1f;
        }
        // Reading also writes the value back and sends it to the SDK, so the first read of a name
        // stores 1.0 and sends that level.
        setFilterLevel(filterName, f);
        return f;
    }

    /**
     * Stores the level for the named filter first, then sends it only if a control listener is
     * set.
     */
    public void setFilterLevel(String filterName, float level) {
        NewBeautyParameterModel.sFilterLevel.put("FilterLevel_" + filterName, level);
        if (mOnFUControlListener != null) {
            mOnFUControlListener.onFilterLevelSelected(level);
        }
    }

    /**
     * True while the beauty switch is off; it blocks filter taps and matches the disabled seek
     * bars.
     */
    private boolean isCheck = false;
}
