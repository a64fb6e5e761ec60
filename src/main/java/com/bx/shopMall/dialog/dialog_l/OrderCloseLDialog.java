package com.bx.shopMall.dialog.dialog_l;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bx.shopMall.bean.OrderCloseBean;
import com.bx.shopMall.dialog.ShopDialogFragment;

import java.util.List;

/**
 * Asks why an order is cancelled (argument "type" 1) or refunded (2): one reason from "datas"
 * plus an optional remark. Confirming without a reason only shows a hint.
 */
public class OrderCloseLDialog extends ShopDialogFragment {
    private onOrderCloseListener orderCloseListener;

    public interface onOrderCloseListener {
        void onOrderCloseListener(OrderCloseBean bean, String remark);
    }

    public void setOrderCloseListener(onOrderCloseListener listener) {
        this.orderCloseListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        List<OrderCloseBean> reasons = args == null ? null : (List<OrderCloseBean>) args.getSerializable("datas");
        int type = args == null ? 1 : args.getInt("type", 1);
        LinearLayout root = panel(inflater.getContext());
        root.addView(row(inflater.getContext(), type == 2 ? "退款原因" : "取消订单原因", true));
        RadioGroup group = new RadioGroup(inflater.getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        group.setPadding(pad, 0, pad, 0);
        if (reasons != null) {
            for (int i = 0; i < reasons.size(); i++) {
                RadioButton button = new RadioButton(inflater.getContext());
                button.setId(i + 1);
                button.setText(reasons.get(i).getName());
                group.addView(button);
            }
        }
        root.addView(group);
        EditText remark = new EditText(inflater.getContext());
        remark.setHint("补充说明（选填）");
        root.addView(remark);
        View ok = row(inflater.getContext(), "确定", true);
        root.addView(ok);
        ok.setOnClickListener(v -> {
            int checked = group.getCheckedRadioButtonId();
            if (reasons == null || checked < 1) {
                Toast.makeText(v.getContext(), "请选择原因", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            if (orderCloseListener != null) {
                orderCloseListener.onOrderCloseListener(reasons.get(checked - 1), remark.getText().toString().trim());
            }
        });
        return root;
    }
}
