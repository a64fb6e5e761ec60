/*
 * Hosts a two-page picker, videos then photos, and returns the chosen file paths to the caller.
 * Both fragments report selections through the OnSelectorListener callbacks. These record the kind
 * in flag, show or hide the confirm text with the count, and rebuild mTCVideoFileInfoList from the
 * reported list. Tapping the confirm text checks that each recorded path still exists, then
 * finishes with either video or image paths as the result. Tapping a tab title clears the
 * selection of the page it opens, and results from other activities are passed to the photo page
 * while it is visible.
 */
package com.bx.shopMall.upload;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bx.shopMall.R;
import com.bx.shopMall.upload.selectImgOrVideo.TCBaseActivity;
import com.bx.shopMall.upload.util.TCVideoFileInfo;
import com.star.baselibrary.util.BarUtils;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Listens to both fragments; whichever reported last decides flag and the contents of the shared
 * file list.
 */
public class UpdateTopicActivity extends TCBaseActivity implements OnSelectorListener {

    private ImageView ivUpdateBack;
    private MagicIndicator magicUpdate;
    private ViewPager vpUpdate;
    private View viewIndex;
    private TextView textFinish;
    /**
     * Index 0 is the video page and index 1 the photo page, matching CHANNELS and the tab-click
     * switch.
     */
    private List<Fragment> mFragments;
    //------------------------------------
    private ArrayList<TCVideoFileInfo> mTCVideoFileInfoList;
    //传递视频所用key
    public static final String VIDEO_EDITER_PATH = "key_video_editer_path";
    //传递图片所用key
    public static final String INTENT_KEY_MULTI_PIC_LIST = "pic_list";
    /**
     * Reassigned in instantiateItem, so these references follow the fragments the pager actually
     * shows.
     */
    private VideoFragment videoFragment;
    private PhotoFragment photoFragment;
    private int flag = 0;//0:什么都没选择  1：选择视频  2：选择照片
    /**
     * Count already chosen by the caller, from the "selectImgSize" extra; both fragments receive
     * it as their starting count.
     */
    private int selectSize = 0;
    /**
     * Used both for the pager titles and, through mDataList, for the indicator tabs; its order
     * must match mFragments.
     */
    private final static String[] CHANNELS = new String[]{"视频", "照片"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        systemUpdateBarColor(R.color.white, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        initView();
        initListener();
        initData();
    }

    private void initView() {
        selectSize = getIntent().getIntExtra("selectImgSize", 0);
        //--------------------------------
        ivUpdateBack = (ImageView) findViewById(R.id.iv_update_back);
        magicUpdate = (MagicIndicator) findViewById(R.id.magic_update);
        vpUpdate = (ViewPager) findViewById(R.id.vp_update);
        viewIndex = findViewById(R.id.view_index);
        textFinish = (TextView) findViewById(R.id.text_finish);
        initMagicIndicator();
        //--------------------------
        ViewGroup.LayoutParams layoutParams = viewIndex.getLayoutParams();
        // Sets the spacer view's height to the status bar height.
        layoutParams.height = BarUtils.getStatusBarHeight();
        viewIndex.setLayoutParams(layoutParams);


    }

    private void initListener() {
        // Closes without setting a result.
        ivUpdateBack.setOnClickListener(v -> finish());
        //------------------
        textFinish.setOnClickListener(v -> {
            // With flag 0 no case matches and the tap does nothing; the text is hidden in that
            // state anyway.
            switch (flag) {
                case 1://回跳视频
                    ArrayList<String> paths = new ArrayList<String>();
                    for (int i = 0; i < mTCVideoFileInfoList.size(); i++) {
                        // Any missing file stops the whole return with an error dialog and leaves
                        // the activity open.
                        if (!new File(mTCVideoFileInfoList.get(i).getFilePath()).exists()) {
                            showErrorDialog("选择的文件不存在");
                            return;
                        }
                        paths.add(mTCVideoFileInfoList.get(i).getFilePath());
                    }
                    Intent intent = new Intent();
                    // 回传视频文件的路径
                    intent.putStringArrayListExtra(VIDEO_EDITER_PATH, paths);
                    // 设置结果，并进行传送
                    this.setResult(10001, intent);
                    this.finish();
                    break;
                case 2: //回跳图片
                    // Flag 2 only means the count was nonzero, and the count includes the
                    // selectImgSize baseline. After initPhotoCheck with a baseline of 2, flag is 2
                    // but the list is empty.
                    if (mTCVideoFileInfoList.size() < 1) {
                        Toast.makeText(this, "请选择0~6张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ArrayList<String> pathss = new ArrayList<String>();
                    for (int i = 0; i < mTCVideoFileInfoList.size(); i++) {
                        if (!new File(mTCVideoFileInfoList.get(i).getFilePath()).exists()) {
                            showErrorDialog("选择的文件不存在");
                            return;
                        }
                        pathss.add(mTCVideoFileInfoList.get(i).getFilePath());
                    }
                    Intent intent1 = new Intent();
                    intent1.putStringArrayListExtra(INTENT_KEY_MULTI_PIC_LIST, pathss);
                    setResult(20001, intent1);
                    finish();
                    break;
            }
        });
    }


    /**
     * Counts and items come from mFragments, and titles from CHANNELS by position, so both must
     * keep the same length and order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return CHANNELS[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * The fragment manager can return a previously added fragment instead of the one from
         * getItem. Rewiring the field and listener here makes its callbacks reach this activity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof VideoFragment) {
                videoFragment = (VideoFragment) fragment;
                videoFragment.setSelectorListener(UpdateTopicActivity.this);
            } else if (fragment instanceof PhotoFragment) {
                photoFragment = (PhotoFragment) fragment;
                photoFragment.setSelectorListener(UpdateTopicActivity.this);
            }
            return fragment;
        }
    }

    /**
     * Both fragments share one Bundle carrying "selectImgSize". The listeners are also set here,
     * so callbacks work even before the pager instantiates the pages.
     */
    private void initData() {
        //----------------------------
        mFragments = new ArrayList<>();
        mTCVideoFileInfoList = new ArrayList<TCVideoFileInfo>();
        videoFragment = new VideoFragment();
        photoFragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectImgSize", selectSize);
        photoFragment.setArguments(bundle);
        videoFragment.setArguments(bundle);
        mFragments.add(videoFragment);
        mFragments.add(photoFragment);
        // Set after mFragments is filled, because getCount reads it.
        vpUpdate.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        //-----------------------------------------------------------
        videoFragment.setSelectorListener(this);
        photoFragment.setSelectorListener(this);

    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);//核心代码
        // Adjust mode spreads the tabs evenly across the width; the pivot sets where a selected
        // tab settles when the bar scrolls.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#282828"));

                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches page and clears the selection on the page being opened. Swiping
                        // between pages does not go through this listener, so it keeps selections.
                        vpUpdate.setCurrentItem(index);
                        switch (index) {
                            case 0: //刷新视频选中状态
                                videoFragment.initVideoCheck();
                                break;
                            case 1:
                                photoFragment.initPhotoCheck();
                                //刷新图片选中状态
                                break;
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.color_FF2D52));
                return linePagerIndicator;
            }
        });
        magicUpdate.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager's scroll and page changes.
        ViewPagerHelper.bind(magicUpdate, vpUpdate);
    }

    /**
     * A zero count resets flag and hides the confirm text. Otherwise the text shows the count in
     * parentheses, for example 2 for two videos. The file list is then rebuilt from the name,
     * duration and path of each video.
     */
    @Override
    public void onVideoCallBack(ArrayList<VideoFile> selectedList, int currentNumber) {

        if (currentNumber == 0) {
            flag = 0;
            textFinish.setVisibility(View.GONE);
        } else {
            flag = 1;
            textFinish.setVisibility(View.VISIBLE);
            textFinish.setText(MessageFormat.format("确定({0})", currentNumber));
        }

        mTCVideoFileInfoList.clear();
        for (VideoFile videoFile : selectedList) {
            TCVideoFileInfo tcVideoFileInfo = new TCVideoFileInfo();
            tcVideoFileInfo.setFileName(videoFile.getName());
            tcVideoFileInfo.setDuration(videoFile.getDuration());
            tcVideoFileInfo.setFilePath(videoFile.getPath());
            mTCVideoFileInfoList.add(tcVideoFileInfo);
        }


    }

    @Override
    public void onPhotoCallBack(ArrayList<ImageFile> selectedList, int currentNumber) {
        // currentNumber includes the selectImgSize baseline, so with a baseline of 2 and one new
        // pick the text shows 3.
        if (currentNumber == 0) {
            flag = 0;
            textFinish.setVisibility(View.GONE);

        } else {
            flag = 2;
            textFinish.setVisibility(View.VISIBLE);
            if (selectSize > 0) {
                textFinish.setText(MessageFormat.format("确定({0})", currentNumber));
            } else {
                textFinish.setText(MessageFormat.format("确定({0})", currentNumber));
            }

        }


        mTCVideoFileInfoList.clear();
        for (ImageFile imageFile : selectedList) {
            TCVideoFileInfo tcVideoFileInfo = new TCVideoFileInfo();
            tcVideoFileInfo.setFileName(imageFile.getName());
            tcVideoFileInfo.setFilePath(imageFile.getPath());
            // Images are tagged with file type 1; the video entries built above leave it unset.
            tcVideoFileInfo.setFileType(1);
            mTCVideoFileInfoList.add(tcVideoFileInfo);
        }
    }

    /**
     * Not cancelable, so the dialog closes only through its button, which has no listener beyond
     * dismissing.
     */
    private void showErrorDialog(String errorStr) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ConfirmDialogStyle);
        builder.setMessage(errorStr);
        builder.setCancelable(false);
        builder.setPositiveButton("知道了", null);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results go to the photo page only while it is visible; otherwise only the base class
        // handles them.
        if (photoFragment != null && photoFragment.isVisible()) {
            photoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
