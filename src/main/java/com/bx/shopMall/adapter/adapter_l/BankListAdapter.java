/*
 * Lists bank entries by title inside a popup window supplied at construction. Tapping a row passes
 * that entry to the registered listener and then dismisses the popup, so setBankItemListener is
 * expected to be called before any row can be tapped.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.view.View;
import android.widget.PopupWindow;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.BankListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BankListAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {

    private onBankItemListener bankItemListener;
    PopupWindow popupWindow;
    public BankListAdapter(PopupWindow popupWindow) {
        super(R.layout.bank_list_item);
        this.popupWindow = popupWindow;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BankListBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
        // The click handler is set on the whole row at each bind and captures that bind's item, so
        // a recycled row always reports its current entry.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bankItemListener.getBankItem(item);
                popupWindow.dismiss();
            }
        });

    }

    public void setBankItemListener(onBankItemListener bankItemListener){
        this.bankItemListener = bankItemListener;
    }

    /**
     * Callback that receives the bank entry the user picked.
     */
    public interface onBankItemListener{
        void getBankItem(BankListBean item);
    }
}
