/*
 * Shows a centered pop-up of actions for one video passed in through the arguments: download it,
 * toggle its collected state, or mark it as disliked. onCreateDialog inflates and binds the
 * layout, then initView reads the video and its list position and sets the collect label. Clicks
 * land in onViewClicked, which calls the server, updates the shared VideoInfo object in place and
 * posts VideoInfoChange events over EventBus carrying that position so other screens can sync.
 * Network subscriptions go to addCompositeDisposable, and onDestroyView unbinds the views.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.entity.response.ChangeState;
import com.elnotor.banyou.entity.response.VideoInfo;
import com.elnotor.banyou.event.VideoInfoChange;
import com.elnotor.banyou.listener.DialogListener;
import com.elnotor.banyou.utils.DownLoadVideoUtil;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VodeoLongClickDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_lose)
    TextView tvLose;
    Unbinder unbinder;
    @BindView(cn.tillusory.tiui.R.id.tv_title)
    TextView tvTitle;
    private DialogListener listener;
    ValueAnimator objectAnimator;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {
        // Inflated with no parent so the Dialog owns the view; binding must come before initView,
        // which writes to tvCollect.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_longclick, null);
        unbinder = ButterKnife.bind(this, contentView);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        objectAnimator =  ObjectAnimator.ofFloat(0,1000f);
        initView(dialog);





        return dialog;
    }


    private void initView(Dialog dialog) {
        // Callers must put a VideoInfo under "video" and an int under "position" in the arguments;
        // a missing video makes the next line throw, and a missing position reads as 0, replacing
        // the -1 default.
        videoInfo =  getArguments().getParcelable("video");
        position =  getArguments().getInt("position");
        showCollect(videoInfo.getIs_collect());

    }

    private void showCollect(int isCollect) {
        // Only 1 counts as collected; any other value shows the plain collect label and default
        // icon.
        if (isCollect==1){
            tvCollect.setText("取消收藏");
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.iconcollect), null, null);
        }else{
            tvCollect.setText("收藏");
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.video_pop_up_icon_shoucang_default), null, null);
            }
    }
    VideoInfo videoInfo;
    /**
     * Index sent with every VideoInfoChange so listeners can find the item; set from the arguments
     * in initView.
     */
    private int position=-1;

    @OnClick({R.id.tv_load, R.id.tv_collect, R.id.tv_lose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
          case R.id.tv_load:
              // The host activity must be a BaseActivity or this cast throws; the dialog then
              // closes without waiting on the download helper.
              DownLoadVideoUtil.getInsatance().downFilm(videoInfo, (BaseActivity)getActivity(),false);
              dismiss();
                break;
          case R.id.tv_collect:
              // The request goes out first. The local flag, label, icon and toast then flip at
              // once without waiting for the reply, and onError flips them back.
              submitcollect(videoInfo);

              // Worked case: is_collect 0 becomes 1, the label switches to the un-collect text,
              // and the event carries the new value; on failure onError sets it back to 0 and
              // posts again.
              if(videoInfo.getIs_collect()==1){
                  MyToast.INSTANCE.show(getContext(),"取消收藏");
                  videoInfo.setIs_collect(0);
                  tvCollect.setText("收藏");
                  tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.video_pop_up_icon_shoucang_default), null, null);


              }else{
                  videoInfo.setIs_collect(1);
                  tvCollect.setText("取消收藏");
                  tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.iconcollect), null, null);
                  MyToast.INSTANCE.show(getContext(),"收藏成功");
              }
              EventBus.getDefault().post(new VideoInfoChange("collect",videoInfo,position));



                break;
            case R.id.tv_lose:
                // The toast, event and dismissal follow immediately; the dislike reply is not
                // waited on.
                submitdislike(videoInfo);
                MyToast.INSTANCE.show(getActivity(),"操作成功，将减少此类视频推送");
                EventBus.getDefault().post(new VideoInfoChange("dislike",videoInfo,position));
                dismiss();
                break;
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateDialog, so the check covers a view destroyed before a
        // dialog was built; unbinding nulls tvCollect, which onError tests.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * type=video收藏视频，target_id:视频id
     */
    private void submitcollect(VideoInfo videoInfo1) {
        Map<String, Object> map = new HashMap<>();
        map.put("target_id", videoInfo1.getId());
        map.put("type", "video");
        // The subscription is handed to addCompositeDisposable so the base class holds it
        // alongside the fragment's other requests.
        AppApiService.getInstance().submitcollect(map, new NetObserver<BaseResponse<ChangeState>>(getActivity(),false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<ChangeState> changeStateBaseResponse) {
              // The dialog closes only once collect succeeds. On error it stays open and the
              // toggle is reverted.
              dismiss();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // videoInfo1 is the same object the click handler already flipped, so flipping
                // again restores the pre-click value; the second collect event lets listeners undo
                // the first.
                videoInfo1.setIs_collect(videoInfo1.getIs_collect()==1?0:1);
                EventBus.getDefault().post(new VideoInfoChange("collect",videoInfo1,position));
                // The reply can arrive after the views are unbound or the fragment is detached;
                // the toast and label are refreshed only while both still exist.
                if (tvCollect != null && getContext() != null) {
                    MyToast.INSTANCE.show(getContext(), msg);
                    showCollect(videoInfo1.getIs_collect());
                }
            }


        });
    }

    /**
     * 减少此类视频推荐
     */
    private void submitdislike(VideoInfo info) {
        Map<String, Object> map = new HashMap<>();
        // The dislike request keys the video id as id rather than target_id.
        map.put("id", info.getId());
        AppApiService.getInstance().submitdislike(map, new NetObserver<BaseResponse<ChangeState>>(getActivity(),false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<ChangeState> changeStateBaseResponse) {

            }

            @Override
            public void onError(int errorCode, String msg) {

            }


        });
    }

}
