package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.entity.response.bean.LiveGiftBean;
import com.elnotor.banyou.entity.response.bean.EnterRoomBean;
import com.elnotor.banyou.utils.GsonUtils;
import android.text.TextUtils;
import com.elnotor.banyou.entity.response.bean.SendResultBean;
import com.elnotor.banyou.listener.DialogListener;
import com.elnotor.banyou.listener.OnDialogDismissResult;
import com.elnotor.banyou.utils.Toasty;
import com.star.baselibrary.entity.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Gift panel of a live room: the room's gifts (getLiveGift), the viewer's balance ("coin") and a send button
 * that gives the chosen gift to "userId" (the anchor when empty) in "roomId". A sent gift is reported to the
 * listener with its id.
 */
public class GiftDialogFragment extends BaseDialogFragment {
    private DialogListener listener;
    private OnDialogDismissResult dismissResult;
    private final List<LiveGiftBean> gifts = new ArrayList<>();
    private int selected = -1;
    private TextView tvCoin;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setDialogDismissResult(OnDialogDismissResult dismissResult) {
        this.dismissResult = dismissResult;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_gift_list, null);
        tvCoin = view.findViewById(R.id.tv_gift_coin);
        tvCoin.setText(args.getString("coin", ""));
        RecyclerView rv = view.findViewById(R.id.rv_gift_list);
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        BaseQuickAdapter<LiveGiftBean, BaseViewHolder> adapter = new BaseQuickAdapter<LiveGiftBean, BaseViewHolder>(android.R.layout.simple_list_item_2, gifts) {
            @Override
            protected void convert(BaseViewHolder helper, LiveGiftBean item) {
                helper.setText(android.R.id.text1, item.getName());
                helper.setText(android.R.id.text2, item.getPrice());
                helper.itemView.setSelected(helper.getAdapterPosition() == selected);
                // over the dark panel: white names, gold prices, the chosen gift framed in red
                helper.setTextColor(android.R.id.text1, Color.WHITE).setTextColor(android.R.id.text2, Color.parseColor("#FFD36E"));
                helper.itemView.setBackgroundColor(helper.getAdapterPosition() == selected ? Color.parseColor("#66FF2D52") : Color.TRANSPARENT);
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            selected = position;
            a.notifyDataSetChanged();
        });
        rv.setAdapter(adapter);
        view.findViewById(R.id.tv_gift_send).setOnClickListener(v -> send(args));
        loadGifts(args.getString("roomId", ""), adapter);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    private void loadGifts(String roomId, BaseQuickAdapter<LiveGiftBean, BaseViewHolder> adapter) {
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", roomId);
        AppApiService.getInstance().getLiveGift(map, new NetObserver<BaseResponse<List<LiveGiftBean>>>(getActivity(), false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<List<LiveGiftBean>> response) {
                gifts.clear();
                if (response.getData() != null) gifts.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                Toasty.info(getActivity(), msg).show();
            }
        });
    }

    private void send(Bundle args) {
        if (selected < 0 || selected >= gifts.size()) {
            Toasty.info(getActivity(), getString(R.string.app_live_gift_choose)).show();
            return;
        }
        String giftId = gifts.get(selected).getGift_id();
        Map<String, Object> map = new HashMap<>();
        // roomId and userId name a PK side; outside a PK the gift goes to the room being watched.
        Bundle host = getActivity() == null || getActivity().getIntent().getExtras() == null ? new Bundle() : getActivity().getIntent().getExtras();
        String roomId = args.getString("roomId", "");
        String userId = args.getString("userId", "");
        EnterRoomBean entered = GsonUtils.getInsatance().jsonTobean(host.getString("enterRoom"), EnterRoomBean.class);
        if (TextUtils.isEmpty(roomId)) roomId = host.getString("roomId", "");
        if (TextUtils.isEmpty(userId) && entered != null && entered.getAnchor() != null) userId = entered.getAnchor().getUser_id();
        map.put("room_id", roomId);
        map.put("to_user_id", userId);
        map.put("gift_id", giftId);
        map.put("num", 1);
        AppApiService.getInstance().sendGift(map, new NetObserver<BaseResponse<SendResultBean>>(getActivity(), false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<SendResultBean> response) {
                if (listener != null) listener.onComplete(giftId);
            }

            @Override
            public void onError(int code, String msg) {
                Toasty.info(getActivity(), msg).show();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissResult != null) dismissResult.onDismiss();
    }
}
