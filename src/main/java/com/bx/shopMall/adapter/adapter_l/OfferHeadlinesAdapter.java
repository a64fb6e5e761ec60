/*
 * Binds home notice entries to rows showing the title, the content parsed as HTML, and the
 * creation time formatted as "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.HomeNoticeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OfferHeadlinesAdapter extends BaseQuickAdapter<HomeNoticeBean.ListBean, BaseViewHolder> {
    public OfferHeadlinesAdapter() {
        super(R.layout.view_offer_headliness_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNoticeBean.ListBean item) {
        Context mContext = helper.itemView.getContext();
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        helper.setText(R.id.tv_title,item.getTitle());
        tv_content.setText(Html.fromHtml(item.getContent()));
        // create_time holds seconds while Date expects milliseconds, so it is multiplied by 1000L,
        // e.g. 1500 becomes 1500000; the long literal keeps the product in long arithmetic.
        Long create_time=item.getCreate_time() * 1000L;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tv_time.setText(simpleDateFormat.format(new Date(create_time)));
    }
}
