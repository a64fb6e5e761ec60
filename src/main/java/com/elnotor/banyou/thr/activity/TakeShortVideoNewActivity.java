package com.elnotor.banyou.thr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.thr.entity.TwoArraysBean;
import com.elnotor.banyou.utils.FileUtils;
import com.elnotor.banyou.utils.GsonUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 拍摄/选择 for a grass post: picks a video or up to "MaxNumber" pictures from the device. Started
 * from PublishNewActivity ("publish_add_new_image") it answers the picked pictures as
 * "ResultPickImage"; otherwise it opens PublishNewActivity with them ("mVideoPath" for a video). The picked
 * items are copied to the app's cache, so both get file paths.
 */
public class TakeShortVideoNewActivity extends BaseActivity {
    private static final int PICK = 1;

    @Override
    protected int getInflaterLayout() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        boolean morePictures = getIntent().hasExtra("publish_add_new_image");
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType(morePictures ? "image/*" : "*/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, morePictures ? new String[]{"image/*"} : new String[]{"image/*", "video/*"});
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("MaxNumber", 6) > 1);
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK || resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            int max = getIntent().getIntExtra("MaxNumber", 6);
            for (int i = 0; i < data.getClipData().getItemCount() && i < max; i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        String type = uris.isEmpty() ? null : getContentResolver().getType(uris.get(0));
        // the publish screen uploads file paths, and reads one tag list a picture ("100001")
        ArrayList<String> picked = new ArrayList<>();
        ArrayList<TwoArraysBean> tags = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            try {
                picked.add(FileUtils.cacheCopy(this, uris.get(i), "pick_" + System.currentTimeMillis() + "_" + i).getPath());
                tags.add(new TwoArraysBean());
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "文件读取失败", Toast.LENGTH_SHORT).show();
            }
        }
        if (getIntent().hasExtra("publish_add_new_image")) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("ResultPickImage", picked));
        } else if (!picked.isEmpty()) {
            Intent publish = new Intent().setClassName(this, "com.elnotor.banyou.thr.activity.PublishNewActivity");
            if (type != null && type.startsWith("video")) {
                publish.putExtra("mVideoPath", picked.get(0));
            } else {
                publish.putStringArrayListExtra("ResultPickImage", picked);
                publish.putExtra("100001", GsonUtils.getInsatance().beanToJson(tags));
            }
            startActivity(publish);
        }
        finish();
    }
}
