/*
 * Shows a bottom dialog for sending a gift as a reward, with an optional message. onCreateDialog
 * sets the content and window, then runs initView, which binds the views, reads the gift and
 * recipient from the arguments and fills in the header. It then runs initClickListener, which
 * keeps a live character count and restyles the send button. Tapping send posts the gift,
 * recipient, video and message through giveReward. A success that carries a non-empty server
 * message shows that message, saves the returned "bean" value, closes the keyboard and dismisses
 * the dialog.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.entity.response.RewardResponse;
import com.elnotor.banyou.utils.AppInitDataUtil;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.InputMethodUtils;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RewardGiftDialogFragment extends BaseDialogFragment {

    @BindView(R.id.gift_icon)
    ImageView mGiftIcon;
    @BindView(R.id.gift_name)
    TextView mGiftName;
    @BindView(R.id.gift_money)
    TextView mGiftMoney;
    @BindView(R.id.input_say)
    EditText mInputSay;
    @BindView(R.id.input_textsize)
    TextView mTextSize;
    @BindView(R.id.tv_send)
    TextView mTvSend;

    /**
     * Filled from the arguments in initView; a missing string becomes "0", and a missing price
     * becomes -1.
     */
    private String icon,name,send_to_uid,giftId,video_id;
    private int price;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog =  new Dialog(getActivity(), R.style.dialog_gift);

        dialog.setContentView(R.layout.dialogfragment_rewardgift);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        //设置底部全屏
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        initView(dialog);
        // Must run after initView, which binds mInputSay and the other views this listener uses.
        initClickListener();
        return dialog;
    }

    private void initClickListener() {
        mInputSay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current character count; for example, typing "hi" displays
                // "2".
                mTextSize.setText(s.toString().length() + "");
                // Only the button's appearance depends on length: empty text gives the light
                // background and gray text color, and any text gives the other pair. onClick posts
                // whatever text is present, including an empty string.
                mTvSend.setBackgroundResource(s.length() == 0? R.drawable.bg_i_know_light_style: R.drawable.bg_restart_do_style);
                mTvSend.setTextColor(getResources().getColor(s.length() == 0? R.color.gray_8C8C8C: R.color.whiteEAEAEA));
            }
        });
    }

    private void initView(Dialog dialog) {
        // Binding works here because setContentView has already run on this dialog, so its views
        // exist.
        ButterKnife.bind(this,dialog);
        icon = getArguments().getString("icon","0");
        name = getArguments().getString("name","0");
        price = getArguments().getInt("price",-1);
        send_to_uid = getArguments().getString("send_to_uid","0");
        giftId = getArguments().getString("giftId","0");
        video_id = getArguments().getString("video_id","0");
        mInputSay.requestFocus();
        // ADJUST_RESIZE shrinks the window above the soft keyboard, so the focused input stays
        // visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        GlideUtil.getInstance().loadRound(getActivity(),icon,mGiftIcon);
        mGiftName.setText(name);
        // The price is joined directly to the currency name; a price of 10 shows "10" followed by
        // that name, and a missing price shows "-1".
        mGiftMoney.setText(price + AppInitDataUtil.Companion.getInstant().getCurrencyName());


    }


    @OnClick(R.id.tv_send)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // The request keys are publish_user_id, gift_id, message and video_id, taken from
                // the argument fields and the current input text.
                Map<String, Object> map = new HashMap<>();
                map.put("publish_user_id", send_to_uid);
                map.put("gift_id", giftId);
                map.put("message", mInputSay.getText().toString());
                map.put("video_id",video_id);


                AppApiService.getInstance().giveReward(map, new NetObserver<BaseResponse<RewardResponse>>(getActivity(), false) {

                    @Override
                    public void disposable(Disposable d) {
                        // Passes the subscription to addCompositeDisposable, inherited from the
                        // base dialog class.
                        addCompositeDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<RewardResponse> baseResponse) {
                        RewardResponse data = baseResponse.getData();
                        // Only a non-empty server message leads to the toast, the "bean" save and
                        // the dismiss; otherwise the dialog stays open and only hideInput runs.
                        if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                            MyToast.INSTANCE.show(getActivity(),baseResponse.getMsg());
                            AppConfig.getAppConfig().set(getActivity(),"bean",data.getBean());
                            // Toggling is guarded by isShowSoft because a toggle while the
                            // keyboard is hidden would open it.
                            if (InputMethodUtils.isShowSoft(getActivity())) {
                                InputMethodUtils.toggleSoftKeyboardState(getActivity());
                            }

                            RewardGiftDialogFragment.this.dismiss();
                        }

                        hideInput();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
                break;
        }
    }
}
