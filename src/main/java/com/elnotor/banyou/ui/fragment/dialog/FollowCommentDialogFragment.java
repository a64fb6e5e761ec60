package com.elnotor.banyou.ui.fragment.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.entity.response.AddComment;
import com.elnotor.banyou.event.DialogEvent;
import com.elnotor.banyou.listener.AddCommentSuccess;
import com.elnotor.banyou.ui.activity.AtFriendActivity;
import com.elnotor.banyou.view.new_view.MyToast;
import com.shuyu.textutillib.EmojiLayout;
import com.shuyu.textutillib.RichEditBuilder;
import com.shuyu.textutillib.RichEditText;
import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener;
import com.shuyu.textutillib.model.UserModel;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Comment input of a video in the followed users' list: arguments "video_id" and, for a reply,
 * "reply_id"; friends picked in AtFriendActivity are mentioned. The sent comment goes to listener.
 */
public class FollowCommentDialogFragment extends BaseDialogFragment {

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

    private Unbinder unbinder;
    private AddCommentSuccess listener;
    private String video_id;
    private String reply_id;
    private final StringBuilder friends = new StringBuilder();

    public void setListener(AddCommentSuccess listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_addcomment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        emojiLayout.setEditTextSmile(edit_publishContent);
        new RichEditBuilder().setEditText(edit_publishContent)
                .setUserModels(new ArrayList<UserModel>())
                .setColorAtUser("#01D0C5")
                .setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {
                    @Override
                    public void notifyAt() {
                        openAtFriend("atnotify");
                    }

                    @Override
                    public void notifyTopic() {
                    }
                }).builder();
        video_id = getArguments().getString("video_id");
        reply_id = getArguments().getString("reply_id");
        String replyName = getArguments().getString("reply_name");
        if (replyName != null) {
            edit_publishContent.setHint("回复@" + replyName + ":");
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        edit_publishContent.requestFocus();
    }

    private void openAtFriend(String tag) {
        Intent intent = new Intent(getActivity(), AtFriendActivity.class);
        intent.putExtra("from", "second_dialog");
        intent.putExtra("tag", tag);
        getActivity().startActivity(intent);
    }

    @Subscribe
    public void onEvent(DialogEvent event) {
        for (UserModel user : event.getNameList()) {
            if (TextUtils.equals(event.getTag(), "atnotify")) {
                edit_publishContent.resolveAtResultByEnterAt(user);
            } else {
                edit_publishContent.resolveAtResult(user);
            }
            if (friends.length() > 0) {
                friends.append(",");
            }
            friends.append(user.getUser_id());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_face:
                emojiLayout.setVisibility(emojiLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_refre:
                openAtFriend("clickat");
                break;
            case R.id.text_publish:
                if (edit_publishContent.getRealText().length() > 0) {
                    submitComment(edit_publishContent.getRealText());
                } else {
                    MyToast.INSTANCE.show(getActivity(), "评论内容不能为空");
                }
                break;
        }
    }

    private void submitComment(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("video_id", video_id);
        params.put("content", content);
        params.put("reply_id", reply_id == null ? "0" : reply_id);
        params.put("friends", friends.toString());
        AppApiService.getInstance().submitComment(params, new NetObserver<BaseResponse<AddComment>>(getActivity(), false) {
            @Override
            public void disposable(Disposable disposable) {
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<AddComment> t) {
                edit_publishContent.setText("");
                friends.setLength(0);
                if (listener != null) {
                    listener.addCommentSuccess(reply_id == null || reply_id.equals("0") ? "addcommentsuccess" : "addsubcommentsuccess",
                            t.getData().getNow_comment_data(), t.getData().getVideo_comment_count());
                }
                dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                MyToast.INSTANCE.show(getActivity(), "发送失败");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
