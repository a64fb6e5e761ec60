/*
 * Shows a full-screen pager over image or video URLs passed in the launch bundle, opening at a
 * given index. initBundle reads the list, the start index and an activity type, and works out the
 * video flag; initView then uses those fields to build and configure the adapter, so it depends on
 * them being set. A one-based "n/total" counter follows the selected page. onDestroy releases the
 * shared video players only when the flag is set.
 */
package com.bx.shopMall.activity.browser;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.base.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.star.baselibrary.util.RegexUtils;

import java.util.ArrayList;

public class ImageBrowserActivity extends BaseActivity implements View.OnClickListener {

    private ImageBrowserViewPager mViewPager;
    private TextView mPoints, mTvSave;
    private LinearLayout llInfo;
    ArrayList<String> imageList;
    private ImageBrowserAdapter imageBrowserAdapter = null;
    private boolean isVideoUrl;
    int currentPosition;
    private int type = -1;


    @Override
    protected int initContentView() {
        return R.layout.activity_image_browser;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        imageList = (ArrayList<String>) bundle.getSerializable("imageList");
        currentPosition = bundle.getInt("currentPosition", 0);
        // Defaults to -1 when the key is absent; only the value 1 changes the layout, in initView.
        type = bundle.getInt("activityType", -1);
        // The list counts as video when any entry is one, as the pager plays a video at any
        // position. "imageList" must be present.
        for (String url : imageList) {
            isVideoUrl = isVideoUrl || RegexUtils.checkVideUrl(url);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mViewPager = findViewById(R.id.viewPager);
        mPoints = findViewById(R.id.points);
        mTvSave = findViewById(R.id.tvSave);
        llInfo = findViewById(R.id.ll_info);
        mTvSave.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);

        // Type 1 hides both the info row and the save button; every other value keeps them
        // visible.
        if (type == 1) {
            llInfo.setVisibility(View.GONE);
            mTvSave.setVisibility(View.GONE);
        }
        imageBrowserAdapter = new ImageBrowserAdapter(ImageBrowserActivity.this, imageList);
        imageBrowserAdapter.setHaveVideUrl(isVideoUrl);
        imageBrowserAdapter.setCurrentIndex(currentPosition);

        mViewPager.setAdapter(imageBrowserAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pager indices are zero-based, so selecting index 2 of five entries shows "3/5".
                mPoints.setText((i + 1) + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setCurrentItem(currentPosition);
        // Written here too so the counter is right before any page change; for example
        // currentPosition 0 with four entries shows "1/4".
        mPoints.setText((currentPosition + 1) + "/" + imageList.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Videos are released only when some entry was a video.
        if (isVideoUrl) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                break;
            case R.id.img_back:
                // Back simply closes the browser; onDestroy then releases videos if any entry was
                // a video.
                finish();
                break;
        }
    }
}
