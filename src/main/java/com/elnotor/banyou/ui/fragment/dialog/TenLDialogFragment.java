/*
 * Shows a centred, transparent pop-up for a batch of drawn gifts. onCreateDialog inflates the
 * layout, binds its views, sizes the window and then calls initView. initView reads the gift list
 * from the arguments, gives their image strings to a grid adapter through getGiftData, and
 * schedules label updates that add one more "1x name" entry every 400 ms; the know button
 * dismisses the dialog.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.ui.adapter.holder.TenLGridViewAdapter;
import com.elnotor.banyou.ui.live.entity.TurntableDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 拾连图弹出框
 */
public class TenLDialogFragment extends BaseDialogFragment {

    /**
     * Image strings in the same order as gifts; the grid adapter is handed this same list.
     */
    private List<String> giftsImg = new ArrayList<>();
    private List<TurntableDetail.LotteryGiftBean> gifts = new ArrayList<>();

    @BindView(R.id.gv_gift_list)
    GridView gv_gift_list;
    @BindView(R.id.num_gift)
    TextView num_gift;
    @BindView(R.id.know)
    Button know;

    Unbinder unbinder;

    private TenLGridViewAdapter tenLGridViewAdapter;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //获取引用Dialog的View
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_ten, null);
        //Dialog使用透明的主题
        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        // Binding has to happen before initView, which writes to num_gift and gv_gift_list.
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);
        //设置背景透明
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //设置位置以及宽高
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Full screen width and height fitted to the content; setAttributes applies the edited
        // params.
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        //设置画面赋值
        initView(dialog);

        return dialog;
    }

    //弹框赋值
    private void initView(Dialog dialog) {

        // Needs arguments holding a List of LotteryGiftBean under "data": missing arguments or a
        // null list throw NullPointerException, and a non-List value throws ClassCastException.
        gifts = (List<TurntableDetail.LotteryGiftBean>) getArguments().getSerializable("data");
        // Cleared so that running initView again on this instance does not duplicate images.
        giftsImg.clear();
        for (TurntableDetail.LotteryGiftBean gift : gifts) {
            giftsImg.add(gift.getImage());
        }
        getGiftData();

        //礼物消息依次显示
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < gifts.size(); i++) {
            // Copy of i, because the anonymous Runnable can only capture effectively final locals.
            int finalI = i;
            buffer.append("<font color='#FF0000'> 1x </font>" + gifts.get(i).getName());
            // Snapshot of the text so far, so the runnable for i shows gifts 0 to i; for gifts A,
            // B, C the label reads "1x A" at 0 ms, then adds B at 400 ms and C at 800 ms.
            String n = buffer.toString();
            // The Handler uses the calling thread's looper, the UI thread here, so setText runs
            // there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //获得刷新的礼物 并显示
                    num_gift.setText(Html.fromHtml(n));
                }
            }, 400 * finalI);
        }

    }

    @OnClick({R.id.know})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.know:
                dismiss();
                break;
        }
    }

    //加载礼物图片列表
    private void getGiftData() {

        tenLGridViewAdapter = new TenLGridViewAdapter(getContext(), giftsImg);
        gv_gift_list.setAdapter(tenLGridViewAdapter);

    }

}
