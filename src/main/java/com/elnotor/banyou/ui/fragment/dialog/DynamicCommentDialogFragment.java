/*
 * Shows a bottom comment sheet with a rich edit text that supports @-mentions and an emoji panel
 * that takes turns with the soft keyboard. onCreateView inflates and binds the layout, registers
 * with EventBus, and connects the emoji panel and mention handling to the edit text. onStart then
 * pins the window to the bottom at full width and asks for the keyboard. Taps go to onViewClicked,
 * except on the edit text, whose listener is replaced in onStart. EventBus registration in
 * onCreateView is matched by unregistering in onDestroy, which dismiss also calls directly.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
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
import com.star.baselibrary.util.AppConfig;
import com.star.baselibrary.util.KeyboardUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicCommentDialogFragment extends BaseDialogFragment {

    @BindView(R.id.img_image)
    ImageView imgImage;
    @BindView(R.id.img_expression)
    ImageView imgExpression;
    @BindView(R.id.text_publish)
    TextView textPublish;
    @BindView(R.id.rl_sendpanel)
    RelativeLayout rlSendpanel;
    @BindView(R.id.llbuttom)
    LinearLayout llbuttom;
    Unbinder unbinder;

    @BindView(R.id.edit_publishContent)
    RichEditText edit_publishContent;
    @BindView(R.id.emojiLayout)
    EmojiLayout emojiLayout;

    ValueAnimator objectAnimator;
    Window window;
    int screen_height = 0;
    int screen_width = 0;

    private LinearLayoutManager layoutManager;
    /**
     * When non-empty, onCreateView opens the emoji panel at once instead of waiting for a tap.
     */
    private String flag = "";
    private AppConfig instance;

    private AddCommentSuccess listener;
    public void setListener(AddCommentSuccess listener) {
        this.listener = listener;
    }

    private SoftKeyBoardListener softKeyBoardListener;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_dynamic_comment, container, false);
        //注解初始化
        ButterKnife.bind(this, rootView);

        // Must be matched by the unregister in onDestroy, or the bus keeps a reference to this
        // fragment.
        EventBus.getDefault().register(this);

        // Starts empty and is handed to the builder as the store for users mentioned in the text.
        ArrayList<UserModel> userModels = new ArrayList<>();
        // Emoji picked in the panel are inserted into this edit text.
        emojiLayout.setEditTextSmile(edit_publishContent);
        // Mentions are drawn in #01D0C5. The mention callback opens AtFriendActivity with the
        // extras from=second_dialog and tag=atnotify.
        new RichEditBuilder()
                .setEditText(edit_publishContent)
                .setUserModels(userModels)
                .setColorAtUser("#01D0C5")
                .setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {
                    @Override
                    public void notifyAt() {
                        Intent intent = new Intent(getActivity(), AtFriendActivity.class);
                        intent.putExtra("from", "second_dialog");
                        intent.putExtra("tag", "atnotify");
                        getActivity().startActivity(intent);
                    }

                    // Topic triggers are ignored.
                    @Override
                    public void notifyTopic() {

                    }
                })
                .builder();

        if (!TextUtils.isEmpty(flag)) {  //自动弹出表情框
            emojiLayout.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        window = this.getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // A fully transparent background, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Clearing this flag lets the input method attach to the dialog's edit text.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        edit_publishContent.requestFocus();
        edit_publishContent.setFocusableInTouchMode(true);
        // The second call replaces this mode. When the emoji panel is already open, the keyboard
        // is no longer forced and the window resizes instead.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        if (emojiLayout.getVisibility() == View.VISIBLE) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // This replaces the click listener bound on this view, so after onStart taps on the edit
        // text no longer reach onViewClicked. A tap closes the emoji panel and brings back the
        // keyboard.
        edit_publishContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiLayout.setVisibility(View.GONE);
                showKeyboard(getActivity(), edit_publishContent);

            }
        });
    }

    /**
     * Removes any fragment already added under this instance's current tag and records a back
     * stack entry before showing.
     */
    public void showDialog(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(getTag());
        if (null != prev) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
        show(manager, getTag());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Uses commitAllowingStateLoss, so showing after the host saved its state does not throw
        // IllegalStateException. The dialog may then be missing after a restore.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.edit_publishContent, R.id.img_image, R.id.img_expression, R.id.text_publish, R.id.rl_sendpanel, R.id.emojiLayout, R.id.llbuttom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_image:
                //图片
                break;
            // Both hide calls run first. Then the panel is toggled: if it was open it closes and
            // the keyboard is shown; if it was closed it opens with the keyboard down. The two are
            // never shown together.
            case R.id.img_expression:
                //表情
                KeyboardUtils.hideSoftInput(rootView);
                emojiLayout.hideKeyboard();
                if (emojiLayout.getVisibility() == View.VISIBLE) {
                    emojiLayout.setVisibility(View.GONE);
                    showKeyboard(getActivity(), edit_publishContent);
                } else {
                    emojiLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.text_publish:
                // Blank content shows a toast saying the comment cannot be empty; content that is
                // not blank triggers nothing here.
                if (edit_publishContent.getRealText().length() > 0) {
                } else {
                    MyToast.INSTANCE.show(getActivity(),"评论内容不能为空");
                }
                break;
            default:
        }
    }

    /**
     * Flag 0 is a plain request. It only takes effect if the view has focus, which onStart
     * requests.
     */
    private void showKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregisters from EventBus as soon as the dialog is dismissed, without waiting for the
        // lifecycle callback.
        onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void submitComment() {

    }

    @Subscribe
    public void onEvent(DialogEvent event) {

    }
}
