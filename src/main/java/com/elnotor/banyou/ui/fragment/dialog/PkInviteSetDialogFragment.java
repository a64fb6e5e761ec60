/*
 * Lets the user set up a PK invitation to a friend in a bottom sheet holding a topic, a punishment
 * topic and a duration. On creation it binds the views and asks AppApiService for the default
 * options; the reply replaces the shared PkParams field and fills the three text views. Tapping a
 * text view asks the DialogListener for input under a key, and setReturnContent accepts the same
 * keys and writes the returned text into the matching view. Tapping an icon posts the current
 * PkParams on EventBus, and the send button copies the text back into PkParams, posts it and
 * closes the dialog.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.entity.response.PkParams;
import com.elnotor.banyou.listener.DialogListener;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.MessageEvent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class PkInviteSetDialogFragment extends BaseDialogFragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_pktopic)
    TextView etPktopic;
    @BindView(R.id.iv_pk)
    ImageView ivPk;
    @BindView(R.id.et_punish_topic)
    TextView etPunishTopic;
    @BindView(R.id.iv_punish)
    ImageView ivPunish;
    @BindView(R.id.et_pk_time)
    TextView etPkTime;
    @BindView(R.id.iv_pk_time)
    ImageView ivpktime;
    @BindView(R.id.btn_send_pk)
    Button btnSendPk;


    ValueAnimator objectAnimator;
    /**
     * Receives the input keys; when it is null, taps on the text views do nothing.
     */
    private DialogListener listener;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }


    Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_pkinviteset, null);
        // Binding must come before initView, because its network reply writes into the bound
        // views.
        unbinder = ButterKnife.bind(this, view);

        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        dialog.setContentView(view);
        // A tap outside closes this dialog without sending anything.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // This params is the local window layout, not the PkParams field of the same name.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        objectAnimator = ValueAnimator.ofFloat(0f, 1000);
        initView(dialog);
        return dialog;
    }

    /**
     * Starts as an empty object so that taps before the server reply still have something to post.
     * onSuccess replaces the instance, so anything still holding the old one does not see later
     * edits.
     */
    PkParams params=new PkParams();

    private void initView(Dialog dialog) {
        getparamslist();

    }


    @OnClick({R.id.btn_send_pk, R.id.et_pk_time,  R.id.iv_pk,  R.id.et_punish_topic,  R.id.iv_punish,  R.id.iv_pk_time,R.id.et_pktopic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_pk:
                if (params!=null){
                    // The three views are read back at send time, so text set through
                    // setReturnContent is what gets sent.
                    params.getUser_defined().setPk_topic(etPktopic.getText().toString());
                    params.getUser_defined().setAc_topic(etPunishTopic.getText().toString());
                    // The view shows minutes with the 分钟 suffix while PkParams stores seconds:
                    // "5分钟" becomes "5" and then "300". An empty string sends "0", and any other
                    // non-digit text makes parseInt throw.
                    String timesec=etPkTime.getText().toString().replace("分钟","");
                    if (TextUtils.isEmpty(timesec)){
                        params.getUser_defined().setPk_duration("0");
                    }else{
                        params.getUser_defined().setPk_duration((Integer.parseInt(timesec)*60)+"");
                    }
                    // Posts the PkParams object itself, after its fields were updated above.
                    EventBus.getDefault().post(new MessageEvent("select.pkinviteset_friend",params));
                    dismiss();
                }
                break;
            // Text-view taps ask the listener for input, using the same keys that setReturnContent
            // handles.
            case R.id.et_pk_time:
                if (listener!=null){
                    listener.onComplete("pkfriend_inputtime");
                }

                break;
            case R.id.iv_pk:
                // Icon taps post the current PkParams on EventBus instead of going through the
                // listener.
                EventBus.getDefault().post(new MessageEvent("pkfriend_selecttopic",params));
                break;
            case R.id.et_punish_topic:
                if (listener!=null){
                    listener.onComplete("pkfriend_inputpunish");
                }
                break;
            case R.id.iv_punish:
                EventBus.getDefault().post(new MessageEvent("pkfriend_selectpunish",params));
                break;
            case R.id.iv_pk_time:
                EventBus.getDefault().post(new MessageEvent("pkfriend_selecttime",params));
                break;
            case R.id.et_pktopic:
                if (listener!=null){
                    listener.onComplete("pkfriend_inputtopic");
                }
                break;
        }
    }


    /**
     * Writes a result into the view that matches type and ignores unknown types. Call it only
     * while the views are bound, since unbind nulls them.
     */
    public  void setReturnContent(String type,String content){
        switch (type){
            case "pkfriend_inputtopic":
                etPktopic.setText(content);

                break;
            case "pkfriend_inputpunish":
                etPunishTopic.setText(content);
                break;
            case "pkfriend_inputtime":
                // Time content is taken as minutes and given the suffix, e.g. "10" shows 10分钟.
                // Empty or null shows 0分钟, which send then turns into duration "0".
                if (TextUtils.isEmpty(content)){
                    etPkTime.setText("0分钟");
                }else{
                    etPkTime.setText(content+"分钟");
                }

                break;
            default:
                break;
        }
    }


    private void getparamslist() {
        // No request arguments are passed; the reply carries the default options.
        AppApiService.getInstance().defaultPkOption(null, new NetObserver<BaseResponse<PkParams>>(getActivity(), false) {
            @Override
            public void disposable(Disposable d) {
                // The subscription is handed to addCompositeDisposable from BaseDialogFragment.
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<PkParams> baseResponse) {
                // Replaces the placeholder PkParams. The duration arrives in seconds and is shown
                // in whole minutes, e.g. "300" shows 5分钟.
                params= baseResponse.getData();
                etPktopic.setText(params.getUser_defined().getPk_topic());
                etPunishTopic.setText(params.getUser_defined().getAc_topic());
                etPkTime.setText(Integer.parseInt(params.getUser_defined().getPk_duration())/60+"分钟");
            }

            // Errors are ignored: params stays the empty placeholder and the views keep their
            // layout text.
            @Override
            public void onError(int code, String msg) {

            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where no binding was made.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }
}
