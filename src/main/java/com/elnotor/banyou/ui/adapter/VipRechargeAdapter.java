package com.elnotor.banyou.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.RecyclerBaseAdapter;
import com.elnotor.banyou.entity.response.VipCenterResponse;

import java.util.List;

/** The VIP plans of the room's VIP dialog: name and price a row, the chosen plan marked. */
public class VipRechargeAdapter extends RecyclerBaseAdapter<VipCenterResponse.VipsBean> {
    private int select = -1;

    public VipRechargeAdapter(Context context) {
    }

    public void setSelect(int position) {
        select = position;
        notifyDataSetChanged();
    }

    public List<VipCenterResponse.VipsBean> getList() {
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_vip_recharge;
    }

    @Override
    protected void bindData(ViewHolder holder, VipCenterResponse.VipsBean item, int position) {
        ((TextView) holder.getView(R.id.tv_vip_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_vip_price)).setText(item.getPrice());
        holder.itemView.setSelected(position == select);
    }
}
