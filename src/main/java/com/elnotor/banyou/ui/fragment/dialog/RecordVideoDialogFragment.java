/*
 * Shows a full-screen preview of a just-recorded video and lets the user cancel it, register it
 * with the device's media store, or hand it to PublishNewActivity. onCreateDialog binds the views,
 * builds the window and calls initView, which reads the recording's details from the fragment
 * arguments, tries to swap the cover path for a frame grabbed from the video, and starts muted
 * playback. The fields filled by initView are shared by the click handler and the back-key
 * listener, so arguments must be set before the dialog is created. Playback is released in
 * onDestroy and view bindings in onDestroyView.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.gsyvideoplayer.video.LandLayoutVideo;
import com.elnotor.banyou.listener.DialogListener;
import com.elnotor.banyou.thr.activity.PublishNewActivity;
import com.elnotor.banyou.utils.DownLoadVideoUtil;
import com.elnotor.banyou.utils.FileUtils;
import com.elnotor.banyou.utils.ImageUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.star.baselibrary.base.PrefsHelper;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 录制完成后 进入 发布界面
 */

public class RecordVideoDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_savelocation)
    TextView tvSavelocation;
    @BindView(R.id.tv_pulish)
    TextView tvPulish;
    Unbinder unbinder;
    @BindView(R.id.land_record_video)
    LandLayoutVideo landRecordVideo;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;


    /**
     * Set to the host activity in onCreateDialog; the save branch of onViewClicked uses it for the
     * content resolver.
     */
    private Context mContext;
    private DialogListener listener;
    private float screen_height;
    private float screen_width;
    private float mWidth;
    private float mHeight;
    ValueAnimator objectAnimator;

    int VIDEO_RECORD_TYPE;
    int VIDEO_RECORD_RESULT;
    long VIDEO_RECORD_DURATION;
    String VIDEO_RECORD_DESCMSG;
    /**
     * Recorded file. It is deleted on cancel and on the back key, and kept when saving or publishing.
     */
    String VIDEO_RECORD_VIDEPATH;
    /**
     * Starts as the "coverpath" argument; getVideoThumbnail overwrites it when a frame is grabbed
     * and saved, and the publish click passes whatever value it then holds.
     */
    String VIDEO_RECORD_COVERPATH;


    public void setListener(DialogListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_recordvideo, null);
        // Binding must come before initView, which reaches landRecordVideo through the bound
        // fields.
        unbinder = ButterKnife.bind(this, contentView);
        mContext = getActivity();
        Dialog dialog = new Dialog(mContext, R.style.BottomViewTheme_Transparent);
        dialog.setContentView(contentView);
        // Taps outside cannot close the dialog, so it closes only through the buttons or the back
        // key, which decide whether the file is kept.
        dialog.setCanceledOnTouchOutside(false);
        // Returning false leaves the key unhandled, so the dialog's normal back handling still
        // closes it after the file is deleted.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    FileUtils.deleteFile(VIDEO_RECORD_VIDEPATH);
                return false;
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomToTopAnim);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        objectAnimator = ObjectAnimator.ofFloat(0, 1000);
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        // getArguments() must be non-null here. Missing int keys and a missing "duration" read as
        // 0, missing strings as null; a null "path" makes new File in the save branch throw.
        VIDEO_RECORD_TYPE = getArguments().getInt("type");
        VIDEO_RECORD_RESULT = getArguments().getInt("result");
        VIDEO_RECORD_DURATION = getArguments().getLong("duration", 0);
        VIDEO_RECORD_DESCMSG = getArguments().getString("descmsg");
        VIDEO_RECORD_VIDEPATH = getArguments().getString("path");
        VIDEO_RECORD_COVERPATH = getArguments().getString("coverpath");

        // The thumbnail step runs first so VIDEO_RECORD_COVERPATH already holds the saved frame's
        // value, when there is one, before the player and later the publish screen receive it.
        getVideoThumbnail(VIDEO_RECORD_VIDEPATH);//本地封面
        initVideoInfo(VIDEO_RECORD_VIDEPATH, "", VIDEO_RECORD_COVERPATH);//播放预览

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.tv_savelocation, R.id.tv_pulish, R.id.iv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancle:
                FileUtils.deleteFile(VIDEO_RECORD_VIDEPATH);
                dismiss();
                break;
            case R.id.tv_savelocation:
                // The file stays where it is; only a record built by DownLoadVideoUtil from it and
                // the current time in milliseconds is inserted into the external video collection,
                // then the dialog closes.
                File file = new File(VIDEO_RECORD_VIDEPATH);
                ContentResolver localContentResolver = mContext.getContentResolver();
                ContentValues localContentValues = DownLoadVideoUtil.getVideoContentValues(mContext, file, System.currentTimeMillis());
                localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
                dismiss();
                break;
            case R.id.tv_pulish:
                PrefsHelper prefsHelper = new PrefsHelper(getActivity());
                // Both values of the setting start PublishNewActivity with the same three extras,
                // so the next screen gets path, cover path and duration either way before this
                // dialog closes.
                if (prefsHelper.getVideoPushDir() == 0) {// 旧发布页面
                    Intent indent = new Intent(getContext(), PublishNewActivity.class);
                    indent.putExtra("mVideoPath", VIDEO_RECORD_VIDEPATH);
                    indent.putExtra("mCoverImagePath", VIDEO_RECORD_COVERPATH);
                    indent.putExtra("mVideoDuration", VIDEO_RECORD_DURATION);
                    startActivity(indent);
                    dismiss();
                } else { //新发布页面
                    Intent indent = new Intent(getContext(), PublishNewActivity.class);
                    indent.putExtra("mVideoPath", VIDEO_RECORD_VIDEPATH);
                    indent.putExtra("mCoverImagePath", VIDEO_RECORD_COVERPATH);
                    indent.putExtra("mVideoDuration", VIDEO_RECORD_DURATION);
                    startActivity(indent);
                    dismiss();
                }
                break;
        }
    }


    /**
     * Hides the title, back and fullscreen controls so only the video surface shows, mutes through
     * the shared GSYVideoManager instance, and starts playback at once.
     */
    private void initVideoInfo(String url, String title, String coverPath) {
        landRecordVideo.getTitleTextView().setVisibility(View.GONE);
        landRecordVideo.getBackButton().setVisibility(View.GONE);

        landRecordVideo.setUp(url, true, title);
        landRecordVideo.getTitleTextView().setVisibility(View.GONE);
        landRecordVideo.getBackButton().setVisibility(View.GONE);
        landRecordVideo.setAutoFullWithSize(true);
        landRecordVideo.setIsTouchWiget(true);
        landRecordVideo.getFullscreenButton().setVisibility(View.GONE);
        GSYVideoManager.instance().setNeedMute(true);
        landRecordVideo.startPlayLogic();
    }


    /**
     * Grabs one frame, picked by MediaMetadataRetriever, from the file at filePath and returns it,
     * or null when the source cannot be opened or decoded. A non-null frame is also written with
     * ImageUtils.saveBitmap and VIDEO_RECORD_COVERPATH takes the returned value; if saving throws
     * FileNotFoundException the old cover path stays and the frame is still returned.
     */
    public Bitmap getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
            ex.printStackTrace();
        } finally {
            // release sits in finally so the retriever's native resources are freed even when
            // setDataSource or getFrameAtTime threw.
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }

        }

        try {
            if (bitmap != null)
                VIDEO_RECORD_COVERPATH = ImageUtils.saveBitmap(bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers the case where onCreateDialog never ran and nothing was bound.
        if (unbinder != null)
            unbinder.unbind();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the preview player so playback does not go on after the dialog is
        // gone.
        GSYVideoManager.releaseAllVideos();
    }
}
