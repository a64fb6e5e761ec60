/*
 * Lists report reasons from a given layout and marks the chosen one with a red icon and the others
 * with the default icon.
 */
package com.bx.shopMall.adapter;

import android.widget.ImageView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.ReportTypeModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportTypeModel, BaseViewHolder> {

    /**
     * Index of the chosen reason, compared with the row's adapter position minus one; for example,
     * 2 marks the row at adapter position 3. A change shows only when rows are rebound.
     */
    public int mPosition = -1;

    public ReportAdapter(int layoutResId, List<ReportTypeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeModel item) {
        helper.setText(R.id.tvName, item.getName());

        ImageView imgSelect = helper.getView(R.id.imgSelect);
        if (mPosition == helper.getAdapterPosition() - 1) {
            imgSelect.setImageResource(R.mipmap.icon_report_red_down);
        } else {
            imgSelect.setImageResource(R.mipmap.icon_report_default);
        }
    }
}
