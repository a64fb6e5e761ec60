/*
 * Shows search-history groups, each with a title, a cloud of past search strings and a delete
 * button that is visible only for type 1. Tag taps go to an optional SearchHistoryAdapterListener
 * with the group's adapter position and the tapped tag's position. Delete taps go through
 * BaseQuickAdapter's item-child click mechanism instead.
 */
package com.bx.shopMall.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.model.SearchHistoryModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryModel, BaseViewHolder> {

    public SearchHistoryAdapter(int layoutResId, @Nullable List<SearchHistoryModel> data) {
        super(layoutResId, data);
    }

    /**
     * Optional; while it is null, tag taps are ignored.
     */
    SearchHistoryAdapterListener listener = null;

    public void setListener(SearchHistoryAdapterListener listener) {
        this.listener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryModel item) {

        // Registers the delete button so that the adapter's item-child click listener receives its
        // taps.
        helper.addOnClickListener(R.id.imgBtnDele);

        helper.setText(R.id.tvName, item.getName());

        TagFlowLayout tfContent = (TagFlowLayout) helper.getView(R.id.tfContent);

        tfContent.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (listener != null) {
                    // getAdapterPosition is read at tap time, so the index is the row's current
                    // position, not the one it had when it was bound.
                    listener.itemClick(tfContent, helper.getAdapterPosition(), position);
                }
                return false;
            }
        });

        // Only type 1 groups can be deleted; setVisible(false) hides the button but keeps its
        // space in the layout.
        if (item.getType() == 1) {
            helper.setVisible(R.id.imgBtnDele, true);
        } else {
            helper.setVisible(R.id.imgBtnDele, false);
        }

        // A new TagAdapter is built from the group's history list on every bind, which replaces
        // the tags a recycled row was showing.
        tfContent.setAdapter(new TagAdapter<String>(item.getHistorys()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_search_content, parent, false);
                TextView tvNameYan = (TextView) inflate.findViewById(R.id.tvName);
                tvNameYan.setText(s);
                return inflate;
            }

        });
    }


    /**
     * Receives the tag layout, the group's index in the adapter and the tag's index within that
     * group.
     */
    public interface SearchHistoryAdapterListener {
        void itemClick(TagFlowLayout parent, int index, int position);
    }

}
