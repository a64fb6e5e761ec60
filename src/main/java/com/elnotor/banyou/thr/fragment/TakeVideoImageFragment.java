package com.elnotor.banyou.thr.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.elnotor.banyou.R;
import com.elnotor.banyou.thr.activity.GrassVideoImageActivity;
import com.elnotor.banyou.thr.activity.PublishNewActivity;

/**
 * 拍摄 page of GrassVideoImageActivity: records a clip with the device camera and opens the publish
 * page with it ("mVideoPath"); the close mark closes the host.
 */
public class TakeVideoImageFragment extends LazyLoadBaseFragment {
    private static final int RECORD = 1;

    @Override
    protected void initCreateView(View rootView) {
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> ((GrassVideoImageActivity) getActivity()).closeActivity());
        rootView.findViewById(R.id.tv_take).setOnClickListener(v ->
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60), RECORD));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RECORD || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri video = data.getData();
        String path = video.toString();
        try (Cursor c = getActivity().getContentResolver().query(video, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) path = c.getString(0);
        }
        startActivity(new Intent(getActivity(), PublishNewActivity.class).putExtra("mVideoPath", path));
        ((GrassVideoImageActivity) getActivity()).closeActivity();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_take_video_image;
    }
}
