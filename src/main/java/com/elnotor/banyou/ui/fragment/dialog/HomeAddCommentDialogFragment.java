/*
 * Collects a comment on a video, or a reply to another comment, in a bottom-anchored dialog that
 * offers an emoji panel and @-mentions, then posts it through AppApiService. onCreateView reads
 * the arguments, preloads any given mentions and registers with EventBus. Friends picked in
 * AtFriendActivity come back as a DialogEvent, and their user ids are appended to stringBuilder.
 * submitComment sends the text, reply_id and those comma-joined ids. On success it notifies the
 * listener, and for replies with mHasChild set it also posts an AddSubCommentEvent. stringBuilder,
 * reply_id and mHasChild are shared between these steps, and the EventBus registration lasts until
 * onDestroy.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.entity.response.AddComment;
import com.elnotor.banyou.event.AddSubCommentEvent;
import com.elnotor.banyou.event.DialogEvent;
import com.elnotor.banyou.listener.AddCommentSuccess;
import com.elnotor.banyou.listener.SoftKeyBoardListener;
import com.elnotor.banyou.ui.activity.AtFriendActivity;
import com.elnotor.banyou.view.new_view.MyToast;
import com.shuyu.textutillib.EmojiLayout;
import com.shuyu.textutillib.RichEditBuilder;
import com.shuyu.textutillib.RichEditText;
import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener;
import com.shuyu.textutillib.model.UserModel;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;
import com.star.baselibrary.util.KeyboardUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeAddCommentDialogFragment extends BaseDialogFragment {

    private int mPosition;
    /**
     * Comes from the "hasChild" argument; when it is 1, a successful reply also posts an
     * AddSubCommentEvent.
     */
    private int mHasChild;
    private String video_id;
    private LinearLayoutManager layoutManager;
    private AppConfig instance;


    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbind in onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.edit_publishContent)
    RichEditText edit_publishContent;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_refre)
    ImageView ivRefre;
    @BindView(R.id.text_publish)
    TextView textPublish;
    @BindView(R.id.rl_sendpanel)
    RelativeLayout rlSendpanel;
    @BindView(R.id.emojiLayout)
    EmojiLayout emojiLayout;


    Unbinder unbinder;
    private View rootView;
    private SoftKeyBoardListener softKeyBoardListener;

    Window window;
    int screen_height = 0;
    int screen_width = 0;
    ValueAnimator objectAnimator;

    /**
     * Receives the success result; in submitComment the dialog is dismissed only inside the branch
     * where this listener is set.
     */
    private AddCommentSuccess listener;

    public void setListener(AddCommentSuccess listener) {
        this.listener = listener;
    }


    private String content = "";
    /**
     * Overwritten from the arguments in onCreateView and can become null there when the key is
     * absent; submitComment maps null back to "0" before sending.
     */
    private String reply_id = "0";//为空-》置为0  0-评论视频  >0 -评论二级评论或者评论评论
    /**
     * Mention users passed in the arguments; each one is resolved into the text and has its id
     * seeded into stringBuilder.
     */
    private ArrayList<UserModel> userModels;
    private String reply_name="";
    /**
     * Any non-empty value opens the dialog with the emoji panel already visible.
     */
    private String flag="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_addcomment, container, false);
        // Binding must happen before the view fields below are touched, because until then
        // emojiLayout and edit_publishContent are null.
        unbinder = ButterKnife.bind(this, rootView);

        // Registered here and unregistered in onDestroy; onEvent only receives DialogEvents while
        // this registration is active.
        EventBus.getDefault().register(this);
         userModels = new ArrayList<>();
        emojiLayout.setEditTextSmile(edit_publishContent);
        new RichEditBuilder().setEditText(edit_publishContent)
                .setUserModels(userModels)
                .setColorAtUser("#01D0C5")
                .setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {
                    // Opens the friend picker with tag "atnotify"; onEvent uses that tag to
                    // resolve the result with resolveAtResultByEnterAt rather than the "clickat"
                    // path.
                    @Override
                    public void notifyAt() {
                        Intent intent = new Intent(getActivity(), AtFriendActivity.class);
                        intent.putExtra("from", "second_dialog");
                        intent.putExtra("tag", "atnotify");
                        getActivity().startActivity(intent);
                    }

                    @Override
                    public void notifyTopic() {

                    }

                }).builder();
        // getArguments must be non-null here; a missing int key reads as 0 and a missing string
        // key reads as null.
        mHasChild = getArguments().getInt("hasChild");//判断二级评论是不是 1是二级评论 0一级评论  对一级评论的二级回复本质上还是二级评论
        video_id = getArguments().getString("video_id");
        reply_id = getArguments().getString("reply_id");//回复的评论id
        reply_name=getArguments().getString("reply_name");
         flag=getArguments().getString("flag");
        mPosition = getArguments().getInt("position");
        userModels=getArguments().getParcelableArrayList("userModels");
        // The reply hint is shown only when a reply target name was passed.
        if(reply_name!=null){
            edit_publishContent.setHint("回复@"+reply_name+":");
        }
         // Must exist before the preload loop below and before any DialogEvent arrives, since both
         // append to it; for users with ids 5 and 9 it ends up as "5,9".
         stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(flag)){
            emojiLayout.setVisibility(View.VISIBLE);
        }
        if (userModels!=null&&userModels.size()>0) {
            for (int i = 0; i < userModels.size(); i++) {
                edit_publishContent.resolveAtResult(userModels.get(i));
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(userModels.get(i).getUser_id());
            }
        }
       return  rootView;

    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the dialog starts. It anchors the window at the bottom, makes it full
        // width and gives it a fully transparent background.
        window = getDialog().getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window work with the soft keyboard, so
        // the focus request and the always-visible input mode below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        edit_publishContent.requestFocus();  //获取焦点
        edit_publishContent.setFocusableInTouchMode(true);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//状态为显示
        // setSoftInputMode replaces the whole mode, so when the emoji panel is already open the
        // always-visible state set just above is dropped in favour of ADJUST_RESIZE.
        if (emojiLayout.getVisibility()==View.VISIBLE){
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Tapping the text field closes the emoji panel and brings up the keyboard, so only one of
        // the two is shown at a time.
        edit_publishContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiLayout.setVisibility(View.GONE);
                showKeyboard(getActivity(),edit_publishContent);
            }
        });
    }

    private StringBuilder stringBuilder;
    @Subscribe
    public void onEvent(DialogEvent dialogEvent){
        if (dialogEvent!=null){
            ArrayList<UserModel> nameList=dialogEvent.getNameList();
            String tag=dialogEvent.getTag();
            if (TextUtils.equals(tag,"atnotify")){
                for (int i = 0; i < nameList.size(); i++) {
                    edit_publishContent.resolveAtResultByEnterAt(nameList.get(i));
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(nameList.get(i).getUser_id());
                }
            }else if (TextUtils.equals(tag,"clickat")){
                for (int i = 0; i < nameList.size(); i++) {
                    edit_publishContent.resolveAtResult(nameList.get(i));
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(nameList.get(i).getUser_id());
                }
            }
        }
    }
    /**
     * 功能：显示dialog
     *
     */
    public void showDialog(FragmentManager manager) {
        // Removes any fragment already registered under this tag before adding this one. Both
        // transactions use commitAllowingStateLoss, so calling this after the activity has saved
        // its state does not throw.
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(getTag());
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
        show(manager, getTag());
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment directly with commitAllowingStateLoss instead of using the base show,
        // which avoids the state-loss exception that commit raises after onSaveInstanceState.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never created; unbind also clears the click
        // listeners the binding attached.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @OnClick({R.id.iv_face, R.id.iv_refre, R.id.text_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_face:
                // The keyboard is hidden first in either case. It then returns only when the emoji
                // panel is being closed, so the panel and the keyboard toggle against each other.
                KeyboardUtils.hideSoftInput(rootView);
                emojiLayout.hideKeyboard();
                if (emojiLayout.getVisibility()==View.VISIBLE){
                    emojiLayout.setVisibility(View.GONE);
                    showKeyboard(getActivity(),edit_publishContent);
                }else {
                    emojiLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_refre://@用户
                Intent intent=new Intent(getActivity(), AtFriendActivity.class);
                intent.putExtra("from","second_dialog");
                intent.putExtra("tag","clickat");
                getActivity().startActivity(intent);
                break;
            case R.id.text_publish://发布
                // Only non-empty text is sent; otherwise a toast is shown and nothing is
                // submitted.
                if (edit_publishContent.getRealText().length()>0){
                    content=edit_publishContent.getRealText();//实际内容
                    submitComment();
                }else{
                    MyToast.INSTANCE.show(getActivity(),"评论内容不能为空");
                }

                break;

        }
    }

    private void showKeyboard(final Activity activity, final View view) {
        // The activity must be non-null, because getActivity returns null once the fragment is
        // detached; flag 0 requests the keyboard without extra options.
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets the reply-level flag when the dialog closes and calls onDestroy to unregister
        // from EventBus.
        mHasChild=0;
        onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void submitComment() {
        // Builds the request from shared state, for example video_id "12", content "hi", reply_id
        // "0" and friends "5,9".
        Map<String, Object> params = new HashMap<>();
        params.put("video_id", video_id);
        params.put("content", content);

        if (reply_id == null) {
            reply_id = "0";
        }
        params.put("reply_id", reply_id);
        params.put("friends",stringBuilder.toString());//@好友id
        AppApiService.getInstance().submitComment(params, new NetObserver<BaseResponse<AddComment>>(getActivity(), false) {
            @Override
            public void disposable(Disposable disposable) {
                // Hands the subscription to addCompositeDisposable from the base class.
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<AddComment> t) {

                // Clears the text and collected mention ids, so a later comment does not resend
                // the same friends, and stops further editing.
                edit_publishContent.setText("");
                stringBuilder=new StringBuilder();
                edit_publishContent.setFocusable(false);
                // A reply_id of "0" marks a top-level comment and reports "addcommentsuccess"; any
                // other value reports "addsubcommentsuccess". In both cases t.getData() is assumed
                // non-null.
                if (reply_id.equals("0")) {
                    if (listener != null) {
                        listener.addCommentSuccess("addcommentsuccess", t.getData().getNow_comment_data(), t.getData().getVideo_comment_count());
                        dismiss();
                    }
                } else {
                    if (mHasChild == 1) {
                        EventBus.getDefault().post(new AddSubCommentEvent(t.getData()));
                    }
                    if (listener != null) {
                        listener.addCommentSuccess("addsubcommentsuccess", t.getData().getNow_comment_data(), t.getData().getVideo_comment_count());
                        dismiss();
                    }
                }

            }

            @Override
            public void onError(int i, String msg) {
                // On failure the typed text and mention ids are kept, so pressing publish again
                // resends the same comment.
                MyToast.INSTANCE.show(getActivity(), "发送失败");
            }
        });
    }

}
