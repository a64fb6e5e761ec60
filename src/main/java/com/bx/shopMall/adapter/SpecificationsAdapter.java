/*
 * Shows each spec group as a name plus a flow of value tags, preselecting one value per group, and
 * forwards taps and selection changes to SpecificationsListener. Each bind builds a new
 * GoodsSKUAdapter from the group's value list.
 */
package com.bx.shopMall.adapter;

import android.view.View;

import com.bx.shopMall.R;
import com.bx.shopMall.model.GoodsSkuModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class SpecificationsAdapter extends BaseQuickAdapter<GoodsSkuModel, BaseViewHolder> {

    private SpecificationsListener specificationsListener;

    public void setSpecificationsListener(SpecificationsListener specificationsListener) {
        this.specificationsListener = specificationsListener;
    }

    public SpecificationsAdapter() {
        super(R.layout.item_dialog_specifications);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSkuModel item) {
        helper.setText(R.id.tvName, item.getSpec_name());
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tfSKU);
        // The first value flagged as selected wins, and position 0 is the default when none is
        // flagged. For example, values [A, B(selected), C] give 1.
        int selectedPosition = 0;
        for (int i = 0; i < item.getValue().size(); i++) {
            if (item.getValue().get(i).isSelected()) {
                selectedPosition = i;
                break;
            }
        }
        GoodsSKUAdapter adapter = new GoodsSKUAdapter(mContext, item.getValue());
        adapter.setSelectedList(selectedPosition);
        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reports the sku_id of the tapped value. Nothing is sent if no listener is set.
                if (specificationsListener != null) {
                    specificationsListener.onClicked(item.getValue().get(position).getSku_id());
                }
                return false;
            }
        });
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty set, such as after a tag is deselected, is ignored. Only the set's
                // first element in iteration order is reported, together with the group's current
                // adapter position.
                if (specificationsListener != null && selectPosSet != null && selectPosSet.size() > 0) {
                    Object[] objects = selectPosSet.toArray(new Integer[selectPosSet.size()]);//动态数组转换成数组
                    List<Object> selected = Arrays.asList(objects); // 数组转list
                    specificationsListener.onSelected(helper.getAdapterPosition(), (Integer) selected.get(0));
                }
            }
        });
    }

    /**
     * onClicked receives a value's sku id, and onSelected receives the group row index and the
     * index of the chosen value within that row.
     */
    public interface SpecificationsListener {
        public void onClicked(int goodsSkuId);

        public void onSelected(int parentPosition, int position);
    }
}
