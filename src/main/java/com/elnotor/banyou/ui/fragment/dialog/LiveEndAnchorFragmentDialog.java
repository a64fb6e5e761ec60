/*
 * Shows an end-of-live summary for the anchor. On creation it requests income data for the
 * "roomId" argument and fills the avatar, nickname, ID, income, duration, viewer, like and new-fan
 * counts; with no network it shows dash placeholders instead. Tapping the close label or
 * dismissing the dialog finishes the host activity. onDismiss also disposes the fragment's own
 * CompositeDisposable.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.entity.response.bean.LiveIncomeBean;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.Util;
import com.elnotor.banyou.widget.AvatarView;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LiveEndAnchorFragmentDialog extends BaseDialogFragment {

    @BindView(R.id.iv_startlive_ready)
    ImageView ivStartLiveReady;
    @BindView(R.id.av_user_head)
    AvatarView avUserHead;
    @BindView(R.id.tv_userNick)
    TextView tvUserNick;
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    @BindView(R.id.tv_liveIncome)
    TextView tvLiveIncome;
    @BindView(R.id.tv_live_duration)
    TextView tvLiveDuration;
    @BindView(R.id.tv_lookNum)
    TextView tvLookNum;
    @BindView(R.id.tv_likeNum)
    TextView tvLikeNum;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.new_add_fans_nums)
    TextView mNewAddFansNums;
    @BindView(R.id.tv_guzi)
    TextView tvGuzi;
    /**
     * Created lazily by addSubscription, then disposed and dropped in onDismiss.
     */
    private CompositeDisposable compositeSubscription;

    public LiveEndAnchorFragmentDialog() {
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_live_end_anchor, null);
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_test);
        // Bind before initView, which sets text on the bound views.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        initView();
        return dialog;
    }

    private void initView() {
        // Lets the host activity's layout extend under the status bar.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        String roomId = getArguments().getString("roomId");
        tvGuzi.setText(AppConfig.APP_BALANCE_UNIT);
        // The request is made only when a network is available; otherwise every counter gets a
        // dash placeholder.
        if (Util.checkNetwork(getActivity())) {
            Map<String, Object> map = new HashMap<>();
            map.put("room_id", roomId);
            AppApiService.getInstance().getLiveIncome(map, new NetObserver<BaseResponse<LiveIncomeBean>>(getActivity(), false) {
                @Override
                public void disposable(Disposable disposable) {
                    // The Disposable goes to addCompositeDisposable, not addSubscription, so
                    // compositeSubscription does not hold it.
                    addCompositeDisposable(disposable);
                }

                @Override
                public void onSuccess(BaseResponse<LiveIncomeBean> result) {
                    dealwith(result);
                }

                // Errors leave the views with their layout text.
                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        } else {
            tvLikeNum.setText("-");
            tvUserNick.setText("---");
            tvLiveDuration.setText("-");
            tvLiveIncome.setText("--");
            tvUserId.setText("-");
            tvLookNum.setText("-");
            mNewAddFansNums.setText("-");
        }
    }

    @SuppressLint("SetTextI18n")
    private void dealwith(BaseResponse<LiveIncomeBean> result) {
        // getData must be non-null. The same avatar URL feeds both the round head and the blurred
        // background image.
        LiveIncomeBean data = result.getData();
        GlideUtil.getInstance().loadRound(getActivity(), data.getAvatar(), avUserHead);
        // Appending "" turns each counter into a string, so setText takes it as text.
        tvLikeNum.setText(data.getLive_like() + "");
        tvUserNick.setText(data.getNickname());
        tvLiveDuration.setText(data.getDuration());
        tvLiveIncome.setText(data.getProfit());
        tvUserId.setText("ID:" + data.getUser_id());
        tvLookNum.setText(data.getTotal_audience() + "");
        mNewAddFansNums.setText(data.getNew_fans() + "");
        GlideUtil.getInstance().loadBlurry(getActivity(), data.getAvatar(), 20, 20, ivStartLiveReady);
    }



    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        // Finishes the host activity rather than only dismissing the dialog.
        getActivity().finish();
    }

    protected void addSubscription(Disposable subscription) {
        if (this.compositeSubscription == null) {
            this.compositeSubscription = new CompositeDisposable();
        }
        this.compositeSubscription.add(subscription);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // isAdded guards getActivity, which returns null once the fragment is detached.
        if(this.isAdded()){
            getActivity().finish();
        }
        if (compositeSubscription != null) {
            // Disposal runs only while the container is not yet disposed. Afterwards the field is
            // nulled, so a later addSubscription starts a fresh container.
            if (!compositeSubscription.isDisposed()) {
                compositeSubscription.dispose();
                compositeSubscription.clear();
                compositeSubscription = null;
            }
        }
    }
}
