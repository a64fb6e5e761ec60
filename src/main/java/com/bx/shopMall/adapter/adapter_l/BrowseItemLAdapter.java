/*
 * Renders browse history as groups, each with a header and its own nested list bound to
 * BrowseItemItemLAdapter. Group types 1 and 2 get their own header strings, and any other type
 * gets a third string. A group whose list is null hides both its header and its group checkbox. A
 * nested row click either toggles that row's selection or opens a goods detail screen, depending
 * on the tab type read from the hosting BrowseLActivity. Every toggle recounts the group and
 * reports through onAllSelectListener whether all of its rows are now selected.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.BrowseLActivity;
import com.bx.shopMall.bean.BrowseFormationBean;
import com.bx.shopMall.bean.BrowseListLBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrowseItemLAdapter extends BaseQuickAdapter<BrowseFormationBean, BaseViewHolder> {

    /**
     * This is cast from the constructor's Activity, so the hosting activity must be a
     * BrowseLActivity or the constructor throws ClassCastException.
     */
    private BrowseLActivity browseLActivity;
    /**
     * Receives group-level all-selected updates. It is set through setAllSelectListener and called
     * on every selection toggle in a nested list.
     */
    public onAllSelectListener allSelectListener;
    public BrowseItemLAdapter(Activity activity){
        super(R.layout.item_browse_list_l);
        browseLActivity = (BrowseLActivity) activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseFormationBean item) {

        Context context  = helper.itemView.getContext();
        RecyclerView recyclerView  = helper.itemView.findViewById(R.id.recyclerView);
        TextView tvTypeName = helper.itemView.findViewById(R.id.tv_type_name);
        ImageView imgTypeSelect = helper.itemView.findViewById(R.id.img_type_select);

        // Visibility is first set from the flag and may then be forced to GONE below when the
        // group has no list, so the null check takes precedence.
        if (item.isVisibility()){
            imgTypeSelect.setVisibility(View.VISIBLE);
        }else{
            imgTypeSelect.setVisibility(View.GONE);
        }
        if (item.getType()==1){
             tvTypeName.setText(R.string.goods_footprint_today);
            if (item.getList()==null){
                imgTypeSelect.setVisibility(View.GONE);
                tvTypeName.setVisibility(View.GONE);
            }else{
                tvTypeName.setVisibility(View.VISIBLE);
            }
        }else if (item.getType()==2){
            tvTypeName.setText(R.string.goods_footprint_yestorday);
            if (item.getList()==null){
                imgTypeSelect.setVisibility(View.GONE);
                tvTypeName.setVisibility(View.GONE);
            }else{
                tvTypeName.setVisibility(View.VISIBLE);
            }
        }else{
            tvTypeName.setText(R.string.goods_footprint_more);
            if (item.getList()==null){
                imgTypeSelect.setVisibility(View.GONE);
                tvTypeName.setVisibility(View.GONE);
            }else{
                tvTypeName.setVisibility(View.VISIBLE);
            }
        }

        // The group icon follows the group's own select flag and is not derived here from the
        // state of its rows.
        if (item.isSelect()){
            imgTypeSelect.setImageResource(R.mipmap.icon_footprint_shop_big);
        }else{
            imgTypeSelect.setImageResource(R.mipmap.icon_footprint_big);
        }


        // A fresh nested adapter and layout manager are created on every bind, so the inner list
        // and its listeners always match the current group and no inner state survives recycling.
        BrowseItemItemLAdapter browseItemItemLAdapter = new BrowseItemItemLAdapter();
        LinearLayoutManager linearLayoutManager  =  new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(browseItemItemLAdapter);

        browseItemItemLAdapter.setNewData(item.getList());

        browseItemItemLAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BrowseListLBean.ListBean listBean = browseItemItemLAdapter.getItem(position);

                // Tab type 2 turns a row click into a selection toggle, and any other tab opens
                // the detail screen instead.
                if (browseLActivity.getTabType() == 2) {
                    if (listBean.isSelect()) {
                        listBean.setSelect(false);
                    } else {
                        listBean.setSelect(true);
                    }

                    int size = 0;
                    for (BrowseListLBean.ListBean listBean1 : browseItemItemLAdapter.getData()) {
                        if (listBean1.isSelect()) {
                            size = size + 1;
                        }
                    }

                    // All-selected means the selected count equals the row count. With 3 rows and
                    // 2 selected the listener gets false, and selecting the third sends true. The
                    // group type passed along comes from the clicked row.
                    if (size == browseItemItemLAdapter.getData().size()) {
                        allSelectListener.onAllSelect(listBean.getType(),true);
                    } else {
                        allSelectListener.onAllSelect(listBean.getType(),false);
                    }

                    // A full refresh redraws the nested checkbox images after the flag changes.
                    browseItemItemLAdapter.notifyDataSetChanged();
                }else{
                    // The detail screen is started by an implicit intent action string that
                    // carries the row's sku_id extra, using the row view's context.
                    Intent mainGoodsDetailActivity = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                    mainGoodsDetailActivity.putExtra("sku_id", listBean.getSku_id());
                    context.startActivity(mainGoodsDetailActivity);
                }

            }
        });

        browseItemItemLAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BrowseListLBean.ListBean listBean = browseItemItemLAdapter.getItem(position);
                // A checkbox tap performs the same toggle and recount as a row click in tab 2, but
                // it does so whatever the tab type is.
                if (view.getId() == R.id.img_select) {
                        if (listBean.isSelect()) {
                            listBean.setSelect(false);
                        } else {
                            listBean.setSelect(true);
                        }

                        int size = 0;
                        for (BrowseListLBean.ListBean listBean1 : browseItemItemLAdapter.getData()) {
                            if (listBean1.isSelect()) {
                                size = size + 1;
                            }
                        }

                        if (size == browseItemItemLAdapter.getData().size()) {
                            allSelectListener.onAllSelect(listBean.getType(),true);
                        } else {
                            allSelectListener.onAllSelect(listBean.getType(),false);
                        }
                        browseItemItemLAdapter.notifyDataSetChanged();

                }

            }
        });

        // A tap on the group checkbox is forwarded to this adapter's own child-click listener and
        // is not handled here.
        helper.addOnClickListener(R.id.img_type_select);
    }


    /**
     * Reports a group type and whether every row in that group is selected.
     */
    public interface onAllSelectListener{
        void onAllSelect(int type,boolean allSelect);
    }

    public void setAllSelectListener(onAllSelectListener allSelectListener){
        this.allSelectListener = allSelectListener;

    }
}
